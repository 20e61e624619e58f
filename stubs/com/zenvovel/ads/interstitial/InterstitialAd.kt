/*
 * Stand-in for the Zenvovel ad SDK's interstitial, which no registry here serves: an ad loads on the
 * main looper, fails to load with no active network, shows as a plain dialog and is dismissed when
 * it is closed. No placement id is checked.
 */
package com.zenvovel.ads.interstitial

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.zenvovel.ads.AdError

class InterstitialAd(private val context: Context, placementId: String) {

    var listener: Listener? = null

    var isAvailable = false
        private set

    fun loadAd() {
        Handler(Looper.getMainLooper()).postDelayed({
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivity.activeNetworkInfo?.isConnected != true) {
                listener?.onInterstitialFailedToLoad(this, AdError("No network connection"))
            } else {
                isAvailable = true
                listener?.onInterstitialLoaded(this)
            }
        }, LOAD_MILLIS)
    }

    fun showAd(activity: Activity) {
        if (!isAvailable) {
            listener?.onInterstitialFailedToShow(this, AdError("No ad loaded"))
            return
        }
        isAvailable = false
        AlertDialog.Builder(activity)
            .setMessage("Zenvovel interstitial")
            .setPositiveButton("Close", null)
            .setOnDismissListener { listener?.onInterstitialDismissed(this) }
            .show()
        listener?.onInterstitialShown(this)
    }

    interface Listener {
        fun onInterstitialDismissed(interstitialAd: InterstitialAd)

        fun onInterstitialFailedToLoad(interstitialAd: InterstitialAd, adError: AdError)

        fun onInterstitialLoaded(interstitialAd: InterstitialAd)

        fun onInterstitialShown(interstitialAd: InterstitialAd)

        fun onInterstitialClicked(interstitialAd: InterstitialAd)

        fun onInterstitialFailedToShow(interstitialAd: InterstitialAd, adError: AdError)

        fun onInterstitialImpression(interstitialAd: InterstitialAd)
    }

    private companion object {
        const val LOAD_MILLIS = 500L
    }
}
