// Stand-in for outside code: the ads SDK's factory of ad requests
package unnamed;

public interface RequestFactory {
    Request create(RequestEnvelope envelope, RequestTask task);
}
