/*
 * Loads one interstitial ad, shows it as soon as it loads, and then opens a destination activity
 * once the ad is dismissed, fails to load or fails to show. loadInterstitial shows the caller's
 * loading dialog and starts the request. On load, it shows the ad on the context, which must be an
 * Activity, and attaches the full-screen callback. On failure, handleAdFailure dismisses the
 * dialog and navigates. Each of these endings stamps SplashActivity.timerPrevious with the current
 * time and sets App.onAnyAdClick to false, while the flag is set to true from the start of loading
 * until then.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App

class InterstitialAdHelper(private val context: Context, private val loadingDialog: Dialog) {

    /**
     * Holds the loaded ad between its load and its dismissal; it is cleared on dismissal and on a
     * failed load.
     */
    private var mainInterstitialAd: InterstitialAd? = null

    /**
     * When destinationActivity is null, the ad flow still runs but no screen is opened when it
     * ends.
     */
    fun loadInterstitial(
        param: String?,
        destinationActivity: Class<*>?,
        adId: String,
        eventName: String,
        eventStatus: String
    ) {
        // Show loading dialog while the ad loads
        App.onAnyAdClick = true
        // The dialog stays up until the ad is shown or the flow ends on one of the failure paths.
        loadingDialog.show()

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // The context is cast to Activity to show the ad, so a loader built with a
                // non-Activity context fails at this point.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mainInterstitialAd = interstitialAd

                    if (mainInterstitialAd != null) {
                        App.onAnyAdClick = true

                        // Set immersive mode
                        mainInterstitialAd?.setImmersiveMode(true)

                        // Show the ad
                        mainInterstitialAd?.show(context as Activity)

                        // Setup callback for dismiss/fail events
                        setupFullScreenContentCallback(destinationActivity, eventName, eventStatus)
                    } else {
                        // Ad not ready, proceed to destination
                        navigateToDestination(destinationActivity)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mainInterstitialAd = null
                    // The flag is cleared here because no ad will appear on this path.
                    App.onAnyAdClick = false

                    // Record the time of this ad attempt
                    SplashActivity.timerPrevious = System.currentTimeMillis()

                    // Proceed to next screen
                    handleAdFailure(destinationActivity, eventName)

                    Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                }
            }
        )
    }

    /**
     * Dismissal and failure to show both close the dialog, clear the flag, stamp the timer and
     * navigate, so the user moves on either way; a successful show only closes the dialog and
     * keeps the flag set.
     */
    private fun setupFullScreenContentCallback(
        destinationActivity: Class<*>?,
        eventName: String,
        eventStatus: String
    ) {
        mainInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                if (loadingDialog.isShowing) loadingDialog.dismiss()

                // An interstitial object can be shown once, so the reference is dropped after
                // dismissal.
                mainInterstitialAd = null
                SplashActivity.timerPrevious = System.currentTimeMillis()
                App.onAnyAdClick = false

                navigateToDestination(destinationActivity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                SplashActivity.timerPrevious = System.currentTimeMillis()
                if (loadingDialog.isShowing) loadingDialog.dismiss()
                App.onAnyAdClick = false
                navigateToDestination(destinationActivity)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                if (loadingDialog.isShowing) loadingDialog.dismiss()
                App.onAnyAdClick = true
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.onAnyAdClick = true
            }
        })
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance of the destination already in the task and
     * removes the activities above it, instead of stacking a new copy.
     */
    private fun navigateToDestination(destinationActivity: Class<*>?) {
        destinationActivity?.let {
            val intent = Intent(context, it).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reached only from a failed load; it closes the dialog and navigates in the same way as the
     * dismissal path.
     */
    private fun handleAdFailure(destinationActivity: Class<*>?, eventFailed: String) {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        SplashActivity.timerPrevious = System.currentTimeMillis()
        navigateToDestination(destinationActivity)
    }

    companion object {
        private const val TAG = "InterstitialAdManager"
    }
}
