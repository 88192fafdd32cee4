/*
 * Runs a subscription paywall. It connects a Play Billing client, checks for subscriptions the
 * user already owns, queries one weekly subscription product and shows its pricing phases as a
 * regular price, a struck-through price and a percentage, then starts the purchase flow when the
 * animated button is tapped. Purchases reach verifyPremiumPurchaseLoc from two places, the update
 * listener and the owned-purchases query; it acknowledges them, stores a flag and shows a
 * congratulations dialog. The close button can show an interstitial ad, gated by remote config and
 * a shared timestamp, before startNextActivity leaves. Callbacks share the product lists, the
 * retry counter and the dialogs, and the billing client must be built in onCreate before any
 * connect call, because connectPremiumClientLoc dereferences it.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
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
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity.Companion.fromSplash
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity.Companion.timerPrevious
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity.Companion.nameRetrive
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPremiumFourthBinding

import org.json.JSONException

/**
 * The suppression covers deprecated platform calls used below, such as the onBackPressed override.
 */
@Suppress("DEPRECATION")
class PremiumFourthActivity : BaseActivity() {

    /**
     * Created in onCreate and replaced by CongratesDialog, so onDestroy's isInitialized check
     * always passes and it dismisses whichever instance is current.
     */
    lateinit var dialog: Dialog
    private lateinit var binding: ActivityPremiumFourthBinding
    /**
     * Backing store for the "Premium_Seen" and "Purchased" flags written through
     * saveBooleanPreference; it is opened on first use.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    /**
     * Used only by loadInterstitialMain to dismiss the ad overlay after a short delay.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Full-screen loading overlay shown while an interstitial loads. It is set to null after each
     * dismissal, so the later safe calls become no-ops.
     */
    var adDialog: Dialog? = null
    /**
     * Both are set to this activity in onCreate; callActivity hosts the billing flow, callContext
     * backs dialogs, toasts and intents.
     */
    var callContext: Context? = null

    var callActivity: Activity? = null


    /**
     * Ends up holding the first product id of the last purchase returned by
     * checkAlreadySubPremiumLoc.
     */
    var purchasedSub: String = ""
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    var bClientLoc: BillingClient? = null



    /**
     * Product details from the last successful query; the purchase button buys the entry at
     * selectedPlanLoc.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()

    /**
     * Nothing here changes this, so the purchase button always targets index 0, the single queried
     * product.
     */
    var selectedPlanLoc: Int = 0


    /**
     * Subscription offers of every product in DetailsListPremiumLoc, flattened into one list;
     * refreshPriceDisplay reads only this list.
     */
    var premiumDetailsLoc: MutableList<SubscriptionOfferDetails> = ArrayList()


    /**
     * Counts reconnect attempts; onBillingSetupFinished resets it, and scheduleReconnect stops
     * once it reaches MAX_RETRY_COUNT.
     */
    private var billingRetryCount = 0
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L // 1 second

    /**
     * Set to true when the owned-purchases query finds any subscription; nothing in this class
     * resets it.
     */
    var already = false

    private val TAG = "PremiumFourthActivity"

    /**
     * Recorded only for the toast below; billing setup continues whether or not Play services are
     * available.
     */
    var isGoogleAvailableLoc = false

    var mInterstitialAd: InterstitialAd? = null

    lateinit var myPreferences: MyPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)

        binding = ActivityPremiumFourthBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // With edge-to-edge drawing, the root would sit under the status and navigation bars, so
        // it is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        callContext = this@PremiumFourthActivity
        callActivity = this@PremiumFourthActivity
        // Built early so that the field is initialised before onDestroy checks it.
        dialog = Dialog(callContext!!)

        // Transparent, screen-filling overlay; an outside touch cannot dismiss it, but the back
        // key can cancel it.
        adDialog = Dialog(callContext!!).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_ad)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }

        // After 3000 ms, reveals the close button and hides the progress bar, unless the activity
        // is already going away.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing && !isDestroyed) {
                binding.premiumClose.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }, 3000)

        myPreferences = MyPreferences(callContext!!)

        // Apply HTML formatting to text
        binding.textView34.text = Html.fromHtml(getString(R.string.start_like_pro), Html.FROM_HTML_MODE_LEGACY)

        // Strike through the regular price
        binding.tvWeaklyActual.paintFlags = binding.tvWeaklyActual.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Only warns; billing setup below still runs without a connection.
        if (!Helper.internet(callContext!!)) {
            Toast.makeText(
                callContext,
                callContext!!.resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }


        //google play availablity
        if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(callContext) == ConnectionResult.SUCCESS
        ) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                callContext,
                callContext!!.resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }


        // Receives the result of launchBillingFlow. Only an OK response with a non-null list is
        // handled, so cancellations and errors produce no feedback here.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        verifyPremiumPurchaseLoc(purchase)
                    }
                }
            }


        // The listener has to be attached before build(); the connection is then opened
        // asynchronously.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()
        connectPremiumClientLoc()



        // The size check covers a tap before product details have arrived. For example, size 0
        // with selectedPlanLoc 0 shows the snackbar instead of indexing.
        binding.lottieAnimationView.setOnClickListener {

            Log.d(
                TAG,
                "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
            )
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                // Show a message if the plan is not available
                showMessage(binding.lottieAnimationView, "Selected plan is not available")
            }
        }

        // Selecting the view lets a marquee-ellipsized TextView scroll its text.
        binding.cancelSub.setSelected(true)
        // Opens the Play subscriptions management page so the user can cancel.
        binding.cancelSub.setOnClickListener { v: View? ->
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/account/subscriptions".toUri()
            )
            startActivity(browserIntent)
        }


        // The ad is shown only when remote config enables it and at least full_screen_ad_time ms
        // have passed since timerPrevious. For example, with timerPrevious at 10000, a current
        // time of 40000 and a config value of 30000, the difference is 30000, which is not below
        // the limit, so the ad loads; otherwise navigation happens at once.
        binding.premiumClose.setOnClickListener {

            saveBooleanPreference("Premium_Seen", true)
            val keyInt = Remote_Config.inter_home_premium_close.key
            val show = RemoteConfigRepository.getBooleanFromSec(keyInt, "show")
            val adId = RemoteConfigRepository.getKeyFromSec(keyInt, "inter_id")

            val currentTimeMillis = System.currentTimeMillis()

            // Get config value
            val timerOfAd = RemoteConfigRepository.getLong(
                "full_screen_ad_time"
            )

            // Calculate time difference
            val difference = currentTimeMillis - timerPrevious

            // Check if enough time passed and ad is enabled
            if (difference >= timerOfAd && show) {
                loadInterstitialMain(this, show, adId.toString())
            } else {
                startNextActivity()
            }
        }


        binding.Policy.isSelected = true
        // The intent is checked for a handler before starting, and a toast is shown when none
        // exists.
        binding.Policy.setOnClickListener { view ->
            val url = "https://policy-site.example/privacy"

            val intent = Intent(Intent.ACTION_VIEW, url.toUri())

            // Check if there is an app to handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // Handle the error (e.g., show a message to the user)
                Toast.makeText(
                    this@PremiumFourthActivity,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.terms.isSelected = true
        // Opens the payments buyer terms page in a browser.
        binding.terms.setOnClickListener(View.OnClickListener { v: View? ->
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos".toUri()
            )
            startActivity(browserIntent)
        })
    }

    /**
     * Re-applies full-screen mode whenever focus returns, because dialogs and other windows can
     * bring the system bars back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Set to true while this screen is visible; onDestroy and the ad callbacks set it back to
        // false.
        App.onAnyAdClick = true
        if (isFinishing || isDestroyed) return

        binding.premiumClose.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        // Reload prices, refresh them, or reconnect depending on the billing client state
        if (bClientLoc != null && bClientLoc!!.isReady && DetailsListPremiumLoc.isEmpty()) {
            Log.d(TAG, "onResume: Reloading prices")
            showPremiumLoc()
        } else if (bClientLoc != null && bClientLoc!!.isReady && DetailsListPremiumLoc.isNotEmpty()) {
            refreshPriceDisplay()
        } else if (bClientLoc == null || !bClientLoc!!.isReady) {
            connectPremiumClientLoc()  // Reconnect if needed
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * apply() writes in the background, so the value is visible in memory at once but may reach
     * disk later.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply() // or editor.commit() for synchronous operation
    }

    /**
     * The override does not call super, so back presses do nothing and the user leaves through the
     * close button.
     */
    override fun onBackPressed() {
    }


    /**
     * If the client is already connected, only the owned purchases are re-checked; products are
     * not queried on this path.
     */
    private fun connectPremiumClientLoc() {
        if (bClientLoc != null && bClientLoc!!.isReady) {
            checkAlreadySubPremiumLoc()
            return
        }

        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Resetting here makes a later disconnect start its backoff again at 1 second.
                billingRetryCount = 0
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The query answers asynchronously, so the `already` read next holds whatever
                    // a previously completed query set.
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.lottieAnimationView,
                            getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@PremiumFourthActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showPremiumLoc()
                    }
                }
            }

            // Only disconnects schedule retries; a setup result that is not OK is not retried.
            override fun onBillingServiceDisconnected() {
                scheduleReconnect()
            }
        })
    }

    /**
     * The delay doubles with each attempt: counts 0 to 4 give 1000, 2000, 4000, 8000 and 16000 ms.
     * At count 5 it shows a toast and stops trying.
     */
    private fun scheduleReconnect() {
        if (billingRetryCount >= MAX_RETRY_COUNT) {
            Toast.makeText(
                this,
                "Billing unavailable. Please check Google Play Services.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val delay = INITIAL_RETRY_DELAY_MS * (1 shl billingRetryCount) // exponential backoff
        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed({
            // The retry is skipped if the activity is finishing by the time the delay ends.
            if (!isFinishing && !isDestroyed) connectPremiumClientLoc()
        }, delay)
    }

    /**
     * Asks for the subscriptions the user already owns. Each one is passed to
     * verifyPremiumPurchaseLoc, which acknowledges it only if that has not been done yet.
     */
    private fun checkAlreadySubPremiumLoc() {
        requireNotNull(bClientLoc).queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, list: MutableList<Purchase?>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                already = true
                for (purchase in list) {
                    purchasedSub = purchase!!.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }

    /**
     * Queries the single subscription product whose id is the discount_weekly_id string. On OK it
     * replaces both product lists and redraws prices; otherwise it shows a toast.
     */
    private fun showPremiumLoc() {
        val productList: MutableList<QueryProductDetailsParams.Product?> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.discount_weekly_id))
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.copyOf<QueryProductDetailsParams.Product?>(productList)
            ).build()
        requireNotNull(bClientLoc).queryProductDetailsAsync(params) { billingResult: BillingResult, detailsList: MutableList<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing first keeps repeated queries from onResume from adding duplicate
                // entries.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(detailsList)

                premiumDetailsLoc.clear()
                // A product with no subscription offers adds nothing to premiumDetailsLoc.
                for (details in DetailsListPremiumLoc) {
                    val offerDetails = details.subscriptionOfferDetails
                    if (offerDetails != null) {
                        premiumDetailsLoc.addAll(offerDetails)
                    }
                }

                refreshPriceDisplay()
            } else {
                Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Refreshes the price display on the UI based on the loaded product details.
     */
    private fun refreshPriceDisplay() {
        // Returns without changes before any offers have loaded, so the layout's initial prices
        // stay.
        if (premiumDetailsLoc.isEmpty()) return

        // Prefer an offer that has at least two pricing phases

        val selectedDetails = premiumDetailsLoc.firstOrNull {
            it.pricingPhases.pricingPhaseList.size >= 2
        }

        if (selectedDetails != null) {
            runOnUiThread {
                binding.lottieAnimationView.isEnabled = true

                // Phase 0, the first one charged, goes to tvWeakly; phase 1 goes to the
                // struck-through tvWeaklyActual.
                val pricingPhases = selectedDetails.pricingPhases.pricingPhaseList
                val originalPrice =
                    pricingPhases.getOrNull(0)?.formattedPrice ?: "N/A"
                val discountedPrice = pricingPhases.getOrNull(1)?.formattedPrice ?: "N/A"

                // Update price display
                binding.tvWeakly.text = originalPrice
                binding.tvWeaklyActual.text = discountedPrice

                // Prices that parsePrice cannot read become 0.0.
                val original = parsePrice(originalPrice)
                val discounted = parsePrice(discountedPrice)

                // Example: with phase 0 at "Rs 100" and phase 1 at "Rs 400", the call receives
                // (400.0, 100.0), giving ((400 - 100) / 400) * 100 = 75, so tvPercent shows "75%
                // Discount".
                val discountPercent = calculateAndDisplayDiscountPercentage(discounted, original)
                binding.tvPercent.text = "$discountPercent Discount"
            }
        } else {
            // When no offer has two phases, the percentage and the struck-through price are hidden
            // and only the first phase of the first offer is shown.
            runOnUiThread {
                binding.tvPercent.visibility = View.GONE
                binding.tvWeaklyActual.visibility = View.GONE

                // Show default price if discount is not available
                if (premiumDetailsLoc.isNotEmpty()) {
                    val defaultPrice = premiumDetailsLoc[0].pricingPhases.pricingPhaseList
                    if (defaultPrice.isNotEmpty()) {
                        binding.tvWeakly.text = defaultPrice[0].formattedPrice
                    }
                }
            }
        }
    }


    /**
     * Strips "Rs" and commas before parsing: "Rs 1,299.00" becomes 1299.0. Other currency text,
     * such as "$4.99", throws NumberFormatException, which is logged and returns 0.0.
     */
    fun parsePrice(priceString: String): Double {
        return try {
            priceString.replace("Rs", "").replace(",", "").trim().toDouble()
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Error parsing price: $priceString", e)
            0.0
        }
    }


    /**
     * Returns the percentage drop from the first argument to the second. Examples: 4.0 and 3.0
     * give "25%"; 3.0 and 2.0 give 33.33… and show "33.33%". A null value, or a first argument of
     * zero or less, gives "Invalid Input".
     */
    fun calculateAndDisplayDiscountPercentage(originalPrice: Double?, discountedPrice: Double?): String {
        var resultText: String
        try {
            if (originalPrice != null && discountedPrice != null && originalPrice > 0) {
                val discountPercentage = ((originalPrice - discountedPrice) / originalPrice) * 100
                resultText =
                    if (discountPercentage % 1 == 0.0) {
                        discountPercentage.toInt().toString() + "%"
                    } else {
                        // String.format uses the default locale, so the decimal separator can be a
                        // comma.
                        String.format("%.2f%%", discountPercentage) // Two decimal places
                    }
            } else {
                resultText = "Invalid Input"
            }
        } catch (e: Exception) {
            resultText = "Error"
        }
        return resultText
    }




    /**
     * Only purchases that are in the PURCHASED state and not yet acknowledged are acknowledged.
     * Pending and already-acknowledged purchases are skipped, so the flag and the dialog appear
     * only after a new acknowledgement succeeds.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        val acknowledgePurchaseResponseListener =
            AcknowledgePurchaseResponseListener { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Writes the same key as the PURCHASED constant.
                    saveBooleanPreference("Purchased", true)
                    // Waits one second before showing the snackbar, the toast and the
                    // congratulations dialog.
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(
                                binding.lottieAnimationView,
                                getString(R.string.updating_settings_subs)
                            )
                            Toast.makeText(
                                this@PremiumFourthActivity,
                                "Subscribed Successfully ",
                                Toast.LENGTH_SHORT
                            ).show()

                            CongratesDialog()
                        }
                    }, 1000)
                }
            }
        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                requireNotNull(bClientLoc).acknowledgePurchase(
                    ackPurchaseParams,
                    acknowledgePurchaseResponseListener
                )
            }
        }
    }

    /**
     * Both arguments are forced non-null, so a null view or message throws.
     */
    private fun showMessage(view: View?, message: String?) {
        val snackBar = Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG)
        snackBar.show()
    }


    /**
     * Buys the product with the token of its first subscription offer; the !! calls throw if the
     * product has no offers. The result arrives in purchasesUpdatedListenerLoc.
     */
    private fun launchPremiumPurchaseFlowLoc(selectedOfferOfferDetails: ProductDetails) {
        val selectedOfferOfferDetails1 = selectedOfferOfferDetails.subscriptionOfferDetails

        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(selectedOfferOfferDetails)
                // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                // for a list of offers that are available to the user
                .setOfferToken(selectedOfferOfferDetails1!![0]?.offerToken!!)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        requireNotNull(bClientLoc).launchBillingFlow(callActivity!!, billingFlowParams)
    }


    /**
     * Shows the overlay, then loads the ad. A false param only dismisses the overlay after 1 s and
     * does not navigate. Every other outcome (ad dismissed, failed to show, failed to load,
     * exception) dismisses the overlay and calls startNextActivity.
     */
    private fun loadInterstitialMain(context: Context, param: Boolean, value: String) {
        if (isFinishing || isDestroyed) return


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

            InterstitialAd.load(
                context,
                value,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.setImmersiveMode(true)

                            // The ad is shown as soon as it loads; its content callback is
                            // attached on the next statement.
                            mInterstitialAd?.show(this@PremiumFourthActivity)

                            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        // Stamping timerPrevious starts the cooldown that the
                                        // close handler measures against full_screen_ad_time.
                                        timerPrevious = System.currentTimeMillis()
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
                                        timerPrevious = System.currentTimeMillis()

                                        if (!isFinishing && !isDestroyed) {
                                            adDialog?.dismiss()
                                            adDialog = null
                                        }
                                        startNextActivity()
                                        App.onAnyAdClick = false
                                        Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
                                    }

                                    // Keeps the flag true while the user follows the ad.
                                    override fun onAdClicked() {
                                        super.onAdClicked()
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

                    // A failed load also stamps timerPrevious, so the cooldown applies even when
                    // no ad appeared.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        timerPrevious = System.currentTimeMillis()

                        if (!isFinishing && !isDestroyed) {
                            adDialog?.dismiss()
                            adDialog = null
                        }
                        startNextActivity()
                        App.onAnyAdClick = false
                        Log.d(TAG, "onAdFailedToLoad: " + nameRetrive)
                    }
                })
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
     * Sets fromSplash for other screens to read. If App.fromDialog is set, the flag is cleared and
     * this screen simply finishes, returning to its caller. Otherwise MainActivity is started with
     * CLEAR_TOP and SINGLE_TOP, which reuses an instance already in the stack, and this screen
     * finishes.
     */
    fun startNextActivity() {
        fromSplash = true
        if (App.fromDialog) {
            App.fromDialog = false
            finish()
        } else {
            val intent = Intent(this@PremiumFourthActivity, MainActivity::class.java)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
            finish()
        }
    }


    /**
     * Builds a new dialog into the shared field each time it is called. The dialog cannot be
     * cancelled, so it is left through textView7 or Close.
     */
    private fun CongratesDialog() {
        if (isFinishing || isDestroyed) return

        dialog = Dialog(this@PremiumFourthActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.congrates_dialog)

        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // textView7 is looked up as nullable, so a layout without it just gets no listener.
        val Subscribed = dialog.findViewById<TextView?>(R.id.textView7)
        val close = dialog.findViewById<ImageView>(R.id.Close)



        Subscribed?.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()

                // NEW_TASK with CLEAR_TASK empties the task, so MainActivity becomes the new root
                // and this paywall is removed with the task.
                val intent = Intent(callContext, MainActivity::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        .or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .or(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                startActivity(intent)
            }
        }


        // Close only dismisses the dialog, and the user stays on the paywall.
        close.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The dialog is not shown if the activity started finishing during the one-second delay.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    companion object {
        /**
         * Same key that verifyPremiumPurchaseLoc writes after a successful acknowledgement.
         */
        const val PURCHASED: String = "Purchased"
    }
}
