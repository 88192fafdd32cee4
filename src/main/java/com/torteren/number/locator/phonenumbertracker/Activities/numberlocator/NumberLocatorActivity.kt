/*
 * Main hub screen that opens four feature screens and sells one weekly subscription through Play
 * Billing. onCreate builds the billing client with a purchase listener and connects; after a
 * successful setup the code queries existing subscriptions and that product's details, then fills
 * the price labels. The purchase button starts the billing flow for the product at
 * selectedPlanLoc. Purchases arriving through the listener or the existing-purchase query both go
 * through verifyPremiumPurchaseLoc, which acknowledges them and stores the PURCHASED flag in the
 * "MyPref" preferences. onCreate reads that flag back into App.premiumSubscription, and adsManager
 * skips all ads when it is set.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.numberlocator

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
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
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableList
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.WorldTimeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder.SevenWonderActivity
import com.torteren.number.locator.phonenumbertracker.Activities.streetview.StreetViewActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNative
import com.torteren.number.locator.phonenumbertracker.Ads.BannerHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNumberLocatorBinding

class NumberLocatorActivity : BaseActivity() {
    private lateinit var binding: ActivityNumberLocatorBinding
    lateinit var myPreferences: MyPreferences
    lateinit var dialog: Dialog
    /**
     * Set to this in onCreate; used as the context for the billing builder and as the activity for
     * launchBillingFlow.
     */
    var callActivity: Activity? = null
    var callContext: Context? = null
    /**
     * Index into DetailsListPremiumLoc that the purchase button buys; starts at 0 and is checked
     * against the list size before use.
     */
    var selectedPlanLoc = 0
    var bClientLoc: BillingClient? = null
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Set from the Play services availability check in onCreate.
     */
    var isGoogleAvailableLoc = false

    /**
     * Private preferences file that holds the PURCHASED flag; created on first access.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    private val bannerHelper by lazy { BannerHelper(this@NumberLocatorActivity) }

    private lateinit var prefHelper: MyPrefHelper

    val handler = Handler(Looper.getMainLooper())

    /**
     * Ends up holding the first product id of the last purchase returned by the
     * existing-subscription query.
     */
    var purchasedSub = ""
    /**
     * Set to true when the subscription query returns any purchase; nothing in this class sets it
     * back to false.
     */
    var already = false
    /**
     * Cleared and refilled on each successful product-details query; stays empty until then.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Offers from every queried product, appended on each query; element 0 drives the price labels
     * and its offer token is used when buying.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNumberLocatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, this pads the root by the system bar insets so content is not
        // drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = this
        callActivity = this
        // Must run before adsManager, which hides ads only when this flag is true; the flag comes
        // from a previous acknowledged purchase.
        App.premiumSubscription = preferences.getBoolean(PURCHASED, false)

        binding.tvOriginalPrice.paintFlags =
            binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A missing connection only shows a toast; setup continues and billing still tries to
        // connect.
        if (!Helper.internet(this)) {
            Toast.makeText(
                this@NumberLocatorActivity,
                this@NumberLocatorActivity.resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Any result other than SUCCESS, such as a missing or outdated Play services install,
        // clears the flag and warns the user; billing setup still runs.
        val googleAPI = GoogleApiAvailabilityLight.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Called by the billing library after a purchase flow; cancelled or failed flows and a
        // null list are ignored, and each returned purchase is acknowledged through
        // verifyPremiumPurchaseLoc.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null
                ) {
                    for (purchase in purchases) {
                        verifyPremiumPurchaseLoc(purchase)
                    }
                }
            }
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .setListener(purchasesUpdatedListenerLoc!!)
            .enablePendingPurchases()
            .build()
        // Product details load asynchronously from here, so until the query finishes
        // DetailsListPremiumLoc is empty and the purchase button only shows a message.
        connectPremiumClientLoc()

        clickListener()
        adsManager()
        backPressed()
    }


    private fun clickListener() {
        binding.apply {
            NumberSearch.setOnClickListener {

                startActivity(Intent(this@NumberLocatorActivity, PhoneNumberLocatorActivity::class.java))

            }
            SevenWonder.setOnClickListener {

                startActivity(Intent(this@NumberLocatorActivity, SevenWonderActivity::class.java))

            }
            WorldClock.setOnClickListener {

                startActivity(Intent(this@NumberLocatorActivity, WorldTimeActivity::class.java))

            }
            streetView.setOnClickListener {

                startActivity(Intent(this@NumberLocatorActivity, StreetViewActivity::class.java))

            }
            ImageTraffic.setOnClickListener {
                finish()
            }
            // Only buys a product that has loaded; for example, with an empty list (size 0) and
            // selectedPlanLoc 0 the check 0 > 0 fails and a snackbar is shown instead.
            binding.btnGetPremium.setOnClickListener {
                Log.d(
                    "NumberLocatorActivity",
                    "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
                )
                if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                    launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
                } else {
                    showMessage(
                        binding.btnGetPremium,
                        "Selected plan is not available"
                    )
                }
            }
        }

        binding.cancelSub.isSelected = true
        binding.cancelSub.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/account/subscriptions".toUri()
            )
            // resolveActivity returns null when no app handles the view intent, so the toast
            // replaces a crash from startActivity.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val browserIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://policy.example/home")
            ).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            try {
                // From Android 11 package visibility rules can make resolveActivity return null
                // even when a browser exists, so on those versions the intent is started directly
                // and a failure is caught below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startActivity(browserIntent)
                } else {
                    if (browserIntent.resolveActivity(packageManager) != null) {
                        startActivity(browserIntent)
                    } else {
                        // Thrown by hand so that older versions without a handler reach the same
                        // toast as newer ones.
                        throw ActivityNotFoundException()
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open this link", Toast.LENGTH_LONG).show()
            }
        }
        binding.terms.isSelected = true
        binding.terms.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos")
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Picks the ad shown at the bottom from remote config: ads appear only with consent, the
     * section's show flag on and no premium flag. ad_type 1 shows a banner, 2 a small native ad, 3
     * the animated subscription card, and any other value hides the ad areas.
     */
    private fun adsManager() {
        prefHelper = MyPrefHelper(this@NumberLocatorActivity)
        val b: Boolean = prefHelper.getConsentValue()!!
        val show: Boolean =
            RemoteConfigRepository.getBooleanFromSec(Remote_Config.number_locate_next_features_sc.key, "show")
        val bannerId: String = RemoteConfigRepository.getKeyFromSec(
            Remote_Config.number_locate_next_features_sc.key,
            "banner_id"
        )
        val nativeId: String? =
            RemoteConfigRepository.getKeyFromSec(Remote_Config.number_locate_next_features_sc.key, "native_id")
        val adType: Int =
            RemoteConfigRepository.getIntFromSec(Remote_Config.number_locate_next_features_sc.key, "ad_type")
        val enablePr: Boolean =
            RemoteConfigRepository.getBooleanFromSec(Remote_Config.enable_Premium.key, "show")
        // When this fails, no visibility is changed and the views keep their layout defaults.
        if (b && show && !App.premiumSubscription) {
            if (adType == 1) {
                binding.adContainer.visibility = View.VISIBLE
                binding.txtNI.visibility = View.VISIBLE
                binding.nativeAdLayRl.visibility = View.GONE
                bannerHelper.loadAndShowBanner(
                    binding.adContainer,
                    bannerId,
                    "Home_Banner",
                    binding.txtNI,
                    true
                )
            } else if (adType == 2) {
                binding.adContainer.visibility = View.GONE
                binding.txtNI.visibility = View.GONE
                binding.nativeAdLayRl.visibility = View.VISIBLE
                AdSmallNative.getNewMediamNativeAd(
                    applicationContext, this@NumberLocatorActivity,
                    nativeId.toString(),
                    binding.nativeLayout,
                    binding.shimmerViewContainer1,
                    "", ""
                )
            } else if (adType == 3) {
                binding.adContainer.visibility = View.GONE
                binding.txtNI.visibility = View.GONE
                binding.nativeAdLayRl.visibility = View.GONE
                val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in)
                binding.cardBrown.startAnimation(slideIn)
                val tvPercentAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out)
                binding.tvPercent.startAnimation(tvPercentAnimation)
                // After 300 ms the slide-in plays again and the card's visibility follows the
                // enable_Premium show flag, so the card can animate and still end up hidden.
                binding.cardBrown.postDelayed({
                    binding.cardBrown.startAnimation(slideIn)
                    if (enablePr) {
                        binding.cardBrown.visibility = View.VISIBLE
                    } else {
                        binding.cardBrown.visibility = View.GONE
                    }
                }, 300)
            } else {
                binding.txtNI.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
                // The fallback also hides the outer ad container, which the other branches leave
                // as it is.
                binding.consAd.visibility = View.GONE
            }
        }
    }

    // Save sharedpref value
    private fun saveBooleanPreference(key: String, value: Boolean) {
        // apply writes to disk in the background; the only caller stores the PURCHASED flag.
        val sharedPreferences = preferences
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    // Connect subscription billing
    private fun connectPremiumClientLoc() {
        // Skips a second connection when the client is already connected, which can happen when a
        // scheduled reconnect runs late.
        if (bClientLoc != null && bClientLoc!!.isReady) return

        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Reset on every setup result, so a later disconnect starts the backoff again at
                // the first delay.
                billingRetryCount = 0
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The query runs asynchronously; the check below reads the already flag as set
                    // by any earlier query callback.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.btnGetPremium, getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@NumberLocatorActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showPremiumLoc()
                    }
                }
            }

            // A dropped connection is retried with a growing delay instead of at once.
            override fun onBillingServiceDisconnected() {
                scheduleReconnect()
            }
        })
    }

    /**
     * Cap on reconnect attempts; after this many, scheduleReconnect gives up with a toast.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L
    private var billingRetryCount = 0

    private fun scheduleReconnect() {
        // Once five retries have run without a setup result to reset the counter, no further
        // reconnect is scheduled.
        if (billingRetryCount >= MAX_RETRY_COUNT) {
            Toast.makeText(
                this, "Billing unavailable. Please check Google Play Services.", Toast.LENGTH_LONG
            ).show()
            return
        }

        // The delay doubles with each try: counts 0 to 4 give 1000, 2000, 4000, 8000 and 16000 ms.
        val delay = INITIAL_RETRY_DELAY_MS * (1L shl billingRetryCount)
        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Skips the reconnect when the screen is closing or gone, so the delayed task does
                // not touch a dead activity.
                if (!this@NumberLocatorActivity.isFinishing && !this@NumberLocatorActivity.isDestroyed) {
                    connectPremiumClientLoc()
                }
            },
            delay
        )
    }

    private fun checkAlreadySubPremiumLoc() {
        // Asks only for subscription purchases; in-app products are not included.
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, purchaseList: List<Purchase> ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@queryPurchasesAsync
            }
            // Each returned purchase goes through verifyPremiumPurchaseLoc, which acts only on
            // unacknowledged purchases in the PURCHASED state.
            if (purchaseList.isNotEmpty()) {
                already = true
                for (item in purchaseList) {
                    purchasedSub = item.products[0]
                    verifyPremiumPurchaseLoc(item)
                }
            }
        }
    }

    // Show Premium PLans
    private fun showPremiumLoc() {
        // Queries a single subscription product whose id comes from a string resource.
        val planList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder().setProductId(
                getString(com.torteren.number.locator.phonenumbertracker.R.string.discount_weekly_id)
            ).setProductType(BillingClient.ProductType.SUBS).build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(planList as List<QueryProductDetailsParams.Product?>)
        bClientLoc!!.queryProductDetailsAsync(
            params.build()
        ) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@queryProductDetailsAsync
            }
            // Replaced rather than appended, so repeated queries do not duplicate products in this
            // list.
            DetailsListPremiumLoc.clear()
            DetailsListPremiumLoc.addAll(productDetailsList)

            // Premium details for each plan to separate list
            for (it in DetailsListPremiumLoc) {
                // Collects the offers of every product; the first one collected decides the
                // displayed prices.
                premiumDetailsLoc.addAll(it.subscriptionOfferDetails!!)
            }


            // With no offers the button stays as it is and a toast reports that plans did not
            // load.
            if (premiumDetailsLoc.isNotEmpty()) {
                // Posting to a main-looper handler moves the view updates onto the UI thread after
                // a 1000 ms delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.btnGetPremium.isEnabled = true

                    // Get the pricing details for the first plan
                    val pricingPhaseList =premiumDetailsLoc[0]?.pricingPhases?.pricingPhaseList as List<ProductDetails.PricingPhase>

                    // With two or more phases, phase 0 is shown as the discounted price and phase
                    // 1 as the struck-through regular price.
                    if (pricingPhaseList.size >= 2) {
                        // Discount is available
                        val discountedPrice = pricingPhaseList[0]?.formattedPrice
                        val originalPrice = pricingPhaseList[1]?.formattedPrice

                        binding.tvDiscountedPrice.text = discountedPrice.toString()
                        binding.tvOriginalPrice.text = originalPrice.toString()
                        binding.tvOriginalPrice.paintFlags =
                            binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        // Parse prices to calculate discount percentage
                        val freePrice = pricingPhaseList[0]?.priceAmountMicros as Long
                        val paidPrice = pricingPhaseList[1]?.priceAmountMicros as Long

                        if (paidPrice > 0 && freePrice < paidPrice) {
                            // Percent saved, truncated by integer division: a phase 0 of 1990000
                            // micros against 4990000 gives 3000000 * 100 / 4990000 = 60, shown as
                            // "60% OFF"; a free phase of 0 gives 100.
                            val discountPercent = ((paidPrice - freePrice) * 100 / paidPrice).toInt()
                            binding.tvPercent.text = "$discountPercent% OFF"
                        } else {
                            binding.tvPercent.text = "Special Offer"
                        }

                        Log.d("TAGDiscount", "Discount Found")
                    } else if (pricingPhaseList.size == 1) {
                        // no discount available
                        binding.tvDiscountedPrice.text = pricingPhaseList[0]?.formattedPrice
                        // A single phase has no discount, so only that price is shown and the
                        // struck-through label is hidden.
                        binding.tvOriginalPrice.visibility = View.GONE
                        binding.tvPercent.text = "Remove Ads \uD83D\uDC51"

                        Log.d("TAGDiscount", "No Discount")
                    } else {
                        // No pricing found (fallback)
                        binding.tvOriginalPrice.visibility = View.GONE
                        // With no phases, the price labels keep their previous text.
                        binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                    }

                },1000)
            } else {
                Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Verify Subscription Purchase
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        // Only unacknowledged purchases in the PURCHASED state are acknowledged; pending or
        // already acknowledged purchases do not write the PURCHASED flag here.
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        if (!purchase.isAcknowledged &&
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            bClientLoc!!.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The flag is read into App.premiumSubscription only in onCreate, so ad hiding
                    // takes effect the next time the screen is created.
                    saveBooleanPreference(PURCHASED, true)
                    // Shows a 1000 ms delayed snackbar, a toast and the subscription card on the
                    // UI thread once acknowledgement succeeds.
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(
                                binding.btnGetPremium,
                                getString(R.string.updating_settings_subs)
                            )

                            Toast.makeText(
                                this,
                                "Subscribed Successfully ",
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.cardBrown.visibility = View.VISIBLE
                        }
                    }, 1000)
                }
            }
        }
    }

    private fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    // Launch purchase flow
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        // Offers of the chosen product; the first offer's token is used, matching the offer whose
        // prices were shown.
        val selectedOfferToken =
            productDetails.subscriptionOfferDetails


        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails) // for one-time purchase pass offerToken as null
                    .setOfferToken(selectedOfferToken!![0]!!.offerToken)
                    .build()
            )
        // Wraps the single product and offer token into the flow parameters passed to
        // launchBillingFlow; the result arrives through purchasesUpdatedListenerLoc.
        val params =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList as List<BillingFlowParams.ProductDetailsParams?>?)
                .build()

        //  launch purchase flow
        bClientLoc!!.launchBillingFlow(callActivity!!, params)
    }

    /**
     * The callback is enabled from the start, so every back press closes this screen with finish.
     */
    private fun backPressed() {
        // Handle the back button event
        onBackPressedDispatcher.addCallback(this@NumberLocatorActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Go back
                finish()
            }
        })
    }

    companion object {
        /**
         * Preference key for the stored subscription flag, written after acknowledgement and read
         * in onCreate.
         */
        const val PURCHASED: String = "Purchased"
    }

}
