/*
 * Tests ValueMessage's setters, presence checks and builder, which keep one bit per field in
 * bitField0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValueMessageTest {
    @Test
    public void settersStoreTheirValueAndPresenceBit() {
        ValueMessage message = new ValueMessage();
        assertFalse(message.hasLabel());
        message.setLabel("label");
        // setName is static and takes the message it changes.
        ValueMessage.setName(message, "name");
        assertTrue(message.hasLabel());
        assertEquals("label", message.getLabel());
        assertEquals("name", message.getName());
        // The builder test gives 1 | 2 | 8 for timestamp, duration and name, so name must be bit 2
        // and label bit 4.
        assertEquals(2 | 4, message.bitField0);
    }

    @Test
    public void builderWritesACopyOfTheDefaultInstance() {
        ValueMessage message = ValueMessage.newBuilder().setTimestamp(5).setDuration(7).setName("n").instance;
        assertTrue(message.hasTimestamp());
        assertEquals(5, message.getTimestamp());
        assertTrue(message.hasDuration());
        assertEquals(7, message.getDuration());
        assertEquals("n", message.getName());
        assertFalse(message.hasLabel());
        assertFalse(message.hasRatio());
        assertEquals(1 | 2 | 8, message.bitField0);
        // The builder works on a copy, so the shared default instance keeps no bits and an empty
        // name.
        assertNotSame(ValueMessage.DEFAULT_INSTANCE, message);
        assertEquals(0, ValueMessage.DEFAULT_INSTANCE.bitField0);
        assertEquals("", ValueMessage.DEFAULT_INSTANCE.getName());
    }
}
