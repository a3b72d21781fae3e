// Stand-in for the ads SDK (not served): what a banner tells about its ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
