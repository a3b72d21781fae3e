// Stand-in for outside code: the ads SDK's generated protobuf-lite message of device signals (obfuscated fields)
package unnamed;

public final class DeviceSignals extends os2 {
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();

    public int zzer;
    public int zzdj;
    public long zzhi;
    public long zzfh;
    public long zzfm;

    public static final class Builder extends os2.a {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
