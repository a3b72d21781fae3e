// Stand-in for outside code: the ads SDK's generated protobuf-lite message for a batch of offline signals
package unnamed;

public final class OfflineSignalsBatch extends GeneratedMessageLite {
    public static final OfflineSignalsBatch DEFAULT_INSTANCE = new OfflineSignalsBatch();

    public int presenceFlags;
    public int failedRequests;
    public int totalRequests;
    public long uploadTime;
    public long lastSuccessfulRequestTime;
    public String packageName = "";
    public String model = "";
    public Internal.ProtobufList<Signal> signals = new ProtobufArrayList<>();

    /**
     * A null name is stored here as is, unlike a generated protobuf-lite setter, which throws
     * NullPointerException on null; setModel is the same.
     */
    public static void setPackageName(OfflineSignalsBatch message, String packageName) {
        message.packageName = packageName;
    }

    public static void setModel(OfflineSignalsBatch message, String model) {
        message.model = model;
    }

    public Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final class Signal extends GeneratedMessageLite {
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
