/*
 * Lets the user search an 11-digit number that starts with 03, and enforces a rolling 24-hour
 * search quota for non-premium users. It then tries up to three remote lookups in turn and falls
 * back to placeholder HTML when none returns data. Each lookup ending writes the companion fields
 * availdata and foundName plus numberAdd and validResponse, then calls goNext, which opens
 * ResultSimActivity directly or after an interstitial or a rewarded-ad choice; every route that
 * opens the result screen first records the number in the Room history. The same screen sells a
 * weekly subscription: a BillingClient connects on create, reconnects with exponential backoff,
 * loads prices into the offer card, launches the purchase flow and acknowledges purchases by
 * storing the Purchased flag. A LiveData observer on the history table switches between the
 * recent-searches list and the premium card, and onDestroy cancels tagged requests and stops the
 * database executor.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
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
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.WeeklyOfferPermiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultSimActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.PhoneNumberAdapterNew
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.RewardedInterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.Utils.VolleySingleton
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySimBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding
import com.torteren.number.locator.phonenumbertracker.dialog.OptionDialog

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Lookup results are kept in fields and in the companion rather than passed along, because the
 * network callbacks, ad callbacks and dialogs that finally open the result screen all run later
 * and read whatever the latest search stored.
 */
class SimActivity : BaseActivity() {
    /**
     * Inflated in onCreate before any listener or callback touches a view.
     */
    lateinit var binding: ActivitySimBinding
    /**
     * Holds an interstitial only between onAdLoaded and its dismissal or show failure; onDestroy
     * also clears it.
     */
    var mainInterstitialAd: InterstitialAd? = null
    /**
     * Created on the first non-empty history emission and reused after that, so later emissions
     * only swap its list.
     */
    private var adapter: PhoneNumberAdapterNew? = null
    /**
     * The "finding" progress dialog; AnimationDialog replaces it with a new instance on every
     * search, and onCreate assigns a plain Dialog so the isShowing checks in onDestroy and the ad
     * paths never hit an uninitialized lateinit.
     */
    lateinit var dialog: Dialog
    /**
     * Full-screen transparent dialog handed to RewardedInterstitialHelper and dismissed in
     * onDestroy if still visible.
     */
    lateinit var loadingInter: Dialog
    /**
     * Quota-reached dialog; dgLimit builds a fresh one into this field each time the limit is hit,
     * just before the search handler shows it.
     */
    lateinit var lmDialog: Dialog
    private lateinit var rewaredInterstitialAdManager: RewardedInterstitialHelper
    /**
     * Assigned in history() and also given to the history adapter.
     */
    private var db: AppDatabase? = null
    private val TAG = "SimActivity"
    /**
     * Cached copy of the "Agreed" preference; it is re-read before each search because the
     * disclaimer may have been accepted after onCreate.
     */
    private var agree = false
    /**
     * Number handed to the result screen as "number_data"; whichever lookup finishes last sets it,
     * in the form that lookup used.
     */
    var numberAdd: String? = null
    /**
     * True when a lookup returned real data and false when showDummyData produced the placeholder;
     * passed on as "number_valid".
     */
    var validResponse: Boolean? = true
    /**
     * Lazy so the first access happens after the activity has a context; this one "MyPref" file
     * holds Agreed, Purchased and the quota counter and reset time.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    /**
     * Built in onCreate; the billing methods below dereference it with !!, so they must not run
     * before that.
     */
    var bClientLoc: BillingClient? = null
    /**
     * Recorded for the record only; billing setup in onCreate runs whether or not this is true.
     */
    var isGoogleAvailableLoc = false
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Both call fields point at this activity; the purchase flow and the not-loaded toast use
     * them.
     */
    var callActivity: Activity? = null
    var callContext: Context? = null
    /**
     * Product id of the last subscription returned by the purchase query.
     */
    var purchasedSub = ""
    /**
     * Counts scheduled reconnects since the last finished setup; onBillingSetupFinished resets it
     * to 0.
     */
    private var billingRetryCount = 0
    /**
     * Product details from the last successful query, indexed by selectedPlanLoc when the buy
     * button is pressed.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = mutableListOf()
    /**
     * Offer details gathered from every queried product; element 0 supplies the prices shown on
     * the offer card.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> =
        mutableListOf()
    /**
     * Index into DetailsListPremiumLoc for the buy button; it starts at the first product.
     */
    var selectedPlanLoc = 0
    private var prefHelper: MyPrefHelper? = null
    lateinit var myPreferences: MyPreferences

    /**
     * With a 1000 ms base, reconnect delays are 1, 2, 4, 8 and 16 seconds, after which
     * scheduleReconnect gives up.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L
    val handler = Handler(Looper.getMainLooper())
    /**
     * One thread, so the check-then-insert blocks of saveToRoomDatabase run one after another
     * rather than interleaving; shut down in onDestroy.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is paired with the insets listener below, which pads the root view
        // by the system bar sizes so content stays clear of the status and navigation bars.
        enableEdgeToEdge()
        binding = ActivitySimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        callContext = this@SimActivity
        callActivity = this@SimActivity

        Helper.logFirebaseEvent(this, "SimInfo_screen_view", "User view the Sim Info screen")


        prefHelper = MyPrefHelper(applicationContext)
        val consentValue = prefHelper!!.consentValue

        // Initialize dialog first
        lmDialog = Dialog(this)
        // Both dialogs get instances here so their lateinit fields are set before any search,
        // limit or onDestroy path reads them.
        dialog = Dialog(this)

        // Back dismisses this overlay but a tap outside does not.
        loadingInter = Dialog(this)
        loadingInter.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingInter.setContentView(R.layout.dialog_ad)
        loadingInter.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        loadingInter.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingInter.setCanceledOnTouchOutside(false)
        loadingInter.setCancelable(true)

        rewaredInterstitialAdManager = RewardedInterstitialHelper(this, loadingInter)
        // Loads premium state once per creation; the quota, the ad gating in goNext and the
        // rewarded-ad choice all read this shared flag.
        App.premiumSubscription = preferences.getBoolean(PURCHASED, false)

        // Strikes through the original price so it reads as the pre-discount amount.
        binding.tvOriginalPrice.paintFlags =
            binding.tvOriginalPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG

        // Only warns; the screen, billing and listeners are still set up without a connection.
        if (!Helper.internet(this@SimActivity)) {
            Toast.makeText(
                this@SimActivity,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // A missing Play services setup only produces a toast; the billing client below is still
        // built and connected.
        isGoogleAvailableLoc = if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            true
        } else {
            Toast.makeText(
                this@SimActivity,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
            false
        }

        purchasesUpdatedListenerLoc = PurchasesUpdatedListener { billingResult, purchases ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Only an OK result with a non-null list reaches here; each purchase is passed on
                // for acknowledgement, and other codes such as a user cancel are ignored.
                for (purchase in purchases) {

                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }

        // The client must exist before connectPremiumClientLoc, which uses it with !!.
        bClientLoc =
            BillingClient.newBuilder(callContext!!).enablePendingPurchases()
                .setListener(purchasesUpdatedListenerLoc!!).build()
        connectPremiumClientLoc()


        // Always returns to MainActivity and closes this screen, the same as the back button.
        binding.imageView5.setOnClickListener {
            startActivity(Intent(this@SimActivity, MainActivity::class.java))
            finish()
        }

        // Search order: connection check, empty check, format check, daily quota for non-premium
        // users, disclaimer check, then the lookup chain starting at fetchName2.
        binding.search.setOnClickListener {
            val cont = this

            if (Helper.internet(cont)) {
                val fullNumberWithCountryCode = binding.phoneNumberEdt.text.toString().trim()

                // The empty test reads the raw field; input made only of spaces passes here but is
                // caught by the format check next.
                if (TextUtils.isEmpty(binding.phoneNumberEdt.getText().toString())) {
                    binding.phoneNumberEdt.setError("Enter Number")
                    binding.phoneNumberEdt.requestFocus()
                    return@setOnClickListener
                }

                // Validation for Pakistan numbers only
                if (!fullNumberWithCountryCode.matches(Regex("^03\\d{9}$"))) {
                    // Reached unless the trimmed input is 03 followed by exactly nine digits:
                    // "03001234567" passes, while "+923001234567", "3001234567" and "030012345678"
                    // fail.
                    binding.phoneNumberEdt.setError("Invalid Number (Must start with 03 and be 11 digits)")
                    binding.phoneNumberEdt.requestFocus()
                    return@setOnClickListener
                }

                // Premium users skip the quota entirely and are never counted.
                if (!App.premiumSubscription) {
                    val currentTime = System.currentTimeMillis()
                    val lastResetTime = preferences.getLong(App.KEY_LAST_RESET, 0)
                    var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)

                    // The window is rolling rather than per calendar day: if the last reset was at
                    // 10:00, the count restarts at the first search at or after 10:00 the next
                    // day; a stored time of 0 means no search has ever been counted. 24*60*60*1000
                    // is 86,400,000 ms.
                    if (lastResetTime == 0L || currentTime - lastResetTime >= 24 * 60 * 60 * 1000) {
                        val editor = preferences.edit()
                        editor.putInt(App.KEY_REQUEST_COUNT, 0)
                        editor.putLong(App.KEY_LAST_RESET, currentTime)
                        editor.apply()
                        requestCount = 0
                    }
                    // With a limit of 3, stored counts 0, 1 and 2 let the search through and raise
                    // the count, and the fourth search within the window opens the limit dialog; a
                    // limit of 0 blocks every search.
                    val allowedLimit =
                        RemoteConfigRepository.getInt(Remote_Config.request_counter.key)

                    if (requestCount >= allowedLimit) {
                        // dgLimit must run first so that lmDialog is the freshly built dialog when
                        // it is shown.
                        dgLimit()
                        lmDialog.show()
                        return@setOnClickListener
                    } else {
                        // The count rises as soon as the quota check passes, before the lookup
                        // starts, so a search that later falls back to placeholder data still uses
                        // a slot.
                        preferences.edit().putInt(App.KEY_REQUEST_COUNT, requestCount + 1).apply()
                    }
                }

                // Re-read because accepting the disclaimer only writes the preference, not this
                // field.
                agree = preferences.getBoolean("Agreed", false)
                if (agree) {
                    Log.d("TAGDis", "onCreate: Clicked1")
                    if (Helper.internet(cont)) {

                        // Both values come from the Sim_Links remote config section;
                        // pakistanSecondaryUrl holds its "key" entry, which every lookup sends as
                        // the x-api-key header.
                        val pakistanPrimaryUrl =
                            RemoteConfigRepository.getKeyFromSec(
                                Remote_Config.Sim_Links.key,
                                "link1"
                            )

                        val pakistanSecondaryUrl =
                            RemoteConfigRepository.getKeyFromSec(
                                Remote_Config.Sim_Links.key,
                                "key"
                            )
                        // Starts the chain fetchName2, then fetchNameUsingLookUp, then
                        // fetchNameUsingLookUpFallbackToAws, then fetchDataUsingVolleyAws or
                        // showDummyData; each step runs only when the previous one yields nothing
                        // usable.
                        fetchName2(
                            cont,
                            binding.phoneNumberEdt.text.toString().trim(),
                            pakistanPrimaryUrl.toString(),
                            pakistanSecondaryUrl.toString()
                        )

                        Helper.logFirebaseEvent(
                            cont,
                            "SimInfo_to_simResult",
                            "User move the Sim Info screen to Sim Result screen"
                        )
                        binding.phoneNumberEdt.setEnabled(true)
                    }
                } else {
                    // Without agreement the search stops at the disclaimer, and the user must
                    // press search again after agreeing.
                    Log.d("TAGDis", "onCreate: Clicked2")
                    showDisclaimerDialog()
                }
            } else {
                Toast.makeText(
                    cont,
                    "Please Check Your Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
                // No connection, so nothing is sent and the button stays usable.
                binding.search.setEnabled(true)
            }
        }

        // Both the "view all" link and the history button open the same history screen.
        binding.llViewAll.setOnClickListener {
            startActivity(Intent(this, SearchHistoryActivity::class.java))
        }

        agree = preferences.getBoolean("Agreed", false)

        // The disclaimer is also shown on every creation until it has been accepted once.
        if (!agree) {
            showDisclaimerDialog()
        }
        binding.history.setOnClickListener {
            startActivity(Intent(this, SearchHistoryActivity::class.java))
        }

        // history() starts observing the saved numbers; premiumClicks() wires the buy button and
        // the three legal or account links.
        history()
        premiumClicks()
    }

    private fun premiumClicks() {
        // The size check keeps a press made before product details arrive, or after a failed
        // query, from indexing an empty list; the user gets a snackbar instead.
        binding.btnGetPremium.setOnClickListener {
            Log.d(
                TAG,
                "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
            )
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                showMessage(binding.btnGetPremium, "Selected plan is not available")
            }
        }
        // Selected state is what lets a TextView set to marquee ellipsizing scroll its text.
        binding.cancelSub.setSelected(true)
        binding.cancelSub.setOnClickListener {
            val playStoreSubscriptionsUrl =
                "https://play.google.com/store/account/subscriptions"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreSubscriptionsUrl))
            // Falls back to a toast when no installed app resolves the subscriptions link.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this@SimActivity,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
                // Handle case where no browser is available or is not configured properly
            }
        }
        binding.Policy.setSelected(true)
        binding.Policy.setOnClickListener {
            val privacyPolicyString =
                "https://privacy.example/policy"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyString))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            try {
                // From Android 11, resolveActivity can return null under package visibility rules
                // even when a browser exists, so on R and later the intent is started directly and
                // a missing handler shows up as the ActivityNotFoundException caught below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startActivity(intent)
                } else {
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        // Sends the pre-R no-handler case to the same toast as the R path.
                        throw ActivityNotFoundException()
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@SimActivity,
                    "No browser found to open this link",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.terms.setSelected(true)
        binding.terms.setOnClickListener {
            val termsOfServiceUrl =
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsOfServiceUrl))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this@SimActivity,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showDisclaimerDialog() {
        // Create a dialog instance
        val dialog = Dialog(this)
        // This local dialog hides the dialog field, so the progress dialog is left alone. It
        // cannot be cancelled, so it closes only through its two buttons.
        dialog.setContentView(R.layout.disclaimer_bg)
        dialog.setCancelable(false)
        dialog.window!!
            .setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogDisClaimerInAnimation


        // Initialize views
        val btnAgree = dialog.findViewById<TextView>(R.id.btnAgree)
        val btnDis = dialog.findViewById<TextView>(R.id.btnNo)
        val txtAgreement =
            dialog.findViewById<TextView>(R.id.txt10)

        // Set up click listeners
        txtAgreement.setOnClickListener {
            // A missing browser only produces a toast; the disclaimer stays open.
            val url = "https://privacy.example/policy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        btnAgree.setOnClickListener {
            // Only Agree stores the flag; No just closes the dialog, so it appears again on the
            // next search or creation.
            dialog.dismiss()

            preferences.edit().putBoolean("Agreed", true).apply()
        }

        btnDis.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * First lookup: a GET to the primary link with the number as a query parameter. The reply may
     * hold text before a JSON array, and every result in that array is shown. Any failure hands
     * the number, in +92 form, to fetchNameUsingLookUp exactly once.
     */
    private fun fetchName2(
        context: Context,
        fullNumberWithCountryCode: String,
        pakistanPrimaryUrl: String,
        pakistanSecondaryUrl: String
    ) {
        // This global flag is set for the whole lookup and cleared by goNextLogic and by the
        // interstitial callbacks.
        App.onAnyAdClick = true
        // AnimationDialog replaces the dialog field with a new instance, so the show below and
        // every later dismiss act on this search's dialog; showing is skipped once the activity is
        // finishing or destroyed.
        AnimationDialog()

        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }

        val cleanNumber = fullNumberWithCountryCode.replace(" ", "")
        // For input 03001234567 the request is <primary link>?search=03001234567&type=mobile.
        val pakistanFullUrl = "$pakistanPrimaryUrl?search=$cleanNumber&type=mobile"

        // Guard shared by all five failure exits below, so one search starts at most one fallback
        // chain whichever exits fire.
        var fallbackCalled = false
        fun fetchName2CallLookupOnce() {
            if (fallbackCalled) return
            fallbackCalled = true
            // The next service gets the international form: 03001234567 becomes +923001234567.
            val currentNum = if (cleanNumber.startsWith("0")) "+92" + cleanNumber.substring(1) else cleanNumber
            fetchNameUsingLookUp(
                this@SimActivity,
                currentNum,
                RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "link2").toString(),
                RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "key").toString()
            )
        }

        val request = object : StringRequest(
            Request.Method.GET,
            pakistanFullUrl,
            Response.Listener { response ->
                try {
                    Log.d("API_RESPONSE", response)
                    // Any reply that mentions "error" in any case, or is blank, is treated as no
                    // data and sent to the fallback.
                    if (response.trim() == "{\"error\":\"Records Not Found. Contact Below Whatsapp To Get Details ( Paid )\"}" ||
                        response.contains("error", ignoreCase = true) ||
                        response.isBlank()
                    ) {
                        Log.d(TAG, "fetchName2: fallback A")
                        fetchName2CallLookupOnce()
                        return@Listener
                    }

                    // The array may come after other text, so parsing starts at the first '['; for
                    // a reply like ok[{"nbr":"...","nam":"..."}] only the part from '[' on is
                    // parsed.
                    val jsonStartIndex = response.indexOf('[')
                    if (jsonStartIndex == -1) {
                        Log.d(TAG, "fetchName2: fallback B")
                        fetchName2CallLookupOnce()
                        return@Listener
                    }

                    val jsonData = response.substring(jsonStartIndex)
                    val jsonArray = JSONArray(jsonData)

                    // An empty array means no records, so the fallback runs.
                    if (jsonArray.length() == 0) {
                        Log.d(TAG, "fetchName2: fallback C")
                        fetchName2CallLookupOnce()
                        return@Listener
                    }

                    // ✅ Show ALL results
                    val results = mutableListOf<Pair<String, String>>() // Pair(number, name)
                    // Every element adds one row. foundName ends as the last non-empty trimmed
                    // name: names "Ali", "" and "Sara" give "Sara". The rows themselves use the
                    // untrimmed name, or "N/A" when the key is absent.
                    for (index in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(index)
                        val nameRaw = jsonObject.optString("nam", "")
                        val cleaned = nameRaw.trim()
                        if (cleaned.isNotEmpty()) {
                            foundName = cleaned
                            Log.d(TAG, "fetchName2 name: $foundName")
                        }
                        results.add(
                            Pair(
                                jsonObject.optString("nbr", "N/A"),
                                jsonObject.optString("nam", "N/A")
                            )
                        )
                    }

                    // Only this path sets MainActivity.ResponseHome; the number is stored as
                    // entered, without the +92 form.
                    availdata = buildResultHtml(results)
                    numberAdd = cleanNumber
                    MainActivity.ResponseHome = true
                    validResponse = true
                    // The progress dialog is closed before goNext so an ad or the result screen is
                    // not shown behind it.
                    if (dialog.isShowing) dialog.dismiss()
                    goNext()

                } catch (e: Exception) {
                    // Catches parse errors such as an element that is not an object, and any
                    // exception thrown while building the result, and turns them into the
                    // fallback.
                    Log.d(TAG, "fetchName2: fallback D")
                    fetchName2CallLookupOnce()
                }
            },
            Response.ErrorListener {
                // Network and HTTP failures take the same single fallback.
                Log.d(TAG, "fetchName2: fallback E")
                fetchName2CallLookupOnce()
            }
        ) {
            // Sends the API key along with the request
            override fun getHeaders(): MutableMap<String, String> {
                // The remote config "key" entry travels as the x-api-key header.
                return hashMapOf("x-api-key" to pakistanSecondaryUrl)
            }
        }

        // The shared tag lets onDestroy cancel any lookup still in flight, whichever stage of the
        // chain it belongs to.
        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }

    //lookUpFallbackToaws
    private fun fetchNameUsingLookUp(
        context: Context,
        fullNumberWithCountryCode: String,
        pakistanPrimaryUrl: String,
        pakistanSecondaryUrl: String // agar API ko koi secret key chahiye to pass karo
    ) {
        // Second lookup: a POST of a JSON body {"phone": "+923001234567"} to the link2 URL. A
        // reply with "success": true and a "data" object gives one result with a masked address. A
        // reply without success, one missing "data" or a network error moves on to the third stage
        // with the same +92 number.
        val cleanNumber = fullNumberWithCountryCode.replace(" ", "")
        val jsonBody = JSONObject().apply {
            put("phone", cleanNumber)
        }

        val url = pakistanPrimaryUrl
        val requestBody = jsonBody.toString()

        Log.d("API_RESPONSE2", "Request body: $requestBody")


        // The request object is given no JSON, because getBody below supplies the prepared body
        // itself.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            null,
            Response.Listener { response ->
                try {
                    Log.d("API_RESPONSE2", "Success: $response")
                    // A missing "success" key counts as failure, and a missing "data" object
                    // throws the JSONException handled below.
                    if (response.has("success") && response.getBoolean("success")) {
                        val data = response.getJSONObject("data")
                        val address = data.optString("address", "N/A")
                        // optString's default means foundName is never null on this path, so the
                        // !! below cannot throw.
                        foundName = data.optString("name", "Unknown")
                        Log.d(TAG, "fetchNameUsingLookUp name: $foundName")
                        val phone = data.optString("phone", "N/A")
                        val name = foundName!!
                        // getLastTwoWords hides all but the last two words of the address before
                        // it is shown.
                        val countryShort = getLastTwoWords(address)

                        availdata = buildSingleResultHtml(
                            phone = phone,
                            name = name,
                            address = countryShort
                        )
                        numberAdd = cleanNumber
                        validResponse = true
                        if (dialog.isShowing) dialog.dismiss()
                        goNext()
                    } else {
                        // The reason text is only logged by the next stage, which makes it
                        // possible to tell in the logs which exit was taken.
                        fetchNameUsingLookUpFallbackToAws(cleanNumber, this@SimActivity, pakistanSecondaryUrl, "no-success")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fetchNameUsingLookUpFallbackToAws(cleanNumber, this@SimActivity, pakistanSecondaryUrl, "json-ex")
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Log.e("API_ERROR2", "Error: ${error.message}")
                fetchNameUsingLookUpFallbackToAws(cleanNumber, this@SimActivity, pakistanSecondaryUrl, "volley-err")
            }
        ) {
            // Sends the prepared JSON body and the API key
            override fun getBody(): ByteArray = requestBody.toByteArray(Charsets.UTF_8)

            // States the UTF-8 JSON type so the server parses the body from getBody.
            override fun getBodyContentType(): String = "application/json; charset=utf-8"

            override fun getHeaders(): MutableMap<String, String> {
                return hashMapOf("x-api-key" to pakistanSecondaryUrl)
            }
        }

        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }

    //aws api call
    private fun fetchNameUsingLookUpFallbackToAws(
        cleanNumber: String,
        activity: SimActivity,
        pakistanSecondaryUrl: String,
        reason: String
    ) {
        // The API expects the 92 country code instead of a leading 0
        val currentNum = if (cleanNumber.startsWith("0")) "92" + cleanNumber.substring(1) else cleanNumber
        // Third stage, chosen by the aws_api_enable flag in the Sim_Links section: when it is true
        // the number goes to fetchDataUsingVolleyAws at link3, and otherwise straight to the
        // placeholder. A leading 0 becomes 92, so 03001234567 becomes 923001234567, while the
        // +923001234567 form that fetchNameUsingLookUp passes in goes through unchanged.
        val aws = Remote_Config.Sim_Links.key
        val pakistanTertiaryUrl = RemoteConfigRepository.getKeyFromSec( aws,"link3")
        val hasSub = RemoteConfigRepository.getBooleanFromSec(aws,"aws_api_enable")

        Log.d("TAG_Aws", "fetchNameUsingLookUp [$reason]: haveSub=$hasSub link=$pakistanTertiaryUrl")

        if (hasSub) {
            // Every caller in this class passes this activity as the activity argument.
            activity.fetchDataUsingVolleyAws(
                activity, currentNum,
                pakistanTertiaryUrl.toString(), pakistanSecondaryUrl
            )
        } else {
            // no-sub case: dialog dismiss + placeholder availdata + next screen
            activity.showDummyData(cleanNumber)
            Log.d(activity.TAG, "fetchNameUsingLookUp [$reason]: dummy")
        }
    }

    //aws call
    private fun fetchDataUsingVolleyAws(
        context: Context,
        fullNumberWithCountryCode: String,
        pakistanTertiaryUrl: String,
        pakistanSecondaryUrl: String
    ) {

        // 🔹 Clean the number by removing any spaces
        val formattedPhoneNumber = fullNumberWithCountryCode.replace(" ", "")

        // 🔹 Encode phone number to handle special characters
        val encodedPhoneNumber = URLEncoder.encode(formattedPhoneNumber, "UTF-8")

        // URLEncoder turns a leading plus into %2B, so +923001234567 is sent as
        // phone=%2B923001234567. This request overrides no headers, so the x-api-key value passed
        // in is not sent.
        val url = "$pakistanTertiaryUrl?phone=$encodedPhoneNumber"
        Log.d("API_REQUEST3", "URL: $url")

        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { rootObject ->
                try {
                    Log.d("API_RESPONSE3", "Success: $rootObject")

                    // Same reply shape as the second lookup: success true plus a data object gives
                    // a result, and anything else leads to the placeholder.
                    if (rootObject.has("success") && rootObject.getBoolean("success")) {
                        val data = rootObject.getJSONObject("data")
                        val address = data.optString("address", "N/A")
                        foundName = data.optString("name", "Unknown")
                        val phone = data.optString("phone", "N/A")

                        val name = foundName!!
                        val countryShort = getLastTwoWords(address)
                        availdata = buildSingleResultHtml(name = name, phone = phone, address = countryShort)
                        // Stored in the form this stage used, so with the +92 form numberAdd
                        // carries the plus sign.
                        numberAdd = formattedPhoneNumber
                        validResponse = true
                        if (dialog.isShowing) dialog.dismiss()
                        goNext()
                    } else {
                        // This is the last stage, so every failure here ends in the placeholder
                        // instead of another request.
                        showDummyData(formattedPhoneNumber)
                        Log.d(TAG, "fetchDataUsingVolleyAws: no-success dummy")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    showDummyData(formattedPhoneNumber)
                    Log.d(TAG, "fetchDataUsingVolleyAws: json-ex dummy")
                }
            },
            { error ->
                error.printStackTrace()
                Log.e("API_ERROR3", "Error: ${error.message}")
                showDummyData(formattedPhoneNumber)
                Log.d(TAG, "fetchDataUsingVolleyAws: volley-err dummy")
            }
        )

        jsonObjectRequest.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(jsonObjectRequest)
    }

    // Helper function to show dummy data
    private fun showDummyData(phone: String) {
        // Final fallback. It clears foundName so no name from an earlier search is carried into
        // the result or history, marks the response invalid and continues through goNext like a
        // real result, so ads and history saving still apply.
        Log.d(TAG, "showDummyData: here")
        availdata = buildDummyHtml(phone)
        foundName = null
        numberAdd = phone
        validResponse = false
        if (dialog.isShowing) dialog.dismiss()
        goNext()
    }

    /**
     * Builds one card listing every result. The badge reads "1 match" or "N matches". Per-result
     * labels appear only when there are two or more results. Number and name are HTML-escaped,
     * while Carrier and Address are fixed text.
     */
    private fun buildResultHtml(results: List<Pair<String, String>>): String {
        val sb = StringBuilder()
        sb.append("""
<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
*{box-sizing:border-box;margin:0;padding:0}
body{font-family:Arial,sans-serif;background:#FAFAFA;padding:16px;min-height:100vh}
.card{background:#fff;border-radius:14px;overflow:hidden;max-width:520px;margin:0 auto;border:1px solid #f0f0f0}
.header{background:#FB7D56;padding:16px 20px;display:flex;align-items:center;gap:10px}
.header h2{color:#fff;font-size:17px;font-weight:500;flex:1}
.badge{background:rgba(255,255,255,0.22);color:#fff;font-size:11px;padding:3px 10px;border-radius:20px}
.body{padding:4px 20px}
.result-block{border-bottom:2px solid #FFF0EC;padding:8px 0}
.result-block:last-child{border-bottom:none}
.result-label{font-size:11px;color:#FB7D56;font-weight:600;text-transform:uppercase;letter-spacing:.06em;padding:8px 0 4px}
.row{display:flex;align-items:center;gap:12px;padding:10px 0;border-bottom:1px solid #F5F5F5}
.row:last-child{border-bottom:none}
.icon-box{width:34px;height:34px;border-radius:8px;background:#FFF0EC;display:flex;align-items:center;justify-content:center;flex-shrink:0;font-size:16px}
.lbl{font-size:11px;color:#999;text-transform:uppercase;letter-spacing:.06em;margin-bottom:2px}
.val{font-size:14px;font-weight:500;color:#1A1A1A}
.footer{background:#FAFAFA;border-top:1px solid #F0F0F0;padding:10px 20px;display:flex;align-items:center;gap:6px}
.dot{width:7px;height:7px;border-radius:50%;background:#34C77B}
.foot-txt{font-size:12px;color:#999}
</style></head><body>
<div class='card'>
  <div class='header'>
    <h2>Found Results</h2>
    <span class='badge'>${results.size} match${if (results.size > 1) "es" else ""}</span>
  </div>
  <div class='body'>
""")
        // Destructures each Pair into number and name; i + 1 gives labels starting from "Result
        // 1".
        results.forEachIndexed { i, (num, name) ->
            if (results.size > 1) sb.append("<div class='result-label'>Result ${i + 1}</div>")
            sb.append("""
<div class='result-block'>
  <div class='row'><div class='icon-box'>&#128222;</div><div><div class='lbl'>Mobile</div><div class='val'>${TextUtils.htmlEncode(num)}</div></div></div>
  <div class='row'><div class='icon-box'>&#128100;</div><div><div class='lbl'>Name</div><div class='val'>${TextUtils.htmlEncode(name)}</div></div></div>
  <div class='row'><div class='icon-box'>&#127758;</div><div><div class='lbl'>Carrier</div><div class='val'>Pk</div></div></div>
  <div class='row'><div class='icon-box'>&#128205;</div><div><div class='lbl'>Address</div><div class='val'>Pakistan</div></div></div>
</div>
""")
        }
        // Closes the body and card and adds the fixed footer.
        sb.append("""
  </div>
  <div class='footer'><div class='dot'></div><span class='foot-txt'>Phone Number Locator DataBase</span></div>
</div>
</body></html>
""")
        return sb.toString()
    }

// Single result wrapper — lookUp/aws ke liye bhi kaam karega

    private fun buildSingleResultHtml(phone: String, name: String, address: String): String {
        // Pakistan default country if address N/A

        val addr = TextUtils.htmlEncode(if (address == "N/A") "Pakistan" else address)

        // Builds the single-result card and swaps the fixed "Pakistan" address for the escaped
        // one; the text must match buildResultHtml's Address row character for character, or
        // replace changes nothing. With one result the card has no "Result 1" label.
        return buildResultHtml(listOf(Pair(phone, name)))
            .replace(
                "<div class='row'><div class='icon-box'>&#128205;</div><div><div class='lbl'>Address</div><div class='val'>Pakistan</div></div></div>",
                "<div class='row'><div class='icon-box'>&#128205;</div><div><div class='lbl'>Address</div><div class='val'>$addr</div></div></div>"
            )
    }

    /**
     * Placeholder card used when no lookup returns data: it shows the number, with "Unknown
     * Person" and "Not Available" in the other rows, and an amber status dot in place of the green
     * one.
     */
    private fun buildDummyHtml(phone: String): String {
        return """
<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
*{box-sizing:border-box;margin:0;padding:0}
body{font-family:Arial,sans-serif;background:#FAFAFA;padding:16px;min-height:100vh}
.card{background:#fff;border-radius:14px;overflow:hidden;max-width:520px;margin:0 auto;border:1px solid #f0f0f0}
.header{background:#FB7D56;padding:16px 20px;display:flex;align-items:center;gap:10px}
.header h2{color:#fff;font-size:17px;font-weight:500;flex:1}
.badge{background:rgba(255,255,255,0.22);color:#fff;font-size:11px;padding:3px 10px;border-radius:20px}
.body{padding:4px 20px}
.row{display:flex;align-items:center;gap:12px;padding:10px 0;border-bottom:1px solid #F5F5F5}
.row:last-child{border-bottom:none}
.icon-box{width:34px;height:34px;border-radius:8px;background:#FFF0EC;display:flex;align-items:center;justify-content:center;flex-shrink:0;font-size:16px}
.lbl{font-size:11px;color:#999;text-transform:uppercase;letter-spacing:.06em;margin-bottom:2px}
.val{font-size:14px;font-weight:500;color:#1A1A1A}
.footer{background:#FAFAFA;border-top:1px solid #F0F0F0;padding:10px 20px;display:flex;align-items:center;gap:6px}
.dot{width:7px;height:7px;border-radius:50%;background:#FFB347}
.foot-txt{font-size:12px;color:#999}
</style></head><body>
<div class='card'>
  <div class='header'>
    <h2>Available Result</h2>
    <span class='badge'>1 match</span>
  </div>
  <div class='body'>
    <div class='row'><div class='icon-box'>&#128222;</div><div><div class='lbl'>Number</div><div class='val'>$phone</div></div></div>
    <div class='row'><div class='icon-box'>&#128100;</div><div><div class='lbl'>Name</div><div class='val'>Unknown Person</div></div></div>
    <div class='row'><div class='icon-box'>&#127758;</div><div><div class='lbl'>Carrier</div><div class='val'>Not Available</div></div></div>
    <div class='row'><div class='icon-box'>&#128205;</div><div><div class='lbl'>Address</div><div class='val'>Not Available</div></div></div>
  </div>
  <div class='footer'><div class='dot'></div><span class='foot-txt'>Phone Number Locator DataBase</span></div>
</div>
</body></html>
"""
    }

    /**
     * Sets up the history list and the premium card. The show flag is read once here, so a later
     * remote config change takes effect only when the activity is created again.
     */
    private fun history() {

        val keyShow =
            RemoteConfigRepository.getBooleanFromSec(Remote_Config.enable_Premium.key, "show")
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this@SimActivity)
        db = AppDatabase.getDatabase(this@SimActivity)

        // Observing LiveData
        val liveData = db!!.phoneNumberDao().getAllPhoneNumbersLive()
        // The observer is tied to this activity's lifecycle and runs again after each insert from
        // saveToRoomDatabase.
        liveData.observe(this) { phones ->
            if ((phones.isNullOrEmpty())) {
                // With no history, the list and its header are hidden and the premium card takes
                // their place when the remote flag allows it.
                binding.constraintLayout16.visibility = View.GONE
                binding.recyclerHistory.visibility = View.GONE
                if (keyShow) {
                    binding.cardBrown.visibility = View.VISIBLE
                } else {
                    binding.cardBrown.visibility = View.GONE
                }
            } else {
                binding.constraintLayout16.visibility = View.VISIBLE
                binding.recyclerHistory.visibility = View.VISIBLE
                // Any saved number hides the premium card, including one shown after a purchase.
                binding.cardBrown.visibility = View.GONE

                // The adapter is built once with the database for its own use; later emissions
                // only replace its data.
                if (adapter == null) {
                    adapter = PhoneNumberAdapterNew(this@SimActivity, phones, db)
                    binding.recyclerHistory.adapter = adapter
                } else {
                    adapter!!.setPhoneNumberList(phones) // Update list
                }
            }
        }
    }

    private fun dgLimit() {
        // Builds the quota dialog into lmDialog but does not show it; the search handler shows it
        // right after this call.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dBinding = LimitDgBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dBinding.root)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, // Full width
            ViewGroup.LayoutParams.WRAP_CONTENT  // Wrap content height
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        // Called after setCanceledOnTouchOutside(true), this also stops outside taps, since Dialog
        // closes on an outside tap only while it is cancelable; the close button is the only way
        // out.
        dialog.setCancelable(false)

        dBinding.go.setOnClickListener {
            // The flag is set before the plan screen opens, and this screen is finished so back
            // does not return to the blocked search.
            OnePlanActivity.vailDate = true;
            startActivity(Intent(this@SimActivity, OnePlanActivity::class.java))
            finish()
        }

        dBinding.close.setOnClickListener {
            // Closes lmDialog, which dgLimit set to this same dialog.
            if (lmDialog.isShowing) {
                lmDialog.dismiss()
            }
        }

        lmDialog = dialog
    }

    /**
     * Shown when remote config asks for a rewarded ad. Watching continues to the result; offline
     * or premium users skip the ad. Declining opens a premium screen, or MainActivity, without
     * opening the result or saving the number.
     */
    private fun optionDialog(rewardId: String) {
        OptionDialog(this)
            .setPositiveButton {
                // Premium or offline users get the result at once through goNextLogic.
                if (Helper.internet(this) && !App.premiumSubscription) {
                    showRewardedAd(rewardId)
                } else {
                    goNextLogic()
                }
            }
            .setNegativeButton {
                // This global flag is set before the premium screen opens.
                App.fromDialog = true

                val premiumConfig = Remote_Config.premium_screen.key
                val showPremium = RemoteConfigRepository.getBooleanFromSec(
                    premiumConfig, "show")

                val premiumIndex =
                    RemoteConfigRepository.getIntFromSec(premiumConfig, "ad_type")


                // Chooses the premium screen from ad_type when show is true: 1 opens
                // OnePlanActivity, 2 WeeklyOfferPermiumActivity, 3 NewWeeklyPremiumActivity and 4
                // PremiumActivity. Any other value, or show false, opens MainActivity.
                val targetActivity = when {
                    showPremium == true -> {
                        when (premiumIndex) {
                            1 -> OnePlanActivity::class.java
                            2 -> WeeklyOfferPermiumActivity::class.java
                            3 -> NewWeeklyPremiumActivity::class.java
                            4 -> PremiumActivity::class.java
                            else -> MainActivity::class.java
                        }
                    }

                    else -> MainActivity::class.java
                }

                startActivity(Intent(this@SimActivity, targetActivity))

            }
            .setCancelable(false)
            .show()
    }

    /**
     * Both callbacks given to the helper lead to goNextLogic on the UI thread, so the result opens
     * whichever one fires.
     */
    private fun showRewardedAd(rewardId: String) {

        rewaredInterstitialAdManager.loadRewardedInterstitial(
            rewardId,
            "watch_rewarded_ad",
            { _, _ ->
                runOnUiThread { goNextLogic() }
            },
            {
                runOnUiThread { goNextLogic() }
            }
        )
    }

    /**
     * The save must come before the input is cleared, because saveToRoomDatabase reads the number
     * from the input field. The four extras are the same as in goNext and goToResult, so their
     * keys must stay in step in all three places.
     */
    private fun goNextLogic() {
        saveToRoomDatabase(foundName)
        App.onAnyAdClick = false
        val intent = Intent(this@SimActivity, ResultSimActivity::class.java).apply {
            putExtra("html_data", availdata)
            putExtra("number_data", numberAdd)
            putExtra("number_valid", validResponse)
            putExtra("name", foundName)
        }
        startActivity(intent)
        binding.phoneNumberEdt.setEnabled(true)
        binding.phoneNumberEdt.setText(null)
    }

    /**
     * Decides how the result screen is reached. With no connection, consent not exactly true (null
     * counts as not given) or a premium user, it opens at once; otherwise remote config and the
     * time since the last full-screen ad choose an interstitial, the rewarded-ad dialog or the
     * direct route.
     */
    private fun goNext() {

        val cont = this

        val consentValue = prefHelper?.consentValue

        if (!(Helper.internet(cont) && consentValue == true && !App.premiumSubscription)) {
            // Same save-then-open-then-clear order as goNextLogic, for the same reason.
            saveToRoomDatabase(foundName)
            val intent = Intent(cont, ResultSimActivity::class.java).apply {
                putExtra("html_data", availdata)
                putExtra("number_data", numberAdd)
                putExtra("number_valid", validResponse)
                putExtra("name", foundName)
            }
            startActivity(intent)
            binding.phoneNumberEdt.setEnabled(true)
            binding.phoneNumberEdt.setText(null)
            return
        }

        val premiumInterConfig = Remote_Config.Inter_sim_info.key
        val interstitialShow = RemoteConfigRepository.getBooleanFromSec(
            premiumInterConfig, "show")
        val interstitialType =RemoteConfigRepository.getIntFromSec(
            premiumInterConfig, "ad_type")
        val rewardedAdId = RemoteConfigRepository.getKeyFromSec(
            premiumInterConfig, "reward_id")
        val interstitialId = RemoteConfigRepository.getKeyFromSec(
            premiumInterConfig, "inter_id")

        val currentTime = System.currentTimeMillis()

        // Milliseconds since SplashActivity.timerPrevious; only the interstitial callbacks in this
        // class update it, the rewarded path does not.
        val timeSinceLastInterstitialAd = currentTime - SplashActivity.timerPrevious
        val limitTime = RemoteConfigRepository.getLong("full_screen_ad_time")

        // Ads need the cooldown to have passed: with the last ad 30,000 ms ago and a limit of
        // 60,000 ms, the else branch opens the result directly. Type 1 loads an interstitial, type
        // 2 offers the rewarded dialog, and any other type goes direct.
        when {
            (timeSinceLastInterstitialAd >= limitTime && interstitialShow && interstitialType == 1) -> {
                loadInterstitial(cont, ResultSimActivity::class.java, interstitialId.toString())
            }

            (timeSinceLastInterstitialAd >= limitTime && interstitialShow && interstitialType == 2) -> {
                optionDialog(rewardedAdId.toString())
            }

            else -> {
                // Direct route when ads are off, on cooldown or of an unknown type.
                saveToRoomDatabase(foundName)
                val intent = Intent(cont, ResultSimActivity::class.java).apply {
                    putExtra("html_data", availdata)
                    putExtra("number_data", numberAdd)
                    putExtra("number_valid", validResponse)
                    putExtra("name", foundName)
                }
                startActivity(intent)
                binding.phoneNumberEdt.setEnabled(true)
                binding.phoneNumberEdt.setText(null)
            }
        }
    }

    /**
     * Builds a new progress dialog into the shared field on each search. setCancelable(false)
     * comes after setCanceledOnTouchOutside(true), so neither back nor an outside tap closes it;
     * only code dismisses it.
     */
    private fun AnimationDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.anim_finding)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)

        dialog.findViewById<TextView>(R.id.txtdes).text =
            getString(R.string.sim_details_finding)
    }

    /**
     * Loads an interstitial and opens destinationActivity once the ad is dismissed, fails to show
     * or fails to load. The consAdLoading overlay covers the screen from the load call until one
     * of those outcomes.
     */
    private fun loadInterstitial(
        cont: Context,
        destinationActivity: Class<out Activity>?,
        adId: String
    ) {
        App.onAnyAdClick = true
        // The progress dialog is closed first so it does not stay above the ad or the overlay.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // Returns without opening the result once the activity is going away.
        if (isFinishing || isDestroyed) {
            // The activity is either finishing or its destroyed.

            return
        }
        binding.consAdLoading.visibility = View.VISIBLE
        Log.d("TAG", "loadInterstitial: ")
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            cont,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mainInterstitialAd = interstitialAd
                    if (mainInterstitialAd != null) {
                        // The ad is shown as soon as it loads, while the overlay is still visible.
                        mainInterstitialAd!!.setImmersiveMode(true)

                        mainInterstitialAd!!.show(this@SimActivity)
                        mainInterstitialAd!!.setFullScreenContentCallback(
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    mainInterstitialAd = null
                                    // Restarts the cooldown that goNext checks before the next
                                    // full-screen ad.
                                    SplashActivity.timerPrevious = System.currentTimeMillis()
                                    binding.consAdLoading.visibility = View.GONE
                                    App.onAnyAdClick = false
                                    goToResult(destinationActivity)
                                }

                                // A show failure opens the result but leaves the cooldown timer
                                // unchanged.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    mainInterstitialAd = null
                                    binding.consAdLoading.visibility = View.GONE
                                    App.onAnyAdClick = false
                                    goToResult(destinationActivity)
                                }
                            }
                        )
                    } else {
                        goToResult(destinationActivity)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mainInterstitialAd = null
                    // A load failure also restarts the cooldown, so the next search inside the
                    // limit is not delayed by another load attempt.
                    SplashActivity.timerPrevious = System.currentTimeMillis()
                    binding.consAdLoading.visibility = View.GONE
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }

                    binding.search.setEnabled(true)

                    App.onAnyAdClick = false
                    goToResult(destinationActivity)
                    Log.e("TAGnumberLocation", "failed: " + loadAdError.message)
                }
            })
    }

    /**
     * Masks an address for display: each word except the last two becomes eight asterisks and
     * "Pakistan" is appended. "House 12 Street 5 Lahore Punjab" gives "******** ******** ********
     * ******** Lahore Punjab Pakistan", and "N/A", empty text or text containing "not available"
     * give "Pakistan".
     */
    private fun getLastTwoWords(address: String): String {
        // Missing or unavailable address falls back to the country
        if (address == "N/A" || address.contains("not available", ignoreCase = true) || address.isEmpty()) {
            return "Pakistan"
        }

        // Split the address into words
        val parts = address.trim().split(Regex("\\s+"))

        // Fewer than two words: nothing to mask
        if (parts.size < 2) {
            // A one-word address keeps the word: "Lahore" gives "Lahore Pakistan"; two words give
            // "Lahore Punjab Pakistan" with nothing masked.
            return if (parts.size == 1) parts[0] + " Pakistan" else "Pakistan"
        }

        // The last two words stay visible
        val cityAndPin = parts.takeLast(2).joinToString(" ")

        // Mask everything EXCEPT the last two words
        val masked = parts.dropLast(2).joinToString(" ") { "********" }

        // Final format: [Masked Address] [Last two words] [Country]
        return if (masked.isNotEmpty()) {
            "$masked $cityAndPin Pakistan"
        } else {
            "$cityAndPin Pakistan"
        }
    }

    /**
     * Records the searched number once in the history table. The number and timestamp are read on
     * the UI thread before the background task, so callers must call this before clearing the
     * input. The row takes its name from the companion foundName.
     */
    private fun saveToRoomDatabase(name: String?) {
        // No save once the activity is going away or when storage is low; the low-storage case
        // shows a toast.
        if (isFinishing || isDestroyed) return
        if (!checkAvailableStorage(this)) {
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
            return
        }

        val appContext = applicationContext
        val database = AppDatabase.getDatabase(appContext)
        // The timestamp uses local time and the default locale, for example 2024-01-31 14:05:09.
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val enteredNumber = binding.phoneNumberEdt.text.toString().trim()
        // Only one leading zero is removed and "+92" is stored on its own, so 03001234567 is saved
        // as "+92" with "3001234567".
        val cleanedNumber = enteredNumber.removePrefix("0")

        // Use a background thread
        dbExecutor.execute {
            try {
                // Check if the number already exists in the database
                val dao = database.phoneNumberDao()
                // Numbers already saved are left as they are, so repeat searches do not change the
                // stored name or time.
                val existingNumber = dao.getPhoneNumber(cleanedNumber)

                // Only a number not yet saved is inserted.
                if (existingNumber == null) {
                    // New number, insert it
                    val phoneNumberEntity = PhoneNumberEntity(
                        "+92",
                        cleanedNumber,
                        foundName,
                        currentTime,
                        R.drawable.ic_profile
                    )
                    dao.insert(phoneNumberEntity)
                    Log.d("DatabaseTag", "Data inserted successfully")
                }
            } catch (e: Exception) {
                // Database failures are logged and do not reach the user.
                Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
            }
        }
    }

    private fun saveBooleanPreference(key: String, value: Boolean) {
        // apply writes in the background; the in-memory copy of the preferences changes at once.
        val editor = preferences.edit()
        editor?.putBoolean(key, value)
        editor?.apply()
    }

    /**
     * Connects billing unless it is already ready. A finished setup resets the retry budget; an OK
     * result checks existing subscriptions and then either reports one or loads the offer prices.
     * A non-OK setup result does nothing further, and a disconnect goes to scheduleReconnect.
     */
    private fun connectPremiumClientLoc() {
        if (bClientLoc?.isReady == true) {
            return
        }

        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingRetryCount = 0

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkAlreadySubPremiumLoc()

                    // already is set by checkAlreadySubPremiumLoc's callback and is never set back
                    // to false in this class.
                    if (already) {
                        showMessage(
                            binding.btnGetPremium,
                            getString(R.string.already_subscribed)
                        )

                        Toast.makeText(
                            this@SimActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        showPremiumLoc()
                    }

                }
            }

            override fun onBillingServiceDisconnected() {
                scheduleReconnect()
            }
        })
    }

    /**
     * Retries with doubling delays: counts 0 to 4 give 1000, 2000, 4000, 8000 and 16000 ms. At a
     * count of 5 it shows a toast and stops until a later finished setup resets the count.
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

        // The shift keeps the arithmetic in Long through the multiplication, and with a cap of 5
        // the factor is at most 16.
        val delay = INITIAL_RETRY_DELAY_MS * (1 shl billingRetryCount) // exponential backoff
        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed({
            // The retry is dropped if the activity is finishing or destroyed by the time the delay
            // ends.
            if (!isFinishing && !isDestroyed) {
                connectPremiumClientLoc()
            }
        }, delay)
    }

    /**
     * True once a subscription query has returned any purchase.
     */
    var already = false

    /**
     * Queries the user's subscriptions. Any returned purchase sets already and purchasedSub, which
     * ends as the first product of the last purchase, and each purchase goes to
     * verifyPremiumPurchaseLoc to be acknowledged if needed.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(
                BillingClient.ProductType.SUBS
            ).build()
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!list.isEmpty()) {
                    already = true
                    for (purchase in list) {
                        purchasedSub = purchase.products[0]
                        verifyPremiumPurchaseLoc(purchase)
                    }

                }
            }
        }
    }

    /**
     * Queries the single weekly product named by the discount_weekly_id string. On success it
     * replaces the product list, adds every product's offers and, one second later on the main
     * thread, enables the buy button and fills the price labels from the first offer.
     */
    private fun showPremiumLoc() {
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(getString(R.string.discount_weekly_id))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        bClientLoc!!.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList)
                for (productDetails in DetailsListPremiumLoc) {
                    // Subscription products carry offer details, so the !! relies on the query
                    // being for SUBS only. premiumDetailsLoc is not cleared here, so offers from
                    // an earlier query stay ahead of new ones.
                    premiumDetailsLoc.addAll(productDetails.subscriptionOfferDetails!!)
                }
                if (!premiumDetailsLoc.isEmpty()) {
                    // ✅ Add 1 second delay before enabling UI
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Posted to the main looper so the view changes run on the UI thread
                        // whichever thread delivered the billing callback.
                        binding.btnGetPremium.setEnabled(true)
                        val offerDetails = premiumDetailsLoc[0].pricingPhases.pricingPhaseList
                        // Two or more pricing phases are read as discounted first phase and
                        // regular second phase; one phase shows a single price without
                        // strikethrough; none only hides the original price.
                        if (offerDetails.size >= 2) {
                            val discountedPrice = offerDetails[0].formattedPrice
                            val originalPrice = offerDetails[1].formattedPrice
                            binding.tvDiscountedPrice.text = discountedPrice.toString()
                            binding.tvOriginalPrice.text = originalPrice.toString()
                            binding.tvOriginalPrice.paintFlags =
                                binding.tvOriginalPrice.paintFlags or 16

                            // 🔥 Discount % calculation
                            val discountedMicros = offerDetails[0].priceAmountMicros
                            val originalMicros = offerDetails[1].priceAmountMicros

                            if (originalMicros > 0L && discountedMicros < originalMicros) {
                                // Whole percent, truncated, in Long micros: an original of
                                // 1,000,000,000 and a discounted 250,000,000 give 75, and
                                // 3,000,000 against 2,000,000 gives 33.
                                val discountPercent =
                                    ((originalMicros - discountedMicros) * 100 / originalMicros).toInt()
                                binding.tvPercent.text = "$discountPercent% OFF"
                            } else {
                                // Chosen when the original price is not positive or the first
                                // phase is not cheaper.
                                binding.tvPercent.text = "Special Offer"
                            }
                            Log.d("TAGDiscount", "Discount Found")
                        } else if (offerDetails.size == 1) {
                            binding.tvDiscountedPrice.text = offerDetails[0].formattedPrice
                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvPercent.text = "Remove Ads 👑"
                            Log.d("TAGDiscount", "No Discount")
                        } else {
                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvPercent.text = "Remove Ads 👑"
                        }
                    }, 1000)
                } else {
                    // Shown when the query succeeded but returned no offers; a failed query shows
                    // nothing.
                    Toast.makeText(
                        callContext,
                        getString(R.string.subs_not_loaded_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Acknowledges a purchase that is completed but not yet acknowledged, and on success stores
     * the Purchased flag and shows a confirmation. Pending or already acknowledged purchases are
     * left untouched. App.premiumSubscription is only read from the flag in onCreate, so the
     * in-memory state changes on the next creation.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()

        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    saveBooleanPreference(PURCHASED, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(
                                binding.btnGetPremium,
                                getString(R.string.updating_settings_subs)
                            )
                            Toast.makeText(this, "Subscribed Successfully ", Toast.LENGTH_SHORT)
                                .show()
                            // Shows the premium card; a history emission with saved numbers hides
                            // it again.
                            binding.cardBrown.visibility = View.VISIBLE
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
     * Buys with the first offer's token of the chosen product; the billing result comes back
     * through purchasesUpdatedListenerLoc.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val offerDetails = productDetails.subscriptionOfferDetails
        val products = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(ImmutableList.copyOf(products))
            .build()

        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }



    /**
     * Used by the interstitial callbacks. It saves the number, then opens the destination with the
     * same four extras as goNextLogic. A null destination only saves.
     */
    fun goToResult(destinationActivity: Class<out Activity>?) {
        saveToRoomDatabase(foundName)
        if (destinationActivity != null) {
            val intent = Intent(this@SimActivity, destinationActivity)
            intent.putExtra("html_data", availdata)
            intent.putExtra("number_data", numberAdd)
            intent.putExtra("number_valid", validResponse)
            intent.putExtra("name", foundName)

            startActivity(intent)
            binding.phoneNumberEdt.setEnabled(true)
            binding.phoneNumberEdt.setText(null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancelling the shared tag stops responses from any stage of the lookup chain being delivered
     * after destruction. The dialogs are closed so none stays attached to a destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
        // Tasks already queued still finish; any later saveToRoomDatabase is stopped by its
        // isDestroyed check before reaching the executor.
        dbExecutor.shutdown()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (loadingInter.isShowing) {
            loadingInter.dismiss()
        }
        mainInterstitialAd = null
    }

    /**
     * Back always goes to MainActivity and closes this screen rather than returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@SimActivity, MainActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Preference key read in onCreate and written after an acknowledged purchase.
         */
        const val PURCHASED = "Purchased"
        /**
         * Shared by every instance of this screen: each search overwrites both values, the
         * placeholder sets foundName to null, and goNext and its callbacks read them when the
         * result screen finally opens.
         */
        var foundName: String? = null
        var availdata: String? = null
    }
}
