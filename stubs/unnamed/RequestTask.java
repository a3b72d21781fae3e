// Stand-in for outside code: the ads SDK's task that shows an ad in a view
package unnamed;

import android.view.View;

public final class RequestTask {
    public View view;
    public final ListenerBridge listener;
    public final Object entry;

    public RequestTask(View view, Object unused, ListenerBridge listener, Object entry) {
        this.view = view;
        this.listener = listener;
        this.entry = entry;
    }

    public void attach(View view) {
        this.view = view;
    }
}
