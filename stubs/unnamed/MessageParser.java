// Stand-in for outside code: protobuf-lite's message parser interface
package unnamed;

public interface MessageParser<T> {
}
