// Stand-in for outside code: the ads SDK's factory of remote calls
package unnamed;

public interface ServiceProvider {
    Call create(RequestEnvelope envelope, CallbackWrapper callback);
}
