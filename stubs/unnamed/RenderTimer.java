// Stand-in for outside code: the ads SDK's record of a render's start time and duration
package unnamed;

public class RenderTimer {
    private long startTime;
    private long duration;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
