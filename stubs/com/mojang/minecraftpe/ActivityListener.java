/*
 * Stand-in for the game host's ActivityListener (the game is not available here): the hooks that
 * the game's MainActivity hands on to the listener it holds.
 */
package com.mojang.minecraftpe;

import android.content.Intent;

public interface ActivityListener {
    void onStop();

    void onResume();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void a();
}
