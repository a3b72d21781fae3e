// Stand-in for outside code: the ads SDK's proxy of a remote custom click listener
package unnamed;

import android.os.IBinder;

public final class CustomClickListenerProxy implements CustomClickListener {
    private final IBinder remote;

    public CustomClickListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
