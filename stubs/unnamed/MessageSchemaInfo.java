// Stand-in for outside code: protobuf-lite's description of a message's fields
package unnamed;

public final class MessageSchemaInfo {
    public final ProtoMessageBase<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoMessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
