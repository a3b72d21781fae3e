/*
 * Tests the browser page of the main screen and the storage permission flow through Robolectric.
 * launch() optionally grants storage, starts MainActivity and takes pager page 0 as the
 * BrowserFragment. found() passes a URL to the page's WebViewClient as a loaded resource, which is
 * how a video is detected. dialog() and click() drive the latest AlertDialog and drain the main
 * looper, and answer() replies to the last permission request. Asserts read the shadows of the
 * WebView, the activity, DownloadManager and Toast.
 */
package unnamed;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.evlelix.videodownloader.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    /**
     * HOME is the site the browser opens and returns to. CLIP is a video URL with a query string;
     * it serves both as a detected resource and as the expected download and watch URL.
     */
    static final String HOME = "https://m.facebook.com", CLIP = "https://cdn.net/v.mp4?a=1&source=m";
    /**
     * Both permissions are requested together in this order; answer() checks that the request
     * matches.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    MainActivity activity;
    BrowserFragment browser;

    /**
     * Intents started during launch are cleared, so later checks see only what the test itself
     * starts.
     */
    void launch(boolean access) {
        if (access) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity = MainActivityTest.launch();
        shadowOf(activity).clearNextStartedActivities();
        browser = (BrowserFragment) page(0);
    }

    /**
     * Pager pages are found by the tag FragmentPagerAdapter gives them: android:switcher:<pager
     * id>:<position>.
     */
    Fragment page(int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    void found(String url) {
        shadowOf(browser.webView).getWebViewClient().onLoadResource(browser.webView, url);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click runs work the button posted to the main looper, such as starting an
     * activity or showing another dialog.
     */
    static void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the same result for both permissions: 0 is PERMISSION_GRANTED and -1 is
     * PERMISSION_DENIED.
     */
    void answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[] {result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void browserLoadsTheSiteFollowsProgressDropsOtherLinksAndActsOnItsMenu() {
        launch(false);
        WebView web = browser.webView;
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Progress 100 hides the bar. Any lower value shows the bar with that value, for example
        // 40.
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        assertEquals(40, browser.progressBar.getProgress());

        // The client takes over both links. A link within the site is loaded into the same
        // WebView, while a link to another host is dropped, so the last loaded URL stays
        // HOME/groups.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, HOME + "/groups"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
        assertEquals(HOME + "/groups", shadowOf(web).getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(R.id.action_home_page);
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // With a login cookie set on a page of the site, logout clears the cache, history and
        // cookies and goes back to HOME.
        CookieManager.getInstance().setCookie(HOME, "c_user=1");
        web.loadUrl(HOME + "/groups");
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertTrue(shadowOf(web).wasClearCacheCalled() && shadowOf(web).wasClearHistoryCalled());
        assertNull(CookieManager.getInstance().getCookie(HOME));
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(R.id.action_how_to_use);
        assertTrue(MainActivityTest.started(activity, HowToUseActivity.class).getBooleanExtra("extra_is_browser", false));
    }

    @Test
    public void aVideoOpensOneDialogAtATimeAndEachButtonClosesIt() {
        launch(false);
        found("https://cdn.net/a%zz.mp4");
        assertNull(ShadowDialog.getLatestDialog());
        int[] buttons = {BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE};
        for (int i = 0; i < 3; i++) {
            found(CLIP);
            found(CLIP);
            assertEquals(i + 1, ShadowDialog.getShownDialogs().size());
            AlertDialog shown = dialog();
            click(buttons[i]);
            assertFalse(shown.isShowing());
        }
        shadowOf(browser.webView).getWebViewClient().shouldOverrideUrlLoading(browser.webView,
                HOME + "/video_redirect/?src=https%3A%2F%2Fcdn.net%2Fv.mp4%3Fa%3D1&source=m");
        click(BUTTON_NEGATIVE);
        assertEquals("https://cdn.net/v.mp4?a=1", MainActivityTest.started(activity, WatchActivity.class).getStringExtra("extra_path"));
    }

    @Test
    public void downloadWithStorageAccessEnqueuesATimestampedFileAndToasts() {
        launch(true);
        found(CLIP);
        click(BUTTON_POSITIVE);
        long id = activity.getDownloadIds().iterator().next();
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(id);
        assertEquals(CLIP, shadowOf(request).getUri().toString());
        String file = shadowOf(request).getDestination().getPath();
        String folder = Environment.getExternalStorageDirectory() + "/FBVideoDownloaderFree/";
        assertTrue(file, file.startsWith(folder) && file.substring(folder.length()).matches("\\d{17}\\.mp4"));
        assertEquals(text(R.string.browser_downloading_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchOpensThePlayerOfTheSavedOrientation() {
        launch(false);
        found(CLIP);
        click(BUTTON_NEGATIVE);
        Intent watch = MainActivityTest.started(activity, WatchActivity.class);
        assertEquals(CLIP, watch.getStringExtra("extra_path"));
        assertFalse(watch.getBooleanExtra("extra_is_offline", true));
        activity.saveOrientation(2);
        found(CLIP);
        click(BUTTON_NEGATIVE);
        assertEquals(CLIP, MainActivityTest.started(activity, WatchLandscapeActivity.class).getStringExtra("extra_path"));
    }

    // The activity takes one answer at a time: each test gives one.
    @Test
    public void firstTimeTheSystemIsAskedAndAGrantRefreshesTheList() {
        // AsyncTask work runs inline, so the refreshed list is ready once answer() idles the
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launch(false);
        // A grant reloads the downloaded page (position 2), which shows its empty view because
        // there are no files.
        answer(0);
        assertEquals(View.VISIBLE, page(2).getView().findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void withBothRationalesADialogAsksAgain() {
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        launch(false);
        TextView message = dialog().findViewById(android.R.id.message);
        assertEquals(text(R.string.dialog_need_storage_permission_message), message.getText().toString());
        click(BUTTON_POSITIVE);
        answer(-1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void askedBeforeARefusalToastsAndADialogOpensTheAppSettingsWithAHint() {
        launch(false);
        answer(-1);
        assertEquals(text(R.string.unable_to_get_permission), ShadowToast.getTextOfLatestToast());
        found(CLIP);
        click(BUTTON_POSITIVE);
        click(BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals(text(R.string.all_go_to_permission_to_grant_storage), ShadowToast.getTextOfLatestToast());
    }
}
