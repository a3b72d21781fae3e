// Stand-in for outside code: the ads SDK's interface of mediation load handlers
package unnamed;

public interface ServiceHandler {
    void load(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs) throws ServiceException;

    Object loadAsync(RequestContext requestContext, RequestData requestData, HandlerArgs handlerArgs);
}
