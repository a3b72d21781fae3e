/*
 * Drives the video player screens under Robolectric. Each test copies a bundled WAV resource onto
 * the emulated external storage, opens WatchActivity or WatchLandscapeActivity through the
 * activity's own intent factory, and checks the player, the overlay buttons and what share,
 * delete, mute, full screen and state restore do. The static helpers are package-visible and
 * shared with other tests. open() runs the full lifecycle with or without a restore bundle,
 * playToEnd() advances playback until it ends, and icon() reads back which drawable resource a
 * button shows.
 */
package com.evlelix.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import unnamed.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {

    /**
     * Copies the test resource to the root of external storage and returns the copy. Files.copy is
     * called without REPLACE_EXISTING, so a second call in the same test would throw because
     * tone.wav already exists.
     */
    static File video() throws Exception {
        MainActivityTest.forgetFileProviderRoots();
        File file = new File(Environment.getExternalStorageDirectory(), "tone.wav");
        Files.copy(WatchActivityTest.class.getResourceAsStream("/tone.wav"), file.toPath());
        return file;
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. With a
     * bundle, the same steps also restore from it, so passing new Bundle() tests a restore that
     * finds none of its keys.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent, Bundle saved) {
        return saved == null ? Robolectric.buildActivity(type, intent).setup() : Robolectric.buildActivity(type, intent).setup(saved);
    }

    /**
     * Offline true is the downloaded-file mode. The tests below show that share and delete are
     * hidden when it is false.
     */
    static Intent watch(String path, boolean offline) {
        return WatchActivity.createIntent(RuntimeEnvironment.getApplication(), path, offline);
    }

    static Intent landscape(String path, boolean offline) {
        return WatchLandscapeActivity.createIntent(RuntimeEnvironment.getApplication(), path, offline);
    }

    /** ExoPlayer's threads run on Robolectric's clock, its loader in real time: step both until the end. */
    static void playToEnd(Player player) throws Exception {
        // Runs at most 1000 rounds of 1 ms real sleep plus 10 ms of looper time, which is about 10
        // s of simulated time. The loop stops as soon as STATE_ENDED is reported. If playback
        // never ends it returns quietly and leaves the caller's asserts to fail.
        for (int i = 0; i < 1000 && player.getPlaybackState() != Player.STATE_ENDED; i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Compares icons by the resource id the shadow records for the view's current drawable, not by
     * pixels.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds only up to create() first, so the state before onStart and onResume can be seen. At
     * that point the spinner shows and no player is attached yet.
     */
    @Test
    public void playsOnResumeHidesTheSpinnerWhenReadySharesAndReleasesOnPause() throws Exception {
        File file = video();
        ActivityController<WatchActivity> controller = Robolectric.buildActivity(WatchActivity.class, watch(file.getPath(), true)).create();
        WatchActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertNull(activity.player.playerView.getPlayer());
        // The player is attached during start and resume. Its current item must point at the local
        // file path, and it must be set to play once ready.
        Player player = controller.start().resume().get().player.playerView.getPlayer();
        assertEquals(file.getPath(), player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(player.getPlayWhenReady());
        playToEnd(player);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Showing and then hiding the controller must leave the volume button hidden along with
        // it.
        activity.player.playerView.showController();
        activity.player.playerView.hideController();
        assertEquals(View.GONE, activity.ivVolume.getVisibility());

        // Share goes through a chooser that wraps ACTION_SEND. The stream is a content URI for the
        // file under the provider's external_files root, and the read grant lets the receiving app
        // open it.
        activity.ivShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.example.videodownloader.provider/external_files/tone.wav",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Pausing detaches the player from the view and releases it, which returns it to
        // STATE_IDLE.
        controller.pause();
        assertNull(activity.player.playerView.getPlayer());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    /**
     * Delete is shown in the offline landscape screen. A click must release the player, remove the
     * file, hand its path to the media scanner, and finish with RESULT_OK, which the downloaded
     * list treats as a signal to reload.
     */
    @Test
    public void deleteReleasesDeletesRescansAndFinishesWithOk() throws Exception {
        File file = video();
        WatchLandscapeActivity activity = open(WatchLandscapeActivity.class, landscape(file.getPath(), true), null).get();
        activity.ivDelete.performClick();
        assertNull(activity.playerManager.playerView.getPlayer());
        assertFalse(file.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineHidesShareAndDeleteMuteIsKeptAndBackFinishes() throws Exception {
        String path = video().getPath();
        WatchLandscapeActivity activity = open(WatchLandscapeActivity.class, landscape(path, false), null).get();
        // 0 is the platform's SCREEN_ORIENTATION_LANDSCAPE, read from the manifest entry of the
        // landscape activity.
        assertEquals(0, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        assertEquals(View.GONE, activity.ivShare.getVisibility());
        assertEquals(View.GONE, activity.ivDelete.getVisibility());
        assertEquals(R.drawable.ic_volume_up_white_24dp, icon(activity.ivVolume));

        // Muting sets the volume to 0 and swaps the icon. A WatchActivity opened afterwards also
        // starts muted with the muted icon, so the setting outlives the activity that changed it.
        activity.ivVolume.performClick();
        assertEquals(0f, activity.playerManager.playerView.getPlayer().getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off_white_24dp, icon(activity.ivVolume));
        WatchActivity next = open(WatchActivity.class, watch(path, true), null).get();
        assertEquals(0f, next.player.playerView.getPlayer().getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off_white_24dp, icon(next.ivVolume));

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Plays to the end, then pauses and saves state. The player must hold a positive resume
     * position, and the bundle must carry resume_window 0.
     */
    @Test
    public void stateSurvivesRestoreAndFullScreenIsKept() throws Exception {
        Intent intent = watch(video().getPath(), true);
        ActivityController<WatchActivity> first = open(WatchActivity.class, intent, null);
        playToEnd(first.get().player.playerView.getPlayer());
        Bundle saved = new Bundle();
        first.pause().saveInstanceState(saved);
        long position = first.get().player.resumePosition;
        assertTrue(position > 0);
        assertEquals(0, saved.getInt("resume_window", -1));

        // A restore from a bundle with none of the keys falls back to orientation 0 (landscape)
        // with the exit icon, and resumes from position 0.
        WatchActivity missing = open(WatchActivity.class, intent, new Bundle()).get();
        assertEquals(0, missing.screenOrientation);
        assertEquals(R.drawable.ic_fullscreen_exit_black_24dp, icon(missing.ivFullScreen));
        assertEquals(0, missing.player.resumePosition);

        // A fresh start in portrait shows the enter icon. Clicking it requests landscape (0),
        // swaps to the exit icon, and stores 0 as the orientation that a newly launched main
        // screen's BrowserFragment reports.
        WatchActivity activity = open(WatchActivity.class, intent, null).get();
        assertEquals(R.drawable.ic_fullscreen_black_24dp, icon(activity.ivFullScreen));
        activity.ivFullScreen.performClick();
        assertEquals(0, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_exit_black_24dp, icon(activity.ivFullScreen));
        assertEquals(0, ((BrowserFragment) MainActivityTest.launch().getSupportFragmentManager().getFragments().get(0)).getSavedOrientation());

        // The bundle was saved in portrait (1) before the full-screen click. Restoring from it
        // gives 1, the enter icon and the same position, so the bundle wins over the orientation
        // stored at the click.
        WatchActivity restored = open(WatchActivity.class, intent, saved).get();
        assertEquals(1, restored.screenOrientation);
        assertEquals(R.drawable.ic_fullscreen_black_24dp, icon(restored.ivFullScreen));
        assertEquals(position, restored.player.resumePosition);
    }
}
