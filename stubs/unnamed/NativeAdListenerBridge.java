// Stand-in for outside code: the ads SDK's mediation listener of native ads
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface NativeAdListenerBridge {
    void onAdLoaded(AbstractAdViewAdapter adapter, AbstractAdViewAdapter.d mapper);
}
