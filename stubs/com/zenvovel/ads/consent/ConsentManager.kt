/*
 * Stand-in for the Zenvovel ad SDK's consent manager, which no registry here serves: no consent
 * form is required here, and it logs that it was asked.
 */
package com.zenvovel.ads.consent

import android.app.Activity
import android.util.Log

object ConsentManager {

    @JvmStatic
    fun requestIfRequired(activity: Activity) {
        Log.i("ConsentManager", "Consent requested: no form is required here")
    }

}
