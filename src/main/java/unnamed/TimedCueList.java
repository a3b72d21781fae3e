/*
 * Holds cues paired with start times in microseconds, index for index, and answers time queries by
 * binary search over timesUs, which must be sorted ascending. A null entry in the cue array means
 * no cue is shown from that time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.Collections;
import java.util.List;

public final class TimedCueList implements TimedSource {
  public final Cue[] cueList;
  public final long[] timesUs;

  public TimedCueList(Cue[] cues, long[] cueTimesUs) {
    this.cueList = cues;
    this.timesUs = cueTimesUs;
  }

  @Override
  public int getCueIndex(long timeUs) {
    // Finds the first time strictly after timeUs; with times {0, 500, 900} a query at 500 gives 2,
    // and a query at 900 or later gives -1.
    int index =
        Util.binarySearchCeil(timesUs, timeUs, false, false);
    return index >= timesUs.length ? -1 : index;
  }

  @Override
  public int getCueCount() {
    // Counts times, not cues, so both arrays are expected to have the same length.
    return timesUs.length;
  }

  @Override
  public List<Cue> getCuesAt(long timeUs) {
    // Finds the last time at or before timeUs; with times {0, 500, 900} a query at 700 returns the
    // cue at index 1, and a query below 0 returns an empty list.
    int index =
        Util.binarySearchFloor(timesUs, timeUs, true, false);
    return index == -1 || cueList[index] == null
        ? Collections.emptyList()
        : Collections.singletonList(cueList[index]);
  }

  @Override
  public long getCueTime(int i) {
    // These throw IllegalArgumentException for any index outside 0 to getCueCount() - 1.
    Assertions.checkArgument(i >= 0);
    Assertions.checkArgument(i < timesUs.length);
    return timesUs[i];
  }
}
