// Stand-in for outside code: the ads SDK's generated protobuf-lite message of device signals
package unnamed;

public final class DeviceSignals extends GeneratedMessageLite {
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();

    public int secondPresenceFlags;
    public int presenceFlags;
    public long endTime;
    public long elapsedTime;
    public long startTime;

    public static final class Builder extends GeneratedMessageLite.Builder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
