// Stand-in for outside code: protobuf-lite's list class of repeated fields
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class ProtobufArrayList<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
    /** Whether the list may be changed; a new message's list may not. */
    public boolean isMutable;

    public ProtobufArrayList() {
    }

    public ProtobufArrayList(Collection<? extends E> elements) {
        super(elements);
    }
}
