/*
 * Plays four minutes of game time in 480 half-second steps. Each newly shown dialog and toast is
 * printed with the game clock, and any ad is closed at once. The game's calls are made as
 * scheduled: createAndShowSingleAd at 20 and 100 s, and a() at 60 and 60.5 s.
 */
package com.unity3d.myads;

import android.os.SystemClock;

import com.mojang.minecraftpe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the game's part for about four minutes of game time and prints what appears on
 * screen. Run it with the README's start command; it is not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private long startedAt;
    private List<String> onScreen = new ArrayList<>();
    private int toasts;

    @Test
    public void play() {
        // Log lines also print to the console, so they interleave with the clock lines.
        ShadowLog.stream = System.out;
        startedAt = SystemClock.uptimeMillis();
        MainActivity activity = Game.launch();

        for (int step = 1; step <= 480; step++) {
            Game.advance(0.5);
            show();
            Game.closeAds();
            double seconds = step / 2.0;
            // Halves of an int are exact doubles, so these == checks match their steps.
            if (seconds == 20 || seconds == 100) {
                say("game calls AdInters.createAndShowSingleAd()");
                AdInters.createAndShowSingleAd();
            } else if (seconds == 60 || seconds == 60.5) {
                say("game calls a() on its ActivityListener");
                activity.getListener().a();
            }
            show();
        }
    }

    private void show() {
        List<String> now = Game.screen();
        // Only dialogs absent at the previous check are printed, so a dialog left up is printed
        // once.
        for (String dialog : now) {
            if (!onScreen.contains(dialog)) say("dialog: " + dialog);
        }
        onScreen = now;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void say(String what) {
        System.out.printf("[game clock %6.1f s] %s%n", (SystemClock.uptimeMillis() - startedAt) / 1000.0, what);
    }
}
