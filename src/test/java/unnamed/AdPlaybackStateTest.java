/*
 * Checks how AdPlaybackState copies its times, how it compares by them, and what its default
 * per-time entry reports. The single-letter fields are read only as they stand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdPlaybackStateTest {

    @Test
    public void keepsACopyOfTheTimes() {
        long[] times = {0, 5000};
        AdPlaybackState state = new AdPlaybackState(times);
        times[1] = 9;
        assertArrayEquals(new long[] {0, 5000}, state.b);
        assertEquals(2, state.c.length);
        assertEquals(-1, state.c[1].a);
    }

    @Test
    public void equalityFollowsTheTimes() {
        AdPlaybackState state = new AdPlaybackState(0, 5000);
        assertEquals(new AdPlaybackState(0, 5000), state);
        assertEquals(new AdPlaybackState(0, 5000).hashCode(), state.hashCode());
        assertNotEquals(new AdPlaybackState(0, 6000), state);
        assertNotEquals(new AdPlaybackState(0), state);
    }

    @Test
    public void defaultEntryHasNoStatesSoNextIndexIsTheEnd() {
        AdPlaybackState.AdGroup entry = new AdPlaybackState(100).c[0];
        assertEquals(0, entry.getNextAdIndexToPlay(-1));
        assertTrue(entry.hasUnplayedAds());
    }
}
