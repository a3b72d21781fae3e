// Stand-in for outside code: the owner of a flush target
package unnamed;

public class TaskOwner {
    public FlushTarget target;
}
