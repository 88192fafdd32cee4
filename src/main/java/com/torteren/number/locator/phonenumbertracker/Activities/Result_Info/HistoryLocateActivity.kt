/*
 * onCreate builds the full-screen ad dialog first, because InterstitialHelper is constructed with
 * it. init then reads the extras, fills the views, derives a country name from the dialling code
 * with libphonenumber, requests the map, and wires the actions, the ad slot and back handling.
 * When the map is ready, that country name is geocoded on an IO coroutine and the camera is
 * centred on it. The back button and system back both go through backInterstitial, which finishes
 * either at once or from the interstitial's callback. onDestroy clears the delayed animation
 * posts, the dialog and the banner.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNativeWithMedia
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityHistoryLocateBinding
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Details of a number opened from the search history or from a result's "more details": name,
 * number, country (from its dialling code), time zone and a map of the country, with call,
 * message, save and copy actions, the recent-searches ad slot and a back interstitial.
 */
class HistoryLocateActivity : BaseActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityHistoryLocateBinding
    private var adDialog: Dialog? = null
    /**
     * Created in onCreate, before any click or back press can call backInterstitial.
     */
    private var interHelper: InterstitialHelper? = null
    private var map: GoogleMap? = null
    private var adView: AdView? = null
    /**
     * Main-looper handler for the map animation timers; onDestroy removes its callbacks so they
     * cannot touch views after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())

    var name: String? = null
    var countryCode: String? = null
    var number: String? = null
    var timeid: String? = null
    var timeZoneName: String? = null
    var countryName: String? = null
    /**
     * True only when a real name arrived; the save button passes the name on only in that case.
     */
    var validResponse: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHistoryLocateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Helper.logFirebaseEvent(
            this,
            "HistoryLocate_screen_view",
            "User view the history locate screen"
        )
        dialogInit()
        // Must follow dialogInit, because adDialog!! throws while the dialog is still null.
        interHelper = InterstitialHelper(this, adDialog!!)
        init()
    }

    private fun dialogInit() {
        adDialog = Dialog(this)
        // Must be requested before setContentView, since window features cannot be changed once
        // content is set.
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // An outside tap does not close the dialog, but the back key can still cancel it.
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)
    }

    private fun init() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in)
        binding.topLay.startAnimation(animation)

        val ex = intent.extras
        name = ex?.getString("name")
        countryCode = ex?.getString("country_code")
        number = ex?.getString("number")
        timeid = ex?.getString("id")
        timeZoneName = ex?.getString("timeName")

        // A blank or missing name, or "unknown" in any case, becomes "Unknown Person"; any other
        // name sets the shared MainActivity.ResponseHome flag.
        if (name.isNullOrBlank() || name.equals("unknown", ignoreCase = true)) {
            name = "Unknown Person"
        } else {
            MainActivity.ResponseHome = true
            validResponse = true
        }

        binding.name.text = name
        binding.tvNumber.text = number
        binding.tvTime.text = timeid
        binding.tvTimeZone.text = timeZoneName
        // A marquee-ellipsized TextView scrolls only while it is selected.
        binding.tvTimeZone.isSelected = true

        // For example, "+44" gives region GB and "United Kingdom"; a code that cannot be resolved
        // leaves tvCountry with its layout text.
        countryName = countryNameForCode(countryCode)
        countryName?.let { binding.tvCountry.text = it }

        // The animation appears 3 s after init and hides 2 s later, 5 s after init.
        handler.postDelayed({
            binding.lottieMap.visibility = View.VISIBLE
            handler.postDelayed({ binding.lottieMap.visibility = View.GONE }, 2000)
        }, 3000)

        // Without Play services the map is never requested, so onMapReady and the geocoding never
        // run.
        if (isGooglePlayServicesAvailable()) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map_2) as? SupportMapFragment
            mapFragment?.getMapAsync(this)
        }

        binding.copyBtnMain.setOnClickListener { copyTextToClipboard(fullNumber()) }
        // The name is passed only when validResponse is true; otherwise null is passed.
        binding.saveBtn.setOnClickListener { saveContact(fullNumber(), name.takeIf { validResponse == true }) }
        binding.messageBtn.setOnClickListener { dialogAskedUser("m", fullNumber()) }
        binding.callBtn.setOnClickListener { dialogAskedUser("c", fullNumber()) }
        binding.btnBack.setOnClickListener { backInterstitial() }

        adsManager()
        backPressed()
    }

    /**
     * The callers already join the code and the number; a bare local number gets the code added.
     */
    private fun fullNumber(): String {
        // For example, code "+91" with number "9876543210" gives "+919876543210". A number that
        // already starts with "+" or with the code, or an empty code, leaves the number as it is.
        val num = number.orEmpty()
        val code = countryCode.orEmpty()
        return if (num.startsWith("+") || code.isEmpty() || num.startsWith(code)) num else "$code$num"
    }

    private fun countryNameForCode(code: String?): String? {
        // Keeps only digits, so "+44" becomes 44; a null code, or a code with no digits, returns
        // null.
        val digits = code?.filter { it.isDigit() }?.toIntOrNull() ?: return null
        return try {
            val region = PhoneNumberUtil.createInstance(this).getRegionCodeForCountryCode(digits)
            // "ZZ" is libphonenumber's unknown region and "001" marks non-geographic codes;
            // neither names a country.
            if (region == null || region == "ZZ" || region == "001") {
                null
            } else {
                // Always an English name, whatever the device locale; the same string is geocoded
                // in onMapReady.
                Locale("", region).getDisplayCountry(Locale.ENGLISH)
            }
        } catch (e: Exception) {
            Log.e("HistoryLocate", "Region lookup failed", e)
            null
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // With no country name, the map keeps its default view and no toast appears.
        val place = countryName ?: return
        lifecycleScope.launch {
            val coordinates = withContext(Dispatchers.IO) {
                try {
                    // The synchronous Geocoder call blocks, which is why it runs on the IO
                    // dispatcher; it returns at most one match.
                    @Suppress("DEPRECATION")
                    Geocoder(this@HistoryLocateActivity).getFromLocationName(place, 1)
                        ?.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
                } catch (e: Exception) {
                    Log.e("HistoryLocate", "Geocoder failed", e)
                    null
                }
            }
            if (coordinates != null) {
                // Zoom 6 shows roughly a country or region around the geocoded point.
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 6f))
            } else {
                Toast.makeText(this@HistoryLocateActivity, "Country code not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun adsManager() {
        // Ads appear only with stored consent, a connection, the remote "show" flag on and no
        // premium subscription. Remote ad_type 2 selects a native ad, 1 a banner, and any other
        // value hides the slot.
        val consent = MyPrefHelper(this).consentValue
        val key = Remote_Config.recent_searches_result_sc_ad.key
        val isShow = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val bannerId = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
        val nativeId = RemoteConfigRepository.getKeyFromSec(key, "native_id")
        val adType = RemoteConfigRepository.getIntFromSec(key, "ad_type")
        if (consent == true && Helper.internet(this) && isShow && !App.premiumSubscription) {
            if (adType == 2) {
                binding.plholderHome.visibility = View.GONE
                // The native ad is loaded into yourCardViewIdd, with the shimmer container passed
                // along for the loading state.
                AdSmallNativeWithMedia.getNewMediaNativeAd(
                    applicationContext,
                    this,
                    nativeId,
                    binding.yourCardViewIdd,
                    binding.shimmerViewContainer1
                )
            } else if (adType == 1) {
                binding.plholderHome.visibility = View.VISIBLE
                binding.adViewHome.visibility = View.VISIBLE
                binding.shimmerViewContainer1.visibility = View.GONE
                // The banner is kept so that onDestroy can destroy it.
                adView = loadResultBanner(binding.adViewHome, binding.plholderHome, bannerId)
            } else {
                hideAds()
            }
        } else {
            hideAds()
        }
    }

    /**
     * Hides the placeholder, the native ad layout and the outer ad container together.
     */
    private fun hideAds() {
        binding.plholderHome.visibility = View.GONE
        binding.nativeAdLayRl.visibility = View.GONE
        binding.consAd.visibility = View.GONE
    }


    private fun backInterstitial() {
        val key = Remote_Config.inter_back_recent_searches_result_sc.key
        val isShow = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val interId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
        // Milliseconds since SplashActivity.timerPrevious; for example, 10 000 ms elapsed against
        // a full_screen_ad_time of 30 000 finishes without an ad.
        val currentTime = System.currentTimeMillis() - SplashActivity.timerPrevious
        val adTime = RemoteConfigRepository.getLong("full_screen_ad_time")
        if (!Helper.internet(this) || currentTime < adTime || App.premiumSubscription || !isShow) {
            finish()
            return
        }
        // finish is passed as the callback, so the screen closes only after the helper has handled
        // the interstitial.
        interHelper!!.loadInterstitial(interId, "Interstitial_back_history_locate") { finish() }
    }

    private fun backPressed() {
        // An enabled callback tied to this lifecycle, so system back always goes through
        // backInterstitial instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return status == com.google.android.gms.common.ConnectionResult.SUCCESS
    }

    override fun onDestroy() {
        // Removes both pending animation posts, including the nested hide.
        handler.removeCallbacksAndMessages(null)
        // Dismisses the dialog if it is still showing, so its window does not outlive the
        // activity.
        if (adDialog?.isShowing == true) adDialog?.dismiss()
        adView?.destroy()
        super.onDestroy()
    }
}
