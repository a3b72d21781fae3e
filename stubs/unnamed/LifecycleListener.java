// Stand-in for outside code: an ad lifecycle listener
package unnamed;

public interface LifecycleListener {
}
