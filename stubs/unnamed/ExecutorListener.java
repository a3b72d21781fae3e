// Stand-in for outside code: a listener paired with the executor it is called on
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener<T> {
    public final T listener;
    public final Executor executor;

    public ExecutorListener(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
