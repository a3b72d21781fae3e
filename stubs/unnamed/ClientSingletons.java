// Stand-in for outside code: the ads SDK's process-wide singletons (here only the flag values)
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final Map<String, Object> flagReader = new HashMap<>();
}
