// Stand-in for outside code: protobuf-lite's marker of primitive lists that add without boxing (not
// public in the library)
package unnamed;

public interface PrimitiveNonBoxingCollection {
}
