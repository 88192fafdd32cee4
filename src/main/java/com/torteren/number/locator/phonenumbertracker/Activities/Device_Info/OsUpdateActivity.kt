/*
 * Shows the device's Android release and a list of build and screen details, offers a button that
 * opens the system device-info settings, and may show an adaptive banner ad. onCreate first reads
 * the stored purchase flag into App.premiumSubscription, then builds the detail list with
 * getDeviceInfo and hands it to DeviceInfoAdapter, and last calls showBanner. showBanner shows an
 * ad only when the consent value, a remote-config switch and non-premium status all allow it. In
 * that case loadAndShowBanner creates and attaches the AdView, and loadAdaptiveBanner sizes and
 * requests it, hiding the container if loading fails. onDestroy releases the AdView.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.DeviceInfoAdapter
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataClasses.DeviceInfo
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityOsUpdateBinding

class OsUpdateActivity : BaseActivity() {
    private lateinit var binding: ActivityOsUpdateBinding
    private var prefHelper: MyPrefHelper? = null
    /**
     * Lazily opens the private preferences file "MyPref"; its first access is the purchase read in
     * onCreate.
     */
    private val preferences by lazy { getSharedPreferences("MyPref", MODE_PRIVATE) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOsUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before showBanner, which reads App.premiumSubscription; when no
        // "Purchased" key is stored, the default true counts the user as premium, so no banner is
        // shown.
        App.premiumSubscription = preferences.getBoolean("Purchased", true)
        val deviceInfo = getDeviceInfo()
        binding.tvModelName.text="Android "+Build.VERSION.RELEASE;
        binding.btnCheckOs.setOnClickListener {
            try {
                // A device may have no activity for the device-info screen; startActivity then
                // throws, and the catch opens the general settings screen instead.
                startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
            } catch (e: Exception) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
        binding.btnBackPress.setOnClickListener {
            finish()
        }
        binding.rvOsDetail.layoutManager = LinearLayoutManager(this)
        binding.rvOsDetail.adapter = DeviceInfoAdapter(deviceInfo)
        showBanner()

    }

    private fun getDeviceInfo(): List<DeviceInfo> {
        val displayMetrics = DisplayMetrics()
        // Reads the current display size in pixels; the same width and height fill both screen
        // rows of the list.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        return listOf(
            DeviceInfo(title = "Android Version", value = Build.VERSION.RELEASE),
            DeviceInfo(title = "Version Name", value = Build.VERSION.CODENAME),
            DeviceInfo(title = "API Level", value = Build.VERSION.SDK_INT.toString()),
            DeviceInfo(title = "Android ID", value = androidId!!),
            DeviceInfo(title = "Build ID", value = Build.ID),
            DeviceInfo(title = "Build Time", value = Build.TIME.toString()),
            DeviceInfo(title = "Model Name", value = Build.MODEL),
            DeviceInfo(title = "Screen Size", value = "$width x $height"),
            DeviceInfo(title = "Screen Resolution", value = "$width x $height")
        )
    }
    private fun showBanner() {
        prefHelper = MyPrefHelper(this)
        val get = prefHelper?.getConsentValue()
        val banner = Remote_Config.banner_phone_os_upadate.key
        // The switch and the unit id are both read from the same remote-config section, keyed by
        // banner_phone_os_upadate.
        val isBannerEnabled = RemoteConfigRepository.getBooleanFromSec(banner, "show")
        val id = RemoteConfigRepository.getKeyFromSec(banner, "banner_id")
        // All three must hold: consent given, remote switch on, and not premium; otherwise both
        // the ad container and txtNI are hidden.
        if (get!! && isBannerEnabled && !App.premiumSubscription) {
            loadAndShowBanner(binding.adContainer, id.toString())
        } else {
            binding.adContainer.visibility = View.GONE
            binding.txtNI.visibility = View.GONE
        }
    }
    private var adView: AdView? = null
    fun loadAndShowBanner(view : FrameLayout, id: String) {
        // A new AdView is created on each call; the field keeps the latest one so
        // loadAdaptiveBanner and onDestroy can reach it.
        adView = AdView(this).apply {
            adUnitId = id.toString()
        }
        binding.adContainer.visibility=View.VISIBLE
        binding.adContainer.addView(adView)
        loadAdaptiveBanner()
    }

    private fun loadAdaptiveBanner() {
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        // Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px
        // at density 2.75 gives 392.7, truncated to 392 dp.
        val widthDp = (widthPixels / displayMetrics.density).toInt()

        // The SDK picks the banner height for that width in the current orientation.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp)
        adView?.setAdSize(adSize)

        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)

        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("AdMob", "Adaptive banner loaded successfully.")
                binding.txtNI.visibility = View.GONE
            }
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AdMob", "Failed to load adaptive banner: ${error.message}")
                // On failure the whole container collapses, so the screen leaves no empty ad slot.
                binding.adContainer.visibility = View.GONE
                binding.txtNI.visibility = View.GONE
            }
            override fun onAdClicked() {
                super.onAdClicked()
                // Any banner click sets the shared App.onAnyAdClick flag.
                App.onAnyAdClick = true
            }
        }
    }

    override fun onDestroy() {
        // Destroying the view and clearing the reference releases the ad before the activity ends;
        // when no banner was created, adView is null and both steps do nothing.
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

}
