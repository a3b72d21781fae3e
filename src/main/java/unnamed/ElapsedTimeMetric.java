package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeMetric extends MetricTask {
    public long startTime;

    public ElapsedTimeMetric(SignalEnvironment environment, String str, String str2, DeviceSignals.Builder signalsBuilder, long startTime, int type) {
        super(environment, str, str2, signalsBuilder, type, 25);
        this.startTime = startTime;
    }

    @Override
    public final void updateValue() throws IllegalAccessException, InvocationTargetException {
        // The static target method is called outside the lock and must return a Long.
        long longValue = ((Long) targetMethod.invoke(null, new Object[0])).longValue();
        // Locking the builder keeps these writes from interleaving with other code that locks the
        // same builder.
        synchronized (this.signalsBuilder) {
            this.signalsBuilder.j();
            DeviceSignals signals = (DeviceSignals) this.signalsBuilder.c;
            signals.zzer |= 0x100;
            signals.zzhi = longValue;
            // A startTime of 0 skips the elapsed fields. Example: start 1000, value 1600 gives
            // zzfh 600 and zzfm 1000.
            if (this.startTime != 0) {
                long elapsed = longValue - this.startTime;
                this.signalsBuilder.j();
                DeviceSignals elapsedSignals = (DeviceSignals) this.signalsBuilder.c;
                elapsedSignals.zzdj |= 0x10000;
                elapsedSignals.zzfh = elapsed;
                long start = this.startTime;
                this.signalsBuilder.j();
                DeviceSignals startSignals = (DeviceSignals) this.signalsBuilder.c;
                startSignals.zzdj |= 0x200000;
                startSignals.zzfm = start;
            }
        }
    }
}
