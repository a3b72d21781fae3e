// Stand-in for outside code: the ads SDK's remote interface of custom template ads
package unnamed;

import android.os.IInterface;

public interface CustomTemplateAd extends IInterface {
}
