// Stand-in for outside code: calls each listener of a set on its own executor
package unnamed;

import java.util.Set;

public class ListenerDispatcher<T> {
    private final Set<ExecutorListener<T>> listeners;

    public ListenerDispatcher(Set<ExecutorListener<T>> listeners) {
        this.listeners = listeners;
    }

    public void dispatch(Action<T> action) {
        for (ExecutorListener<T> entry : listeners) {
            entry.executor.execute(() -> action.on(entry.listener));
        }
    }

    public interface Action<T> {
        void on(T listener);
    }
}
