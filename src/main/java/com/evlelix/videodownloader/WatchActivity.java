/*
 * Plays one video file in a VideoPlayer whose view is added to playerLayout. Back, mute and
 * fullscreen controls are always wired, and share and delete buttons are wired for offline videos,
 * handled by ControlClickListener. The path and offline flag come from intent extras written by
 * Companion.createIntent. Playback starts in onResume and the player is released in onPause, so
 * each return to the screen calls play again. The player's resume window and position, and
 * screenOrientation, pass through the instance state bundle, and the player reports back through
 * setProgressVisible and onControlsVisibilityChanged.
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

public final class WatchActivity extends BaseActivity implements VideoPlayer.Listener {

  /**
   * Single holder for createIntent; the static method delegates to it.
   */
  public static final Companion Companion = new Companion(null);
  /** Static form of Companion.createIntent for Kotlin callers. */
  public static Intent createIntent(Context context, String path, boolean isOffLine) {
    return Companion.createIntent(context, path, isOffLine);
  }

  public static final class Companion {

  public Companion(DefaultConstructorMarker defaultMarker) {
  }

// Bit 4 of the mask means isOffLine was left out and defaults to true.
public static Intent createIntent$default(WatchActivity.Companion $receiver, Context context, String path, boolean isOffLine, int mask) {return $receiver.createIntent(context, path, (mask & 4) != 0 ? true : isOffLine);}
  /**
   * Both context and path must be non-null. The two extras use the keys onCreate reads, and
   * isOffLine decides whether share and delete are shown.
   */
  public final Intent createIntent(final Context context, final String path,
      boolean isOffLine) {
    if (context == null) {
    NullChecks.throwParameterIsNullException("context");
    throw null;
}

if (path == null) {
    NullChecks.throwParameterIsNullException("path");
    throw null;
}

Intent intent = new Intent(context, WatchActivity.class);
intent.putExtra("extra_path", path);
intent.putExtra("extra_is_offline", isOffLine);
return intent;
  }
}
  public FrameLayout playerLayout;
  /**
   * Set from extra_path in onCreate; ControlClickListener reads it through requirePath.
   */
  public String path;
  /**
   * Created once in onCreate; onPause releases it and onResume calls play on the same object.
   */
  public VideoPlayer player;
  public ImageView ivPlay;
  public ProgressBar progressBar;
  public ImageView ivShare, ivDelete, ivFullScreen, ivVolume;
  /**
   * 1 is the portrait orientation constant. onCreate overwrites it with getSavedOrientation, and
   * the fullscreen toggle changes it.
   */
  public int screenOrientation = 1;

  /**
   * Returns path, or throws naming the property when onCreate has not set it.
   */
  public static final String requirePath(WatchActivity activity) {
    String value = activity.path;
    if (value == null) {
      NullChecks.throwUninitializedProperty("path");
      throw null;
    }
    return value;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_watch);

    // Read before any view is set up; it feeds updateFullScreenIcon at the end of onCreate.
    screenOrientation = getSavedOrientation();

    View v = findViewById(R.id.playerLayout);
    NullChecks.checkNotNull(v, "findViewById(R.id.playerLayout)");
    playerLayout = (FrameLayout) v;

    View tmp = findViewById(R.id.ivPlay);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.ivPlay)");
    ivPlay = (ImageView) tmp;

    tmp = findViewById(R.id.progressBar);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.progressBar)");
    progressBar = (ProgressBar) tmp;

    tmp = findViewById(R.id.ivShare);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.ivShare)");
    ivShare = (ImageView) tmp;

    tmp = findViewById(R.id.ivDelete);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.ivDelete)");
    ivDelete = (ImageView) tmp;

    tmp = findViewById(R.id.ivFullScreen);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.ivFullScreen)");
    ivFullScreen = (ImageView) tmp;

    tmp = findViewById(R.id.ivVolume);
    NullChecks.checkNotNull(tmp, "findViewById(R.id.ivVolume)");
    ivVolume = (ImageView) tmp;

    String pathExtra = getIntent().getStringExtra("extra_path");
    // An intent without extra_path fails here, before the player exists.
    NullChecks.checkNotNull(pathExtra, "intent.getStringExtra(EXTRA_PATH)");
    path = pathExtra;

    // A missing flag counts as offline. Online videos hide share and delete and get no listeners
    // for them.
    boolean isOffline = getIntent().getBooleanExtra("extra_is_offline", true);
    if (!isOffline) {
      if (ivShare == null) {
        NullChecks.throwUninitializedProperty("ivShare");
        throw null;
      }
      ivShare.setVisibility(View.GONE);
      if (ivDelete == null) {
        NullChecks.throwUninitializedProperty("ivDelete");
        throw null;
      }
      ivDelete.setVisibility(View.GONE);
    } else {
      if (ivShare == null) {
        NullChecks.throwUninitializedProperty("ivShare");
        throw null;
      }
      ivShare.setOnClickListener(new ControlClickListener(0, this));

      if (ivDelete == null) {
        NullChecks.throwUninitializedProperty("ivDelete");
        throw null;
      }
      ivDelete.setOnClickListener(new ControlClickListener(1, this));
    }

    ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ControlClickListener(2, this));

    // The BooleanHolder lets the anonymous listener change the same mute flag that onCreate later
    // applies to the player. True means muted, which matches the icon choice in setVolumeIcon.
    final BooleanHolder volumeState = new BooleanHolder();
    volumeState.value = isMuted();
    setVolumeIcon(volumeState.value);
    if (ivVolume == null) {
      NullChecks.throwUninitializedProperty("ivVolume");
      throw null;
    }
    ivVolume.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        // Each tap flips the flag, stores it with setMuted, applies it to the player if one exists
        // and refreshes the icon.
        volumeState.value = !volumeState.value;
        setMuted(volumeState.value);
        if (player != null) {
          player.setMuted(volumeState.value);
        }
        setVolumeIcon(volumeState.value);
      }
    });
    if (ivFullScreen == null) {
      NullChecks.throwUninitializedProperty("ivFullScreen");
      throw null;
    }
    ivFullScreen.setOnClickListener(new ControlClickListener(3, this));

    // This activity is both the context and the listener that receives progress and
    // controls-visibility calls from the player.
    player = new VideoPlayer(this, this);
    if (playerLayout == null) {
      NullChecks.throwUninitializedProperty("playerLayout");
      throw null;
    }
    // player was just assigned, so this check and the one below never throw.
    if (player == null) {
      NullChecks.throwNpe();
      throw null;
    }
    playerLayout.addView(player.playerView);

    if (ivPlay == null) {
      NullChecks.throwUninitializedProperty("ivPlay");
      throw null;
    }
    // Starts with the play icon hidden and the spinner shown; setProgressVisible changes the
    // spinner later.
    ivPlay.setVisibility(View.GONE);
    if (progressBar == null) {
      NullChecks.throwUninitializedProperty("progressBar");
      throw null;
    }
    progressBar.setVisibility(View.VISIBLE);

    if (player == null) {
      NullChecks.throwNpe();
      throw null;
    }
    player.setMuted(volumeState.value);
    // Matches the icon to the orientation read at the start of onCreate.
    updateFullScreenIcon();
  }

  /**
   * True shows the volume-off icon and false the volume-up icon.
   */
  public final void setVolumeIcon(boolean volumeState2) {
    if (ivVolume == null) {
      NullChecks.throwUninitializedProperty("ivVolume");
      throw null;
    }
    ivVolume.setImageResource(volumeState2 ? R.drawable.ic_volume_off_white_24dp
        : R.drawable.ic_volume_up_white_24dp);
  }

  /**
   * Copies the player controls' visibility value, one of the View constants, onto the volume and
   * fullscreen buttons so they show and hide together.
   */
  @Override public void onControlsVisibilityChanged(int visibility) {
    if (ivVolume == null) {
      NullChecks.throwUninitializedProperty("ivVolume");
      throw null;
    }
    ivVolume.setVisibility(visibility);
    if (ivFullScreen == null) {
      NullChecks.throwUninitializedProperty("ivFullScreen");
      throw null;
    }
    ivFullScreen.setVisibility(visibility);
  }

  @Override public void onResume() {
    super.onResume();
    // play runs on every resume with the same path, because onPause releases the player each time.
    if (player != null) {
      String str = path;
      if (str == null) {
        NullChecks.throwUninitializedProperty("path");
        throw null;
      }
      player.play(str);
    }
    PlayerView playerView;
    if (player != null && (playerView = player.playerView) != null) {
      playerView.onResume();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Release comes before pausing the view, the same order the delete action uses.
    if (player != null) {
      player.release();
    }
    PlayerView playerView;
    if (player != null && (playerView = player.playerView) != null) {
      playerView.onPause();
    }
  }

  /**
   * Called by the player; true shows the spinner and false removes it from the layout with GONE.
   */
  @Override public void setProgressVisible(boolean isVisible) {
    if (progressBar == null) {
      NullChecks.throwUninitializedProperty("progressBar");
      throw null;
    }
    progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      NullChecks.throwParameterIsNullException("savedInstanceState");
      throw null;
    }
    // Orientation is read without a default, so a bundle lacking the key yields 0, the landscape
    // value.
    super.onRestoreInstanceState(savedInstanceState);
    screenOrientation =
        savedInstanceState.getInt("screen_orientation");

    // Window and position default to 0 when missing and are copied onto the player before onResume
    // plays again.
    int window = savedInstanceState.getInt("resume_window", 0);
    long position = savedInstanceState.getLong("resume_position", 0L);
    if (player != null) {
      player.resumeWindow = window;
    }
    if (player != null) {
      player.resumePosition = position;
    }
    updateFullScreenIcon();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    if (outState == null) {
      NullChecks.throwParameterIsNullException("outState");
      throw null;
    }
    super.onSaveInstanceState(outState);
    // Orientation is always written; window and position are written only when a player exists,
    // which holds after onCreate.
    outState.putInt("screen_orientation", screenOrientation);
    if (player != null) {
      outState.putInt("resume_window", player.resumeWindow);
    }
    if (player != null) {
      outState.putLong("resume_position", player.resumePosition);
    }
  }

  public final void updateFullScreenIcon() {
    if (ivFullScreen == null) {
      NullChecks.throwUninitializedProperty("ivFullScreen");
      throw null;
    }
    // Orientation 1 shows the enter-fullscreen icon and any other value the exit icon, matching
    // what ControlClickListener sets on toggle.
    ivFullScreen.setImageResource(screenOrientation == 1 ? R.drawable.ic_fullscreen_black_24dp
        : R.drawable.ic_fullscreen_exit_black_24dp);
  }
}
