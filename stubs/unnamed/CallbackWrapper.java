// Stand-in for outside code: the ads SDK's wrapper of a call's result listener
package unnamed;

public final class CallbackWrapper {
    public final ResultListener listener;

    public CallbackWrapper(ResultListener listener) {
        this.listener = listener;
    }
}
