// Stand-in for outside code: the ads SDK's remote adapter interface (first kind)
package unnamed;

import android.os.RemoteException;

public interface WebAdapter {
    void prepare(Object endpoint) throws RemoteException;

    void start(String url, String target, Object config, ContextHolder<?> context, CallbackBridge callback,
               ResponseHolder response, Object options) throws RemoteException;
}
