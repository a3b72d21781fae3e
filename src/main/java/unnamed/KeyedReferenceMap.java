/*
 * Lazily creates one AtomicReference per string key under the instance lock, so callers asking for
 * the same key through getOrCreate share one reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceMap<T> {
	public AtomicReference<T> getOrCreate(final String key) {
		synchronized (this) {
			if (!references.containsKey(key)) {
				references.put(key, new AtomicReference<T>());
			}
			return references.get(key);
		}
	}
	
	public final Map<String, AtomicReference<T>> references;
	
	public KeyedReferenceMap() {
		references = new HashMap<String, AtomicReference<T>>();
	}
}
