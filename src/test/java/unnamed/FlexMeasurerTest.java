/*
 * Checks FlexMeasurer.measure under each MeasureSpec mode for one fixed IndicatorConfig. The
 * result is a width and height pair, and the chosen sizes are also written back into the config.
 */
package unnamed;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

import android.util.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlexMeasurerTest {
    private final IndicatorConfig config = new IndicatorConfig();

    // 3 circles of radius 4, stroke 1, spacing 2 take 34 x 9, DROP doubles the height;
    // with padding 1, 2, 3, 4 the content is 38 x 24.
    private Pair<Integer, Integer> measure(int widthSize, int widthMode, int heightSize, int heightMode) {
        config.count = 3;
        config.radius = 4;
        config.strokeWidth = 1;
        config.spacing = 2;
        config.paddingLeft = 1;
        config.paddingTop = 2;
        config.paddingRight = 3;
        config.paddingBottom = 4;
        config.orientation = Orientation.HORIZONTAL;
        config.animationType = AnimationType.DROP;
        return new FlexMeasurer().measure(config,
                makeMeasureSpec(widthSize, widthMode), makeMeasureSpec(heightSize, heightMode));
    }

    @Test
    public void measuresUnderEachMode() {
        // EXACTLY takes the given 100 by 50 whatever the content needs.
        assertEquals(Pair.create(100, 50), measure(100, EXACTLY, 50, EXACTLY));
        assertEquals(100, config.width);
        assertEquals(50, config.height);
        // AT_MOST caps the width of 38 at 30, while the height of 24 fits under 100 and is kept.
        assertEquals(Pair.create(30, 24), measure(30, AT_MOST, 100, AT_MOST));
        // UNSPECIFIED returns the content size, 38 by 24, and the config's height follows it.
        assertEquals(Pair.create(38, 24), measure(0, UNSPECIFIED, 0, UNSPECIFIED));
        assertEquals(24, config.height);
    }
}
