/*
 * Sets the shared AppState.config to a new Config built from 3 and 5 at application start.
 */
package com.evlelix.videodownloader;

import android.app.Application;

import unnamed.AppState;

public final class AndroidApplication extends Application {

  @Override public void onCreate() {
    super.onCreate();
    AppState.config = new AppState.Config(3, 5);
  }
}
