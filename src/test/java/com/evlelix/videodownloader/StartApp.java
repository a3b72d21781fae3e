package com.evlelix.videodownloader;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BrowserFragment;

/**
 * Not a test: starts the app in its host, Robolectric, as Android starts it, and prints what the
 * main screen shows. The normal test run passes it over; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = MainActivityTest.launch();
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        int shown = activity.viewPager.getCurrentItem();
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + shown);
        WebView webView = ((BrowserFragment) page).webView;
        System.out.println("Page shown: tab " + shown + ", " + page.getClass().getSimpleName() + " at " + webView.getUrl());
    }
}
