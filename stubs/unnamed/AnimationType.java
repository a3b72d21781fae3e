// Stand-in for outside code: a page indicator's animation type
package unnamed;

public enum AnimationType {
    DROP
}
