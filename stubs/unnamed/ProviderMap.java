// Stand-in for outside code: a dependency-injection provider of a map of providers
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMap implements Factory<Map> {
    private final Map map;

    public ProviderMap(LinkedHashMap map, BuilderMarker marker) {
        this.map = map;
    }

    @Override
    public Map get() {
        return map;
    }
}
