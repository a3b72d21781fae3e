// Stand-in for outside code: protobuf-lite's internal helpers, its null check (not public in the
// library) and the list type of repeated fields
package unnamed;

import java.util.List;

public final class Internal {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public interface ProtobufList<E> extends List<E> {
    }
}
