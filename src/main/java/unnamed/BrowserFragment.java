/*
 * Hosts an in-app WebView that opens a fixed mobile home page and watches its traffic for links to
 * .mp4 files, offering a dialog to download or watch each one found. onCreateView binds the
 * webView and progressBar fields from the layout, then onActivityCreated installs the clients,
 * configures settings and cookies and loads the page, so methods that touch webView throw if
 * called before the view exists. BrowserWebViewClient finds candidate video URLs in two places and
 * routes them to showDownloadDialog, whose dialogShowing flag keeps at most one dialog open.
 * BrowserChromeClient mirrors load progress on the progress bar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.evlelix.videodownloader.HowToUseActivity;

import java.net.URLDecoder;

public final class BrowserFragment extends StoragePermissionFragment implements BrowserHost {
    /**
     * Static entry point; create returns a new fragment with default state.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public final Fragment create() {
            return new BrowserFragment();
        }

        /**
         * The marker parameter is ignored; the field initializer passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused along with the fragment; if onCreateView has not run, webView is
        // null and the call throws instead of returning.
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        } else {
            NullChecks.throwUninitializedProperty("webView");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        } else {
            NullChecks.throwUninitializedProperty("webView");
            throw null;
        }
    }

    /**
     * Throws rather than returning null when the view has not been created, so the chrome client
     * must only call it after onCreateView.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            NullChecks.throwUninitializedProperty("progressBar");
            throw null;
        }
        return progressBar;
    }

    public ProgressBar progressBar;
    /**
     * True while a video dialog is open; set in showDownloadDialog and cleared only by the
     * dialog's dismiss listener.
     */
    public boolean dialogShowing;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            NullChecks.throwParameterIsNullException("inflater");
            throw null;
        }
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(com.evlelix.videodownloader.R.layout.fragment_browser, container, false);
        View child = view.findViewById(com.evlelix.videodownloader.R.id.webView);
        NullChecks.checkNotNull(child, "view.findViewById(R.id.webView)");
        this.webView = (WebView)child;

        child = view.findViewById(com.evlelix.videodownloader.R.id.progressBar);
        NullChecks.checkNotNull(child, "view.findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar)child;

        return (View)view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the browser menu items never appear.
        this.setHasOptionsMenu(true);
    }

    public final void showDownloadDialog(String url) {
        if (url == null) {
            NullChecks.throwParameterIsNullException("url");
            throw null;
        }
        // Resource loads can report the same video many times in a row; while a dialog is up,
        // further calls return without doing anything.
        if (!this.dialogShowing) {
            this.dialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
            CharSequence message = (CharSequence)this.getString(com.evlelix.videodownloader.R.string.dialog_video_found_message);
            builder.setMessage(message);
            // Action code 0 is the download path of DownloadClickListener and code 1 below is the
            // watch path; both receive the URL passed in.
            android.content.DialogInterface.OnClickListener downloadListener = new DownloadClickListener(0, this, url);
            builder.setPositiveButton((CharSequence)this.getString(com.evlelix.videodownloader.R.string.all_download), downloadListener);
            CharSequence cancelText = (CharSequence)this.getString(com.evlelix.videodownloader.R.string.all_cancel);
            android.content.DialogInterface.OnClickListener cancelListener = DismissClickListener.INSTANCE;
            builder.setNeutralButton(cancelText, cancelListener);
            android.content.DialogInterface.OnClickListener watchListener = new DownloadClickListener(1, this, url);
            builder.setNegativeButton((CharSequence)this.getString(com.evlelix.videodownloader.R.string.all_watch), watchListener);
            // The flag is cleared on dismiss rather than in each button handler, so however the
            // dialog closes the next one is allowed.
            DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener)(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface it) {
                    BrowserFragment.this.dialogShowing = false;
                }
            });
            builder.setOnDismissListener(dismissListener);

            Dialog dialog = builder.create();
            NullChecks.checkNotNull(dialog, "builder.create()");
            // Outside touches and the back key are disabled, so the dialog closes only through one
            // of its three buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu == null) {
            NullChecks.throwParameterIsNullException("menu");
            throw null;
        }
        if (inflater == null) {
            NullChecks.throwParameterIsNullException("inflater");
            throw null;
        }
        inflater.inflate(com.evlelix.videodownloader.R.menu.menu_browser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            NullChecks.throwParameterIsNullException("item");
            throw null;
        }
        WebView webView;
        // Handled items return true to consume the event; unknown IDs return false so other
        // handlers may take them.
        switch(item.getItemId()) {
            case com.evlelix.videodownloader.R.id.action_home_page:
                webView = this.webView;
                if (webView != null) {
                    webView.loadUrl("https://m.facebook.com");
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }
                return true;
            // Logout clears cache, history and every cookie, then reloads the home page so it is
            // fetched without the old session.
            case com.evlelix.videodownloader.R.id.action_logout:
                webView = this.webView;
                if (webView != null) {
                    webView.clearCache(true);
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }

                webView = this.webView;
                if (webView != null) {
                    webView.clearHistory();
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }

                CookieManager cookieManager;
                CookieSyncManager cookieSyncMngr;
                // API 22 and later use removeAllCookies and flush; older versions go through
                // CookieSyncManager, syncing around the removal so it is written to storage.
                if (Build.VERSION.SDK_INT >= 22) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    cookieSyncMngr = CookieSyncManager.createInstance(this.getActivity());
                    cookieSyncMngr.startSync();
                    cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieSyncMngr.stopSync();
                    cookieSyncMngr.sync();
                }

                webView = this.webView;
                if (webView != null) {
                    webView.loadUrl("https://m.facebook.com");
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }

                return true;
            case com.evlelix.videodownloader.R.id.action_refresh:
                webView = this.webView;
                if (webView != null) {
                    webView.reload();
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }

                return true;
            case com.evlelix.videodownloader.R.id.action_how_to_use:
                HowToUseActivity.Companion howToUse = HowToUseActivity.Companion;
                Context context = this.requireContext();
                NullChecks.checkNotNull(context, "requireContext()");
                this.startActivity(HowToUseActivity.Companion.createIntent$default(howToUse, context, false, 2));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clients are created here, after onCreateView, because they call back into the fragment's
        // progressBar and showDownloadDialog.
        BrowserFragment.BrowserWebViewClient webViewClient = new BrowserFragment.BrowserWebViewClient();

        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebChromeClient((WebChromeClient)(new BrowserFragment.BrowserChromeClient()));
        } else {
            NullChecks.throwUninitializedProperty("webView");
            throw null;
        }

        webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient((WebViewClient)webViewClient);
        } else {
            NullChecks.throwUninitializedProperty("webView");
            throw null;
        }

        webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            NullChecks.checkNotNull(settings, "settings");

            // JavaScript is enabled for loaded pages; overview mode with a wide viewport scales
            // each page to fit the WebView's width.
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON);

            // A fixed user agent string replaces the WebView default, so the server sees the same
            // browser identity on every device.
            settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

            CookieManager manager;
            try {
                CookieSyncManager.createInstance(getActivity());
                manager = CookieManager.getInstance();
                manager.setAcceptCookie(true);
                CookieSyncManager.getInstance().startSync();
                webView = this.webView;
                if (webView != null) {
                    // Third-party cookies are turned on for this WebView instance.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                } else {
                    NullChecks.throwUninitializedProperty("webView");
                    throw null;
                }
            } catch (Exception e) {
                // cookie setup is best effort; the page still loads without it
            }

            webView = this.webView;
            if (webView != null) {
                // The home page loads only after clients and settings are in place, so its first
                // requests already pass through BrowserWebViewClient.
                webView.loadUrl("https://m.facebook.com");
            } else {
                NullChecks.throwUninitializedProperty("webView");
                throw null;
            }

        } else {
            NullChecks.throwUninitializedProperty("webView");
            throw null;
        }
    }

    public final class BrowserWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            if (view == null) {
                NullChecks.throwParameterIsNullException("view");
                throw null;
            }
            if (url == null) {
                NullChecks.throwParameterIsNullException("url");
                throw null;
            }
            // Checks the URL of the page being shown, lowercased, rather than the resource URL, so
            // any .mp4 resource requested by a page on that domain qualifies; if the WebView has
            // no current URL, getUrl returns null and the check throws.
            String pageUrl = view.getUrl();
            NullChecks.checkNotNull(pageUrl, "view.url");
            String lowerUrl = pageUrl.toLowerCase();
            NullChecks.checkNotNull(lowerUrl, "(this as java.lang.String).toLowerCase()");
            if (lowerUrl.contains("facebook.com") && url.contains(".mp4")) {
                try {
                    // The dialog receives the percent-decoded form; decoding failures and any
                    // other throwable are ignored, leaving the page as it is.
                    String newUrl = URLDecoder.decode(url, "UTF-8");
                    NullChecks.checkNotNull(newUrl, "newUrl");
                    if (newUrl.contains(".mp4")) {
                        BrowserFragment.this.showDownloadDialog(newUrl);
                    }
                } catch (Throwable ignore) {

                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view == null) {
                NullChecks.throwParameterIsNullException("view");
                throw null;
            }
            if (url == null) {
                NullChecks.throwParameterIsNullException("url");
                throw null;
            }
            // Navigation, unlike resource loads, tests the link itself for both the domain and
            // .mp4.
            boolean isVideo = url.contains("facebook.com") && url.contains(".mp4");
            if (isVideo) {
                try {
                    String newUrl = URLDecoder.decode(url, "UTF-8");
                    NullChecks.checkNotNull(newUrl, "newUrl");
                    if (newUrl.contains("src=") && newUrl.contains("&source")) {
                        // take the direct video address that follows "src=", up to "&source"
                        String startUrlTmp = newUrl.substring(newUrl.indexOf("src="));
                        NullChecks.checkNotNull(startUrlTmp, "(this as java.lang.String).substring(startIndex)");
                        String startUrl = startUrlTmp.substring(startUrlTmp.indexOf("http"), startUrlTmp.indexOf("&source"));
                        NullChecks.checkNotNull(startUrl, "(this as java.lang.String).substring(startIndex)");
                        BrowserFragment.this.showDownloadDialog(startUrl);
                    }
                } catch (Throwable ignore) {
                    // Same fallback as the non-video branch: links on the domain that do not carry
                    // a u=http target are loaded in this WebView.
                    if (url.contains("facebook.com") && !url.contains("u=http")) {
                        view.loadUrl(url);
                    }
                }

                // Returning true stops the WebView from navigating itself; the only navigation is
                // the explicit loadUrl, so links off the domain or carrying u=http are dropped.
                return true;
            } else {
                if (url.contains("facebook.com") && !url.contains("u=http")) {
                    view.loadUrl(url);
                }

                return true;
            }
        }

    }

    public final class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 8 is the value of View.GONE, so the bar is shown again when a new load starts after
            // a finished one hid it.
            if (newProgress < 100 && BrowserFragment.this.getProgressBar().getVisibility() == 8) {
                BrowserFragment.this.getProgressBar().setVisibility(View.VISIBLE);
            }

            BrowserFragment.this.getProgressBar().setProgress(newProgress);
            // Progress 100 marks the load as finished; the bar is hidden only after the final
            // value is set.
            if (newProgress == 100) {
                BrowserFragment.this.getProgressBar().setVisibility(View.GONE);
            }

        }

    }
}
