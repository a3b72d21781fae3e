// Stand-in for outside code: the ads SDK's dispatcher of signal updates; it keeps what it is handed
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SignalDispatcher {
    public final List<SignalBatchUpdate> batchUpdates = new ArrayList<>();
    public final List<VersionInfoUpdate> versionUpdates = new ArrayList<>();
    public final List<LoggedEvent> events = new ArrayList<>();

    public void addBatchUpdate(SignalBatchUpdate update) {
        batchUpdates.add(update);
    }

    public void addVersionUpdate(VersionInfoUpdate update) {
        versionUpdates.add(update);
    }

    public void logEvent(LoggedEvent event) {
        events.add(event);
    }
}
