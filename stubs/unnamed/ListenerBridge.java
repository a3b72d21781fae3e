// Stand-in for outside code: the ads SDK's bridge from an ad's events to the handler's listener
package unnamed;

public final class ListenerBridge {
    public final HandlerArgs handlerArgs;

    public ListenerBridge(HandlerArgs handlerArgs) {
        this.handlerArgs = handlerArgs;
    }
}
