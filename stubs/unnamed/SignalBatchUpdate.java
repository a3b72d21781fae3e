// Stand-in for outside code: the ads SDK's update carrying a batch of offline signals
package unnamed;

public final class SignalBatchUpdate {
    public final OfflineSignalsBatch batch;

    public SignalBatchUpdate(OfflineSignalsBatch batch) {
        this.batch = batch;
    }
}
