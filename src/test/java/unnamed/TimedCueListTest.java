/*
 * Tests TimedCueList, which pairs cues with ascending times. getCueIndex gives the index of the
 * first time after a position. getCuesAt gives the cue of the latest time at or before it, and
 * getCueTime accepts only indexes in range.
 */
package unnamed;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.text.Cue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Cue needs Android classes
@RunWith(RobolectricTestRunner.class)
public class TimedCueListTest {
    private final Cue one = new Cue.Builder().setText("one").build();
    private final Cue three = new Cue.Builder().setText("three").build();
    /**
     * The null cue at time 20 opens a gap: from 20 until 30 no cue is shown.
     */
    private final TimedCueList list =
            new TimedCueList(new Cue[] {one, null, three}, new long[] {10, 20, 30});

    @Test
    public void nextIndexBeforeBetweenAndAfterTheTimes() {
        assertEquals(0, list.getCueIndex(5));
        assertEquals(1, list.getCueIndex(10));
        assertEquals(2, list.getCueIndex(25));
        // At or past the last time there is no next index, so -1.
        assertEquals(-1, list.getCueIndex(30));
        assertEquals(3, list.getCueCount());
    }

    @Test
    public void cuesAtBeforeBetweenAndAfterTheTimes() {
        assertTrue(list.getCuesAt(5).isEmpty());
        assertEquals(singletonList(one), list.getCuesAt(10));
        assertEquals(singletonList(one), list.getCuesAt(15));
        assertTrue(list.getCuesAt(25).isEmpty());
        // Past the last time, the final cue stays in effect.
        assertEquals(singletonList(three), list.getCuesAt(99));
    }

    @Test
    public void cueTimeOnlyForIndexesInRange() {
        assertEquals(20, list.getCueTime(1));
        assertThrows(IllegalArgumentException.class, () -> list.getCueTime(-1));
        assertThrows(IllegalArgumentException.class, () -> list.getCueTime(3));
    }
}
