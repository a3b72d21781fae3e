// Stand-in for outside code: a service context
package unnamed;

public interface ServiceContext {
}
