// Stand-in for outside code: the ads SDK's holder of shared services (second name)
package unnamed;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public Object clock = new DefaultClock();
}
