// Stand-in for outside code: a time-indexed subtitle (ExoPlayer's text.Subtitle under other names)
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import java.util.List;

public interface TimedSource {
    int getCueIndex(long timeUs);

    int getCueCount();

    List<Cue> getCuesAt(long timeUs);

    long getCueTime(int index);
}
