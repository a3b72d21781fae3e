// Stand-in for outside code: the screen on/off receiver that hands events to the monitor's receivers
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
    private final ScreenStateMonitor monitor;

    public ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.dispatchToReceivers(context, intent);
    }
}
