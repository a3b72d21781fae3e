/*
 * Robolectric tests of the Settings screen's buttons and of the how-to-use guide. Each button test
 * clicks a view, drains the main looper and inspects the intent the activity started: the guide, a
 * mail, the privacy page as a plain view or as a custom tab, a share chooser, and the store
 * listing. The guide test walks all three browser pages and checks the first page of the other
 * guide.
 */
package com.evlelix.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    final Application app = RuntimeEnvironment.getApplication();

    SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
    }

    /**
     * Returns the next started intent, or null when the click started nothing; reading it also
     * removes it from the shadow's queue.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Image, title and text of the page laid out at that position. */
    static String page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps its neighbouring pages laid out too, so the page is found by its
            // left edge being position times the pager width; for example, position 2 with a width
            // of 320 needs a left edge of 640.
            if (page.getLeft() == position * pager.getWidth()) {
                // getCreatedFromResId gives the drawable resource the image was set from, and it
                // is compared as a number.
                return shadowOf(((ImageView) page.findViewById(R.id.ivStep)).getDrawable()).getCreatedFromResId() + " "
                        + ((TextView) page.findViewById(R.id.tvTitle)).getText() + ": " + ((TextView) page.findViewById(R.id.tvText)).getText();
            }
        }
        return null;
    }

    @Test
    public void showsTheSaveLocationOpensTheBrowserGuideAndGoesUp() {
        SettingsActivity activity = open();
        assertEquals(Environment.getExternalStorageDirectory() + "/FBVideoDownloaderFree",
                ((TextView) activity.findViewById(R.id.tvSaveLocation)).getText().toString());
        Intent guide = click(activity, R.id.btnHowToUse);
        assertEquals(HowToUseActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("extra_is_browser", false));
        // The up arrow finishes the screen through BaseActivity.onSupportNavigateUp.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackMailsTheDeveloper() {
        Intent mail = click(open(), R.id.btnFeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:developer@example.com", mail.getDataString());
        assertEquals("Video Downloader Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyPageUsesCustomTabsOnlyWhenTheBrowserOffersThem() {
        Intent plain = click(open(), R.id.btnPrivacyPolicy);
        assertEquals("https://policy.example/video-saver-policy", plain.getDataString());
        // No custom-tabs service is registered yet, so the plain intent carries no session extra.
        assertFalse(plain.hasExtra("android.support.customtabs.extra.SESSION"));

        // Registering a service that answers the custom-tabs action makes the same click open a
        // custom tab, with the same address, a session extra and the primary colour for its
        // toolbar.
        ComponentName service = new ComponentName("com.android.chrome", "com.android.chrome.CustomTabsService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        Intent tab = click(open(), R.id.btnPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(plain.getDataString(), tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(app.getColor(R.color.colorPrimary), tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    }

    @Test
    public void shareAppOffersTheRecommendation() {
        Intent chooser = click(open(), R.id.btnShareApp);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser carries the send intent in EXTRA_INTENT.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rateOpensTheMarketOrToastsWithoutOne() {
        SettingsActivity activity = open();
        assertEquals("market://details?id=" + app.getPackageName(), click(activity, R.id.btnRateApp).getDataString());
        // With checkActivities(true), starting an activity that nothing resolves fails, so the
        // second click finds no market app and shows a toast instead.
        shadowOf(app).checkActivities(true);
        click(activity, R.id.btnRateApp);
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideStepsThroughItsPagesAndOkCloses() {
        HowToUseActivity guide = Robolectric.buildActivity(HowToUseActivity.class, HowToUseActivity.createIntent(app, true)).setup().get();
        String[] pages = {R.drawable.ic_step1 + " LOGIN: Login as you would normally do in your browser",
                R.drawable.ic_step2 + " FIND AND CLICK ON THE VIDEO: Click on the video you want to download",
                R.drawable.ic_step3 + " DOWNLOAD VIDEO: Click on Download to save the video in your device"};
        // Pages 0 and 1 label the button Next and page 2 labels it OK; the third click finishes
        // the guide.
        for (int i = 0; i < pages.length; i++) {
            assertEquals(i, guide.viewPager.getCurrentItem());
            assertEquals(pages[i], page(guide.viewPager, i));
            assertEquals(i < 2 ? "Next" : "OK", guide.nextButton.getText().toString());
            assertFalse(guide.isFinishing());
            click(guide, R.id.btn);
        }
        assertTrue(guide.isFinishing());

        // Created with false, the guide shows its other set of steps, and only the first page is
        // checked here.
        guide = Robolectric.buildActivity(HowToUseActivity.class, HowToUseActivity.createIntent(app, false)).setup().get();
        assertEquals(R.drawable.step1 + " START IN THE FACEBOOK APP: Find a video and click the three dots", page(guide.viewPager, 0));
    }
}
