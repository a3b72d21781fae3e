package com.evlelix.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.o50;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static o50.Interstitial interstitial(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return ((o50) field.get(activity)).a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConsentAnswerLoadsTheInterstitialAndBothBanners() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        assertTrue(activity.isConsentObtained());
        assertTrue(activity.getInterstitialEnabled());
        assertTrue(activity.isConsentRequired());
        assertTrue(interstitial(activity).c());
        for (int page = 1; page <= 2; page++) {
            View adView = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView().findViewById(R.id.adView);
            assertEquals(View.VISIBLE, adView.getVisibility());
        }
    }

    @Test
    public void maybeShowInterstitialShowsByItsOddsOrReloads() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        o50.Interstitial ad = interstitial(activity);

        activity.setInterstitialEnabled(false);
        activity.maybeShowInterstitial(100);
        assertTrue(ad.c());

        activity.setInterstitialEnabled(true);
        activity.maybeShowInterstitial(0);
        assertTrue(ad.c());

        activity.maybeShowInterstitial(100);
        assertFalse(ad.c());
        assertFalse(ad.b());

        // Neither loaded nor loading: the next call loads instead of showing.
        activity.maybeShowInterstitial(100);
        assertTrue(ad.b());
        idle();
        assertTrue(ad.c());
    }

    @Test
    public void closingTheShownAdLoadsTheNext() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        activity.maybeShowInterstitial(100);
        assertFalse(interstitial(activity).c());
        idle();
        assertTrue(interstitial(activity).c());
    }

    @Test
    public void theRateDialogWaitsForFiveLaunchesAndThreeDays() {
        // The first start records that consent is required; the launches after it are counted.
        MainActivityTest.launch();
        for (int launch = 1; launch <= 5; launch++) {
            MainActivityTest.launch();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
                .putInt("launch_times", 3).apply();
        MainActivityTest.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivityTest.launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
