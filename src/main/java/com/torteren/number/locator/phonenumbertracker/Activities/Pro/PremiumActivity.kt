/*
 * Runs a subscription paywall that sells a weekly and a monthly plan through Play Billing and,
 * when closed, may show an interstitial ad before moving on. On each start it builds a
 * BillingClient, connects, checks existing subscriptions, then queries product details and fills
 * the price labels. Card taps and the subscribe button launch the billing flow for a plan.
 * Purchase results arrive in the PurchasesUpdatedListener and go through verifyPremiumPurchaseLoc,
 * which acknowledges them, stores a flag in the MyPref preferences and shows a congratulations
 * dialog. The close button, shown after a one second delay, checks remote config and the time
 * since the last full-screen ad, then either loads an interstitial or calls moveToNextActivity,
 * and shared state lives in activity fields and in static fields of SplashActivity and App.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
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
import com.android.billingclient.api.QueryPurchaseHistoryParams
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
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPremiumBinding

import org.json.JSONException

/**
 * All billing, ad and UI state is held in activity fields, so every async callback below reads and
 * writes the same instance; the billing client and its listener are replaced on each onStart.
 */
class PremiumActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumBinding

    private val TAG = "PremiumActivity"
    var isGoogleAvailableLoc: Boolean = false
    /**
     * Product details from the last successful query; once showPremiumLoc has found both plans it
     * holds exactly weekly then monthly, and every purchase button requires at least two entries
     * before indexing into it.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = mutableListOf()
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> =
        mutableListOf()
    var purchasedSub = ""
    /**
     * Set to true by checkAlreadySubPremiumLoc when the subscriptions query returns at least one
     * purchase; nothing in this class sets it back to false.
     */
    var already: Boolean = false
    /**
     * Kept apart from the plan list: showPremiumLoc assigns it when the discount product id
     * appears in the query result.
     */
    var discountProduct: ProductDetails? = null
    /**
     * Created anew in every onStart; the many non-null assertions on it below rely on onStart
     * having run first.
     */
    var bClientLoc: BillingClient? = null
    var selectedPlanLoc = 0 // 0 = weekly, 1 = monthly
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Both this and callActivity point at this activity once onCreate runs; the billing client
     * builder, a toast and launchBillingFlow dereference them.
     */
    var callContext: Context? = null
    var callActivity: Activity? = null

    // Full-screen loading dialog shown while an interstitial is being loaded
    var adDialog: Dialog? = null

    /**
     * Assigned in onStart, not onCreate, so reading it before the first start would throw an
     * uninitialized property error.
     */
    lateinit var myPreferences: MyPreferences

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the layout and the two dialogs are built here; billing setup and all click
        // listeners are wired in onStart.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets on every inset dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = this@PremiumActivity
        callActivity = this@PremiumActivity
        // Instance created up front so the lateinit dialog is initialized before onDestroy checks
        // isShowing, even when congratesDialog never runs.
        dialog = Dialog(this)
        // Loading overlay for the interstitial: no title, full-screen, transparent background, not
        // dismissed by outside taps but still cancellable with the back key.
        adDialog = Dialog(this).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)

    }
    companion object {
        const val PURCHASED = "Purchased"
    }
    /**
     * Reapplies the full-screen setup each time the window regains focus, such as after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }

    /**
     * Runs on every start, so the preferences wrapper, billing listener and client are rebuilt and
     * a new connection is started each time the screen comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        // The close button appears only after a one second delay; with onBackPressed empty, the
        // screen has no way out until then.
        Handler(Looper.getMainLooper()).postDelayed({
            Log.d("TASK_CHECK", "onAdLoaded :CallBacks")
            binding.premiumClose.visibility = View.VISIBLE
        }, 1000L)


        myPreferences = MyPreferences(this)
        // Being offline only triggers a toast; the billing setup below still runs.
        if (!Helper.internet(this@PremiumActivity)) {
            Toast.makeText(
                this@PremiumActivity,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }



        val googleApiAvailability = GoogleApiAvailabilityLight.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this@PremiumActivity)
        // A missing Play services result is reported and stored in the flag, but does not stop the
        // billing setup below.
        if (resultCode == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this@PremiumActivity,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Purchases completed in the billing flow arrive here; on an OK result each one is passed
        // to verifyPremiumPurchaseLoc, while cancel and error codes do nothing.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        verifyPremiumPurchaseLoc(purchase)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

                } else {

                }
            }

        // enablePendingPurchases lets pending purchases be delivered; verifyPremiumPurchaseLoc
        // acts only once a purchase reaches the PURCHASED state.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()

        connectPremiumClientLoc()

        // Monthly is preselected on every start, matching selectedPlanLoc = 1 below, so
        // consSubscribe buys monthly unless the user taps weekly.
        selectCard(
            binding.cardMonthly,
            binding.imgMonthly,
            binding.textView40,
            binding.tvMonthly,
            binding.textView4
        )

        selectedPlanLoc = 1
        Log.d(TAG, "onCreate: $selectedPlanLoc")
        // Tapping a card both selects it and immediately launches the billing flow for that plan.
        binding.cardWeekly.setOnClickListener {


            selectCard(
                binding.cardWeekly,
                binding.imgWeek,
                binding.textView36,
                binding.tvWeakly,
                binding.textView6
            )
            selectedPlanLoc = 0
            Log.d(TAG, "Monthly: $selectedPlanLoc")



            // Index 0 is weekly and 1 monthly only after showPremiumLoc's delayed block has
            // reordered the list; with fewer than two products a snackbar is shown instead.
            when {
                DetailsListPremiumLoc.size >= 2 -> {
                    when (selectedPlanLoc) {
                        0 -> launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[0])
                        1 -> {

                            launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[1])
                        }
                    }
                }
                else -> showMessage(binding.consSubscribe,"Subscription is not Allowed")

            }
        }
        binding.cardMonthly.setOnClickListener {
            selectCard(
                binding.cardMonthly,
                binding.imgMonthly,
                binding.textView40,
                binding.tvMonthly,
                binding.textView4
            )
            selectedPlanLoc = 1
            Log.d(TAG, "Yearly: $selectedPlanLoc")



            when {
                DetailsListPremiumLoc.size >= 2 -> {
                    when (selectedPlanLoc) {
                        0 -> launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[0])
                        1 -> {

                            launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[1])
                        }
                    }
                }
                else -> showMessage(binding.consSubscribe,"Subscription is not Allowed")

            }
        }



        // Buys whichever plan was last selected; example: after tapping weekly, selectedPlanLoc is
        // 0, so DetailsListPremiumLoc[0] is launched.
        binding.consSubscribe.setOnClickListener {
            when {
                DetailsListPremiumLoc.size >= 2 -> {
                    when (selectedPlanLoc) {
                        0 -> launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[0])
                        1 -> {

                            launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[1])
                        }
                    }
                }
                else -> showMessage(binding.consSubscribe,"Subscription is not Allowed")

            }
        }

        binding.cancelSub.isSelected = true

        // Opens the store's subscription management page in whatever app handles the view intent.
        binding.cancelSub.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://play.google.com/store/account/subscriptions".toUri()
            }
            startActivity(intent)
        }



        // The flag is written before handleCloseWithAd, so it is stored whichever way the close
        // ends, with or without an ad.
        binding.premiumClose.setOnClickListener {
            saveBooleanPreference("Premium_Seen", true)
            handleCloseWithAd()
        }

        binding.Policy.isSelected = true

        binding.Policy.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://apps-publisher.example/privacy-policy".toUri()
            }
            // resolveActivity checks that some app can handle the intent; without a handler
            // startActivity would throw ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        binding.terms.isSelected = true

        // Opens the payments terms document in whatever app handles the view intent.
        binding.terms.setOnClickListener {
            val termsFaceBook =
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = termsFaceBook.toUri()
            }
            startActivity(intent)

        }

    }
    /**
     * Main-thread handler used by loadInterstitialMain for its delayed dialog dismissal.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Resets both plan cards to the plain background, radio image and text colour, then gives the
     * passed card its highlight and black text; resetting first means the previously chosen card
     * never stays highlighted. Callers pass either the weekly or the monthly set of views.
     */
    private fun selectCard(
        cardView: ConstraintLayout,
        imageView: ImageView,
        textView: TextView,
        etPlanPrice: TextView,
        etTimePeriod: TextView
    ) {
        binding.cardWeekly.setBackgroundResource(R.drawable.bg_pre)
        binding.cardMonthly.setBackgroundResource(R.drawable.bg_pre)
        binding.imgWeek.setImageResource(R.drawable.radia_selected)
        binding.imgMonthly.setImageResource(R.drawable.radia_selected)
        binding.textView36.setTextColor(
            getColor(R.color.premiumTextCo)
        )
        binding.textView6.setTextColor(
            getColor(R.color.premiumTextCo)
        )
        binding.tvWeakly.setTextColor(
            getColor(R.color.premiumTextCo)
        )

        binding.textView40.setTextColor(getColor(R.color.premiumTextCo))
        binding.textView4.setTextColor(getColor(R.color.premiumTextCo))
        binding.tvMonthly.setTextColor(getColor(R.color.premiumTextCo))

        cardView.setBackgroundResource(R.drawable.premium_select_bg)
        imageView.setImageResource(R.drawable.radio_unselected)
        textView.setTextColor(getColor(R.color.black))
        etPlanPrice.setTextColor(getColor(R.color.black))
        etTimePeriod.setTextColor(getColor(R.color.black))
    }

    /**
     * Lazy so getSharedPreferences runs only once the activity has a context; the same MyPref file
     * holds Premium_Seen and Purchased.
     */
    private val preferences: SharedPreferences by lazy {
        this.getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    /**
     * apply writes asynchronously, so the value is visible in memory at once but may reach disk
     * later.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Each disconnect starts a new connection with a fresh listener, so the client keeps retrying.
     * On setup success it starts the existing-subscription query, then branches on the already
     * flag, which that query's callback sets to true; a non-OK setup result does nothing further.
     */
    private fun connectPremiumClientLoc() {
        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(binding.consSubscribe, getString(R.string.already_subscribed))
                        Toast.makeText(
                            this@PremiumActivity,
                            resources.getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showPremiumLoc()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                connectPremiumClientLoc()
            }
        })
    }

    /**
     * Looks only at subscription purchases the client returns; for each one it records the first
     * product id in purchasedSub and passes it to verifyPremiumPurchaseLoc, which skips purchases
     * already acknowledged. With several purchases, purchasedSub ends holding the last one's first
     * product.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchaselist ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaselist.isNotEmpty()) {
                already = true
                for (purchase in purchaselist) {
                    purchasedSub = purchase.products[0]
                    verifyPremiumPurchaseLoc(purchase)
                }
            }

        }
    }

    /**
     * Queries the weekly, monthly and discount subscription ids in one request, keeps the raw
     * result, then finds each product by matching its id.
     */
    private fun showPremiumLoc() {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.weekly_id))
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.monthly_id))
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.discount_thirty))
                .setProductType(BillingClient.ProductType.SUBS).build()
        )

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        bClientLoc!!.queryProductDetailsAsync(params) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The raw query result replaces the list at once, in the order the billing library
                // returned it.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(list)
                premiumDetailsLoc.clear()

                var weeklyProduct: ProductDetails? = null
                var monthlyProduct: ProductDetails? = null

                for (productDetails in DetailsListPremiumLoc) {
                    when (productDetails.productId) {
                        getString(R.string.weekly_id) -> weeklyProduct = productDetails
                        getString(R.string.monthly_id) -> monthlyProduct = productDetails
                        getString(R.string.discount_thirty) -> discountProduct = productDetails
                    }
                }
                // UI updates wait one second on the main looper; the subscribe button is enabled
                // here, and each price label shows the formatted price of the first pricing phase
                // of that product's first offer.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.consSubscribe.isEnabled = true
                    weeklyProduct?.let {
                        if (!it.subscriptionOfferDetails.isNullOrEmpty()) {
                            binding.tvWeakly.text =
                                it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }

                    monthlyProduct?.let {
                        if (!it.subscriptionOfferDetails.isNullOrEmpty()) {
                            binding.tvMonthly.text =
                                it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        }
                    }



                    // Rewrites the list to exactly weekly then monthly, dropping the discount
                    // entry; example: a result of monthly, discount, weekly becomes weekly,
                    // monthly. If either plan is missing, the list keeps the raw order and length.
                    if (weeklyProduct != null && monthlyProduct != null) {
                        DetailsListPremiumLoc.clear()
                        DetailsListPremiumLoc.add(weeklyProduct)
                        DetailsListPremiumLoc.add(monthlyProduct)
                        discountProduct = discountProduct
                    }

                }, 1000L)
            } else {
                // On a failed query the lists keep their previous contents and only a toast is
                // shown.
                Toast.makeText(
                    callContext,
                    getString(R.string.subs_not_loaded_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Holds the loaded interstitial until it is dismissed or fails to show; the end callbacks
     * clear it.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Shows the loading overlay, then loads the ad and shows it as soon as it arrives. The
     * dismissed, failed-to-show and failed-to-load callbacks each record the time in
     * SplashActivity.timerPrevious, remove the overlay and call moveToNextActivity.
     */
    private fun loadInterstitialMain(context: Context, param: Boolean, adId: String) {
        // Returns early when the activity is going away, so no overlay is shown on a finishing
        // screen.
        if (isFinishing || isDestroyed) return

        adDialog?.show()

        try {
            if (param) {
                Log.d("TAG", "loadInterstitial: ")
                val adRequest: AdRequest = AdRequest.Builder().build()


                InterstitialAd.load(context, adId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.setImmersiveMode(true)
                                mInterstitialAd?.show(this@PremiumActivity)
                                mInterstitialAd?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            // Restarting the timer makes handleCloseWithAd's
                                            // interval check count from this ad.
                                            SplashActivity.timerPrevious = System.currentTimeMillis()
                                            mInterstitialAd = null
                                            // The overlay is dismissed only while the activity is
                                            // alive, and nulled so the other paths do not dismiss
                                            // it again.
                                            if (!isFinishing && !isDestroyed) {
                                                adDialog?.dismiss()
                                                adDialog = null
                                            }
                                            moveToNextActivity()
                                            App.onAnyAdClick = false
                                        }

                                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                            super.onAdFailedToShowFullScreenContent(p0)
                                            SplashActivity.timerPrevious = System.currentTimeMillis()
                                            if (!isFinishing && !isDestroyed) {
                                                adDialog?.dismiss()
                                                adDialog = null
                                            }
                                            moveToNextActivity()
                                            App.onAnyAdClick = false
                                            Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
                                        }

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

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            mInterstitialAd = null
                            SplashActivity.timerPrevious = System.currentTimeMillis()
                            if (!isFinishing && !isDestroyed) {
                                adDialog?.dismiss()
                                adDialog = null
                            }
                            moveToNextActivity()
                            App.onAnyAdClick = false
                            Log.d(TAG, "onAdFailedToLoad: ${WelcomeActivity.nameRetrive}")
                        }

                    })


            } else {
                handler.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        adDialog?.dismiss()
                        adDialog = null
                    }
                }, 1000)
            }
        } catch (e: JSONException) {
            // On this exception the overlay is removed and navigation continues, as in the ad
            // failure paths.
            e.printStackTrace()
            if (!isFinishing && !isDestroyed) {
                adDialog?.dismiss()
                adDialog = null
            }
            moveToNextActivity()

        }
    }

    /**
     * Acknowledges a purchase only if it is unacknowledged and in the PURCHASED state; pending or
     * already acknowledged purchases are left untouched. On an OK acknowledgment it stores
     * Purchased = true in MyPref and, after one second, shows a snackbar, a toast and the
     * congratulations dialog.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acParamsLoc = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                bClientLoc!!.acknowledgePurchase(acParamsLoc) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        saveBooleanPreference("Purchased", true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // runOnUiThread keeps the UI work on the main thread; since the
                            // handler already posts to the main looper, the block runs at once.
                            runOnUiThread {
                                showMessage(
                                    binding.consSubscribe,
                                    getString(R.string.updating_settings_subs)
                                )
                                Toast.makeText(
                                    this,
                                    "Subscribed Successfully ",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                congratesDialog()
                            }

                        }, 1000)


                    }
                }
            }
        }
    }


    private fun checkDiscountEverPurchased(callback: (Boolean) -> Unit) {
        checkDiscountAlreadyUsed { usedCurrently ->

            if (usedCurrently) {

                callback(true)
                return@checkDiscountAlreadyUsed
            }

            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            bClientLoc!!.queryPurchaseHistoryAsync(params) { billingResult, history ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val usedBefore = history?.any {
                        it.products.contains(getString(R.string.discount_thirty))
                    } ?: false

                    callback(usedBefore)
                } else {
                    callback(false)
                }
            }
        }

    }
    private fun checkDiscountAlreadyUsed(callback: (Boolean) -> Unit) {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                val used = purchases.any {
                    it.products.contains(getString(R.string.discount_thirty))
                }
                callback(used)
            } else {
                callback(false)
            }
        }
    }

    /**
     * Shows an interstitial only when remote config enables it for this placement and at least
     * full_screen_ad_time milliseconds have passed since SplashActivity.timerPrevious. Example:
     * with a 30000 limit and the last ad 20000 ms ago, 20000 < 30000, so it goes straight to
     * moveToNextActivity.
     */
    @SuppressLint("LongLogTag")
    private fun handleCloseWithAd() {


            val ad = Remote_Config.inter_home_premium_close.key


            val remoteShowAd = RemoteConfigRepository.getBooleanFromSec(ad, "show")


            val remoteAdId = RemoteConfigRepository.getKeyFromSec(ad, "inter_id")

            if (System.currentTimeMillis() - SplashActivity.timerPrevious >= RemoteConfigRepository.getLong(
                    "full_screen_ad_time"
                ) && remoteShowAd
            ) {

                loadInterstitialMain(this@PremiumActivity, remoteShowAd, remoteAdId.toString())
            } else {
                moveToNextActivity()
            }

    }

    /**
     * Back is consumed without calling super, so this screen is left through the close button or
     * the success dialog.
     */
    override fun onBackPressed() {


    }
    /**
     * Requires a non-null view; callers pass consSubscribe.
     */
    private fun showMessage(view: View?, message: String) {
        Snackbar.make(view!!, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Buys using the token of the product's first offer; the outcome comes back through
     * purchasesUpdatedListenerLoc rather than a return value.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val offerToken = productDetails.subscriptionOfferDetails

        val productDetailsParams = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParams)
            .build()
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }

    /**
     * Marks SplashActivity.fromSplash, then either just finishes when App.fromDialog was set,
     * clearing that flag so it applies once, or opens MainActivity with CLEAR_TOP and SINGLE_TOP,
     * which reuses an existing MainActivity in the task instead of stacking another, and finishes
     * this screen.
     */
    fun moveToNextActivity() {
        SplashActivity.fromSplash = true
        if (App.fromDialog) {
            App.fromDialog = false
            finish()
        } else {
            val i = Intent(this@PremiumActivity, MainActivity::class.java)
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(i)
            finish()
        }


    }

    lateinit var dialog: Dialog

    /**
     * Builds a non-cancellable dialog: the welcome text dismisses it and opens MainActivity in a
     * new task, clearing the old one, while the close icon only dismisses it and leaves this
     * screen open.
     */
    private fun congratesDialog() {
        if (isFinishing || isDestroyed) return
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.congrates_dialog)

        // Set the width of the dialog to match the parent width
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)


        val tvWelcome = dialog.findViewById<TextView>(R.id.textView7)

        val Close = dialog.findViewById<ImageView>(R.id.Close)

        tvWelcome?.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                val intent = Intent(callContext, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
        Close.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }
        // Shown only while the activity is alive, since the acknowledgment callback can arrive
        // after the screen starts finishing.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // App.onAnyAdClick is raised on each resume; the ad end callbacks and onDestroy lower it.
        App.onAnyAdClick = true
    }

    override fun onDestroy() {
        super.onDestroy()
        App.onAnyAdClick = false

        // dialog is assigned in onCreate, so it is initialized here; a still-showing dialog is
        // dismissed so its window is not left attached to a destroyed activity.
        if (dialog.isShowing) dialog.dismiss()

    }
}
