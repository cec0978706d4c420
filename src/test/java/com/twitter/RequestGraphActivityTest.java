/*
 * Launches the app's launcher activity under Robolectric and checks its layout, the saved launch
 * time, the activity it starts next, and going home on back.
 */
package com.twitter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestGraphActivityTest {

    @Test
    public void launchShowsLayoutAndStartsUnityPlayerAndBackGoesHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.twitter");
        // The package's launch intent must resolve to RequestGraphActivity.
        assertEquals(RequestGraphActivity.class.getName(), launch.getComponent().getClassName());
        long before = System.currentTimeMillis();

        RequestGraphActivity activity = Robolectric.buildActivity(RequestGraphActivity.class, launch).setup().get();

        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
        // last_app_launch must be saved at or after the time recorded before setup; the default of
        // 0 would fail this check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("last_app_launch", 0) >= before);
        // The first activity started after setup must be the named Unity player activity.
        assertEquals("com.prime31.UnityPlayerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back must both finish the activity and start a home-category intent.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
