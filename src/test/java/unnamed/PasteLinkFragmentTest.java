/*
 * Drives MainActivity's paste-link fragment under Robolectric against a loopback HTTP server.
 * Paste copies the trimmed clipboard text into the URL field. Download checks the text's scheme
 * and site segment, fetches the page in an AsyncTask and extracts a video address. It then
 * enqueues that address with DownloadManager and tries to show the interstitial. AsyncTask work is
 * captured in a list instead of run, so each test decides when the fetch happens and can check
 * state before and after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.evlelix.videodownloader.MainActivity;
import com.evlelix.videodownloader.MainActivityTest;
import com.evlelix.videodownloader.R;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasteLinkFragmentTest {
    /**
     * Holds AsyncTask work handed to the overridden executor until runBackground runs it.
     */
    private final List<Runnable> background = new ArrayList<>();
    private HttpServer server;
    /**
     * The server's handler thread increments this while the test thread reads it, hence volatile.
     */
    private volatile int hits;
    private MainActivity activity;
    private Fragment fragment;
    private EditText field;
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() throws Exception {
        // Pages on loopback: ".../video" holds a video address, any other holds none.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits++;
            byte[] page = (exchange.getRequestURI().getPath().endsWith("/video")
                    ? "<video src=\"http://127.0.0.1/v.mp4\">" : "<p>no video</p>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity = MainActivityTest.launch();
        // Standard FragmentPagerAdapter tag of the pager page at position 1.
        fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        field = fragment.requireView().findViewById(R.id.etUrl);
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // From here on, AsyncTask work is queued in background instead of being executed.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The server was bound to port 0, so the real port is read back here; the site segment is
     * carried in the path, which is what the site check looks at.
     */
    private String page(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m.facebook.com/" + name;
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
        // Idling the main looper runs the click's posted work, so toasts and dialogs are up to
        // date before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void download(String text) {
        field.setText(text);
        click(R.id.btnDownload);
    }

    private void runBackground() {
        // Runs the queued tasks on the test thread, then idles the main looper so their results
        // are delivered to the UI.
        background.forEach(Runnable::run);
        background.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pasteFillsTheTrimmedFirstItemAndAnEmptyClipboardLeavesTheField() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "  " + page("video") + "\n"));
        click(R.id.btnPaste);
        assertEquals(page("video"), field.getText().toString());
        // The cursor must sit after the pasted text.
        assertEquals(page("video").length(), field.getSelectionStart());

        // An empty clipboard must leave the earlier text in place.
        clipboard.clearPrimaryClip();
        click(R.id.btnPaste);
        assertEquals(page("video"), field.getText().toString());
    }

    @Test
    public void textWithoutSchemeOrSiteToastsIncorrectAndFetchesNothing() {
        // A non-http scheme and a changed site segment are both rejected before any fetch, so hits
        // stays 0 even after runBackground.
        download("ftp://127.0.0.1/m.facebook.com/video");
        download(page("video").replace("facebook.com/", "example.com/"));
        runBackground();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.all_url_incorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(0, hits);
    }

    @Test
    public void foundVideoIsEnqueuedAndTriesTheInterstitial() {
        // Surrounding spaces are trimmed before the check.
        download(" " + page("video") + " ");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The interstitial is tried only after the video is enqueued, so not while the fetch is
        // still pending.
        assertFalse(activity.isInterstitialShown());
        runBackground();
        assertFalse(progress.isShowing());
        assertEquals(1, downloads.getRequestCount());
        long id = activity.getDownloadIds().iterator().next();
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(downloads.getRequest(id)).getUri().toString());
        assertTrue(activity.isInterstitialShown());
    }

    @Test
    public void pageWithoutVideoToastsNoConnection() {
        // A page that loads but holds no video still shows the no-connection message, and nothing
        // is enqueued.
        download(page("none"));
        runBackground();
        assertEquals(1, hits);
        assertEquals(activity.getString(R.string.all_no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void destroyDismissesTheDialogAndCancelsTheFetch() {
        download(page("video"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Removing the fragment before the queued fetch runs must dismiss the progress dialog and
        // cancel the task, so running the queue afterwards makes no request.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(progress.isShowing());
        runBackground();
        assertEquals(0, hits);
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void extractorUndoesEscapedSlashesAndEntitiesOrGivesEmpty() {
        // The first of the two candidates wins after escaped slashes become / and &amp; becomes &.
        assertEquals("https://127.0.0.1/a.mp4?x=1&y=2", VideoUrlExtractor.INSTANCE.extract(
                "{\"src\":\"https:\\/\\/127.0.0.1\\/a.mp4?x=1&amp;y=2\"} \"http://127.0.0.1/b.mp4\""));
        // A page with no video address yields an empty string, not null.
        assertEquals("", VideoUrlExtractor.INSTANCE.extract("<img src=\"http://127.0.0.1/a.jpg\">"));
    }
}
