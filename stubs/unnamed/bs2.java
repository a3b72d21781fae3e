// Stand-in for outside code: protobuf-lite's extension registry (obfuscated name)
package unnamed;

public final class bs2 {
    private static final bs2 EMPTY = new bs2();

    public static bs2 a() {
        return EMPTY;
    }
}
