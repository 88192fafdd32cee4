/*
 * Shows a lookup result read from the intent extras, and wires each action button to the
 * ResultActions helpers through fullNumber(). adsManager reads the ad_result_info remote config
 * section and picks a native ad, a banner or nothing. That choice also depends on consent,
 * connectivity and premium status. The back arrow, the search-again button and system back all go
 * through goToBack. The adView field holds the banner, if one was made, so onDestroy can release
 * it.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdView
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNativeWithMedia
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityResultInfoBinding
import java.util.TimeZone

/**
 * Number-info result: name, number, country and carrier passed in by the search screens, with
 * call, message, save-contact and copy actions, an optional "more details" button that opens
 * HistoryLocateActivity, and the number_info_result_sc ad slot. When opened from the welcome flow
 * (App.fromWelcom), leaving goes to MainActivity instead of back to the welcome screen.
 */
class ResultInfoActivity : BaseActivity() {
    /**
     * This is assigned in onCreate before init runs, and reading it earlier throws.
     */
    lateinit var binding: ActivityResultInfoBinding
    /**
     * This is non-null only when adsManager takes the banner path.
     */
    private var adView: AdView? = null

    var name: String? = null
    var number: String? = null
    var numberWithCountryCode: String? = null
    var country: String? = null
    var countryCode: String? = null
    var carrier: String? = null
    /**
     * This becomes true only when a real name arrived. Otherwise it stays null, and the save
     * button passes a null name.
     */
    var validResponse: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityResultInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // System bar insets become padding on the root view, so content stays clear of the bars
        // under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Helper.logFirebaseEvent(
            this,
            "ResultInfo_screen_view",
            "User view the number info result screen"
        )
        // init must run first, because adsManager and the click handlers rely on the views and
        // fields it fills.
        init()
        adsManager()
        backPressed()
    }

    private fun init() {
        val ex = intent.extras
        name = ex?.getString("name")
        number = ex?.getString("number")
        // This falls back to the plain number. If both extras are missing, fullNumber() returns
        // just the country code or "".
        numberWithCountryCode = ex?.getString("numberWithCountryCode") ?: number
        country = ex?.getString("country")
        countryCode = ex?.getString("country_code")
        carrier = ex?.getString("carrier")

        // A blank name or "unknown" in any case is replaced with display text, and the no-info
        // layout is shown while validResponse stays null.
        if (name.isNullOrBlank() || name.equals("unknown", ignoreCase = true)) {
            name = "Unknown Person"
            binding.noInfoLay.visibility = View.VISIBLE
        } else {
            // MainActivity.ResponseHome is raised only when a real name came back.
            MainActivity.ResponseHome = true
            validResponse = true
            binding.noInfoLay.visibility = View.GONE
        }

        binding.textViewName.text = name
        binding.textViewNumber.text = number
        // A blank country falls back to the code. For example, country "" with code "+44" shows
        // "+44".
        binding.textViewCountry.text = country?.takeIf { it.isNotBlank() } ?: countryCode.orEmpty()
        binding.textViewCarrier.text = carrier?.takeIf { it.isNotBlank() } ?: "Unknown"
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        binding.textViewName.isSelected = true
        binding.textViewCarrier.isSelected = true

        binding.copyBtnInfo.setOnClickListener { copyTextToClipboard(fullNumber()) }
        // takeIf passes the name only for a valid response, so the "Unknown Person" placeholder is
        // never saved as a contact name.
        binding.saveBtnInfo.setOnClickListener { saveContact(fullNumber(), name.takeIf { validResponse == true }) }
        binding.messageBtnInfo.setOnClickListener { dialogAskedUser("m", fullNumber()) }
        binding.callBtnInfo.setOnClickListener { dialogAskedUser("c", fullNumber()) }
        binding.back.setOnClickListener { goToBack() }
        binding.searchAgain.setOnClickListener { goToBack() }

        // The click listener is set either way, but a GONE view cannot be tapped.
        if (RemoteConfigRepository.getBoolean(Remote_Config.show_more_details_btn_result_sc.key)) {
            binding.consMoreDetails.visibility = View.VISIBLE
        } else {
            binding.consMoreDetails.visibility = View.GONE
        }
        binding.consMoreDetails.setOnClickListener { openMoreDetails() }
    }

    /**
     * The country code is prefixed unless the number starts with "+" or with the code, or the code
     * is empty. For example, "7700900123" with "+44" gives "+447700900123", while "447700900123"
     * with "44" is unchanged.
     */
    private fun fullNumber(): String {
        val num = numberWithCountryCode.orEmpty()
        val code = countryCode.orEmpty()
        return if (num.startsWith("+") || code.isEmpty() || num.startsWith(code)) num else "$code$num"
    }

    private fun openMoreDetails() {
        val timeZone = TimeZone.getDefault()
        val intent = Intent(this, HistoryLocateActivity::class.java)
        // Both extras get the same full number.
        intent.putExtra("number", fullNumber())
        intent.putExtra("numberWithCountryCode", fullNumber())
        intent.putExtra("country_code", countryCode)
        intent.putExtra("name", name)
        // This is the device's default time zone, not one derived from the number.
        intent.putExtra("id", timeZone.id)
        intent.putExtra("timeName", timeZone.displayName)
        startActivity(intent)
    }

    private fun adsManager() {
        // consentValue can be null, and only an exact true lets ads load below.
        val consent = MyPrefHelper(this).consentValue
        val key = Remote_Config.ad_result_info.key
        val isShow = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val bannerId = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
        val nativeId = RemoteConfigRepository.getKeyFromSec(key, "native_id")
        // ad_type 2 means a native ad and 1 means a banner, and any other value hides the slot.
        val adType = RemoteConfigRepository.getIntFromSec(key, "ad_type")
        if (consent == true && Helper.internet(this) && isShow && !App.premiumSubscription) {
            if (adType == 2) {
                // On the native path the banner placeholder is hidden, and the shimmer and card
                // are handed to the native loader.
                binding.plholderHome.visibility = View.GONE
                AdSmallNativeWithMedia.getNewMediaNativeAd(
                    applicationContext,
                    this,
                    nativeId,
                    binding.yourCardViewIdd,
                    binding.shimmerViewContainer1
                )
            } else if (adType == 1) {
                // On the banner path the placeholder stays visible until loadResultBanner hides it
                // on load, and the native shimmer is hidden.
                binding.plholderHome.visibility = View.VISIBLE
                binding.adViewHome.visibility = View.VISIBLE
                binding.shimmerViewContainer1.visibility = View.GONE
                adView = loadResultBanner(binding.adViewHome, binding.plholderHome, bannerId)
            } else {
                hideAds()
            }
        } else {
            hideAds()
        }
    }

    private fun hideAds() {
        binding.plholderHome.visibility = View.GONE
        binding.shimmerViewContainer1.visibility = View.GONE
        binding.nativeAdLayRl.visibility = View.GONE
    }


    private fun goToBack() {
        // The flag is cleared first, so later result screens go back normally. NEW_TASK with
        // CLEAR_TASK empties the task, so the welcome screen cannot be returned to.
        if (App.fromWelcom == true) {
            App.fromWelcom = false
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        // This runs in both cases, closing this screen.
        finish()
    }

    private fun backPressed() {
        // The callback is enabled and tied to this activity's lifecycle, replacing the default
        // back behaviour with goToBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goToBack()
            }
        })
    }

    override fun onDestroy() {
        // The banner is released before the activity finishes being destroyed.
        adView?.destroy()
        super.onDestroy()
    }
}
