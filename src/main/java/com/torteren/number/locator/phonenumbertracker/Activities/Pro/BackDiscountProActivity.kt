/*
 * Presents a discounted subscription offer with a one-hour countdown and sells that subscription
 * through Google Play Billing. onStart builds the BillingClient and connects, retrying with
 * exponential backoff. Once connected it checks owned subscriptions, then queries one product and
 * fills the price labels. The subscribe button launches the billing flow for the first offer of
 * the selected product. New purchases and owned subscriptions both go through
 * verifyPremiumPurchaseLoc, which acknowledges the purchase, stores a purchased flag and shows a
 * congratulations dialog. The close button may first show an interstitial ad, gated by remote
 * config and a minimum interval since the last full-screen ad, and then finishes the screen.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableList
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityBackDiscountProBinding

import org.json.JSONException

class BackDiscountProActivity: BaseActivity() {
    lateinit var binding: ActivityBackDiscountProBinding

    companion object {
        /**
         * Boolean key written to the "MyPref" preferences once a purchase acknowledgement returns
         * OK.
         */
        const val PURCHASED= "Purchased"
    }

    /**
     * Counts reconnect attempts scheduled since the last setup callback. onBillingSetupFinished
     * resets it whatever the result, so only consecutive disconnects use up the MAX_RETRY_COUNT
     * budget.
     */
    private var billingRetryCount = 0

    /**
     * Loading overlay shown while an interstitial loads. Each ad outcome dismisses it and sets it
     * to null, so later adDialog?.show() calls in the same activity instance do nothing.
     */
    internal var adDialog: Dialog? = null
    var callContext: Context? = null
    var callActivity: Activity? = null
    var isGoogleAvailableLoc = false
    private val TAG = "PremiumFourthActivity"
    var bClientLoc: BillingClient? = null
    /**
     * Product details from the latest successful query. The query clears the list before refilling
     * it, and the subscribe button indexes it with selectedPlanLoc.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    var purchasedSub = ""
    lateinit var dialog: Dialog
    /**
     * Offers from every queried product. Each successful query appends to this list without
     * clearing it, and element 0 drives the price labels.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    lateinit var myPreferences: MyPreferences
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Becomes true when the owned-subscriptions query returns a non-empty list. Nothing in this
     * class sets it back to false.
     */
    var already=false
    /**
     * Stays 0 in this class, so the first product in DetailsListPremiumLoc is the one offered.
     */
    var selectedPlanLoc = 0
    /**
     * With a 1000 ms base, the five allowed retries wait 1000, 2000, 4000, 8000 and 16000 ms.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding= ActivityBackDiscountProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the system bars, so the root view is padded by
        // their insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = this
        callActivity = this
        // Initialises the lateinit dialog so onDestroy can call isShowing even if no purchase ever
        // completed. CongratesDialog replaces it with a configured instance.
        dialog = Dialog((callContext)!!)
        dialog = Dialog((callContext)!!)
        // The ad overlay is built once per onCreate, as a full-screen, transparent dialog that can
        // only be dismissed with back.
        adDialog = Dialog(callContext!!)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)

    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The close button is hidden at first and only revealed one second after the screen
        // starts.
        Handler(Looper.getMainLooper()).postDelayed({
            Log.d("TASK_CHECK", "onAdLoaded :CallBacks")
            binding.premiumClose.visibility = View.VISIBLE
        }, 1000)
        myPreferences = MyPreferences((callContext)!!)
        binding.tvActualPrice.paintFlags = binding.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A missing connection only triggers a toast; billing setup below still goes ahead.
        if (!Helper.internet((callContext)!!)) {
            Toast.makeText(callContext, resources.getString(R.string.internet_not_connected_msg), Toast.LENGTH_SHORT).show()
        }
        val googleAPIAvailability = GoogleApiAvailabilityLight.getInstance()
        val playStatus: Int = googleAPIAvailability.isGooglePlayServicesAvailable(callContext!!)

        // The Play Services result is stored and reported with a toast, but billing setup
        // continues either way.
        if (playStatus == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(callContext, resources.getString(R.string.google_play_not_avail_msg), Toast.LENGTH_SHORT).show()
        }

        // Only an OK result with a non-null list is acted on, and each purchase is verified.
        // Cancels and errors are ignored without feedback.
        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase?>? ->
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {

                    verifyPremiumPurchaseLoc(purchase!!)
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else {
            }
        }

        // The Play Billing builder needs pending purchases enabled and a listener set before
        // build(). Because this runs in onStart, a new client is created each time the screen
        // becomes visible.
        bClientLoc = BillingClient.newBuilder(callContext!!).enablePendingPurchases().setListener(purchasesUpdatedListenerLoc!!).build()
        connectPremiumClientLoc()

        // Safe to call on every start, because startCountDown cancels any running timer before
        // creating a new one.
        startPersistentOneHourTimer()
        selectedPlanLoc=0
        Log.d(TAG, "onCreate: "+selectedPlanLoc)
        // The index guard covers the time before the product query completes. Until then
        // DetailsListPremiumLoc is empty, so a tap only shows a Snackbar.
        binding.btnSubScribe.setOnClickListener {
            Log.d(TAG, "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}")
            if(DetailsListPremiumLoc.size>selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                showMessage(binding.btnSubScribe, "Selected plan is not available")
            }
        }



        // An interstitial is attempted only when the remote flag is on and enough time has passed
        // since SplashActivity.timerPrevious. For example, if the last ad ended 10 000 ms ago and
        // full_screen_ad_time is 30 000, the ad is skipped and the screen finishes at once.
        binding.premiumClose.setOnClickListener {
            saveBooleanPreference("Premium_Seen", true)
            var showAds = Remote_Config.inter_home_premium_close.key
            val showInter = RemoteConfigRepository.getBooleanFromSec(showAds, "show")
            val interId = RemoteConfigRepository.getKeyFromSec(showAds, "inter_id")
            if ((System.currentTimeMillis() - SplashActivity.timerPrevious) >= (RemoteConfigRepository.getLong("full_screen_ad_time")) && showInter) {
                loadInterstitialMain((callContext)!!, showInter, interId.toString())
            } else {
                startNextActivity()
            }

        }

        binding.cancelSub.isSelected = true
        // Opens the Play subscriptions management page. The resolveActivity check avoids the
        // exception startActivity throws when no app can handle the intent.
        binding.cancelSub.setOnClickListener {
            val subscriptionUrl = "https://play.google.com/store/account/subscriptions"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionUrl))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        binding.Policy.isSelected = true
        // Same open-if-resolvable pattern as the subscription link, used for the privacy policy
        // page.
        binding.Policy.setOnClickListener {
            val url = "https://policy.example/privacy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        binding.terms.isSelected = true
        // Same pattern again, for the Google Play buyer terms page.
        binding.terms.setOnClickListener {
            val url = "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 60 * 60 is computed as Int and then widened by the 1000L factor, giving 3 600 000 ms.
     */
    private val ONE_HOUR_MILLIS = 60 * 60 * 1000L  // 1 hour = 3600000 ms
    val PREF_TIMER_START = "pref_timer_start"

    /**
     * Keeps the countdown consistent across launches by storing its start time in "MyPref" and
     * reusing it while it is less than an hour old. For example, with a stored start 20 minutes
     * ago, remaining is 3 600 000 - 1 200 000 = 2 400 000 ms, so the display shows 40 minutes. A
     * missing or expired stamp is replaced with now and a full hour is counted.
     */
    internal fun startPersistentOneHourTimer() {
        val prefs: SharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE)
        var startTime = prefs.getLong(PREF_TIMER_START, 0L)
        val currentTime = System.currentTimeMillis()

        if (startTime == 0L || currentTime - startTime >= ONE_HOUR_MILLIS) {
            // First time or 1 hour passed – start new timer
            startTime = currentTime
            prefs.edit().putLong(PREF_TIMER_START, startTime).apply()
        }

        val remaining = startTime + ONE_HOUR_MILLIS - currentTime
        startCountDown(remaining)
    }

    /**
     * Ticks every 100 ms so the seconds label never lags by much. Cancelling first keeps a single
     * timer writing to the labels.
     */
    private fun startCountDown(timeInMillis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeInMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into clock fields. For example, 2 523 000 ms gives 0
                // hours, 42 minutes (2523000 / 60000 = 42, then % 60 = 42) and 3 seconds (2523 %
                // 60).
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                val seconds = (millisUntilFinished / 1000) % 60
                val milli = ((millisUntilFinished % 1000) / 10)

                // Uses the default locale, so digit characters follow the device settings.
                binding.tvHours.text = String.format("%02d", hours)
                binding.tvMintes.text = String.format("%02d", minutes)
                binding.tvSeconds.text = String.format("%02d", seconds)
            }

            // Writes the current time as the new start, so the restarted timer computes a fresh
            // full hour.
            override fun onFinish() {
                // After 1 hour, restart timer
                val now = System.currentTimeMillis()
                val prefs = getSharedPreferences("MyPref", MODE_PRIVATE)
                prefs.edit().putLong("pref_timer_start", now).apply()
                startPersistentOneHourTimer()  // Restart the timer
            }
        }.start()
    }



    /**
     * The same "MyPref" file that holds the timer start, read lazily on first use.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
    /**
     * Returns early when the client is already connected. Otherwise it starts an asynchronous
     * connection whose callbacks drive the rest of setup. Non-OK setup results do nothing beyond
     * resetting the retry count.
     */
    private fun connectPremiumClientLoc() {
        if ((bClientLoc != null) && (bClientLoc!!.isReady)) {
            return
        }
        // Relies on onStart having built bClientLoc before this call.
        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingRetryCount = 0

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Starts the asynchronous owned-purchases query; the branch below reads
                    // already as it stands at this point.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(binding.btnSubScribe as View, getString(R.string.already_subscribed))
                        Toast.makeText(this@BackDiscountProActivity, getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
                    } else {
                        showPremiumLoc()
                    }
                }
            }
            override fun onBillingServiceDisconnected() {
                scheduleReconnect()
            }
        })
    }
    /**
     * Gives up with a toast once MAX_RETRY_COUNT attempts are used. Otherwise it waits
     * INITIAL_RETRY_DELAY_MS × 2^count, so on the fourth retry (count 3) the delay is 1000 × 8 =
     * 8000 ms.
     */
    private fun scheduleReconnect() {
        if (billingRetryCount >= MAX_RETRY_COUNT) {
            Toast.makeText(this, "Billing unavailable. Please check Google Play Services.", Toast.LENGTH_LONG).show()
            return
        }

        // Exponential backoff before the next connection attempt
        val delay = INITIAL_RETRY_DELAY_MS * (1L shl billingRetryCount)

        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed({
            // The retry may fire after the user left. Skipping it then avoids reconnecting for a
            // dead screen.
            if (isFinishing || isDestroyed) {
                return@postDelayed
            }

            connectPremiumClientLoc()
        }, delay)
    }

    /**
     * Asks Play for owned subscriptions. A non-empty OK list sets already, stores the first
     * product id of each purchase (the last purchase wins), and sends each purchase to
     * verification so an unacknowledged one still gets acknowledged.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult?, list: MutableList<Purchase> ->
            if ((billingResult!!.getResponseCode() == BillingClient.BillingResponseCode.OK) && !list.isEmpty()) {
                already = true
                for (purchase in list) {
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }
    /**
     * Looks up a single subscription product whose id comes from the discount_thirty string
     * resource. On an OK response it refreshes the product list, collects the offers, and fills
     * the price labels from the first offer.
     */
    private fun showPremiumLoc() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId(
                    getString(R.string.discount_thirty)
                ).setProductType(BillingClient.ProductType.SUBS).build()
            )).build()

        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams,
            ProductDetailsResponseListener { billingResult: BillingResult, list: MutableList<ProductDetails> ->
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    DetailsListPremiumLoc.clear()
                    DetailsListPremiumLoc.addAll(list)

                    for (productDetails in DetailsListPremiumLoc) {
                        // For subscription products the library fills this offer list; the !!
                        // throws if it is null.
                        premiumDetailsLoc.addAll(productDetails.subscriptionOfferDetails!!)


                    }

                    if (!premiumDetailsLoc.isEmpty()) {
                        // After a one-second delay, enables the subscribe button and picks the
                        // price layout from the number of pricing phases in the first offer.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.btnSubScribe.isEnabled = true

                            val pricingPhaseList = premiumDetailsLoc[0].pricingPhases.pricingPhaseList

                            // Two or more phases are read as an introductory price (phase 0)
                            // followed by the regular price (phase 1), and the regular price is
                            // shown struck through. Each formatted price is shown as returned,
                            // with ".00/" appended.
                            if (pricingPhaseList.size >= 2) {
                                val discountedPrice = premiumDetailsLoc[0].pricingPhases.pricingPhaseList[0].formattedPrice
                                val actualPrice = premiumDetailsLoc[0].pricingPhases.pricingPhaseList[1].formattedPrice

                                binding.tvDiscountedPrice.text = "$discountedPrice.00/"
                                binding.tvActualPrice.text = "$actualPrice.00/"
                                binding.tvActualPrice.paintFlags = binding.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                Log.d("TAGDiscount", "Discount Found")

                            } else if (pricingPhaseList.size == 1) {
                                val price = premiumDetailsLoc[0].pricingPhases.pricingPhaseList[0].formattedPrice
                                binding.tvDiscountedPrice.text = price
                                binding.tvActualPrice.visibility = View.GONE
                                Log.d("TAGDiscount", "No Discount")
                            }


                        }, 1000) // ⏱ 1-second delay
                    } else {
                        Toast.makeText(callContext, getString(R.string.subs_not_loaded_msg), Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    /**
     * Removes "Rs" and commas, trims, and parses the rest. For example, "Rs 1,200.50" becomes
     * "1200.50" and then 1200.5. Any other currency symbol or text makes parsing fail, and the
     * result is then 0.0.
     */
    fun parsePrice(priceString: String): Double {
        return try {
            val cleanedPrice = priceString.replace("Rs", "").replace(",", "").trim()
            cleanedPrice.toDouble()
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Error parsing price: $priceString", e)
            0.0 // Default to 0.0 if parsing fails
        }
    }

    /**
     * Acknowledges only purchases that are unacknowledged and in the PURCHASED state; pending and
     * already acknowledged purchases are left alone. Google Play refunds purchases that are never
     * acknowledged, so this step makes the sale stick. Only an OK acknowledgement sets the
     * purchased flag and shows the success messages.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgePurchaseResponseListener { billingResult: BillingResult? ->
                    if (billingResult!!.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        saveBooleanPreference(PURCHASED,true)
                        // The UI feedback is posted to the main looper one second later instead of
                        // running inside the billing callback.
                        Handler(Looper.getMainLooper()).postDelayed({
                            runOnUiThread {
                                showMessage(
                                    binding.btnSubScribe as View,
                                    getString(R.string.updating_settings_subs)
                                )
                                Toast.makeText(
                                    this,
                                    "Subscribed Successfully ",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // CongratesDialog checks whether the activity is finishing, so a
                                // late acknowledgement after the user left shows nothing.
                                CongratesDialog()
                            }
                        }, 1000)
                    }
                })
            }
        }
    }

    /**
     * The view is force-unwrapped, so passing null throws.
     */
    private fun showMessage(view: View?, message: String) {
        Snackbar.make((view)!!, message, Snackbar.LENGTH_LONG).show()
    }


    /**
     * Buys the first offer token of the product, so when several offers exist the order returned
     * by the library decides which one is purchased.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        productDetails.subscriptionOfferDetails
        val billingFlowParams1 =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken).build()
                )
            ).build()

        // The result of the launch call is ignored; the outcome arrives later through
        // purchasesUpdatedListenerLoc.
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams1)
    }

    val handler = Handler(Looper.getMainLooper())

    /**
     * Shows the loading overlay and then loads and shows an interstitial. Every completion path
     * (dismissed, failed to show, failed to load, JSONException) removes the overlay and calls
     * startNextActivity, so the screen always closes. When param is false, it only clears the
     * overlay after one second and keeps the screen open.
     */
    private fun loadInterstitialMain(context: Context, param: Boolean, adId: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        adDialog?.show()
        try {
            if (!param) {
                handler.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        adDialog?.dismiss()
                        adDialog = null
                    }
                }, 1000)
                return
            }
            Log.d("TAG", "loadInterstitial: ")
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, adId, adRequest, (object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.setImmersiveMode(true)
                        mInterstitialAd!!.show(this@BackDiscountProActivity)
                        mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Restamping the shared timer restarts the minimum interval that
                                // the close button checks before another full-screen ad.
                                SplashActivity.timerPrevious = System.currentTimeMillis()
                                mInterstitialAd = null
                                if (!isFinishing && !isDestroyed) {
                                    adDialog?.dismiss()
                                    adDialog = null
                                }
                                startNextActivity()
                                App.onAnyAdClick = false
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                SplashActivity.timerPrevious = System.currentTimeMillis()
                                if (!isFinishing && !isDestroyed) {
                                    adDialog?.dismiss()
                                    adDialog = null
                                }
                                startNextActivity()
                                App.onAnyAdClick = false
                                Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                // Sets the app-wide flag while the ad is showing or has been
                                // clicked; the dismiss and failure paths set it back to false.
                                App.onAnyAdClick = true

                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
                                App.onAnyAdClick = true
                            }
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                    SplashActivity.timerPrevious = System.currentTimeMillis()
                    if (!isFinishing && !isDestroyed) {
                        adDialog?.dismiss()
                        adDialog = null
                    }
                    startNextActivity()
                    App.onAnyAdClick = false
                    Log.d(TAG, "onAdFailedToLoad: " + WelcomeActivity.nameRetrive)
                }
            }))
        } catch (e: JSONException) {
            e.printStackTrace()
            if (!isFinishing && !isDestroyed) {
                adDialog?.dismiss()
                adDialog = null
            }
            startNextActivity()
        }
    }
    /**
     * Marks that the next screen is reached through this path, then finishes, which reveals
     * whatever lies below in the back stack.
     */
    internal fun startNextActivity() {
        SplashActivity.fromSplash = true
        finish()

    }



    /**
     * Builds a fresh non-cancelable dialog into the dialog field. "Next" opens MainActivity in a
     * cleared task, which removes this screen; the close icon only dismisses the dialog. Unlike
     * next, close is not null-checked.
     */
    private fun CongratesDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        dialog = Dialog((callContext)!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.congrates_dialog)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val next = dialog.findViewById<TextView>(R.id.textView7)
        val close = dialog.findViewById<ImageView>(R.id.Close)

        if (next != null) {
            next.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    val intent = Intent(callContext, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity
                    // becomes its root and the back button cannot return to this offer.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }

        close.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }
        if (!isFinishing && !isDestroyed) {
            dialog.show()

        }
    }

    /**
     * Sets the app-wide ad flag on every resume; onDestroy clears it.
     */
    override fun onResume() {
        super.onResume()
        App.onAnyAdClick = true
    }
    /**
     * Back is swallowed, so the user can leave only through the close button or the
     * congratulations dialog.
     */
    override fun onBackPressed() {

    }
    /**
     * Dismisses a showing congratulations dialog so its window does not outlive the activity, and
     * cancels the countdown so later ticks do not write to the views.
     */
    override fun onDestroy() {

        super.onDestroy()
        App.onAnyAdClick = false
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
