/*
 * Calls a reflected static method with the view, the activity and a detail flag, then writes the
 * two returned long metrics, plus an optional detail string, into a shared message builder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewTimingTask extends MetricTask {
	public final View view;
	public final Activity activity;
	
	public ViewTimingTask(
			final TaskContext parent,
			final  String className,
			final  String methodName,
			final  SignalMessage.Builder builder,
			final  int id,
			final  View view,
			final  Activity activity) {
		super(parent, className, methodName, builder, id, 62);
		this.view=view;
		this.activity=activity;
	}
	
	@Override
	public void collectValues() throws IllegalAccessException, InvocationTargetException {
		// Without a view there is nothing to measure, so the builder is left untouched.
		if (view == null) {
			return;
		}
		final boolean showViewName = ConfigRegistry.instance.flags.get(ConfigFlags.VIEW_DETAIL_ENABLED).booleanValue();
		final Object[] values = (Object[]) targetMethod.invoke(null, view, activity, showViewName);
		// The builder is shared, so every write happens under its lock to keep the stored values
		// and presence bits consistent together.
		synchronized (builder) {
			final long firstValue = (Long) values[0];
			builder.ensureMutable();
			final SignalMessage firstMessage = (SignalMessage) builder.instance;
			// mark the first metric as present and store it
			firstMessage.presenceFlags |= 0x2000000;
			firstMessage.primaryViewMetric = firstValue;
			final long secondValue = (Long) values[1];
			builder.ensureMutable();
			final SignalMessage secondMessage = (SignalMessage) builder.instance;
			// mark the second metric as present and store it
			secondMessage.presenceFlags |= 0x4000000;
			secondMessage.secondaryViewMetric = secondValue;
			if (showViewName) {
				// The third returned element is read only when the detail flag was passed as true.
				final String detail = (String) values[2];
				builder.ensureMutable();
				SignalMessage.setViewDetail((SignalMessage) builder.instance, detail);
			}
		}
	}
}
