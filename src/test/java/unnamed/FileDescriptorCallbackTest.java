/*
 * Checks that FileDescriptorCallback forwards each outcome to the ClientCallback it wraps. The
 * anonymous client here stores what it receives in two fields for the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.ParcelFileDescriptor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDescriptorCallbackTest {
    private ParcelFileDescriptor descriptor;
    private ServiceError error;

    private final ClientCallback client = new ClientCallback() {
        @Override
        public void onFileDescriptor(ParcelFileDescriptor received) {
            descriptor = received;
        }

        @Override
        public void onError(ServiceError received) {
            error = received;
        }
    };

    @Test
    public void successHandsTheDescriptorToTheClient() throws Exception {
        ParcelFileDescriptor opened = ParcelFileDescriptor.open(File.createTempFile("descriptor", null),
                ParcelFileDescriptor.MODE_READ_ONLY);
        new FileDescriptorCallback(client).onSuccess(opened);
        assertSame(opened, descriptor);
    }

    @Test
    public void failureSendsTheMessageAndErrorCode() {
        new FileDescriptorCallback(client).onFailure(new CodedException("no fill", 3));
        assertEquals("no fill", error.message);
        assertEquals(3, error.code);
    }
}
