// Stand-in for outside code: a dependency-injection provider
package unnamed;

public interface Provider<T> {
    T get();
}
