package com.evlelix.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.BaseActivity;
import unnamed.BoolHolder;
import unnamed.DefaultMarker;
import unnamed.NullChecks;
import unnamed.PlayerManager;

/**
 * Full-screen player for the file at "extra_path". Share and delete appear only when
 * "extra_is_offline" is true; PlayerManager calls back into this activity through
 * setControlsVisibility and setProgressVisible.
 */
public final class WatchLandscapeActivity extends BaseActivity implements PlayerManager.Listener {
    public static final Companion Companion = new Companion(null);
    public ImageView ivDelete;
    public ImageView ivFullScreen;
    public ImageView ivPlay;
    public ImageView ivShare;
    public ImageView ivVolume;
    public FrameLayout playerLayout;
    public PlayerManager playerManager;
    public ProgressBar progressBar;
    public String path;
    /**
     * Holds requested-orientation codes: 1 is portrait and 0 is landscape. The full-screen icon
     * and toggle treat 1 as portrait and any other value as full screen.
     */
    public int screenOrientation = 1;

    /**
     * Throws until onCreate has read "extra_path", so the click listener may call this only after
     * onCreate.
     */
    public static final String getPath(WatchLandscapeActivity activity) {
        String str = activity.path;
        if (str == null) {
            NullChecks.throwUninitialized("path");
            throw null;
        }
        return str;
    }

    public static final class Companion {
        public Companion(DefaultMarker marker) {
        }

        // Bit 4 of mask set means isOffline falls back to true.
        public static Intent createIntentWithDefaults(Companion companion, Context context, String str, boolean z, int mask) {
            return companion.createIntent(context, str, (mask & 4) != 0 ? true : z);
        }

        /**
         * Both arguments are required. The extra keys must match what onCreate reads.
         */
        public final Intent createIntent(Context context, String str, boolean z) {
            if (context == null) {
                NullChecks.throwParameterIsNull("context");
                throw null;
            }
            if (str == null) {
                NullChecks.throwParameterIsNull("path");
                throw null;
            }
            Intent intent = new Intent(context, WatchLandscapeActivity.class);
            intent.putExtra("extra_path", str);
            intent.putExtra("extra_is_offline", z);
            return intent;
        }
    }

    public final void updateVolumeIcon(boolean z) {
        ImageView imageView = this.ivVolume;
        if (imageView != null) {
            imageView.setImageResource(z ? R.drawable.ic_volume_off_white_24dp : R.drawable.ic_volume_up_white_24dp);
        } else {
            NullChecks.throwUninitialized("ivVolume");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);
        this.screenOrientation = loadScreenOrientation();
        View findViewById = findViewById(R.id.playerLayout);
        NullChecks.checkNotNullValue(findViewById, "findViewById(R.id.playerLayout)");
        this.playerLayout = (FrameLayout) findViewById;
        View findViewById2 = findViewById(R.id.ivPlay);
        NullChecks.checkNotNullValue(findViewById2, "findViewById(R.id.ivPlay)");
        this.ivPlay = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.progressBar);
        NullChecks.checkNotNullValue(findViewById3, "findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar) findViewById3;
        View findViewById4 = findViewById(R.id.ivShare);
        NullChecks.checkNotNullValue(findViewById4, "findViewById(R.id.ivShare)");
        this.ivShare = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.ivDelete);
        NullChecks.checkNotNullValue(findViewById5, "findViewById(R.id.ivDelete)");
        this.ivDelete = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.ivFullScreen);
        NullChecks.checkNotNullValue(findViewById6, "findViewById(R.id.ivFullScreen)");
        this.ivFullScreen = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.ivVolume);
        NullChecks.checkNotNullValue(findViewById7, "findViewById(R.id.ivVolume)");
        this.ivVolume = (ImageView) findViewById7;
        // A launch without "extra_path" fails here, before any player is created.
        String stringExtra = getIntent().getStringExtra("extra_path");
        NullChecks.checkNotNullValue(stringExtra, "intent.getStringExtra(EXTRA_PATH)");
        this.path = stringExtra;
        // A missing flag defaults to true, so share and delete show unless the caller passes
        // false. In the other branch, 8 (GONE) removes both buttons from the layout.
        if (getIntent().getBooleanExtra("extra_is_offline", true)) {
            ImageView imageView = this.ivShare;
            if (imageView == null) {
                NullChecks.throwUninitialized("ivShare");
                throw null;
            }
            imageView.setOnClickListener(new WatchLandscapeClickListener(0, this));
            ImageView imageView2 = this.ivDelete;
            if (imageView2 == null) {
                NullChecks.throwUninitialized("ivDelete");
                throw null;
            }
            imageView2.setOnClickListener(new WatchLandscapeClickListener(1, this));
        } else {
            ImageView imageView3 = this.ivShare;
            if (imageView3 == null) {
                NullChecks.throwUninitialized("ivShare");
                throw null;
            }
            imageView3.setVisibility(8);
            ImageView imageView4 = this.ivDelete;
            if (imageView4 == null) {
                NullChecks.throwUninitialized("ivDelete");
                throw null;
            }
            imageView4.setVisibility(8);
        }
        findViewById(R.id.ivBack).setOnClickListener(new WatchLandscapeClickListener(2, this));
        // Mutable holder, because the anonymous listener below cannot reassign a captured local.
        final BoolHolder muteState = new BoolHolder();
        muteState.value = loadMuteState();
        updateVolumeIcon(muteState.value);
        ImageView imageView5 = this.ivVolume;
        if (imageView5 == null) {
            NullChecks.throwUninitialized("ivVolume");
            throw null;
        }
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BoolHolder state = muteState;
                state.value = !state.value;
                // The new state is saved first, so it persists even while no player exists.
                WatchLandscapeActivity.this.saveMuteState(state.value);
                PlayerManager manager = WatchLandscapeActivity.this.playerManager;
                // The player is created further down in onCreate and is not assumed to exist when
                // the icon is clicked.
                if (manager != null) {
                    manager.setMuted(muteState.value);
                }
                WatchLandscapeActivity.this.updateVolumeIcon(muteState.value);
            }
        });
        ImageView imageView6 = this.ivFullScreen;
        if (imageView6 == null) {
            NullChecks.throwUninitialized("ivFullScreen");
            throw null;
        }
        imageView6.setOnClickListener(new WatchLandscapeClickListener(3, this));
        // Created only after every view is bound, because the manager reports back through this
        // activity's view-based callbacks.
        this.playerManager = new PlayerManager(this, this);
        FrameLayout frameLayout = this.playerLayout;
        if (frameLayout == null) {
            NullChecks.throwUninitialized("playerLayout");
            throw null;
        }
        PlayerManager manager = this.playerManager;
        if (manager == null) {
            NullChecks.throwNpe();
            throw null;
        }
        frameLayout.addView(manager.playerView);
        ImageView imageView7 = this.ivPlay;
        if (imageView7 == null) {
            NullChecks.throwUninitialized("ivPlay");
            throw null;
        }
        // Starts with the play icon gone and the spinner visible (0). The player toggles the
        // spinner later through setProgressVisible.
        imageView7.setVisibility(8);
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            NullChecks.throwUninitialized("progressBar");
            throw null;
        }
        progressBar.setVisibility(0);
        PlayerManager manager2 = this.playerManager;
        if (manager2 == null) {
            NullChecks.throwNpe();
            throw null;
        }
        // The stored mute flag is applied at creation, because the click handler only changes it
        // on toggle.
        manager2.setMuted(muteState.value);
        updateFullScreenIcon();
    }

    @Override
    public void onPause() {
        PlayerView playerView;
        super.onPause();
        // The player is released on every pause. onResume calls play with the same path again, so
        // pause and resume rebuild playback each time.
        PlayerManager manager = this.playerManager;
        if (manager != null) {
            manager.release();
        }
        PlayerManager manager2 = this.playerManager;
        if (manager2 != null && (playerView = manager2.playerView) != null) {
            playerView.e();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        if (bundle == null) {
            NullChecks.throwParameterIsNull("savedInstanceState");
            throw null;
        }
        super.onRestoreInstanceState(bundle);
        // This runs after onCreate, so the manager already exists. The saved orientation replaces
        // the one loaded from storage, and a missing key gives 0.
        this.screenOrientation = bundle.getInt("screen_orientation");
        // These keys exist only if a manager was present at save time. Otherwise the defaults are
        // window 0 and position 0.
        int resumeWindow = bundle.getInt("resume_window", 0);
        long resumePosition = bundle.getLong("resume_position", 0L);
        PlayerManager manager = this.playerManager;
        if (manager != null) {
            manager.resumeWindow = resumeWindow;
        }
        PlayerManager manager2 = this.playerManager;
        if (manager2 != null) {
            manager2.resumePosition = resumePosition;
        }
        // Refreshes the icon because screenOrientation may have changed above.
        updateFullScreenIcon();
    }

    @Override
    public void onResume() {
        PlayerView playerView;
        super.onResume();
        PlayerManager manager = this.playerManager;
        if (manager != null) {
            String str = this.path;
            if (str == null) {
                NullChecks.throwUninitialized("path");
                throw null;
            }
            manager.play(str);
        }
        PlayerManager manager2 = this.playerManager;
        if (manager2 != null && (playerView = manager2.playerView) != null) {
            playerView.f();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            NullChecks.throwParameterIsNull("outState");
            throw null;
        }
        super.onSaveInstanceState(bundle);
        // Mirrors the keys read in onRestoreInstanceState; renaming one side breaks restore.
        bundle.putInt("screen_orientation", this.screenOrientation);
        PlayerManager manager = this.playerManager;
        if (manager != null) {
            bundle.putInt("resume_window", manager.resumeWindow);
            bundle.putLong("resume_position", manager.resumePosition);
        }
    }

    public final void updateFullScreenIcon() {
        ImageView imageView = this.ivFullScreen;
        if (imageView != null) {
            imageView.setImageResource(this.screenOrientation == 1 ? R.drawable.ic_fullscreen_black_24dp : R.drawable.ic_fullscreen_exit_black_24dp);
        } else {
            NullChecks.throwUninitialized("ivFullScreen");
            throw null;
        }
    }

    @Override
    public void setControlsVisibility(int i) {
        ImageView imageView = this.ivVolume;
        if (imageView == null) {
            NullChecks.throwUninitialized("ivVolume");
            throw null;
        }
        imageView.setVisibility(i);
        ImageView imageView2 = this.ivFullScreen;
        if (imageView2 != null) {
            imageView2.setVisibility(i);
        } else {
            NullChecks.throwUninitialized("ivFullScreen");
            throw null;
        }
    }

    @Override
    public void setProgressVisible(boolean z) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // true maps to VISIBLE (0) and false to GONE (8).
            progressBar.setVisibility(z ? 0 : 8);
        } else {
            NullChecks.throwUninitialized("progressBar");
            throw null;
        }
    }
}
