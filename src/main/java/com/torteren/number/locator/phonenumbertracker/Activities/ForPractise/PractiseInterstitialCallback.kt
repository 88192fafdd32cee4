/*
 * Routes what happens after a full-screen ad on PractiseActivity ends, fails or is shown. It
 * updates shared state on the activity and the global AppOpenManager.onAdshowing flag. After a
 * dismissal or a failure it closes the activity's ad dialog 1000 ms later and reads the full
 * number from the country picker on the main thread. It then launches coroutines in the activity's
 * lifecycleScope to open the result. The show and click callbacks only mark the ad as showing.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Ads.AppOpenManager
import com.torteren.number.locator.phonenumbertracker.R

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.lifecycle.lifecycleScope

class PractiseInterstitialCallback(private val activity: PractiseActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.mInterstitialAd = null
        // The 1000 ms delayed close is skipped when the activity is finishing or destroyed, so the
        // dialog is not touched after teardown.
        activity.handler.postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.adDialog?.dismiss()
                activity.adDialog = null
            }
        },1000)
        // Reset here and in the failure path; set back to true only by the show and click
        // callbacks below.
        AppOpenManager.onAdshowing = false
        // Read on the main thread before the coroutine starts, because ccp is a view; the !!
        // throws if ccp is null.
        val countryCode = activity.ccp!!.fullNumberWithPlus
        // Dispatchers.Default means openResultWithZoneAfterDismiss is called off the main thread.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            activity.openResultWithZoneAfterDismiss(countryCode)
        }
    }
    override fun onAdClicked() {
        super.onAdClicked()
        AppOpenManager.onAdshowing = true

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        activity.handler.postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.adDialog?.dismiss()
                activity.adDialog = null
            }
        },1000)
        AppOpenManager.onAdshowing = false
        activity.counter
        activity.binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
        val countryCode = activity.ccp!!.fullNumberWithPlus
        activity.lifecycleScope.launch(Dispatchers.Default) {
            // The device's default zone id and display name are looked up in the background and
            // then passed to the activity together with the number.
            val zones: TimeZone = TimeZone.getDefault()
            val timeZoneId = zones.id
            val timeZoneName = zones.displayName
            // Switches back to the main thread before calling into the activity, unlike the
            // dismiss path.
            withContext(Dispatchers.Main){
                activity.openResultAfterFailedShow(countryCode,timeZoneId,timeZoneName)
            }

        }
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppOpenManager.onAdshowing = true
        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
    }
}
