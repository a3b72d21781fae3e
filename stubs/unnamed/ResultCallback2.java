// Stand-in for outside code: a future's callback of success or failure
package unnamed;

public interface ResultCallback2 {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
