package com.torteren.number.locator.phonenumbertracker.Ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.SmallNativeAdLayoutBinding
import android.util.Log

/**
 * This singleton holds the last loaded small NativeAd. A new successful load destroys the previous
 * one, so only one stays alive.
 */
@SuppressLint("StaticFieldLeak")
object AdSmallNative {
    @SuppressLint("MissingPermission")

    private var nativeAd: NativeAd? = null

    /**
     * Load a small native ad and display it in the provided container.
     * @param context The context used to load and inflate the ad.
     * @param activity The activity to check if it is not finishing or destroyed.
     * @param id The AdMob ad unit ID.
     * @param container The layout where the ad should be displayed.
     * @param shimmerFrameLayout The shimmer effect for loading animation.
     * @param eventName The Firebase analytics event name.
     * @param eventStatus The status logged with the Firebase analytics event.
     */
    fun getNewMediamNativeAd(
        context: Context,
        activity: Activity,
        id: String,
        container: ConstraintLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        eventName: String,
        eventStatus: String
    ) {
        // The container becomes visible at once so the shimmer can be seen during loading.
        container.visibility = View.VISIBLE

        // Build the AdLoader for the provided ad ID
        val adLoader = AdLoader.Builder(context, id)
            // Callback for handling a successfully loaded native ad
            .forNativeAd { loadedNativeAd ->
                // Check if the activity is in a valid state to display the ad
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    // Destroy the ad if the activity is not valid
                    loadedNativeAd.destroy()
                    // The ad cannot be shown in this activity, so the fresh ad and the held one
                    // are both destroyed.
                    nativeAd?.destroy()
                    return@forNativeAd
                }
                // Destroy the previous native ad (if any) before creating a new one
                nativeAd?.destroy()

                // This reference is what lets a later load or a dead activity destroy the ad.
                this.nativeAd = loadedNativeAd

                // Create a NativeAdView from the loaded native ad
                val newView = this.createNativeMediumMediaView(context, loadedNativeAd)

                // Stop and hide the shimmer effect
                shimmerFrameLayout.stopShimmer()
                // The shimmer is stopped on success only.
                shimmerFrameLayout.hideShimmer()

                // Log an event to Firebase analytics
                Helper.logFirebaseEvent(context, eventName, eventStatus)

                // Remove all views from the container and add the new NativeAdView
                container.removeAllViews()
                container.addView(newView)
            }
            // Callback for handling failed ad loads
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Load failure resets the shared ad-click flag to false.
                    App.onAnyAdClick = false
                    // Log a failure event to Firebase analytics
                    Helper.logFirebaseEvent(context, eventName, "Failed")
                    Log.e("AdClass", "Failed to load native ad: $adError")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Marks that an ad was clicked, through the flag kept in App.
                    App.onAnyAdClick = true
                }
            })
            .build()

        // Build the ad request
        val adRequest = AdRequest.Builder().build()

        // Load the native ad with the provided ad request
        adLoader.loadAd(adRequest)
    }

    /**
     * Same binding as the medium layout, but with no MediaView. Asset views are registered only
     * for assets the ad provides.
     */
    private fun createNativeMediumMediaView(context: Context, nativeAd: NativeAd): NativeAdView {
        // Inflated without a parent because the caller attaches the returned view.
        val binding = SmallNativeAdLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        val nativeAdView = binding.root

        binding.apply {
            // Headline
            tvPrimary.text = nativeAd.headline // Set the headline
            nativeAdView.headlineView = tvPrimary

            val icon = nativeAd.icon
            if (icon != null) {
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageDrawable(icon.drawable)
                nativeAdView.iconView = ivIcon
            } else {
                // A missing icon hides the image view and leaves it unregistered.
                ivIcon.visibility = View.GONE
            }

            nativeAd.body?.let { body ->
                tvBody.text = body
                nativeAdView.bodyView = tvBody
            } // Set body text if available

            btnCta.text = nativeAd.callToAction
            nativeAdView.callToActionView = btnCta

            nativeAd.advertiser?.let { advertiser ->
                tvSecondary.text = advertiser
                nativeAdView.advertiserView = tvSecondary
            }

            // Set up star rating
            val starRating = nativeAd.starRating
            if (starRating != null) {
                // The bar is shown only for a rating above 0. A null rating leaves it as in the
                // layout.
                if (starRating > 0.0) {
                    ratingBar.visibility = View.VISIBLE
                    ratingBar.rating = starRating.toFloat()
                    nativeAdView.starRatingView = ratingBar
                } else {
                    ratingBar.visibility = View.GONE
                }
            }
            // Set native advertisements to nativeAdView
            nativeAdView.nativeAd = nativeAd

        }
        return nativeAdView
    }
}
