/*
 * Shows a single weekly subscription offer, lets the user buy or restore it, and routes the user
 * on to the next screen. onStart builds a BillingClient whose purchase listener feeds
 * verifyPremiumPurchaseLoc. connectPremiumClientLoc then connects with a small retry budget and,
 * once setup succeeds, checks owned subscriptions and loads product details through
 * showPremiumLoc, which fills DetailsListPremiumLoc and premiumDetailsLoc and writes the price
 * texts. The buy button reads DetailsListPremiumLoc, so it can only launch a purchase after that
 * query has returned. A successful acknowledgment or restore writes the Purchased flag to the
 * "MyPref" preferences, and the close and back actions both go through startNextActivity, which
 * picks the next screen from remote config values.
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
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityOnePlanBinding

class OnePlanActivity : BaseActivity() {
    /**
     * Log tag used by every Log call in this class.
     */
    private val TAG = "PremiumActivity"
    /**
     * Created in onStart and replaced by restorePurchases; every later billing call, including
     * acknowledgment and launching the purchase flow, uses whichever client was assigned last.
     */
    var bClientLoc: BillingClient? = null
    /**
     * Counts failed or dropped connections; connectPremiumClientLoc stops once it reaches
     * maxRetries and resets it to zero after a successful setup.
     */
    private var retryCount = 0
    /**
     * Set in onStart to whether Google Play services reported SUCCESS.
     */
    var isGoogleAvailableLoc = false
    lateinit var myPreferences: MyPreferences
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    private lateinit var binding: ActivityOnePlanBinding
    /**
     * Products returned by showPremiumLoc, cleared and refilled on each successful query; the buy
     * button picks from this list.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList<ProductDetails>()
    /**
     * Index in DetailsListPremiumLoc of the weekly product, or 0 when it is not found.
     */
    var selectedPlanLoc = 0
    /**
     * Both this and callContext point at this activity from onCreate on; callActivity is passed to
     * launchBillingFlow.
     */
    var callActivity: Activity? = null
    /**
     * Becomes true once the owned-subscription query finds any purchase and is never reset to
     * false here.
     */
    var already = false
    var callContext: Context? = null
    /**
     * Recreated in onStart and in CongratesDialog; onDestroy reads it, which relies on onStart
     * having run first.
     */
    lateinit var dialog: Dialog
    /**
     * Holds the first product id of the last purchase seen by checkAlreadySubPremiumLoc.
     */
    var purchasedSub: String= ""
    /**
     * Together with retryDelayMs this allows three connection attempts one second apart: the first
     * attempt plus two delayed retries before the cap stops further tries.
     */
    private val maxRetries = 3
    private val retryDelayMs = 1000L
    /**
     * The "MyPrefs" file, read by startNextActivity for is_intro_seen; it is a different file from
     * the "MyPref" file behind preferences.
     */
    lateinit var preference: SharedPreferences
    /**
     * Offers from every product in DetailsListPremiumLoc flattened into one list, searched for a
     * weekly pricing phase.
     */
    var premiumDetailsLoc: MutableList<SubscriptionOfferDetails> = java.util.ArrayList()
    /**
     * The "MyPref" file that saveBooleanPreference writes the Purchased flag into; it is opened on
     * the first write.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    companion object {
        /**
         * Key under which purchase and restore results are stored in "MyPref".
         */
        const val PURCHASED = "Purchased"
        var vailDate: Boolean = false
    }

    /**
     * Only sets up the layout and references; all billing work is deferred to onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityOnePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content does not sit under the status or
        // navigation bars once edge-to-edge drawing is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = OnePlanActivity@ this
        callActivity = OnePlanActivity@ this
        // Opened here because startNextActivity reads it from the close and back actions.
        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)
    }

    /**
     * Reapplies full-screen mode each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    /**
     * Runs the whole billing setup on every start, so coming back to this screen builds a new
     * BillingClient and makes a new connection each time.
     */
    override fun onStart() {
        super.onStart()
        // Created here so that onDestroy always has an initialized dialog to check, even when
        // CongratesDialog never runs.
        dialog = Dialog(this)


        // The close button appears only after two seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE

        }, 2000)
        myPreferences = MyPreferences(this)

        //Check Internet
        if (!Helper.internet(this)) {
            Toast.makeText(
                this,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        //check GooglePlay sevices
        val googleApi = GoogleApiAvailabilityLight.getInstance()
        val resultCode = googleApi.isGooglePlayServicesAvailable(this)
        // Neither this check nor the internet check above stops setup; each only shows a toast,
        // and the BillingClient is still built and connected.
        if (resultCode != ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            isGoogleAvailableLoc = true
        }

        // Receives the results of launched purchase flows; only an OK result with a non-null list
        // is verified, so cancelled or failed flows are dropped without a message.
        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }

        // Pending purchases are allowed; verifyPremiumPurchaseLoc only acknowledges purchases
        // already in PURCHASED state, so a pending one is left alone.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .setListener(purchasesUpdatedListenerLoc!!)
            .enablePendingPurchases()
            .build()

        // Must follow the assignment above, because connectPremiumClientLoc uses a safe call and
        // would do nothing while bClientLoc is null.
        connectPremiumClientLoc()

        // Both strings are rendered as HTML; the LinkMovementMethod set on tvExtra below is what
        // makes links inside it clickable.
        binding.tvExtra.text = Html.fromHtml(getString(R.string.auto_renewable_cancel_anytime_new), Html.FROM_HTML_MODE_LEGACY)
        binding.tvOne.text = Html.fromHtml(getString(R.string.getPremium1), Html.FROM_HTML_MODE_LEGACY)
        binding.tvExtra.movementMethod = LinkMovementMethod.getInstance()

        selectedPlanLoc = 0


        // Prefers the product whose id matches the weekly id and otherwise falls back to the first
        // product; while the list is still empty it only shows a loading snackbar.
        binding.lottieAnimationView.setOnClickListener {
            if (DetailsListPremiumLoc.isNotEmpty()) {
                // Find the weekly subscription plan
                val weeklyPlan =
                    DetailsListPremiumLoc.find { it.productId == getString(R.string.weekly_free_trial_splash) }

                if (weeklyPlan != null) {
                    launchPremiumPurchaseFlowLoc(weeklyPlan)
                } else {

                    launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[0])
                }
            } else {
                showMessage(
                    binding.lottieAnimationView,
                    "Loading subscription details..."
                )
            }
        }

        binding.terms.isSelected = true
        // Opens the link only if some app resolves the ACTION_VIEW intent; otherwise it shows a
        // toast.
        binding.terms.setOnClickListener {
            val url = "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // Verify if there is an app that can handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Provide feedback to the user if no app is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        // Close and the system back action both lead to startNextActivity.
        binding.premiumClose.setOnClickListener {

            startNextActivity()
        }

        binding.cardRestore.setOnClickListener {
            restorePurchases()
        }

        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val url = "https://privacy-policy.example/home"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // Verify if there is an app that can handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Provide feedback to the user if no app is available
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        binding.cancelSub.isSelected = true
        // Opens the store's subscription management page.
        binding.cancelSub.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        }
    }


    /**
     * apply writes to disk in the background, but the new value is visible to reads from this same
     * preferences object right away.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {

        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply() // apply saves changes in background
    }

    /**
     * Connects with a bounded retry: each failed setup or disconnect increments retryCount and
     * schedules another call one second later. From zero, failures give counts 1 and 2 with two
     * more attempts, and the call made at 3 returns early. A successful setup resets the count, so
     * a later drop starts again from zero and gets two reconnect attempts.
     */
    private fun connectPremiumClientLoc() {
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }
        bClientLoc?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0
                    // Starts the asynchronous owned-subscription query; any purchases it finds are
                    // passed to verifyPremiumPurchaseLoc.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.lottieAnimationView, getString(R.string.already_subscribed)
                        )

                        Toast.makeText(this@OnePlanActivity, getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
                    } else {
                        showPremiumLoc()
                    }
                } else {
                    // Every non-OK setup code, whatever its cause, is handled the same way and
                    // uses up one retry.
                    Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                    retryCount++
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        connectPremiumClientLoc()
                    }, retryDelayMs)
                }
            }

            // A dropped connection uses up the same retry budget as a failed setup.
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    connectPremiumClientLoc()
                }, retryDelayMs)
            }
        })
    }

    /**
     * Queries owned SUBS purchases. On OK with a non-empty list it sets already, keeps the first
     * product id of each purchase in purchasedSub, so the last purchase's id wins, and verifies
     * each one. An error or an empty list leaves already and purchasedSub unchanged.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) {
                    already = true
                    for (purchase in purchases) {
                        purchasedSub = purchase.products[0]

                        verifyPremiumPurchaseLoc(purchase)
                    }
                }
            }
        }
    }

    /**
     * Requests details for the single weekly product id, replaces DetailsListPremiumLoc with the
     * result, and writes the weekly price and trial text.
     */
    private fun showPremiumLoc() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(getString(R.string.weekly_free_trial_splash))
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    )
                ).build()
        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList)

                // Log all available products
                Log.d(TAG, "Products retrieved: ${DetailsListPremiumLoc.map { it.productId }}")

                // Only one product id is requested, so a matching product sits at index 0 and both
                // branches below then give 0.
                val weeklyIndex =
                    DetailsListPremiumLoc.indexOfFirst { it.productId == getString(R.string.weekly_free_trial_splash) }

                selectedPlanLoc = if (weeklyIndex != -1) weeklyIndex else 0 // Fallback to first plan if weekly not found
                premiumDetailsLoc.clear()
                for (productDetail in DetailsListPremiumLoc) {

                    // Products without subscription offers add nothing here.
                    premiumDetailsLoc.addAll(productDetail.subscriptionOfferDetails ?: emptyList())
                }

                // If no product carries any offer, the price texts are left as they are and only a
                // toast is shown.
                if (premiumDetailsLoc.isNotEmpty()) {

                    // The view changes are posted to the main looper one second later, so the
                    // views are only touched on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.lottieAnimationView.isEnabled = true
                        // Takes the first offer with any phase whose ISO 8601 billing period
                        // contains W, such as P1W.
                        val weeklyPricingDetails = premiumDetailsLoc.find { offerDetail ->
                            offerDetail.pricingPhases.pricingPhaseList.any { it.billingPeriod.contains("W") }
                        }


                        weeklyPricingDetails?.let {
                            // The last phase is treated as the recurring price. For phases [free,
                            // P3D] and [4.99, P1W] it gives the 4.99 formatted price with "Per
                            // Week" and a trial of 3 days; with no free phase the text reads
                            // "/Weekly" and says the plan renews weekly.
                            val finalPrice =
                                it.pricingPhases.pricingPhaseList.last().formattedPrice
                            val trialDays = getTrialDays(it.pricingPhases.pricingPhaseList)

                            if (trialDays > 0) {
                                binding.tvWeakly.text = "$finalPrice\nPer Week"
                                binding.textView6.text = "$trialDays days free trial"

                            } else {
                                binding.tvWeakly.text = "$finalPrice/Weekly"
                                binding.textView6.text = "Plan will renew every week"
                            }
                        } ?: run {
                            binding.tvWeakly.visibility = View.GONE
                            binding.lottieAnimationView.isEnabled = false
                            showMessage(binding.lottieAnimationView, "Yearly plan not available")
                        }
                    }, 1000)
                } else {
                    Toast.makeText(
                        callContext,
                        getString(R.string.subs_not_loaded_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Log the error code and message
                Log.e(TAG, "Failed to load products: ${billingResult.debugMessage}")
                Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns the length of the first zero-priced phase in days, or 0 when every phase costs
     * something.
     */
    private fun getTrialDays(phases: List<ProductDetails.PricingPhase>): Int {
        for (phase in phases) {
            if (phase.priceAmountMicros == 0L) { // Free trial has 0 price
                val trialDuration = phase.billingPeriod // e.g., "P3D" (3 days)
                return parseTrialPeriod(trialDuration)
            }
        }
        return 0 // No free trial found
    }

    /**
     * Keeps only the digits of the ISO 8601 period and scales them by the first unit letter found,
     * checked in the order D, W, M, Y, with months as 30 days and years as 365; P2W gives 14 and
     * P1M gives 30. Unknown units give 0.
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
     * Acknowledges only purchases that are not yet acknowledged and are in PURCHASED state; any
     * other purchase leaves no trace here, so an owned purchase that was acknowledged before
     * triggers no navigation.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val ackPurchaseResult: AcknowledgePurchaseResponseListener
        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
                .build()

        if (!purchase.isAcknowledged) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ackPurchaseResult = AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        // The Purchased flag is written only after the acknowledgment returns OK.
                        saveBooleanPreference(PURCHASED, true)

                        // After a one-second delay it shows the confirmation and opens
                        // MainActivity with the same flag value used in CongratesDialog.
                        Handler(Looper.getMainLooper()).postDelayed({
                            runOnUiThread {
                                showMessage(
                                    binding.lottieAnimationView,
                                    getString(R.string.updating_settings_subs)
                                )
                                Toast.makeText(
                                    OnePlanActivity@ this,
                                    "Subscribed Successfully ",
                                    Toast.LENGTH_SHORT
                                ).show()

                                val intent =
                                    Intent(callContext, MainActivity::class.java)
                                intent.setFlags(872448000)
                                startActivity(intent)
                            }
                        }, 1000)


                    }
                }
                // Sent through the current bClientLoc, whose result goes to the listener built
                // above.
                bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResult)
            }
        }
    }

    /**
     * Builds a fresh client with an empty purchase listener, replacing bClientLoc, then queries
     * owned SUBS purchases. Any purchase sets Purchased to true and none sets it to false; a
     * failed setup or query leaves the flag untouched, and a disconnect is ignored without any
     * retry.
     */
    fun restorePurchases() {


        bClientLoc = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, purchases -> }.build()

        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}


            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    bClientLoc!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    ) { billingResult, purchases ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                            if (purchases.isNotEmpty()) {
                                saveBooleanPreference(PURCHASED, true)
                                showMessage(binding.cardRestore, "Successfully restored")
                                Toast.makeText(this@OnePlanActivity, "Successfully restored", Toast.LENGTH_SHORT).show()
                            } else {
                                showMessage(binding.cardRestore, "Oops, No purchase found.")
                                Toast.makeText(this@OnePlanActivity, "Oops, No purchase found.", Toast.LENGTH_SHORT).show()

                                saveBooleanPreference(PURCHASED, false)
                            }
                        }
                    }
                }
            }
        })

    }


    /**
     * Shows a long snackbar anchored to the given view.
     */
    private fun showMessage(view: View, message: String) {
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snack.show()
    }


    /**
     * Requires the product to have at least one subscription offer, and always buys with the token
     * of the first offer in the list.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Launch the billing flow
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)

    }

    /**
     * Picks the next screen from remote config. flow_type 1 leads to the language screens on first
     * launch and to MainActivity or the previous screen otherwise. Any other value goes through
     * the Welcome settings. SplashActivity.fromSplash is set to true before any branch, and every
     * branch except one finishes this activity after starting the next one.
     */
    private fun startNextActivity() {
        val key = Remote_Config.premium_screen_after_splash_flow.key
        val scIntro = RemoteConfigRepository.getIntFromSec(key, "flow_type")
        Log.d(TAG, "startNextActivity: $scIntro")
        SplashActivity.fromSplash = true
        if (scIntro == 1) {
            // On first launch show and screen_type choose the language screen: type 1 or type 2,
            // and anything else goes straight to MainActivity.
            if (myPreferences.isFirstTimeLaunchLangScreen) {
                val key = Remote_Config.language_screen.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val screenType = RemoteConfigRepository.getIntFromSec(key, "screen_type")
                if (show && screenType == 1) {
                    Helper.logFirebaseEvent(this, "Splash_to_language", "User move splash to language screen ")
                    startActivity(Intent(this, LanguageActivity::class.java))
                    finish()
                } else if (show && screenType == 2) {
                    Helper.logFirebaseEvent(this, "Splash_to_language", "User move splash to language screen ")
                    startActivity(Intent(this, LanguageSecondActivity::class.java))
                    finish()
                } else {
                    App.onAnyAdClick = false
                    val intent = Intent(this, MainActivity::class.java)
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    startActivity(intent)
                    finish()
                }
            } else {
                // When App.fromDialog is set, the flag is cleared and this activity just finishes,
                // returning to the screen below it.
                if (App.fromDialog) {
                    App.fromDialog = false
                    finish()
                } else {
                    App.onAnyAdClick = false
                    val intent = Intent(this, MainActivity::class.java)
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    startActivity(intent)
                    finish()
                }
            }
        } else {

            // Welcome screen type 1 opens WelcomeActivity; type 2 opens MainActivity if the intro
            // has been seen and IntroActivity if not; anything else opens MainActivity.
            val key = Remote_Config.Welcome.key
            val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
            val screenType = RemoteConfigRepository.getIntFromSec(key, "screen_type")
            if (show && screenType == 1) {
                Helper.logFirebaseEvent(this, "Language_to_WelcomePakScreen", "User move Language to Welcome Pak screen ")
                val intent = Intent(this, WelcomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else if (show && screenType == 2) {
                // Read from the "MyPrefs" file, defaulting to false, so without a stored value
                // IntroActivity is opened.
                if (preference.getBoolean("is_intro_seen", false)) {
                    Helper.logFirebaseEvent(this, "language_to_Homw", "User move language to intro Home screen ")
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    Helper.logFirebaseEvent(this, "language_to_phoneInfo", "User move language to intro info screen ")
                    val intent = Intent(this, IntroActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            } else {
                Helper.logFirebaseEvent(this, "language_to_Homw", "User move language to intro Home screen ")
                val intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()

            }

        }
    }

    /**
     * Builds a full-width dialog on a transparent background that cannot be dismissed by back or
     * by touching outside; its button opens MainActivity and its close icon only dismisses it. It
     * returns early if the activity is finishing or destroyed.
     */
    private fun CongratesDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.congrates_dialog)
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val window1 = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val button: TextView? = dialog.findViewById(R.id.textView7)
        val imageView: ImageView = dialog.findViewById(R.id.Close)
        if (button != null) {
            button.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    val intent = Intent(callContext, MainActivity::class.java)
                    intent.setFlags(872448000)
                    startActivity(intent)
                }
            }
        }
        imageView.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Dismisses a dialog that is still showing so that it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Sets the shared ad-click flag each time this screen resumes; startNextActivity clears it
     * again in the branches that open MainActivity directly.
     */
    override fun onResume() {
        super.onResume()
        App.onAnyAdClick = true
    }

    /**
     * Back is routed to startNextActivity instead of the default handling, and super is not
     * called.
     */
    override fun onBackPressed() {
        startNextActivity()
    }


}
