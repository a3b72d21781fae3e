/*
 * Registers one receiver for screen on, screen off and user present broadcasts, and can hold other
 * receivers in a weak map instead of registering them, with dispatchToReceivers passing them
 * intents whose action their filter lists. The choice between holding and registering follows a
 * flag read in initialize, so calls made before initialize register directly. Every method locks
 * the monitor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

public final class ScreenStateMonitor {

    /**
     * The keys are weak: a held receiver that nothing else references can vanish and then gets no
     * more intents.
     */
    public final Map<BroadcastReceiver, IntentFilter> pendingReceivers = new WeakHashMap();
    public final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    public boolean deferRegistrations;
    public boolean registered = false;
    public Context appContext;

    public final synchronized void initialize(Context context) {
        // registered is set only after registration succeeds, so a failed call can be retried,
        // while calls after a success return early.
        if (this.registered) {
            return;
        }
        this.appContext = context.getApplicationContext();
        // Falls back to the given context when no application context is returned.
        if (this.appContext == null) {
            this.appContext = context;
        }
        AdFlags.initialize(this.appContext);
        this.deferRegistrations = ((Boolean) ClientSingletons.instance.flagReader.get(AdFlags.DEFER_RECEIVER_REGISTRATION)).booleanValue();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        this.appContext.registerReceiver(this.screenReceiver, intentFilter);
        this.registered = true;
    }

    public final synchronized void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (this.deferRegistrations) {
            this.pendingReceivers.put(broadcastReceiver, intentFilter);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public final synchronized void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (this.deferRegistrations) {
            this.pendingReceivers.remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    public final synchronized void dispatchToReceivers(Context context, Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : this.pendingReceivers.entrySet()) {
            // Only the action is matched; categories and data in the filter are ignored.
            if (entry.getValue().hasAction(intent.getAction())) {
                entry.getKey().onReceive(context, intent);
            }
        }
    }
}
