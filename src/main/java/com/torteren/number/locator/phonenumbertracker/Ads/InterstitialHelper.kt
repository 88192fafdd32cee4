/*
 * Loads one interstitial ad on demand and shows it as soon as it arrives, keeping the caller's
 * loading dialog up during the wait. loadInterstitial stores the close callback and starts the
 * async load, and onAdLoaded hands off to showInterstitial, which shows the ad and attaches the
 * full-screen handlers. Load failure, a missing Activity, dismissal and failure to show each close
 * the dialog, stamp SplashActivity.timerPrevious, log a Firebase event and run the stored
 * callback. App.onAnyAdClick is raised while an ad is pending or on screen.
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper

class InterstitialHelper(
    private val context: Context,
    private val loadingDialog: Dialog // Dialog passed by the caller
) {

    /**
     * Holds the ad from onAdLoaded until it ends. It is null before loading and after dismissal,
     * failure or clear(), and isAdLoaded reports exactly this.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept across the async load so whichever end path runs can call it, and each loadInterstitial
     * call replaces the previous one.
     */
    private var adClosedCallback: (() -> Unit)? = null

    /**
     * Each call fetches a fresh ad instead of reusing one, so the dialog covers the network round
     * trip. eventName tags every Firebase event for this flow.
     */
    fun loadInterstitial(
        adId: String,
        eventName: String = "",
            onAdClosed: () -> Unit
    ) {
        Log.d("InterstitialHelper", "loadInterstitial called with adId: $adId")
        adClosedCallback = onAdClosed // Store the callback
        loadingDialog.show() // Show the loading dialog passed from the caller
        // Raised before the ad exists so readers of App.onAnyAdClick see an ad in progress. Load
        // failure, dismissal and failure to show lower it.
        App.onAnyAdClick = true // Mark ad click as true (custom flag)

        val adRequest = AdRequest.Builder().build()

        // Returns at once, and the outcome arrives later in one of the two callbacks below.
        InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("InterstitialHelper", "onAdLoaded")
                interstitialAd = ad
                if (interstitialAd != null) {
                    showInterstitial(eventName)
                } else {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                App.onAnyAdClick = false
                Log.d("InterstitialHelper","onAdFailedToLoad: ${loadAdError.message}")
                Log.e("InterstitialHelper", "Response info: ${loadAdError.responseInfo}")
                // Takes the same end path as a closed ad, so the caller's onAdClosed still runs
                // and it can continue.
                handleAdFailure(eventName, "LoadFailed")
            }
        })
    }

    /**
     * Showing needs an Activity, so any other Context is reported as ActivityNotFound and ends the
     * flow without showing.
     */
    private fun showInterstitial(eventName: String) {
        val activity = context as? Activity
        if (activity == null) {
            handleAdFailure(eventName, "ActivityNotFound")
            return
        }
        interstitialAd?.let { ad ->
            ad.show(activity) // Show the ad
        }

        // Set full-screen callback for the ad lifecycle events
        setupFullScreenContentCallback(eventName)
    }

    private fun setupFullScreenContentCallback(eventName: String) {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            // Dropping the reference here makes isAdLoaded false before the caller continues.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                dismissDialogSafely() // Safely dismiss the dialog
                interstitialAd = null // Clear ad reference
                SplashActivity.timerPrevious = System.currentTimeMillis() // Update timer
                Helper.logFirebaseEvent(context, eventName, "Shown") // Log Firebase event
                App.onAnyAdClick = false // Reset ad click flag
                adClosedCallback?.invoke() // Invoke the closed callback if provided
            }

            // Mirrors dismissal with a FailedToShow event, so the caller resumes the same way
            // whether or not the ad appeared.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                dismissDialogSafely() // Safely dismiss the dialog
                interstitialAd = null // Clear ad reference
                SplashActivity.timerPrevious = System.currentTimeMillis() // Update timer
                Helper.logFirebaseEvent(context, eventName, "FailedToShow") // Log Firebase event
                Log.d("InterstitialHelper", "onAdFailedToShow: ${adError.message}")
                App.onAnyAdClick = false // Reset ad click flag
                adClosedCallback?.invoke() // Invoke the closed callback if provided
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Helper.logFirebaseEvent(context, eventName, "StartedShowing") // Log Firebase event
                Log.d("InterstitialHelper", "onAdShowedFullScreenContent")
                App.onAnyAdClick = true // Set ad click flag to true
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.onAnyAdClick = true
                Helper.logFirebaseEvent(context, eventName, "Clicked") // Log Firebase event
                Log.d("InterstitialHelper", "onAdClicked")
            }
        }
    }

    /**
     * Touches the dialog only while its Activity is neither finishing nor destroyed, and catches
     * errors from dismiss, so a late ad callback after the screen has gone is harmless. With a
     * non-Activity context it does nothing.
     */
    private fun dismissDialogSafely() {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (loadingDialog.isShowing) {
                try {
                    loadingDialog.dismiss()
                } catch (e: Exception) {
                    Log.w("InterstitialHelper", "Safe dismiss failed", e)
                }
            }
        }
    }

    /**
     * failureType becomes the Firebase event value, for example LoadFailed or ActivityNotFound.
     */
    private fun handleAdFailure(eventName: String, failureType: String) {
        dismissDialogSafely() // Safely dismiss the dialog

        Log.d("InterstitialHelper", "handleAdFailure")
        SplashActivity.timerPrevious = System.currentTimeMillis() // Update timer
        Helper.logFirebaseEvent(context, eventName, failureType) // Log failure event
        adClosedCallback?.invoke() // Invoke the closed callback if provided
    }

    fun isAdLoaded(): Boolean {
        return interstitialAd != null
    }

    /**
     * After this, later ad events find no callback to invoke and the helper no longer holds the
     * caller's lambda.
     */
    fun clear() {
        interstitialAd = null
        adClosedCallback = null
    }
}
