// Stand-in for outside code: the ads SDK's generated protobuf-lite message of view signals
package unnamed;

public final class SignalMessage implements Cloneable {
    private static final SignalMessage DEFAULT_INSTANCE = new SignalMessage();

    public int presenceFlags;
    public long primaryViewMetric;
    public long secondaryViewMetric;
    public String viewDetail = "";

    public static void setViewDetail(SignalMessage message, String viewDetail) {
        message.viewDetail = viewDetail;
    }

    public static final class Builder {
        /** The message being built: the shared default one until ensureMutable copies it. */
        public SignalMessage instance = DEFAULT_INSTANCE;
        private boolean shared = true;

        public void ensureMutable() {
            if (shared) {
                try {
                    instance = (SignalMessage) instance.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                shared = false;
            }
        }
    }
}
