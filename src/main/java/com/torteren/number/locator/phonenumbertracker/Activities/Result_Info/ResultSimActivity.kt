/*
 * Renders a number-lookup result: HTML passed in the launching intent is shown in a web view under
 * a heading with the number, and a remote-config flag decides whether a "more details" button
 * appears that opens HistoryLocateActivity with the number in +92 form. onCreate only inflates the
 * layout, pads it for system bars and creates the dialog. All content, listener and ad work
 * happens in onStart, so it reruns each time the screen becomes visible. Ads load only with
 * consent, an internet connection and no premium subscription, and remote config then picks a
 * banner via loadBanner or a native ad.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.AdClass
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityResultSimBinding
import java.util.TimeZone
import kotlinx.coroutines.launch

class ResultSimActivity : BaseActivity() {
    lateinit var binding: ActivityResultSimBinding
    lateinit var dialog: Dialog
    private lateinit var prefHelper: MyPrefHelper
    private var adView: AdView? = null
    /**
     * Becomes true on the first global layout of the ad container, when the banner is configured
     * and loaded; until then a reused adView gets no new request.
     */
    private var initialLayoutComplete = false
    /**
     * Filled from the "number_valid" extra in onStart, and false when that extra is missing.
     */
    var validResponse: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityResultSimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Padding the root by the system-bar insets keeps content clear of the status and
        // navigation bars now that edge-to-edge drawing is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Helper.logFirebaseEvent(
            this,
            "SimResult_screen_view",
            "User view the Sim Result screen"
        )
        dialog = Dialog(this)


    }

    override fun onStart() {
        super.onStart()
        // Created here rather than in onCreate, so it exists before consentValue is read on each
        // start.
        prefHelper = MyPrefHelper(applicationContext)
        var consentValue = prefHelper.consentValue
        val showMoreDetails = Remote_Config.show_more_details_btn_result_sc.key
        if (RemoteConfigRepository.getBoolean(showMoreDetails)) {
            binding.consMoreDetails.visibility = View.VISIBLE
        } else {
            binding.consMoreDetails.visibility = View.GONE
        }
        // consentValue must be non-null, or the !! throws. Each failing gate (no consent, offline,
        // premium) hides both the shimmer and the native layout, so no empty placeholder is left.
        if (consentValue!!) {
            if (Helper.internet(this)) {
                if (!App.premiumSubscription) {
                    val adResult = Remote_Config.ad_result_sim
                    var shouldLoadAd =
                        RemoteConfigRepository.getBooleanFromSec(adResult.key, "show")
                    var adType = RemoteConfigRepository.getIntFromSec(adResult.key, "ad_type")
                    var nativeID =
                        RemoteConfigRepository.getKeyFromSec(adResult.key, "native_id")
                    var bannerID =
                        RemoteConfigRepository.getKeyFromSec(adResult.key, "banner_id")
                    // Example: show=true with ad_type=1 shows the banner containers and hides the
                    // shimmer at once. ad_type=2 hands the shimmer to getNewMediaNativeAd together
                    // with the native container. Any other type, or show=false, hides both.
                    if (shouldLoadAd && adType == 1) {
                        binding.plholderHome.visibility = View.VISIBLE
                        binding.adViewHome.visibility = View.VISIBLE
                        loadBanner(bannerID.toString())
                        binding.shimmerViewContainer1.visibility = View.GONE
                    } else if (shouldLoadAd && adType == 2) {
                        AdClass.getNewMediaNativeAd(
                            this,
                            this,
                            nativeID.toString(),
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
        } else {
            binding.shimmerViewContainer1.visibility = View.GONE
            binding.nativeAdLayRl.visibility = View.GONE
        }
        // The fallback HTML makes the web view show a message instead of an empty page when the
        // extra is absent.
        val htmlData = intent?.getStringExtra("html_data")
            ?: "<html><body><h3>No data available</h3></body></html>"

        val number = intent?.getStringExtra("number_data")
        var name = intent?.getStringExtra("name")
        validResponse = intent.getBooleanExtra("number_valid", false)


        binding.webviewSim.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false  // No access to local files
            allowContentAccess = false
            defaultTextEncodingName = "utf-8"

            // Enable zoom controls
            builtInZoomControls = true
            displayZoomControls = false

        }


        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to another app.
        binding.webviewSim.webViewClient = WebViewClient()
        binding.number.text = "Details of Number:" + number

        // The HTML string is loaded directly rather than fetched from a URL.
        binding.webviewSim.loadDataWithBaseURL(
            null,
            htmlData, // HTML content from the API
            "text/html",
            "UTF-8",
            null
        )

        // Set up the back button
        binding.imageView5.setOnClickListener {
            goToBack()
        }

        // The default time zone is read on each onStart. Its ID and display name are captured by
        // the click listener below and forwarded as "id" and "timeName".
        val timeZone: TimeZone = TimeZone.getDefault()
        val id: String = timeZone.id // Timezone ID (e.g., "Asia/Kolkata")
        val timeName: String = timeZone.displayName // Time zone name (e.g., "Indian Standard Time")




        binding.consMoreDetails.setOnClickListener {

            lifecycleScope.launch {
                val countryCode = "+92"
                // The number comes as "03001234567", "923001234567" or "+923001234567"; each becomes
                // "+923001234567", and the same string is sent as both number extras.
                val fullNumber = countryCode + number.orEmpty().filter { it.isDigit() }.trimStart('0').removePrefix("92")

                // Both number extras carry the same normalized number, and name may be null when
                // the launching intent omitted it.
                val intent = Intent(this@ResultSimActivity, HistoryLocateActivity::class.java)
                intent.putExtra("number", fullNumber)
                intent.putExtra("numberWithCountryCode", fullNumber)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("name", name)
                intent.putExtra("id", id)
                intent.putExtra("timeName", timeName)
                startActivity(intent)
            }


        }


    }


    /**
     * onStart calls this each time the banner branch is chosen, so it must tolerate repeated
     * calls. The first call creates and attaches one AdView, and later calls only request a new ad
     * for it.
     */
    fun loadBanner(id: String) {
        // Reuse the ad view from an earlier start and only request a new ad for it.
        if (adView != null) {
            if (initialLayoutComplete) adView?.loadAd(AdRequest.Builder().build())
            return
        }
        // Create a new ad view.
        adView = AdView(this)
        binding.adViewHome.addView(adView)

        // Add a ViewTreeObserver listener to ensure the ad size is calculated
        // after the layout parameters are finalized.
        binding.adViewHome.viewTreeObserver?.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true

                // Get the ad size and set it on the ad view.
                val adSize = adSize
                adView?.setAdSize(adSize)

                adView?.adUnitId = id.toString()


                // Create an ad request.
                val adRequest = AdRequest.Builder().build()

                // Start loading the ad.
                adView?.loadAd(adRequest)
                // App.onAnyAdClick is a shared flag: it is true after a click and reset to false
                // when the ad closes or fails to load.
                adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        App.onAnyAdClick = false
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The placeholder stays visible until an ad actually arrives.
                        binding.plholderHome.visibility = View.GONE

                    }
                }

            }
        }
    }

    /**
     * The container width falls back to the window width while it is still 0, but the size
     * returned is always AdSize.MEDIUM_RECTANGLE.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val bounds = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(this).bounds
            var adWidthPixels = binding.adViewHome.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            val density = resources.displayMetrics.density

            return AdSize.MEDIUM_RECTANGLE
        }


    /**
     * Back press goes through goToBack, so it finishes the activity just as the back icon does.
     */
    override fun onBackPressed() {
        goToBack()

    }

    private fun goToBack() {
        this@ResultSimActivity.finish()
    }
}
