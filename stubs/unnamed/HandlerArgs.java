// Stand-in for outside code: the ads SDK's adapter and listener handed to a load handler
package unnamed;

public final class HandlerArgs {
    public Object serviceInstance;
    public Object responseSink;
    public Object extra;
}
