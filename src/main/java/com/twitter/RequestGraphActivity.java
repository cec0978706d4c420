/*
 * Launch activity that loads its layout by name, starts the helper service, and records the launch
 * time. It then hands control to another activity named by a string. Pressing back runs the
 * default handling and then the helper's exit.
 */
package com.twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public class RequestGraphActivity extends Activity {

    LinearLayout appLayout;
    public static int PLAY_GAME_REQUEST = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the layout id by its name at run time instead of through a generated resource
        // constant.
        setContentView(FacebookRequestErrorService.getResourceId(this, "activity_main", "layout"));

    FacebookRequestErrorService.start(this,false,false,null,false,false);
    // Stores the launch time in epoch milliseconds under this key.
    FacebookRequestErrorService.putSharedPrefLong(this, "last_app_launch", System.currentTimeMillis());

// Hand over to the Unity player activity.
Intent theIntent = new Intent();
// The target is named by a class-name string, so a missing class fails only when startActivity
// runs.
theIntent.setClassName(getActivity(), "com.prime31.UnityPlayerActivity");
startActivity(theIntent);

    }

    @Override
public void onBackPressed() {
    super.onBackPressed();
    // Runs after the default back handling, which finishes this activity.
    FacebookRequestErrorService.exit(this);

}

   //	This is the activity holding our stuff.
public Activity getActivity() {
    return RequestGraphActivity.this;
}


}
