/*
 * Handles the download and watch buttons of the video dialog, chosen by the action code: 0 starts
 * a download through the hosting MainActivity once storage permission is granted, 1 opens a player
 * activity picked by the saved orientation. After either action the host may show an interstitial
 * once, tracked by the activity's tried flag. The host activity is re-read and type-checked before
 * each call, so nothing runs on it when the fragment is detached or hosted by another activity.
 * The fields are typed Object and cast on use, so browser must be a BrowserFragment and url a
 * String.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.evlelix.videodownloader.MainActivity;
import com.evlelix.videodownloader.WatchActivity;
import com.evlelix.videodownloader.WatchLandscapeActivity;

public final class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Only 0 (download) and 1 (watch) are handled.
     */
    public final int action;
    public final Object browser;
    public final Object url;

    public DownloadClickListener(int action, Object browser, Object url) {
        this.action = action;
        this.browser = browser;
        this.url = url;
    };

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.action) {
            case 0:
                // When permission still has to be requested this returns false and the click ends
                // without downloading or reaching the interstitial.
                if (((BrowserFragment)this.browser).requestStoragePermissionIfNeeded()) {
                    FragmentActivity host = ((BrowserFragment)this.browser).getActivity();
                    MainActivity activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                    if (activity != null) {
                        activity.downloadVideo((String)this.url);
                    }

                    host = ((BrowserFragment)this.browser).getActivity();
                    activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                    // The interstitial is tried only while isInterstitialTried() is false. Setting the flag
                    // afterwards stops later clicks from trying again. Download passes 70 and
                    // watch passes 50.
                    if (activity != null && !activity.isInterstitialTried()) {
                        host = ((BrowserFragment)this.browser).getActivity();
                        activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                        if (activity != null) {
                            activity.maybeShowInterstitial(70);
                        }

                        host = ((BrowserFragment)this.browser).getActivity();
                        activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                        if (activity != null) {
                            activity.setInterstitialTried(true);
                        }
                    }
                }
                break;
            case 1:
                // A saved orientation of 1 opens WatchActivity; any other value opens
                // WatchLandscapeActivity.
                if (((BrowserFragment)this.browser).getSavedOrientation() == 1) {
                    BrowserFragment fragment = (BrowserFragment)this.browser;
                    WatchActivity.Companion companion = WatchActivity.Companion;
                    Context context = fragment.requireContext();
                    NullChecks.checkNotNull(context, "requireContext()");
                    // The watch path does not check storage permission, unlike download.
                    fragment.startActivity(companion.createIntent(context, (String)this.url, false));
                } else {
                    BrowserFragment fragment = (BrowserFragment)this.browser;
                    WatchLandscapeActivity.Companion companion = WatchLandscapeActivity.Companion;
                    Context context = fragment.requireContext();
                    NullChecks.checkNotNull(context, "requireContext()");
                    fragment.startActivity(companion.createIntent(context, (String)this.url, false));
                }

                // Unlike download, the interstitial check here runs whichever activity was
                // started.
                FragmentActivity host = ((BrowserFragment)this.browser).getActivity();

                MainActivity activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                if (activity != null && !activity.isInterstitialTried()) {
                    host = ((BrowserFragment)this.browser).getActivity();
                    activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                    if (activity != null) {
                        activity.maybeShowInterstitial(50);
                    }

                    host = ((BrowserFragment)this.browser).getActivity();
                    activity = (MainActivity)(!(host instanceof MainActivity) ? null : host);
                    if (activity != null) {
                        activity.setInterstitialTried(true);
                    }
                }
                break;
            default:
                throw null;
        }

    }
};
