// Stand-in for outside code: protobuf-lite's base class of generated messages. The real one keeps
// the members called here (parsePartialFrom, checkMessageInitialized, mutableCopy, the builder's
// instance and copyOnWrite) to itself and its subclasses, so it cannot be called from this package.
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class GeneratedMessageLite implements Cloneable, Serializable {
    /** Reads a message of defaultInstance's type from the first length bytes of data, as toByteArray wrote it. */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, byte[] data, int length,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        Object message;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, 0, length))) {
            message = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new InvalidProtocolBufferException(e.toString());
        }
        if (!defaultInstance.getClass().isInstance(message)) {
            throw new InvalidProtocolBufferException("Not a " + defaultInstance.getClass().getName() + ": " + message);
        }
        return (GeneratedMessageLite) message;
    }

    /** Checks that a parsed message is complete. These messages have no required fields, so each one is. */
    public static GeneratedMessageLite checkMessageInitialized(GeneratedMessageLite message) {
        return message;
    }

    /** A modifiable copy of a repeated field. */
    public static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
        ProtobufArrayList<E> copy = new ProtobufArrayList<>(list);
        copy.isMutable = true;
        return copy;
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    final GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        /** The message being built. */
        public GeneratedMessageLite instance;
        private boolean shared = true;

        protected Builder(GeneratedMessageLite defaultInstance) {
            instance = defaultInstance;
        }

        /** Copies the message before the first write, so the default one, or one already built, stays unchanged. */
        public final void copyOnWrite() {
            if (shared) {
                instance = instance.copy();
                shared = false;
            }
        }

        public final GeneratedMessageLite build() {
            shared = true;
            return instance;
        }
    }
}
