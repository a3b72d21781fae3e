package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.securepreferences.SecurePreferences;

/**
 * Base of every screen. Keeps the player and start-up settings in the same SecurePreferences that
 * StoragePermissionFragment reads, so the orientation saved here chooses the watch screen there.
 */
public class BaseActivity extends AppCompatActivity {

    private SecurePreferences prefs;
    private boolean loading;

    private SecurePreferences getPrefs() {
        if (prefs == null) {
            prefs = new SecurePreferences(this);
        }
        return prefs;
    }

    /**
     * 1 (portrait) when nothing was saved, the same default StoragePermissionFragment uses.
     */
    public final int getSavedOrientation() {
        return getPrefs().getInt("orientation", 1);
    }

    public final void saveOrientation(int orientation) {
        getPrefs().edit().putInt("orientation", orientation).apply();
    }

    public final boolean isMuted() {
        return getPrefs().getBoolean("muted", false);
    }

    public final void setMuted(boolean muted) {
        getPrefs().edit().putBoolean("muted", muted).apply();
    }

    public final boolean isTutorialWatched() {
        return getPrefs().getBoolean("tutorial_watched", false);
    }

    public final void setTutorialWatched(boolean watched) {
        getPrefs().edit().putBoolean("tutorial_watched", watched).apply();
    }

    /**
     * Recorded from the last consent answer; false until one came.
     */
    public final boolean isConsentRequired() {
        return getPrefs().getBoolean("consent_required", false);
    }

    public final void setConsentRequired(boolean required) {
        getPrefs().edit().putBoolean("consent_required", required).apply();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The up arrow of Settings and of the guide closes the screen (no parent is declared for them).
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
