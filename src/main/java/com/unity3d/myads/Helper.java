package com.unity3d.myads;

import android.app.Activity;
import android.util.Log;

/**
 * Shared state of the ad code and its start, which the game's activity calls when it is created.
 */
public class Helper {
    private static final String TAG = "Helper";

    public static Activity mActivity;
    public static AddConfig adData;

    // Open until a timed ad is on screen, so the first loaded ad is shown.
    public static boolean isIntersClosed = true;

    public static void start(Activity activity) {
        mActivity = activity;
        new JsonTask(activity).execute();
    }

    public static void showLog(String message) {
        Log.d(TAG, message);
    }
}
