package com.torteren.number.locator.phonenumbertracker.Ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.NativeLargeAdmobBinding
import android.util.Log

/**
 * This singleton holds the last loaded medium NativeAd, so at most one stays alive. Each
 * successful load destroys the one held before.
 */
@SuppressLint("StaticFieldLeak")
object AdMedium {
    @SuppressLint("MissingPermission")

    private var nativeAd: NativeAd? = null

    /**
     * Load a medium-sized native ad and display it in the provided card view.
     * @param context The context used to load and inflate the ad.
     * @param activity The activity to check if it is not finishing or destroyed.
     * @param id The AdMob ad unit ID.
     * @param container The card view where the ad should be displayed.
     * @param shimmerFrameLayout The shimmer effect for loading animation.
     * @param eventName The Firebase analytics event name.
     * @param eventStatus The status logged with the Firebase analytics event.
     */
    fun getNewMediamNativeAd(
        context: Context,
        activity: Activity,
        id: String,
        container: MaterialCardView,
        shimmerFrameLayout: ShimmerFrameLayout,
        eventName: String,
        eventStatus: String
    ) {
        // The container is shown before loading starts, so the shimmer is visible while the ad
        // loads.
        container.visibility = View.VISIBLE

        // Build the AdLoader for the provided ad ID
        val adLoader = AdLoader.Builder(context, id)
            // Callback for handling a successfully loaded native ad
            .forNativeAd { loadedNativeAd ->
                // Check if the activity is in a valid state to display the ad
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    // Destroy the ad if the activity is not valid
                    loadedNativeAd.destroy()
                    // The activity can no longer show an ad, so both the new ad and the one still
                    // held are released.
                    nativeAd?.destroy()
                    return@forNativeAd
                }
                // Destroy the previous native ad (if any) before creating a new one
                nativeAd?.destroy()

                // The ad is kept so that the next load, or a dead activity, can destroy it.
                this.nativeAd = loadedNativeAd

                // Create a NativeAdView from the loaded native ad
                val newView = this.createNativeMediumMediaView(context, loadedNativeAd)

                // Stop and hide the shimmer effect
                shimmerFrameLayout.stopShimmer()
                // The shimmer is stopped only here, after a successful load.
                shimmerFrameLayout.hideShimmer()

                // Log an event to Firebase analytics
                Helper.logFirebaseEvent(context, eventName, eventStatus)

                // Remove all views from the card view and add the new NativeAdView
                container.removeAllViews()
                container.addView(newView)
            }
            // Callback for handling failed ad loads
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load sets the app-wide ad-click flag back to false.
                    App.onAnyAdClick = false
                    // Log a failure event to Firebase analytics
                    Helper.logFirebaseEvent(context, eventName, "Failed")
                    Log.e("AdClass", "Failed to load native ad: $adError")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // A click sets the app-wide flag that other code reads through App.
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
     * Each asset view is registered with NativeAdView only when that asset is present. Missing
     * assets are hidden or left as the layout has them.
     */
    private fun createNativeMediumMediaView(context: Context, nativeAd: NativeAd): NativeAdView {
        // The view is inflated with no parent because the caller adds it to the container.
        val binding = NativeLargeAdmobBinding.inflate(LayoutInflater.from(context), null, false)
        val nativeAdView = binding.root

        // Media View
        val mediaView = MediaView(context)
        // The placeholder is cleared first so it holds exactly one MediaView.
        binding.mediaView.removeAllViews()
        binding.mediaView.addView(mediaView)

        nativeAdView.mediaView = mediaView
        // The MediaView must be registered on nativeAdView and given the ad's media content before
        // nativeAd is set.
        mediaView.mediaContent = nativeAd.mediaContent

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
                // With no icon the image view is hidden and not registered.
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
                // A rating of 0 or less hides the bar. A null rating leaves the bar as the layout
                // defines it.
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
