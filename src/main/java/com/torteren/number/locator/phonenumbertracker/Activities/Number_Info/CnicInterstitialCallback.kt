/*
 * Reacts to the stages of a full-screen ad shown from CnicActivity. It keeps the app-wide
 * App.onAnyAdClick flag and SplashActivity.timerPrevious up to date, and opens ResultCnicActivity
 * once the ad closes or fails to show. Both exit paths first dismiss the activity's loadingInter
 * dialog if it is showing. Only dismissal also clears mainInterstitialAd and saves
 * CnicActivity.foundNameCnic.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultCnicActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App

class CnicInterstitialCallback(
    private val activity: CnicActivity,
    private val destinationActivity: Class<out Activity>
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Stores the moment this ad ended, in epoch milliseconds; the failure path stores the same
        // value.
        SplashActivity.timerPrevious= System.currentTimeMillis()
                if (activity.loadingInter.isShowing) {
                    activity.loadingInter.dismiss()
                }
        App.onAnyAdClick = false
        activity.mainInterstitialAd = null
        activity.saveToRoomDatabase(CnicActivity.foundNameCnic)
        Log.d("TAGnumberLocation", "onAdDismissedFullScreenContent: $destinationActivity")
        // The screen opened is ResultCnicActivity on both paths; destinationActivity is used only
        // in the log line above.
        activity.goToResult(ResultCnicActivity::class.java)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        SplashActivity.timerPrevious= System.currentTimeMillis()
                if (activity.loadingInter.isShowing) {
                    activity.loadingInter.dismiss()
                }

        App.onAnyAdClick = false
        activity.goToResult(ResultCnicActivity::class.java)
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // The flag is set both when the ad shows and when it is clicked, and reset on dismissal or
        // failure.
        App.onAnyAdClick = true
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        App.onAnyAdClick = true
        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
    }
}
