// Stand-in for outside code: the ads SDK's environment of signal collectors
package unnamed;

public class TaskContext {
}
