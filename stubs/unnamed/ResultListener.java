// Stand-in for outside code: the ads SDK's listener of a call's result
package unnamed;

public final class ResultListener {
    public final HandlerArgs handlerArgs;

    public ResultListener(HandlerArgs handlerArgs) {
        this.handlerArgs = handlerArgs;
    }
}
