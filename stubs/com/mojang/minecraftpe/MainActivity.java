/*
 * Stand-in for the game host's MainActivity (the game is not available here): when created it calls
 * the ad code's start, as the game does, and it holds the ActivityListener that the ad code gives it.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.myads.Helper;

public class MainActivity extends Activity {
    private ActivityListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.start(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("MainActivity", "Game paused");
    }

    public ActivityListener getListener() {
        return listener;
    }

    public void setListener(ActivityListener listener) {
        this.listener = listener;
    }
}
