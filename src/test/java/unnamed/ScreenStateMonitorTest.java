/*
 * Tests ScreenStateMonitor. Initialize registers the monitor's own screen receiver once, however
 * often it is called. Receivers registered through the monitor go straight to the context by
 * default. With the deferral flag set in the ad_flags preferences, the monitor keeps screen-off
 * and user-present receivers itself. It then feeds them from its one context registration,
 * according to each receiver's action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScreenStateMonitor monitor = new ScreenStateMonitor();

    /**
     * Counts the broadcasts it receives.
     */
    static class Counter extends BroadcastReceiver {
        int count;

        @Override
        public void onReceive(Context context, Intent intent) {
            count++;
        }
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered through the main looper, so idling it makes delivery happen
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutDeferralReceiversGoToTheContext() {
        monitor.initialize(app);
        // A second initialize must not register the screen receiver again.
        monitor.initialize(app);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == monitor.screenReceiver).count());

        Counter counter = new Counter();
        monitor.registerReceiver(app, counter, new IntentFilter("test.PING"));
        send("test.PING");
        assertEquals(1, counter.count);
    }

    @Test
    public void deferredReceiversGetScreenEventsByAction() {
        app.getSharedPreferences("ad_flags", Context.MODE_PRIVATE).edit()
                .putBoolean(AdFlags.DEFER_RECEIVER_REGISTRATION, true).commit();
        monitor.initialize(app);

        Counter screenOff = new Counter();
        Counter userPresent = new Counter();
        monitor.registerReceiver(app, screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        monitor.registerReceiver(app, userPresent, new IntentFilter(Intent.ACTION_USER_PRESENT));
        // Only the monitor's receiver is registered with the context; the two counters are held by
        // the monitor.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());

        // Screen-off reaches only the receiver whose filter names that action.
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, screenOff.count);
        assertEquals(0, userPresent.count);

        // After unregistering, screenOff gets nothing more while userPresent still gets its own
        // action.
        monitor.unregisterReceiver(app, screenOff);
        send(Intent.ACTION_SCREEN_OFF);
        send(Intent.ACTION_USER_PRESENT);
        assertEquals(1, screenOff.count);
        assertEquals(1, userPresent.count);
    }
}
