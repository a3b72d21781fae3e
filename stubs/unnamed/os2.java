// Stand-in for outside code: protobuf-lite's base class of generated messages (obfuscated names)
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class os2 implements Cloneable, Serializable {
    /** Reads a message of defaultInstance's type from the first length bytes of data, as toByteArray wrote it. */
    public static os2 a(os2 defaultInstance, byte[] data, int length, bs2 registry) throws xs2 {
        Object message;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, 0, length))) {
            message = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new xs2(e.toString());
        }
        if (!defaultInstance.getClass().isInstance(message)) {
            throw new xs2("Not a " + defaultInstance.getClass().getName() + ": " + message);
        }
        return (os2) message;
    }

    /** Checks that a parsed message is complete. These messages have no required fields, so each one is. */
    public static os2 a(os2 message) {
        return message;
    }

    /** A modifiable copy of a repeated field. */
    public static <E> us2<E> a(us2<E> list) {
        dr2<E> copy = new dr2<>(list);
        copy.b = true;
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

    final os2 copy() {
        try {
            return (os2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Builder: c is the message being built, j() prepares it for a write, i() builds it. */
    public static class a {
        public os2 c;
        private boolean shared = true;

        protected a(os2 defaultInstance) {
            c = defaultInstance;
        }

        /** Copies the message before the first write, so the default one, or one already built, stays unchanged. */
        public final void j() {
            if (shared) {
                c = c.copy();
                shared = false;
            }
        }

        public final os2 i() {
            shared = true;
            return c;
        }
    }
}
