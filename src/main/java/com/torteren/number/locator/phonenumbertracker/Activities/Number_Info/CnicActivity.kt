/*
 * Lets the user search a 13-digit number against a remote lookup service, then opens a result
 * screen that shows an HTML card built from the reply, and also sells a weekly subscription on the
 * same screen. A search click checks the input and the disclaimer flag, then sends a Volley GET.
 * Every reply, parse failure or network error ends in goNext, after availId and validResponse have
 * been set in the companion object for later steps to pass as intent extras. goNext may first show
 * an interstitial, or an option dialog offering a rewarded ad, and each route that opens the
 * result screen first saves the number to the Room history, which a LiveData observer mirrors into
 * the list. Separately, onCreate builds the billing client, connects it with backoff retries,
 * checks existing subscriptions and fills the discount card from product details.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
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
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultCnicActivity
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityCnicBinding
import com.torteren.number.locator.phonenumbertracker.dialog.OptionDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Search results live in the companion fields, billing state lives in the fields ending in Loc,
 * and the two dialogs are rebuilt at set points: dialog on each search and loadingInter on each
 * resume.
 */
class CnicActivity : BaseActivity() {
    private lateinit var binding: ActivityCnicBinding
    private val TAG = "CnicActivity"
    lateinit var myPreferences: MyPreferences
    /**
     * Replaced by animationDialog at the start of each search; the response handlers and onDestroy
     * dismiss whatever instance the field holds at that moment.
     */
    lateinit var dialog: Dialog
    /**
     * Full-screen overlay shown while an interstitial loads; built in onCreate and built again in
     * onResume.
     */
    lateinit var loadingInter: Dialog
    /**
     * Set by history() and handed to the adapter; saveToRoomDatabase fetches its own reference
     * instead of using this one.
     */
    private var db: AppDatabase? = null
    /**
     * Created for the first non-empty history list and only fed new lists after that, so the
     * RecyclerView keeps a single adapter.
     */
    private var adapter: PhoneNumberAdapterNew? = null
    /**
     * Private file holding the Agreed disclaimer flag and the Purchased flag; being lazy, it is
     * opened on first use, which happens in onCreate.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    private var agree = false
    /**
     * Built in onCreate before connectPremiumClientLoc runs, because that method and every billing
     * call dereference it with !!.
     */
    var bClientLoc: BillingClient? = null
    /**
     * Set to this activity in onCreate; used to host the purchase flow in
     * launchPremiumPurchaseFlowLoc.
     */
    var callActivity: Activity? = null
    /**
     * Set in onCreate; used as the billing builder context and for the toast when no offers load.
     */
    var callContext: Context? = null
    var isGoogleAvailableLoc = false
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Index into DetailsListPremiumLoc used by the buy button; the click handler checks it against
     * the list size before use.
     */
    var selectedPlanLoc = 0
    /**
     * Product details from the last OK product query, cleared and refilled each time.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Subscription offers gathered from every product; its first entry drives the price card and
     * is the offer bought.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()

    /**
     * Set true when a subscription query returns any purchase; nothing here sets it back to false.
     */
    var already = false
    /**
     * Product id taken from the first product of each purchase found by checkAlreadySubPremiumLoc.
     */
    var purchasedSub: String = ""
    /**
     * Reconnect attempts since the last setup callback; onBillingSetupFinished puts it back to 0.
     */
    private var billingRetryCount = 0
    /**
     * With the 1000 ms base delay this allows waits of 1, 2, 4, 8 and 16 seconds before
     * reconnecting stops.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single thread, so history inserts from saveToRoomDatabase run one at a time in the order
     * they were submitted; shut down in onDestroy.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor()

    /**
     * Supplies the ad-consent flag that goNext checks before any ad.
     */
    private var prefHelper: MyPrefHelper? = null
    /**
     * Holds an interstitial only from its load until it is dismissed or fails to show.
     */
    var mainInterstitialAd: InterstitialAd? = null

    /**
     * Searched number handed to the result screen as the number_data extra.
     */
    var numberAdd: String? = null

    /**
     * Created in onCreate with the loadingInter dialog that exists at that moment.
     */
    private lateinit var rewaredInterstitialAdManager: RewardedInterstitialHelper

    /**
     * Shared by every instance of this activity, so values from one lookup stay until the next
     * lookup overwrites them; goNext, goToResult and goNextLogic copy them into intent extras.
     */
    companion object {
        // Filter html data
        var availId: String? = null

        // Whether the last lookup returned real data
        var validResponse: Boolean? = null

        // Filter Name Data
        var foundNameCnic: String? = null
    }

    /**
     * Order matters below: the dialogs and bindings are ready before init() wires the search
     * button, and the billing client is built before connectPremiumClientLoc uses it.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCnicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, since edge-to-edge drawing lets content
        // extend under those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val callContextNew: Context = this
        callContext = callContextNew
        callActivity = this

        // FBRD event
        Helper.logFirebaseEvent(
            callContextNew,
            "Cnic_info_screen_view",
            "User view the Cnic Info screen"
        )

        prefHelper = MyPrefHelper(applicationContext)
        prefHelper!!.consentValue
        // Restores the premium flag saved by verifyPremiumPurchaseLoc, so goNext skips ads for a
        // user who subscribed in an earlier session.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        // Set up the waiting dialog
        dialog = Dialog(this)

        //make a dialog show after ad click
        loadingInter = Dialog(this)
        // The ad overlay has no title, fills the screen over a transparent background, and can be
        // closed with back but not by touching outside it.
        loadingInter.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingInter.setContentView(R.layout.dialog_ad)
        loadingInter.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        loadingInter.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingInter.setCanceledOnTouchOutside(false)
        loadingInter.setCancelable(true)
        // init() runs before the disclaimer check, so the buttons are already wired while the
        // disclaimer is on screen.
        init()
        // Until the user taps agree, the disclaimer appears on every launch of this screen.
        agree = preferences.getBoolean("Agreed", false)
        if (!agree) {
            showDisclaimerDialog()
        }

        rewaredInterstitialAdManager = RewardedInterstitialHelper(this, loadingInter)

        // Strikes through the original price; showPremiumLoc sets the flag again when it fills in
        // that text.
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG
        // Only a warning; the search click checks the connection again on its own.
        if (!Helper.internet(callContextNew)) {
            Toast.makeText(
                callContextNew,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // isGoogleAvailableLoc records whether Play services returned SUCCESS; any other status
        // also shows a toast.
        if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(callContextNew) == ConnectionResult.SUCCESS
        ) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                callContextNew,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Receives purchases made through launchBillingFlow. On an OK result, each purchase goes
        // to verifyPremiumPurchaseLoc for acknowledgement; any other result, a user cancel
        // included, changes nothing.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && list != null
                ) {
                    for (purchase in list) {
                        run {
                            verifyPremiumPurchaseLoc(purchase)
                        }
                    }
                } else {
                    val responseCode = billingResult.responseCode
                }
            }
        // Pending purchases are accepted by the client, but verifyPremiumPurchaseLoc acknowledges
        // only those that have reached PURCHASED.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()
        // The buy button reads DetailsListPremiumLoc, which stays empty until this connection and
        // the product query that follows have both finished.
        connectPremiumClientLoc()
        premiumClicks()
    }

    /**
     * Wires the search, navigation and history buttons, then starts observing the saved history.
     */
    private fun init() {
        // The back arrow opens the main screen and finishes this one, the same as onBackPressed.
        binding.imageView5.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        // WebView remote debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // The search click checks the connection, then runs three input checks; each failure puts
        // an error on the field and stops at that check.
        binding.search.setOnClickListener {
            val sendValue = Helper.internet(this@CnicActivity)
            if (sendValue) {
                // The checks use the trimmed text, but the emptiness test reads the raw field, so
                // input of only spaces passes it and then fails the length check as an empty
                // string.
                val number: String = binding.phoneNumberEdt.text.toString().trim()
                if (TextUtils.isEmpty(binding.phoneNumberEdt.text.toString())) {
                    binding.phoneNumberEdt.error = "Enter Number"
                    binding.phoneNumberEdt.requestFocus()
                    return@setOnClickListener
                }
                // For example, 1234512345671 passes all three checks, while 12345-1234567-1 stops
                // here because of its dashes.
                val isNumeric = number.all { it.isDigit() }
                if (!isNumeric) {
                    binding.phoneNumberEdt.error = "Invalid Number (Only digits allowed)"
                    binding.phoneNumberEdt.requestFocus()
                    return@setOnClickListener
                }
                if (number.length != 13) {
                    binding.phoneNumberEdt.error = "Number must be exactly 13 digits"
                    binding.phoneNumberEdt.requestFocus()
                    return@setOnClickListener
                }

                // Read again because the disclaimer may have been accepted since onCreate.
                agree = preferences.getBoolean("Agreed", false)
                if (agree) {
                    Log.d("TAGDis", "onCreate: Clicked1")
                    // The endpoint and its key come from the remote config section for this
                    // screen.
                    val cnicKey = Remote_Config.Cnic_Info.key
                    val linkAp = RemoteConfigRepository.getKeyFromSec(cnicKey, "link")
                    val keyAp = RemoteConfigRepository.getKeyFromSec(cnicKey, "key")
                    fetchDataCnic(this, binding.phoneNumberEdt.text.toString().trim(), linkAp.toString(), keyAp.toString())
                } else {
                    Log.d("TAGDis", "onCreate: Clicked2")
                    showDisclaimerDialog()
                }
            } else {
                Toast.makeText(
                    this@CnicActivity,
                    "Please Check Your Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
                binding.search.setEnabled(true)
            }
        }
        // The view-all link and the history icon both open the same history screen.
        binding.llViewAll.setOnClickListener {
            val intent = Intent(this, SearchHistoryActivity::class.java)
            startActivity(intent)
        }
        binding.history.setOnClickListener {
            val intent = Intent(this, SearchHistoryActivity::class.java)
            startActivity(intent)
        }
        history()
    }

    /**
     * Wires the subscription card: buy, manage subscriptions, privacy policy and terms.
     */
    private fun premiumClicks() {
        binding.btnGetPremium.setOnClickListener {
            Log.d(
                TAG,
                "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
            )
            // Buying needs the product details that showPremiumLoc loads; until they arrive, or if
            // fewer products came back than the index needs, a snackbar is shown instead.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                showMessage(
                    binding.btnGetPremium, "Selected plan is not available"
                )
            }
        }
        binding.cancelSub.isSelected = true
        // Opens the store's subscription page when some app can handle the view intent, and shows
        // a toast otherwise.
        binding.cancelSub.setOnClickListener {
            val url = "https://play.google.com/store/account/subscriptions"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://privacy-policy.example/home")
            )
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // From R up, the intent is started directly and a missing handler comes back as the
            // caught exception. Below R, resolveActivity is checked first and a miss is thrown as
            // the same exception, so both paths end in the same toast.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startActivity(browserIntent)
                } else {
                    if (browserIntent.resolveActivity(packageManager) != null) {
                        startActivity(browserIntent)
                    } else {
                        throw ActivityNotFoundException()
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open this link", Toast.LENGTH_LONG).show()
            }
        }
        binding.terms.isSelected = true
        binding.terms.setOnClickListener {
            // The two literals join into one URL; the click then behaves like the
            // manage-subscriptions link.
            val url = "https://payments.google." +
                    "com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Builds a new full-screen disclaimer on each call; back cannot dismiss it, so only its two
     * buttons close it.
     */
    private fun showDisclaimerDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.disclaimer_bg)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogDisClaimerInAnimation

        val btnAgree = dialog.findViewById<TextView>(R.id.btnAgree)
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        val privacyPolicy = dialog.findViewById<TextView>(R.id.txt10)

        // The policy link opens on top, and the dialog stays open behind it.
        privacyPolicy.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy-policy.example/home")
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
        // Only agreement is stored; onCreate and the search click both read the Agreed key.
        btnAgree.setOnClickListener {
            dialog.dismiss()
            preferences.edit().putBoolean("Agreed", true).apply()
        }
        // Declining stores nothing, so the next search click opens the disclaimer again.
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    // CNIC data fetch
    private fun fetchDataCnic(
        context: Context, fullNumberWithCountryCode: String, linkAp: String, keyAp: String
    ) {
        // Shows a newly built finding dialog, then sends a GET to linkAp with the number as the
        // search query and the key in a header. Every reply or error ends in goNext, either
        // through a parsed-result branch or through showDummyData.
        animationDialog()
        dialog.show()
        val baseUrl = linkAp
        val apiKey = keyAp
        // Spaces are removed, so for input 1234512345671 the request ends with
        // ?search=1234512345671&type=mobile.
        val numberWithoutSpaces = fullNumberWithCountryCode.replace(" ", "")
        val url = "$baseUrl?search=$numberWithoutSpaces&type=mobile"
        Log.d(TAG, "fetchDataCnic: $url")
        val stringRequest = object : StringRequest(
            Request.Method.GET, url, Response.Listener<String> { response ->
                try {
                    Log.d("API_RESPONSE", "Success: $response")

                    // Branch choices use the trimmed copy; the two plain-text not-found messages
                    // are matched case-insensitively anywhere in the raw body.
                    val trimmed = response.trim()

                    // Known not-found replies go straight to the placeholder page, before any JSON
                    // parsing.
                    if (trimmed.equals(
                            "{\"error\":\"Records Not Found. Contact Below Whatsapp To Get Details ( Paid )\"}",
                            true
                        ) || trimmed.contains(
                            "{\"error\":\"Records Not Found. Contact Below Whatsapp To Get Details ( Paid )\"}",
                            true
                        ) || response.contains(
                            "Data Not Recieved From Nadra",
                            true
                        ) || response.contains(
                            "Data Not received From Nadra",
                            true
                        )
                    ) {
                        showDummyData(numberWithoutSpaces)
                        return@Listener
                    }

                    // Response containing a JSON array
                    if (trimmed.contains("[")) {

                        // This test runs before the brace test, so any body containing a bracket
                        // is handled here; text before the first bracket is dropped and the rest
                        // is parsed as an array.
                        val startIndex = trimmed.indexOf("[")
                        val jsonPart = trimmed.substring(startIndex).trim()

                        val array = JSONArray(jsonPart)

                        // An empty array counts as no result and gets the placeholder page.
                        if (array.length() > 0) {

                            val results = mutableListOf<Pair<String, String>>()

                            for (i in 0 until array.length()) {
                                val obj = array.getJSONObject(i)
                                // Only the first entry's name is kept for the history record, as
                                // UnKnown when that entry has no nam field.
                                if (i == 0) {
                                    foundNameCnic = obj.optString("nam", "UnKnown")
                                }
                                results.add(
                                    Pair(
                                        obj.optString("nbr", "N/A"),
                                        obj.optString("nam", "N/A")
                                    )
                                )
                            }
                            // On success the page, the number and both result flags are set before
                            // goNext reads them, and the finding dialog is closed first.
                            availId = buildResultHtml(results)
                            numberAdd = numberWithoutSpaces
                            MainActivity.ResponseHome = true
                            validResponse = true
                            if (dialog.isShowing) dialog.dismiss()
                            goNext()
                        } else {
                            showDummyData(numberWithoutSpaces)
                        }

                    } else if (trimmed.startsWith("{")) {
                        // Response wrapped in a JSON object with a "data" field
                        val json = JSONObject(trimmed)

                        // Only the data field is read; it may hold an array of entries or a single
                        // entry, and a missing field or any other type gives the placeholder page.
                        if (json.has("data")) {
                            val dataArray = json.get("data")

                            if (dataArray is JSONArray) {
                                if (dataArray.length() > 0) {

                                    val results = mutableListOf<Pair<String, String>>()
                                    for (i in 0 until dataArray.length()) {
                                        val obj = dataArray.getJSONObject(i)
                                        results.add(
                                            Pair(
                                                obj.optString("nbr", "N/A"),
                                                obj.optString("nam", "N/A")
                                            )
                                        )
                                    }
                                    availId = buildResultHtml(results)
                                    numberAdd = numberWithoutSpaces
                                    MainActivity.ResponseHome = true
                                    validResponse = true
                                    if (dialog.isShowing) dialog.dismiss()
                                    goNext()
                                } else {
                                    showDummyData(numberWithoutSpaces)
                                }
                            } else if (dataArray is JSONObject) {
                                // Single object
                                val mobile = dataArray.optString("nbr", "N/A")
                                val name = dataArray.optString("nam", "N/A")
                                // The reply supplies no address here, so buildSingleResultHtml
                                // falls back to its fixed country text.
                                val address = "N/A"

                                availId = buildSingleResultHtml(mobile, name, address)
                                numberAdd = numberWithoutSpaces
                                MainActivity.ResponseHome = true
                                validResponse = true
                                if (dialog.isShowing) dialog.dismiss()
                                goNext()
                            } else {
                                showDummyData(numberWithoutSpaces)
                            }
                        } else {
                            showDummyData(numberWithoutSpaces)
                        }
                    } else {
                        showDummyData(numberWithoutSpaces)
                    }
                } catch (e: JSONException) {
                    // Malformed JSON or an array entry that is not an object lands here, and the
                    // result screen still opens with placeholder data.
                    e.printStackTrace()
                    showDummyData(numberWithoutSpaces)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showDummyData(numberWithoutSpaces)
                }
            }, Response.ErrorListener { error: VolleyError ->
                error.printStackTrace()
                // Network failures and timeouts, after the one retry set below, also end in the
                // placeholder page.
                showDummyData(numberWithoutSpaces)
            }
        ) {
            // Send the API key with the request
            override fun getHeaders(): MutableMap<String, String> {
                // The header is added on every attempt, the retry included.
                val headers = HashMap<String, String>()
                headers["x-api-key"] = apiKey
                return headers
            }
        }.apply {
            // The tag lets onDestroy cancel this request if the screen closes before the reply
            // arrives.
            setTag("CnicRequest")
            // 10-second timeout with one retry; with the default backoff multiplier the retry
            // waits 10000 + 10000 × 1 = 20000 ms.
            setRetryPolicy(
                DefaultRetryPolicy(
                    10000,   // timeout
                    1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
        }
        VolleySingleton.getRequestQueue(context).add(stringRequest)
    }

    /**
     * Fallback for every failed lookup: builds the placeholder page, clears the found name so the
     * history row gets null, marks the result invalid and still continues through goNext.
     */
    private fun showDummyData(phone: String) {
        availId = buildDummyHtml(phone)
        foundNameCnic = null
        numberAdd = phone
        MainActivity.ResponseHome = false
        validResponse = false
        if (dialog.isShowing) dialog.dismiss()
        goNext()
    }

    /**
     * Builds one page with a block per result. Three results give a badge of 3 matches and labels
     * Result 1 to Result 3; a single result gives 1 match and no label.
     */
    private fun buildResultHtml(results: List<Pair<String, String>>): String {
        val block = StringBuilder()

        block.append(
            """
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
"""
        )

        // The carrier and address rows are the same fixed text for every entry, and
        // buildSingleResultHtml depends on that exact address markup.
        results.forEachIndexed { index, (mobile, name) ->

            if (results.size > 1) {
                block.append("<div class='result-label'>Result ${index + 1}</div>")
            }

            // Values come from the server, so they are escaped before going into the page
            block.append(
                """
<div class='result-block'>
  <div class='row'><div class='icon-box'>&#128222;</div><div><div class='lbl'>Mobile</div><div class='val'>${TextUtils.htmlEncode(mobile)}</div></div></div>
  <div class='row'><div class='icon-box'>&#128100;</div><div><div class='lbl'>Name</div><div class='val'>${TextUtils.htmlEncode(name)}</div></div></div>
  <div class='row'><div class='icon-box'>&#127758;</div><div><div class='lbl'>Carrier</div><div class='val'>Pk</div></div></div>
  <div class='row'><div class='icon-box'>&#128205;</div><div><div class='lbl'>Address</div><div class='val'>Pakistan</div></div></div>
</div>
"""
            )
        }

        return block.append(
            """
  </div>
  <div class='footer'><div class='dot'></div><span class='foot-txt'>Phone Number Locator DataBase</span></div>
</div>
</body></html>
"""
        ).toString()
    }

    /**
     * Reuses the list page with a single entry and swaps out the fixed address text; an address of
     * N/A maps to that same text, so the replace then leaves the page as it was.
     */
    private fun buildSingleResultHtml(mobile: String, name: String, address: String): String {
        val addr = if (address == "N/A") "Pakistan" else address
        return buildResultHtml(listOf(mobile to name))
            .replace("<div class='val'>Pakistan</div>", "<div class='val'>$addr</div>")
    }

    /**
     * Placeholder page for failed lookups; phone is the searched number, which passed the
     * digits-only check, and it fills the Number row.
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
     * Observes the whole history table, so each insert from saveToRoomDatabase refreshes this list
     * while the screen is active.
     */
    private fun history() {
        val showSecKey = Remote_Config.enable_Premium.key
        // Read once at setup; the closure below keeps this value for the life of the screen.
        val show = RemoteConfigRepository.getBooleanFromSec(showSecKey, "show")
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        db = AppDatabase.getDatabase(this)
        db!!.phoneNumberDao().getAllPhoneNumbersLive()
            .observe(this, Observer<List<PhoneNumberEntity>> { list ->
                if (!list.isNullOrEmpty()) {
                    binding.constraintLayout16.visibility = View.VISIBLE   // Full block
                    binding.recyclerHistory.visibility   = View.VISIBLE   // Show RecyclerView
                    binding.cardBrown.visibility         = View.GONE      // Hide premium card
                    // The first non-empty list creates the adapter; later lists reach it through
                    // setPhoneNumberList.
                    if (adapter == null) {
                        adapter = PhoneNumberAdapterNew(this, list, db)
                        binding.recyclerHistory.adapter = adapter
                    } else {
                        adapter?.setPhoneNumberList(list)
                    }
                } else {
                    binding.constraintLayout16.visibility = View.GONE      // Full block
                    binding.recyclerHistory.visibility   = View.GONE      // Hide RecyclerView
                    // With no history, the premium card appears only when the remote flag allows
                    // it.
                    if (show) {
                        binding.cardBrown.visibility = View.VISIBLE        // Show premium card
                    } else {
                        binding.cardBrown.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Chooses how to reach the result screen. The ad gate applies only when the device is online,
     * consent is true and the user is not premium; otherwise the result opens at once.
     */
    private fun goNext() {
        Helper.logFirebaseEvent(
            this,
            "Cnic_Info_to_simResult",
            "User move the Cnic Info screen to Cnic Result screen"
        )
        val plConsent = prefHelper?.consentValue
        if (Helper.internet(this)
            && plConsent == true && !App.premiumSubscription
        ) {
            val cnicInfoCnicKey = "cnic_info_search_btn_ad_f1"
            val show = RemoteConfigRepository.getBooleanFromSec(cnicInfoCnicKey, "show")
            val adTypeCnic =
                RemoteConfigRepository.getIntFromSec(cnicInfoCnicKey, "ad_type")
            val watchAddCnic =
                RemoteConfigRepository.getKeyFromSec(cnicInfoCnicKey, "reward_id")
            val cnicFullMainKey =
                RemoteConfigRepository.getKeyFromSec(cnicInfoCnicKey, "inter_id")
            // Milliseconds since the last full-screen ad, as stamped in
            // SplashActivity.timerPrevious. With a full_screen_ad_time of 30000, an ad 45000 ms
            // ago allows a new one, while an ad 20000 ms ago does not.
            val currentTimeCnic = System.currentTimeMillis() - SplashActivity.timerPrevious
            val fullTimeCnic = RemoteConfigRepository.getLong("full_screen_ad_time")
            // ad_type 1 shows an interstitial before the result, and 2 asks through the option
            // dialog. Any other value, a disabled flag or too recent an ad opens the result
            // directly.
            if (currentTimeCnic >= fullTimeCnic && show && adTypeCnic == 1) {
                loadInterstitial(
                    this,
                    ResultCnicActivity::class.java,
                    cnicFullMainKey.toString()
                )
            } else if (currentTimeCnic >= fullTimeCnic && show && adTypeCnic == 2) {
                optionDialog(watchAddCnic.toString())
            } else {
                // Saving comes before finish() because saveToRoomDatabase returns early once the
                // activity is finishing.
                saveToRoomDatabase(foundNameCnic)
                val intent = Intent(this, ResultCnicActivity::class.java)
                intent.putExtra("html_data", availId)
                intent.putExtra("number_data", numberAdd)
                intent.putExtra("number_valid", validResponse)
                startActivity(intent)
                finish()
                binding.phoneNumberEdt.isEnabled = true
            }
        } else {
            saveToRoomDatabase(foundNameCnic)
            val intent = Intent(this, ResultCnicActivity::class.java)
            intent.putExtra("html_data", availId)
            intent.putExtra("number_data", numberAdd)
            intent.putExtra("number_valid", validResponse)
            startActivity(intent)
            finish()
            binding.phoneNumberEdt.isEnabled = true
        }
    }

    // Reward add
    private fun optionDialog(watchAdd: String) {
        // The positive choice leads to the result, through a rewarded ad when online and not
        // premium. The negative choice only opens a premium screen, leaving this screen open
        // without going on to the result.
        OptionDialog(this)
            .setPositiveButton {
                if (Helper.internet(this) && !App.premiumSubscription) {
                    showRewardedAd(watchAdd.toString())

                } else {
                    goNextLogic()
                }
            }
            .setNegativeButton {
                App.fromDialog = true
                val showPremKey = Remote_Config.premium_screen.key
                val showRemote = RemoteConfigRepository.getBooleanFromSec(showPremKey, "show")
                val typeRemote = RemoteConfigRepository.getIntFromSec(showPremKey, "ad_type")
                // The premium_screen ad_type picks the screen: 1 to 4 select one of the premium
                // activities, while any other value or a disabled flag opens the main screen.
                val targetActivity = if (showRemote) {
                    when (typeRemote) {
                        1 -> OnePlanActivity::class.java
                        2 -> WeeklyOfferPermiumActivity::class.java
                        3 -> NewWeeklyPremiumActivity::class.java
                        4 -> PremiumActivity::class.java
                        else -> MainActivity::class.java
                    }
                } else MainActivity::class.java
                startActivity(Intent(this, targetActivity))
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The reward callback and the close callback both continue to the result on the UI thread, so
     * closing the ad without earning the reward still moves on.
     */
    private fun showRewardedAd(watchAdd: String) {
        rewaredInterstitialAdManager.loadRewardedInterstitial(
            watchAdd,
            "watch_rewarded_ad",
            onRewardEarned = { _, _ ->
                runOnUiThread {
                    goNextLogic()
                }
            },
            onAdClosed = {
                runOnUiThread {
                    goNextLogic()
                }
            }
        )
    }

    /**
     * Unlike goNext, this keeps the screen open and clears the input, ready for another search.
     */
    private fun goNextLogic() {
        // Runs before the field is cleared below, because saveToRoomDatabase reads the number from
        // that field.
        saveToRoomDatabase(foundNameCnic)
        App.onAnyAdClick = false
        val intent = Intent(this, ResultCnicActivity::class.java)
        intent.putExtra("html_data", availId)
        intent.putExtra("number_data", numberAdd)
        intent.putExtra("number_valid", validResponse)
        intent.putExtra("number_valid", validResponse)
        startActivity(intent)
        binding.phoneNumberEdt.isEnabled = true
        binding.phoneNumberEdt.text = null
    }

    // show dialog
    private fun animationDialog() {
        // A new Dialog replaces the field on each search, so the response handlers and onDestroy
        // dismiss the latest instance.
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.anim_finding)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        val textView = dialog.findViewById<TextView>(R.id.txtdes)
        textView.text =
            getString(R.string.find_the_details_of_cnic)
    }

    // interstitial ads manage

    private fun loadInterstitial(
        context: Context,
        destinationActivity: Class<out Activity?>?,
        interId: String
    ) {
        // App.onAnyAdClick stays true while the interstitial is pending; the dismiss, show-failure
        // and load-failure callbacks set it back to false.
        App.onAnyAdClick = true
        // A finishing or destroyed activity cannot host the overlay or the ad, so the code goes
        // straight to the result instead.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                goToResult(ResultCnicActivity::class.java)
                return
            }
            loadingInter.show()
        } else {
            goToResult(ResultCnicActivity::class.java)
            return
        }
        Log.d("TAG", "loadInterstitial: ")
        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous; loadingInter covers the screen until one of the callbacks
        // below dismisses it.
        InterstitialAd.load(context, interId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mainInterstitialAd = interstitialAd
                if (mainInterstitialAd != null) {
                    mainInterstitialAd?.setImmersiveMode(true)
                    mainInterstitialAd?.show(this@CnicActivity)
                    mainInterstitialAd?.setFullScreenContentCallback(
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Restarting the timer here makes goNext wait a full
                                // full_screen_ad_time after this ad before it shows another.
                                SplashActivity.timerPrevious = System.currentTimeMillis()
                                mainInterstitialAd = null
                                if (loadingInter.isShowing) {
                                    loadingInter.dismiss()
                                }
                                App.onAnyAdClick = false
                                goToResult(destinationActivity)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                mainInterstitialAd = null
                                if (loadingInter.isShowing) {
                                    loadingInter.dismiss()
                                }
                                App.onAnyAdClick = false
                                goToResult(destinationActivity)
                            }
                        }
                    )
                } else {
                    goToResult(ResultCnicActivity::class.java)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load also restarts the timer, so the next ad waits the whole interval
                // too.
                SplashActivity.timerPrevious = System.currentTimeMillis()
                mainInterstitialAd = null
                if (loadingInter.isShowing) {
                    loadingInter.dismiss()
                }
                binding.search.isEnabled = true
                App.onAnyAdClick = false
                goToResult(ResultCnicActivity::class.java)
                Log.e(
                    "TAGnumberLocation",
                    "failed: " + loadAdError.message
                )
            }
        })
    }

    /**
     * Saves first, even when destinationActivity is null and nothing starts. The flags bring back
     * an existing result activity in the task, clearing anything above it, instead of stacking a
     * new one; this screen is not finished.
     */
    fun goToResult(destinationActivity: Class<out Activity?>?) {
        saveToRoomDatabase(foundNameCnic)
        if (destinationActivity == null) return
        val intent = Intent(this, destinationActivity)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("html_data", availId)
        intent.putExtra("number_data", numberAdd)
        intent.putExtra("number_valid", validResponse)
        startActivity(intent)
        binding.phoneNumberEdt.isEnabled = true
    }

    /**
     * Writes to the MyPref file with apply(), which returns before the write reaches disk.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Returns at once when already connected. Otherwise it starts the connection, and a later
     * disconnect schedules a retry through scheduleReconnect.
     */
    private fun connectPremiumClientLoc() {

        if (bClientLoc != null && bClientLoc!!.isReady) return

        bClientLoc!!.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any setup result, success or failure, restores the full retry budget.
                billingRetryCount = 0
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkAlreadySubPremiumLoc()
                    if (already) {

                        showMessage(binding.btnGetPremium, getString(R.string.already_subscribed))
                        Toast.makeText(
                            this@CnicActivity,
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
     * Retries with doubling delays: counts 0 to 4 give 1000, 2000, 4000, 8000 and 16000 ms, and a
     * sixth disconnect with no setup callback in between only shows a toast.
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

        // Exponential backoff between reconnect attempts
        val delay = INITIAL_RETRY_DELAY_MS * (1L shl billingRetryCount)

        // The count is raised after the delay is computed, so the first retry uses 2 to the power
        // 0.
        billingRetryCount++

        val activity = this

        Handler(Looper.getMainLooper()).postDelayed({

            // Skips the reconnect if the activity is going away by the time the delay ends.
            if (!activity.isFinishing && !activity.isDestroyed) {

                connectPremiumClientLoc()
            }

        }, delay)
    }

    /**
     * Any existing subscription sets already, records a product id and passes through
     * verifyPremiumPurchaseLoc, which acknowledges it if that is still needed.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, list: List<Purchase> ->
            if (billingResult.responseCode
                == BillingClient.BillingResponseCode.OK && !list.isEmpty()
            ) {
                already = true
                for (purchase in list) {
                    // With several purchases, the last one in the list leaves its product id in
                    // purchasedSub.
                    val purchaseIntoSub1 = purchase.products[0]
                    purchasedSub = purchaseIntoSub1
                    verifyPremiumPurchaseLoc(purchase)
                }
            }
        }
    }

    /**
     * Queries the single weekly subscription named by discount_weekly_id and, when offers arrive,
     * fills the price card from the first offer.
     */
    private fun showPremiumLoc() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(getString(R.string.discount_weekly_id))
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult: BillingResult, list: MutableList<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The product list is replaced, while offers are appended to premiumDetailsLoc.
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(list)
                for (productDetails in DetailsListPremiumLoc) {
                    premiumDetailsLoc.addAll(productDetails.subscriptionOfferDetails!!)
                }

                if (premiumDetailsLoc.isNotEmpty()) {

                    // The card update is posted to the main looper with a one-second delay, and
                    // the buy button is enabled only here.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.btnGetPremium.isEnabled = true

                        // Only the first collected offer is shown, whichever product it belongs
                        // to.
                        val offer = premiumDetailsLoc[0]
                        val phases = offer.pricingPhases.pricingPhaseList

                        // With two or more pricing phases, phase 0 is shown as the discounted
                        // price and phase 1 as the struck-through original.
                        if (phases.size >= 2) {

                            val discountPrice = phases[0].formattedPrice
                            val originalPrice = phases[1].formattedPrice

                            binding.tvDiscountedPrice.text = discountPrice
                            binding.tvOriginalPrice.text = originalPrice
                            binding.tvOriginalPrice.paintFlags =
                                binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            val discountMicros = phases[0].priceAmountMicros
                            val originalMicros = phases[1].priceAmountMicros

                            // Integer division rounds down: an original of 2990000 micros and a
                            // discount of 990000 give 2000000 × 100 / 2990000 = 66, shown as 66%
                            // OFF. A discount not below the original shows Special Offer.
                            if (originalMicros > 0 && discountMicros < originalMicros) {
                                val percent = ((originalMicros - discountMicros) * 100 /
                                        originalMicros).toInt()
                                binding.tvPercent.text = "$percent% OFF"
                            } else {
                                binding.tvPercent.text = "Special Offer"
                            }

                            Log.d("TAGDiscount", "Discount Found")

                        } else if (phases.size == 1) {

                            // A single phase has no second price to compare, so the original-price
                            // view is hidden.
                            binding.tvDiscountedPrice.text = phases[0].formattedPrice

                            binding.tvOriginalPrice.visibility = View.GONE

                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"

                            Log.d("TAGDiscount", "No Discount")

                        } else {

                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                        }

                    }, 1000)

                } else {

                    // Shown when the query is OK but yields no offers; a result that is not OK
                    // shows nothing.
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
     * Acknowledges a purchase that is PURCHASED and not yet acknowledged, then stores the
     * Purchased flag and shows confirmation. Purchases that are already acknowledged or still
     * pending change nothing here.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult? ->
                if (billingResult!!.responseCode
                    == BillingClient.BillingResponseCode.OK
                ) {
                    // The stored flag is read into App.premiumSubscription on the next onCreate;
                    // this call leaves App.premiumSubscription itself as it is.
                    saveBooleanPreference("Purchased", true)
                    // The confirmation is posted to the main looper after one second and then run
                    // through runOnUiThread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(
                                binding.btnGetPremium,
                                getString(R.string.updating_settings_subs)
                            )
                            Toast.makeText(
                                this@CnicActivity,
                                "Subscribed Successfully ",
                                Toast.LENGTH_SHORT
                            )
                                .show()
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
     * Buys the product with its first offer; the product must carry at least one offer, since that
     * offer's token is taken through !!.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val offers = productDetails.subscriptionOfferDetails
        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }

    /**
     * Both dialogs are assigned in onCreate, so the checks here always find initialized fields;
     * the cancel tag matches the one set on the search request.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) dialog.dismiss()
        if (loadingInter.isShowing) loadingInter.dismiss()
        VolleySingleton.cancelAllRequests("CnicRequest")
        // Tasks already queued still run; anything submitted after this point is rejected by the
        // executor.
        dbExecutor.shutdown()
    }

    /**
     * Stores the number now in the input field, not numberAdd, with a +92 code and the given name;
     * an existing row for the same number is left as it is.
     */
    fun saveToRoomDatabase(nameDatabase: String?) {
        // Callers run this before finish(), because it returns here once the activity is
        // finishing.
        if (isFinishing || isDestroyed) return
        if (!checkAvailableStorage(this)) {
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
            return
        }
        val db = AppDatabase.getDatabase(applicationContext)
        // The timestamp is taken on the calling thread, so it marks when the save was requested
        // rather than when the insert ran.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDate = dateFormat.format(Date())
        var getPhoneNumber = binding.phoneNumberEdt.text.toString().trim()
        // Only one leading zero is removed: 0123 becomes 123 and 00123 becomes 0123. The duplicate
        // check uses the stripped form.
        getPhoneNumber = getPhoneNumber.removePrefix("0")
        // The lookup and insert run on dbExecutor, and failures are only logged, so the result
        // screen opens whether or not the row was saved.
        dbExecutor.execute {
            try {
                val phoneNumber = getPhoneNumber
                val existingNumber = db.phoneNumberDao().getPhoneNumber(phoneNumber)
                if (existingNumber != null) {
                    return@execute
                }
                val employee = PhoneNumberEntity(
                    "+92",
                    phoneNumber,
                    nameDatabase,
                    currentDate,
                    R.drawable.ic_profile
                )
                db.phoneNumberDao().insert(employee)
                Log.d("DatabaseTag", "Data inserted successfully")
            } catch (e: Exception) {
                Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
            }
        }
    }

    /**
     * Dismisses any overlay left over from an ad, then replaces loadingInter with a new hidden one
     * set up as in onCreate; later interstitial loads show this new instance.
     */
    override fun onResume() {
        super.onResume()
        //make a dialog show after ad click
        if (loadingInter.isShowing) loadingInter.dismiss()
        loadingInter = Dialog(this)
        loadingInter.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingInter.setContentView(R.layout.dialog_ad)
        loadingInter.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        loadingInter.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingInter.setCanceledOnTouchOutside(false)
        loadingInter.setCancelable(true)
    }

    /**
     * Back always opens the main screen and finishes this one, without calling the superclass
     * handler.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
