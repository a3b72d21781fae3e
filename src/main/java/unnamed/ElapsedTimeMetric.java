/*
 * Reads a long by calling the reflected static target method and stores it as endTime in a shared
 * DeviceSignals builder, adding elapsedTime and startTime when a start time was supplied. The
 * writes happen while holding the builder's lock, so other code that locks the same builder cannot
 * interleave with them.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeMetric extends MetricTask {
    public long startTime;

    public ElapsedTimeMetric(SignalEnvironment environment, String className, String methodName, DeviceSignals.Builder signalsBuilder, long startTime, int type) {
        super(environment, className, methodName, signalsBuilder, type, 25);
        this.startTime = startTime;
    }

    @Override
    public final void updateValue() throws IllegalAccessException, InvocationTargetException {
        // The null receiver requires a static target method, and the cast requires it to return a
        // Long.
        long longValue = ((Long) targetMethod.invoke(null, new Object[0])).longValue();
        synchronized (this.signalsBuilder) {
            // copyOnWrite runs before each group of writes and builder.instance is read again
            // after it, since the call can replace the instance.
            this.signalsBuilder.copyOnWrite();
            DeviceSignals signals = (DeviceSignals) this.signalsBuilder.instance;
            signals.secondPresenceFlags |= 0x100;
            signals.endTime = longValue;
            // A startTime of 0 skips the elapsed fields. Example: start 1000, value 1600 gives
            // elapsedTime 600 and startTime 1000.
            if (this.startTime != 0) {
                long elapsed = longValue - this.startTime;
                this.signalsBuilder.copyOnWrite();
                DeviceSignals elapsedSignals = (DeviceSignals) this.signalsBuilder.instance;
                elapsedSignals.presenceFlags |= 0x10000;
                elapsedSignals.elapsedTime = elapsed;
                long start = this.startTime;
                this.signalsBuilder.copyOnWrite();
                DeviceSignals startSignals = (DeviceSignals) this.signalsBuilder.instance;
                startSignals.presenceFlags |= 0x200000;
                startSignals.startTime = start;
            }
        }
    }
}
