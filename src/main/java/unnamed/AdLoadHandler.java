/*
 * Implements ServiceHandler with two paths for one request: load drives a WebAdapter directly from
 * the request's endpoint, URL and target, while loadAsync builds a Request through the injected
 * RequestFactory, attaches the stored view and hands the response to the caller's sink. Both read
 * the service instance and response sink out of HandlerArgs and cast them to concrete types, so
 * the args must carry those types or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

public final class AdLoadHandler implements ServiceHandler {
    public final Context context;
    public final RequestFactory provider;
    /**
     * Assigned from outside this class; loadAsync passes it into the RequestTask and to attach, so
     * it should be set before loadAsync runs.
     */
    public View view;

    public AdLoadHandler(Context context, RequestFactory provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Calls prepare with the endpoint before start; start receives the target as a string, the
     * service config and options, the context wrapped in a ContextHolder and a CallbackBridge
     * bound to this handler and its args.
     */
    @Override public final void load(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs) throws ServiceException {
        try {
            if (false) {
                throw (RemoteException) null;
            }

            ((WebAdapter)handlerArgs.serviceInstance).prepare(requestData.endpoint);
            ((WebAdapter)handlerArgs.serviceInstance).start(requestData.url, requestData.target.toString(), requestContext.details.service.config, new ContextHolder(this.context), new CallbackBridge(this, handlerArgs, null), (ResponseHolder)handlerArgs.responseSink, requestContext.details.service.options);
        } catch (RemoteException e) {
            // A RemoteException from the adapter reaches callers wrapped as ServiceException, the
            // only checked exception load declares.
            throw new ServiceException(e);
        }
    }

    @Override public final Object loadAsync(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs) {
        // The task is built from only the first element of requestData.entries, so an empty
        // entries list throws IndexOutOfBoundsException here.
        Request request = this.provider.create(new RequestEnvelope(requestContext, requestData, handlerArgs.extra), new RequestTask(this.view, null, new ListenerBridge(handlerArgs), requestData.entries.get(0)));
        ((RequestImpl)request).task.get().attach(this.view);
        ((ResultSink)handlerArgs.responseSink).accept((ResponseHolder)request.getResponse());
        // The response holder has already been given to the sink when finish runs.
        return request.finish();
    }
}
