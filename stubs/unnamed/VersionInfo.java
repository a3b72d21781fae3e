// Stand-in for outside code: the ads SDK's message with the client's versions
package unnamed;

public final class VersionInfo {
    public int primaryVersion;
    public int secondaryVersion;
    public int bundleState;
}
