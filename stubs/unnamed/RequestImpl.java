// Stand-in for outside code: the ads SDK's ad request class
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestImpl implements Request {
    public final AtomicReference<RequestTask> task;
    public final Object response;
    public final Object result;

    public RequestImpl(RequestTask task, Object response, Object result) {
        this.task = new AtomicReference<>(task);
        this.response = response;
        this.result = result;
    }

    @Override
    public Object getResponse() {
        return response;
    }

    @Override
    public Object finish() {
        return result;
    }
}
