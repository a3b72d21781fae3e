/*
 * Acts as a single SimpleEventListener that relays each onEvent call to the listeners in the set
 * given at construction, through the inherited dispatch.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerDispatcher<SimpleEventListener> implements SimpleEventListener {
    public ListenerBroadcaster(Set<ExecutorListener<SimpleEventListener>> listenerSet) {
        super(listenerSet);
    }

    @Override
    public final void onEvent() {
        dispatch(SimpleEventListener::onEvent);
    }
}
