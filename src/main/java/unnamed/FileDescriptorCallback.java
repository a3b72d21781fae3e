/*
 * Forwards an asynchronous result to a client callback: success passes the value on as a
 * ParcelFileDescriptor, and failure becomes a ServiceError with the throwable's message and a code
 * from ErrorCodes.fromThrowable. A RemoteException from the client is logged, not rethrown.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class FileDescriptorCallback implements ResultCallback2 {
    public final ClientCallback callback;

    public FileDescriptorCallback(ClientCallback clientCallback) {
        this.callback = clientCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            this.callback.onFileDescriptor((ParcelFileDescriptor) obj);
        } catch (RemoteException e) {
            Assertions.logError("Service can't call client", e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            this.callback.onError(new ServiceError(th.getMessage(), ErrorCodes.fromThrowable(th)));
        } catch (RemoteException e) {
            Assertions.logError("Service can't call client", e);
        }
    }
}
