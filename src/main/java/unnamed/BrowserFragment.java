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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.evlelix.videodownloader.HowToUseActivity;

import java.net.URLDecoder;

/**
 * Hosts a WebView on the mobile home page. When a video address shows up while browsing, it offers
 * a download, watch or cancel dialog.
 */
public final class BrowserFragment extends StoragePermissionFragment implements BrowserHost {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public final Fragment create() {
            return new BrowserFragment();
        }

        public Companion(zj4 marker) {
        }
    }

    /**
     * Pauses the WebView along with the fragment. If this is called before the view is inflated,
     * it ends in a NullPointerException.
     */
    @Override
    public void B() {
        super.B();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        } else {
            bk4.b("webView");
            throw null;
        }
    }

    /**
     * Resumes the WebView along with the fragment. It has the same requirement that the view is
     * already inflated.
     */
    @Override
    public void C() {
        super.C();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        } else {
            bk4.b("webView");
            throw null;
        }
    }

    /**
     * Every progress update goes through this getter, so it must not be reached before the view
     * exists.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            bk4.b("progressBar");
            throw null;
        }
        return progressBar;
    }

    public ProgressBar progressBar;
    /**
     * Stays true while a download dialog is open. It is cleared only by the dialog's dismiss
     * listener.
     */
    public boolean dialogShowing;
    public WebView webView;

    /**
     * Caches the WebView and ProgressBar. Every other method reads these fields, so this must run
     * first.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            bk4.a("inflater");
            throw null;
        }
        View view = inflater.inflate(com.evlelix.videodownloader.R.layout.fragment_browser, container, false);
        View child = view.findViewById(com.evlelix.videodownloader.R.id.webView);
        bk4.a(child, "view.findViewById(R.id.webView)");
        this.webView = (WebView)child;

        child = view.findViewById(com.evlelix.videodownloader.R.id.progressBar);
        bk4.a(child, "view.findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar)child;

        return (View)view;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        this.c(true);
    }

    public final void showDownloadDialog(String url) {
        if (url == null) {
            bk4.a("url");
            throw null;
        }
        // onLoadResource can fire many times for one page. Without this flag, each matching
        // resource would stack another dialog.
        if (!this.dialogShowing) {
            this.dialogShowing = true;
            k0.a builder = new k0.a(this.G());
            CharSequence message = (CharSequence)this.a(com.evlelix.videodownloader.R.string.dialog_video_found_message);
            builder.a.h = message;
            // Action 0 downloads and action 1 watches. The listener switches on this code.
            android.content.DialogInterface.OnClickListener downloadListener = new DownloadClickListener(0, this, url);
            builder.b((CharSequence)this.a(com.evlelix.videodownloader.R.string.all_download), downloadListener);
            CharSequence cancelText = (CharSequence)this.a(com.evlelix.videodownloader.R.string.all_cancel);
            android.content.DialogInterface.OnClickListener cancelListener = DismissClickListener.INSTANCE;
            AlertController.b params = builder.a;
            params.o = cancelText;
            params.q = cancelListener;
            android.content.DialogInterface.OnClickListener watchListener = new DownloadClickListener(1, this, url);
            builder.a((CharSequence)this.a(com.evlelix.videodownloader.R.string.all_watch), watchListener);
            DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener)(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface it) {
                    BrowserFragment.this.dialogShowing = false;
                }
            });
            builder.a.t = dismissListener;

            Dialog dialog = builder.a();
            bk4.a(dialog, "builder.create()");
            // The dialog cannot be cancelled by back or an outside tap. The user must press a
            // button, and each button dismisses the dialog, which resets dialogShowing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        if (menu == null) {
            bk4.a("menu");
            throw null;
        }
        if (inflater == null) {
            bk4.a("inflater");
            throw null;
        }
        inflater.inflate(com.evlelix.videodownloader.R.menu.menu_browser, menu);
    }

    @Override
    public boolean a(MenuItem item) {
        if (item == null) {
            bk4.a("item");
            throw null;
        }
        WebView webView;
        switch(item.getItemId()) {
            case com.evlelix.videodownloader.R.id.action_home_page:
                webView = this.webView;
                if (webView != null) {
                    webView.loadUrl("https://m.facebook.com");
                } else {
                    bk4.b("webView");
                    throw null;
                }
                return true;
            // Logout clears the cache, history and every cookie, then reloads the home page, so no
            // session remains.
            case com.evlelix.videodownloader.R.id.action_logout:
                webView = this.webView;
                if (webView != null) {
                    webView.clearCache(true);
                } else {
                    bk4.b("webView");
                    throw null;
                }

                webView = this.webView;
                if (webView != null) {
                    webView.clearHistory();
                } else {
                    bk4.b("webView");
                    throw null;
                }

                CookieManager cookieManager;
                CookieSyncManager cookieSyncMngr;
                // From API 22 the removal is finished with flush(). Older releases need
                // CookieSyncManager to start, remove, stop and sync before the change persists.
                if (Build.VERSION.SDK_INT >= 22) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    cookieSyncMngr = CookieSyncManager.createInstance(this.h());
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
                    bk4.b("webView");
                    throw null;
                }

                return true;
            case com.evlelix.videodownloader.R.id.action_refresh:
                webView = this.webView;
                if (webView != null) {
                    webView.reload();
                } else {
                    bk4.b("webView");
                    throw null;
                }

                return true;
            case com.evlelix.videodownloader.R.id.action_how_to_use:
                HowToUseActivity.Companion howToUse = HowToUseActivity.Companion;
                Context context = this.H();
                bk4.a(context, "requireContext()");
                this.a(HowToUseActivity.Companion.createIntent$default(howToUse, context, false, 2));
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs after the view exists. It wires both clients and the settings, then loads the home
     * page.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        F = true;
        BrowserFragment.BrowserWebViewClient webViewClient = new BrowserFragment.BrowserWebViewClient();

        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebChromeClient((WebChromeClient)(new BrowserFragment.BrowserChromeClient()));
        } else {
            bk4.b("webView");
            throw null;
        }

        webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient((WebViewClient)webViewClient);
        } else {
            bk4.b("webView");
            throw null;
        }

        webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            bk4.a(settings, "settings");

            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON);

            // This fixed user agent replaces the WebView default for every page this view
            // requests.
            settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

            CookieManager manager;
            try {
                CookieSyncManager.createInstance(h());
                manager = CookieManager.getInstance();
                manager.setAcceptCookie(true);
                CookieSyncManager.getInstance().startSync();
                webView = this.webView;
                if (webView != null) {
                    // Third-party cookies are enabled per WebView, so the current instance is
                    // passed in.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                } else {
                    bk4.b("webView");
                    throw null;
                }
            } catch (Exception e) {
                // cookie setup is best effort; the page still loads without it
            }

            webView = this.webView;
            if (webView != null) {
                webView.loadUrl("https://m.facebook.com");
            } else {
                bk4.b("webView");
                throw null;
            }

        } else {
            bk4.b("webView");
            throw null;
        }
    }

    /**
     * Watches both loaded resources and navigations for video addresses.
     */
    public final class BrowserWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            if (view == null) {
                bk4.a("view");
                throw null;
            }
            if (url == null) {
                bk4.a("url");
                throw null;
            }
            String pageUrl = view.getUrl();
            bk4.a(pageUrl, "view.url");
            String lowerUrl = pageUrl.toLowerCase();
            bk4.a(lowerUrl, "(this as java.lang.String).toLowerCase()");
            // The page URL is lowercased but the resource URL is checked as is. The dialog appears
            // only for resources requested while the page is on the site.
            if (el4.a(lowerUrl, "facebook.com", false, 2) && el4.a(url, ".mp4", false, 2)) {
                try {
                    // Decoding can throw on malformed escapes. That error is swallowed and no
                    // dialog appears.
                    String newUrl = URLDecoder.decode(url, "UTF-8");
                    bk4.a(newUrl, "newUrl");
                    if (el4.a(newUrl, ".mp4", false, 2)) {
                        BrowserFragment.this.showDownloadDialog(newUrl);
                    }
                } catch (Throwable ignore) {

                }
            }

        }

        /**
         * This always returns true, so the WebView never navigates on its own. Only site URLs
         * without "u=http" are loaded explicitly; every other URL is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view == null) {
                bk4.a("view");
                throw null;
            }
            if (url == null) {
                bk4.a("url");
                throw null;
            }
            boolean isVideo = el4.a(url, "facebook.com", false, 2) && el4.a(url, ".mp4", false, 2);
            if (isVideo) {
                try {
                    String newUrl = URLDecoder.decode(url, "UTF-8");
                    bk4.a(newUrl, "newUrl");
                    // The dialog is offered only when the decoded URL has both "src=" and
                    // "&source". Otherwise the tap does nothing.
                    if (el4.a(newUrl, "src=", false, 2) && el4.a(newUrl, "&source", false, 2)) {
                        // take the direct video address that follows "src="
                        String startUrlTmp = newUrl.substring(el4.a(newUrl, "src=", 0, false, 6));
                        bk4.a(startUrlTmp, "(this as java.lang.String).substring(startIndex)");
                        String startUrl = startUrlTmp.substring(el4.a(startUrlTmp, "http", 0, false, 6));
                        bk4.a(startUrl, "(this as java.lang.String).substring(startIndex)");
                        BrowserFragment.this.showDownloadDialog(startUrl);
                    }
                } catch (Throwable ignore) {
                    // If decoding or slicing fails, the URL is treated like a normal link instead.
                    if (el4.a(url, "facebook.com", false, 2) && !el4.a(url, "u=http", false, 2)) {
                        view.loadUrl(url);
                    }
                }

                return true;
            } else {
                if (el4.a(url, "facebook.com", false, 2) && !el4.a(url, "u=http", false, 2)) {
                    view.loadUrl(url);
                }

                return true;
            }
        }

    }

    /**
     * The bar becomes visible (0) while progress is below 100 and is hidden as GONE (8) at 100.
     */
    public final class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100 && BrowserFragment.this.getProgressBar().getVisibility() == 8) {
                BrowserFragment.this.getProgressBar().setVisibility(0);
            }

            BrowserFragment.this.getProgressBar().setProgress(newProgress);
            if (newProgress == 100) {
                BrowserFragment.this.getProgressBar().setVisibility(8);
            }

        }

    }
}
