package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * cueList is indexed by positions in timesUs, so it must be at least as long.
 */
public final class TimedCueList implements TimedSource {
  public final ez[] cueList;
  public final long[] timesUs;

  public TimedCueList(ez[] cues, long[] cueTimesUs) {
    this.cueList = cues;
    this.timesUs = cueTimesUs;
  }

  @Override
  public int getCueIndex(long timeUs) {
    int index =
        ArrayUtil.a(timesUs, timeUs, false, false);
    // An index at or past timesUs.length is reported as -1.
    return index >= timesUs.length ? -1 : index;
  }

  @Override
  public int getCueCount() {
    return timesUs.length;
  }

  @Override
  public List<ez> getCuesAt(long timeUs) {
    int index =
        ArrayUtil.b(timesUs, timeUs, true, false);
    // A -1 index or a null slot yields an empty list, never null.
    return index == -1 || cueList[index] == null
        ? Collections.emptyList()
        : Collections.singletonList(cueList[index]);
  }

  @Override
  public long getCueTime(int i) {
    // i must lie in 0..timesUs.length-1.
    ue.a(i >= 0);
    ue.a(i < timesUs.length);
    return timesUs[i];
  }
}
