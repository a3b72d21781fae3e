// Stand-in for the ads SDK (not served), under the names the app calls: an ad request, built with
// n50.a; it carries its test devices only.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class n50 {
    final Set<String> testDevices;

    n50(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** The request builder: a.b(device) adds a test device, a() builds the request. */
    public static final class a {
        public final TestDevices a = new TestDevices();

        public n50 a() {
            return new n50(a.devices);
        }
    }

    public static final class TestDevices {
        final Set<String> devices = new LinkedHashSet<>();

        public void b(String device) {
            devices.add(device);
        }
    }
}
