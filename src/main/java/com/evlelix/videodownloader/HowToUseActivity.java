/*
 * Shows a paged how-to guide of image, title and text steps in a ViewPager, with one button that
 * moves to the next page and closes the screen from the last one. The boolean extra_is_browser,
 * written by Companion.createIntent and read in onCreate with a default of true, picks between two
 * fixed three-step lists. A page-change listener relabels the button OK on the last page and Next
 * on the others.
 */
package com.evlelix.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BaseActivity;
import unnamed.GuidePagerAdapter;
import unnamed.NullChecks;

public final class HowToUseActivity extends BaseActivity {

  /**
   * Single holder for the intent factory; the static createIntent methods delegate to it.
   */
  public static final Companion Companion = new Companion(null);
  /** Static form of Companion.createIntent for Kotlin callers; without isBrowser it opens the browser guide. */
  public static Intent createIntent(Context context) {
    return createIntent(context, true);
  }

  /**
   * Passes isBrowser straight through to Companion.createIntent.
   */
  public static Intent createIntent(Context context, boolean isBrowser) {
    return Companion.createIntent(context, isBrowser);
  }

  public static final class Companion {

  /**
   * The marker argument is unused; the field above passes null.
   */
  public Companion(DefaultConstructorMarker defaultMarker) {
  }

// Bit 2 of the mask means isBrowser was left out and defaults to true.
public static Intent createIntent$default(HowToUseActivity.Companion $receiver, Context context, boolean isBrowser, int mask) {return $receiver.createIntent(context, (mask & 2) != 0 ? true : isBrowser);}
  /**
   * A null context throws before the intent is built. The extra key must stay equal to the one
   * onCreate reads.
   */
  public final Intent createIntent(final Context context, boolean isBrowser) {
    if (context == null) {
    NullChecks.throwParameterIsNullException("context");
    throw null;
}

Intent intent = new Intent(context, HowToUseActivity.class);
intent.putExtra("extra_is_browser", isBrowser);
return intent;
  }
}
  /**
   * Both views are assigned in onCreate and are null before then; the repeated checks below turn
   * that case into an error naming the property.
   */
  public ViewPager viewPager;
  public Button nextButton;

  /**
   * Used by the button listener, which runs after onCreate, to read the pager with the same
   * uninitialized check.
   */
  public static final ViewPager requireViewPager(HowToUseActivity activity) {
    ViewPager pager = activity.viewPager;
    if (pager == null) {
      NullChecks.throwUninitializedProperty("viewPager");
      throw null;
    }
    return pager;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_how_to_use);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.action_how_to_use));
    }

    ActionBar actionBar2 = getSupportActionBar();
    if (actionBar2 != null) {
      actionBar2.setDisplayHomeAsUpEnabled(true);
    }

    View v = findViewById(R.id.viewPager);
    NullChecks.checkNotNull(v, "findViewById(R.id.viewPager)");
    viewPager = (ViewPager) v;

    View v2 = findViewById(R.id.btn);
    NullChecks.checkNotNull(v2, "findViewById(R.id.btn)");
    nextButton = (Button) v2;

    // A missing extra counts as true, so an intent built without createIntent gets the browser
    // steps.
    boolean isBrowser = getIntent().getBooleanExtra("extra_is_browser", true);
    // The first list holds the three browser steps and the second the three steps for copying a
    // link from another app; each step passes a drawable id with title and body text.
    List<GuidePagerAdapter.Step> list = isBrowser ? Arrays.asList(new GuidePagerAdapter.Step[]{new GuidePagerAdapter.Step(R.drawable.ic_step1,
        "LOGIN", "Login as you would normally do in your browser"),
        new GuidePagerAdapter.Step(R.drawable.ic_step2, "FIND AND CLICK ON THE VIDEO",
            "Click on the video you want to download"), new GuidePagerAdapter.Step(R.drawable.ic_step3,
        "DOWNLOAD VIDEO", "Click on Download to save the video in your device")}) : Arrays.asList(new GuidePagerAdapter.Step[]{
        new GuidePagerAdapter.Step(R.drawable.step1, "START IN THE FACEBOOK APP",
            "Find a video and click the three dots"),
        new GuidePagerAdapter.Step(R.drawable.step2, "CLICK COPY LINK", "Click \"Copy Link\" in the menu"),
        new GuidePagerAdapter.Step(R.drawable.step3, "PASTE AND DOWNLOAD", "Paste it to the app and download")});

    // The adapter's page count decides where the last page is for both listeners below.
    final GuidePagerAdapter adapter = new GuidePagerAdapter(this, list);
    if (viewPager == null) {
      NullChecks.throwUninitializedProperty("viewPager");
      throw null;
    }
    viewPager.setAdapter(adapter);
    if (viewPager == null) {
      NullChecks.throwUninitializedProperty("viewPager");
      throw null;
    }
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // With a page count of 3, position 2 shows OK and positions 0 and 1 show Next. The label
        // is not set here before the first page change, so the first page shows the layout's text.
        if (position == adapter.getPageCount() - 1) {
          if (nextButton == null) {
            NullChecks.throwUninitializedProperty("btn");
            throw null;
          }
          nextButton.setText(getString(R.string.button_ok));
        } else {
          if (nextButton == null) {
            NullChecks.throwUninitializedProperty("btn");
            throw null;
          }
          nextButton.setText(getString(R.string.button_next));
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    });
    if (nextButton == null) {
      NullChecks.throwUninitializedProperty("btn");
      throw null;
    }
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Below the last page a click moves one page on, for example from 0 to 1 of 3; on the last
        // page, item 2 of 3, it finishes the activity instead.
        if (requireViewPager(HowToUseActivity.this).getCurrentItem() < adapter.getPageCount() - 1) {
          requireViewPager(HowToUseActivity.this).setCurrentItem(requireViewPager(HowToUseActivity.this).getCurrentItem() + 1);
        } else {
          finish();
        }
      }
    });
  }
}
