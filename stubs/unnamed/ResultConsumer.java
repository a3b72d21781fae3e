// Stand-in for outside code: the ads SDK's follow-up on the remote service once a call is done
package unnamed;

public final class ResultConsumer implements Runnable {
    public final RemoteService service;

    public ResultConsumer(RemoteService service) {
        this.service = service;
    }

    /** The SDK's follow-up is not rebuilt here. */
    @Override
    public void run() {
    }
}
