// Stand-in for outside code: protobuf-lite's list type of repeated fields (obfuscated name)
package unnamed;

import java.util.List;

public interface us2<E> extends List<E> {
}
