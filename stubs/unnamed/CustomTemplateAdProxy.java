// Stand-in for outside code: the ads SDK's proxy of a remote custom template ad
package unnamed;

import android.os.IBinder;

public final class CustomTemplateAdProxy implements CustomTemplateAd {
    private final IBinder remote;

    public CustomTemplateAdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
