/*
 * Handles clicks on the settings screen's rows. The action id given at construction picks the
 * behaviour, and target is the SettingsActivity that starts each resulting activity. Ids 0 to 4
 * open the guide, compose a feedback e-mail, show the privacy policy page, share a store link and
 * open the app's market listing; any other id throws. Each case casts target to SettingsActivity,
 * so a listener built with another kind of target fails with ClassCastException when it is
 * clicked.
 */
package com.evlelix.videodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import unnamed.NullChecks;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; SettingsActivity passes 0 to 4, one per row.
     */
    public final int action;
    /**
     * Held as Object and cast inside onClick, so a wrong type only shows up when the row is
     * tapped.
     */
    public final Object target;

    public ActionClickListener(int id, Object target) {
        this.action = id;
        this.target = target;
    }

    public void onClick(final View it) {
        switch (this.action) {
            case 0:
                Activity activity = (SettingsActivity) this.target;
                // Mask 2 makes createIntent$default ignore the false passed here, since 2 & 2 is
                // nonzero, so the guide opens with isBrowser true and shows the browser steps.
                activity.startActivity(HowToUseActivity.Companion.createIntent$default(HowToUseActivity.Companion, activity, false, 2));
                return;
            case 1: {
                Context context = (SettingsActivity) this.target;
                if (context == null) {
                    NullChecks.throwParameterIsNullException("context");
                    throw null;
                }
                // The address is the mail_dev string after a mailto: scheme, and the subject joins
                // app_name and feedback_title with a space. Any failure, including no app to
                // handle ACTION_SENDTO, is swallowed and the click does nothing.
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("mailto:");
                    sb.append(context.getString(R.string.mail_dev));
                    Uri parse = Uri.parse(sb.toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, parse);
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + context.getString(R.string.feedback_title));
                    context.startActivity(intent);
                    return;
                } catch (Throwable unused) {
                    return;
                }
            }
            case 2: {
                Context context = (SettingsActivity) this.target;
                if (context == null) {
                    NullChecks.throwParameterIsNullException("context");
                    throw null;
                }
                try {

                    // Looks for a Custom Tabs service in one fixed browser package; a null or
                    // empty result sends control to the fallback branch below.
                    Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                    intent.setPackage("com.android.chrome");
                    List<ResolveInfo> services = context.getPackageManager()
                            .queryIntentServices(intent,0);
                    boolean hasCustomTabsServices = services != null && !services.isEmpty();
                    if (hasCustomTabsServices) {
                        Intent builder = new Intent(Intent.ACTION_VIEW);
                        // Marks the intent as a Custom Tabs launch without a session
                        Bundle extras = new Bundle();
                        extras.putBinder("android.support.customtabs.extra.SESSION", null);
                        builder.putExtras(extras);
                        // Toolbar colours come from the app's colorPrimary and colorPrimaryDark
                        // resources, read through ContextCompat.
                        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.colorPrimary));
                        builder.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        builder.setData(Uri.parse("https://policy.example/video-saver-policy"));
                        ContextCompat.startActivity(context, builder, null);

                    } else {
                            // Without that service the same page opens as a plain ACTION_VIEW for
                            // whatever app handles the link; errors from either branch are
                            // ignored.
                            Intent builder = new Intent(Intent.ACTION_VIEW);
                            builder.setData(Uri.parse("https://policy.example/video-saver-policy"));
                            context.startActivity(builder, null);

                    }
                } catch (Throwable ignored) {
                }
                return;
            }

            case 3: {
                Context application = (SettingsActivity) this.target;
                if (application == null) {
                    NullChecks.throwParameterIsNullException("context");
                    throw null;
                }
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", application.getString(R.string.app_name));
                    // The message is a fixed recommendation line followed by the store details
                    // link for a fixed package id, each padded with blank lines. The chooser lets
                    // the user pick the target app, and any Exception is dropped.
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play" + ".google" + ".com" + "/store" + "/apps" + "/details?id=" + "com.example.videodownloader" + "\n\n";
                    shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                    application.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                } catch (Exception e) {
                }
                return;
            }

            case 4:
                Context context = (SettingsActivity) this.target;
                if (context == null) {
                    NullChecks.throwParameterIsNullException("context");
                    throw null;
                }
                // Uses the running app's own package name, so the listing that opens follows the
                // installed build.
                String packageName = context.getPackageName();
                // Only ActivityNotFoundException, thrown when no app handles market: links, is
                // caught and shown as a toast; other exceptions leave onClick.
                try {
                    Uri marketUri = Uri.parse("market://details?id=" + packageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Unable to find market app", Toast.LENGTH_LONG).show();
                }
                return;

            default:
                // Unknown ids throw NullPointerException, because throw null raises one.
                throw null;
        }
    }
}
