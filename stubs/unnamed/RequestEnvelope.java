// Stand-in for outside code: the ads SDK's bundle of an ad request's context, data and extra
package unnamed;

public final class RequestEnvelope {
    public final RequestContext requestContext;
    public final RequestData requestData;
    public final Object extra;

    public RequestEnvelope(RequestContext requestContext, RequestData requestData, Object extra) {
        this.requestContext = requestContext;
        this.requestData = requestData;
        this.extra = extra;
    }
}
