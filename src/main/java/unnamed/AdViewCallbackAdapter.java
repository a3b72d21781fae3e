/*
 * Receives a loaded template ad through the listener stub, wraps it, and passes it to the
 * mediation adapter's native ad listener bridge along with the adapter's b field.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewCallbackAdapter extends TemplateAdLoadedListenerStub {
    public final TemplateAd.OnLoadedListener callback;

    public AdViewCallbackAdapter(TemplateAd.OnLoadedListener listener) {
        callback = listener;
    }

    @Override
    public final void onTemplateAdLoaded(TemplateAdBinder ad) {
        TemplateAdWrapper wrapper = new TemplateAdWrapper(ad);
        // The constructor's listener must be an AbstractAdViewAdapter.e; any other type fails here
        // with ClassCastException.
        AbstractAdViewAdapter.e adapterListener = (AbstractAdViewAdapter.e) callback;
        ((NativeAdListenerBridge) adapterListener.c).onAdLoaded(adapterListener.b, new AbstractAdViewAdapter.d(wrapper));
    }
}
