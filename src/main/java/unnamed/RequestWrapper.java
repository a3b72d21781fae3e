/*
 * Adds nothing to ContextBase; it only passes the service context to the base constructor.
 */
package unnamed;

public final class RequestWrapper extends ContextBase {
    public RequestWrapper(ServiceContext service) {
        super(service);
    }
};
