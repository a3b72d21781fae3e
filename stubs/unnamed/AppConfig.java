// Stand-in for outside code: the ads SDK's version information of the running client
package unnamed;

public final class AppConfig {
    public final int version;
    public final int primaryVersion;
    public final int secondaryVersion;
    public final boolean bundled;

    public AppConfig(int version, int primaryVersion, int secondaryVersion, boolean bundled) {
        this.version = version;
        this.primaryVersion = primaryVersion;
        this.secondaryVersion = secondaryVersion;
        this.bundled = bundled;
    }
}
