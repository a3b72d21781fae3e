// Stand-in for outside code: protobuf-lite's list of strings stored as text or bytes (obfuscated name)
package unnamed;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface et2 extends List {
    List<?> j();

    void a(ir2 bytes);
}
