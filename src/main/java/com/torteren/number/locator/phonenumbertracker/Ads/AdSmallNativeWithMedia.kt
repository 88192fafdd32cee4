/*
 * Loads a native ad with the Google Mobile Ads SDK and places it, with its media, inside a card on
 * screen. getNewMediaNativeAd shows the card and starts an AdLoader. When an ad arrives, it checks
 * that the activity is still live before swapping the ad in. createNativeMediumWithMediaView then
 * inflates the layout, binds each asset to its view and registers those views on the NativeAdView.
 * The object keeps the latest ad in one shared field, so each new ad destroys the one before it,
 * while failures and clicks update the app-wide App.onAnyAdClick flag.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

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
import com.torteren.number.locator.phonenumbertracker.databinding.NativeSmallMediaviewBinding

object AdSmallNativeWithMedia {

    /**
     * Shared by every caller of this object; it holds the ad now on screen so that the next
     * arriving ad can destroy it before taking its place.
     */
    var nativeAd: NativeAd? = null

    fun getNewMediaNativeAd(
        context: Context,
        activity: Activity,
        id: String,
        container: MaterialCardView,
        shimmerFrameLayout: ShimmerFrameLayout
    ) {
        // The card is made visible before the request starts, so the shimmer placeholder inside it
        // shows while the ad loads.
        container.visibility = View.VISIBLE
        val builder = AdLoader.Builder(context, id).forNativeAd { newNativeAd ->
            if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                // The previous ad is destroyed before the field is overwritten, because once
                // replaced it can no longer be reached to release.
                nativeAd?.destroy()
                nativeAd = newNativeAd

                // Create the AdView with media
                val adView = createNativeMediumWithMediaView(context, newNativeAd)

                // Stopping and then hiding the shimmer makes the loading animation give way to the
                // real ad view added just below.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.hideShimmer()

                // Clear old views and add the new AdView
                container.removeAllViews()
                container.addView(adView)

            } else {
                newNativeAd.destroy()
                nativeAd?.destroy()
            }
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load clears the app-wide click flag and only logs the error; the card
                // and shimmer are left as they are.
                App.onAnyAdClick = false

                Log.e("AdClass", "Failed to load native ad: $loadAdError")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.onAnyAdClick = true
            }
        })

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Builds the view for one ad. A fresh MediaView replaces whatever the layout's media holder
     * contained, and each asset is both written into its view and registered on the NativeAdView
     * so the SDK knows which view shows which asset.
     */
    private fun createNativeMediumWithMediaView(
        context: Context,
        nativeAd: NativeAd
    ): NativeAdView {
        val binding = NativeSmallMediaviewBinding.inflate(LayoutInflater.from(context), null, false)
        val adView = binding.root
        val mediaView = MediaView(context)
        binding.mediaView.removeAllViews()
        binding.mediaView.addView(mediaView)

        adView.mediaView = mediaView
        mediaView.mediaContent = nativeAd.mediaContent

        binding.tvPrimary.text = nativeAd.headline
        adView.headlineView = binding.tvPrimary

        // Body and advertiser are optional; when either is null its text view keeps the layout's
        // text and is not registered.
        nativeAd.body?.let {
            binding.tvBody.text = it
            adView.bodyView = binding.tvBody
        }

        binding.btnCtaAd.text = nativeAd.callToAction
        adView.callToActionView = binding.btnCtaAd

        nativeAd.advertiser?.let {
            binding.tvSecondary.text = it
            adView.advertiserView = binding.tvSecondary
        }

        // A rating above zero shows the bar, for example 4.5 gives four and a half stars; zero or
        // less hides it; a null rating leaves the bar's visibility untouched.
        nativeAd.starRating?.let {
            if (it > 0) {
                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingBar.rating = it.toFloat()
                adView.starRatingView = binding.ratingBar
            } else {
                binding.ratingBar.visibility = View.GONE
            }
        }

        // Called only after every asset view has been assigned, so the ad is bound to the complete
        // set of views.
        adView.setNativeAd(nativeAd)
        return adView
    }
}
