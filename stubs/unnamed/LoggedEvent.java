// Stand-in for outside code: the ads SDK's enum of logged events
package unnamed;

public enum LoggedEvent {
    OFFLINE_UPLOAD
}
