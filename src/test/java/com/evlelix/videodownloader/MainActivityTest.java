/*
 * Robolectric tests of MainActivity's start-up, tabs and back handling, plus helpers that other
 * tests reuse. launch builds the activity from the package's launcher intent and drains the main
 * looper, and started scans the activities it asked to start. The back tests cover returning from
 * another tab to the browser tab, stepping back through the WebView's history, and confirming the
 * exit through a dialog.
 */
package com.evlelix.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;
import unnamed.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume; the idle after it lets
        // posted work, such as the banner loads the consent answer posts, run before the caller
        // looks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** FileProvider keeps its roots for the process, but each test has its own external storage. */
    public static void forgetFileProviderRoots() throws Exception {
        // Clearing this private static cache makes the next use build its roots again from the
        // current test's storage directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The next activity of that class the activity started, or null; others are passed over. */
    public static Intent started(Activity activity, Class<?> target) {
        // getNextStartedActivity removes each intent it returns, so intents skipped here are
        // consumed and a later call will not see them.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are passed over.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheTabsAndOpensTheBrowserGuideOnce() {
        MainActivity activity = launch();
        assertNotNull(AppState.config);
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Browser", tabs.getTabAt(0).getText());
        assertEquals("Paste link", tabs.getTabAt(1).getText());
        assertEquals("Downloaded", tabs.getTabAt(2).getText());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof BrowserFragment);

        // The first launch starts the browser guide, which is marked by extra_is_browser.
        Intent guide = started(activity, HowToUseActivity.class);
        assertTrue(guide.getBooleanExtra("extra_is_browser", false));

        // The second launch shares the first launch's stored state, and no guide is started this
        // time.
        MainActivity again = launch();
        assertNull(started(again, HowToUseActivity.class));
    }

    @Test
    public void backReturnsToTheBrowserTabThenWalksTheWebViewHistory() {
        MainActivity activity = launch();
        // From the Downloaded tab at index 2, back switches to tab 0 instead of leaving or showing
        // a dialog.
        activity.viewPager.setCurrentItem(2);
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());

        WebView webView = ((BrowserFragment) activity.getSupportFragmentManager().getFragments().get(0)).webView;
        // Two history entries make going back possible; one back press gives exactly one goBack
        // and no exit dialog.
        shadowOf(webView).pushEntryToHistory("https://m.facebook.com/page");
        shadowOf(webView).pushEntryToHistory("https://m.facebook.com/video");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWithoutHistoryAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the activity, while the positive button
        // below finishes it.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
