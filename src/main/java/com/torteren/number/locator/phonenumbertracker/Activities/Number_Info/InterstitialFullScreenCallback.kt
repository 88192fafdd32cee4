/*
 * Handles an interstitial ad's full-screen events for PhoneNumberLocatorActivity. It keeps the
 * shared App.onAnyAdClick flag and SplashActivity.timerPrevious in step with the ad and closes the
 * activity's ad dialog. When the ad is dismissed, and also when it fails to show, the callback
 * records the time, clears the flag and calls goToResult, so either path leads on to the result.
 * When the ad is shown or clicked, the flag is set to true instead.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App

/**
 * Handles full screen content callbacks from InterstitialAd.
 */
class InterstitialFullScreenCallback(
    private val activity: PhoneNumberLocatorActivity
) : FullScreenContentCallback() {


    /** Called when fullscreen content is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        SplashActivity.timerPrevious = System.currentTimeMillis()
        activity.mInterstitialAd = null
        // The dialog is closed one second later on the activity's handler, not at once.
        activity.handler.postDelayed({
            if (activity.adDialog != null && activity.adDialog!!.isShowing) {
                activity.adDialog?.dismiss()
                activity.adDialog = null
            }
        }, 1000)
        App.onAnyAdClick = false
        activity.goToResult()
    }

    /** Called when the ad is clicked. */
    override fun onAdClicked() {
        super.onAdClicked()
        App.onAnyAdClick = true
    }

    /** Called when ad fails to show. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        SplashActivity.timerPrevious = System.currentTimeMillis()
        activity.handler.postDelayed({
            // On this path the delayed close is skipped if the activity is finishing or destroyed
            // by the time the second has passed.
            if (!activity.isFinishing && !activity.isDestroyed)
                if (activity.adDialog != null && activity.adDialog!!.isShowing) {
                    activity.adDialog?.dismiss()
                    activity.adDialog = null
                }
        }, 1000)
        App.onAnyAdClick = false

        val counter = activity.counter
        activity.binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
        activity.goToResult()
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")

    }


    /** Called when advertisement is shown */
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        App.onAnyAdClick = true

        // Once the ad is on screen, the dialog is closed at once, with no delay.
        if (activity.adDialog != null && activity.adDialog!!.isShowing) {
            activity.adDialog?.dismiss()
            activity.adDialog = null


        }

        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")

    }
}
