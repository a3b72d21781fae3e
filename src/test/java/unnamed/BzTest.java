package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BzTest {

    @Test
    public void keepsACopyOfTheTimes() {
        long[] times = {0, 5000};
        bz state = new bz(times);
        times[1] = 9;
        assertArrayEquals(new long[] {0, 5000}, state.b);
        assertEquals(2, state.c.length);
        assertEquals(-1, state.c[1].a);
    }

    @Test
    public void equalityFollowsTheTimes() {
        bz state = new bz(0, 5000);
        assertEquals(new bz(0, 5000), state);
        assertEquals(new bz(0, 5000).hashCode(), state.hashCode());
        assertNotEquals(new bz(0, 6000), state);
        assertNotEquals(new bz(0), state);
    }

    @Test
    public void defaultEntryHasNoStatesSoNextIndexIsTheEnd() {
        bz.a entry = new bz(100).c[0];
        assertEquals(0, entry.a(-1));
        assertTrue(entry.a());
    }
}
