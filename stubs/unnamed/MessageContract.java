// Stand-in for outside code: protobuf-lite's interface of messages and their builders
package unnamed;

public interface MessageContract {
}
