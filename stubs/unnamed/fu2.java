// Stand-in for outside code: protobuf-lite's marker of primitive lists that add without boxing (obfuscated name)
package unnamed;

public interface fu2 {
}
