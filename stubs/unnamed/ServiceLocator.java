// Stand-in for outside code: the ads SDK's holder of shared services
package unnamed;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public Object clock = (nd0) System::currentTimeMillis;
}
