// Stand-in for outside code: protobuf-lite's list of strings stored as text or bytes. The real one is
// a List<String>, which javac does not let a List of messages be tested or cast against.
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface LazyStringList extends List {
    List<?> getUnderlyingElements();

    void add(ByteString bytes);
}
