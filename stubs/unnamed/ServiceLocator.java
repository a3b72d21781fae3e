// Stand-in for outside code: the ads SDK's holder of shared services
package unnamed;

import com.google.android.gms.common.util.DefaultClock;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public Object clock = DefaultClock.getInstance();
}
