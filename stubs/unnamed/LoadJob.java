// Stand-in for outside code: a resource load job
package unnamed;

public class LoadJob<R> {
    public boolean cacheOnly;
}
