/*
 * Shows one Google Mobile Ads banner inside a given FrameLayout and logs its load, click and
 * failure outcomes to Firebase under the caller's event name. loadAndShowBanner destroys any
 * previous banner, creates a new AdView for the ad unit and adds it to the container.
 * loadAdaptiveBanner then picks the size, attaches the listener and starts the request. The helper
 * holds at most one AdView at a time, released by destroy, which also runs before every new load.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper

class BannerHelper(private val context: Context) {

    private var adView: AdView? = null

    fun loadAndShowBanner(
        container: FrameLayout,
        adId: String,
        eventName: String = "",
        loadingText: TextView? = null,
        isAdaptive: Boolean
    ) {
        // Building the AdView needs an Activity; with any other Context the call returns without
        // doing anything.
        val activity = context as? Activity ?: return

        // Destroy any existing banner
        destroy()


        adView = AdView(activity).apply {
            this.adUnitId = adId
        }

        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(adView)

        loadAdaptiveBanner(container, eventName, loadingText, isAdaptive)
    }

    private fun loadAdaptiveBanner(
        container: FrameLayout,
        eventName: String,
        loadingText: TextView?,
        isAdaptive : Boolean
    ) {
        val activity = context as? Activity ?: return

        val displayMetrics = activity.resources.displayMetrics
        // Converts the screen width to density-independent pixels, for example 1080 px at density
        // 2.75 gives 392 dp, the unit the adaptive size call expects.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()

        // Adaptive mode asks the SDK for a height suited to this width in the current orientation;
        // otherwise the fixed LARGE_BANNER size is used.
        if (isAdaptive){
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            adView?.setAdSize(adSize)
        }
        else{
            adView?.setAdSize(AdSize.LARGE_BANNER)
        }


        val adRequest = AdRequest.Builder().build()

        // The listener is attached before loadAd so that no callback from this request can be
        // missed.
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("BannerHelper", "Adaptive banner loaded successfully")
                loadingText?.visibility = View.GONE
                Helper.logFirebaseEvent(context, eventName, "Loaded")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Clicks and opens set the app-wide flag and closing the ad clears it, so the flag
                // stays true while the user is away in the ad.
                App.onAnyAdClick = true
                Helper.logFirebaseEvent(context, eventName, "Clicked")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("BannerHelper", "Failed to load banner: ${error.message}")
                // A failed load collapses the whole container, so no empty banner space stays on
                // screen.
                container.visibility = View.GONE
                loadingText?.visibility = View.GONE
                Helper.logFirebaseEvent(context, eventName, "LoadFailed")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                App.onAnyAdClick = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
                App.onAnyAdClick = false
            }
        }

        adView?.loadAd(adRequest)
    }

    /**
     * With no banner present this does nothing; clearing the field means the next load always
     * starts from a new AdView.
     */
    fun destroy() {
        adView?.destroy()
        adView = null
    }
}
