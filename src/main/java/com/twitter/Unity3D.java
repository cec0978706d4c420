/*
 * Singleton bridge that lets a Unity game trigger rating, share and interstitial prompts from
 * FacebookRequestErrorService. It finds the current activity by reading
 * UnityPlayer.currentActivity through reflection, and falls back to the static _activity field.
 * Each public method posts its work through runSafelyOnUiThread, which runs it on the main thread
 * and drops any exception. isActivityAlive reads fields through _instance, so instance() must have
 * been called before it.
 */
package com.twitter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

public class Unity3D {
    /**
     * Fallback activity, used when the reflective field is missing or cannot be read; callers
     * assign it.
     */
    public static Activity _activity;
    protected static Unity3D _instance;
    protected Class<?> _unityPlayerClass;
    protected Field _unityPlayerActivityField;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static Unity3D instance() {
        if (_instance == null)
            _instance = new Unity3D();

        return _instance;
    }

    /**
     * If the class is missing, both fields stay null. If the class exists without the field, only
     * the class is set. In both cases getActivity falls back to _activity.
     */
    public Unity3D() {
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
        } catch (ClassNotFoundException e) {
            // do nothing...not a Unity dev
        } catch (NoSuchFieldException e) {
            // do nothing...not a Unity dev
        } catch (Exception e) {
            // do nothing...not a Unity dev
        }
    }

    /**
     * if property is non-null we will use reflection to get the current activity before falling back to the hard
     * referenced activity in _activity
     */
    protected Activity getActivity() {
        if (_unityPlayerActivityField != null) {
            try {
                // The field is static, so the object argument is ignored. A null value is returned
                // as is, without falling back to _activity.
                return (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
            } catch (Exception e) {
                // do nothing...we will just fall back to _activity
            }
        }

        return _activity;
    }

    protected boolean isActivityAlive() {
        try {
            // Goes through _instance, not this. A null instance or null field throws, and the
            // catch turns that into false.
            Activity activity = (Activity) _instance._unityPlayerActivityField.get(_instance._unityPlayerClass);
            if (activity != null)
                return true;
        } catch (Exception e) {
            // do nothing...the activity is treated as not alive
        }

        return false;
    }

    protected void runSafelyOnUiThread(Runnable r) {
        runSafelyOnUiThread(r, null);
    }

    /**
     * methodName is not used. With no activity, the task is posted to the main looper, so it still
     * runs on the main thread.
     */
    protected void runSafelyOnUiThread(final Runnable r, final String methodName) {
        Activity activity = getActivity();
        Runnable safe = new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Exception e) {
                }
            }
        };
        if (activity != null)
            activity.runOnUiThread(safe);
        else
            new Handler(Looper.getMainLooper()).post(safe);
    }

    public void showRate() {
        runSafelyOnUiThread(new Runnable() {

            @Override
            public void run() {
                Activity activity = getActivity();
                // Skips the popup once the app is recorded as rated.
                if (activity != null && !FacebookRequestErrorService.hasRatedApp(activity)) {
                    FacebookRequestErrorService.showRatePopup(activity, false, false, true);
                }
            }
        });
    }

    public void showFacebookShare(final String title, final String text, final String yesText, final String noText) {
        runSafelyOnUiThread(new Runnable() {

            @Override
            public void run() {
                Activity activity = getActivity();
                // Shows the prompt only if this title and text pair has not been shared already.
                if (activity != null
                        && !FacebookRequestErrorService.hasFacebookSharedForTitleAlready(activity, title, text)) {
                    FacebookRequestErrorService.showFacebookShare(activity, title, text, yesText, noText);
                }
            }
        });
    }

    public void showStartInterstitial() {
        runSafelyOnUiThread(new Runnable() {

            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null)
                    FacebookRequestErrorService.showStartInterstitial(activity);
            }
        });
    }

    public void showExitInterstitial() {
        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    FacebookRequestErrorService.showExitInterstitial(activity);
                }
                else {
                    // Reached only when getActivity returned null, so showAndroidHome receives
                    // null.
                    FacebookRequestErrorService.showAndroidHome(activity);
                }
            }
        });
    }

    public void chk() {

        runSafelyOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Passes the activity even when it is null, leaving that case to chk.
                FacebookRequestErrorService.chk(getActivity());
            }
        });

    }
}
