/*
 * Tests the third pager page, the list of downloaded videos, against real files in the
 * FBVideoDownloaderFree folder of the emulated external storage. setUp grants write access, runs
 * AsyncTask work inline and creates the folder. Each test writes files with chosen modification
 * times, calls start() to launch MainActivity and take the page's view, and reads rows through
 * list(). Row actions go through menu() and rename(), which click a row's popup anchor and answer
 * the resulting menu or dialog. complete() sends the download-complete broadcast.
 */
package unnamed;

import static com.google.android.material.R.id.snackbar_action;
import static com.google.android.material.R.id.snackbar_text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evlelix.videodownloader.MainActivity;
import com.evlelix.videodownloader.MainActivityTest;
import com.evlelix.videodownloader.R;
import com.evlelix.videodownloader.SettingsActivity;
import com.evlelix.videodownloader.WatchActivity;
import com.evlelix.videodownloader.WatchLandscapeActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadedFragmentTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "FBVideoDownloaderFree");
    private MainActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        MainActivityTest.forgetFileProviderRoots();
        // Inline execution lets a list load finish within the same idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        dir.mkdirs();
    }

    /**
     * createNewFile leaves an existing file untouched. The time set here decides the row order,
     * newest first.
     */
    private File file(String name, long time) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(time);
        return file;
    }

    /**
     * Called again after files change, to relaunch and load the list afresh. Intents started by
     * the launch are cleared.
     */
    private void start() {
        activity = MainActivityTest.launch();
        page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2").requireView();
        shadowOf(activity).clearNextStartedActivities();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Without a measure and layout pass the RecyclerView creates no child views, so getChildCount
     * would be 0. Only rows that fit in the 480 by 800 area are created.
     */
    private RecyclerView list() {
        idle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private boolean emptyShown() {
        return page.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE;
    }

    /**
     * Calls the popup's listener directly with the menu item rather than clicking a view inside
     * the popup, then idles for any posted work.
     */
    private void menu(int row, int item) {
        list().getChildAt(row).findViewById(R.id.menuAnchor).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * Returns the text the dialog offered before replacing it; the test below shows this is the
     * file name without .mp4.
     */
    private String rename(int row, String name) {
        menu(row, R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.editText);
        String shown = field.getText().toString();
        field.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return shown;
    }

    /**
     * Sends the same broadcast DownloadManager sends when a download ends, carrying its id.
     */
    private void complete(long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
    }

    @Test
    public void listsVideosNewestFirstOrTheEmptyView() throws Exception {
        start();
        assertTrue(emptyShown());
        file("old.mp4", 1000);
        file("new.mp4", 3000);
        file("notes.txt", 2000);
        start();
        assertEquals(Arrays.asList("new.mp4", "old.mp4"), rows());
        assertFalse(emptyShown());
    }

    @Test
    public void tapOpensTheWatchScreenAndResultOkRefreshes() throws Exception {
        File clip = file("clip.mp4", 1000);
        start();
        list().getChildAt(0).performClick();
        IntentForResult watch = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WatchActivity.class.getName(), watch.intent.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), watch.intent.getStringExtra("extra_path"));
        assertTrue(watch.intent.getBooleanExtra("extra_is_offline", false));
        assertEquals(1, watch.requestCode & 0xffff);

        // A file added while the player is open appears once RESULT_OK comes back, because the
        // list is reloaded.
        file("new.mp4", 2000);
        shadowOf(activity).receiveResult(watch.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("new.mp4", "clip.mp4"), rows());
        // With orientation 2 saved, a tap opens the landscape player instead.
        activity.saveOrientation(2);
        list().getChildAt(1).performClick();
        assertNotNull(MainActivityTest.started(activity, WatchLandscapeActivity.class));
    }

    @Test
    public void renameRefusesAnExistingNameElseRenames() throws Exception {
        file("a.mp4", 1000);
        file("b.mp4", 2000);
        start();
        assertEquals("a", rename(1, "B"));
        assertEquals(activity.getString(R.string.all_file_name_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "a.mp4").exists());

        // The surrounding spaces are dropped and .mp4 is added back. The rows read b.mp4 then
        // c.mp4.
        rename(1, " c ");
        assertFalse(new File(dir, "a.mp4").exists());
        assertTrue(new File(dir, "c.mp4").exists());
        assertEquals(Arrays.asList("b.mp4", "c.mp4"), rows());

        // A failed rename keeps the row; a folder that cannot be listed does not crash.
        new File(dir, "c.mp4").delete();
        // The file behind row 1 is gone, so the rename fails with an error toast and the row keeps
        // its old name.
        rename(1, "d");
        assertEquals(activity.getString(R.string.all_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b.mp4", "c.mp4"), rows());
        ShadowToast.reset();
        // A plain file now stands where the folder was, so the folder cannot be listed. Renaming
        // row 0, still b.mp4 from the old list, then toasts the error.
        new File(dir, "b.mp4").delete();
        dir.delete();
        dir.createNewFile();
        rename(0, "e");
        assertEquals(activity.getString(R.string.all_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesFileAndRowThenShowsTheEmptyView() throws Exception {
        File a = file("a.mp4", 1000);
        File b = file("b.mp4", 2000);
        start();
        menu(0, R.id.action_delete);
        assertFalse(b.exists());
        assertEquals(Arrays.asList("a.mp4"), rows());
        menu(0, R.id.action_delete);
        assertFalse(a.exists());
        assertTrue(rows().isEmpty());
        assertTrue(emptyShown());
    }

    @Test
    public void shareOffersAContentUriOrToastsTheError() throws Exception {
        file("a.mp4", 1000);
        start();
        menu(0, R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.example.videodownloader.provider/external_files/FBVideoDownloaderFree/a.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu(0, R.id.action_share);
        assertEquals(activity.getString(R.string.all_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuOpensSettings() {
        start();
        activity.viewPager.setCurrentItem(2);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertNotNull(MainActivityTest.started(activity, SettingsActivity.class));
    }

    @Test
    public void recordedDownloadShowsASnackbarWithPlay() throws Exception {
        start();
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        long other = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/a.mp4")));
        activity.downloadVideo("http://127.0.0.1/v.mp4");
        long id = activity.getDownloadIds().iterator().next();
        for (long each : new long[] {other, id}) {
            shadowOf(shadowOf(manager).getRequest(each)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        }
        String local = shadowOf(shadowOf(manager).getRequest(id)).getDestination().toString();
        File video = new File(Uri.parse(local).getPath());
        video.createNewFile();

        // Paused and resumed twice: the receiver is registered again on each return.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        // After two rounds the page must still get the broadcast, and one completion must give one
        // snackbar.
        for (int i = 0; i < 2; i++) {
            fragment.onPause();
            fragment.onResume();
        }
        // A completed id that the activity did not start shows no snackbar.
        complete(other);
        assertNull(activity.findViewById(snackbar_text));

        // The recorded id shows "<name> downloaded." and reloads the list with the new file. The
        // snackbar action opens the player on that file's path.
        complete(id);
        TextView text = activity.findViewById(snackbar_text);
        assertEquals(video.getName() + " downloaded.", text.getText().toString());
        assertEquals(Arrays.asList(video.getName()), rows());
        activity.findViewById(snackbar_action).performClick();
        assertEquals(video.getPath(), MainActivityTest.started(activity, WatchActivity.class).getStringExtra("extra_path"));
    }
}
