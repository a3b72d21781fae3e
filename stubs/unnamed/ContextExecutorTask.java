// Stand-in for outside code: a task built from a context, a config, a request factory and an executor
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class ContextExecutorTask {
    public final Context context;
    public final AppConfig config;
    public final RequestFactory requestFactory;
    public final Executor executor;

    public ContextExecutorTask(Context context, AppConfig config, RequestFactory requestFactory, Executor executor) {
        this.context = context;
        this.config = config;
        this.requestFactory = requestFactory;
        this.executor = executor;
    }
}
