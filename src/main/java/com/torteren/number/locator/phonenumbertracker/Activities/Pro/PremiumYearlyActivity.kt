/*
 * Shows a subscription paywall with weekly, monthly and yearly plans, and sells them through the
 * Play Billing library. onCreate reads the three product IDs from resources and builds the billing
 * client in initMethod. connectPremium then checks existing subscriptions and loads product
 * details into detailsListPremiumLoc. Both the price labels and the plan cards read from that
 * list. Each new or restored purchase goes through verifyPremiumPurchaseAuto, which acknowledges
 * it and stores the "Purchased" flag in shared preferences. Closing the screen may first show an
 * interstitial ad, depending on remote config and the shared timestamp in
 * SplashActivity.timerPrevious, before moving on to MainActivity or finishing.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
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
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPremiumYearlyBinding

class PremiumYearlyActivity : BaseActivity() {

    private lateinit var binding: ActivityPremiumYearlyBinding

    // ------- Auto package -------
    private var bClientAuto: BillingClient? = null
    /**
     * Receives the result of every billing flow launched on bClientAuto, so it must be set on the
     * builder before the client is built.
     */
    private var purchasesUpdatedListenerAuto: PurchasesUpdatedListener? = null
    /**
     * Set once in initMethod from the Play Services availability check; connectPremium refuses to
     * connect while it is false.
     */
    private var isGoogleAvailableAuto = false

    // ------- Loc package -------
    private var bClientLoc: BillingClient? = null
    private var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    private var isGoogleAvailableLoc = false
    /**
     * Filled by performProductQuery from the bClientAuto product query and read by launchPlan. It
     * stays empty until that query succeeds, so plan taps before then only show a snackbar.
     */
    private val detailsListPremiumLoc: MutableList<ProductDetails> = mutableListOf()

    // Product IDs
    private lateinit var WEEKLY_PRODUCT_ID: String
    private lateinit var MONTHLY_PRODUCT_ID: String
    private lateinit var YEARLY_PRODUCT_ID: String

    // State for Auto package
    private var already = false
    /**
     * Holds the first product ID of each existing purchase found by checkAlreadySubPremiumAuto.
     * With several purchases, the last one wins.
     */
    private var purchasedSub = ""
    /**
     * Product ID of the plan the user last tapped, weekly by default; verifyPremiumPurchaseAuto
     * uses it only to pick the logged event name.
     */
    private var selectedPlanAuto = ""

    // Context
    private var callContext: Context? = null
    private var callActivity: Activity? = null
    /**
     * Main-thread handler used to close the ad dialog after a delay in loadInterstitialMain.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the preferences file is opened only on the first write through
     * saveBooleanPreference.
     */
    private val preferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }

    // ads
    private var mInterstitialAd: InterstitialAd? = null
    private var adDialog: Dialog? = null

    private var dialog: Dialog? = null

    private var discountProduct: ProductDetails? = null

    private var myPreferences: MyPreferences? = null

    private val TAG = "PremiumYearlyActivity"


    // Preference keys
    companion object {
        const val IS_PURCHASED = "is_purchased"
        /**
         * Key under which a successful acknowledgement stores true in the "MyPref" preferences.
         */
        const val PURCHASED = "Purchased"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityPremiumYearlyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge drawing, the root view is padded by the system bar insets so content
        // does not sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The IDs must be read before selectedPlanAuto is set and before initMethod runs, because
        // the product query and the event names compare against them.
        WEEKLY_PRODUCT_ID = getString(R.string.weekly_id_new)
        MONTHLY_PRODUCT_ID = getString(R.string.monthly_id)
        YEARLY_PRODUCT_ID = getString(R.string.yearly_id)

        // selected plan
        selectedPlanAuto = WEEKLY_PRODUCT_ID
        callContext = this
        callActivity = this
        dialog = Dialog(callContext!!)

        // Full-screen transparent overlay shown while an interstitial loads. Outside touches do
        // not close it, but back can cancel it.
        adDialog = Dialog(callContext!!).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_ad)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }


        myPreferences = MyPreferences(callContext!!)
        // initMethod starts the billing connection and setupClickListeners wires the buttons; taps
        // that arrive before the product query returns find an empty product list.
        initMethod()
        setupClickListeners()
    }

    /**
     * Calls myFullScreenActivities again each time the window regains focus, for example after the
     * billing sheet or a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    /**
     * A missing connection only produces a toast; setup goes on and the billing client is still
     * built and connected.
     */
    private fun initMethod() {
        if (!isInternetConnected(callContext!!)) {
            Toast.makeText(callContext, resources.getString(R.string.internet_not_connected_msg), Toast.LENGTH_SHORT).show()
        }

        val availability = GoogleApiAvailabilityLight.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(callContext!!)
        if (resultCode == ConnectionResult.SUCCESS) {
            isGoogleAvailableAuto = true
        } else {
            isGoogleAvailableAuto = false
            Toast.makeText(callContext, resources.getString(R.string.google_play_not_avail_msg), Toast.LENGTH_SHORT).show()
        }

        // Slides the weekly button 20 px left and right, one second each way, forever.
        val objectAnimator = ObjectAnimator.ofFloat(binding.lottieAnimationView, "translationX", -20f, 20f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
        }
        objectAnimator.start()

        // When the flow returns OK with purchases, each purchase is acknowledged. A user cancel
        // shows a toast, and any other response code is ignored.
        purchasesUpdatedListenerAuto = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    verifyPremiumPurchaseAuto(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(this, "Canceling the purchase", Toast.LENGTH_SHORT).show()
            }
        }
        bClientAuto = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerAuto!!)
            .build()


        // Connecting is the last step because the setup callback needs bClientAuto to be built and
        // the listener to be attached.
        connectPremium()
    }

    /**
     * Returns true when there is an active network and the system reports capabilities for it. It
     * does not check whether that network can actually reach the internet.
     */
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return network != null && networkCapabilities != null
    }

    /**
     * Returns early without Play Services, so no product query runs and every plan tap finds an
     * empty product list.
     */
    private fun connectPremium() {
        if (!isGoogleAvailableAuto) {
            Toast.makeText(this, "Google Play Services not available", Toast.LENGTH_LONG).show()
            return
        }
        bClientAuto!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {

                // Reconnecting calls startConnection again through this same method, so every
                // disconnect starts a new attempt with the same listener.
                connectPremium()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The purchase query is asynchronous, so `already` is read here before its
                    // callback has had a chance to set it.
                    checkAlreadySubPremiumAuto()
                    if (already) {
                        showMessage(binding.lottieAnimationView, getString(R.string.already_subscribed))
                        Toast.makeText(this@PremiumYearlyActivity, resources.getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
                    } else {
                        showPremiumAuto()
                    }
                } else {
                    Log.e(TAG, "Billing setup failed: ${billingResult.responseCode}")
                }
            }
        })

    }

    /**
     * Looks up subscriptions the account already owns. Each one is marked as owned and sent
     * through verifyPremiumPurchaseAuto, which acknowledges it only if that has not been done yet.
     */
    private fun checkAlreadySubPremiumAuto() {
        bClientAuto!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, purchasedList: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasedList.isNotEmpty()) {
                already = true
                purchasedList.forEach { purchase ->
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseAuto(purchase)
                }
            }
        }
    }


    /**
     * If the client is not ready, it checks exactly once more after one second, then either
     * queries products or shows a snackbar. No further retries follow.
     */
    private fun showPremiumAuto() {
        if (!bClientAuto!!.isReady) {
            Log.e(TAG, "BillingClient not ready, will retry after reconnection")
            // Check once more after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                if (bClientAuto!!.isReady) {
                    performProductQuery()
                } else {
                    showMessage(binding.lottieAnimationView, "Billing service not available. Please try again.")
                }
            }, 1000)
            return
        }

        performProductQuery()
    }

    /**
     * Asks for all three subscription IDs in one request. IDs unknown to the store are simply
     * missing from the result, and find() then returns null for them.
     */
    private fun performProductQuery() {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(WEEKLY_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(MONTHLY_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(YEARLY_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        bClientAuto!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Store the result for launchPlan() to use
                detailsListPremiumLoc.clear()
                detailsListPremiumLoc.addAll(productDetailsList)

                Log.d(TAG, "Products retrieved: ${detailsListPremiumLoc.map { it.productId }}")

                // The label update is posted to the main looper because the billing callback may
                // arrive on another thread. The extra one-second delay only postpones it.
                Handler(Looper.getMainLooper()).postDelayed({
                    val weeklyProduct = detailsListPremiumLoc.find { it.productId == WEEKLY_PRODUCT_ID }
                    val monthlyProduct = detailsListPremiumLoc.find { it.productId == MONTHLY_PRODUCT_ID }
                    val yearlyProduct = detailsListPremiumLoc.find { it.productId == YEARLY_PRODUCT_ID }

                    weeklyProduct?.subscriptionOfferDetails?.firstOrNull()?.let { offer: ProductDetails.SubscriptionOfferDetails ->
                        val pricingPhases = offer.pricingPhases.pricingPhaseList
                        // The last pricing phase is taken as the recurring price. For phases [free
                        // P1W, 4.99 P1W], the price is 4.99, trialDays is 7, and the label reads
                        // "7 days free, then 4.99/Weekly" with the start-free-trial button text.
                        val price = pricingPhases.last().formattedPrice
                        val trialDays = getTrialDays(offer.pricingPhases.pricingPhaseList)

                        binding.tvWeekly.text = if (trialDays > 0) {
                            "$trialDays days free, then $price/Weekly"
                        } else {
                            "$price/Weekly"
                        }

                        if (trialDays > 0)
                        {
                            binding.textView17.text =
                                resources.getString(R.string.start_free_trail)
                        }
                        else
                        {
                            binding.textView17.text =
                                resources.getString(R.string.continue1)
                        }
                    } ?: run {
                        binding.tvWeekly.text = "N/A"
                    }

                    monthlyProduct?.subscriptionOfferDetails?.firstOrNull()?.let { offer: ProductDetails.SubscriptionOfferDetails ->
                        val phases: List<ProductDetails.PricingPhase> = offer.pricingPhases.pricingPhaseList
                        binding.tvMonthly.text = phases.last().formattedPrice
                    } ?: run {
                        binding.tvMonthly.text = "N/A"
                    }
                    if (yearlyProduct != null) {
                        // If the yearly product exists but has no offer, the label is left as it
                        // is, whereas weekly and monthly fall back to "N/A".
                        yearlyProduct.subscriptionOfferDetails?.firstOrNull()?.let { offer: ProductDetails.SubscriptionOfferDetails ->
                            val phases: List<ProductDetails.PricingPhase> = offer.pricingPhases.pricingPhaseList
                            binding.tvYearly.text = phases.last().formattedPrice
                        }
                    } else {
                        binding.tvYearly.text = "N/A"
                    }

                }, 1000)

            } else {
                // On failure, detailsListPremiumLoc keeps whatever it held before, so earlier
                // products can still be launched.
                Log.e(TAG, "Failed to load products: ${billingResult.debugMessage}")
                runOnUiThread {
                    showMessage(binding.lottieAnimationView, "Failed to load subscription options")
                }
            }
        }
    }

    /**
     * Takes the first phase that costs zero micros as the free trial and converts its billing
     * period to days. With no free phase it returns 0, so no trial is advertised.
     */
    private fun getTrialDays(phases: List<ProductDetails.PricingPhase>): Int {
        for (phase in phases) {
            if (phase.priceAmountMicros == 0L) {
                return parseTrialPeriod(phase.billingPeriod)
            }
        }
        return 0
    }

    /**
     * Reads an ISO 8601 period string by keeping only its digits and scaling by unit. "P3D" gives
     * 3, "P1W" gives 7, "P1M" gives 30 and "P1Y" gives 365; a string with no known unit gives 0. D
     * is checked first, so a mixed string is read as days.
     */
    private fun parseTrialPeriod(period: String): Int {
        return when {
            period.contains("D") -> period.filter { it.isDigit() }.toInt()
            period.contains("W") -> period.filter { it.isDigit() }.toInt() * 7
            period.contains("M") -> period.filter { it.isDigit() }.toInt() * 30
            period.contains("Y") -> period.filter { it.isDigit() }.toInt() * 365
            else -> 0
        }
    }
    /**
     * Already-acknowledged purchases and pending ones are skipped entirely, so the preference flag
     * is written only when this call itself acknowledges a PURCHASED purchase.
     */
    fun verifyPremiumPurchaseAuto(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                bClientAuto!!.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) { billingResult: BillingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        saveBooleanPreference(PURCHASED, true)
                        // The event name follows the last tapped plan, or weekly by default, not
                        // the product in the purchase itself.
                        val eventName = when (selectedPlanAuto) {
                            WEEKLY_PRODUCT_ID -> "InApp_Weekly_Subscription_Successful"
                            MONTHLY_PRODUCT_ID -> "InApp_Monthly_Subscription_Successful"
                            YEARLY_PRODUCT_ID -> "InApp_Yearly_Subscription_Successful"
                            else -> "InApp_Subscription_Successful"
                        }
                        Log.d(TAG, "Subscription event: $eventName")
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The delayed message is dropped if the activity has finished during
                            // the one-second wait, because the snackbar needs a live view.
                            if(!isFinishing && !isDestroyed) {
                                runOnUiThread {
                                    showMessage(binding.lottieAnimationView, getString(R.string.updating_settings_subs))
                                    Toast.makeText(
                                        this@PremiumYearlyActivity,
                                        "Subscribed Successfully",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }, 1000)
                    }
                }
            }
        }
    }

    /**
     * Always buys the first offer of the product, the same offer whose price performProductQuery
     * shows. A product with no offers logs an error and launches nothing.
     */
    private fun launchPremiumPurchaseFlowAuto(productDetails: ProductDetails) {
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken != null) {
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The result of this call arrives later in purchasesUpdatedListenerAuto, not here.
            bClientAuto!!.launchBillingFlow(callActivity!!, billingFlowParams)
        } else {
            Log.e(TAG, "No offer token for product: ${productDetails.productId}")
        }
    }

    /**
     * Looks up the product by ID in the list cached by performProductQuery. If the query has not
     * finished or did not return this ID, only a snackbar is shown.
     */
    private fun launchPlan(productId: String) {
        val product = detailsListPremiumLoc.find { it.productId == productId }

        if (product != null) {
            launchPremiumPurchaseFlowAuto(product)
        } else {
            showMessage(binding.lottieAnimationView, "Plan not available yet, please wait…")
        }
    }
    private fun setupClickListeners() {
        // The close button appears after one second, so the screen cannot be dismissed immediately
        // on open.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
        }, 1000)

        if (!Helper.internet(this)) {
            Toast.makeText(
                this,
                getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Each plan tap records the plan first, so a later acknowledgement logs the matching event
        // name.
        binding.lottieAnimationView.setOnClickListener {
            selectedPlanAuto = WEEKLY_PRODUCT_ID
            launchPlan(WEEKLY_PRODUCT_ID)

        }

        binding.cardMonthly.setOnClickListener {
            selectedPlanAuto = MONTHLY_PRODUCT_ID
            launchPlan(MONTHLY_PRODUCT_ID)
        }

        binding.cardYearly.setOnClickListener {
            selectedPlanAuto = YEARLY_PRODUCT_ID
            launchPlan(YEARLY_PRODUCT_ID)
        }

        binding.cancelSub.setOnClickListener {
            openUrl( "https://play.google.com/store/account/subscriptions")
        }

        // Records that the paywall was seen. An interstitial is loaded only if remote config
        // allows it and enough time has passed since the last full-screen ad; otherwise the user
        // moves on at once.
        binding.premiumClose.setOnClickListener {
            saveBooleanPreference("Premium_Seen", true)
            val key = Remote_Config.inter_home_premium_close.key
            val param = RemoteConfigRepository.getBooleanFromSec(key, "show")
            val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
            // Elapsed time since SplashActivity.timerPrevious is compared with the remote value.
            // For example, 10000 then, 40000 now and a limit of 30000 gives 30000 >= 30000, so the
            // ad is due.
            val isDueToTime =
                System.currentTimeMillis() - SplashActivity.timerPrevious >= RemoteConfigRepository.getLong("full_screen_ad_time")
            if (isDueToTime && param) {
                loadInterstitialMain(this, param, adId.toString())
            }
            else {
                moveToNextActivity()
            }
        }


        // This click listener replaces the one set earlier on cancelSub, since a view keeps a
        // single click listener.
        binding.cancelSub.isSelected = true
        binding.cancelSub.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/account/subscriptions".toUri()
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Marking the text view selected lets marquee scrolling run if its layout enables it;
        // terms and cancelSub do the same.
        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://privacy.example/policy".toUri()
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.terms.isSelected = true
        binding.terms.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos".toUri()
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * On Android R and above, startActivity is called directly and its ActivityNotFoundException
     * is caught, because resolveActivity is limited by package visibility there. Below R,
     * resolving first and throwing by hand leads to the same toast.
     */
    private fun openUrl(string: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, string.toUri()).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes the launch fail when only a browser
                // could open the link; that failure ends in the catch block.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startActivity(intent)
            } else {
                val resolvedActivity = intent.resolveActivity(packageManager)
                if (resolvedActivity != null) {
                    startActivity(intent)
                } else {
                    throw ActivityNotFoundException()
                }
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No browser found", Toast.LENGTH_LONG).show()
        }
    }

    private fun showMessage(view: View, it: String) {
        val snackbar = Snackbar.make(view, it, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    // ---- Helpers ----
    private fun saveBooleanPreference(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }


    /**
     * Sets SplashActivity.fromSplash first. If App.fromDialog is set, it clears the flag and just
     * finishes, returning to whatever started this screen.
     */
    fun moveToNextActivity() {

        SplashActivity.fromSplash = true
        if (App.fromDialog) {
            App.fromDialog = false
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses a MainActivity already in the task and removes the
            // activities above it, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

    }

    /**
     * Shows the overlay dialog while the ad loads. Every load or show outcome resets the ad
     * timestamp, dismisses the overlay and moves on. Nothing happens if the activity is already
     * finishing.
     */
    private fun loadInterstitialMain(
        context: Context,
        param: Boolean,
        adId: String
    ) {
        if (!isFinishing && !isDestroyed) {
            adDialog?.show()

            // With param false, the overlay closes after one second and no ad or navigation
            // follows.
            if (!param) {
                handler.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        adDialog?.dismiss()
                    }
                }, 1000)
                return
            }

            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // A late load result is ignored once the activity is finishing, so no ad is
                    // shown over a closed screen.
                    if (isFinishing || isDestroyed) return
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.setImmersiveMode(true)

                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Restarting the shared timer makes the next interstitial wait the
                            // full remote interval again.
                            SplashActivity.timerPrevious = System.currentTimeMillis()
                            mInterstitialAd = null
                            adDialog?.dismiss()
                            moveToNextActivity()
                            App.onAnyAdClick = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            SplashActivity.timerPrevious = System.currentTimeMillis()
                            adDialog?.dismiss()
                            moveToNextActivity()
                            App.onAnyAdClick = false
                        }

                        override fun onAdShowedFullScreenContent() {
                            App.onAnyAdClick = true
                        }

                        override fun onAdClicked() {
                            App.onAnyAdClick = true
                        }
                    }

                    mInterstitialAd?.show(this@PremiumYearlyActivity)
                }

                // A failed load still moves on, so the user is never left on this screen with the
                // overlay showing.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (isFinishing || isDestroyed) return
                    mInterstitialAd = null
                    SplashActivity.timerPrevious = System.currentTimeMillis()
                    adDialog?.dismiss()
                    moveToNextActivity()
                    App.onAnyAdClick = false
                }
            })
        }
    }
    /**
     * Back presses are swallowed because super is not called; the close button is the way to leave
     * this screen.
     */
    override fun onBackPressed() {
    }


    override fun onResume() {
        super.onResume()
        // The flag is set again on every return to this screen, including after an ad or the
        // billing sheet closes.
        App.onAnyAdClick = true
    }

    /**
     * Showing dialogs are dismissed so their windows do not outlive the activity, and both billing
     * connections are ended; the null-safe calls cover clients that were never built.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        if (dialog != null) {
            if (dialog!!.isShowing) {dialog!!.dismiss()
            }
        }
        if (adDialog?.isShowing == true) {
            adDialog?.dismiss()
        }
        bClientAuto?.endConnection()
        bClientLoc?.endConnection()
    }

}
