// Stand-in for outside code: the ads SDK's listener of loading stages
package unnamed;

public interface StageListener {
    void onStageCreated(StageType type, String message);

    void onStageStarted(StageType type, String message);

    void onStageSucceeded(StageType type, String message);

    void onStageFailed(StageType type, String message, Throwable throwable);
}
