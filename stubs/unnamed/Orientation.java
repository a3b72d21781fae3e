// Stand-in for outside code: a page indicator's orientation
package unnamed;

public enum Orientation {
    HORIZONTAL
}
