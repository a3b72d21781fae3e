// Stand-in for outside code: the ads SDK's error sent to a remote client
package unnamed;

public final class ServiceError {
    public final String message;
    public final int code;

    public ServiceError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
