/*
 * Checked exception that carries an integer error code with its message.
 */
package unnamed;

public final class CodedException extends Exception {

    public final int errorCode;

    public CodedException(String str, int errorCode) {
        super(str);
        this.errorCode = errorCode;
    }
}
