// Stand-in for outside code: a base class that keeps a service context
package unnamed;

public class ContextBase {
    public final ServiceContext service;

    public ContextBase(ServiceContext service) {
        this.service = service;
    }
}
