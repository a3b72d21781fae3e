/*
 * Tests AdLoadHandler.load against a WebAdapter that records its calls. The request's endpoint
 * goes to prepare first. Then URL, target, service config, context, handler args, response sink
 * and options go to start. A RemoteException thrown by prepare must come out wrapped in
 * ServiceException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestContext requestContext = new RequestContext();
    private final RequestData requestData = new RequestData();
    private final HandlerArgs args = new HandlerArgs();
    private final List<Object> calls = new ArrayList<>();
    /**
     * Set only in the failure test; when it is non-null, prepare throws it instead of recording.
     */
    private RemoteException failure;

    private final WebAdapter adapter = new WebAdapter() {
        @Override
        public void prepare(Object endpoint) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            calls.add(endpoint);
        }

        @Override
        public void start(String url, String target, Object config, ContextHolder<?> holder, CallbackBridge callback,
                          ResponseHolder response, Object options) {
            // Records holder.value and callback.handlerArgs rather than the wrappers, so they can
            // be compared with the context and args the test passed in.
            calls.addAll(Arrays.asList(url, target, config, holder.value, callback.handlerArgs, response, options));
        }
    };

    @Test
    public void forwardsTheLoadToTheAdapter() throws Exception {
        requestContext.details.service.config = "config";
        requestContext.details.service.options = "options";
        requestData.endpoint = "endpoint";
        requestData.url = "https://ad";
        // The target is an int here but reaches start as the String "42", so the handler converts
        // it.
        requestData.target = 42;
        args.serviceInstance = adapter;
        args.responseSink = new ResponseHolder() {};
        new AdLoadHandler(context, null).load(requestContext, requestData, args);
        assertEquals(Arrays.asList("endpoint", "https://ad", "42", "config", context, args, args.responseSink, "options"),
                calls);
    }

    @Test
    public void wrapsARemoteException() {
        failure = new RemoteException("gone");
        args.serviceInstance = adapter;
        try {
            new AdLoadHandler(context, null).load(requestContext, requestData, args);
            fail();
        } catch (ServiceException e) {
            // The original exception must be kept as the cause.
            assertSame(failure, e.getCause());
        }
    }
}
