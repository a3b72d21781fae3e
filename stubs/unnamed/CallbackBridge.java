// Stand-in for outside code: the ads SDK's callback from a remote adapter back to its handler
package unnamed;

public final class CallbackBridge {
    public final AdLoadHandler handler;
    public final HandlerArgs handlerArgs;

    public CallbackBridge(AdLoadHandler handler, HandlerArgs handlerArgs, Object unused) {
        this.handler = handler;
        this.handlerArgs = handlerArgs;
    }
}
