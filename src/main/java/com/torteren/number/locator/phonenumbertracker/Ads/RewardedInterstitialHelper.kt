/*
 * Loads a rewarded interstitial ad on request and shows it right away, with the caller's loading
 * dialog covering the wait. loadRewardedInterstitial saves the callbacks and starts the async
 * load. onAdLoaded calls showRewardedInterstitial, which shows the ad and attaches the full-screen
 * handlers that end the flow. Dismissal, failure to show and load failure close the dialog when
 * its Activity is alive, log a Firebase event and invoke the stored close callback.
 * App.onAnyAdClick is raised during the load and while the ad is on screen.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper

class RewardedInterstitialHelper(
    private val context: Context,
    private val loadingDialog: Dialog
) {

    /**
     * Non-null only between a successful load and the ad's end or clear(), and isAdLoaded reflects
     * exactly that.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private var rewardCallback: ((type: String, amount: Int) -> Unit)? = null
    private var adClosedCallback: (() -> Unit)? = null

    /**
     * A new ad is requested on every call, and eventName tags each Firebase event logged for this
     * flow.
     */
    fun loadRewardedInterstitial(
        adId: String,
        eventName: String = "",
        onRewardEarned: ((type: String, amount: Int) -> Unit)? = null,
        onAdClosed: () -> Unit
    ) {
        // Set before loading so readers of the shared flag see an ad in progress. Load failure,
        // dismissal and failure to show reset it.
        App.onAnyAdClick = true
        Log.d("RewardedHelper", "loadRewardedInterstitial called with adId: $adId")
        adClosedCallback = onAdClosed
        loadingDialog.show()
        rewardCallback = onRewardEarned

        val adRequest = AdRequest.Builder().build()

        // The load is asynchronous, so this method returns immediately and the result arrives in
        // onAdLoaded or onAdFailedToLoad.
        RewardedInterstitialAd.load(context, adId, adRequest, object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                Log.d("RewardedHelper", "onAdLoaded: Ad Load")
                rewardedInterstitialAd = ad
                if (rewardedInterstitialAd != null) {
                    showRewardedInterstitial(eventName)
                } else {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                rewardedInterstitialAd = null
                App.onAnyAdClick = false
                Log.d("RewardedHelper","onAdFailedToLoad: ${loadAdError.message}")
                Log.e("RewardedHelper", "Response info: ${loadAdError.responseInfo}")
                // Routing failure through the shared end path lets the caller's close callback
                // still run.
                handleAdFailure(eventName, "LoadFailed")
            }
        })
    }

    /**
     * Show requires an Activity. Any other Context is reported under the ActivityNotFound event
     * name.
     */
    private fun showRewardedInterstitial(eventName: String) {
        val activity = context as? Activity
        if (activity == null) {
            handleAdFailure(eventName, "ActivityNotFound")
            return
        }

        rewardedInterstitialAd?.let { ad ->
            // The earned reward is not handled
            ad.show(activity) { }
        }

        setupFullScreenContentCallback(eventName)
    }

    private fun setupFullScreenContentCallback(eventName: String) {
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The dialog is dismissed only while its Activity is still alive, since a late
            // callback can arrive after the screen has finished. The Shown event is then logged
            // and the caller resumed.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                val activity = context as? Activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                }
                rewardedInterstitialAd = null
                SplashActivity.timerPrevious = System.currentTimeMillis()
                Helper.logFirebaseEvent(context, eventName, "Shown")
                adClosedCallback?.invoke()
                App.onAnyAdClick = false            }

            // Ends the flow like dismissal but logs FailedToShow, so the caller resumes either
            // way.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                val activity = context as? Activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                }
                App.onAnyAdClick = false
                rewardedInterstitialAd = null
                Helper.logFirebaseEvent(context, eventName, "FailedToShow")
                Log.d("RewardedHelper","onAdFailedToShowFullScreenContent: ${adError.message}")
                adClosedCallback?.invoke()
            }

            // Fires when the ad appears, and the flag stays raised until the ad ends.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Helper.logFirebaseEvent(context, eventName, "StartedShowing")
                Log.d("RewardedHelper", "onAdShowedFullScreenContent")
                App.onAnyAdClick = true
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.onAnyAdClick = true
                Helper.logFirebaseEvent(context, eventName, "Clicked")
                Log.d("RewardedHelper", "onAdClicked")
            }
        }
    }

    /**
     * If the Activity is finishing or destroyed, the dialog is left alone and only a log line is
     * written. Otherwise a showing dialog is dismissed, and any exception from dismiss is caught.
     * The timer stamp, the Firebase event with failureType and the close callback follow.
     */
    private fun handleAdFailure(eventName: String, failureType: String) {
        val activity = context as? Activity
        if (activity == null) return

        if (activity.isFinishing || activity.isDestroyed) {
            Log.d("RewardedHelper", "handleAdFailure: Activity finishing/destroyed, skipping dialog dismiss")
        } else if (loadingDialog.isShowing) {
            try {
                loadingDialog.dismiss()
            } catch (e: Exception) {
                Log.w("RewardedHelper", "Safe dismiss failed", e)
            }
        }

        Log.d("RewardedHelper", "handleAdFailure: ")
        SplashActivity.timerPrevious = System.currentTimeMillis()
        Helper.logFirebaseEvent(context, eventName, failureType)
        adClosedCallback?.invoke()
    }



    fun isAdLoaded(): Boolean {
        return rewardedInterstitialAd != null
    }

    /**
     * Clears the ad and both stored callbacks, so events arriving afterwards invoke nothing and
     * the caller's lambdas are no longer held.
     */
    fun clear() {
        rewardedInterstitialAd = null
        rewardCallback = null
        adClosedCallback = null
    }
}
