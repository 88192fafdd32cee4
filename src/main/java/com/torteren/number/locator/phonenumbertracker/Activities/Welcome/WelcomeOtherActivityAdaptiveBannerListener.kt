package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Utils.App

class WelcomeOtherActivityAdaptiveBannerListener : AdListener() {
    override fun onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.d("AdMob", "Adaptive banner loaded successfully.")
    }

    /**
     * A failed load clears the click flag, since no banner is there to be tapped.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Code to be executed when an ad request fails.
        Log.e("AdMob", "Failed to load adaptive banner: ${error.message}")
        App.onAnyAdClick = false
    }

    /**
     * Set on tap; within this listener, only a failed load resets it.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        // Code to be executed when the user clicks on an ad.
        App.onAnyAdClick = true
    }
}
