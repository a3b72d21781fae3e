/*
 * Accumulates key-to-provider entries in insertion order and wraps the map in a ProviderMap on
 * build.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderMapBuilder {

    public final LinkedHashMap providers;

    public ProviderMapBuilder(int i, BuilderMarker marker) {
        this.providers = Assertions.newLinkedHashMap(i);
    }

    public final ProviderMap build() {
        return new ProviderMap(this.providers, null);
    }

    /**
     * Both arguments go through checkNotNull before the put; a repeated key replaces its provider
     * but keeps its first position.
     */
    public final ProviderMapBuilder put(Object key, Provider provider) {
        LinkedHashMap linkedHashMap = this.providers;
        Assertions.checkNotNull(key, "key");
        Assertions.checkNotNull(provider, "provider");
        linkedHashMap.put(key, provider);
        return this;
    }
}
