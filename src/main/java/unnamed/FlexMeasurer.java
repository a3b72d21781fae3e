/*
 * Measures an indicator strip from the config's item count, radius, stroke width, spacing and
 * padding under View measure specs. It stores the final width and height on the config and also
 * returns them as a pair.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

public class FlexMeasurer {

    /**
     * The measuredHeight argument is a height MeasureSpec and is decoded the same way as
     * widthSpec.
     */
    public Pair<Integer, Integer> measure(IndicatorConfig flexLayout, int widthSpec, int measuredHeight) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int measuredHeightMode = View.MeasureSpec.getMode(measuredHeight);
        int measuredHeightSize = View.MeasureSpec.getSize(measuredHeight);
        int childrenCount = flexLayout.count;
        int spacingSize = flexLayout.radius;
        int thicknessSize = flexLayout.strokeWidth;
        int extraSpaceSize = flexLayout.spacing;
        int paddingLeft = flexLayout.paddingLeft;
        int paddingTop = flexLayout.paddingTop;
        int paddingRight = flexLayout.paddingRight;
        int paddingBottom = flexLayout.paddingBottom;

        int calculatedWidth = 0;
        int calculatedHeight = 0;

        int spacingWidth = spacingSize * 2;
        Orientation flexDirection = flexLayout.getOrientation();

        if (childrenCount != 0) {
            // Length along the row: each item takes its diameter plus two strokes, with spacing
            // between items. For count 3, radius 4, stroke 1, spacing 2 this is 24 + 6 + 4 = 34,
            // and the cross size is 8 + 1 = 9, giving width 9 and height 34.
            int minHeight = childrenCount * spacingWidth + 2 * childrenCount * thicknessSize + (childrenCount - 1) * extraSpaceSize;
            int minWidth = spacingWidth + thicknessSize;
            // Horizontal swaps the two, so the example becomes width 34 and height 9.
            if (flexDirection == Orientation.HORIZONTAL) {
                int temp = minWidth;
                minWidth = minHeight;
                minHeight = temp;
            }
            calculatedWidth = minWidth;
            calculatedHeight = minHeight;
        }

        // DROP doubles the cross-axis size: height when horizontal, width otherwise.
        if (flexLayout.getAnimationType() == AnimationType.DROP) {
            if (flexDirection == Orientation.HORIZONTAL) {
                calculatedHeight *= 2;
            } else {
                calculatedWidth *= 2;
            }
        }

        int horizontalPadding = paddingLeft + paddingRight;
        int verticalPadding = paddingTop + paddingBottom;

        Orientation directionEnum = Orientation.HORIZONTAL;

        int contentWidth = calculatedWidth + horizontalPadding;
        int contentHeight = calculatedHeight + verticalPadding;

        // EXACTLY keeps the spec size, AT_MOST caps the padded content at it, and UNSPECIFIED
        // takes the padded content; for example, content 44 under AT_MOST 40 gives 40.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(contentWidth, widthSize);
            } else {
                widthSize = contentWidth;
            }
        }

        if (measuredHeightMode != View.MeasureSpec.EXACTLY) {
            if (measuredHeightMode == View.MeasureSpec.AT_MOST) {
                measuredHeightSize = Math.min(contentHeight, measuredHeightSize);
            } else {
                measuredHeightSize = contentHeight;
            }
        }

        // Negative results are clamped to zero.
        if (widthSize < 0) {
            widthSize = 0;
        }

        if (measuredHeightSize < 0) {
            measuredHeightSize = 0;
        }

        // Results are written to the config as well as returned.
        flexLayout.width = widthSize;
        flexLayout.height = measuredHeightSize;

        return new Pair<>(widthSize, measuredHeightSize);
    }

}
