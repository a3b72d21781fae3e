// Stand-in for the rate-this-app library (not served), under the names the app calls: it counts
// launches and days since the first one, says when AppState.config's thresholds are both met, and
// shows the rate dialog.
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public final class RateThisApp {
    private static long firstLaunch;
    private static int launchTimes;
    private static boolean optOut;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_this_app", Context.MODE_PRIVATE);
    }

    /** Counts a launch. */
    public static void countLaunch(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("first_launch")) {
            editor.putLong("first_launch", System.currentTimeMillis());
        }
        editor.putInt("launch_times", prefs.getInt("launch_times", 0) + 1).apply();
        firstLaunch = prefs.getLong("first_launch", 0L);
        launchTimes = prefs.getInt("launch_times", 0);
        optOut = prefs.getBoolean("opt_out", false);
    }

    /** Whether to ask now. */
    public static boolean shouldShowRateDialog() {
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunch);
        return !optOut && launchTimes >= AppState.config.launchTimes && days >= AppState.config.installDays;
    }

    /** Shows the rate dialog: rate opens the store page, later starts counting anew. */
    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you like this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putBoolean("opt_out", true).apply();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().clear().apply();
                    }
                })
                .show();
    }
}
