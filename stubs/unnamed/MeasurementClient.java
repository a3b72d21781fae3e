// Stand-in for outside code: the measurement SDK's client that runs tasks against its service
package unnamed;

import android.app.Activity;

public class MeasurementClient {
    public final Service service;

    public MeasurementClient(Service service) {
        this.service = service;
    }

    public interface Service {
        void onActivityPaused(ContextHolder<Activity> activity, long timestamp);
    }

    /** One piece of work for the service; it notes the time it was made. */
    public abstract class Task {
        public final long timestamp = System.currentTimeMillis();

        public Task(boolean reportErrors) {
        }

        public abstract void execute();
    }

    /** Activity lifecycle callbacks of a client; this$0 is that client. */
    public static class LifecycleCallbacks {
        public final MeasurementClient this$0;

        public LifecycleCallbacks(MeasurementClient client) {
            this$0 = client;
        }
    }
}
