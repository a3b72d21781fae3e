/*
 * Implements ServiceHandler for a RemoteService instance: load calls invoke directly, choosing the
 * overload by the configured version, while loadAsync builds a Call through the ServiceProvider,
 * registers a ResultConsumer on its future to run on the given executor, and passes the call's
 * response to the sink. The service instance and response sink come from HandlerArgs and are cast
 * to concrete types, so the args must carry those types.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProxyHandler implements ServiceHandler {
    public final Context context;
    public final AppConfig config;
    public final ServiceProvider serviceProvider;
    public final Executor executor;

    public ServiceProxyHandler(Context context, AppConfig config, ServiceProvider serviceProvider, Executor executor) {
        this.context = context;
        this.config = config;
        this.serviceProvider = serviceProvider;
        this.executor = executor;
    }

    @Override public final void load(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs) throws ServiceException {
        // Versions below 4100000 use the invoke overload without a list; at or above it,
        // requestData.list is converted by ListConverter and passed as well.
        if (this.config.version < 4100000) {
            ((RemoteService)handlerArgs.serviceInstance).invoke(this.context, requestContext.details.service.config, requestData.target.toString(), (ResponseHolder)handlerArgs.responseSink);
        } else {
            ((RemoteService)handlerArgs.serviceInstance).invoke(this.context, requestContext.details.service.config, requestData.target.toString(), ListConverter.convert(requestData.list), (ResponseHolder)handlerArgs.responseSink);
        }

    }

    @Override public final Object loadAsync(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs) {
        Call call = this.serviceProvider.create(new RequestEnvelope(requestContext, requestData, handlerArgs.extra), new CallbackWrapper(new ResultListener(handlerArgs)));
        // The listener runs on the supplied executor once the future completes, not on the
        // caller's thread.
        call.getFuture().addListener(new ResultConsumer((RemoteService)handlerArgs.serviceInstance), this.executor);
        ((ResultSink)handlerArgs.responseSink).accept((ResponseHolder)call.getResponse());
        // The response holder has already been given to the sink when finish runs.
        return call.finish();
    }
}
