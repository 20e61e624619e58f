/*
 * Stand-in for the Zenvovel ad SDK, which no registry here serves: initialization reports success
 * on the main looper.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object ZenvovelSdk {

    @JvmStatic
    fun initialize(context: Context, appKey: String, onInitialized: () -> Unit) {
        Handler(Looper.getMainLooper()).post { onInitialized() }
    }

}
