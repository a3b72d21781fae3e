// Stand-in for outside code: the ads SDK's remote call
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Call {
    ListenableFuture<?> getFuture();

    Object getResponse();

    Object finish();
}
