/*
 * Plays one video file full screen and lets the user mute it, switch between portrait and
 * landscape, go back and, for offline files, share or delete it. Callers build the launch intent
 * through Companion.createIntent, which carries the path and offline flag as extras. onCreate
 * binds the views, wires the buttons to WatchLandscapeClickListener and builds a VideoPlayer whose
 * view is placed in the player layout. Playback starts in onResume and is released in onPause. The
 * player reports back through onControlsVisibilityChanged and setProgressVisible, while
 * orientation and resume position are kept across recreation through the saved-state bundle.
 */
package com.evlelix.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BaseActivity;
import unnamed.BooleanHolder;
import unnamed.NullChecks;
import unnamed.VideoPlayer;

/**
 * Full-screen player for the file at "extra_path". Share and delete appear only when
 * "extra_is_offline" is true; VideoPlayer calls back into this activity through
 * onControlsVisibilityChanged and setProgressVisible.
 */
public final class WatchLandscapeActivity extends BaseActivity implements VideoPlayer.Listener {
    /**
     * Single shared Companion instance, and createIntent below just forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    /** Static form of Companion.createIntent for Kotlin callers. */
    public static Intent createIntent(Context context, String path, boolean isOffline) {
        return Companion.createIntent(context, path, isOffline);
    }

    public ImageView ivDelete;
    public ImageView ivFullScreen;
    public ImageView ivPlay;
    public ImageView ivShare;
    public ImageView ivVolume;
    public FrameLayout playerLayout;
    public VideoPlayer playerManager;
    public ProgressBar progressBar;
    /**
     * Filled from the "extra_path" extra in onCreate; it stays null until then, and getPath ends
     * in a throw if it is read too early.
     */
    public String path;
    /**
     * Holds an Android requested-orientation value: 1 is portrait and 0 is landscape. The default
     * of 1 is replaced in onCreate by the base class's saved value.
     */
    public int screenOrientation = 1;

    /**
     * Static accessor used by WatchLandscapeClickListener. A null path always ends in a throw, so
     * any value it returns is non-null.
     */
    public static final String getPath(WatchLandscapeActivity activity) {
        String str = activity.path;
        if (str == null) {
            NullChecks.throwUninitializedProperty("path");
            throw null;
        }
        return str;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Bit 4 of mask set means isOffline falls back to true.
        public static Intent createIntentWithDefaults(Companion companion, Context context, String path, boolean isOffline, int mask) {
            return companion.createIntent(context, path, (mask & 4) != 0 ? true : isOffline);
        }

        /**
         * Builds an explicit intent for this activity with the two extras that onCreate reads. A
         * null context or path ends in a throw before any intent is built.
         */
        public final Intent createIntent(Context context, String path, boolean isOffline) {
            if (context == null) {
                NullChecks.throwParameterIsNullException("context");
                throw null;
            }
            if (path == null) {
                NullChecks.throwParameterIsNullException("path");
                throw null;
            }
            Intent intent = new Intent(context, WatchLandscapeActivity.class);
            intent.putExtra("extra_path", path);
            intent.putExtra("extra_is_offline", isOffline);
            return intent;
        }
    }

    /**
     * Muted true shows the volume-off icon and false shows volume-up. An unbound ivVolume ends in
     * a throw, so this must run after onCreate binds the views.
     */
    public final void updateVolumeIcon(boolean muted) {
        ImageView imageView = this.ivVolume;
        if (imageView != null) {
            imageView.setImageResource(muted ? R.drawable.ic_volume_off_white_24dp : R.drawable.ic_volume_up_white_24dp);
        } else {
            NullChecks.throwUninitializedProperty("ivVolume");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);
        // Restored before the views are bound so that the updateFullScreenIcon call at the end of
        // onCreate shows the icon for the saved orientation.
        this.screenOrientation = getSavedOrientation();
        // Each lookup is checked for null and cast, so the layout must contain all seven of these
        // IDs or creation fails.
        View findViewById = findViewById(R.id.playerLayout);
        NullChecks.checkNotNull(findViewById, "findViewById(R.id.playerLayout)");
        this.playerLayout = (FrameLayout) findViewById;
        View findViewById2 = findViewById(R.id.ivPlay);
        NullChecks.checkNotNull(findViewById2, "findViewById(R.id.ivPlay)");
        this.ivPlay = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.progressBar);
        NullChecks.checkNotNull(findViewById3, "findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar) findViewById3;
        View findViewById4 = findViewById(R.id.ivShare);
        NullChecks.checkNotNull(findViewById4, "findViewById(R.id.ivShare)");
        this.ivShare = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.ivDelete);
        NullChecks.checkNotNull(findViewById5, "findViewById(R.id.ivDelete)");
        this.ivDelete = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.ivFullScreen);
        NullChecks.checkNotNull(findViewById6, "findViewById(R.id.ivFullScreen)");
        this.ivFullScreen = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.ivVolume);
        NullChecks.checkNotNull(findViewById7, "findViewById(R.id.ivVolume)");
        this.ivVolume = (ImageView) findViewById7;
        // The path extra is required. A launch without it fails this check instead of reaching the
        // player with a null path.
        String stringExtra = getIntent().getStringExtra("extra_path");
        NullChecks.checkNotNull(stringExtra, "intent.getStringExtra(EXTRA_PATH)");
        this.path = stringExtra;
        // The default of true means an intent without the flag still shows share and delete. Only
        // an explicit false hides both buttons.
        if (getIntent().getBooleanExtra("extra_is_offline", true)) {
            ImageView imageView = this.ivShare;
            if (imageView == null) {
                NullChecks.throwUninitializedProperty("ivShare");
                throw null;
            }
            // Action codes 0 to 3 select share, delete, back and full-screen in
            // WatchLandscapeClickListener.onClick.
            imageView.setOnClickListener(new WatchLandscapeClickListener(0, this));
            ImageView imageView2 = this.ivDelete;
            if (imageView2 == null) {
                NullChecks.throwUninitializedProperty("ivDelete");
                throw null;
            }
            imageView2.setOnClickListener(new WatchLandscapeClickListener(1, this));
        } else {
            ImageView imageView3 = this.ivShare;
            if (imageView3 == null) {
                NullChecks.throwUninitializedProperty("ivShare");
                throw null;
            }
            imageView3.setVisibility(View.GONE);
            ImageView imageView4 = this.ivDelete;
            if (imageView4 == null) {
                NullChecks.throwUninitializedProperty("ivDelete");
                throw null;
            }
            imageView4.setVisibility(View.GONE);
        }
        findViewById(R.id.ivBack).setOnClickListener(new WatchLandscapeClickListener(2, this));
        // A holder is used because the anonymous listener can capture only effectively final
        // locals, yet the mute state must change on every click.
        final BooleanHolder muteState = new BooleanHolder();
        muteState.value = isMuted();
        updateVolumeIcon(muteState.value);
        ImageView imageView5 = this.ivVolume;
        if (imageView5 == null) {
            NullChecks.throwUninitializedProperty("ivVolume");
            throw null;
        }
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BooleanHolder state = muteState;
                state.value = !state.value;
                WatchLandscapeActivity.this.setMuted(state.value);
                VideoPlayer manager = WatchLandscapeActivity.this.playerManager;
                if (manager != null) {
                    manager.setMuted(muteState.value);
                }
                WatchLandscapeActivity.this.updateVolumeIcon(muteState.value);
            }
        });
        ImageView imageView6 = this.ivFullScreen;
        if (imageView6 == null) {
            NullChecks.throwUninitializedProperty("ivFullScreen");
            throw null;
        }
        imageView6.setOnClickListener(new WatchLandscapeClickListener(3, this));
        // The activity acts as both context and listener for the player, and the player's view is
        // added to the layout so its video appears there.
        this.playerManager = new VideoPlayer(this, this);
        FrameLayout frameLayout = this.playerLayout;
        if (frameLayout == null) {
            NullChecks.throwUninitializedProperty("playerLayout");
            throw null;
        }
        VideoPlayer manager = this.playerManager;
        if (manager == null) {
            NullChecks.throwNpe();
            throw null;
        }
        frameLayout.addView(manager.playerView);
        ImageView imageView7 = this.ivPlay;
        if (imageView7 == null) {
            NullChecks.throwUninitializedProperty("ivPlay");
            throw null;
        }
        // The play icon is hidden and the spinner shown until the player calls
        // setProgressVisible(false).
        imageView7.setVisibility(View.GONE);
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            NullChecks.throwUninitializedProperty("progressBar");
            throw null;
        }
        progressBar.setVisibility(View.VISIBLE);
        VideoPlayer manager2 = this.playerManager;
        if (manager2 == null) {
            NullChecks.throwNpe();
            throw null;
        }
        // Only the mute state is applied here, because playback itself begins in onResume.
        manager2.setMuted(muteState.value);
        updateFullScreenIcon();
    }

    @Override
    public void onPause() {
        PlayerView playerView;
        super.onPause();
        VideoPlayer manager = this.playerManager;
        if (manager != null) {
            manager.release();
        }
        VideoPlayer manager2 = this.playerManager;
        if (manager2 != null && (playerView = manager2.playerView) != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        if (bundle == null) {
            NullChecks.throwParameterIsNullException("savedInstanceState");
            throw null;
        }
        super.onRestoreInstanceState(bundle);
        // With no stored key getInt returns 0, which updateFullScreenIcon then shows as the
        // exit-full-screen icon.
        this.screenOrientation = bundle.getInt("screen_orientation");
        int resumeWindow = bundle.getInt("resume_window", 0);
        long resumePosition = bundle.getLong("resume_position", 0L);
        VideoPlayer manager = this.playerManager;
        if (manager != null) {
            manager.resumeWindow = resumeWindow;
        }
        VideoPlayer manager2 = this.playerManager;
        if (manager2 != null) {
            manager2.resumePosition = resumePosition;
        }
        updateFullScreenIcon();
    }

    @Override
    public void onResume() {
        PlayerView playerView;
        super.onResume();
        VideoPlayer manager = this.playerManager;
        if (manager != null) {
            String str = this.path;
            if (str == null) {
                NullChecks.throwUninitializedProperty("path");
                throw null;
            }
            manager.play(str);
        }
        VideoPlayer manager2 = this.playerManager;
        if (manager2 != null && (playerView = manager2.playerView) != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            NullChecks.throwParameterIsNullException("outState");
            throw null;
        }
        super.onSaveInstanceState(bundle);
        bundle.putInt("screen_orientation", this.screenOrientation);
        VideoPlayer manager = this.playerManager;
        if (manager != null) {
            bundle.putInt("resume_window", manager.resumeWindow);
            bundle.putLong("resume_position", manager.resumePosition);
        }
    }

    /**
     * Only value 1 (portrait) shows the enter-full-screen icon, and any other value shows the exit
     * icon.
     */
    public final void updateFullScreenIcon() {
        ImageView imageView = this.ivFullScreen;
        if (imageView != null) {
            imageView.setImageResource(this.screenOrientation == 1 ? R.drawable.ic_fullscreen_black_24dp : R.drawable.ic_fullscreen_exit_black_24dp);
        } else {
            NullChecks.throwUninitializedProperty("ivFullScreen");
            throw null;
        }
    }

    @Override
    public void onControlsVisibilityChanged(int visibility) {
        ImageView imageView = this.ivVolume;
        if (imageView == null) {
            NullChecks.throwUninitializedProperty("ivVolume");
            throw null;
        }
        imageView.setVisibility(visibility);
        ImageView imageView2 = this.ivFullScreen;
        if (imageView2 != null) {
            imageView2.setVisibility(visibility);
        } else {
            NullChecks.throwUninitializedProperty("ivFullScreen");
            throw null;
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            NullChecks.throwUninitializedProperty("progressBar");
            throw null;
        }
    }
}
