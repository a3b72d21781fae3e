// Stand-in for outside code: the ads SDK's remote interface of custom click listeners
package unnamed;

import android.os.IInterface;

public interface CustomClickListener extends IInterface {
}
