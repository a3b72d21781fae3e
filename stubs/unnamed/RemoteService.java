// Stand-in for outside code: the ads SDK's remote adapter interface (second kind)
package unnamed;

import android.content.Context;

import java.util.List;

public interface RemoteService {
    void invoke(Context context, Object config, String target, ResponseHolder response);

    void invoke(Context context, Object config, String target, List<String> values, ResponseHolder response);
}
