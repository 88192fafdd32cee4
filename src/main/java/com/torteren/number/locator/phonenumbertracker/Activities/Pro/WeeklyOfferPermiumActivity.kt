/*
 * Shows a weekly subscription paywall that sells one product through Google Play Billing. onStart
 * builds a BillingClient with a purchase listener and connects with delayed retries. Once
 * connected, it queries existing subscriptions and loads the weekly product's details, and the
 * price label is filled from that product's pricing phases. Tapping the animation view launches
 * the billing flow for the product at selectedPlanLoc. Every purchase reported by the listener or
 * by the existing-purchase query passes through verifyPremiumPurchaseLoc, which acknowledges it,
 * stores a flag in the "MyPref" preferences and restarts MainActivity. Closing or pressing back
 * goes through startNextActivity.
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
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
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
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityWeeklyOfferPermiumBinding

class WeeklyOfferPermiumActivity : BaseActivity() {
    private val TAG = "WeeklyOfferPermiumActiv"
    private lateinit var binding: ActivityWeeklyOfferPermiumBinding

    /**
     * Rebuilt on every onStart; the query, acknowledge and launch methods dereference it with !!,
     * so they may only run after onStart has assigned it.
     */
    var bClientLoc: BillingClient? = null
    /**
     * Index into DetailsListPremiumLoc; reset to 0 in onStart and overwritten by showPremiumLoc,
     * and the click handler bounds-checks it before use.
     */
    var selectedPlanLoc = 0
    /**
     * Counts consecutive failed connection attempts; connectPremiumClientLoc stops once it reaches
     * maxRetries, and a successful setup resets it to 0.
     */
    private var retryCount = 0
    /**
     * Set true only in the existing-purchase callback, when the query returns OK with at least one
     * subscription; nothing shown here sets it back to false.
     */
    var already = false
    var isGoogleAvailableLoc = false
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * When several subscriptions come back, each overwrites this, so the first product id of the
     * last purchase in the list is what remains.
     */
    var purchasedSub = ""
    /**
     * Replaced wholesale on each successful product query, so a reconnect does not duplicate
     * entries.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Offers of every loaded product flattened into one list; the price label is chosen from here.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    /**
     * Both are set to this activity in onCreate and are used inside callbacks and intents that
     * need a Context or Activity.
     */
    var callContext: Context? = null
    /**
     * Created in onCreate so the isShowing check in onDestroy always has an instance, even if
     * CongratesDialog never replaced it.
     */
    lateinit var dialog: Dialog
    var callActivity: Activity? = null
    lateinit var myPreferences: MyPreferences
    private val maxRetries = 3
    private val retryDelayMs: Long = 1000
    /**
     * Lazy because getSharedPreferences needs the activity's base context, which is not attached
     * while property initializers run.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    companion object {
        var vailDate = false
        /**
         * Preference key that receives true once a purchase is acknowledged.
         */
        const val PURCHASED = "Purchased"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityWeeklyOfferPermiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content drawn edge to edge stays clear of
        // the status and navigation bars; returning the insets unconsumed passes them on to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        callContext = this
        callActivity = this
        dialog = Dialog(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full screen is reapplied whenever focus returns, since dialogs or system UI can bring
        // the bars back.
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Three seconds after each start, the close button is shown and the progress bar is
        // hidden; the delay is posted again on every onStart.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.premiumClose.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, 3000)
        myPreferences = MyPreferences(this)
        // The connectivity check only warns; billing setup below still runs without a network.
        if (!Helper.internet(this)) {
            Toast.makeText(
                this,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The result is only stored in the flag, and the billing client is built and connected
        // regardless.
        if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Receives results of launchBillingFlow; a non-OK code or a null list is ignored, and each
        // purchase is asserted non-null before verification.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase?>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        verifyPremiumPurchaseLoc(purchase!!)
                    }
                }
            }
        binding.tvDesp.text = Html.fromHtml(
            getString(R.string.free_to_try_no_ads_no_limits),
            Html.FROM_HTML_MODE_LEGACY
        )
        // The listener is attached at build time, so purchases completed in the billing flow reach
        // verifyPremiumPurchaseLoc through it.
        bClientLoc =
            BillingClient.newBuilder(callContext!!).enablePendingPurchases()
                .setListener(purchasesUpdatedListenerLoc!!).build()
        connectPremiumClientLoc()
        // Starts at the first slot until showPremiumLoc picks the weekly product's index.
        selectedPlanLoc = 0

        /// here i have a lottie animation view for subscription which has purchase function

        binding.lottieAnimationView.setOnClickListener {
            Log.d(TAG, "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}")
            // Ensure selectedPlanLoc is valid before proceeding with the purchase
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                showMessage(binding.lottieAnimationView, "Selected plan is not available")
            }
        }


        binding.cancelSub.isSelected = true
        // Opens the Play subscription management page; the resolveActivity check avoids
        // ActivityNotFoundException when nothing can handle the link.
        binding.cancelSub.setOnClickListener { view: View? ->
            val url = "https://play.google.com/store/account/subscriptions"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Check if there is an activity to handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Same exit path as the back button.
        binding.premiumClose.setOnClickListener { view: View? ->
            startNextActivity()
        }

        binding.Policy.isSelected = true
        // Opens the policy page, falling back to a toast when no app can handle the link.
        binding.Policy.setOnClickListener { view: View? ->
            val url = "https://policy.example/home"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Check if there is an activity to handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the case where no activity can handle the intent
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.terms.isSelected = true
        // Opens the Google Play payments terms, with the same fallback toast.
        binding.terms.setOnClickListener { view: View? ->
            val url = "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Check if there is an activity to handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the case where no activity can handle the intent
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * apply() writes to disk asynchronously, so the call returns before the value is persisted.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * With maxRetries = 3, startConnection runs at retryCount 0, 1 and 2; after the third failure
     * the count is 3 and the next call returns early, so at most three attempts are made, each one
     * second after the last failure.
     */
    private fun connectPremiumClientLoc() {
        if (retryCount >= maxRetries) {
            Log.e(TAG, "Max retry attempts reached for BillingClient connection")
            return
        }
        bClientLoc?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, retrying after delay...")
                retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    connectPremiumClientLoc()
                }, retryDelayMs)
            }

            // On OK, the retry count resets, existing subscriptions are queried, and either the
            // already-subscribed messages are shown or the weekly product is loaded.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0  // Reset retry count on successful connection
                    checkAlreadySubPremiumLoc()  // Check if the user is already subscribed
                    if (already) {
                        showMessage(binding.lottieAnimationView, getString(R.string.already_subscribed))
                        Toast.makeText(this@WeeklyOfferPermiumActivity, getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
                    } else {
                        showPremiumLoc() // Display the subscription options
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
     * Each active subscription goes through verifyPremiumPurchaseLoc, which only acts on
     * unacknowledged, purchased items, so purchases that are already acknowledged pass through
     * without any effect.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, purchases: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                already = true
                for (purchase in purchases) {
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }


    private fun showPremiumLoc() {

        // Requests a single subscription product, identified by the weekly_id_new string resource.
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(getString(R.string.weekly_id_new))
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        ).build()

        bClientLoc!!.queryProductDetailsAsync(
            params
        ) { billingResult: BillingResult, dList: List<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(dList)

                Log.d(TAG, "Products retrieved: ${DetailsListPremiumLoc.map { it.productId }}")

                // indexOfFirst gives -1 when no returned product matches; falling back to 0 keeps
                // the index usable, and the click handler still checks the list size.
                selectedPlanLoc = DetailsListPremiumLoc.indexOfFirst { it.productId == getString(R.string.weekly_id_new) }
                if (selectedPlanLoc == -1) {
                    selectedPlanLoc = 0
                }

                    premiumDetailsLoc.clear()
                // Products with null subscriptionOfferDetails add nothing to the offer list.
                for (detail in DetailsListPremiumLoc) {
                    premiumDetailsLoc.addAll(detail.subscriptionOfferDetails ?: emptyList())
                }

                if (premiumDetailsLoc.isNotEmpty()) {
                    // Posting to the main looper keeps the view changes on the UI thread, one
                    // second after the details arrive.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.lottieAnimationView.isEnabled = true

                        // Takes the first offer that has any phase whose ISO 8601 period contains
                        // "W", such as "P1W".
                        val yearlyDetails = premiumDetailsLoc.firstOrNull { offerDetail ->
                            offerDetail.pricingPhases.pricingPhaseList.any {
                                it.billingPeriod.contains("W") // "P1W" indicates a weekly period
                            }
                        }

                        if (yearlyDetails != null) {
                            val pricingPhases = yearlyDetails.pricingPhases.pricingPhaseList
                            // The last phase is the recurring price, and earlier ones are trial or
                            // introductory phases. For example, phases [free "P3D", paid "P1W"]
                            // give hardPrice from "P1W" and trialDays 3, producing "3 days free
                            // trial, then <price>/Weekly".
                            val hardPrice = pricingPhases.last().formattedPrice
                            val trialDays = getTrialDays(pricingPhases)

                            if (trialDays > 0) {
                                binding.tvPrice.text = "$trialDays days free trial, then $hardPrice/Weekly"
                            } else {
                                binding.tvPrice.text = "$hardPrice/Weekly"
                            }
                        } else {
                            // Handle the case where the weekly plan details are not found
                            binding.tvPrice.visibility = View.GONE
                            // With no matching offer, the price label is hidden and purchase taps
                            // are disabled.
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
     * Returns the length in days of the first zero-priced phase, or 0 when every phase has a
     * price.
     */
    private fun getTrialDays(pricingPhases: List<ProductDetails.PricingPhase>): Int {
        for (phase in pricingPhases) {
            if (phase.priceAmountMicros == 0L) { // Free trial, so price is 0
                // Extract trial duration from billing period, assuming the billing period is in ISO 8601 duration format (e.g., P7D for 7 days)
                return parseTrialPeriod(phase.billingPeriod)
            }
        }
        return 0 // No trial period found
    }

    /**
     * The unit is picked by the first letter found in the order D, W, M, Y, and all digits are
     * joined and multiplied by that unit. For example, "P7D" gives 7, "P2W" gives 14, "P1M" gives
     * 30 and "P1Y" gives 365. A string with none of these letters gives 0.
     */
    private fun parseTrialPeriod(period: String): Int {
        // Parse ISO 8601 duration format (e.g., P7D for 7 days)
        return when {
            period.contains("D") -> period.filter { it.isDigit() }.toInt()
            period.contains("W") -> period.filter { it.isDigit() }.toInt() * 7
            period.contains("M") -> period.filter { it.isDigit() }.toInt() * 30 // Assuming 1 month = 30 days
            period.contains("Y") -> period.filter { it.isDigit() }.toInt() * 365 // Assuming 1 year = 365 days
            else -> 0
        }
    }

    /**
     * Play refunds subscriptions that stay unacknowledged for three days, so only unacknowledged
     * purchases in the PURCHASED state are acknowledged here; pending ones are left untouched.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // A non-OK acknowledgement result is ignored, so the flag is not saved and the
                // user stays on this screen.
                bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult23 ->
                    if (billingResult23.responseCode == BillingClient.BillingResponseCode.OK) {
                        saveBooleanPreference(PURCHASED, true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The outer post already runs on the main looper, so runOnUiThread
                            // executes the block immediately.
                            runOnUiThread {
                                showMessage(binding.lottieAnimationView,getString(R.string.updating_settings_subs))
                                Toast.makeText(
                                    this@WeeklyOfferPermiumActivity,
                                    "Subscribed Successfully ",
                                    Toast.LENGTH_SHORT
                                ).show()
                                val i =
                                    Intent(
                                        callContext,
                                        MainActivity::class.java
                                    )
                                // NEW_TASK with CLEAR_TASK removes every activity in the task,
                                // including this paywall, so MainActivity becomes the only one.
                                i.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(i)
                            }
                        }, 1000)
                    }
                }
            }
        }
    }

    private fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        // Uses the first offer's token; the !! and [0] assume the product carries at least one
        // subscription offer.
        val offerToken = productDetails.subscriptionOfferDetails
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken!![0].offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The returned BillingResult is ignored; the outcome arrives through
        // purchasesUpdatedListenerLoc.
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }
    private fun startNextActivity() {
        // SplashActivity.fromSplash is set on both branches before leaving.
        SplashActivity.fromSplash = true
        // App.fromDialog is consumed here: when it is set, the flag is cleared and the activity
        // simply finishes; otherwise MainActivity is opened with CLEAR_TOP and SINGLE_TOP, reusing
        // an existing instance.
        if (App.fromDialog) {
            App.fromDialog = false
            finish()
        } else {
            val i = Intent(this, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(i)
            finish()
        }
    }
    private fun CongratesDialog() {
        // Showing a dialog on a finishing or destroyed activity throws a BadTokenException, so
        // both checks guard the show.
        if (isFinishing || isDestroyed) {
            return
        }

        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.congrates_dialog)
        if (dialog.window != null) {
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The user cannot dismiss the dialog by touching outside or pressing back; only the two
        // views below close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // findViewById can return null: enjoy is used through a safe call, while cancel is
        // asserted with !!.
        val enjoy = dialog.findViewById<TextView>(R.id.textView7)
        val cancel = dialog.findViewById<ImageView>(R.id.Close)

        enjoy?.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                val i = Intent(callContext, MainActivity::class.java)
                // Same task-clearing launch as after a successful acknowledgement.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(i)
            }
        }

        cancel!!.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }

        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // App.onAnyAdClick is true from every resume until this activity is destroyed.
        App.onAnyAdClick = true
    }

    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        // A dialog still showing at destroy time would leak its window, so it is dismissed first.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onBackPressed() {
        // Back follows the close button's path instead of the default finish.
        startNextActivity()
    }
}
