// Stand-in for outside code: a page indicator's settings, read and written by its measurer
package unnamed;

public class IndicatorConfig {
    public int count;
    public int radius;
    public int strokeWidth;
    public int spacing;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int width;
    public int height;
    public Orientation orientation;
    public AnimationType animationType;

    public Orientation getOrientation() {
        return orientation;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }
}
