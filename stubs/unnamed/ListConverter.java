// Stand-in for outside code: the ads SDK's conversion of a list for a remote call
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {
    /** The elements as strings. */
    public static List<String> convert(List<?> values) {
        List<String> strings = new ArrayList<>(values.size());
        for (Object value : values) {
            strings.add(String.valueOf(value));
        }
        return strings;
    }
}
