// Stand-in for outside code: the key of a resource load
package unnamed;

public class CacheKey {
}
