/*
 * Supplies ContextExecutorTask objects wired with a Context, AppConfig, RequestFactory and
 * Executor, and holds only the four providers as state.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get builds a new task from current provider values.
 */
public final class OfflineSignalSenderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<AppConfig> configProvider;
    public final Provider<RequestFactory> requestFactoryProvider;
    public final Provider<Executor> executorProvider;

    public OfflineSignalSenderFactory(Provider<Context> contextProvider, Provider<AppConfig> configProvider, Provider<RequestFactory> requestFactoryProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in constructor order on every call, and the result is typed as
        // Object, so callers cast it.
        return new ContextExecutorTask(this.contextProvider.get(), this.configProvider.get(), this.requestFactoryProvider.get(), this.executorProvider.get());
    }
}
