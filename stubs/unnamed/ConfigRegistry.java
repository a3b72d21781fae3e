// Stand-in for outside code: the ads SDK's registry of flag values
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();

    /** Flag values by name; every flag starts off. */
    public final Map<String, Boolean> flags = new HashMap<>();

    private ConfigRegistry() {
        flags.put(ConfigFlags.RENDER_TIMING_ENABLED, false);
        flags.put(ConfigFlags.VIEW_DETAIL_ENABLED, false);
    }
}
