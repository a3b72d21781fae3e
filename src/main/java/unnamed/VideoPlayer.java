package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * ExoPlayer behind a PlayerView for the watch screens. play builds a player for a file path or an
 * address and starts it at the resume window and position; release keeps both for the next play.
 */
public final class VideoPlayer {

    /**
     * Told what the screen shows around the video.
     */
    public interface Listener {
        void onControlsVisibilityChanged(int visibility);

        void setProgressVisible(boolean isVisible);
    }

    public final PlayerView playerView;
    public int resumeWindow;
    public long resumePosition;
    private final Context context;
    private final Listener listener;
    private ExoPlayer player;
    private boolean muted;

    public VideoPlayer(Context context, final Listener listener) {
        this.context = context;
        this.listener = listener;
        playerView = new PlayerView(context);
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                listener.onControlsVisibilityChanged(visibility);
            }
        });
    }

    public void play(String path) {
        release();
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The spinner shows while the player waits for data and hides once it can play.
                if (state == Player.STATE_BUFFERING) {
                    listener.setProgressVisible(true);
                } else if (state == Player.STATE_READY) {
                    listener.setProgressVisible(false);
                }
            }
        });
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.seekTo(resumeWindow, resumePosition);
        setMuted(muted);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    public void release() {
        if (player != null) {
            resumeWindow = player.getCurrentMediaItemIndex();
            resumePosition = Math.max(0, player.getContentPosition());
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }
}
