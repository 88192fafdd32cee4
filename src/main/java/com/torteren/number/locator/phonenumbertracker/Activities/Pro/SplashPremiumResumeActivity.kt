/*
 * Shows a subscription offer screen and runs the Play Billing flow for a single weekly
 * subscription, then routes the user onward. onCreate builds the billing client and starts a
 * connection. When the connection succeeds, it queries existing subscriptions and loads the
 * product's offers, and the pricing text is filled from those offers. A purchase, whether reported
 * by the listener or found by the query, is acknowledged in verifyPremiumPurchaseLoc, which stores
 * a flag and opens MainActivity. Closing the screen or pressing back calls startNextActivity,
 * which picks the next screen from remote-config values and saved preferences.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.google.android.gms.ads.interstitial.InterstitialAd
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySplashPremiumResumeBinding
import java.util.Objects

class SplashPremiumResumeActivity : BaseActivity() {
    //region Variables
    /////////////////////////////// Premium Required Variables \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
    lateinit var preference: SharedPreferences
    /**
     * First product id of each purchase returned by the subscription query; the last purchase in
     * the list wins.
     */
    var purchasedSub = ""
    /**
     * Set to true only by the subscription query callback when it returns at least one purchase;
     * nothing resets it to false.
     */
    var already = false
    /**
     * Set from the Play services availability check in onCreate.
     */
    var isGoogleAvailableLoc = false
    /**
     * Index into DetailsListPremiumLoc used by the buy button; showPremiumLoc recalculates it
     * after products load.
     */
    var selectedPlanLoc = 0
    /**
     * Product details from the last successful query, replaced as a whole each time so repeated
     * loads do not add duplicates.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = mutableListOf()
    /**
     * All subscription offers of every loaded product flattened into one list; the price text is
     * taken from this list.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = mutableListOf()
    /**
     * Created once in onCreate and used by every billing call here; calls to it use !!, so it must
     * be built before any of them run.
     */
    var bClientLoc: BillingClient? = null
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    var callActivity: Activity? = null
    var callContext: Context? = null
    /**
     * Created in onCreate; onDestroy dismisses it if it is showing, so it must be initialised
     * before the activity can be destroyed.
     */
    lateinit var dialog: Dialog
    lateinit var myPreferences: MyPreferences
    private lateinit var binding: ActivitySplashPremiumResumeBinding
    private var adDialog: Dialog? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Number of consecutive failed or disconnected connection attempts; it goes back to 0 only
     * after a setup succeeds.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val retryDelayMs: Long = 2000 // 2 seconds
    private val TAG = "PremiumResumeBackActivity"

    /**
     * Opens the "MyPref" file lazily; it holds the PURCHASED flag and is a separate file from the
     * "MyPrefs" one held in preference.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    private val handler = Handler(Looper.getMainLooper())


    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashPremiumResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is drawn edge to edge, so the root view is padded by the system bar insets
        // to keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        callContext = this
        callActivity = this
        // callContext is this activity, so the !! assertions on it in this method cannot fail.
        dialog = Dialog(callContext!!)

        adDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_ad)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
        // Opens "MyPrefs", where startNextActivity reads is_intro_seen.
        preference = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // The close button stays hidden and the progress bar stays up for the first 3 seconds, so
        // the user cannot leave the offer immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)

        myPreferences = MyPreferences(callContext!!)

        // This is only a warning; setup continues even with no connection, and the billing calls
        // will then fail and retry.
        if (!Helper.internet(callContext!!)) Toast.makeText(
            callContext,
            resources.getString(R.string.internet_not_connected_msg),
            Toast.LENGTH_SHORT
        ).show()
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(callContext!!) == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                callContext,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        // Receives the result of a purchase flow. Cancelled or failed results, and OK results with
        // a null list, are ignored, so the screen stays as it is.
        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) verifyPremiumPurchaseLoc(purchase)
            }
        }


        binding.textView34.setText(
            Html.fromHtml(
                getString(R.string.start_like_pro), Html.FROM_HTML_MODE_LEGACY
            )
        );

        // The listener is assigned just above because setListener dereferences it with !!;
        // building the client first would throw.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!).build()

        // The connection is asynchronous, so the product list is still empty when this call
        // returns.
        connectPremiumClientLoc()
        // Resets the plan index while products are loading; showPremiumLoc sets the final value
        // once the query returns.
        selectedPlanLoc = 0


        binding.lottieAnimationView.setOnClickListener {
            Log.d(
                TAG,
                "Selected Plan: " + selectedPlanLoc + ", DetailsListPremiumLoc size: " + DetailsListPremiumLoc.size
            )
            // Before products load, the list is empty and 0 > 0 is false, so a tap shows the "not
            // available" message instead of starting a purchase.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                // Handle the case where the selected plan index is out of bounds.
                showMessage(binding.lottieAnimationView, "Selected plan is not available")
            }
        }

        binding.cancelSub.isSelected = true
        // Opens the store's subscription management page so the user can cancel; if no app can
        // handle the view intent, a toast is shown.
        binding.cancelSub.setOnClickListener {
            // Open Google Play Subscription Management Page
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )


            // Check if an intent can resolve this action
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }

        }

        // Closing the offer uses the same routing as the back button.
        binding.premiumClose.setOnClickListener {
            startNextActivity()
        }
        binding.Policy.isSelected = true



        //Load Privacy Policy
        binding.Policy.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy")
            )


            // Check if an intent can resolve this action
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.terms.isSelected = true

        //Load Terms Policy
        binding.terms.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos")
            )


            // Check if an intent can resolve this action
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the case where no browser is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    /**
     * Writes asynchronously with apply, so the value is not guaranteed to be on disk when the
     * method returns.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Starts or restarts the billing connection, retrying up to three times with a 2 second delay.
     * For example, three disconnects in a row raise retryCount to 3, and the next call logs an
     * error and stops. Because onResume also goes through this method, the connection is not
     * retried again until a setup succeeds and resets the count.
     */
    private fun connectPremiumClientLoc() {
        // Check if the client is already ready
        if (bClientLoc?.isReady == true) {
            return
        }

        // Limit retry attempts to avoid infinite loop
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }

        // The safe call skips the connection entirely if the client was never built.
        bClientLoc?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc()
                }, retryDelayMs)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only a successful setup clears the retry budget, so later disconnects get
                    // three fresh attempts.
                    retryCount = 0

                    // Starts an asynchronous query; its callback runs later and sets already and
                    // acknowledges any pending purchases.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.lottieAnimationView,
                            getString(R.string.already_subscribed)
                        )

                        Toast.makeText(
                            this@SplashPremiumResumeActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()


                    } else {
                        showPremiumLoc()
                    }
                } else {
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    // A failed setup uses the same retry budget and delay as a disconnect.
                    retryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        connectPremiumClientLoc()
                    }, retryDelayMs)
                }
            }
        })
    }

    /**
     * Looks up the user's existing subscriptions. Each one returned goes through
     * verifyPremiumPurchaseLoc, which acknowledges only purchases that are PURCHASED and not yet
     * acknowledged. An empty list or an error response changes nothing.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, list: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
                already = true
                for (purchase in list) {
                    // Reads index 0, so for a purchase with several products only the first id is
                    // kept.
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }

    /**
     * Requests details for the single weekly product id, picks the offer that has a weekly billing
     * period, and fills the button label and price text from it. If the request fails or returns
     * no offers, a toast is shown and the button is left as it is.
     */
    private fun showPremiumLoc() {
        val params =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(getString(R.string.weekly_id_new))
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        bClientLoc!!.queryProductDetailsAsync(
            params
        ) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList)
                Log.d(TAG, "Products retrieved: " + DetailsListPremiumLoc.map { it.productId })


                // The request names only this one id, so a successful result normally gives index
                // 0; an empty result gives -1.
                selectedPlanLoc = DetailsListPremiumLoc.indexOfFirst { productDetail ->
                    productDetail.productId == getString(R.string.weekly_id_new)
                }

                // Handle case if the weekly plan is not available
                if (selectedPlanLoc == -1) {
                    // Falling back to 0 keeps the index non-negative; if the list is empty, the
                    // bounds check in the buy button's click handler still blocks the purchase.
                    selectedPlanLoc = 0 // Default to first available plan
                    showMessage(
                        binding.lottieAnimationView,
                        "Yearly plan not available, defaulting to another plan"
                    )
                }
                premiumDetailsLoc.clear()
                // Products with no subscription offers add nothing, because null becomes an empty
                // list.
                for (details in DetailsListPremiumLoc)
                    premiumDetailsLoc.addAll(
                        details.subscriptionOfferDetails ?: emptyList()
                    )
                if (premiumDetailsLoc.isNotEmpty()) {
                    // The UI update runs one second later on the main thread, where it also
                    // re-enables the buy button.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.lottieAnimationView.isEnabled = true

                        // Uses the first offer that has any phase whose ISO 8601 period contains
                        // W, for example "P1W".
                        val yearSubOffers = premiumDetailsLoc.find { offer ->
                            offer.pricingPhases.pricingPhaseList.any { phase ->
                                phase.billingPeriod.contains("W") // Weekly period check
                            }
                        }
                        if (yearSubOffers != null) {
                            // The last pricing phase is the recurring price that applies after any
                            // free or discounted phases.
                            val finalPrice =
                                yearSubOffers.pricingPhases.pricingPhaseList.last().formattedPrice
                            // Example: phases [P3D at 0 micros, P1W paid] give trialDays 3, so the
                            // text reads "3 days free trial, then <price>/Weekly".
                            val trialDays =
                                yearSubOffers.pricingPhases.pricingPhaseList.getTrialDays()

                            // Show pricing information and trial period
                            if (trialDays > 0) {
                                binding.textView17.text =
                                    resources.getString(R.string.start_free_trail)

                                binding.tvPrice.text = "$trialDays days free trial, then $finalPrice/Weekly"
                            } else {
                                binding.textView17.text =
                                    resources.getString(R.string.continue1)
                                binding.tvPrice.text = "$finalPrice/Weekly"

                            }

                        } else {
                            // If the weekly plan is not found, hide the pricing text
                            binding.tvPrice.visibility = View.GONE
                            // Without a weekly offer the button stays disabled, so no purchase
                            // flow can start from it.
                            binding.lottieAnimationView.isEnabled = false
                            showMessage(binding.lottieAnimationView, "Yearly plan not available")
                        }
                    }, 1000)
                } else Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Log.e(TAG, "Failed to load products: ${billingResult.debugMessage}")
                Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Extension function to get trial days from pricing phases
    private fun List<ProductDetails.PricingPhase>.getTrialDays(): Int {
        // Only the first zero-priced phase counts, and phases are checked in list order.
        for (phase in this) {
            if (phase.priceAmountMicros == 0L) {
                // A pricing phase with zero price indicates a trial period
                val period = phase.billingPeriod
                return parseTrialPeriod(period)
            }
        }
        return 0 // No trial period
    }

    // Helper function to parse the trial period string
    private fun parseTrialPeriod(period: String): Int {
        // Parse the ISO 8601 duration format (e.g., "P7D" for 7 days)
        return when {
            // D is checked before W, M and Y, so a period with days is always counted in days.
            // Examples: "P7D" gives 7, "P2W" gives 14, "P1M" gives 30.
            period.contains("D") -> period.filter { it.isDigit() }.toInt() // Days
            period.contains("W") -> period.filter { it.isDigit() }.toInt() * 7 // Weeks
            period.contains("M") -> period.filter { it.isDigit() }.toInt() * 30 // Months (approximated)
            period.contains("Y") -> period.filter { it.isDigit() }.toInt() * 365 // Years (approximated)
            else -> 0
        }
    }

    /**
     * Acknowledges a completed purchase, saves PURCHASED = true, and after one second sends the
     * user to MainActivity in a new task. A purchase that is pending or already acknowledged is
     * skipped, so for it nothing is saved and no navigation happens.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // This flag is written only after the acknowledgement returns OK; a failed
                    // acknowledgement leaves it unset.
                    saveBooleanPreference(PURCHASED, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {

                            showMessage(
                                binding.lottieAnimationView,
                                getString(R.string.updating_settings_subs)
                            )


                            Toast.makeText(
                                this,
                                "Subscribed Successfully ",
                                Toast.LENGTH_SHORT
                            ).show()

                            val intent = Intent(callContext, MainActivity::class.java).apply {
                                // NEW_TASK together with CLEAR_TASK removes every existing
                                // activity, so back from MainActivity cannot return to this
                                // screen.
                                setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                            }
                            startActivity(intent)
                        }

                    }, 1000)
                }
            }
        }
    }

    private fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Starts the store purchase sheet for the given product using its first offer token. It throws
     * NullPointerException if the product has no subscription offers, and it needs the activity,
     * not just a context, to show the sheet.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val imageUrl: ImmutableList<BillingFlowParams.ProductDetailsParams> =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(
                        Objects.requireNonNull(productDetails.subscriptionOfferDetails)!![0].offerToken
                    )
                    .build()
            )
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(imageUrl).build()
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }

    /**
     * Chooses the next screen from remote config. Flow type 1 sends the user to a language screen
     * only on the first language launch, when that screen is enabled and its type is 1 or 2. If
     * the activity was opened from a dialog, it simply finishes. Otherwise it opens MainActivity.
     * Any other flow type uses the welcome settings: type 1 opens WelcomeActivity; type 2 opens
     * MainActivity or IntroActivity depending on is_intro_seen; everything else opens
     * MainActivity. Every branch calls finish.
     */
    private fun startNextActivity() {

        val splashFlow =
            Remote_Config.premium_screen_after_splash_flow
        val splashType = RemoteConfigRepository.getIntFromSec(splashFlow.key, "flow_type")
        Log.d(TAG, "startNextActivity: " + splashType)
        // Set before any branch runs, so the flag is true whichever screen opens next.
        SplashActivity.fromSplash = true
        if (splashType == 1) {

            //todo language -> language -> Home
            if (myPreferences.isFirstTimeLaunchLangScreen()) {
                val languageKey = Remote_Config.language_screen
                val language_screen = RemoteConfigRepository.getBooleanFromSec(languageKey.key, "show")
                val languageType = RemoteConfigRepository.getIntFromSec(languageKey.key, "screen_type")


                if (language_screen && languageType == 1) {
                    Helper.logFirebaseEvent(
                        this,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    startActivity(Intent(this, LanguageActivity::class.java))
                    finish()
                } else if (language_screen && languageType == 2) {
                    Helper.logFirebaseEvent(
                        this,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    startActivity(Intent(this, LanguageSecondActivity::class.java))
                    finish()
                } else {
                    App.onAnyAdClick = false
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            } else if (App.fromDialog) {
                App.fromDialog = false
                finish()
            } else {
                App.onAnyAdClick = false
                val intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        } else {
            //todo language -> welcome -> intro or Home
            val welcomeKey = Remote_Config.Welcome
            val welcome = RemoteConfigRepository.getBooleanFromSec(welcomeKey.key, "show")
            val welcomeType = RemoteConfigRepository.getIntFromSec(welcomeKey.key, "screen_type")

            if (welcome && welcomeType == 1) {
                Helper.logFirebaseEvent(
                    this,
                    "Language_to_WelcomePakScreen",
                    "User move Language to Welcome Pak screen "
                )
                val intent = Intent(this, WelcomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP // Clear back stack
                startActivity(intent)
                finish()
            } else if (welcome && welcomeType == 2) {
                // Read from "MyPrefs", not from the "MyPref" file where the purchase flag is
                // stored.
                val isIntroSeen = preference.getBoolean("is_intro_seen", false)
                if (isIntroSeen) {
                    Helper.logFirebaseEvent(
                        this,
                        "language_to_Homw",
                        "User move language to intro Home screen "
                    )
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP // Clear back stack
                    startActivity(intent)
                    finish()
                } else {
                    Helper.logFirebaseEvent(
                        this,
                        "language_to_phoneInfo",
                        "User move language to intro info screen "
                    )
                    val intent = Intent(this, IntroActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP // Clear back stack
                    startActivity(intent)
                    finish()
                }

            } else {
                Helper.logFirebaseEvent(
                    this,
                    "language_to_Homw",
                    "User move language to intro Home screen "
                )
                val intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP // Clear back stack
                startActivity(intent)
                finish()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Set to true while this screen is in the foreground; startNextActivity and onDestroy set
        // it back to false.
        App.onAnyAdClick = true
        // Re-establish billing connection if necessary
        if (bClientLoc != null && !bClientLoc!!.isReady) {
            connectPremiumClientLoc()
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }


    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        if (bClientLoc != null) {
            if (bClientLoc!!.isReady) {
                // Only a connected client is ended; a client that is still connecting or
                // disconnected is left as it is.
                bClientLoc!!.endConnection()
            }
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }



    /**
     * Back does not simply close the screen; it runs the same routing as the close button.
     */
    override fun onBackPressed() {
        startNextActivity()

    }

    companion object {
        var vailDate = false
        /**
         * Preference key, in the "MyPref" file, that verifyPremiumPurchaseLoc sets once a purchase
         * is acknowledged.
         */
        const val PURCHASED = "Purchased"
    }
}
