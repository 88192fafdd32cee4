/*
 * Sells a weekly subscription through Google Play Billing, then sends the user on to the next
 * screen. onStart builds a BillingClient whose listener passes each completed purchase to
 * verifyPremiumPurchaseLoc, then connects with a small number of retries. A successful connection
 * queries existing subscriptions and then product details; those details fill the price label and
 * DetailsListPremiumLoc, which the buy button reads. An acknowledged purchase writes the
 * "Purchased" flag to the "MyPref" preferences and restarts into MainActivity on a cleared task.
 * Closing the screen or pressing back calls startNextActivity, which picks the next screen from
 * remote-config values and stored first-launch flags.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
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
import com.torteren.number.locator.phonenumbertracker.Activities.Intro.IntroActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNewWeeklyPremiumBinding

class NewWeeklyPremiumActivity : BaseActivity() {
    private lateinit var binding: ActivityNewWeeklyPremiumBinding
    private val TAG = "PremiumActivity"
    var isGoogleAvailableLoc = false
    /**
     * Created in onStart; every billing call below dereferences it with !!, so those calls depend
     * on onStart having run first.
     */
    var bClientLoc: BillingClient? = null
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    var selectedPlanLoc = 0
    /**
     * Holds the first product ID of the last purchase that checkAlreadySubPremiumLoc looped over.
     */
    var purchasedSub: String = ""
    /**
     * Replaced by each successful product query in showPremiumLoc; while it is empty the buy
     * button only shows a loading message.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    /**
     * Set to true when the subscription query returns any purchase, and never set back to false in
     * this class.
     */
    var already = false
    /**
     * Counts failed connection attempts in a row and is reset to 0 on success. With maxRetries 3
     * the trace is: attempt with count 0 fails, count becomes 1; retry 1 s later fails, count 2;
     * retry fails, count 3; the next call sees 3 >= 3 and stops, so there are three attempts in
     * all.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val retryDelayMs = 1000L
    lateinit var myPreferences: MyPreferences
    /**
     * Both fields are set to this in onCreate and used by the billing builder, the Toasts and
     * launchBillingFlow; Android runs onCreate before onStart, so they are filled by the time
     * onStart needs them.
     */
    var callContext: Context? = null
    var callActivity: Activity? = null
    /**
     * Opens the "MyPrefs" file, which holds is_intro_seen. It is a different file from the lazily
     * opened "MyPref" file below, which stores the Purchased flag.
     */
    lateinit var preference: SharedPreferences
    lateinit var dialog: Dialog
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    companion object{
        const val PURCHASED = "Purchased"
        var vailDate = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityNewWeeklyPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge turned on, content would draw under the status and navigation bars, so
        // the root view is padded by the system-bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = this
        callActivity = this
        preference = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen mode is applied again each time the window gets focus back.
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }
    /**
     * onStart runs every time the activity becomes visible, so the dialog, the billing client, its
     * connection and all click listeners are built again on each return.
     */
    override fun onStart() {
        super.onStart()
        dialog = Dialog(this)
        // For the first 3 seconds only the progress bar shows and the close button stays hidden,
        // so the user cannot leave the paywall during that time.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)

        myPreferences = MyPreferences(this)
        binding.textView34.setText(Html.fromHtml(getString(R.string.getPremium), Html.FROM_HTML_MODE_LEGACY))
        Helper.applyGradientToTextView(binding.textView34)

        // Having no connection only shows a warning; billing setup still goes ahead below.
        if (!Helper.internet(this)) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        val googleApiAvailability = GoogleApiAvailabilityLight.getInstance()
        val resultCode: Int = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                this.resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Only an OK response is handled, and each purchase it delivers goes to
        // verifyPremiumPurchaseLoc. Cancelled or failed flows fall through the when and do
        // nothing.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (purchases != null) {
                            for (purchase in purchases) {
                                this.verifyPremiumPurchaseLoc(purchase)
                            }
                        }
                    }
                }
            }
        // The Billing Library requires enablePendingPurchases before build when a purchases
        // listener is set.
        bClientLoc = BillingClient.newBuilder(this.callContext!!)
            .setListener(this.purchasesUpdatedListenerLoc!!)
            .enablePendingPurchases().
            build()
        // The connection is asynchronous, so product details and the price label come later,
        // through the callbacks.
        connectPremiumClientLoc()
        selectedPlanLoc = 0

        binding.lottieAnimationView.setOnClickListener {
            // The list stays empty until showPremiumLoc's query succeeds with at least one
            // product.
            if (DetailsListPremiumLoc.isEmpty()) {
                showMessage(binding.lottieAnimationView, "Loading subscription details...")
                return@setOnClickListener
            }


            // Find weekly product
            val weeklyProduct = DetailsListPremiumLoc.firstOrNull {
                it.productId == getString(R.string.weekly_id)
            }

            if (weeklyProduct != null) {
                launchPremiumPurchaseFlowLoc(weeklyProduct)
            } else {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[0])
            }
        }

        binding.cancelSub.setSelected(true)
        // Opens Play's subscription-management page. The resolveActivity check means startActivity
        // runs only when some app can handle the view intent; otherwise a Toast is shown.
        binding.cancelSub.setOnClickListener {
            val playStoreIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            if (playStoreIntent.resolveActivity(packageManager) != null) {
                startActivity(playStoreIntent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The close button only appears after the 3-second delay set above.
        binding.premiumClose.setOnClickListener {
            startNextActivity()
        }
        binding.Policy.setSelected(true)
        binding.Policy.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy-policy.example/home")
            )
            if (browserIntent.resolveActivity(packageManager) != null) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.terms.setSelected(true)
        binding.terms.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos")
            )
            if (browserIntent.resolveActivity(packageManager) != null) {
                startActivity(browserIntent)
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
     * apply() writes the change to disk in the background. The value is readable from the same
     * preferences object straight away.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
    /**
     * Starts or retries the billing connection. Each failure or disconnect schedules another call
     * on the main looper after retryDelayMs, until retryCount reaches maxRetries.
     */
    private fun connectPremiumClientLoc() {
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }
        bClientLoc?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Resetting here means a later disconnect gets a full set of retries again.
                    retryCount = 0  // Reset retry count on success
                    // This starts an asynchronous query. already is then read straight away, so
                    // the branch uses whatever value already holds at that moment.
                    checkAlreadySubPremiumLoc()
                    if (already){
                        showMessage(binding.lottieAnimationView, getString(R.string.already_subscribed))
                        Toast.makeText(this@NewWeeklyPremiumActivity, getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()

                    }else{
                        // Product details are only queried on this branch. When already is true,
                        // DetailsListPremiumLoc stays empty and the buy button keeps showing its
                        // loading message.
                        showPremiumLoc()

                    }
                } else {
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    retryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        connectPremiumClientLoc()
                    }, retryDelayMs)
                }
            }
            // A disconnect uses the same retry counter as setup failures, so disconnects and
            // failures together are limited to maxRetries.
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc()  // Retry the connection
                }, retryDelayMs)
            }
        })
    }
    /**
     * Asks Play for the user's current subscriptions. Any purchase returned marks the user as
     * already subscribed, and each one is sent through verifyPremiumPurchaseLoc so that purchases
     * still unacknowledged get acknowledged.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                this.already = true
                for (purchase in purchases) {
                    purchasedSub = purchase.products[0]
                    this.verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }
    /**
     * Queries details for the single weekly_id subscription. It fills DetailsListPremiumLoc and
     * writes the first pricing phase of the first usable offer into the price label.
     */
    private fun showPremiumLoc() {
        val skuList: List<String> = listOf(
            getString(R.string.weekly_id)
        )
        val productDetailsList: MutableList<QueryProductDetailsParams.Product?> = ArrayList()
        for (productId in skuList) {
            productDetailsList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.copyOf(productDetailsList))
            .build()
        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK result with no products stops here, leaving the list and the price label
                // as they were.
                if (productDetails.isEmpty()) {
                    Log.e(TAG, "No products found")
                    Toast.makeText(callContext, "No subscription plans available", Toast.LENGTH_SHORT).show()
                    return@queryProductDetailsAsync
                }
                // Clearing first means running the query again replaces the list instead of adding
                // duplicates.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetails)

                for (productDetail in productDetails) {
                    Log.d(TAG, "Product: ${productDetail.productId}, Title: ${productDetail.title}")
                    Log.d(TAG, "Offer details: ${productDetail.subscriptionOfferDetails?.size}")

                    // Try to get weekly price directly
                    if (productDetail.productId == getString(R.string.weekly_id)) {
                        val offers = productDetail.subscriptionOfferDetails
                        if (offers != null && offers.isNotEmpty()) {
                            for (offer in offers) {
                                val phases = offer.pricingPhases.pricingPhaseList
                                if (phases.isNotEmpty()) {
                                    val price = phases[0].formattedPrice
                                    Log.d(TAG, "Weekly price found: $price")
                                    // Billing callbacks are not guaranteed to run on the main
                                    // thread, so view changes are posted through runOnUiThread.
                                    // For example, a formatted price of "$1.99" is shown as
                                    // "$1.99/Week".
                                    runOnUiThread {
                                        binding.tvPrice.setText("$price/Week")
                                        binding.lottieAnimationView.isEnabled = true
                                    }
                                    // break leaves the offer loop after the first price, so later
                                    // offers cannot overwrite the label.
                                    break
                                }
                            }
                        } else {
                            Log.e(TAG, "No offer details for weekly subscription")
                        }
                    }
                }

                // If weekly subscription not found, try to get the first available subscription
                if (binding.tvPrice.text.isEmpty() && DetailsListPremiumLoc.isNotEmpty()) {
                    val firstProduct = productDetails[0]
                    if (firstProduct.subscriptionOfferDetails?.isNotEmpty() == true) {
                        val phases = firstProduct.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                        if (phases.isNotEmpty()) {
                            val price = phases[0].formattedPrice
                            runOnUiThread {
                                binding.tvPrice.setText("$price/Week")

                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, "Failed to query product details: ${billingResult.debugMessage}")
                Toast.makeText(callContext, "Failed to load subscription details", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Acknowledges a purchase only if Play reports it as PURCHASED and it is not yet acknowledged.
     * Pending or already acknowledged purchases pass through without writing the flag or leaving
     * the screen.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(params) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // This flag goes to the "MyPref" file through saveBooleanPreference, under the
                    // key "Purchased".
                    saveBooleanPreference(PURCHASED, true)

                    // Short delay before moving to the MainActivity
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(binding.lottieAnimationView, getString(R.string.updating_settings_subs))
                            Toast.makeText(this, "Subscribed Successfully ", Toast.LENGTH_SHORT).show()
                            val intent = Intent(callContext, MainActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of
                            // a fresh task, which removes this paywall and every activity under
                            // it.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                    }, 1000)
                }
            }
        }
    }
    /**
     * Snackbar.make needs a view so it can find a parent layout to attach to; the buy button's
     * view is passed in for that.
     */
    private fun showMessage(view: View, string: String) {
        Snackbar.make(view, string, Snackbar.LENGTH_LONG).show()
    }
    /**
     * Starts the Play purchase sheet for the given subscription, always using its first offer.
     * offerToken is dereferenced with !!, so a product without offers throws here.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        // 1. Get the offer token for the subscription you want to purchase
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken

        // 2. Create product details parameters
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken!!)
                .build()
        )

        // 3. Build the billing flow parameters using the product details parameters and offer token
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // 4. Launch the billing flow
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }
    /**
     * Chooses the screen after the paywall. When flow_type is 1, it goes to a language screen on
     * first launch and otherwise to MainActivity. Any other value goes to the welcome, intro or
     * home screen, based on remote config and is_intro_seen. Every path except the fromDialog one
     * starts a new activity before finishing.
     */
    private fun startNextActivity() {
        val premiumScreenAfterSplashFlowConfig = Remote_Config.premium_screen_after_splash_flow
        val FlowType = RemoteConfigRepository.getIntFromSec(premiumScreenAfterSplashFlowConfig.key, "flow_type")
        Log.d(TAG, "startNextActivity: $FlowType")
        // Set before any routing, so the next screen sees that it was reached through the splash
        // flow.
        SplashActivity.fromSplash = true
        when (FlowType) {
            1 -> {
                if (myPreferences.isFirstTimeLaunchLangScreen()) {
                    val languageScreenConfig = Remote_Config.language_screen
                    val showLanguage = RemoteConfigRepository.getBooleanFromSec(languageScreenConfig.key, "show")
                    val screenType = RemoteConfigRepository.getIntFromSec(languageScreenConfig.key, "screen_type")
                    // A screen_type of 1 or 2 picks between the two language layouts. Any other
                    // type, or show being false, goes straight to MainActivity.
                    if (showLanguage && screenType == 1) {
                        Helper.logFirebaseEvent(this, "Splash_to_language", "User move splash to language screen ")
                        startActivity(Intent(this, LanguageActivity::class.java))
                        finish()
                    } else if (showLanguage && screenType == 2) {
                        Helper.logFirebaseEvent(this, "Splash_to_language", "User move splash to language screen ")
                        startActivity(Intent(this, LanguageSecondActivity::class.java))
                        finish()
                    } else {
                        App.onAnyAdClick = false
                        val intent = Intent(this, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // When the paywall was opened from a dialog, it only finishes, which returns
                    // to the screen below it. The flag is cleared so the next visit routes
                    // normally.
                    if (App.fromDialog) {
                        App.fromDialog = false
                        finish()
                    } else {
                        App.onAnyAdClick = false
                        val intent = Intent(this, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            else -> {
                // This branch covers every flow_type value except 1.
                val WelcomeScreen = Remote_Config.Welcome
                val ShowWelcomePak = RemoteConfigRepository.getBooleanFromSec(WelcomeScreen.key, "show")
                val WelcomePakScreenType = RemoteConfigRepository.getIntFromSec(WelcomeScreen.key, "screen_type")
                if (ShowWelcomePak && WelcomePakScreenType == 1) {
                    Helper.logFirebaseEvent(this, "Language_to_WelcomePakScreen", "User move Language to Welcome Pak screen ")
                    val intent = Intent(this, WelcomeActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                } else if (ShowWelcomePak && WelcomePakScreenType == 2) {
                    // Reads is_intro_seen from the "MyPrefs" file held in preference. A missing
                    // key counts as false and sends the user to IntroActivity.
                    val isIntroSeen: Boolean = preference.getBoolean("is_intro_seen", false)
                    if (isIntroSeen) {
                        Helper.logFirebaseEvent(this, "language_to_Homw", "User move language to intro Home screen ")
                        val intent = Intent(this, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    } else {
                        Helper.logFirebaseEvent(this, "language_to_phoneInfo", "User move language to intro info screen ")
                        val intent = Intent(this, IntroActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Helper.logFirebaseEvent(this, "language_to_Homw", "User move language to intro Home screen ")
                    val intent = Intent(this, MainActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
    /**
     * dialog is assigned in onStart; dismissing it before the window goes away stops it from
     * leaking the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        // The flag is set to true each time the screen resumes. The paths in startNextActivity
        // that go to MainActivity set it back to false before leaving.
        App.onAnyAdClick =true
    }
    /**
     * Back is routed the same way as the close button, so the user never simply drops back to the
     * previous screen.
     */
    override fun onBackPressed() {
        startNextActivity()
    }
}
