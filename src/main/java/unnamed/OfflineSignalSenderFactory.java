package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get builds a new task from current provider values. clockProvider supplies the
 * RequestFactory passed third.
 */
public final class OfflineSignalSenderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<AppConfig> configProvider;
    public final Provider<RequestFactory> clockProvider;
    public final Provider<Executor> executorProvider;

    public OfflineSignalSenderFactory(Provider<Context> contextProvider, Provider<AppConfig> configProvider, Provider<RequestFactory> clockProvider, Provider<Executor> backgroundExecutorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = backgroundExecutorProvider;
    }

    @Override
    public final Object get() {
        return new ContextExecutorTask(this.contextProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.executorProvider.get());
    }
}
