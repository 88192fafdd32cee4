/*
 * Runs the launch screen: it animates four views in, may post a local notification, and checks
 * existing purchases. It then waits for the remote-config state, gathers ad consent, starts the
 * Mobile Ads SDK once, and may show one full-screen ad before routing to the next screen. In
 * onStart, a billing query writes the "Purchased" flag into the "MyPref" preferences, and a
 * companion field copies that flag two seconds later. When Helper.internet reports a connection,
 * checkRemoteConfig runs after four seconds. Its outcome leads to consentFormWork, then
 * initializeMobileAdsSdk, then fetchRemoteConfigValues. That step either loads an app-open or
 * interstitial ad or waits 1.5 s, and ad failures and dismissals hand off to startNextActivity.
 * Without a connection, a retry dialog re-enters the same chain at checkRemoteConfig.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Splash

import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.FormError
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.SplashPremiumResumeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.GoogleAdsConsentManager
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigState
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.Utils.NotificationUtils
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySplashBinding

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launch activity that owns the whole startup chain. Nearly all work is started from onStart
 * rather than onCreate, so it is repeated whenever the activity comes back to the foreground, for
 * example after the notification-settings screen opened by promptForNotificationSettings.
 */
class SplashActivity : BaseActivity() {
    /**
     * Assigned a throwaway Dialog in onStart so the lateinit is initialised before any access;
     * internetSplashDialog replaces it with the configured dialog that is actually shown.
     */
    lateinit var internetDialog: Dialog

    private val TAG = "SplashActivity"

    // Trigger for Mobile Ads initialization.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Full-screen transparent loading dialog shown while an ad loads. Ad callbacks and onPause
     * dismiss it, so it never outlives the switch to the next activity.
     */
    var progressDialog: Dialog? = null
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Points at the "MyPrefs" file, which is a different file from the "MyPref" file behind the
     * preferences property that holds the purchase flag.
     */
    private var preference: SharedPreferences? = null

    /**
     * Kept in a field so onDestroy can drop the reference to the anonymous app-open callback,
     * which captures this activity.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Holds the loaded interstitial from onAdLoaded until it is dismissed, fails to show, or is
     * dropped because the activity is finishing; each of those paths sets it back to null.
     */
    var mInterstitialAd: InterstitialAd? = null

    private lateinit var binding: ActivitySplashBinding



    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The billing callbacks only ever set these two to true; startNextActivity routes on the
     * companion premiumSubscription flag, not on these fields.
     */
    var isPremSubscribed: Boolean = true
    var isPremPurchased: Boolean = true

    /**
     * Created in checkPremiumLocatorConnect. verifyPurchaseLocator dereferences it with !!, so
     * acknowledgment must only be attempted after that method has built the client.
     */
    var billingPremClient: BillingClient? = null

    /**
     * Created in onStart before the remote-config delay begins, so it exists by the time
     * consentFormWork stores the consent result through it.
     */
    private var prefHelper: MyPrefHelper? = null

    /**
     * Set in onStart to this activity; startNextActivity uses it as the context for every
     * navigation Intent.
     */
    lateinit var mContext: Context
    /**
     * Supplies the first-launch flags, isFirstTimeLaunchLangScreen and isFirstTimeLaunch, that
     * startNextActivity reads to choose between the language, premium and main screens.
     */
    lateinit var myPreferences: MyPreferences

    lateinit var googleAdsConsentManager: GoogleAdsConsentManager

    /**
     * Static state that outlives any single SplashActivity instance, so other screens can read
     * what the splash decided and when.
     */
    companion object {
        /**
         * Set to true just before routing, so the screen that is opened next can tell it was
         * launched from the splash flow.
         */
        var fromSplash = false

        /**
         * Holds the wall-clock time in milliseconds. It is reset at onStart and again whenever a
         * splash ad is dismissed or fails to load.
         */
        var timerPrevious: Long = 0
        /**
         * Copied from the "Purchased" preference 2 s after onStart. startNextActivity skips every
         * premium screen when this is true.
         */
        var premiumSubscription = false
        /**
         * Key of the purchase flag in the "MyPref" preferences. The billing code writes the same
         * literal "Purchased", so both spellings address one entry.
         */
        const val PURCHASED: String = "Purchased"


        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 100

    }

    /**
     * The "MyPref" file that stores the purchase flag. It is lazy so that getSharedPreferences is
     * first called after the activity has a context, not during construction.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }


    /**
     * Only sets up the layout and insets here. Everything that must re-run on return to the
     * foreground is started in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Pads the root view by the system bar insets so that, under edge-to-edge drawing, content
        // is not hidden behind the status or navigation bars. The insets are returned unconsumed
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        myFullScreenActivities(this)

    }

    /**
     * Builds the dialogs and starts the animations, the notification, the billing check and the
     * delayed remote-config step. Because this runs on every start, returning from another screen
     * repeats all of it.
     */
    override fun onStart() {
        super.onStart()

        internetDialog = Dialog(this@SplashActivity)



        mContext = this@SplashActivity
        myPreferences = MyPreferences(mContext)

        // The loading dialog covers the whole screen with a transparent background. Outside
        // touches cannot cancel it, but the back key can.
        progressDialog = Dialog(this, R.style.DialogTheme)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.dialog_ad)
        progressDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(true)
        handler = Handler()

        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // Reads the purchase flag 2 s later, after the billing queries started below have had that
        // long to update it. On the online path, routing cannot happen before the 4 s
        // remote-config delay, so it sees this copied value.
        Handler(Looper.getMainLooper()).postDelayed({
            premiumSubscription = preferences.getBoolean(PURCHASED, false)
        }, 2000)

        // The four views stay hidden until their own delayed animation starts; each listener's
        // onAnimationStart makes its view visible.
        binding!!.textView15.visibility = View.INVISIBLE
        binding!!.txt17.visibility = View.INVISIBLE
        binding!!.progress.visibility = View.INVISIBLE
        binding!!.textView54.visibility = View.INVISIBLE

        // Screen width in pixels is used as a vertical offset to push each view off-screen. The
        // animation listeners reset translationY to 0 at the moment the slide begins.
        binding!!.textView15.translationY =
            resources.displayMetrics.widthPixels.toFloat()
        binding!!.progress.translationY = resources.displayMetrics.widthPixels.toFloat()
        binding!!.textView54.translationY =
            resources.displayMetrics.widthPixels.toFloat()
        binding!!.txt17.translationY = resources.displayMetrics.widthPixels.toFloat()

        // Four separate Animation instances are needed because each one carries its own
        // startOffset and listener; a single shared instance could hold only one offset.
        val slideInAnimation = AnimationUtils.loadAnimation(
            this@SplashActivity,
            R.anim.slide_in_splash
        )
        val slideInAnimation2 = AnimationUtils.loadAnimation(
            this@SplashActivity,
            R.anim.slide_in_splash
        )
        val slideInAnimation3 = AnimationUtils.loadAnimation(
            this@SplashActivity,
            R.anim.slide_in_splash
        )
        val slideInAnimation4 = AnimationUtils.loadAnimation(
            this@SplashActivity,
            R.anim.slide_in_splash
        )

        // Resetting the translation and showing the view inside onAnimationStart means the view
        // appears only when its delayed slide actually begins, not when startAnimation is called.
        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding!!.textView15.translationY = 0f
                binding!!.textView15.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        slideInAnimation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding!!.txt17.translationY = 0f
                binding!!.txt17.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        slideInAnimation3.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding!!.progress.translationY = 0f
                binding!!.progress.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        slideInAnimation4.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding!!.textView54.translationY = 0f
                binding!!.textView54.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })





        // The app-name string is parsed as HTML in legacy mode, so markup inside the string
        // resource is rendered as styled text.
        binding!!.textView15.text = Html.fromHtml(
            this@SplashActivity.getString(R.string.appnameMain),
            Html.FROM_HTML_MODE_LEGACY
        )

        // Runs before the animations are started. If notifications are turned off, it immediately
        // opens the settings screen on top of the splash.
        handleNotificationPermission()

        // The offsets 500, 1000, 1500 and 2000 ms stagger the four slide-ins half a second apart,
        // starting with the title.
        slideInAnimation.startOffset = 500
        binding!!.textView15.startAnimation(slideInAnimation)

        slideInAnimation2.startOffset = 1000

        binding!!.txt17.startAnimation(slideInAnimation2)

        slideInAnimation3.startOffset = 1500
        binding!!.progress.startAnimation(slideInAnimation3)

        slideInAnimation4.startOffset = 2000
        binding!!.textView54.startAnimation(slideInAnimation4)

        Helper.logFirebaseEvent(this, "Splash_screen_view", "User view the Splash screen ")
        timerPrevious = System.currentTimeMillis()

        // Both objects are created here, before the 4 s delay, because consentFormWork uses them
        // once the remote-config state arrives.
        googleAdsConsentManager = GoogleAdsConsentManager.getInstance(this)
        prefHelper = MyPrefHelper(this)
        // Starts the asynchronous purchase check, which overlaps the 2 s flag read above and the 4
        // s remote-config delay below.
        checkPremiumLocatorConnect()



        // Connectivity is checked once, at this moment. Online, the chain continues after 4 s;
        // offline, it continues only through the retry button in internetSplashDialog.
        if (Helper.internet(this)) {
            Handler(Looper.getMainLooper()).postDelayed({
                checkRemoteConfig()
            }, 4000)

        } else {
            runOnUiThread {
                internetSplashDialog()
            }
        }
        backPressed()
    }


    /**
     * Attaches an observer with this activity as lifecycle owner, then triggers the fetch so the
     * result reaches that observer. Success and Failed both continue to consentFormWork, so a
     * failed fetch still moves the flow forward with whatever values the repository returns. Each
     * call, including each retry from the offline dialog, registers one more observer. The guard
     * in initializeMobileAdsSdk limits the SDK start to one no matter how many times
     * consentFormWork runs.
     */
    private fun checkRemoteConfig() {

        RemoteConfigRepository.state.observe(this) { state ->
            when (state) {
                is RemoteConfigState.Idle -> {}
                is RemoteConfigState.Loading -> {
                    Log.d(TAG, "checkRemoteConfig: loading")
                }

                is RemoteConfigState.Success -> {
                    consentFormWork()

                    Log.d(TAG, "checkRemoteConfig: Success")
                }

                is RemoteConfigState.Failed -> {
                    consentFormWork()

                    Log.d(TAG, "checkRemoteConfig: Failed")
                }
            }
        }
        RemoteConfigRepository.fetchOnce()
    }

    /**
     * Runs the consent form and stores the resulting ad permission under "consentAllowed". A form
     * error is only logged and does not stop the flow. In both branches the SDK start is launched
     * on the IO dispatcher; canRequestAds changes only the stored value and the log line.
     */
    private fun consentFormWork() {
        googleAdsConsentManager.gatherConsent(
            this@SplashActivity
        ) { consentError: FormError? ->
            if (consentError != null) {
                Helper.log_d(TAG, consentError.errorCode.toString() + ": " + consentError.message)
            }

            // Reads the consent result from the IAB TCF keys that the consent form writes into the
            // default preferences file, rather than from the FormError.
            val canRequestAds = getConsentResult(this@SplashActivity)
            prefHelper?.setConsentValue("consentAllowed", canRequestAds)
            Log.d(
                "TAGisprefHelper",
                "consentFormWork: Consent value saved: " + prefHelper!!.consentValue
            )

            if (canRequestAds) {
                Log.e("TAGgetConsentResult", "consentFormWork: can request ads")
                lifecycleScope.launch(Dispatchers.IO) {
                    initializeMobileAdsSdk()
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    initializeMobileAdsSdk()
                }
            }

            googleAdsConsentManager.isPrivacyOptionsRequired
        }
    }


    /**
     * Looks up "IABTCF_PurposeConsents" in the packageName + "_preferences" file. A first
     * character of '1' gives true; for example "1011" gives true and "0111" gives false. A missing
     * or empty string gives true.
     */
    private fun getConsentResult(context: Context): Boolean {
        val preferences: SharedPreferences = context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )
        val purposeConsent = preferences.getString("IABTCF_PurposeConsents", "")

        // Check if the consent string is available and has at least one character
        if (purposeConsent != null && purposeConsent.isNotEmpty()) {
            // Return true if the first character is '1', indicating consent
            return purposeConsent[0].toString() == "1"
        }

        // Default to true (consent granted) if the consent string is not available
        return true
    }


    /** Initializes the Mobile Ads SDK only once. */
    fun initializeMobileAdsSdk() {
        // getAndSet(true) returns the previous value atomically, so only the first caller sees
        // false and continues. For example, if two IO coroutines race here, one proceeds and the
        // other returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // The completion listener drives the next step. fetchRemoteConfigValues runs only after
        // the SDK reports initialisation, and only then is the mediation logging started.
        MobileAds.initialize(this@SplashActivity) { initializationStatus: InitializationStatus? ->
            Log.e(TAG, "onInitializationComplete: ADS Admob ")
            fetchRemoteConfigValues()
            initializeAdsMediationSdk({ }) }
    }

    /**
     * Launches an IO coroutine that starts a plain thread calling MobileAds.initialize again, in
     * order to log each adapter's name, description and latency. The returned Job completes as
     * soon as that thread is started, not when the adapters finish.
     */
    private fun initializeAdsMediationSdk(onInitialize: (Any) -> Unit): Job {

        // To initialize the Mobile Ads SDK on a background thread.
        return CoroutineScope(Dispatchers.IO).launch {
            // Initialize each mediation adapter.
            Thread(Runnable {
                MobileAds.initialize(this@SplashActivity) { adapterStatusMap ->
                    for (adapterClass in adapterStatusMap.adapterStatusMap.keys) {
                        // The key comes from the same map, so the lookup finds an entry and
                        // status!! holds.
                        val status = adapterStatusMap.adapterStatusMap[adapterClass]
                        Log.d(
                            "MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status!!.description, status.latency
                            )
                        )
                    }
                }
            }).start()
        }
    }


    /**
     * Reads the splash_ad section: whether to show an ad, which type, and the two ad unit ids. The
     * purchase flag is read fresh from preferences here rather than from premiumSubscription. An
     * ad loads only when online, show is true and nothing is purchased: ad_type 1 loads an
     * app-open ad and 2 loads an interstitial. Otherwise routing happens after 1.5 s. For example,
     * show=true, ad_type=2 with no purchase loads the interstitial using inter_id.
     */
    private fun fetchRemoteConfigValues() {

        val showSplashAd = RemoteConfigRepository.getBooleanFromSec("splash_ad","show")
        val splasAdType = RemoteConfigRepository.getIntFromSec("splash_ad","ad_type")
        val splasAppOpenAdId = RemoteConfigRepository.getKeyFromSec("splash_ad","appopen_id")
        val splashInterstitialAdId = RemoteConfigRepository.getKeyFromSec("splash_ad","inter_id")
        val internet: Boolean = Helper.internet(this@SplashActivity)
        val premiumPurchased: Boolean = preferences.getBoolean(PURCHASED, false)
        Log.d("AdsConfig", "fetchRemoteConfigValues: $showSplashAd $splashInterstitialAdId $splasAdType")

        // With show true, no purchase and an ad_type other than 1 or 2, neither inner branch runs
        // and this method schedules nothing.
        if (internet && showSplashAd && !premiumPurchased) {
            if (splasAdType == 1) {
                // Ad loading and showing the progress dialog both happen on the main thread, so
                // the work is moved to Dispatchers.Main from the SDK callback thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Load app open ad here
                    loadAppOpenAd(splasAppOpenAdId)

                }
            } else if (splasAdType == 2) {
                lifecycleScope.launch(Dispatchers.Main) {
                    //Load interstitial here
                    loadInterstitial(this@SplashActivity, splashInterstitialAdId)
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1500)
                startNextActivity()
            }
        }
    }


    /**
     * Builds and shows the offline dialog only while the activity is alive. Retry re-checks
     * connectivity and, if online, resumes at checkRemoteConfig without the 4 s delay; otherwise
     * it shows the dialog again. Exit calls finishAffinity, which closes this task's activities.
     * Touching outside dismisses the dialog without retrying.
     */
    private fun internetSplashDialog() {
        if (!this@SplashActivity.isFinishing && !this@SplashActivity.isDestroyed) {
            internetDialog = Dialog(this@SplashActivity)
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            internetDialog.setContentView(R.layout.internet_dialog)


            internetDialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            internetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            internetDialog.setCanceledOnTouchOutside(true)
            internetDialog.setCancelable(true)

            // retryTV is null-safe, but exitTV is dereferenced with !!, so the internet_dialog
            // layout must contain the exitInternet view.
            val retryTV = internetDialog.findViewById<TextView>(R.id.retry)
            val exitTV = internetDialog.findViewById<TextView>(R.id.exitInternet)

            retryTV?.setOnClickListener {
                if (internetDialog.isShowing) {
                    internetDialog.dismiss()
                }
                if (Helper.internet(this@SplashActivity)) {
                    checkRemoteConfig()
                } else {
                    internetDialog.show()
                }
            }
            exitTV!!.setOnClickListener {
                finishAffinity()
            }

            internetDialog.show()
        }
    }


    /**
     * Dismisses the loading dialog whenever the splash loses the foreground, including when the
     * next activity or a full-screen ad covers it. This is how the dialog is cleared on paths
     * whose callbacks do not dismiss it themselves.
     */
    override fun onPause() {
        super.onPause()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        Helper.hideSystemUI(this)
    }

    override fun onResume() {
        super.onResume()

        Helper.showSystemUI(this)
    }


    /**
     * Writes into the "MyPref" file. apply() updates the in-memory map at once and writes to disk
     * later, so a following getBoolean on the same file sees the new value immediately.
     */
    fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Connects the billing client and, on an OK setup, queries subscriptions and one-time products
     * in parallel. For subscriptions, any PURCHASED entry stores true and an empty list stores
     * false; a non-empty list with no PURCHASED entry leaves the flag unchanged. For one-time
     * products, unacknowledged purchases are acknowledged through verifyPurchaseLocator and
     * acknowledged ones store true. This branch never writes false.
     */
    fun checkPremiumLocatorConnect() {
        billingPremClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list -> }
            .build()
        billingPremClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The BillingClient is ready. You can query purchases here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingPremClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    ) { billingResult, list ->
                        // check purchases
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Example: one subscription in state PURCHASED stores
                            // "Purchased"=true; zero subscriptions stores false.
                            if (list.size > 0) {
                                for (purchase in list) {
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        saveBooleanPreference("Purchased", true)
                                        isPremSubscribed = true
                                    }
                                }
                            } else if (list.size == 0) {
                                Log.e(TAG, "onBillingSetupFinished: no purchase found")
                                saveBooleanPreference("Purchased", false)
                            }
                        }
                    }

                    billingPremClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build(),
                        object : PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(
                                billingResult: BillingResult,
                                list: MutableList<Purchase>
                            ) {
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    for (purchase in list) {
                                        // An unacknowledged purchase does not set the flag here;
                                        // it is set only after verifyPurchaseLocator's
                                        // acknowledgment returns OK.
                                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                                            verifyPurchaseLocator(purchase)
                                        }
                                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged) {
                                            saveBooleanPreference("Purchased", true)
                                            isPremPurchased = true
                                        }
                                    }
                                }
                            }
                        })

                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Re-checks that the purchase is PURCHASED and still unacknowledged, then acknowledges it by
     * its purchase token. Only an OK acknowledgment result stores "Purchased"=true; any other
     * result leaves the flag untouched.
     */
    fun verifyPurchaseLocator(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingPremClient!!.acknowledgePurchase(acknowledgePurchaseParams
            ) { billingResult: BillingResult ->
                // Handle the acknowledgment result if needed
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    saveBooleanPreference("Purchased", true)
                    isPremPurchased =
                        true
                    // Purchase verified and acknowledged successfully
                }
            }
        }
    }

    /**
     * Picks the next screen, and every branch that starts an activity also calls finish so the
     * splash leaves the back stack. On a first launch, flow_type 1 goes to a language screen:
     * screen_type 1 opens LanguageActivity, 2 opens LanguageSecondActivity, and anything else
     * opens MainActivity. Flow_type 2 offers a premium screen first, and any other flow_type
     * starts no activity. On later launches, a user who is not subscribed and has show true gets
     * ad_type 1 OnePlanActivity, 2 SplashPremiumResumeActivity or 3 NewWeeklyPremiumActivity;
     * otherwise MainActivity opens. For example, a later launch with premiumSubscription false,
     * show true and ad_type 3 opens NewWeeklyPremiumActivity.
     */
    fun startNextActivity() {

        Log.d("AdTagSplashLanguage", "Language: " + myPreferences.isFirstTimeLaunchLangScreen + "  " + myPreferences.isFirstTimeLaunch)


        val premiumKey = Remote_Config.premium_screen_after_splash_flow.key
        val premiumType = RemoteConfigRepository.getIntFromSec(premiumKey,"flow_type")

        fromSplash = true

        // True only until a language screen marks it otherwise; it splits the routing into
        // first-launch and returning-user tables.
        if (myPreferences.isFirstTimeLaunchLangScreen) {
            if (premiumType == 1) {
                val showLangScreen = Remote_Config.language_screen.key
                val langShow = RemoteConfigRepository.getBooleanFromSec(showLangScreen,"show")
                val langScreenType = RemoteConfigRepository.getIntFromSec(showLangScreen,"screen_type")
                if (langShow && langScreenType == 1) {
                    Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                    val intent = Intent(mContext, LanguageActivity::class.java)
                    startActivity(intent)
                    finish()
                } else if (langShow && langScreenType == 2) {
                    Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                    val intent = Intent(mContext, LanguageSecondActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(mContext, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            } else if (premiumType == 2) {

                val premiumScreenShow = RemoteConfigRepository.getBooleanFromSec("premium_screen_after_splash","show")
                val premiumScreenType = RemoteConfigRepository.getIntFromSec("premium_screen_after_splash","ad_type")
                Log.d(TAG, "startNextActivity11: " + premiumScreenShow + "  " + premiumScreenType)

                // With show true, the user is never routed to the language screen from this
                // branch. A subscribed user, or an ad_type outside 1 to 3, goes straight to
                // MainActivity.
                if (premiumScreenShow) {
                    if (!premiumSubscription && premiumScreenType == 1) {
                        Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_One_Plane_Premium", "User move splash to One Plane Premium screen ")
                        val intent = Intent(mContext, OnePlanActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else if (!premiumSubscription && premiumScreenType == 2) {
                        Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_One_weekly_Plane_Premium", "User move splash to One weekly Plane Premium screen ")
                        val intent = Intent(mContext, SplashPremiumResumeActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else if (!premiumSubscription && premiumScreenType == 3) {
                        Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_discount_Premium", "User move splash to discount Premium screen ")
                        val intent = Intent(mContext, NewWeeklyPremiumActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(mContext, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    if (myPreferences.isFirstTimeLaunchLangScreen) {

                        val showLangScreen = Remote_Config.language_screen.key
                        val langShow = RemoteConfigRepository.getBooleanFromSec(showLangScreen,"show")
                        val langScreenType = RemoteConfigRepository.getIntFromSec(showLangScreen,"screen_type")
                        if (langShow && langScreenType == 1) {
                            Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                            val intent = Intent(mContext, LanguageActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else if (langShow && langScreenType == 2) {
                            Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                            val intent = Intent(mContext, LanguageSecondActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(mContext, MainActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        val intent = Intent(mContext, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            val premiumScreenShow = RemoteConfigRepository.getBooleanFromSec("premium_screen_after_splash","show")
            val premiumScreenType = RemoteConfigRepository.getIntFromSec("premium_screen_after_splash","ad_type")
            Log.d(TAG, "startNextActivity22: " + premiumScreenShow + "  " + premiumScreenType)

            // premiumSubscription is the value copied from preferences 2 s after onStart, so a
            // purchase recorded later in this run does not change this choice.
            if (!premiumSubscription && premiumScreenShow && premiumScreenType == 1) {
                Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_One_Plane_Premium", "User move splash to One Plane Premium screen ")
                val intent = Intent(mContext, OnePlanActivity::class.java)
                startActivity(intent)
                finish()
            } else if (!premiumSubscription && premiumScreenShow && premiumScreenType == 2) {
                Helper.logFirebaseEvent( this@SplashActivity, "Splash_to_One_year_Plane_Premium", "User move splash to One year Plane Premium screen ")
                val intent = Intent(mContext, SplashPremiumResumeActivity::class.java)
                startActivity(intent)
                finish()
            } else if (!premiumSubscription && premiumScreenShow && premiumScreenType == 3) {
                Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_One_weekly_Plane_Premium", "User move splash to One weekly Plane Premium screen ")
                val intent = Intent(mContext, NewWeeklyPremiumActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                if (myPreferences.isFirstTimeLaunchLangScreen) {
                    val showLangScreen = Remote_Config.language_screen.key
                    val langShow = RemoteConfigRepository.getBooleanFromSec(showLangScreen,"show")
                    val langScreenType = RemoteConfigRepository.getIntFromSec(showLangScreen,"screen_type")
                    if (langShow && langScreenType == 1) {
                        Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                        val intent = Intent(mContext, LanguageActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else if (langShow && langScreenType == 2) {
                        Helper.logFirebaseEvent(this@SplashActivity, "Splash_to_language", "User move splash to language screen ")
                        val intent = Intent(mContext, LanguageSecondActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(mContext, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                } else {

                    val intent = Intent(mContext, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the loading dialog while the activity is still live, then requests an app-open ad. On
     * load, the ad gets the shared fullScreenContentCallback and is shown at once in immersive
     * mode. On failure, the dialog is dismissed, the ad-click flag is cleared, and routing follows
     * after 3 s.
     */
    private fun loadAppOpenAd(adId: String) {
        if (this.isFinishing && this.isDestroyed)
            return

        if (!this.isFinishing && !this.isDestroyed) {
            try {
                hideSystemUI(this)
                progressDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                // The callback must be attached before show(), because routing after the ad
                // depends on its dismissed and failed-to-show events.
                ad.fullScreenContentCallback = fullScreenContentCallback
                ad.setImmersiveMode(true)
                ad.show(this@SplashActivity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("loadAppOpenAd", "faild: " + loadAdError.message)
                timerPrevious = System.currentTimeMillis()
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                App.onAnyAdClick = false
                Log.d(TAG, "onAdFailedToLoad: " + App.onAnyAdClick)
                Handler(Looper.getMainLooper()).postDelayed({
                    startNextActivity()
                }, 3000)
            }
        }

        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            this,
            adId, request,
            loadCallback!!
        )
    }

    /**
     * Shared by app-open ads. Showing dismisses the loading dialog and sets App.onAnyAdClick.
     * Dismissal resets timerPrevious, restores the system UI and routes. A failure to show routes
     * immediately without dismissing the dialog; onPause clears it once the next activity takes
     * the foreground.
     */
    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("loadAppOpenAd", "onAdShowedFullScreenContent: ")

                Helper.logFirebaseEvent(this@SplashActivity, "Splash_AppOpen", "App Open Ad is showing in splash screen ")
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

                // App.onAnyAdClick stays true while the ad is on screen and is cleared on
                // dismissal or on a failure to show.
                App.onAnyAdClick = true
                Log.d(TAG, "onAdShowedFullScreenContent: " + App.onAnyAdClick)
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("loadAppOpenAd", "onAdDismissedFullScreenContent: ")
                timerPrevious = System.currentTimeMillis()
                showSystemUI(this@SplashActivity)
                startNextActivity()
                App.onAnyAdClick = false
                Log.d(TAG, "onAdDismissedFullScreenContent: " + App.onAnyAdClick)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("loadAppOpenAd", "onAdFailedToShowFullScreenContent: ")
                startNextActivity()
                App.onAnyAdClick = false
            }

            override fun onAdClicked() {
                super.onAdClicked()
                App.onAnyAdClick = true
            }
        }

    /**
     * On API 33 and above, posts the notification only if POST_NOTIFICATIONS is already granted;
     * it never requests the permission, so without it nothing happens. Below API 33 no runtime
     * permission exists, so the notification is attempted directly.
     */
    private fun handleNotificationPermission() {
        Log.d(TAG, "handleNotificationPermission: Checking notification permission")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d(TAG, "handleNotificationPermission: Permission already granted")
                showCustomNotification()
            }
        } else {
            Log.d(TAG, "handleNotificationPermission: No permission needed (pre-TIRAMISU)")
            showCustomNotification()
        }
    }

    /**
     * Ensures the channel exists, then stops early in two cases. If app notifications are
     * disabled, it opens the settings screen. If the channel is missing or at low importance, it
     * recreates the channel and posts nothing on this run. Otherwise it builds a silent,
     * auto-cancelling notification that opens MainActivity and posts it 500 ms later.
     */
    private fun showCustomNotification() {
        Log.d(TAG, "showCustomNotification: Attempting to show notification")

        // Make sure the notification channel exists
        NotificationUtils.createNotificationChannel(this)

        // Check if notifications are enabled
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            Log.w(TAG, "showCustomNotification: Notifications are disabled for the app")
            promptForNotificationSettings()
            return
        }

        // Verify channel importance
        val channel = notificationManagerCompat.getNotificationChannel("default_channel_id")
        if (channel == null || channel.importance == NotificationManagerCompat.IMPORTANCE_LOW) {
            Log.w(TAG, "showCustomNotification: Notification channel is missing or set to IMPORTANCE_NONE")
            NotificationUtils.createNotificationChannel(this) // Recreate channel
            return
        }
        Log.d(TAG, "showCustomNotification: Channel importance is ${channel.importance}")

        // Create PendingIntent
        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs and
        // refreshes its extras. FLAG_IMMUTABLE is required when targeting Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create notification builder
        val builder = NotificationCompat.Builder(this, "default_channel_id")
            .setSmallIcon(R.drawable.app_icon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)



        // Try custom RemoteViews, fall back to plain notification if it fails
        try {
            // Any failure while building the RemoteViews is caught, so the builder is still posted
            // with its plain content.
            val customView = RemoteViews(packageName, R.layout.custom_notification)
            customView.setTextViewText(R.id.notification_body, "Track any phone number now!")
            builder.setCustomContentView(customView)
            Log.d(TAG, "showCustomNotification: RemoteViews set successfully")
        } catch (e: Exception) {
            Log.e(TAG, "showCustomNotification: Failed to set RemoteViews, using fallback notification", e)
        }

        // Build the notification
        val notification = builder.build()

        // After the 500 ms delay, the activity state and the permission are checked again, because
        // the splash may have finished or routed by then and notify on API 33+ requires the
        // permission at post time.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing && !isDestroyed) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(TAG, "showCustomNotification: Posting notification with ID 1001")
                        // The fixed ID 1001 means each run replaces the previous notification
                        // instead of stacking a new one.
                        notificationManagerCompat.notify(1001, notification)
                    } else {
                        Log.w(TAG, "showCustomNotification: POST_NOTIFICATIONS permission not granted")
                    }
                } else {
                    Log.d(TAG, "showCustomNotification: Posting notification with ID 1001 (pre-TIRAMISU)")
                    notificationManagerCompat.notify(1001, notification)
                }
            } else {
                Log.w(TAG, "showCustomNotification: Activity is finishing or destroyed, skipping notification")
            }
        }, 500) // 500ms delay
    }

    /**
     * Opens this app's notification settings page. The splash is stopped while that page is open,
     * and returning to it runs onStart again, repeating the startup steps.
     */
    private fun promptForNotificationSettings() {
        Log.d(TAG, "promptForNotificationSettings: Prompting user to enable notifications")
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }

    /**
     * If the activity is already finishing or destroyed, routes immediately without loading.
     * Otherwise it shows the loading dialog and requests the interstitial. Load failure clears
     * state and routes after 500 ms, but only if the activity is still live. A failure to show
     * dismisses the dialog and routes after 500 ms, and dismissal of the ad routes at once.
     */
    private fun loadInterstitial(context: Context, id: String) {
        if (!this@SplashActivity.isFinishing && !this@SplashActivity.isDestroyed) {
            try {
                progressDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                context,
                id,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd

                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                App.onAnyAdClick = true
                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                                Helper.logFirebaseEvent(this@SplashActivity, "Splash_inter_show", "Interstitial Ad is showing in splash screen")
                                Log.d("TAGADS", "onAdShowedFullScreenContent")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                mInterstitialAd = null
                                App.onAnyAdClick = false
                                timerPrevious = System.currentTimeMillis()
                                startNextActivity()
                                Log.d("TAGADS", "onAdDismissedFullScreenContent")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                mInterstitialAd = null
                                App.onAnyAdClick = false

                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }

                                Log.e("TAGADS", "onAdFailedToShowFullScreenContent: ${adError.message}")
                                Handler(Looper.getMainLooper()).postDelayed({
                                    startNextActivity()
                                }, 500)
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                App.onAnyAdClick = true
                            }
                        }

                        // The activity can finish between the request and this callback. In that
                        // case the ad is dropped and the dialog closed without routing, since the
                        // activity is already going away.
                        if (!this@SplashActivity.isFinishing && !this@SplashActivity.isDestroyed) {
                            mInterstitialAd?.setImmersiveMode(true)
                            mInterstitialAd?.show(this@SplashActivity)
                        } else {
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                            mInterstitialAd = null
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        App.onAnyAdClick = false
                        timerPrevious = System.currentTimeMillis()

                        if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }

                        Log.e("TAGADS", "onAdFailedToLoad: ${adError.message}")

                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!this@SplashActivity.isFinishing && !this@SplashActivity.isDestroyed) {
                                startNextActivity()
                            }
                        }, 500)
                    }
                }
            )
        } else {
            startNextActivity()
        }
    }



    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Swallows the back key during the splash and shows a "Please Wait" toast instead. The
     * callback is tied to this activity's lifecycle, so it is removed on destroy. Because it is
     * registered from onStart, each restart adds another one, and the most recently added enabled
     * callback handles the press.
     */
    private fun backPressed() {
        onBackPressedDispatcher.addCallback(
            this@SplashActivity,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    Toast.makeText(this@SplashActivity, "Please Wait", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Only the app-open callback reference is cleared here; the interstitial and full-screen
     * callbacks are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadCallback = null
    }


}
