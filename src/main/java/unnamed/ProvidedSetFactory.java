/*
 * Factory that returns the module's lifecycle listener set on each get, failing with the given
 * message when that set is null.
 */
package unnamed;

import java.util.Set;

public final class ProvidedSetFactory implements Factory {
    public final ListenerModule module;

    public ProvidedSetFactory(ListenerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Set<ExecutorListener<LifecycleListener>> set = module.lifecycleListeners;
        Assertions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
