// Stand-in for outside code: the ads SDK's mapping of exceptions to error codes
package unnamed;

public final class ErrorCodes {
    public static final int INTERNAL_ERROR = 0;

    /** The code a CodedException carries; INTERNAL_ERROR for anything else. */
    public static int fromThrowable(Throwable throwable) {
        return throwable instanceof CodedException ? ((CodedException) throwable).errorCode : INTERNAL_ERROR;
    }
}
