// Stand-in for outside code: the ads SDK's remote client callback for a file descriptor
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface ClientCallback {
    void onFileDescriptor(ParcelFileDescriptor descriptor) throws RemoteException;

    void onError(ServiceError error) throws RemoteException;
}
