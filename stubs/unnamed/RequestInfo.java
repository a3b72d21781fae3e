// Stand-in for outside code: a request's details
package unnamed;

public class RequestInfo {
    public Object target;
}
