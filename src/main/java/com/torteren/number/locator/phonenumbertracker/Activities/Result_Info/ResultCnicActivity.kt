/*
 * Shows a lookup result, received as HTML in the launching intent, in a WebView under a "Details
 * of Number" heading, with an optional ad above it. onCreate inflates the binding, pads the root
 * for system bars, creates a dialog and logs a screen-view event. onStart runs on each return to
 * the screen. It decides between a banner, a native ad or no ad from consent, connectivity, the
 * purchase flag and a remote-config section, then configures the WebView and loads the HTML.
 * loadBanner attaches a fresh AdView and delays its size, unit id and request until the first
 * layout pass, and onDestroy removes that listener and destroys the banner.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.CnicActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.AdClass
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityResultCnicBinding

class ResultCnicActivity : BaseActivity() {
    lateinit var binding: ActivityResultCnicBinding
    /**
     * The banner currently inside adViewHome; loadBanner replaces it and onDestroy destroys it.
     */
    private var adView: AdView? = null
    private val TAG = "IDResultActivity"
    lateinit var dialog: Dialog
    /**
     * Reset to false by loadBanner so the setup inside the new layout listener runs once.
     */
    private var initialLayoutComplete = false
    /**
     * Kept so the listener can be removed before a new one is added and again in onDestroy.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var prefHelper: MyPrefHelper? = null
    /**
     * Opened lazily on first access, which is the "Purchased" read in onStart.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences(
            "MyPref",
            MODE_PRIVATE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityResultCnicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content behind the system bars, so their insets become padding
        // on the root; returning the insets unconsumed still lets child views see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Sets the lateinit dialog; premiumDialog builds a new one each time it runs.
        dialog = Dialog(this)
        Helper.logFirebaseEvent(
            this,
            "Cnic_Result_screen_view",
            "User view the Cnic Result screen"
        )
    }

    override fun onStart() {
        super.onStart()
        prefHelper = MyPrefHelper(applicationContext)
        val consent = prefHelper!!.getConsentValue()
        // Re-read on every onStart, so a purchase made on another screen hides the ad when the
        // user comes back here.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        // Every path that loads no ad hides both the shimmer and the native ad area, so no empty
        // space is left behind.
        if (consent!!) {
            if (Helper.internet(this) && !App.premiumSubscription) {
                val key = Remote_Config.ad_cnic_screen.key
                val showAd = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adType = RemoteConfigRepository.getIntFromSec(key, "ad_type")
                val nativeid = RemoteConfigRepository.getKeyFromSec(key, "native_id")
                val bannerid = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
                // ad_type 1 selects a banner and 2 a native ad; for example show=true with
                // ad_type=3 falls through to the else branch. In the banner path the shimmer is
                // hidden at once, while plholderHome stays visible until onAdLoaded.
                if (showAd && adType == 1) {
                    binding.plholderHome.visibility = View.VISIBLE
                    binding.adViewHome.visibility = View.VISIBLE
                    loadBanner(bannerid.toString())
                    binding.shimmerViewContainer1.visibility = View.GONE
                } else if (showAd && adType == 2) {
                    // The shimmer container is passed to AdClass, which takes over the loading
                    // state for the native ad.
                    AdClass.getNewMediaNativeAd(
                        this,
                        this,
                        nativeid.toString(),
                        binding.nativeContainer1,
                        binding.shimmerViewContainer1
                    )
                } else {
                    binding.shimmerViewContainer1.visibility = View.GONE
                    binding.nativeAdLayRl.visibility = View.GONE
                }
            } else {
                binding.shimmerViewContainer1.visibility = View.GONE
                binding.nativeAdLayRl.visibility = View.GONE
            }
        } else {
            binding.shimmerViewContainer1.visibility = View.GONE
            binding.nativeAdLayRl.visibility = View.GONE
        }
        // Get HTML and Number from intent
        val htmlData = intent.getStringExtra("html_data") ?: "<html><body><h3>No data available</h3></body></html>"
        val number = intent.getStringExtra("number_data")

        // WebView settings
        binding.webviewID.settings.apply {
            // With scripts, file access and content access off, the passed HTML renders as static
            // markup with no reach into local files or content providers.
            javaScriptEnabled = false
            domStorageEnabled = true
            // The page is laid out at its own declared width and zoomed out to fit, and pinch zoom
            // works while the on-screen zoom buttons stay hidden.
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            allowContentAccess = false
            defaultTextEncodingName = "utf-8"
            builtInZoomControls = true
            displayZoomControls = false
        }

        binding.webviewID.webViewClient = WebViewClient() // prevents opening external browser
        binding.number.text = "Details of Number:$number"
        // With a null base URL, relative links in the HTML have no origin to resolve against.
        binding.webviewID.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        // The back arrow opens MainActivity and ends this screen.
        binding.imageView5.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    fun loadBanner(id: String) {
        // onStart can call this again, so the old banner and listener are dropped first and
        // banners or listeners do not pile up in the container.
        adView?.let { binding.adViewHome.removeView(it); it.destroy() }
        layoutListener?.let { binding.adViewHome.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        initialLayoutComplete = false
        adView = AdView(this)
        binding.adViewHome.addView(adView)
        val viewTreeObserver = binding.adViewHome.viewTreeObserver

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The global layout listener fires on every layout pass until the banner is reloaded,
            // so this flag lets the size, unit id and request be set up only once.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                // Read here, after layout, so the container width that the getter measures is
                // already known.
                val adSize = adSize
                if (adSize != null) {
                    adView?.setAdSize(adSize)
                }
                // The Mobile Ads SDK requires the size and unit id to be set before loadAd.
                adView?.adUnitId = id.toString()

                // Create an ad request to load the ad into the banner.
                val adRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)
                // App.onAnyAdClick is shared app-wide: it is set on a click and cleared when the
                // ad closes or fails to load.
                adView?.adListener = object : AdListener() {
                    // Called when an ad is clicked.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    // Called when the ad is closed.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false
                    }

                    // Called when there was an error while loading an ad.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        App.onAnyAdClick = false
                    }

                    // Called when an ad is loaded.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The placeholder covers the container only until an ad actually arrives.
                        binding.plholderHome.visibility = View.GONE
                    }
                }
            }
        }
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy() {
        // Removing the listener first stops layout passes from reaching a banner that is about to
        // be destroyed.
        layoutListener?.let { binding.adViewHome.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Measures the container in dp, using the window width while the container is still unlaid
     * (width 0). For example, 1080 px at density 2.75 gives 392 dp. The size it returns is the
     * fixed 300x250 medium rectangle.
     */
    private val adSize: AdSize
        get() {
            val connect = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(this).bounds
            var adWidthPixels = binding.adViewHome.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = connect.width().toFloat()
            }
            val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
            return AdSize.MEDIUM_RECTANGLE
        }

    private fun premiumDialog() {
        // Showing a dialog on an activity that is finishing or destroyed throws a window-token
        // error, so it returns early.
        if (isFinishing || isDestroyed) {
            return
        }
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.go_premium_dialog)
        // Full width and a transparent window background let the layout's own shape and margins
        // show.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val imageView = dialog.findViewById<ImageView>(R.id.CloseGo)
        val pre_mium = dialog.findViewById<ConstraintLayout>(R.id.goPremium)
        // The close icon acts only while the dialog is showing: it sets CnicActivity.validResponse
        // and returns to MainActivity.
        imageView?.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                CnicActivity.validResponse = true
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        // Sets the same shared flag as the close icon, then opens PremiumActivity and ends this
        // screen.
        pre_mium.setOnClickListener {
            CnicActivity.validResponse = true
            startActivity(Intent(this, PremiumActivity::class.java))
            finish()
        }

        dialog.show()
    }

    /**
     * Back only finishes, returning to whatever screen lies below in the task, unlike the arrow,
     * which starts MainActivity.
     */
    override fun onBackPressed() {
        finish()
    }
}
