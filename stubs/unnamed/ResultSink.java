// Stand-in for outside code: the ads SDK's receiver of a mediated ad response
package unnamed;

public interface ResultSink {
    void accept(ResponseHolder response);
}
