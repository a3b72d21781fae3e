// Stand-in for outside code: the ads SDK's ad request
package unnamed;

public interface Request {
    Object getResponse();

    Object finish();
}
