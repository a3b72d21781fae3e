// Stand-in for outside code: the ads SDK's update carrying the client's versions
package unnamed;

public final class VersionInfoUpdate {
    public final VersionInfo info;

    public VersionInfoUpdate(VersionInfo info) {
        this.info = info;
    }
}
