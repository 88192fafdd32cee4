/*
 * Shows a weekly subscription offer and runs the purchase through the Play Billing client.
 * onCreate builds the billing client with a purchase listener and calls connectPremiumClientLoc,
 * which retries on failure and, once connected, queries existing subscriptions and loads product
 * details through showPremiumLoc. The loaded ProductDetails fill the shared lists that the buy
 * button and the price text read. Purchases reported by the listener or found by the subscription
 * query go to verifyPremiumPurchaseLoc, which acknowledges them, stores a flag in preferences and
 * opens MainActivity. The close button and back press both route onward through startNextActivity,
 * using remote config values.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableList
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Activities.Intro.IntroActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityFreeTrailNewPremiumBinding

class FreeTrailNewPremiumActivity : BaseActivity() {

    private var adDialog : Dialog? = null
    var callContext: Context? = null
    /**
     * Filled by showPremiumLoc with the details returned for the weekly product id; empty until
     * that query succeeds, which the buy button checks before launching a purchase.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Every subscription offer of every loaded product, flattened into one list; showPremiumLoc
     * searches it for the offer whose price is shown.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    var bClientLoc: BillingClient? = null
    var isGoogleAvailableLoc = false
    /**
     * Index into DetailsListPremiumLoc of the product the buy button purchases; showPremiumLoc
     * sets it and falls back to 0 when the id is not found.
     */
    var selectedPlanLoc = 0
    /**
     * Set to true by the subscription query callback in checkAlreadySubPremiumLoc when at least
     * one subscription purchase is returned; never reset to false here.
     */
    var already: Boolean = false
    var callActivity: Activity? = null
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    var purchasedSub:String = ""
    lateinit var dialog: Dialog
    lateinit var myPreferences: MyPreferences
    private lateinit var binding: ActivityFreeTrailNewPremiumBinding
    /**
     * Counts failed connection attempts; connectPremiumClientLoc stops once it reaches maxRetries
     * and resets it to 0 after a successful setup.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val retryDelayMs = 2000L
    private val TAG = "PremiumResumeBackActivity"
    private val handler = Handler(Looper.getMainLooper())
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Private "MyPref" store, opened on first use; saveBooleanPreference writes the PURCHASED flag
     * into it.
     */
    private val preferences: SharedPreferences by lazy { getSharedPreferences("MyPref", MODE_PRIVATE) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFreeTrailNewPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bar once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        callContext = this@FreeTrailNewPremiumActivity
        callActivity = this@FreeTrailNewPremiumActivity
        dialog = Dialog(callContext!!)

        val adDialog = Dialog(this)
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog.setContentView(R.layout.dialog_ad)
        adDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog.setCanceledOnTouchOutside(false)
        adDialog.setCancelable(true)
        this.adDialog = adDialog

        // Keeps the close button hidden for the first 3000 ms, then shows it and hides the
        // progress bar.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)
        myPreferences = MyPreferences(callContext!!)
        // Without a connection the screen only warns with a toast; setup continues and the billing
        // calls below still run.
        if (!Helper.internet(callContext!!)) {
            Toast.makeText(callContext, resources.getString(R.string.internet_not_connected_msg), Toast.LENGTH_SHORT).show()
        }
        val availabilityLoc = GoogleApiAvailabilityLight.getInstance()
        val googleAvailabilityLoc = availabilityLoc.isGooglePlayServicesAvailable(callContext!!)
        if (googleAvailabilityLoc == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(callContext, resources.getString(R.string.google_play_not_avail_msg), Toast.LENGTH_SHORT).show()
        }
        // Only an OK result with a non-null list is handled; any other result, such as a cancelled
        // purchase flow, is ignored. Each purchase in the list is passed to
        // verifyPremiumPurchaseLoc in turn.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult, purchasesLoc ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesLoc != null) {
                    for (purchase in purchasesLoc) {
                        verifyPremiumPurchaseLoc(purchase)
                    }
                }
            }
        // Renders the markup in the string resource with legacy HTML mode instead of showing the
        // tags as plain text.
        binding.textView34.text = Html.fromHtml(this.getString(R.string.start_like_pro), Html.FROM_HTML_MODE_LEGACY)
        // Pending purchases are allowed through the client, but verifyPremiumPurchaseLoc acts only
        // on purchases in the PURCHASED state, so a pending one is not acknowledged by that call.
        bClientLoc = BillingClient.newBuilder(callContext!!).enablePendingPurchases()
            .setListener(
                purchasesUpdatedListenerLoc!!
            ).build()
        // Starts the connection before any click listener is set; the buy button then works only
        // after showPremiumLoc has filled DetailsListPremiumLoc.
        connectPremiumClientLoc()
        selectedPlanLoc = 0
        binding.lottieAnimationView.setOnClickListener {
            Log.d(TAG, "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}")
            // Guards against tapping before products load: with an empty list, size 0 is not
            // greater than index 0, so a snackbar shows and no billing flow is launched.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(
                    DetailsListPremiumLoc[selectedPlanLoc]
                )
            } else {
                showMessage(binding.lottieAnimationView, "Selected plan is not available")
            }
        }

        // Setting isSelected on these text views allows them to scroll as a marquee, if the layout
        // enables it.
        binding.cancelSub.isSelected = true
        binding.cancelSub.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/account/subscriptions".toUri())
            // resolveActivity returns null when no installed app can handle the view intent, so
            // the user gets a toast instead of an exception from startActivity.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }

        }
        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, "https://policy.example/privacy/home".toUri())
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }

        }
        binding.terms.isSelected = true
        binding.terms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos".toUri())
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }
        binding.premiumClose.setOnClickListener {
            startNextActivity()
        }

    }

    /**
     * Calls myFullScreenActivities again each time the window regains focus, for example after a
     * dialog or the purchase sheet closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    /**
     * apply writes the change asynchronously; the value can be read back from the same preferences
     * object right away.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    companion object {
        var vailDate: Boolean = false
        /**
         * Preference key that verifyPremiumPurchaseLoc sets to true after a purchase is
         * acknowledged.
         */
        const val PURCHASED = "Purchased"

    }
    /**
     * Connects the billing client, retrying after retryDelayMs on disconnect or failed setup.
     * Trace with maxRetries 3: attempt one fails and the count becomes 1; attempt two fails,
     * giving 2; attempt three fails, giving 3; the next call returns at the check below, so three
     * attempts run in total. The early return on isReady stops onResume from opening a second
     * connection.
     */
    private fun connectPremiumClientLoc() {
        if (bClientLoc?.isReady == true) {
            return
        }

        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }

        bClientLoc?.startConnection(object : BillingClientStateListener {
            // Counts as a failure and schedules another connect, which the retryCount check below
            // can refuse.
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc()
                }, retryDelayMs)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Resetting the counter lets a later disconnect get a full set of retries
                    // again.
                    retryCount = 0
                    // Starts the asynchronous subscription query; its callback is the only code
                    // that sets already to true.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.lottieAnimationView,
                            getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@FreeTrailNewPremiumActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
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
        })
    }

    /**
     * Queries the subscription purchases owned by this account. With an OK result and a non-empty
     * list, already is set and each purchase goes to verifyPremiumPurchaseLoc, which acknowledges
     * it only if it is not acknowledged yet. purchasedSub keeps the first product id of the last
     * purchase in the list.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, list: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
                already = true
                for (purchase in list) {
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }

    /**
     * Requests details for the single weekly product id. On success it refills both shared lists
     * and then, after 1000 ms, fills the button label and the price text from the first offer that
     * has a weekly billing period. A failed query or an empty offer list shows a toast and leaves
     * the button text unchanged.
     */
    private fun showPremiumLoc() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(getString(R.string.weekly_id_new))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing before addAll keeps entries from being duplicated if this query runs
                // again after a reconnect.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList)
                Log.d(TAG, "Products retrieved: ${DetailsListPremiumLoc.map { it.productId }}")
                selectedPlanLoc = DetailsListPremiumLoc.indexOfFirst { it.productId == getString(R.string.weekly_id_new) }
                if (selectedPlanLoc == -1) {
                    selectedPlanLoc = 0
                }
                premiumDetailsLoc.clear()
                // subscriptionOfferDetails can be null, so a product without offers adds nothing
                // instead of failing.
                for (productDetails in DetailsListPremiumLoc) {
                    premiumDetailsLoc.addAll(productDetails.subscriptionOfferDetails ?: emptyList())
                }

                if (premiumDetailsLoc.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.lottieAnimationView.isEnabled = true
                        // Picks the first offer that has a phase whose ISO 8601 billing period
                        // contains W, such as P1W.
                        val selectedOffer = premiumDetailsLoc.find { offer ->
                            offer.pricingPhases.pricingPhaseList.any { phase ->
                                phase.billingPeriod.contains("W")
                            }
                        }
                        if (selectedOffer != null) {
                            // The last pricing phase is used as the recurring price. For phases
                            // [P3D at 0, P1W at a paid price], the trial is 3 days and the text
                            // reads "3 days free trial, then <price>/Weekly".
                            val price = selectedOffer.pricingPhases.pricingPhaseList.last().formattedPrice
                            val trialDays = getTrialDays(selectedOffer.pricingPhases.pricingPhaseList)
                            if (trialDays > 0) {
                                binding.textView17.text = resources.getString(R.string.start_free_trail)
                                binding.tvPrice.text = "$trialDays days free trial, then $price/Weekly"
                            } else {
                                binding.textView17.text = resources.getString(R.string.continue1)
                                binding.tvPrice.text = "$price/Weekly"
                            }
                        } else {
                            binding.tvPrice.visibility = View.GONE
                            binding.lottieAnimationView.isEnabled = false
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
     * Treats the first phase priced at 0 micros as the free trial and converts its period to days;
     * returns 0 when every phase is paid.
     */
    private fun getTrialDays(phases: List<ProductDetails.PricingPhase>): Int {
        for (phase in phases) {
            if (phase.priceAmountMicros == 0L) {
                val billingPeriod = phase.billingPeriod
                return parseTrialPeriod(billingPeriod)
            }
        }
        return 0
    }

    /**
     * Converts an ISO 8601 period to whole days by keeping only its digits and scaling by unit:
     * P7D gives 7, P1W gives 7, P1M gives 30 and P1Y gives 365. D is tested first, and a string
     * with none of the four letters gives 0.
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
     * Acknowledges a purchase that is in the PURCHASED state and not yet acknowledged. An already
     * acknowledged or pending purchase leaves this call with no effect: nothing is saved and no
     * navigation happens.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The flag is saved only after the acknowledgement returns OK, so a failed
                    // acknowledgement leaves it unset.
                    saveBooleanPreference(PURCHASED, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The acknowledgement callback may run off the main thread, so the
                        // snackbar, toast and navigation are posted to the UI thread.
                        runOnUiThread {
                            showMessage(binding.lottieAnimationView, getString(R.string.updating_settings_subs))
                            Toast.makeText(this@FreeTrailNewPremiumActivity,"Subscribed Successfully ", Toast.LENGTH_SHORT).show()

                            val intent = Intent(callContext, MainActivity::class.java).apply {
                                // CLEAR_TASK together with NEW_TASK removes every activity in the
                                // current task before MainActivity starts, so back does not return
                                // to this screen.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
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
     * Always uses the token of the product's first offer, not the offer chosen for the price text.
     * The !! throws if subscriptionOfferDetails is null. The result arrives in
     * purchasesUpdatedListenerLoc, not as the return value of launchBillingFlow.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val offers = productDetails.subscriptionOfferDetails
        val productDetailsParamsList = ImmutableList.of(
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
     * Chooses the next screen from remote config. With flow_type 1 and a first language launch,
     * screen_type 1 or 2 opens one of the two language screens; any other value gives a null
     * intent, so nothing starts and this screen stays open. With flow_type 1 after the first
     * launch, it either finishes when App.fromDialog is set or opens MainActivity. Any other
     * flow_type opens the welcome screen, the intro screen or MainActivity by the welcome
     * screen_type.
     */
    private fun startNextActivity() {
        val remoteValuePreFlow = RemoteConfigRepository.getIntFromSec(Remote_Config.premium_screen_after_splash_flow.key, "flow_type")
        Log.d(TAG, "startNextActivity: $remoteValuePreFlow")
        // Set before every branch, so it is true even when no screen is started.
        SplashActivity.fromSplash = true
        if (remoteValuePreFlow == 1) {
            if (myPreferences.isFirstTimeLaunchLangScreen) {
                val languageKey = Remote_Config.language_screen.key
                val showLanguage = RemoteConfigRepository.getBooleanFromSec(languageKey, "show")
                val languageScreenType = RemoteConfigRepository.getIntFromSec(languageKey, "screen_type")
                val intent = if (showLanguage && languageScreenType == 1) {
                    Helper.logFirebaseEvent(this@FreeTrailNewPremiumActivity, "Splash_to_language", "User move splash to language screen ")
                    Intent(this@FreeTrailNewPremiumActivity, LanguageActivity::class.java)
                } else if (showLanguage && languageScreenType == 2) {
                    Helper.logFirebaseEvent(this@FreeTrailNewPremiumActivity, "Splash_to_language", "User move splash to language screen ")
                    Intent(this@FreeTrailNewPremiumActivity, LanguageSecondActivity::class.java)
                } else {
                    null
                }
                intent?.let {
                    startActivity(it)
                    finish()
                }
            } else {
                if (App.fromDialog) {
                    // The flag is cleared before finishing so the next visit to this screen takes
                    // the MainActivity path.
                    App.fromDialog = false
                    finish()
                } else {
                    App.onAnyAdClick= false
                    val intent = Intent(this@FreeTrailNewPremiumActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(intent)
                    finish()
                }
            }
        } else {
            val welcomeKey = Remote_Config.Welcome.key
            val showWelcome = RemoteConfigRepository.getBooleanFromSec(welcomeKey, "show")
            val welcomeScreenType = RemoteConfigRepository.getIntFromSec(welcomeKey, "screen_type")
            val intent = if (showWelcome && welcomeScreenType == 1) {
                Helper.logFirebaseEvent(this@FreeTrailNewPremiumActivity, "Language_to_WelcomePakScreen", "User move Language to Welcome Pak screen ")
                Intent(this@FreeTrailNewPremiumActivity, WelcomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            } else if (showWelcome && welcomeScreenType == 2) {
                Helper.logFirebaseEvent(this@FreeTrailNewPremiumActivity, "language_to_phoneInfo", "User move language to intro info screen ")
                Intent(this@FreeTrailNewPremiumActivity, IntroActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            } else {
                Helper.logFirebaseEvent(this@FreeTrailNewPremiumActivity, "language_to_Homw", "User move language to intro Home screen ")
                Intent(this@FreeTrailNewPremiumActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            // let on a non-null intent only scopes it; one of the three screens is always started
            // here and this activity finished.
            intent.let {
                startActivity(it)
                finish()
            }
        }
    }



    override fun onResume() {
        super.onResume()
       // Raised while this screen is in the foreground and cleared in onDestroy.
       App.onAnyAdClick = true
        // Reconnects when returning to the screen after a lost connection; retryCount is not reset
        // here, so no attempt is made once the limit has been reached.
        if (bClientLoc != null && !bClientLoc!!.isReady) {
            connectPremiumClientLoc()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes only messages posted through the handler field; the delayed tasks in this class
        // use their own Handler instances, so they are not removed here.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
       App.onAnyAdClick = false
        // The connection is ended only while the client reports ready; a client that is still
        // connecting is left as it is.
        if (bClientLoc != null && bClientLoc!!.isReady) {
            bClientLoc!!.endConnection()
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
    /**
     * Back press takes the same route as the close button instead of simply finishing this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startNextActivity()
    }

}
