/*
 * Shows a yearly subscription paywall, runs the purchase through the Play Billing client, then
 * sends the user on to the next screen. onStart builds the purchase listener and the
 * BillingClient, then connects with up to three delayed retries. After a successful setup it
 * queries existing subscriptions and, unless the already flag is set, loads the yearly product so
 * its price and trial length can be shown. The buy button launches the billing flow for the
 * selected product. Each purchase reported by the listener or found by the query goes through
 * verifyPremiumPurchaseLoc, which acknowledges it, stores the PURCHASED flag and restarts
 * MainActivity as a new task; the close button and Back both call startNextActivity, which picks
 * the next screen from remote-config values.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.annotation.SuppressLint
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityYearlyPremiumBinding

class YearlyPremiumActivity : BaseActivity(){


    /**
     * PURCHASED is the key written as true in the MyPref preferences file once a purchase has been
     * acknowledged.
     */
    companion object {
        const val PURCHASED = "Purchased"
        var vailDate = false
    }


    /**
     * Counts consecutive failed or dropped billing connections; connectPremiumClientLoc stops
     * trying once it reaches maxRetries and resets it to 0 after a successful setup.
     */
    private var retryCount = 0
    lateinit var dialog: Dialog
    /**
     * Index into DetailsListPremiumLoc used by the buy button; it is reset to 0 in onStart and
     * recomputed once product details arrive.
     */
    var selectedPlanLoc: Int = 0
    lateinit var myPreferences: MyPreferences
    var bClientLoc: BillingClient? = null
    /**
     * Offers from every loaded product, flattened into one list; the price label searches it for
     * an offer with a yearly phase.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    /**
     * Products returned by the last successful details query, replaced as a whole each time that
     * query succeeds.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    var isGoogleAvailableLoc: Boolean = false
    /**
     * Holds the first product ID of a purchase seen by the subscription query.
     */
    var purchasedSub: String = ""


    /**
     * Both refer to this activity once onCreate has run. Callbacks use them for Toasts, Intents
     * and launchBillingFlow and dereference them with !!, so they must not be reached before
     * onCreate.
     */
    var callContext: Context? = null
    var callActivity: Activity? = null
    /**
     * The MyPrefs file, read only for is_intro_seen in startNextActivity; it is a different file
     * from the lazy MyPref one that holds PURCHASED.
     */
    lateinit var preference: SharedPreferences


    private val TAG = "PremiumActivity"

    /**
     * Built in onStart and passed to the BillingClient builder, so it receives the purchase
     * updates from billing flows launched here.
     */
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null

    /**
     * Set to true by checkAlreadySubPremiumLoc when the subscription query returns at least one
     * purchase; when it is true, setup shows the already-subscribed message instead of loading
     * products.
     */
    var already: Boolean = false


    private lateinit var binding: ActivityYearlyPremiumBinding

    /**
     * Example: with maxRetries at 3, three failures in a row leave retryCount at 3 and the next
     * call returns at once; each retry waits retryDelayMs before reconnecting.
     */
    private val maxRetries = 3
    private val retryDelayMs: Long = 1000 // 1 second delay between retries
    /**
     * Opened lazily on the first save, so this file is not touched until a purchase is
     * acknowledged.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    /**
     * Only sets up the layout, the insets handling and the fields; all billing work starts in
     * onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityYearlyPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content drawn edge to edge stays clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        callContext = this
        callActivity = this
        // The dialog is only created here and is dismissed in onDestroy if it is showing.
        dialog = Dialog(callContext!!)
        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)

    }
    /**
     * Reapplies the full-screen setup each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) myFullScreenActivities(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        // Everything below runs on each start, so the listener and BillingClient are rebuilt and
        // reconnected whenever the activity returns to the foreground; the close button is made
        // visible and the progress bar hidden only after 3000 ms.
        super.onStart()

        // Delay UI updates
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)
        // Created here, before any click handler can reach startNextActivity, which reads it.
        myPreferences = MyPreferences(this)

        // Check internet connection
        if (!Helper.internet(this)) {
            Toast.makeText(this, resources.getString(R.string.internet_not_connected_msg), Toast.LENGTH_SHORT).show()
        }

        // Check Google Play services availability
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(this, resources.getString(R.string.google_play_not_avail_msg), Toast.LENGTH_SHORT).show()
        }

        // On OK with a non-null list, each purchase is verified; cancellation, already-owned and
        // all other response codes are ignored.
        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Handle successful purchase update
                for (purchase in purchases) {
                    verifyPremiumPurchaseLoc(purchase)
                }
            } else {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> {

                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {}
                    else -> {}
                }
            }
        }

        // Set up UI texts and styles
        binding.tvDesp.setText(Html.fromHtml(getString(R.string.free_to_try_no_ads_no_limits), Html.FROM_HTML_MODE_LEGACY))

        // Initialize BillingClient
        bClientLoc = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()

        // Start billing client connection
        connectPremiumClientLoc()

        // Default plan selection
        selectedPlanLoc = 0

        // Subscription buy button action
        binding.lottieAnimationView.setOnClickListener {
            Log.d(TAG, "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}")

            // Guards the index: with no products loaded the size is 0, 0 > 0 fails, and a snackbar
            // is shown instead of launching a flow.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                // Show message if the selected plan is not available
                showMessage(binding.lottieAnimationView, "Selected plan is not available")
            }
        }

        // Cancel subscription button action with error handling
        binding.cancelSub.isSelected = true
        // Opens the Google Play subscriptions page. resolveActivity returns null when no app can
        // handle the VIEW intent, and startActivity would then throw, so the Toast path is taken
        // instead.
        binding.cancelSub.setOnClickListener(View.OnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        })

        // Close button
        binding.premiumClose.setOnClickListener {
           // Leaving the paywall takes the same route as Back.
           startNextActivity()
        }

        // Privacy policy link
        binding.Policy.isSelected = true
        // Opens the privacy policy page behind the same resolve check as the cancel link.
        binding.Policy.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy-policy.example/home")
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        // Terms & Conditions link
        binding.terms.isSelected = true
        // Opens the Google Play payments terms page behind the same resolve check.
        binding.terms.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos")
            )
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Writes to the lazy MyPref file with apply, which saves in the background; only
     * verifyPremiumPurchaseLoc calls it, with the PURCHASED key.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Starts the billing connection. On success it checks existing subscriptions and then either
     * reports them or loads the product. A failed setup or a disconnect adds one to retryCount and
     * schedules another call on the main looper after retryDelayMs, until maxRetries ends the
     * chain.
     */
    private fun connectPremiumClientLoc() {
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }

        // bClientLoc is nullable here, so if it has not been built the connection is simply
        // skipped.
        bClientLoc?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc()
                }, retryDelayMs) // Delay before retrying connection
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Reset so that a later disconnect gets a fresh three attempts.
                    retryCount = 0
                    checkAlreadySubPremiumLoc()  // Check if already subscribed
                    if (already) {
                        showMessage(binding.lottieAnimationView, getString(R.string.already_subscribed))
                        Toast.makeText(this@YearlyPremiumActivity, getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
                    } else {
                        showPremiumLoc()
                    }
                } else {
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    retryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        connectPremiumClientLoc()
                    }, retryDelayMs) // Retry connection after delay
                }
            }
        })
    }

    /**
     * Queries the user's subscription purchases. A non-empty OK result sets already and sends each
     * purchase to verifyPremiumPurchaseLoc, which acknowledges any that still need it; the result
     * arrives in a callback after this method has returned.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, purchases: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                already = true
                for (purchase in purchases) {
                    // Overwritten on each iteration, so with several purchases the first product
                    // ID of the last one remains.
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }


    /**
     * True only when the client exists and reports a live connection.
     */
    private fun isBillingReady(): Boolean {
        return bClientLoc != null && bClientLoc!!.isReady
    }



    @SuppressLint("SetTextI18n")
    private fun showPremiumLoc() {
        // Asks for a single subscription, the one whose ID is the new_year_id string resource.
        val products = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.new_year_id))
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing before adding keeps the list from doubling when onStart reconnects and
                // the query runs again.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList)

                // Debug log to check the product IDs
                Log.d(TAG, "Products retrieved: ${DetailsListPremiumLoc.map { it.productId }}")

                // Select the default plan (the yearly plan)
                selectedPlanLoc = DetailsListPremiumLoc.indexOfFirst { it.productId == getString(R.string.new_year_id) }
                // indexOfFirst returns -1 when no product matches; since only one product is
                // queried, a match gives 0 and the fallback also gives 0.
                if (selectedPlanLoc == -1) {
                    selectedPlanLoc = 0 // Fall back to the first plan if the yearly plan isn't available
                    showMessage(binding.lottieAnimationView, "Yearly plan not available, defaulting to another plan")
                }

                premiumDetailsLoc.clear()
                for (productDetails in DetailsListPremiumLoc) {
                    // Products without subscription offers add nothing; offers from all products
                    // end up in one list.
                    premiumDetailsLoc.addAll(productDetails.subscriptionOfferDetails ?: emptyList())
                }

                // The view changes are posted to the main looper with a 1000 ms delay; when no
                // offers were found, only a Toast is shown and the button is left as it was.
                if (premiumDetailsLoc.isNotEmpty()) {
                    // Ensure UI updates happen on the main thread
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.lottieAnimationView.isEnabled = true

                        // Find an offer with a yearly billing period
                        val yearlyPrice = premiumDetailsLoc.find {
                            // billingPeriod is an ISO 8601 period such as P1Y, so an offer counts
                            // as yearly when the period of any of its phases contains Y.
                            it.pricingPhases.pricingPhaseList.any { phase ->
                                phase.billingPeriod.contains("Y") // Check if it's a yearly plan
                            }
                        }

                        if (yearlyPrice != null) {
                            // The last phase is the recurring price after any trial or intro
                            // phases. Example: phases P1W at 0 then P1Y at a price give trialDays
                            // 7 and the text "7 days free trial, then <price>/Year".
                            val yearlyPriceText = yearlyPrice.pricingPhases.pricingPhaseList.last().formattedPrice
                            val trialDays = getTrialDays(yearlyPrice.pricingPhases.pricingPhaseList)

                            // Format the price to include trial days before the /Year text
                            if (trialDays > 0) {
                                binding.tvPrice.text = "$trialDays days free trial, then $yearlyPriceText/Year"
                            } else {
                                binding.tvPrice.text = "$yearlyPriceText/Year"
                            }
                        } else {
                            // Handle case when yearly price is not available
                            binding.tvPrice.visibility = View.GONE
                            binding.lottieAnimationView.isEnabled = false // Disable click if plan not available
                            showMessage(binding.lottieAnimationView, "Yearly plan not available")
                        }

                    }, 1000)
                } else {
                    Toast.makeText(callContext, getString(R.string.subs_not_loaded_msg), Toast.LENGTH_SHORT).show()
                }
            } else {
                Log.e(TAG, "Failed to load products: ${billingResult.debugMessage}")
                Toast.makeText(callContext, getString(R.string.subs_not_loaded_msg), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the length in days of the first zero-priced phase, or 0 when every phase has a
     * price.
     */
    private fun getTrialDays(phases: List<ProductDetails.PricingPhase>): Int {
        // Loop through the pricing phases to find the trial period
        for (phase in phases) {
            if (phase.priceAmountMicros == 0L) {  // Free trial phase has a price of 0
                // Parse the billing period to get the trial period in days
                val trialPeriod = phase.billingPeriod
                return parseTrialPeriod(trialPeriod)
            }
        }
        return 0  // Return 0 if no trial is available
    }
    // Helper function to parse the trial period string (e.g., "P1W", "P1M") into days
    private fun parseTrialPeriod(period: String): Int {
        // Typical ISO 8601 duration format: "P1W" (1 week), "P1M" (1 month), "P1D" (1 day)
        return when {
            // The branches are tried in order and all digits are joined before converting, so P3D
            // gives 3, P2W gives 2 × 7 = 14 and P1M gives 30; months and years use fixed 30 and
            // 365 day counts.
            period.contains("D") -> period.filter { it.isDigit() }.toInt() // days
            period.contains("W") -> period.filter { it.isDigit() }.toInt() * 7 // weeks
            period.contains("M") -> period.filter { it.isDigit() }.toInt() * 30 // months (approximation)
            period.contains("Y") -> period.filter { it.isDigit() }.toInt() * 365 // years (approximation)
            else -> 0 // default to 0 if it cannot be parsed
        }
    }


    /**
     * Acknowledges a completed purchase and then marks the user as subscribed; a pending or
     * already acknowledged purchase passes through with no change. After a successful
     * acknowledgement it stores PURCHASED as true in MyPref and, 1000 ms later on the main thread,
     * shows a snackbar and a Toast and starts MainActivity.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    saveBooleanPreference(PURCHASED, true)

                    // Add a 1-second delay after acknowledgment before showing the message
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Ensure UI updates run on the main thread
                        runOnUiThread {
                            showMessage(binding.lottieAnimationView, getString(R.string.updating_settings_subs))
                            Toast.makeText(this, "Subscribed Successfully ", Toast.LENGTH_SHORT).show()
                            val intent = Intent(callContext, MainActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK empties the current task, so
                            // MainActivity becomes its only activity and Back cannot return to
                            // this paywall.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                    }, 1000)
                }
            }
        }
    }



    /**
     * Uses the given view as the snackbar anchor; every caller passes the buy button.
     */
    private fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Starts the Play purchase sheet for one product with the token of its first subscription
     * offer; the outcome comes back through purchasesUpdatedListenerLoc, not to this method.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        productDetails.subscriptionOfferDetails

        val productDetailsParamsList: ImmutableList<BillingFlowParams.ProductDetailsParams> =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }

    /**
     * Chooses the screen after the paywall from remote-config values and finishes this activity on
     * each branch that starts another screen. flow_type 1 sends first-time users to one of the two
     * language screens by screen_type. Other users go to MainActivity, unless App.fromDialog is
     * set, in which case the flag is cleared and this activity just finishes. Any other flow_type
     * reads the Welcome config: screen_type 1 opens WelcomeActivity, 2 opens MainActivity or
     * IntroActivity by is_intro_seen, and anything else, or show off, opens MainActivity.
     */
    private fun startNextActivity() {
        val screenType = Remote_Config.premium_screen_after_splash_flow.key
        val flowType = RemoteConfigRepository.getIntFromSec(screenType, "flow_type")
        Log.d(TAG, "startNextActivity: $flowType")
        // Set on every call, before any branch is chosen.
        SplashActivity.fromSplash = true
        if (flowType == 1) {
            if (myPreferences.isFirstTimeLaunchLangScreen) {
                val screenType = Remote_Config.language_screen.key
                val isOn = RemoteConfigRepository.getBooleanFromSec(screenType, "show")
                val screenTypeLang = RemoteConfigRepository.getIntFromSec(screenType, "screen_type")

                if (isOn && screenTypeLang == 1) {
                    Helper.logFirebaseEvent(
                        this@YearlyPremiumActivity,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    startActivity(Intent(this@YearlyPremiumActivity, LanguageActivity::class.java))
                    finish()
                } else if (isOn && screenTypeLang == 2) {
                    Helper.logFirebaseEvent(
                        this@YearlyPremiumActivity,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    startActivity(
                        Intent(
                            this@YearlyPremiumActivity,
                            LanguageSecondActivity::class.java
                        )
                    )
                    finish()
                }
            } else {
                if (App.fromDialog) {
                    App.fromDialog = false
                    finish()
                } else {
                    App.onAnyAdClick = false
                    val intent = Intent(this@YearlyPremiumActivity, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            }
        } else {
            val screenType = Remote_Config.Welcome.key
            val isOn = RemoteConfigRepository.getBooleanFromSec(screenType, "show")
            val screenTypeLang = RemoteConfigRepository.getIntFromSec(screenType, "screen_type")

            if (isOn && screenTypeLang == 1) {
                Helper.logFirebaseEvent(
                    this,
                    "Language_to_WelcomePakScreen",
                    "User move Language to Welcome Pak screen "
                )
                val intent =
                    Intent(this@YearlyPremiumActivity, WelcomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            } else if (isOn && screenTypeLang == 2) {
                // Read from the MyPrefs file; a missing key counts as not seen, so new users go to
                // IntroActivity.
                if (preference.getBoolean("is_intro_seen", false)) {
                    Helper.logFirebaseEvent(
                        this@YearlyPremiumActivity,
                        "language_to_Homw",
                        "User move language to intro Home screen "
                    )
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                } else {
                    Helper.logFirebaseEvent(
                        this@YearlyPremiumActivity,
                        "language_to_phoneInfo",
                        "User move language to intro info screen "
                    )
                    val intent = Intent(this, IntroActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            } else {
                Helper.logFirebaseEvent(
                    this,
                    "language_to_Homw",
                    "User move language to intro Home screen "
                )
                val intent = Intent(this@YearlyPremiumActivity, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * App.onAnyAdClick stays true while this screen is resumed. It is set back to false on
     * destroy, or when startNextActivity opens MainActivity from the flow_type 1 branch.
     */
    override fun onResume() {
        super.onResume()
        App.onAnyAdClick = true

    }

    /**
     * Dismisses the dialog if it is still showing, so its window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Back does not simply finish this activity; it runs the same routing as the close button.
     */
    override fun onBackPressed() {
        startNextActivity()
    }
}
