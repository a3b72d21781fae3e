/*
 * A checked exception that can be thrown empty or wrap an underlying cause.
 */
package unnamed;

public final class WrapperException extends Exception {
	public WrapperException() {
	}
	
	public WrapperException(final Throwable cause) {
		super(cause);
	}
}
