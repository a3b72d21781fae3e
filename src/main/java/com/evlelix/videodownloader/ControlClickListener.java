/*
 * Handles the WatchActivity control buttons: the action id picks share (0), delete (1), back (2)
 * or the orientation toggle (3), and target is cast to WatchActivity on each click. Share and
 * delete read the video path through WatchActivity.requirePath, so they depend on onCreate having
 * set it. Delete releases the player and pauses its view before removing the file, then reports
 * RESULT_OK and closes the screen.
 */
package com.evlelix.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.MediaScanCallback;
import unnamed.NullChecks;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Set once by WatchActivity: 0 for ivShare, 1 for ivDelete, 2 for ivBack and 3 for
     * ivFullScreen.
     */
    public final int action;
    public final Object target;

    public ControlClickListener(int id, Object target) {
        this.action = id;
        this.target = target;
    }

    public void onClick(final View it) {
        switch (this.action) {
            case 0: {
                WatchActivity watchActivity = (WatchActivity) this.target;
                String path = WatchActivity.requirePath(watchActivity);
                if (path == null) {
                    NullChecks.throwParameterIsNullException("path");
                    throw null;
                }
                try {
                    File file = new File(path);
                    // The content URI comes from FileProvider under a fixed authority that has to
                    // match a provider the app declares; otherwise getUriForFile throws and the
                    // error toast below is shown.
                    Uri uri = FileProvider.getUriForFile(watchActivity, "com.example.videodownloader.provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Grants the receiving app read access to the content URI; without it the
                    // target could not open the stream.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    watchActivity.startActivity(Intent.createChooser(intent, "Share to"));
                } catch (Throwable unused) {
                    Toast.makeText(watchActivity, watchActivity.getString(R.string.all_error), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 1: {
                WatchActivity watchActivity = (WatchActivity) this.target;
                // Playback is released and the view paused before the file is deleted.
                if (watchActivity.player != null) {
                    watchActivity.player.release();
                }
                WatchActivity playerHost = (WatchActivity) this.target;
                if (playerHost.player != null && playerHost.player.playerView != null) {
                    ((WatchActivity) this.target).player.playerView.onPause();
                }
                WatchActivity resultTarget = (WatchActivity) this.target;
                String filePath = WatchActivity.requirePath((WatchActivity) this.target);
                if (filePath == null) {
                    NullChecks.throwParameterIsNullException("path");
                    throw null;
                }
                File file = new File(filePath);
                // A missing file is skipped, and delete's boolean result is not used, so the flow
                // continues to the scan and finish either way.
                if (file.exists()) {
                    file.delete();
                }

                // Scans the path after deletion so the media store can update its entry;
                // completion goes to MediaScanCallback.INSTANCE.
                MediaScannerConnection.scanFile((WatchActivity) this.target, new String[]{WatchActivity.requirePath((WatchActivity) this.target)}, null, MediaScanCallback.INSTANCE);
                // RESULT_OK with an empty intent tells the launching activity that the delete
                // action ran.
                resultTarget.setResult(Activity.RESULT_OK, new Intent());
                resultTarget.finish();
                return;
            }

            case 2:
                ((WatchActivity) this.target).finish();
                return;

            case 3:
                WatchActivity activity = (WatchActivity) this.target;
                // 1 and 0 are the portrait and landscape orientation constants. Portrait switches
                // to landscape with the exit-fullscreen icon, and any other value returns to
                // portrait with the enter icon.
                if (activity.screenOrientation == 1) {
                    ((WatchActivity) this.target).setRequestedOrientation(0);
                    if (((WatchActivity) this.target).ivFullScreen == null) {
                        NullChecks.throwUninitializedProperty("ivFullScreen");
                        throw null;
                    }
                    ((WatchActivity) this.target).ivFullScreen.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
                } else {
                    ((WatchActivity) this.target).setRequestedOrientation(1);
                    if (((WatchActivity) this.target).ivFullScreen == null) {
                        NullChecks.throwUninitializedProperty("ivFullScreen");
                        throw null;
                    }
                    ((WatchActivity) this.target).ivFullScreen.setImageResource(R.drawable.ic_fullscreen_black_24dp);
                }
                ((WatchActivity) this.target).screenOrientation = ((WatchActivity) this.target).getRequestedOrientation();
                // screenOrientation was just re-read from the requested orientation and is handed
                // to saveOrientation, so updateFullScreenIcon and onSaveInstanceState see the
                // value now applied to the screen.
                WatchActivity orientationOwner = (WatchActivity) this.target;
                orientationOwner.saveOrientation(orientationOwner.screenOrientation);
                return;

            default:
                // Any other id throws NullPointerException.
                throw null;
        }
    }
}
