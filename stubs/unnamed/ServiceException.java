// Stand-in for outside code: the ads SDK's checked exception of a failed mediation call
package unnamed;

public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
