/*
 * Shows Android alert dialogs for a start message, an exit message, a rate prompt and a share
 * prompt, sends the user to the home screen, and shows a toast when there is no connected network.
 * Two answers are saved as booleans in the default shared preferences: whether the app was rated,
 * and whether a given title and text were shared. start stores the application context and the
 * rate URL in static fields, and chk and showAndroidHome use that context when they are given a
 * null activity, so start must run before such calls. exit goes home at once, while
 * showExitInterstitial goes home only after its dialog is dismissed.
 */
package com.twitter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * The popup service: start and exit interstitials, the rate and share popups and the connection
 * check. What it remembers is kept in the default shared preferences.
 */
final class FacebookRequestErrorService {
    /**
     * The Rate button and the Never button both set this flag to true, and once it is true, start
     * no longer shows the rate popup.
     */
    private static final String RATED_APP = "rated_app";
    /**
     * sharedKey joins this prefix, the title, a newline and the text, so title "Title" with text
     * "Text" is stored under "facebook_shared:Title\nText".
     */
    private static final String FACEBOOK_SHARED = "facebook_shared:";

    // Kept by start: the context for calls handed no activity, and the rate URL.
    private static Context appContext;
    /**
     * When this is null, the Rate button builds a market URL from the package name instead.
     */
    private static String rateUrl;

    /**
     * Looks up a resource id by name in the app's own package, so the names used here must exist
     * as resources there; getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static int string(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putSharedPrefLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * The application context is kept rather than the activity, so later calls without an activity
     * still have a context after this one is gone.
     */
    public static void start(Activity activity, boolean showStartInterstitial, boolean showRatePopup, String rateUrl,
            boolean showLater, boolean showNever) {
        appContext = activity.getApplicationContext();
        // This is overwritten on every call, so passing null here brings back the market fallback.
        FacebookRequestErrorService.rateUrl = rateUrl;
        if (showStartInterstitial)
            showStartInterstitial(activity);
        // The popup appears only when the caller asks for it and the rated flag is still false.
        if (showRatePopup && !hasRatedApp(activity))
            showRatePopup(activity, showLater, showNever, true);
    }

    public static void exit(Activity activity) {
        showAndroidHome(activity);
    }

    public static boolean hasRatedApp(Context context) {
        return prefs(context).getBoolean(RATED_APP, false);
    }

    /**
     * Does not check the rated flag itself, so a direct call always shows the dialog.
     */
    public static void showRatePopup(final Activity activity, boolean showLater, boolean showNever, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(string(activity, "rate_message"))
                .setCancelable(cancelable)
                .setPositiveButton(string(activity, "rate"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the store is opened, so it stays set even if
                        // startActivity fails.
                        prefs(activity).edit().putBoolean(RATED_APP, true).apply();
                        String url = rateUrl != null ? rateUrl : "market://details?id=" + activity.getPackageName();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        // Later has no listener, so the dialog only closes and nothing is saved, which means the
        // next start asks again.
        if (showLater)
            builder.setNeutralButton(string(activity, "later"), null);
        if (showNever)
            builder.setNegativeButton(string(activity, "never"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Never saves the same flag as rating but opens nothing.
                    prefs(activity).edit().putBoolean(RATED_APP, true).apply();
                }
            });
        builder.show();
    }

    public static boolean hasFacebookSharedForTitleAlready(Context context, String title, String text) {
        return prefs(context).getBoolean(sharedKey(title, text), false);
    }

    private static String sharedKey(String title, String text) {
        return FACEBOOK_SHARED + title + "\n" + text;
    }

    public static void showFacebookShare(final Activity activity, final String title, final String text, String yesText,
            String noText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes saves the flag; No leaves it unset. This method does not read
                        // the flag itself.
                        prefs(activity).edit().putBoolean(sharedKey(title, text), true).apply();
                        Intent send = new Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_SUBJECT, title)
                                .putExtra(Intent.EXTRA_TEXT, text);
                        // The chooser takes the title as its heading and wraps the plain-text send
                        // intent.
                        activity.startActivity(Intent.createChooser(send, title));
                    }
                })
                .setNegativeButton(noText, null)
                .show();
    }

    public static void showStartInterstitial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(string(activity, "start_interstitial"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The dismiss listener runs however the dialog closes, whether by OK or by cancelling, so
     * every way out leads to the home screen.
     */
    public static void showExitInterstitial(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(string(activity, "exit_interstitial"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        showAndroidHome(activity);
                    }
                })
                .show();
    }

    public static void showAndroidHome(Activity activity) {
        // NEW_TASK is needed when this intent is started from the application context rather than
        // from an activity.
        Intent home = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (activity != null ? activity : appContext).startActivity(home);
    }

    public static void chk(Activity activity) {
        Context context = activity != null ? activity : appContext;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so null is treated
        // the same as a network that is not connected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected())
            Toast.makeText(context, string(context, "no_connection"), Toast.LENGTH_LONG).show();
    }
}
