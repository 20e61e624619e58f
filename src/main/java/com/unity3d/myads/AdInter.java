/*
 * Shows an AdMob interstitial when the host activity calls a(), and keeps a cool-down state in the
 * SharedPreferences file "MyPrefsFile": an "isShown" flag and a "time" value in milliseconds. The
 * constructor clears both, then requests an ad. When an ad is dismissed the flag is set, 180000 ms
 * are added to the time left, and a CountDownTimer runs for that total; when it finishes it resets
 * the time to 0 and clears the flag. The flag, time, activity and timer are static, so every
 * instance and the static methods share the state of the most recently constructed instance.
 */
package com.unity3d.myads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mojang.minecraftpe.ActivityListener;
import com.mojang.minecraftpe.MainActivity;

public class AdInter implements ActivityListener {

    private static final String PREFS_NAME = "MyPrefsFile";
    private static final String IS_SHOWN_KEY = "isShown";
    private static final String TIME_KEY = "time";

    /**
     * Only one countdown is kept here; extendTimer cancels it before building a replacement.
     */
    private static CountDownTimer countDownTimer;

    private static boolean mIsShown;
    private Handler mHandler;
    private static Activity mContext;
    /**
     * Milliseconds, and it accumulates: two dismissals before the countdown ends give 180000 and
     * then 360000, and the second timer runs for the full 360000 ms.
     */
    private static int mTimeLeft;

    private InterstitialAd interstitialAd;
    /**
     * Set to false when a load or a show fails; nothing in this class sets it back to true.
     */
    public static boolean shown = true;

    public AdInter(Activity context) {

        // Must be assigned first, because setIsShown and the other preference helpers read
        // mContext.
        mContext = context;
        setIsShown(false);

        // A Handler built with no arguments uses the current thread's Looper, so the constructor
        // must run on a thread that has one, such as the main thread.
        mHandler = new Handler();

        // apply() updates the in-memory preferences at once, so this reads back the false just
        // written and mIsShown starts false.
        mIsShown = getIsShown();
        // Resetting before reading means every construction starts with 0 ms left, whatever was
        // stored before.
        updateTimeLeft(0);
        mTimeLeft = getTimeLeft();

        loadAdMob();
    }

    private void loadAdMob() {

        // The field is set only in onAdLoaded, so this guard stops a reload while an ad is held
        // but not while a request is still pending.
        if (interstitialAd == null) {

            // The ad is loaded with Helper.mActivity, while a() shows it on mContext.
            InterstitialAd.load(Helper.mActivity, "YOUR_ADMOB_INTERSTITIAL_ID",
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;

                            if (interstitialAd == null)  return;

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    interstitialAd = null;
                                    // The flag has to be set before extendTimer, because
                                    // extendTimer starts a countdown only while mIsShown is true;
                                    // the field is nulled first so loadAdMob's guard lets a new
                                    // request through.
                                    setIsShown(true);
                                    extendTimer();
                                    loadAdMob();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    shown = false;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    super.onAdShowedFullScreenContent();

                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        shown = false;
                        }

                    });

        }
    }


    public void start() {
        int delayMillis;

        // 20 s when an ad was already shown, 10 s otherwise.
        delayMillis = mIsShown ? 20000 : 10000;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Reads the stored flag rather than mIsShown; both are written together by
                // setIsShown, so they agree.
                if (getIsShown())

                    extendTimer();

            }
        }, delayMillis);
    }


    public static void extend() {
    }

    /**
     * When the flag is clear, only the stored time grows and no countdown starts; for example,
     * from 0 a call leaves 180000 saved with no timer running.
     */
    public static void extendTimer() {

        // 3 min
        mTimeLeft += 180000 ;
        updateTimeLeft(mTimeLeft);

        // Both branches build the same timer; this one first cancels the running one so only a
        // single countdown fires onFinish.
        if (mIsShown && countDownTimer != null) {
            countDownTimer.cancel();

            countDownTimer = new CountDownTimer(mTimeLeft, 1000) {
                public void onTick(long millisUntilFinished) {}

                @Override
                public void onFinish() {
                    // Finishing zeroes the time and clears the flag together, so the next
                    // dismissal starts again from 180000.
                    mTimeLeft = 0;
                    updateTimeLeft(mTimeLeft);
                    setIsShown(false);
                }
            };

            countDownTimer.start();
        } else if (mIsShown && countDownTimer == null) {

            countDownTimer = new CountDownTimer(mTimeLeft, 1000) {
                public void onTick(long millisUntilFinished) { }

                @Override
                public void onFinish() {
                    mTimeLeft = 0;
                    updateTimeLeft(mTimeLeft);
                    setIsShown(false);
                }
            };

            countDownTimer.start();
        }
    }

    private boolean getIsShown() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_SHOWN_KEY, false);
    }

    private static void setIsShown(boolean value) {

        mIsShown = value;


        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_SHOWN_KEY, value);
        editor.apply();
    }


    private int getTimeLeft() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet.
        return prefs.getInt(TIME_KEY, 0);
    }

    private static void updateTimeLeft(int value) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(TIME_KEY, value);
        editor.apply();

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void a() {
        // With no ad loaded (say, an earlier load failed), one is requested, the shown flag is
        // cleared and the user is told to wait instead.
        if (interstitialAd != null) interstitialAd.show(mContext);
        else {
            ((MainActivity) mContext).getListener();
            loadAdMob();
            setIsShown(false);
            Toast.makeText(mContext, "Ad loading, Please wait...", Toast.LENGTH_SHORT).show();
        }
    }

}
