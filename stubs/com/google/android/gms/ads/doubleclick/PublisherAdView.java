// Stand-in for the ads SDK (not served): a banner view that fetches and draws no ad; a load tells
// its listener that an ad loaded on the next turn of the main loop.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class PublisherAdView extends View {
    private AdListener adListener;

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
