/*
 * Shows a weekly subscription offer that the user leaves through an optional interstitial ad.
 * onCreate builds the Play Billing client and connects it, retrying with delays. After setup
 * succeeds, it starts a query for existing subscriptions and reads the already flag; while that
 * flag is false, it fetches the weekly product's details, which fill the price text. New and
 * existing purchases both go through verifyPremiumPurchaseLoc, which acknowledges them, saves the
 * PURCHASED flag and restarts MainActivity. The close button and the back key run
 * showInterstitial, which either loads and shows an ad whose events go to
 * InterstitialFullScreenCallback, or finishes the screen directly.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.google.android.gms.ads.AdRequest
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPremiumResumeBackBinding

class PremiumResumeBackActivity : BaseActivity() {

    /**
     * Created in onCreate and only dismissed in onDestroy when it is showing; being lateinit, it
     * must be assigned before onDestroy reads it.
     */
    lateinit var dialog: Dialog
    lateinit var myPreferences: MyPreferences


    /**
     * Built in onCreate and null until then, so connectPremiumClientLoc and onResume use safe
     * calls on it.
     */
    var bClientLoc: BillingClient? = null
    var isGoogleAvailableLoc = false
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Product details from the last successful showPremiumLoc query. Each success replaces the
     * whole list with clear then addAll, and the subscribe button indexes into it with
     * selectedPlanLoc.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Every subscription offer of every product in DetailsListPremiumLoc, flattened into one list;
     * the price display searches it for an offer with a weekly pricing phase.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    /**
     * Index into DetailsListPremiumLoc. The button only launches a purchase when the list size
     * exceeds this index, so with an empty list and index 0 a Snackbar shows instead.
     */
    var selectedPlanLoc = 0
    /**
     * Holds the first product id of the last purchase that checkAlreadySubPremiumLoc looped over;
     * when there are several purchases, the last one wins.
     */
    var purchasedSub = ""
    /**
     * Counts failed setups and dropped connections. A successful setup resets it to 0, and
     * connectPremiumClientLoc stops trying once it reaches maxRetries.
     */
    private var retryCount = 0
    private val maxRetries = 3 // Maximum retry attempts
    /**
     * Trace with maxRetries 3: each failure raises retryCount and posts another attempt 2 s later.
     * After the third failure, the posted call sees 3 and returns, so at most three
     * startConnection calls run between resets, about 6 s apart end to end.
     */
    private val retryDelayMs: Long = 2000 // Delay between retries
    private val TAG = "PremiumResumeBackActivity"
    private lateinit var binding: ActivityPremiumResumeBackBinding

    /**
     * Main-looper handler used only for the delayed dialog dismiss in loadInterstitialMain;
     * onPause clears what is queued on it, while the other delayed posts use separate Handler
     * instances.
     */
    private val handler = Handler(Looper.getMainLooper())



    /**
     * Set when an interstitial loads. InterstitialFullScreenCallback clears it on dismissal, and
     * onAdFailedToLoad clears it too.
     */
    var mInterstitialAd: InterstitialAd? = null


    /**
     * Set to true by checkAlreadySubPremiumLoc when the subscription query returns a non-empty OK
     * result. onBillingSetupFinished reads it to choose between the already-subscribed message and
     * loading the offer; nothing resets it.
     */
    var already = false
    /**
     * Both point to this activity and are assigned in onCreate; the billing and dialog calls
     * dereference them with !!, so they must not run before that assignment.
     */
    var callActivity: Activity? = null
    var callContext: Context? = null

    /**
     * Full-screen transparent loading dialog shown while an interstitial loads; the ad load and
     * full-screen callbacks dismiss it.
     */
    var adDialog: Dialog? = null


    /**
     * Lazy, so the preferences file is opened only when saveBooleanPreference first runs.
     */
    private val preferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    companion object {
        /**
         * Preference key that verifyPremiumPurchaseLoc writes as true after an acknowledgement
         * succeeds.
         */
        const val PURCHASED = "Purchased"

        var vailDate = false

    }

    // Save a Boolean to SharedPreferences
    private fun saveBooleanPreference(key: String, value: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing lets content run under the system bars; the insets listener below
        // pads the root so the content clears them.
        enableEdgeToEdge()
        myFullScreenActivities(this@PremiumResumeBackActivity)


        binding = ActivityPremiumResumeBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets and returns the insets unchanged, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        callContext = this
        callActivity = this


        // Dereferences callContext with !!, so it must stay after the assignments above.
        dialog = Dialog(callContext!!)


        // Built once here and reused for every ad load. Touching outside does not close it, but
        // the back key can cancel it.
        adDialog = Dialog(this)
        adDialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_ad)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }

        // For the first 3 s the close button stays hidden and the spinner stays visible, so the
        // screen cannot be closed through that button before then.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)

        myPreferences = MyPreferences(this@PremiumResumeBackActivity)

        // Only warns; the billing setup below runs even without a connection.
        if (!Helper.internet(callContext!!)) {
            Toast.makeText(
                callContext,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        val apiAvailability = GoogleApiAvailabilityLight.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(callContext!!)
        // The result only sets isGoogleAvailableLoc and shows a toast; billing setup goes ahead
        // either way.
        if (resultCode == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                callContext,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Initialize Purchase Listener
        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Reached only for an OK response with a non-null list; other responses, such as a
                // user cancel, are ignored. Each purchase is then sent for acknowledgement in
                // turn.
                for (purchase in purchases) {
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }

        // Set the message using Html.fromHtml
        binding.textView34.setText(Html.fromHtml(getString(R.string.start_like_pro), Html.FROM_HTML_MODE_LEGACY))

        // Initialize BillingClient
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()
        // Connects asynchronously. The offer is loaded from onBillingSetupFinished, so until then
        // a button tap finds DetailsListPremiumLoc empty.
        connectPremiumClientLoc()


        selectedPlanLoc = 0 // Default plan selection

        // Set click listener for the subscribe button
        binding.lottieAnimationView.setOnClickListener(View.OnClickListener { view: View? ->
            Log.d(
                TAG,
                "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
            )


            // Covers a tap before the product details arrive or after an empty result. With size 0
            // and plan 0 the Snackbar shows instead of an index error.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                // Launch purchase for the selected plan
                launchPremiumPurchaseFlowLoc(
                    DetailsListPremiumLoc[selectedPlanLoc]
                )
            } else {
                showMessage(
                    binding.lottieAnimationView,
                    "Selected plan is not available"
                )
            }
        })




        // The close button runs the same ad gate as the back key.
        binding.premiumClose.setOnClickListener(View.OnClickListener { view: View? ->
            showInterstitial()
        })


        binding.cancelSub.setSelected(true)
        binding.cancelSub.setOnClickListener(View.OnClickListener { v: View? ->
            val url = "https://play.google.com/store/account/subscriptions"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))

            // resolveActivity returns null when no installed app handles the view intent; checking
            // first avoids an ActivityNotFoundException. The two link handlers below use the same
            // check.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        binding.Policy.setSelected(true)
        binding.Policy.setOnClickListener(View.OnClickListener { v: View? ->
            val url =
                "https://privacy.example/policy"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        binding.terms.setSelected(true)
        binding.terms.setOnClickListener(View.OnClickListener { v: View? ->
            val url = "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"


            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    /**
     * Re-runs the BaseActivity full-screen setup every time the window regains focus, for example
     * after a dialog or the billing sheet closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this);
        }
    }

    private fun connectPremiumClientLoc() {
        // These early exits stop onResume and the posted retries from starting another connection
        // when the client is already ready or the retry limit is reached.
        if (bClientLoc?.isReady == true) {
            return // Already connected
        }

        // Once the limit is hit, only a successful setup resets the count, so calls from onResume
        // also return here.
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }

        bClientLoc?.startConnection(object : BillingClientStateListener {
            // A dropped connection counts against the same limit as a failed setup.
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc() // Retry after a delay
                }, retryDelayMs)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0 // Reset on successful connection
                    // Proceed with the rest of your initialization
                    checkAlreadySubPremiumLoc()
                    // checkAlreadySubPremiumLoc only starts an asynchronous query, so this reads
                    // already as it stands at this moment; the query's result may set it later.
                    if (already) {
                        showMessage(
                            binding.lottieAnimationView,
                            getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@PremiumResumeBackActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showPremiumLoc()
                    }



                } else {
                    Log.e(
                        TAG,
                        "Billing setup failed: " + billingResult.debugMessage
                    )
                    retryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        connectPremiumClientLoc() // Retry after a delay
                    }, retryDelayMs)
                }
            }
        })
    }


    /**
     * Queries the user's active subscriptions. A non-empty OK result sets already, stores the
     * first product id of each purchase in purchasedSub and passes each purchase to
     * verifyPremiumPurchaseLoc. An empty list or an error leaves everything unchanged.
     */
    private fun checkAlreadySubPremiumLoc() {
                bClientLoc!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.ProductType.SUBS
                    ).build()
                ) { billingResult: BillingResult, list: MutableList<Purchase?> ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                        already = true
                        for (purchase in list) {
                            purchasedSub = purchase!!.products[0]
                            verifyPremiumPurchaseLoc(purchase)
                        }

                    }
                }

    }

    /**
     * Fetches details for the one weekly product id stored in resources, then stores them and
     * makes the weekly product the selected plan. It also flattens every offer into
     * premiumDetailsLoc and writes the price text one second later.
     */
    private fun showPremiumLoc() {
                // Define the weekly subscription product
                val productList: MutableList<QueryProductDetailsParams.Product> =
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(getString(R.string.weekly_id_new))
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )

                val params =
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                // On OK the stored list is replaced even when detailsList is empty; any other
                // response code only logs and shows a toast, leaving earlier data in place.
                bClientLoc!!.queryProductDetailsAsync(params) { billingResult: BillingResult, detailsList: MutableList<ProductDetails> ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        DetailsListPremiumLoc.clear()
                        DetailsListPremiumLoc.addAll(detailsList)

                        Log.d(
                            TAG,
                            "Products retrieved: ${DetailsListPremiumLoc.map { product -> product.productId }}"
                        )


                        premiumDetailsLoc.clear()

                        // Set selectedPlanLoc based on weekly plan
                        val weeklyPlanIndex = DetailsListPremiumLoc.indexOfFirst { product ->
                            product.productId == getString(R.string.weekly_id_new)
                        }

                        selectedPlanLoc =
                            weeklyPlanIndex // Keep track of the selected plan (weekly or default)
                        if (selectedPlanLoc == -1) {
                            selectedPlanLoc = 0 // Default to the first plan if weekly is not found
                            showMessage(binding.lottieAnimationView, "Yearly plan not available, defaulting to another plan")
                        }

                        // Products with no subscription offers add nothing to premiumDetailsLoc.
                        for (product in DetailsListPremiumLoc) {
                            if (product.subscriptionOfferDetails != null) {
                                premiumDetailsLoc.addAll(product.subscriptionOfferDetails!!)
                            }
                        }

                        if (!premiumDetailsLoc.isEmpty()) {
                            // After one second, the button is enabled before the price is looked
                            // up; the branch with no weekly offer then disables it again.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Display the price for the weekly plan
                                binding.lottieAnimationView.isEnabled =
                                    true // Enable button after planDetails is ready

                                // Takes the first offer with any phase whose billing period
                                // contains W, which is a weekly ISO 8601 period such as P1W.
                                val planDetails =
                                    premiumDetailsLoc.find { details -> details.pricingPhases.pricingPhaseList.any { phase -> phase.billingPeriod.contains("W") } }

                                if (planDetails != null) {
                                    // Uses the last phase as the recurring price. For phases [free
                                    // P3D, paid P1W at 1.99], the text uses the paid phase's
                                    // formatted price.
                                    val weeklyPrice =
                                        planDetails.pricingPhases.pricingPhaseList.last().formattedPrice
                                    // Non-zero only when some phase costs 0 micros. The paid plan
                                    // above gives 3, so the text reads 3 days free trial followed
                                    // by the weekly price.
                                    val trialDays =
                                        getTrialDays(planDetails.pricingPhases.pricingPhaseList)
                                    if (trialDays > 0) {
                                        binding.textView17.text = resources.getString(R.string.start_free_trail)
                                        binding.tvPrice.text = "$trialDays days free trial, then $weeklyPrice/Weekly"
                                    } else {
                                        binding.textView17.text = resources.getString(R.string.continue1)
                                        binding.tvPrice.text = "$weeklyPrice/Weekly"
                                    }
                                } else {
                                    // If the weekly plan isn't available, show a fallback message

                                    binding.tvPrice.visibility = View.GONE // Hide the price if unavailable
                                    binding.lottieAnimationView.isEnabled = false // Disable the subscribe button if weekly plan not found

                                    showMessage(binding.lottieAnimationView, "Yearly plan not available")
                                }
                            }, 1000)
                        } else {
                            // The product query succeeded, but no returned product had any
                            // subscription offer.
                            Toast.makeText(
                                callContext,
                                getString(R.string.subs_not_loaded_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Log.e(
                            TAG,
                            "Failed to load products: " + billingResult.debugMessage
                        )
                        Toast.makeText(
                            callContext,
                            getString(R.string.subs_not_loaded_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

    }

    /**
     * Returns the length in days of the first phase priced at 0 micros, or 0 when no phase is
     * free. For example, phases [0 micros P3D, paid P1W] give 3.
     */
    private fun getTrialDays(pricingPhaseList: List<ProductDetails.PricingPhase>): Int {
                for (phase in pricingPhaseList) {
                    if (phase.priceAmountMicros == 0L) {
                        val billingPeriod = phase.billingPeriod
                        return parseTrialPeriod(billingPeriod)
                    }
                }
                return 0

    }

    /**
     * Turns a period string into approximate days. It joins all the digits in the string and
     * multiplies them by a unit factor, checking D, W, M, then Y: P3D gives 3, P2W gives 14, P1M
     * gives 30 and P1Y gives 365. A string with none of those letters gives 0.
     */
    private fun parseTrialPeriod(billingPeriod: String): Int {
                if (billingPeriod.contains("D")) {
                    // Days
                    return billingPeriod.filter { it.isDigit() }.toInt()
                } else if (billingPeriod.contains("W")) {
                    // Weeks
                    return 7 * billingPeriod.filter { it.isDigit() }.toInt()
                } else if (billingPeriod.contains("M")) {
                    // Months
                    return 30 * billingPeriod.filter { it.isDigit() }.toInt()
                } else if (billingPeriod.contains("Y")) {
                    // Years
                    return 365 * billingPeriod.filter { it.isDigit() }.toInt()
                }
                return 0

    }

    /**
     * Acknowledges a purchase only if it is in the PURCHASED state and not yet acknowledged;
     * pending or already acknowledged purchases get no acknowledgement and no navigation. After an
     * OK acknowledgement, it saves PURCHASED as true. One second later, on the UI thread, it shows
     * a confirmation and opens MainActivity.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    bClientLoc!!.acknowledgePurchase(
                        acknowledgePurchaseParams
                    ) { billingResult: BillingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            saveBooleanPreference(PURCHASED, true)
                            Handler(Looper.getMainLooper()).postDelayed({

                                runOnUiThread {
                                    showMessage(
                                        binding.lottieAnimationView,
                                        getString(R.string.updating_settings_subs)
                                    )
                                    Toast.makeText(
                                        this@PremiumResumeBackActivity,
                                        "Subscribed Successfully ",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    val intent = Intent(
                                        callContext,
                                        MainActivity::class.java
                                    )
                                    // CLEAR_TASK together with NEW_TASK clears this screen and
                                    // everything beneath it, so the back key cannot return here
                                    // after subscribing.
                                    intent.setFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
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
     * Uses the offer token of the product's first subscription offer. The purchase result comes
     * back through purchasesUpdatedListenerLoc, not through this call.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
                val offerToken =
                    productDetails.subscriptionOfferDetails!!.get(0)
                        .offerToken

                val productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)

    }

    /**
     * Sets SplashActivity.fromSplash before finishing. This is the shared exit for the close
     * button, the back key and the ad outcomes.
     */
    fun startNextActivity() {
                SplashActivity.fromSplash = true
                finish()

    }

    /**
     * Shows an ad only when the remote-config section enables it and at least full_screen_ad_time
     * ms have passed since SplashActivity.timerPrevious. For example, a time of 30000 with the
     * last ad 10 s ago finishes the screen directly.
     */
    private fun showInterstitial() {
        val inter = Remote_Config.inter_premium_resume_close.key

        val autoShow = RemoteConfigRepository.getBooleanFromSec(inter, "show")
        val adId = RemoteConfigRepository.getKeyFromSec(inter, "inter_id")
        val time = RemoteConfigRepository.getLong("full_screen_ad_time")

        val currentTime = System.currentTimeMillis()

        if ((currentTime - SplashActivity.timerPrevious >= time) && autoShow) {
            // autoShow is true on this path, so loadInterstitialMain always goes on to load the
            // ad.
            loadInterstitialMain(this@PremiumResumeBackActivity, autoShow, adId.toString())
        } else {
            startNextActivity()
        }
    }


    /**
     * Does nothing while the activity is finishing or destroyed. Otherwise it shows the loading
     * dialog, then either dismisses it a second later when loadAd is false, or loads the ad and
     * shows it as soon as it arrives.
     */
    private fun loadInterstitialMain(context: Context, loadAd: Boolean, interId: String?) {
        if (!isFinishing && !isDestroyed) {
            adDialog?.show()
            if (!loadAd) {
                handler.postDelayed({
                    if (!isFinishing && !isDestroyed) adDialog?.dismiss()
                }, 1000)
               return
            }

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, interId!!, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.setImmersiveMode(true)
                    // The callback is attached before show, so dismissal and show failures reach
                    // InterstitialFullScreenCallback.
                    mInterstitialAd?.setFullScreenContentCallback(InterstitialFullScreenCallback(this@PremiumResumeBackActivity))
                    mInterstitialAd?.show(this@PremiumResumeBackActivity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                    // A failed load restarts the ad spacing window just as a shown ad does, then
                    // leaves the screen.
                    SplashActivity.timerPrevious = System.currentTimeMillis()
                    adDialog?.dismiss()
                    startNextActivity()
                    App.onAnyAdClick = false
                }
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // Set to true on every resume; InterstitialFullScreenCallback, onAdFailedToLoad and
        // onDestroy set it back to false.
        App.onAnyAdClick = true
        // Only an existing client that is not ready reconnects; with a null client the comparison
        // is null == false, which is false, so nothing happens.
        if (bClientLoc?.isReady == false) {
            connectPremiumClientLoc()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears only what was queued on the shared handler, which is the delayed dialog dismiss;
        // the other delayed posts use separate Handler objects.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        // Disconnect the billing client if it's connected
        if (bClientLoc != null && bClientLoc!!.isReady) {
            bClientLoc!!.endConnection()
        }

        // Dismiss the dialog if it's showing
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


    /**
     * Back never leaves the screen directly; it runs the ad gate, whose outcomes end in
     * startNextActivity.
     */
    override fun onBackPressed() {
        showInterstitial()
    }
}
