/*
 * Queued task that, when executed, reports an activity pause to the holder's measurement service,
 * passing the activity wrapped in a ContextHolder and the task's timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBackCallback extends MeasurementClient.Task {
    public final Activity activity;
    public final MeasurementClient.LifecycleCallbacks holder;

    public ActivityBackCallback(MeasurementClient.LifecycleCallbacks holder, Activity activity) {
        // Qualified superclass call that ties this inner task to the client owning holder.
        holder.this$0.super(true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        holder.this$0.service.onActivityPaused(new ContextHolder<>(activity), timestamp);
    }
}
