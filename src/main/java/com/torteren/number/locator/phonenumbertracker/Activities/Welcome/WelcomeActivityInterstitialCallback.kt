/*
 * Handles full-screen interstitial ad events shown from WelcomeActivity and, once the ad is gone,
 * continues the lookup the user started. Both the dismiss path and the show-failure path stamp
 * SplashActivity.timerPrevious, schedule the loading dialog to close after one second on the
 * activity's handler, and read the number and country from the activity's ccp picker. They open
 * ResultInfoActivity only when Helper.internet reports true. App.onAnyAdClick is set true while
 * the ad shows or is clicked and back to false when it ends. Only the dismiss path clears
 * mInterstitialAd.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper

class WelcomeActivityInterstitialCallback(
    private val welcomeActivity: WelcomeActivity,
    private val context: Context
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Both end paths record this time, so the stored value marks when the last ad from this
        // callback closed or failed.
        SplashActivity.timerPrevious = System.currentTimeMillis()

        // An interstitial can be shown only once, so the used ad object is released here.
        welcomeActivity.mInterstitialAd = null

        // Close the loading dialog a second later if the activity is still alive
        welcomeActivity.handler.postDelayed({
            if (!welcomeActivity.isFinishing && !welcomeActivity.isDestroyed) {
                welcomeActivity.adDialog?.dismiss()
                welcomeActivity.adDialog = null
            }
        }, 1000)

        App.onAnyAdClick = false
        // The !! calls throw if ccp is still null, so the picker must be set before an ad can
        // finish.
        val fullNumber = welcomeActivity.ccp!!.fullNumberWithPlus
        val countryName: String = welcomeActivity.ccp!!.selectedCountryName
        val carrierName = welcomeActivity.getCountryInfo(countryName)

        Log.d(welcomeActivity.TAG, "onAdDismissedFullScreenContent: ${WelcomeActivity.nameRetrive}")
        // Without a connection nothing is launched and the typed number stays in the field.
        if (Helper.internet(context)) {
            App.fromWelcom = true
            val intent = Intent(context, ResultInfoActivity::class.java).apply {
                putExtra("number", fullNumber)
                // Both extras carry the same value, for example "+14155550123" for a US number.
                putExtra("numberWithCountryCode", fullNumber)
                putExtra("country", welcomeActivity.ccp!!.selectedCountryName)
                putExtra("country_code", welcomeActivity.ccp!!.selectedCountryCodeWithPlus)
                putExtra("name", WelcomeActivity.nameRetrive)
                putExtra("carrier", carrierName)
            }
            welcomeActivity.startActivity(intent)
            // Reset only after a successful launch, alongside clearing the input so the next
            // search starts empty.
            welcomeActivity.counter = 0
            welcomeActivity.binding.phoneNumberEdt.setText(null)
        }
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        SplashActivity.timerPrevious = System.currentTimeMillis()
        welcomeActivity.handler.postDelayed({
            if (!welcomeActivity.isFinishing && !welcomeActivity.isDestroyed) {
                welcomeActivity.adDialog?.dismiss()
                welcomeActivity.adDialog = null
            }
        }, 1000)
        val fullNumber = welcomeActivity.ccp!!.fullNumberWithPlus
        val countryName: String = welcomeActivity.ccp!!.selectedCountryName
        val carrierName = welcomeActivity.getCountryInfo(countryName)
        if (Helper.internet(context)) {
            App.fromWelcom = true
            val intent = Intent(context, ResultInfoActivity::class.java).apply {
                putExtra("number", fullNumber)
                putExtra("numberWithCountryCode", fullNumber)
                putExtra("country", welcomeActivity.ccp!!.selectedCountryName)
                putExtra("country_code", welcomeActivity.ccp!!.selectedCountryCodeWithPlus)
                putExtra("name", WelcomeActivity.nameRetrive)
                putExtra("carrier", carrierName)
            }
            welcomeActivity.startActivity(intent)
            welcomeActivity.counter = 0
            welcomeActivity.binding.phoneNumberEdt.setText(null)

        }
        // Here the flag is reset after navigation, whereas the dismiss path resets it before
        // reading the number.
        App.onAnyAdClick = false
        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
    }
    override fun onAdClicked() {
        super.onAdClicked()
        App.onAnyAdClick = true

    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
        App.onAnyAdClick = true
    }
}
