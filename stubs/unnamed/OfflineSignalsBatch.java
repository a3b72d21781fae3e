// Stand-in for outside code: the ads SDK's generated protobuf-lite message for a batch of offline signals
package unnamed;

public final class OfflineSignalsBatch extends os2 {
    public static final OfflineSignalsBatch DEFAULT_INSTANCE = new OfflineSignalsBatch();

    public int zzdj;
    public int zzbwu;
    public int zzbwv;
    public long zzbww;
    public long zzbwy;
    public String packageName = "";
    public String model = "";
    public us2<Signal> zzbuh = new dr2<>();

    public static void setPackageName(OfflineSignalsBatch message, String packageName) {
        message.packageName = packageName;
    }

    public static void setModel(OfflineSignalsBatch message, String model) {
        message.model = model;
    }

    public Builder i() {
        return new Builder();
    }

    public static final class Builder extends os2.a {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final class Signal extends os2 {
        public static final Signal DEFAULT_INSTANCE = new Signal();

        public TriStateBoolean succeeded;
        public long timestamp;

        public TriStateBoolean getSucceeded() {
            return succeeded;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
