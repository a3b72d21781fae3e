/*
 * Tracks in-progress load jobs by cache key, keeping jobs flagged cacheOnly in a map separate from
 * all other jobs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public final Map<CacheKey, LoadJob<?>> primaryMap = new HashMap();
    public final Map<CacheKey, LoadJob<?>> secondaryMap = new HashMap();

    public final Map<CacheKey, LoadJob<?>> getMap(boolean isSecondary) {
        return isSecondary ? secondaryMap : primaryMap;
    }

    public void remove(CacheKey key, LoadJob<?> callback) {
        Map<CacheKey, LoadJob<?>> map = getMap(callback.cacheOnly);
        // Removes the entry only if it maps to this same job, so a newer job under the key stays.
        if (callback.equals(map.get(key))) {
            map.remove(key);
        }
    }

    public void add(CacheKey key, LoadJob<?> callback) {
        // A later add for the same key replaces the earlier job.
        getMap(callback.cacheOnly).put(key, callback);
    }
}
