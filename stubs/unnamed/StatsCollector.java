// Stand-in for outside code: the ads SDK's statistics collector
package unnamed;

public class StatsCollector {
}
