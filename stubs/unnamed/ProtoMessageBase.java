// Stand-in for outside code: protobuf-lite's base class of generated messages
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase<M extends ProtoMessageBase<M, B>, B extends ProtoMessageBase.BuilderBase<M, B>>
        implements Cloneable {
    /** What dynamicMethod is asked to do; it receives ordinal() + 1. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public static Map<Class<?>, ProtoMessageBase<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER.ordinal() + 1, null, null);
    }

    @SuppressWarnings("unchecked")
    final M copy() {
        try {
            return (M) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public abstract static class BuilderBase<M extends ProtoMessageBase<M, B>, B extends BuilderBase<M, B>> {
        /** The message being built: the shared default one until copyOnWrite replaces it. */
        public M instance;
        public boolean needsCopy = true;

        protected BuilderBase(M defaultInstance) {
            instance = defaultInstance;
        }

        /** Replaces the message with a copy, so that later writes leave the one it started from unchanged. */
        public void copyOnWrite() {
            instance = instance.copy();
        }
    }

    public static class DefaultParser<T> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
