/*
 * Loads Google Mobile Ads native ads and renders them into a caller's MaterialCardView, either in
 * a small layout without media or in a larger one with a MediaView. Both public loaders show the
 * container and request an ad for the given unit id. When an ad arrives, they build a
 * NativeAdView, stop the shimmer placeholder and replace the container's children with it. The
 * single nativeAd field is shared by both loaders, so a new ad from either one destroys whichever
 * ad was held before. Only the media loader reacts to load failures and clicks.
 */
package com.torteren.number.locator.phonenumbertracker

import android.app.Activity
import android.content.Context
import android.util.Log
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
import com.torteren.number.locator.phonenumbertracker.databinding.NativeAdSmallAdmobeBinding
import com.torteren.number.locator.phonenumbertracker.databinding.NativeMediaAdBinding

object AdClass {

    /**
     * The one ad kept alive at a time. Each successful load replaces and destroys it, and it is
     * cleared when an ad arrives after its activity has gone away.
     */
    var nativeAd: NativeAd? = null

    fun getNewMediumNativeAd(
        context: Context,
        activity: Activity,
        id:String,
        container: MaterialCardView,
        shimmerFrameLayout: ShimmerFrameLayout
    ) {

        // The container is made visible before the request so the shimmer inside it shows while
        // the ad loads.
        container.visibility = View.VISIBLE

        val adLoader = AdLoader.Builder(context, id)
            .forNativeAd { nativeAd: NativeAd ->
                // Check if the activity is in a valid state before loading
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    // An ad that arrives while the activity is destroyed, finishing or being
                    // recreated is destroyed rather than attached. The held ad is released too, so
                    // no view is added to a screen that is going away.
                    nativeAd.destroy()
                    this.nativeAd?.destroy()
                    this.nativeAd = null
                    return@forNativeAd
                }

                // Destroying the old ad before keeping the new one means at most one ad stays
                // alive across both loaders.
                this.nativeAd?.destroy() // Destroy the previously loaded ad
                this.nativeAd = nativeAd

                val adView = createNativeMedium(context,nativeAd)
                shimmerFrameLayout.hideShimmer()
                shimmerFrameLayout.stopShimmer()

                // Clearing the card first stops repeated loads from stacking several ad views in
                // it.
                container.removeAllViews()
                container.addView(adView)
            }
            .withAdListener(object : AdListener() {
            })
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Builds the small ad view. Each asset the ad supplies is written to its view, and that view
     * is registered on the NativeAdView so the SDK can attribute clicks; setNativeAd comes last,
     * after all registrations.
     */
    private fun createNativeMedium(
        context: Context,
        nativeAd: NativeAd
    ): NativeAdView {
        val binding = NativeAdSmallAdmobeBinding.inflate(LayoutInflater.from(context), null, false)
        val adView = binding.root

        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val callToAction = nativeAd.callToAction
        val rating = nativeAd.starRating
        val icon = nativeAd.icon

        adView.visibility = View.VISIBLE

        // A missing icon hides the image view instead of leaving the layout's placeholder.
        if (icon != null) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(icon.drawable)
            adView.iconView = binding.ivIcon
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        binding.tvPrimary.text = headline
        adView.headlineView = binding.tvPrimary

        binding.btnCta.text = callToAction
        adView.callToActionView = binding.btnCta

        // Body and advertiser are registered only when non-empty; otherwise their views keep
        // whatever the layout defines.
        if (!body.isNullOrEmpty()) {
            Log.d("TAGCheckAdsValue", "body: $body")
            binding.tvBody.text = body
            adView.bodyView = binding.tvBody
        }

        if (!advertiser.isNullOrEmpty()) {
            binding.tvSecondary.text = advertiser
            adView.advertiserView = binding.tvSecondary
            Log.d("TAGCheckAdsValue", "createNativeMedium: ${binding.tvSecondary}")
        }

        // A rating of 4.5 shows as 4.5 stars; a null or zero rating hides the bar.
        if (rating != null && rating > 0) {
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingBar.rating = rating.toFloat()
            adView.starRatingView = binding.ratingBar
        } else {
            binding.ratingBar.visibility = View.GONE
        }

        Log.d("TAGCheckAdsValue", "createNativeMedium: ")

        adView.setNativeAd(nativeAd)
        return adView
    }


    fun getNewMediaNativeAd(
        context: Context,
        activity: Activity,
        id: String,
        container: MaterialCardView,
        shimmerFrameLayout: ShimmerFrameLayout
    ) {

        container.visibility = View.VISIBLE

        val adLoader = AdLoader.Builder(context, id)
            .forNativeAd { nativeAd: NativeAd ->
                // Check if the activity is in a valid state before loading
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    nativeAd.destroy()
                    this.nativeAd?.destroy()
                    this.nativeAd = null
                    return@forNativeAd
                }

                this.nativeAd?.destroy() // Destroy the previously loaded ad
                this.nativeAd = nativeAd

                val adView = createNativeMediumWithMediaView(context, nativeAd)
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.hideShimmer()
                container.removeAllViews()
                container.addView(adView)
            }
            .withAdListener(object : AdListener() {
                // On failure the shimmer stops, the whole card is hidden and the click flag is
                // reset to false.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    App.onAnyAdClick = false
                    Log.e("AdClass", "Failed to load native ad: $error")
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.hideShimmer()
                    container.visibility = View.GONE
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    App.onAnyAdClick = true
                }
            })
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Builds the larger ad view. A MediaView is created in code, placed inside the layout's
     * mediaView container and registered on the NativeAdView, which lets the SDK show the ad's
     * media content there.
     */
    private fun createNativeMediumWithMediaView(context: Context, nativeAd: NativeAd): NativeAdView {
        val binding = NativeMediaAdBinding.inflate(LayoutInflater.from(context), null, false)
        val adView = binding.root
        val mediaView = MediaView(context)
        binding.mediaView.removeAllViews()
        binding.mediaView.addView(mediaView)
        adView.mediaView = mediaView
        mediaView.setMediaContent(nativeAd.mediaContent)
        binding.tvPrimary.text = nativeAd.headline
        adView.headlineView = binding.tvPrimary
        val body = nativeAd.body
        // Unlike the small layout, body and advertiser are checked only for null, so an empty
        // string is still set and registered.
        if (body != null) {
            binding.tvBody.text = body
            adView.bodyView = binding.tvBody
        }
        binding.btnCtaAd.text = nativeAd.callToAction
        adView.callToActionView = binding.btnCtaAd
        val advertiser = nativeAd.advertiser
        if (advertiser != null) {
            binding.tvSecondary.text = advertiser
            adView.advertiserView = binding.tvSecondary
        }

        val rating = nativeAd.starRating
        // A null rating leaves the bar's visibility as the layout sets it; only a non-null rating
        // of zero or less hides it.
        if (rating != null) {
            if (rating > 0) {
                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingBar.rating = rating.toFloat()
                adView.starRatingView = binding.ratingBar
            } else {
                binding.ratingBar.visibility = View.GONE
            }
        }

        adView.setNativeAd(nativeAd)
        return adView
    }
}
