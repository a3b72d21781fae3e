/*
 * Robolectric tests of MainActivity's ads: the consent answer that arrives at launch, when the
 * interstitial is shown or reloaded, the reload after a shown ad closes, and the rate dialog's
 * launch and day thresholds. Each test starts from MainActivityTest.launch and reads the
 * activity's private interstitialAd field through reflection to see whether the ad is loaded or
 * loading.
 */
package com.evlelix.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The field is read again on each call, so a test sees whichever InterstitialAd the activity
     * holds at that moment.
     */
    private static InterstitialAd interstitial(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    /**
     * Runs the queued main-looper tasks, so posted loads and callbacks finish before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConsentAnswerLoadsTheInterstitialAndBothBanners() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        assertTrue(activity.isConsentObtained());
        assertTrue(activity.getInterstitialEnabled());
        assertTrue(activity.isConsentRequired());
        assertTrue(interstitial(activity).isLoaded());
        // Pages 1 and 2 are found by the tag FragmentPagerAdapter gives them,
        // "android:switcher:<pager id>:<position>"; page 0's banner is not checked here.
        for (int page = 1; page <= 2; page++) {
            View adView = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView().findViewById(R.id.adView);
            assertEquals(View.VISIBLE, adView.getVisibility());
        }
    }

    @Test
    public void maybeShowInterstitialShowsByItsOddsOrReloads() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        InterstitialAd ad = interstitial(activity);

        // While showing is disabled, even 100 leaves the loaded ad unshown; once it is enabled, 0
        // still leaves it loaded, and only the 100 call below consumes it.
        activity.setInterstitialEnabled(false);
        activity.maybeShowInterstitial(100);
        assertTrue(ad.isLoaded());

        activity.setInterstitialEnabled(true);
        activity.maybeShowInterstitial(0);
        assertTrue(ad.isLoaded());

        activity.maybeShowInterstitial(100);
        assertFalse(ad.isLoaded());
        assertFalse(ad.isLoading());

        // Neither loaded nor loading: the next call loads instead of showing.
        activity.maybeShowInterstitial(100);
        assertTrue(ad.isLoading());
        idle();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void closingTheShownAdLoadsTheNext() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        activity.maybeShowInterstitial(100);
        assertFalse(interstitial(activity).isLoaded());
        idle();
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void theRateDialogWaitsForFiveLaunchesAndThreeDays() {
        // The first start records that consent is required; the launches after it are counted.
        MainActivityTest.launch();
        for (int launch = 1; launch <= 5; launch++) {
            MainActivityTest.launch();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The first launch is backdated by three days and the count is stored as 3; one more
        // launch still shows no dialog, and the launch after that does.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
                .putInt("launch_times", 3).apply();
        MainActivityTest.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivityTest.launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
