// Stand-in for outside code: the services library's default clock
package unnamed;

public class DefaultClock {
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
