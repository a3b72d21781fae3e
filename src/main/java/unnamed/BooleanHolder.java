package unnamed;

/**
 * Mutable boolean that an anonymous listener can flip.
 */
public final class BooleanHolder {
    public boolean value;
}
