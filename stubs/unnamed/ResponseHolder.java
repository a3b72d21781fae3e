// Stand-in for outside code: the ads SDK's listener of a mediated ad response
package unnamed;

public interface ResponseHolder {
}
