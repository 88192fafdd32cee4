/*
 * Logs whether the adaptive banner loaded or failed, and on a click sets the shared flag
 * AppOpenManager.onAdshowing to true so other code can see that an ad interaction happened.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Ads.AppOpenManager

class AdaptiveBannerListener : AdListener() {

    override fun onAdLoaded() {
        Log.d("AdMob", "Adaptive banner loaded successfully.")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // Nothing in this listener sets the flag back to false.
        AppOpenManager.onAdshowing = true
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdMob", "Failed to load adaptive banner: ${error.message}")
    }


}
