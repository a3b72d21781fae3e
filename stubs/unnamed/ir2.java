// Stand-in for outside code: protobuf-lite's immutable byte string (obfuscated name)
package unnamed;

public final class ir2 {
}
