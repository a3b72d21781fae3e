// Stand-in for outside code: a dependency-injection factory
package unnamed;

public interface Factory<T> extends Provider<T> {
}
