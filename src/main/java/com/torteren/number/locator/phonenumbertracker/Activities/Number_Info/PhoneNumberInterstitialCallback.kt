/*
 * Reacts to the stages of a full-screen ad shown from PhoneNumberInfoActivity. It updates
 * App.onAnyAdClick and SplashActivity.timerPrevious and calls goToResult when the ad closes or
 * fails to show. The activity's adDialog is closed as soon as the ad appears. On either exit path
 * it is closed again one second later through the activity's handler.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App

class PhoneNumberInterstitialCallback( private val activity: PhoneNumberInfoActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        SplashActivity.timerPrevious= System.currentTimeMillis()
        activity.mInterstitialAd = null
        // The close is posted 1000 ms later, so goToResult below runs first; the dialog still gets
        // closed if onAdShowedFullScreenContent did not already do it.
        activity.handler.postDelayed({
            // Dismiss the ad dialog if still showing
            if (activity.adDialog != null && activity.adDialog!!.isShowing) {
                activity.adDialog?.dismiss()
                activity.adDialog = null

            }
        }, 1000)
        App.onAnyAdClick = false
        activity.goToResult()

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        SplashActivity.timerPrevious= System.currentTimeMillis()
        // Here the delayed close checks that the activity is still alive, not that the dialog is
        // showing.
        activity.handler.postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.adDialog?.dismiss()
                activity.adDialog = null
            }
        }, 1000)

        activity.goToResult()
        App.onAnyAdClick = false
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        App.onAnyAdClick = true
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
        App.onAnyAdClick = true
        if (activity.adDialog != null && activity.adDialog!!.isShowing) {
            activity.adDialog?.dismiss()
            activity.adDialog = null

        }
    }
}
