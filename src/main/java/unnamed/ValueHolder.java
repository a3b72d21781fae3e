/*
 * A mutable box holding one value of any type, read and written directly through its field.
 */
package unnamed;

public final class ValueHolder<T> {
	public T value;
}
