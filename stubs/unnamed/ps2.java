// Stand-in for outside code: protobuf-lite's internal null check (obfuscated name)
package unnamed;

public final class ps2 {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
