/*
 * Builds the settings screen: sets the toolbar title and up button, shows where videos are saved,
 * and gives five rows an ActionClickListener with ids 0 to 4 and this activity as target.
 */
package com.evlelix.videodownloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BaseActivity;
import unnamed.NullChecks;

public final class SettingsActivity extends BaseActivity {

  /**
   * Single holder for createIntent, used through the static method above.
   */
  public static final Companion Companion = new Companion(null);
  /** Static form of Companion.createIntent for Kotlin callers. */
  public static Intent createIntent(Context context) {
    return Companion.createIntent(context);
  }

  public static final class Companion {

  public Companion(DefaultConstructorMarker defaultMarker) {
  }

  /**
   * Rejects a null context, then targets this activity with no extras.
   */
  public final Intent createIntent(final Context context) {
    if (context == null) {
    NullChecks.throwParameterIsNullException("context");
    throw null;
}

return new Intent(context, SettingsActivity.class);
  }
}

  /**
   * Each row's listener id matches a case in ActionClickListener: 0 guide, 1 feedback, 2 policy, 3
   * share and 4 rate.
   */
  @SuppressLint("SetTextI18n") @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.settings_title));
    }

    ActionBar actionBar2 = getSupportActionBar();
    if (actionBar2 != null) {
      actionBar2.setDisplayHomeAsUpEnabled(true);
    }

    ((LinearLayout) findViewById(R.id.btnHowToUse)).setOnClickListener(new ActionClickListener(0, this));

    TextView tvSaveLocation = findViewById(R.id.tvSaveLocation);
    NullChecks.checkNotNull(tvSaveLocation, "findViewById<TextView>(R.id.tvSaveLocation)");
    // The save location shown is the external storage root plus a fixed folder name; this only
    // sets text and creates no directory.
    File downloadDirFile = Environment.getExternalStorageDirectory();
    NullChecks.checkNotNull(downloadDirFile, "Environment.getExternalStorageDirectory()");
    tvSaveLocation.setText(downloadDirFile.getAbsolutePath() + File.separator + "FBVideoDownloaderFree");

    ((TextView) findViewById(R.id.btnFeedback)).setOnClickListener(new ActionClickListener(1, this));

    ((TextView) findViewById(R.id.btnPrivacyPolicy)).setOnClickListener(new ActionClickListener(2, this));

    ((TextView) findViewById(R.id.btnShareApp)).setOnClickListener(new ActionClickListener(3, this));

    ((TextView) findViewById(R.id.btnRateApp)).setOnClickListener(new ActionClickListener(4, this));
  }
}
