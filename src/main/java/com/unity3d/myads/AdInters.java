package com.unity3d.myads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mojang.minecraftpe.MainActivity;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Zenvovel schedule: first ad 15 s after SDK init, second 30 s later, then one every 3 minutes
 * unless the "isShown" flag says an ad was just shown.
 */
public class AdInters {
    private static final String TAG = "AdInters";
    private static CountDownTimer adIntervalTimer;


    public static boolean isFirstShown, secondInterShown;
    private static AlertDialog progressDialog;

    public static InterstitialAd mInterstitial, backInterstitial;
    public static void loadDelay(){

        Log.e(TAG, "loadDelay: ");

            // With time_interval 0, the chain stops after this delay and nothing is shown from
            // here.
            new CountDownTimer(15000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Helper.showLog("Load delay");
                    if (Helper.adData.getTime_interval() == 0) Helper.showLog("Show Once");
                    else {
                        showZenvovelInter();
                        AdInters.loadDelaySecond();
                    }
                }
            }.start();

    }

    public static void loadDelaySecond(){

        Log.e(TAG, "loadDelay: ");

        // After 30000 ms, showAdDelay starts the repeating 3-minute cycle.
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) { }

            public void onFinish() {
                Helper.showLog("Load delay");

                showAdDelay();
            }
        }.start();

    }

    public static void showAdDelay() {
        showZenvovelInter();
        initShowAdDelay();
    }

    public static void initShowAdDelay() {
        // A running countdown is cancelled first, so only one 3-minute cycle is live.
        // On finish, a set "isShown" flag (the same file and key AdInter writes) is cleared and
        // the same timer restarts, so one slot is skipped. Otherwise an ad is shown and
        // showAdDelay builds a new timer.
        if (adIntervalTimer != null) adIntervalTimer.cancel();
        adIntervalTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Helper.showLog("Show delay");
                SharedPreferences prefs = Helper.mActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                if (prefs.getBoolean("isShown", false)) {
                    //Do no thing
                    prefs.edit().putBoolean("isShown", false).apply();

                    //Restart 3 minutes
                    if (adIntervalTimer != null) {
                        // cancel() then start() runs the timer again from the full 180000 ms.
                        adIntervalTimer.cancel();
                        adIntervalTimer.start();
                    }

                    return;
                } else {
                    showAdDelay();
                }
            }

        };

        adIntervalTimer.start();
    }

    public static void createAndShowSingleAd(){
        // If no ad is ready, this call only creates and starts loading one; a later call is needed
        // to show it.
        if (backInterstitial != null && backInterstitial.isAvailable()) {
            if (backInterstitial.isAvailable()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Helper.mActivity);

                // Create a new LinearLayout with a vertical orientation
                LinearLayout linearLayout = new LinearLayout(Helper.mActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER); //set gravity to center

                // Add a ProgressBar to the LinearLayout
                ProgressBar progressBar = new ProgressBar(Helper.mActivity);
                progressBar.setIndeterminate(true);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(progressBar);

                // Add a TextView to the LinearLayout
                TextView textView = new TextView(Helper.mActivity);
                textView.setText("Loading...");
                textView.setGravity(Gravity.CENTER); //set gravity to center
                linearLayout.addView(textView);

                // Set the LinearLayout as the view for the AlertDialog
                builder.setView(linearLayout);

                progressDialog = builder.create();
                progressDialog.show();

                progressDialog.getWindow().setGravity(Gravity.CENTER);


                // The loading dialog stays for 1000 ms, then closes just before the ad is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        backInterstitial.showAd(Helper.mActivity);
                    }
                }, 1000);
            }
        } else {
            backInterstitial = new InterstitialAd(Helper.mActivity, "YOUR_ZENVOVEL_INTERSTITIAL_ID");
            backInterstitial.loadAd();
        }
    }



    public static void showZenvovelInter(){
        // Each call replaces mInterstitial with a new instance, so listener events refer to the
        // latest request.
        mInterstitial = new InterstitialAd(Helper.mActivity, "YOUR_ZENVOVEL_INTERSTITIAL_ID");
        mInterstitial.loadAd();
        mInterstitial.setListener(new InterstitialAd.Listener() {
            @Override
            public void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
                // Dismissal opens the gate checked in onInterstitialLoaded. An existing countdown
                // restarts from full length; a new one is created only when time_interval is above
                // 0.
                Helper.isIntersClosed = true;
                if (adIntervalTimer != null) adIntervalTimer.start();
                else if(Helper.adData.getTime_interval() > 0) initShowAdDelay();
            }

            @Override
            public void onInterstitialFailedToLoad(@NonNull  InterstitialAd interstitialAd, AdError adError) {
                Log.e(TAG, adError.toString());
                mInterstitial = null;
                // An ad that failed to load is not on screen, so the gate stays open for the next.
                Helper.isIntersClosed = true;
            }

            @Override
            public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
                // A loaded ad is shown only while isIntersClosed is true; it is cleared on show.
                if (Helper.isIntersClosed) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Helper.mActivity);

                        // Create a new LinearLayout with a vertical orientation
                        LinearLayout linearLayout = new LinearLayout(Helper.mActivity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setGravity(Gravity.CENTER);

                        // Add a ProgressBar to the LinearLayout
                        ProgressBar progressBar = new ProgressBar(Helper.mActivity);
                        progressBar.setIndeterminate(true);
                        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.addView(progressBar);

                        // Add a TextView to the LinearLayout
                        TextView textView = new TextView(Helper.mActivity);
                        textView.setText("Loading Ads...");
                        textView.setGravity(Gravity.CENTER); //set gravity to center
                        textView.setPadding(10, 15, 10, 10);
                        linearLayout.addView(textView);

                        // Set the LinearLayout as the view for the AlertDialog
                        builder.setView(linearLayout);

                        progressDialog = builder.create();
                        progressDialog.show();

                        progressDialog.getWindow().setGravity(Gravity.CENTER);

                        // The game activity is paused right after this is posted, before the 1 s
                        // delay ends.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                mInterstitial.showAd(Helper.mActivity);
                                isFirstShown = true;
                            }
                        }, 1000);
                        ((MainActivity)Helper.mActivity).onPause();

                }
            }

            @Override
            public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
                // The countdown is cancelled while the ad is on screen and restarted on dismissal,
                // so no new ad is scheduled during this one.
                Helper.isIntersClosed = false;
                if (adIntervalTimer != null) adIntervalTimer.cancel();
            }

            @Override
            public void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
                /*
                 * Invoked when the interstitial ad is clicked.
                 *
                 * @param interstitialAd The interstitial ad that was clicked.
                 */
            }

            @Override
            public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, AdError adError) {
                /*
                 * Invoked when the interstitial ad has failed to show.
                 *
                 * @param interstitialAd The interstitial ad that failed to show.
                 * @param adError        The error that occurred.
                 */
            }

            @Override
            public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
                /*
                 * Invoked when an impression is recorded for the interstitial ad.
                 *
                 * @param interstitialAd The interstitial ad that recorded the impression.
                 */
            }
        });
    }
}
