// Stand-in for outside code: the services library's wrapper that passes an object to a remote interface
package unnamed;

public final class ContextHolder<T> {
    public final T value;

    public ContextHolder(T value) {
        this.value = value;
    }
}
