/*
 * Robolectric tests that launch MainActivity, which runs Helper.start, then advance the main
 * looper's clock and check the dialogs on screen, the log lines, the toasts and the "isShown" and
 * "time" preferences. Times in the comments below count from launch.
 */
package com.unity3d.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;

import com.mojang.minecraftpe.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Game.text joins a dialog's message and button text with " | ", so these are the full texts
     * of the two ad dialogs.
     */
    private static final String ZENVOVEL_AD = "Zenvovel interstitial | Close";
    private static final String ADMOB_AD = "AdMob interstitial | Close";

    @Before
    public void newGameProcess() {
        // The ad code keeps its state in statics; each test plays a freshly started game.
        Helper.isIntersClosed = true;
        // Cleared too, so no ad object kept from an earlier test carries into this one.
        AdInters.backInterstitial = null;
    }

    private static SharedPreferences prefs() {
        return Helper.mActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    private static boolean logged(String tag, String message) {
        // The match is on the whole message, so "loadDelay: " matches only a line with nothing
        // after the colon.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void startInitializesTheSdkAndHandsTheGameItsListener() {
        MainActivity activity = Game.launch();

        assertSame(activity, Helper.mActivity);
        assertEquals(30, Helper.adData.getTime_interval());
        assertTrue(logged("Zenvovel", "Init success"));
        assertFalse(ShadowLog.getLogsForTag("ConsentManager").isEmpty());
        assertTrue(logged("AdInters", "loadDelay: "));
        assertNotNull(JsonTask.getTimer());
        // The listener the game holds is the same timer object that JsonTask exposes.
        assertSame(JsonTask.getTimer(), activity.getListener());
    }

    @Test
    public void timedAdsComeAt15And45SecondsThenInTheThreeMinuteCycle() {
        Game.launch();
        // At 15.6 s only the loading dialog is up and the activity has paused. One more second
        // covers the 500 ms ad load.
        Game.advance(15.6);
        assertEquals(List.of("Loading Ads..."), Game.screen());
        assertTrue(logged("MainActivity", "Game paused"));
        Game.advance(1);
        assertEquals(List.of(ZENVOVEL_AD), Game.screen());
        Game.closeAds();

        Game.advance(30);
        assertEquals(List.of(ZENVOVEL_AD), Game.screen());
        Game.closeAds();

        // One cycle runs, from the second ad's close: nothing 3 minutes after the first.
        Game.advance(152);
        assertTrue(Game.screen().isEmpty());
        Game.advance(30);
        assertEquals(List.of(ZENVOVEL_AD), Game.screen());
    }

    @Test
    public void aThreeMinuteSlotIsSkippedWhileAnAdWasJustShown() {
        Game.launch();
        Game.advance(17);
        Game.closeAds();
        Game.advance(30);
        Game.closeAds();
        prefs().edit().putBoolean("isShown", true).apply();

        // The countdown restarted when the second ad closed ends at about 227 s.
        Game.advance(181);
        assertTrue(Game.screen().isEmpty());
        // The default is true, so this passes only if false was written, not if the key is absent.
        assertFalse(prefs().getBoolean("isShown", true));
    }

    @Test
    public void anIntervalOfZeroShowsNoTimedAd() {
        Game.launch();
        // This config is swapped in after launch. The test expects the zero interval to end in a
        // "Show Once" log and no dialog within 60 s.
        Helper.adData = new AddConfig(true, true, 15, 0, "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");

        Game.advance(60);
        assertTrue(logged("Helper", "Show Once"));
        assertTrue(Game.screen().isEmpty());
    }

    @Test
    public void aFailedLoadLeavesTheNextTimedAdFreeToShow() {
        Game.launch();
        // With no active network the 500 ms load fails. The old network is kept so it can be
        // restored.
        NetworkInfo network = Game.setActiveNetwork(null);
        Game.advance(17);
        assertTrue(Game.screen().isEmpty());

        Game.setActiveNetwork(network);
        Game.advance(30);
        assertEquals(List.of(ZENVOVEL_AD), Game.screen());
    }

    @Test
    public void singleAdLoadsOnTheFirstCallAndShowsOnTheNext() {
        Game.launch();
        AdInters.createAndShowSingleAd();
        // The first call only loads, so a second later nothing is shown. The next call puts up
        // "Loading..." and then the ad.
        Game.advance(1);
        assertTrue(Game.screen().isEmpty());

        AdInters.createAndShowSingleAd();
        assertEquals(List.of("Loading..."), Game.screen());
        Game.advance(1);
        assertEquals(List.of(ZENVOVEL_AD), Game.screen());
    }

    @Test
    public void gameCallShowsTheAdMobAdAndItsCloseStartsTheCountdown() {
        MainActivity activity = Game.launch();
        Game.advance(11);

        // At 11 s, before the first timed ad, the game's call shows the AdMob ad.
        activity.getListener().a();
        assertEquals(List.of(ADMOB_AD), Game.screen());
        Game.closeAds();
        assertTrue(prefs().getBoolean("isShown", false));
        // Closing it sets the flag and a countdown of 180000 ms, which is 3 minutes.
        assertEquals(180000, prefs().getInt("time", 0));

        Game.advance(181);
        assertFalse(prefs().getBoolean("isShown", true));
        assertEquals(0, prefs().getInt("time", -1));

        activity.getListener().a();
        // The check uses contains, not equals, because a timed ad may be on screen as well by now.
        assertTrue(Game.screen().contains(ADMOB_AD));
    }

    @Test
    public void gameCallWithNoAdLoadedAsksThePlayerToWaitAndLoadsOne() {
        MainActivity activity = Game.launch();
        NetworkInfo network = Game.setActiveNetwork(null);
        Game.advance(1);
        Game.setActiveNetwork(network);
        prefs().edit().putBoolean("isShown", true).apply();

        activity.getListener().a();
        // With no ad ready, the call toasts and clears the flag, and a second later the next call
        // shows the ad.
        assertEquals("Ad loading, Please wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("isShown", true));
        Game.advance(1);
        activity.getListener().a();
        assertEquals(List.of(ADMOB_AD), Game.screen());
    }

    @Test
    public void startAddsThreeMinutesWhenAnAdWasShown() {
        MainActivity activity = Game.launch();
        Game.advance(1);
        activity.getListener().a();
        Game.closeAds();

        Game.advance(10);
        // 360000 ms is 180000 ms plus another 3 minutes, added because an ad had been shown.
        assertEquals(360000, prefs().getInt("time", 0));
        // The countdown was restarted with the longer time, so it has not ended at 3 minutes.
        Game.advance(180);
        assertEquals(360000, prefs().getInt("time", 0));
    }
}
