// Stand-in for outside code: a listener of one kind of event
package unnamed;

public interface SimpleEventListener {
    void onEvent();
}
