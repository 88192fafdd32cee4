/*
 * Handles the full-screen events of an interstitial ad shown from SimActivity, then moves on to
 * the given destination activity once the ad is finished. Dismissal and show failure both hide the
 * loading overlay, close the activity's dialog if it is open, reset App.onAnyAdClick and navigate
 * through goToResult. Showing or clicking the ad sets that flag to true.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Activity
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App

class InterstitialAdCallback(private val activity: SimActivity,
                             private val destinationActivity: Class<out Activity>) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Records the moment the ad closed in SplashActivity.timerPrevious.
        SplashActivity.timerPrevious = System.currentTimeMillis()
        activity.binding.consAdLoading.visibility = View.GONE
        if (activity.dialog.isShowing) {
            activity.dialog.dismiss()
        }
        App.onAnyAdClick = false
        // Only this path drops the activity's reference to the ad; the failure path leaves
        // mainInterstitialAd as it is.
        activity.mainInterstitialAd = null
        Log.d("validt", "onAdDismissedFullScreenContent: ${activity.validResponse}")
        activity.goToResult(destinationActivity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        SplashActivity.timerPrevious = System.currentTimeMillis()
        activity.binding.consAdLoading.visibility = View.GONE
        if (activity.dialog.isShowing) {
            activity.dialog.dismiss()
        }
        App.onAnyAdClick = false
        activity.goToResult(destinationActivity)
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        activity.binding.consAdLoading.visibility = View.GONE
        App.onAnyAdClick = true
        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        App.onAnyAdClick = true
    }
}
