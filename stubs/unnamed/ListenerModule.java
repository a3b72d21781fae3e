// Stand-in for outside code: a dependency-injection module holding the lifecycle listeners
package unnamed;

import java.util.Set;

public class ListenerModule {
    public Set<ExecutorListener<LifecycleListener>> lifecycleListeners;
}
