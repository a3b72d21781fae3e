/*
 * Handles the button clicks of WatchLandscapeActivity, with one instance per button and the action
 * code picking the branch. The full-screen branch swaps between portrait and landscape, updates
 * the icon, and persists the result through the activity. The delete branch releases the player,
 * removes the file, asks the media scanner to rescan the path, and finishes the activity with
 * RESULT_OK. The share branch opens a chooser with a FileProvider URI for the file, and the back
 * branch simply finishes.
 */
package com.evlelix.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import unnamed.MediaScanCallback;
import unnamed.NullChecks;
import unnamed.VideoPlayer;

// Actions: 0 = share, 1 = delete, 2 = back, 3 = toggle full screen.
public final class WatchLandscapeClickListener implements View.OnClickListener {
    /**
     * Typed as Object but cast to WatchLandscapeActivity in every branch, so any other target
     * fails with a ClassCastException on click.
     */
    public final Object target;
    public final int action;

    public WatchLandscapeClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes outside 0 to 3 fall through to the throw.
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action != 2) {
                    if (this.action != 3) {
                        throw null;
                    }
                    // Portrait (1) switches to landscape (0) and shows the exit icon, and any
                    // other value switches to portrait.
                    if (((WatchLandscapeActivity) this.target).screenOrientation == 1) {
                        ((WatchLandscapeActivity) this.target).setRequestedOrientation(0);
                        ImageView imageView = ((WatchLandscapeActivity) this.target).ivFullScreen;
                        if (imageView == null) {
                            NullChecks.throwUninitializedProperty("ivFullScreen");
                            throw null;
                        }
                        imageView.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
                    } else {
                        ((WatchLandscapeActivity) this.target).setRequestedOrientation(1);
                        ImageView imageView2 = ((WatchLandscapeActivity) this.target).ivFullScreen;
                        if (imageView2 == null) {
                            NullChecks.throwUninitializedProperty("ivFullScreen");
                            throw null;
                        }
                        imageView2.setImageResource(R.drawable.ic_fullscreen_black_24dp);
                    }
                    ((WatchLandscapeActivity) this.target).screenOrientation = ((WatchLandscapeActivity) this.target).getRequestedOrientation();
                    WatchLandscapeActivity watchLandscapeActivity = (WatchLandscapeActivity) this.target;
                    watchLandscapeActivity.saveOrientation(watchLandscapeActivity.screenOrientation);
                    return;
                }
                ((WatchLandscapeActivity) this.target).finish();
                return;
            }
            PlayerView playerView;
            // The player is released and its view paused first, so nothing is still playing from
            // the file when it is deleted.
            VideoPlayer manager = ((WatchLandscapeActivity) this.target).playerManager;
            if (manager != null) {
                manager.release();
            }
            VideoPlayer manager2 = ((WatchLandscapeActivity) this.target).playerManager;
            if (manager2 != null && (playerView = manager2.playerView) != null) {
                playerView.onPause();
            }
            String str = WatchLandscapeActivity.getPath((WatchLandscapeActivity) this.target);
            if (str == null) {
                NullChecks.throwParameterIsNullException("path");
                throw null;
            }
            File file = new File(str);
            // The result of delete is not checked, and the scan and finish run whether or not
            // removal succeeded.
            if (file.exists()) {
                file.delete();
            }
            WatchLandscapeActivity activity = (WatchLandscapeActivity) this.target;
            // Rescanning the deleted path lets the media index drop its entry. The RESULT_OK that
            // follows tells the caller the file was deleted.
            MediaScannerConnection.scanFile(activity, new String[]{WatchLandscapeActivity.getPath(activity)}, null, MediaScanCallback.INSTANCE);
            ((WatchLandscapeActivity) this.target).setResult(Activity.RESULT_OK, new Intent());
            ((WatchLandscapeActivity) this.target).finish();
            return;
        }
        WatchLandscapeActivity activity = (WatchLandscapeActivity) this.target;
        String str = WatchLandscapeActivity.getPath(activity);
        if (str == null) {
            NullChecks.throwParameterIsNullException("path");
            throw null;
        }
        try {
            File file = new File(str);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            // getUriForFile needs this authority to match a provider that covers the file's
            // directory, and otherwise throws, which the catch turns into a toast.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, "com.example.videodownloader.provider", file));
            // Lets the receiving app read the content URI without file permissions of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Throwable e) {
            // Any failure while building or starting the share intent shows a short error toast
            // instead of crashing.
            Toast.makeText(activity, activity.getString(R.string.all_error), 0).show();
        }
    }
}
