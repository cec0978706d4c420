/*
 * Drives the popup service through Unity3D and directly, on a plain Robolectric activity. The
 * tests check dialog texts against string resources, the intents started by button clicks, that a
 * finished rate or share flow does not open a new dialog, that the exit dialog goes home, and that
 * the toast appears only without a network.
 */
package com.twitter;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unity3DTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Unity3D's calls are expected to act on this activity, which is where the tests look for
        // dialogs and started intents.
        Unity3D._activity = activity;
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work queued on the main looper, such as the dismiss listener, before the test
        // checks what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String string(String name) {
        return activity.getString(FacebookRequestErrorService.getResourceId(activity, name, "string"));
    }

    @Test
    public void showRateOpensStorePageAndThenShowsNothing() {
        Unity3D.instance().showRate();
        AlertDialog rate = latestDialog();
        assertEquals(string("rate_message"), shadowOf(rate).getMessage());

        click(rate, BUTTON_POSITIVE);
        // The expected URL is the market fallback for the package com.twitter.
        assertEquals(Uri.parse("market://details?id=com.twitter"), shadowOf(activity).getNextStartedActivity().getData());

        Unity3D.instance().showRate();
        // The latest dialog must still be the old one, which means rating stopped a new rate
        // dialog from being created.
        assertSame(rate, latestDialog());
    }

    @Test
    public void ratePopupLaterKeepsAskingAndNeverStopsWithoutOpening() {
        // Arguments: no start message, rate popup on, no rate URL, and both the Later and Never
        // buttons shown.
        FacebookRequestErrorService.start(activity, false, true, null, true, true);
        click(latestDialog(), BUTTON_NEUTRAL);
        assertFalse(FacebookRequestErrorService.hasRatedApp(activity));

        FacebookRequestErrorService.start(activity, false, true, null, true, true);
        click(latestDialog(), BUTTON_NEGATIVE);
        assertTrue(FacebookRequestErrorService.hasRatedApp(activity));
        // Never saves the flag without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showFacebookShareStartsChooserWithTextOnce() {
        Unity3D.instance().showFacebookShare("Title", "Text", "Yes", "No");
        AlertDialog share = latestDialog();
        assertEquals("Title", shadowOf(share).getTitle());
        assertEquals("Text", shadowOf(share).getMessage());

        click(share, BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared text is read from
        // there.
        assertEquals("Text", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Unity3D.instance().showFacebookShare("Title", "Text", "Yes", "No");
        // After Yes, a second call with the same title and text must not create a new dialog.
        assertSame(share, latestDialog());
    }

    @Test
    public void interstitialsShowAndClosingExitGoesHome() {
        Unity3D.instance().showStartInterstitial();
        assertEquals(string("start_interstitial"), shadowOf(latestDialog()).getMessage());

        Unity3D.instance().showExitInterstitial();
        AlertDialog exit = latestDialog();
        assertEquals(string("exit_interstitial"), shadowOf(exit).getMessage());
        // Nothing may be started while the exit dialog is still open.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(exit, BUTTON_POSITIVE);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void chkToastsOnlyWithoutNetwork() {
        Unity3D.instance().chk();
        assertNull(ShadowToast.getLatestToast());

        // With the active network set to null, chk must show the no_connection toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Unity3D.instance().chk();
        assertEquals(string("no_connection"), ShadowToast.getTextOfLatestToast());
    }
}
