// Stand-in for outside code: protobuf-lite's list class of repeated fields (obfuscated name)
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class dr2<E> extends ArrayList<E> implements us2<E> {
    /** Whether the list may be changed; a new message's list may not. */
    public boolean b;

    public dr2() {
    }

    public dr2(Collection<? extends E> elements) {
        super(elements);
    }
}
