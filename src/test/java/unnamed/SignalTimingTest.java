/*
 * Tests two tasks that call a static method of this class by class name and method name, then
 * write the results into a builder's instance and set presence bits. ElapsedTimeMetric records the
 * end time and, when given a start, the start and the elapsed time. ViewTimingTask records two
 * view metrics, and it records a detail string only when the config flag is on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalTimingTest {
    private static final String CLASS = SignalTimingTest.class.getName();

    /**
     * Fixed end time handed to the task through reflection, so the elapsed time is predictable.
     */
    public static long uptime() {
        return 1600;
    }

    /**
     * Returns two longs, plus a detail string when asked for detail.
     */
    public static Object[] measure(View view, Activity activity, boolean withDetail) {
        return withDetail ? new Object[]{10L, 20L, "detail"} : new Object[]{10L, 20L};
    }

    /**
     * The flag lives in a shared registry, so it is reset after each test to keep the tests
     * independent.
     */
    @After
    public void resetFlag() {
        ConfigRegistry.instance.flags.put(ConfigFlags.VIEW_DETAIL_ENABLED, false);
    }

    @Test
    public void elapsedTimeWritesTheValueAndTheTimeSinceAGivenStart() throws Exception {
        DeviceSignals.Builder started = new DeviceSignals.Builder();
        // With start 1000 and the method's 1600, the elapsed time is 1600 - 1000 = 600, and the
        // start is stored too.
        new ElapsedTimeMetric(null, CLASS, "uptime", started, 1000, 1).updateValue();
        DeviceSignals signals = (DeviceSignals) started.instance;
        assertEquals(0x100, signals.secondPresenceFlags);
        assertEquals(1600, signals.endTime);
        assertEquals(0x10000 | 0x200000, signals.presenceFlags);
        assertEquals(600, signals.elapsedTime);
        assertEquals(1000, signals.startTime);

        DeviceSignals.Builder unstarted = new DeviceSignals.Builder();
        // A start of 0 counts as no start: the end time is still written, but the first flag word
        // stays 0 and no elapsed time is set.
        new ElapsedTimeMetric(null, CLASS, "uptime", unstarted, 0, 1).updateValue();
        signals = (DeviceSignals) unstarted.instance;
        assertEquals(1600, signals.endTime);
        assertEquals(0, signals.presenceFlags);
        assertEquals(0, signals.elapsedTime);
    }

    @Test
    public void viewTimingWritesBothMetricsAndTheDetailOnlyWhenEnabled() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        SignalMessage.Builder plain = new SignalMessage.Builder();
        new ViewTimingTask(null, CLASS, "measure", plain, 1, view, null).collectValues();
        assertEquals(0x2000000 | 0x4000000, plain.instance.presenceFlags);
        assertEquals(10, plain.instance.primaryViewMetric);
        assertEquals(20, plain.instance.secondaryViewMetric);
        // With the flag off, the detail is left at its empty default.
        assertEquals("", plain.instance.viewDetail);

        ConfigRegistry.instance.flags.put(ConfigFlags.VIEW_DETAIL_ENABLED, true);
        SignalMessage.Builder detailed = new SignalMessage.Builder();
        new ViewTimingTask(null, CLASS, "measure", detailed, 1, view, null).collectValues();
        assertEquals("detail", detailed.instance.viewDetail);

        SignalMessage.Builder viewless = new SignalMessage.Builder();
        // Without a view, nothing is measured or flagged.
        new ViewTimingTask(null, CLASS, "measure", viewless, 1, null, null).collectValues();
        assertEquals(0, viewless.instance.presenceFlags);
    }
}
