// Stand-in for outside code: the ads SDK's mediation adapter base class (obfuscated nested classes)
package com.google.ads.mediation;

import unnamed.NativeAdListenerBridge;
import unnamed.TemplateAd;
import unnamed.TemplateAdWrapper;

public abstract class AbstractAdViewAdapter {
    /** Mapper of a loaded template ad. */
    public static final class d {
        public final TemplateAdWrapper ad;

        public d(TemplateAdWrapper ad) {
            this.ad = ad;
        }
    }

    /** Listener of loaded ads: b is the adapter, c its mediation listener. */
    public static final class e implements TemplateAd.OnLoadedListener {
        public final AbstractAdViewAdapter b;
        public final NativeAdListenerBridge c;

        public e(AbstractAdViewAdapter b, NativeAdListenerBridge c) {
            this.b = b;
            this.c = c;
        }
    }
}
