/*
 * Reacts to the full-screen events of an interstitial shown from PremiumResumeBackActivity. When
 * the ad is dismissed or fails to show, it stamps SplashActivity.timerPrevious, closes the loading
 * dialog and calls startNextActivity. Showing or clicking the ad sets App.onAnyAdClick to true,
 * and both closing paths set it back to false.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App

class InterstitialFullScreenCallback(private val activity: PremiumResumeBackActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        SplashActivity.timerPrevious = System.currentTimeMillis()
        // Only the dismissal path drops the ad reference.
        activity.mInterstitialAd = null
        activity.adDialog?.dismiss()
        activity.startNextActivity()
        App.onAnyAdClick = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        SplashActivity.timerPrevious = System.currentTimeMillis()
        activity.adDialog?.dismiss()
        activity.startNextActivity()
        App.onAnyAdClick = false
    }

    override fun onAdClicked() {
        App.onAnyAdClick = true
    }

    override fun onAdShowedFullScreenContent() {
        App.onAnyAdClick = true
    }

}
