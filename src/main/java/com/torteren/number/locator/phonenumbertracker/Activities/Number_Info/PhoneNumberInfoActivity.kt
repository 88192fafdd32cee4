/*
 * Runs a phone-number lookup screen. The user picks a country and types a number; the search click
 * handler validates it with libphonenumber, applies a daily request cap for non-subscribers, shows
 * a loading dialog and sends a GET lookup. If that lookup yields no usable name, it falls back to
 * a POST lookup. Both requests store a name in the companion field nameRetrive and end in
 * afterResponse, which waits three seconds and then picks an interstitial, a reward-ad choice
 * dialog or goToResult. goToResult saves the number to the Room history that history() observes
 * and opens ResultInfoActivity. In parallel, onCreate connects a Play Billing client that loads
 * one weekly subscription offer, fills the discount card and acknowledges purchases.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.WeeklyOfferPermiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.PhoneNumberAdapterNew
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNative
import com.torteren.number.locator.phonenumbertracker.Ads.BannerHelper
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPhoneNumberInfoBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding
import com.torteren.number.locator.phonenumbertracker.dialog.OptionDialog
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Deprecation warnings are suppressed for the whole class, which covers the direct onBackPressed
 * override among other calls. Most state lives in fields that are shared by the click handlers,
 * the network listeners, the posted Handler tasks and the billing callbacks.
 */
@Suppress("DEPRECATION")
class PhoneNumberInfoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initCountry and clicks run; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPhoneNumberInfoBinding
    /**
     * The four selected-country fields start from the ccp widget's default in initCountry and are
     * replaced by the picker result.
     */
    private var selectedCountryName: String = ""
    /**
     * Stored with a leading "+", for example "+44", which is the form that updateCountryUI shows
     * in tvDialCode.
     */
    private var selectedCountryCode: String = ""
    /**
     * Used as the default region when parsing the typed number and when picking the example number
     * for the hint.
     */
    private var selectedCountryIso2: String = ""
    private var selectedCountryFlag: String = ""

    private val TAG = "PhoneNumberInfoActivity"
    private lateinit var prefHelper: MyPrefHelper
    /**
     * Stays null until history() or the type-4 branch of adsManager assigns it; the adapter
     * receives it as it is.
     */
    private var db: AppDatabase? = null

    /**
     * Increased once for each lookup that starts and reset to 0 by goToResult; nothing else in
     * this class reads it.
     */
    private var counter = 0
    /**
     * Loading dialog: animationDialog replaces it for each search, and afterResponse dismisses it
     * and sets it back to null.
     */
    private var dialog: Dialog? = null
    /**
     * Full-screen loader shared with RewardedInterstitialHelper; loadInterstitialMain shows it and
     * then nulls it after dismissal, so later adDialog?.show() calls on this instance do nothing.
     */
    var adDialog: Dialog? = null
    /**
     * Bound to the main looper, so the delayed tasks posted by afterResponse and
     * loadInterstitialMain can touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the "Agreed" preference; the search handler reads it again before each lookup,
     * because the disclaimer may have been accepted in the meantime.
     */
    private var agree = false
    lateinit var myPreferences: MyPreferences
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Lazy, so the BannerHelper is built only when adsManager first loads a banner of type 1 or 2.
     */
    private val bannerHelper: BannerHelper by lazy { BannerHelper(this) }
    /**
     * "MyPref" holds the "Purchased" and "Agreed" flags plus the request counter and the last
     * reset time used by the daily cap.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("MyPref", MODE_PRIVATE) }
    /**
     * callActivity and callContext are set to this activity in onCreate; the billing flow launch
     * and some toasts cast them back.
     */
    var callActivity: Activity? = null
    var callContext: Context? = null
    var firebaseAnalytics: FirebaseAnalytics? = null

    // Premium Weekly variable
    var purchasedSub: String = ""
    /**
     * Filled by showPremiumLoc with the queried subscription product; the buy button indexes into
     * it with selectedPlanLoc, so it must be non-empty before a purchase can start.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = mutableListOf()
    /**
     * Offers from every loaded product are appended here; element 0 drives the price card shown in
     * showPremiumLoc.
     */
    var premiumDetailsLoc: MutableList<SubscriptionOfferDetails> = mutableListOf()
    /**
     * Built in onCreate before connectPremiumClientLoc; later calls dereference it with !!, so
     * they assume onCreate has run.
     */
    var bClientLoc: BillingClient? = null


    /**
     * Both dialogs are created in onCreate so the lateinit fields are set before onDestroy reads
     * claimDialog; dgLimit replaces lmDialog every time the cap is hit.
     */
    lateinit var claimDialog: Dialog
    lateinit var lmDialog: Dialog

    /**
     * Number of reconnect attempts so far; it is reset to 0 whenever billing setup finishes,
     * whatever the result.
     */
    private var billingRetryCount = 0
    /**
     * With the 1000 ms base, the backoff delays run 1 s, 2 s, 4 s, 8 s and 16 s; after five
     * attempts, scheduleReconnect shows a toast instead of trying again.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L // Start with 1 second

    val handler1 = Handler(Looper.getMainLooper())
    /**
     * Created in onCreate with adDialog as its loader; showRewardedAd uses it for the reward-ad
     * path.
     */
    private lateinit var rewaredInterstitialAdManager: RewardedInterstitialHelper

    /**
     * Parsed info.json; it stays null if loading or parsing fails, and getCountryInfo then returns
     * null.
     */
    private var countryDetails: JSONObject? = null

    /**
     * Needs binding to be set: it copies the ccp widget's default country into the selection
     * fields, adds "+" to the dial code and then refreshes the labels and the input hint.
     */
    private fun initCountry() {
        selectedCountryIso2 = binding.ccp.selectedCountryNameCode
        selectedCountryCode = "+" + binding.ccp.selectedCountryCode
        selectedCountryName = binding.ccp.selectedCountryName
        selectedCountryFlag = getFlagEmoji(selectedCountryIso2)

        updateCountryUI()
        updateHintForCountry(selectedCountryIso2)
    }

    /**
     * Converts a two-letter region code into a flag made of two Unicode regional indicator
     * symbols. For example, "us" becomes "US"; 'U' (0x55) + 0x1F1A5 = 0x1F1FA and 'S' (0x53) +
     * 0x1F1A5 = 0x1F1F8, which together form the US flag.
     */
    private fun getFlagEmoji(countryCode: String): String {
        // Any input that is not exactly two characters, including an empty string, gets the white
        // flag instead.
        if (countryCode.length != 2) return "🏳️"
        val first = Character.codePointAt(countryCode.uppercase(), 0)
        val second = Character.codePointAt(countryCode.uppercase(), 1)
        // Shift A-Z into the regional indicator symbol range
        return String(Character.toChars(first + 0x1F1A5)) +
                String(Character.toChars(second + 0x1F1A5))
    }

    /**
     * Pushes the current selection into the three header labels; both initCountry and the picker
     * result call it after changing the fields.
     */
    private fun updateCountryUI() {
        binding.tvFlag.text = selectedCountryFlag
        binding.tvDialCode.text = selectedCountryCode
        binding.tvCountry.text = selectedCountryName
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED. A result that is not RESULT_OK leaves the previous selection
     * unchanged.
     */
    private val countryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Missing extras become empty strings; an empty region code makes
                // updateHintForCountry fall back to the generic hint, and it also changes how
                // later parsing resolves national numbers.
                selectedCountryName = data?.getStringExtra("COUNTRY_NAME") ?: ""
                selectedCountryCode = data?.getStringExtra("DIAL_CODE") ?: ""
                selectedCountryIso2 = data?.getStringExtra("ISO2_CODE") ?: ""
                selectedCountryFlag = data?.getStringExtra("FLAG") ?: ""

                updateCountryUI()
                updateHintForCountry(selectedCountryIso2)
            }
        }

    /**
     * Step order matters here: binding before views, adDialog before the rewarded helper that
     * wraps it, initCountry before clicks reads the country, and App.premiumSubscription before
     * clicks, because adsManager and the request cap both read it.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhoneNumberInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

            insets
        }

        callContext = this
        callActivity = this

        // Creating these dialogs here guarantees the lateinit fields are initialized before
        // onDestroy reads them.
        dialog = Dialog(this)
        lmDialog = Dialog(this)
        claimDialog = Dialog(this)

        // Full-screen, transparent, untitled dialog used as the "loading ad" overlay. It cannot be
        // dismissed by tapping outside, but the back key can cancel it.
        adDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)
        rewaredInterstitialAdManager = RewardedInterstitialHelper(this, adDialog!!)
        initCountry()

        // Reads the flag that verifyPremiumPurchaseLoc stores; a purchase made during this session
        // therefore takes effect on this screen the next time onCreate runs.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        Log.d("TAGIntent", "onCreateIntent: " + intent.getBooleanExtra("fromHome", false))
        clicks()

        agree = preferences.getBoolean("Agreed", false)


        // The disclaimer keeps reappearing on each creation until the user taps Agree, which
        // stores "Agreed".
        if (!agree) {
            showDisclaimerDialog()
        }

        // Strikes through the original-price label at start; showPremiumLoc sets the flag again
        // when it fills in the prices.
        binding.tvOriginalPrice.paintFlags =
            binding.tvOriginalPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A missing connection only triggers a warning toast; the screen still loads, and the
        // lookup itself later checks connectivity again through goToResult.
        if (!Helper.internet(this)) Toast.makeText(
            this,
            resources.getString(R.string.internet_not_connected_msg),
            Toast.LENGTH_SHORT
        ).show()


        // Records whether Play services are available in isGoogleAvailableLoc and warns if they
        // are not; billing setup below goes ahead either way.
        if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(callContext as PhoneNumberInfoActivity)
            == ConnectionResult.SUCCESS
        ) isGoogleAvailableLoc = true else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Receives the results of purchase flows started by launchPremiumPurchaseFlowLoc. Only an
        // OK code with a non-null list leads to verification; cancellations and errors are
        // ignored.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase?>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        verifyPremiumPurchaseLoc(purchase!!)
                    }
                }
            }

        // Premium Implementation


        bClientLoc = BillingClient.newBuilder((callContext)!!).enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!).build()

        // Starts the billing connection; a successful setup then queries existing subscriptions
        // and the offer prices.
        connectPremiumClientLoc()


    }

    /**
     * Index into DetailsListPremiumLoc for the buy button; nothing in this class changes it, so
     * the first loaded product is used.
     */
    var selectedPlanLoc = 0
    /**
     * Wires every click listener. It also runs adsManager, loads info.json, starts the history
     * observer and sets the input hint, so getCountryInfo has data before any search.
     */
    private fun clicks() {
        AppDatabase.getDatabase(applicationContext)

        // Does the same as onBackPressed: CLEAR_TOP with SINGLE_TOP brings back an existing
        // MainActivity instead of stacking a new one, and this screen finishes.
        binding.btnBack.setOnClickListener {

            Helper.logFirebaseEvent(
                this@PhoneNumberInfoActivity,
                "Info_to_Home",
                "User move phone number info to Home Screen"
            )
            val intent = Intent(this@PhoneNumberInfoActivity, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("fromPhoneInfo", true)
            startActivity(intent)
            finish()
        }

        // The disclaimer link is disabled while its dialog is open, so repeated taps cannot stack
        // dialogs; both dialog buttons enable it again.
        binding.disclaimerNI.setOnClickListener {
            binding.disclaimerNI.isEnabled = false
            showDisclaimerDialog()
        }

        // Before showPremiumLoc has loaded products, the list is empty and the size check shows a
        // snackbar instead of launching a flow. For example, with size 0 and selectedPlanLoc 0, 0
        // > 0 is false.
        binding.btnGetPremium.setOnClickListener {
            Log.d(
                TAG,
                "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}"
            )
            if (DetailsListPremiumLoc.size > selectedPlanLoc) launchPremiumPurchaseFlowLoc(
                DetailsListPremiumLoc[selectedPlanLoc]
            )
            else showMessage(binding.btnGetPremium, "Selected plan is not available")

        }

        binding.llViewAll.setOnClickListener {
            startActivity(Intent(this, SearchHistoryActivity::class.java))
        }
        prefHelper = MyPrefHelper(this)
        val isConsent = prefHelper!!.consentValue
        adsManager()
        // Opens the country picker through the launcher, so the selection comes back in the
        // registered result callback.
        binding.ccpLayout.setOnClickListener {
            val intent = Intent(this, CcpPickerActivity::class.java)
            countryPickerLauncher.launch(intent)
        }


        // Number Validation FeatureFlag

        val validationFeatureFlag = RemoteConfigRepository.getBoolean("enable_validation", true)
        // These two views are looked up by id rather than through binding; editText and
        // binding.phoneNumberEdt refer to the same field in this code's usage.
        val btnResult = findViewById<ConstraintLayout>(R.id.locator_locate_id)
        val editText = findViewById<EditText>(R.id.phone_number_edt)

        loadCountryDetailsJson()
        history()
        updateHintForCountry(selectedCountryIso2)
        // Search pipeline: empty check, optional strict validation, length check, second parse,
        // daily cap for non-subscribers, disclaimer check and then the lookup. Each failing step
        // sets an error on the field and returns early.
        btnResult.setOnClickListener {
            Helper.logFirebaseEvent(
                this, "Phone_Number_info_Search_btn_click",
                "User click the phone number information  button  "
            )
            if (TextUtils.isEmpty(editText.text.toString())) {
                editText.error = "Enter Number"
                editText.requestFocus()
            } else {
                // A new PhoneNumberUtil is created on every click; parsing uses the selected
                // region for numbers typed without "+".
                val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(this)

                // With the "enable_validation" flag on, a parse failure or an invalid number stops
                // the search here. With the flag off, only the length check and the softer second
                // parse below apply.
                if (validationFeatureFlag) {
                    try {
                        val input = editText.text.toString()
                        // libphonenumber reads input that starts with "+" as international,
                        // whatever region is selected; any other input is read as a national
                        // number of selectedCountryIso2.
                        val parsedNumber = phoneUtil.parse(input, selectedCountryIso2)

                        if (!phoneUtil.isValidNumber(parsedNumber)) {
                            binding.phoneNumberEdt.error = "Invalid number for ${binding.tvCountry.text}"
                            binding.phoneNumberEdt.requestFocus()
                            return@setOnClickListener
                        }
                    } catch (e: NumberParseException) {
                        binding.phoneNumberEdt.error = "Invalid number format"
                        binding.phoneNumberEdt.requestFocus()
                        return@setOnClickListener
                    }

                }

                // The length counts the raw text, including spaces and "+". For example, "0300
                // 1234567" is 12 characters and passes, while a 14-character entry gets "Invalid
                // Number".
                val phoneNumber = editText.text.toString()
                val length = phoneNumber.length
                if (length in 6..13) {
                    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(this)
                    var phoneNumberr: Phonenumber.PhoneNumber? = null

                    // A parsed but invalid number stops the search, but a parse exception is only
                    // printed and the search goes on.
                    try {
                        phoneNumberr =
                            phoneUtil.parse(editText.text.toString(), selectedCountryIso2)
                        val isValid: Boolean = phoneUtil.isValidNumber(phoneNumberr!!)
                        if (!isValid) {
                            editText.error = "Invalid Number"
                            editText.requestFocus()
                            return@setOnClickListener
                        }
                    } catch (e: NumberParseException) {
                        e.printStackTrace()
                    }

                    // Only non-subscribers pass through the daily cap; subscribers go straight to
                    // the disclaimer check.
                    if (!App.premiumSubscription) {
                        val currentTime = System.currentTimeMillis()
                        val lastResetTime = preferences.getLong(
                            App.KEY_LAST_RESET,
                            0
                        )
                        var requestCount = preferences.getInt(
                            App.KEY_REQUEST_COUNT,
                            0
                        )

                        // Reset count if more than 24 hours have passed
                        if (lastResetTime == 0L || (currentTime - lastResetTime) >= 86400000L) {
                            // The window resets on first use (stored time 0) or once 24 hours have
                            // passed since the stored reset time. The window is counted from that
                            // reset, not from each request; for example, a reset 25 hours ago
                            // zeroes the count and restarts the window now.
                            val editor: SharedPreferences.Editor =
                                preferences.edit()
                            editor.putInt(
                                App.KEY_REQUEST_COUNT,
                                0
                            )
                            editor.putLong(
                                App.KEY_LAST_RESET,
                                currentTime
                            )
                            editor.apply()
                            requestCount = 0
                        }
                        // The limit comes from remote config. With a limit of 3, counts 0, 1 and 2
                        // are let through, and the fourth search in the window sees count 3 and
                        // gets the limit dialog; a limit of 0 blocks every non-subscriber search.
                        val allowedLimit = RemoteConfigRepository.getInt(
                            Remote_Config.request_counter.key
                        )
                        Log.d(TAG, "clicks: "+allowedLimit+"  "+requestCount)
                        // Check if user has exceeded the allowed request count
                        if (requestCount >= allowedLimit) {
                            // dgLimit builds a new dialog and stores it in lmDialog, so the show()
                            // call that follows displays that new dialog.
                            dgLimit()
                            lmDialog!!.show()
                            return@setOnClickListener // Prevent execution
                        }
                    }

                    // If the disclaimer has not been accepted, it is shown again and nothing is
                    // counted or sent.
                    agree = preferences.getBoolean("Agreed", false)
                    if (agree) {

                        counter++
                        val numberOfTxt: String =
                            binding.phoneNumberEdt.getText().toString()
                        getCountryInfo(binding.tvCountry.getText().toString())
                        // The loading dialog stays up until afterResponse dismisses it, which
                        // happens at least three seconds after a lookup response.
                        animationDialog(
                            binding.tvCountry.getText().toString(),
                            numberOfTxt
                        )
                        dialog!!.show()
                        App.onAnyAdClick = true
                        // The lookup URL and its Authorization value both come from the Sim_Links
                        // remote-config section.
                        val simLinks = Remote_Config.Sim_Links.key
                        val linkUrl =
                            RemoteConfigRepository.getKeyFromSec(simLinks, "link1")
                        val linkKey =
                            RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                        // The number is sent as the dial code followed by the trimmed field text,
                        // for example "+44" + "7700900123".
                        fetchDataUsingVolleyZawar(
                            this@PhoneNumberInfoActivity,
                            binding.tvDialCode.text.toString() + binding.phoneNumberEdt.text.toString()
                                .trim(),
                            linkUrl.toString(),
                            linkKey.toString()
                        )

                        // Increment request count after a valid request
                        val editor: SharedPreferences.Editor =
                            preferences.edit()
                        // The counter goes up when a lookup starts, whether or not it later
                        // succeeds, and this happens for subscribers too, since the increment is
                        // outside the premium check.
                        editor.putInt(
                            App.KEY_REQUEST_COUNT,
                            preferences.getInt(
                                App.KEY_REQUEST_COUNT,
                                0
                            ) + 1
                        )
                        editor.apply()
                        Helper.logFirebaseEvent(
                            this@PhoneNumberInfoActivity,
                            "check_information_btn_clicked",
                            "User click on check information  btn in phone number info "
                        )
                    } else {
                        showDisclaimerDialog()
                    }
                } else {
                    editText.error = "Invalid Number"
                    editText.requestFocus()
                }
            }
        }
        binding.history.setOnClickListener {
            startActivity(
                Intent(
                    this@PhoneNumberInfoActivity, SearchHistoryActivity::class.java
                )
            )
        }

        binding.cancelSub.setSelected(true)
        // Opens the Play Store subscription management page; if no app resolves the view intent, a
        // toast is shown instead.
        binding.cancelSub.setOnClickListener {
            val url = "https://play.google.com/store/account/subscriptions"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.Policy.setSelected(true)
        // On Android 11 and later, resolveActivity can return null under package visibility rules,
        // so the intent is started directly and ActivityNotFoundException is caught. On older
        // versions the intent is resolved first, and the exception is thrown by hand so both paths
        // share one toast.
        binding.Policy.setOnClickListener {
            val url = "https://privacy-policy.example/home"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startActivity(intent)
                } else {
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        throw ActivityNotFoundException()
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@PhoneNumberInfoActivity,
                    "No browser found to open this link",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.terms.setSelected(true)
        // Opens the payment terms page with the same resolve-or-toast pattern as the subscription
        // link.
        binding.terms.setOnClickListener {
            val url =
                "https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser available to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Observes every stored number through LiveData tied to this activity's lifecycle, so
     * emissions arrive while the screen is started. The adapter is built on the first non-empty
     * list and afterwards only receives new lists, which keeps the RecyclerView's adapter instance
     * stable.
     */
    private fun history() {
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        db = AppDatabase.getDatabase(this)
        val liveData: LiveData<List<PhoneNumberEntity>> =
            db!!.phoneNumberDao().getAllPhoneNumbersLive()

        liveData.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                binding.constraintLayout16.visibility = View.VISIBLE
                binding.recyclerHistory.visibility = View.VISIBLE
                binding.consPre.visibility = View.GONE

                if (adapter == null) {
                    adapter = PhoneNumberAdapterNew(this, data, db)
                    binding.recyclerHistory.adapter = adapter
                } else {
                    adapter?.setPhoneNumberList(data)
                }
            } else {
                binding.constraintLayout16.visibility = View.GONE
                binding.recyclerHistory.visibility = View.GONE
            }
        }
    }

    /**
     * Stays null until the first non-empty history emission; history() relies on that null to
     * decide whether to create or update.
     */
    private var adapter: PhoneNumberAdapterNew? = null


    /**
     * Sets the input hint to the region's example mobile number in national format without a
     * leading trunk 0. For example, a national format "0712 345678" becomes the hint "712 345678",
     * matching what is typed after the dial code.
     */
    private fun updateHintForCountry(countryIso2: String) {
        val phoneUtil = PhoneNumberUtil.createInstance(this)

        try {
            val exampleNumber = phoneUtil.getExampleNumberForType(
                countryIso2,
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )
            // A region with no example mobile number, or any exception such as an unknown region
            // code, gets the generic hint.
            if (exampleNumber != null) {
                val exampleLocal = phoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                val cleanExample = if (exampleLocal.startsWith("0")) exampleLocal.substring(1) else exampleLocal
                binding.phoneNumberEdt.hint = cleanExample
            } else {
                binding.phoneNumberEdt.hint = "Enter mobile number"
            }
        } catch (e: Exception) {
            binding.phoneNumberEdt.hint = "Enter mobile number"
        }
    }


    /**
     * Builds the daily-limit dialog, which the caller shows. "go" sets OnePlanActivity.vailDate,
     * opens that screen and finishes this one; "close" dismisses through the lmDialog field, which
     * points at this dialog after the assignment at the end.
     */
    private fun dgLimit() {

        val lPDg = Dialog(this)
        lPDg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding_ = LimitDgBinding.inflate(lPDg.getLayoutInflater())
        lPDg.setContentView(binding_.getRoot())

        if (lPDg.getWindow() != null) {
            lPDg.getWindow()!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (lPDg.getWindow() != null) {
            lPDg.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        lPDg.setCanceledOnTouchOutside(true)
        lPDg.setCancelable(false)

        binding_.go.setOnClickListener {
            OnePlanActivity.vailDate = true
            startActivity(Intent(this@PhoneNumberInfoActivity, OnePlanActivity::class.java))
            finish()

        }
        binding_.close.setOnClickListener {
            if (lmDialog.isShowing) lmDialog.dismiss()

        }
        lmDialog = lPDg
    }

    /**
     * Asks whether to watch a rewarded ad or go premium. Positive: online non-subscribers get the
     * rewarded ad, everyone else goes straight to the result.
     */
    private fun optionDialog(Intrst: String) {
        OptionDialog(this)
            .setPositiveButton {
                if (Helper.internet(this) && !App.premiumSubscription) {
                    showRewardedAd(Intrst)
                } else {
                    App.onAnyAdClick = false
                    goToResult()
                }
            }
            .setNegativeButton {
                // Negative: App.fromDialog is set and the premium_screen config picks the target.
                // For example, show=true with ad_type 3 opens NewWeeklyPremiumActivity, and
                // show=false or any type outside 1 to 4 opens MainActivity. This screen is not
                // finished.
                App.fromDialog = true
                val ADKey = Remote_Config.premium_screen.key

                val show = RemoteConfigRepository.getBooleanFromSec(
                    ADKey, "show"
                )
                val type = RemoteConfigRepository.getIntFromSec(ADKey, "ad_type")
                val intentClass = when {
                    !show -> MainActivity::class.java
                    type == 1 -> OnePlanActivity::class.java
                    type == 2 -> WeeklyOfferPermiumActivity::class.java
                    type == 3 -> NewWeeklyPremiumActivity::class.java
                    type == 4 -> PremiumActivity::class.java
                    else -> MainActivity::class.java
                }
                val intent = Intent(this, intentClass)
                startActivity(intent)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Both helper callbacks, the two-argument one and the no-argument one, lead to goToResult, so
     * the result opens whether or not a reward is granted. runOnUiThread keeps the view access in
     * goToResult on the main thread.
     */
    private fun showRewardedAd(intrestedScreen: String) {
        rewaredInterstitialAdManager.loadRewardedInterstitial(
            intrestedScreen,
            "watch_rewarded_ad",
            { _, _ ->
                runOnUiThread {
                    App.onAnyAdClick = false
                    goToResult()
                }
            },
            {
                runOnUiThread {
                    App.onAnyAdClick = false
                    goToResult()
                }
            }
        )
    }


    /**
     * Stores the searched number in the history table off the main thread. It does nothing if the
     * activity is finishing or destroyed, or if checkAvailableStorage reports low space, in which
     * case a toast is shown.
     */
    private fun saveToRoomDatabase(name: String?) {

        if (isFinishing || isDestroyed) return

        if (!checkAvailableStorage(this)) {
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
            return
        }
        val database = AppDatabase.getDatabase(this.applicationContext)
        // The timestamp is taken on the calling thread with the device locale, for example
        // "2024-01-31 14:05:09" in the yyyy-MM-dd HH:mm:ss pattern.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateTime = format.format(Date())

        // Read on the calling thread: goToResult clears the field right after this call.
        val number =
            binding.phoneNumberEdt.getText().toString().replace(" ", "").trim { it <= ' ' }
        val code = binding.tvDialCode.getText().toString()
        // A new single-thread executor is created for each save; shutdown() right after execute
        // still lets the queued task finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                // Duplicates are matched on the digits alone: a number already stored keeps its
                // original dial code, name and time, and the new search is not recorded again.
                val existingEntity = database.phoneNumberDao().getPhoneNumber(number)

                if (existingEntity != null) {
                    return@execute
                }


                val entity = PhoneNumberEntity(
                    code,
                    number,
                    name,
                    currentDateTime,
                    R.drawable.ic_profile
                )

                database.phoneNumberDao().insert(entity)
                Log.d("DatabaseTag", "Data inserted successfully")
            } catch (e: Exception) {

                Log.e("DatabaseTag", "Failed to insert data: " + e.message)
            }
        }
        executor.shutdown()
    }

    /**
     * Must run while the field still holds the number: saveToRoomDatabase reads the field before
     * this method clears it. Without internet nothing opens and the field is kept.
     */
    fun goToResult() {

        saveToRoomDatabase(nameRetrive)

        // The dial code and the raw field text are joined without trimming, and the same string is
        // passed as both "number" and "numberWithCountryCode".
        val numberOfTxt: String =
            (binding.tvDialCode.getText()).toString() + (binding.phoneNumberEdt.getText()).toString()
        val carrier: String? =
            getCountryInfo(binding.tvCountry.getText().toString())

        // nameRetrive holds whatever the last lookup stored, or "Unknown" after a fallback
        // failure.
        Log.d(TAG, "onAdDismissedFullScreenContent: " + nameRetrive)
        if (Helper.internet(this)) {
            val intent = Intent(this, ResultInfoActivity::class.java)
            intent.putExtra("number", numberOfTxt)
            intent.putExtra("numberWithCountryCode", numberOfTxt)
            intent.putExtra("country", binding.tvCountry.getText().toString())
            intent.putExtra("country_code", binding.tvDialCode.getText().toString())
            intent.putExtra("name", nameRetrive)
            intent.putExtra("carrier", carrier)
            startActivity(intent)
            counter = 0
            // Clearing the field after navigation leaves the screen ready for the next search when
            // the user comes back.
            binding.phoneNumberEdt.setText(null)
        }

    }

    /**
     * Fallback lookup: POSTs {"phone": number} as JSON with an Authorization header and reads
     * data.name. Every outcome stores a name and calls afterResponse, so the loading flow always
     * ends; btnResult and textView are not read.
     */
    private fun fetchNameUsingVolleyHeader(
        context: Context,
        fullNumberWithCountryCode: String,
        btnResult: ConstraintLayout,
        textView: TextView,
        url: String,
        header: String
    ) {
        // Clean number and remove leading 0
        var number = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")

        // Get the dynamic country code from TextView (e.g. "+1")
        val countryCodeRaw = binding.tvDialCode.text.toString().replace("+", "")

        // If number starts with country code, drop a leading 0 right after it
        if (number.startsWith(countryCodeRaw)) {
            // For example, with number "440207" and tvDialCode "+44", countryCodeRaw is "44" and
            // the result is "44" + "207" = "44207".
            number = countryCodeRaw + number.substring(countryCodeRaw.length).removePrefix("0")
        }
        Log.d("VolleyError", "number: $fullNumberWithCountryCode")
        val jsonBody = JSONObject()
        jsonBody.put("phone", number)

        // A missing "data" object or "name" field gives "Unknown".
        val responseListener = Response.Listener<JSONObject> { response ->
            try {
                val data = response.optJSONObject("data")
                val name = data?.optString("name", "Unknown") ?: "Unknown"

                nameRetrive = name
                afterResponse()
            } catch (e: JSONException) {
                e.printStackTrace()
                nameRetrive = "Unknown"
                afterResponse()
            }
        }

        // A network failure or a non-2xx reply also stores "Unknown" and still calls
        // afterResponse; the status code and body are logged only when a network response exists.
        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            nameRetrive = "Unknown"
            afterResponse()

            Log.e("VolleyError", "Error: ${error.message}")
            if (error.networkResponse != null) {
                val statusCode = error.networkResponse.statusCode
                val errorRes = String(error.networkResponse.data, Charsets.UTF_8)
                Log.e("VolleyError", "Status Code: $statusCode")
                Log.e("VolleyError", "Error Body: $errorRes")
            }
        }

        // An anonymous subclass overrides getHeaders to send the JSON content type and the
        // configured Authorization value.
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonBody,
            responseListener,
            errorListener
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["Authorization"] = header
                return headers
            }
        }
        // The tag lets onDestroy cancel the request when the screen is destroyed.
        request.tag = "PhoneNumberRequest"

        VolleySingleton.getRequestQueue(context).add(request)
    }

    /**
     * First lookup: a GET with the number as a query parameter and an Authorization header. A
     * usable name goes straight to afterResponse; a missing, unknown or failed result schedules
     * the POST fallback 500 ms later.
     */
    private fun fetchDataUsingVolleyZawar(
        context: Context,
        fullNumberWithCountryCode: String,
        url: String,
        header: String
    ) {
        // Unlike the fallback, the dial code keeps its "+" here. For example, "+10555" with "+1"
        // starts with the code and becomes "+1" + "555" = "+1555", dropping the trunk 0 after the
        // code.
        var number = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")
        val countryCodeRaw = binding.tvDialCode.text.toString().replace(" ", "")
        if (number.startsWith(countryCodeRaw)) {
            number = countryCodeRaw + number.substring(countryCodeRaw.length).removePrefix("0")
        }

        // Uri.encode turns "+" into %2B, so the plus survives in the query string instead of being
        // read as a space.
        val fullUrl = "$url?search=${Uri.encode(number)}&type=mobile"
        Log.d("ApiDAta", "Zawar API URL: $fullUrl")

        val responseListener = Response.Listener<String> { response ->
            try {
                Log.d("RAW_RESPONSE", "Raw: $response")

                // substringAfterLast returns the whole response when the marker is missing, so a
                // bare JSON array still parses.
                val jsonPart = response.substringAfterLast("Mobile response:").trim()

                // 🔒 Robust null and validity check
                if (jsonPart.isNullOrEmpty() || !jsonPart.startsWith("[")
                    || jsonPart.contains("Records Not Found. Contact Below Whatsapp To Get Details ( Paid )", false)
                    ||jsonPart.contains("Data Not Recieved From Nadra", true)

                    ||jsonPart.contains("Data Not received    From Nadra", true)

                ) {
                    // Empty text, text that is not an array, or either of the known "not found"
                    // messages all take the fallback path.
                    Log.e("PARSE_ERROR", "Invalid or empty JSON part: $jsonPart")
                    var simLinks = Remote_Config.Sim_Links.key
                    var webKey =
                        RemoteConfigRepository.getKeyFromSec(simLinks, "link2")
                    var webRedirect =
                        RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                    // After a 500 ms delay, the fallback rebuilds the number from the views rather
                    // than reusing the normalized one, so its own normalization runs on the raw
                    // text.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fetchNameUsingVolleyHeader(
                            this@PhoneNumberInfoActivity,
                            binding.tvDialCode.text.toString() + binding.phoneNumberEdt.text.toString()
                                .trim(),
                            binding.locatorLocateId,
                            binding.txtNext, webKey.toString(),
                            webRedirect.toString()
                        )
                    }, 500)
                    return@Listener
                }

                // Takes the first element with a non-blank "nam" field; later elements are
                // ignored.
                val jsonArray = JSONArray(jsonPart)
                var foundName: String? = null

                for (i in 0 until jsonArray.length()) {
                    val json = jsonArray.getJSONObject(i)
                    val name = json.optString("nam", "").trim()

                    if (name.isNotEmpty()) {
                        foundName = name
                        break
                    }
                }

                // A literal "Unknown" name, or no name at all, is treated like a failed lookup and
                // goes to the fallback.
                if (foundName == "Unknown" || foundName.isNullOrEmpty()) {

                    var simLinks = Remote_Config.Sim_Links.key
                    var webKey =
                        RemoteConfigRepository.getKeyFromSec(simLinks, "link2")
                    var webRedirect =
                        RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                    Handler(Looper.getMainLooper()).postDelayed({
                        fetchNameUsingVolleyHeader(
                            this@PhoneNumberInfoActivity,
                            binding.tvDialCode.text.toString() + binding.phoneNumberEdt.text.toString()
                                .trim(),
                            binding.locatorLocateId,
                            binding.txtNext, webKey.toString(),
                            webRedirect.toString()
                        )
                    }, 500)

                }else {
                    nameRetrive = foundName

                    afterResponse()
                }

            } catch (e: Exception) {
                // Any exception, such as malformed JSON or a non-object element, also falls back
                // to the POST lookup.
                e.printStackTrace()
                Log.e("JSON_ERROR", "Parse failed: ${e.message}")

                var simLinks = Remote_Config.Sim_Links.key
                var webKey =
                    RemoteConfigRepository.getKeyFromSec(simLinks, "link2")
                var webRedirect =
                    RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchNameUsingVolleyHeader(
                        this@PhoneNumberInfoActivity,
                        binding.tvDialCode.text.toString() + binding.phoneNumberEdt.text.toString()
                            .trim(),
                        binding.locatorLocateId,
                        binding.txtNext, webKey.toString(),
                        webRedirect.toString()
                    )
                }, 500)
            }
        }

        // Network and HTTP errors from the GET go to the same delayed fallback.
        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            Log.e("VOLLEY_ERROR", "Error: ${error.message}")
            var simLinks = Remote_Config.Sim_Links.key
            var webKey =
                RemoteConfigRepository.getKeyFromSec(simLinks, "link2")
            var webRedirect =
                RemoteConfigRepository.getKeyFromSec(simLinks, "key")
            Handler(Looper.getMainLooper()).postDelayed({
                fetchNameUsingVolleyHeader(
                    this@PhoneNumberInfoActivity,
                    binding.tvDialCode.text.toString() + binding.phoneNumberEdt.text.toString()
                        .trim(),
                    binding.locatorLocateId,
                    binding.txtNext, webKey.toString(),
                    webRedirect.toString()
                )
            }, 500)
        }

        // The GET sends only an Authorization header, built from the same "key" entry that the
        // fallback uses.
        val stringRequest = object : StringRequest(
            Request.Method.GET,
            fullUrl,
            responseListener,
            errorListener
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = header
                return headers
            }
        }
        stringRequest.tag = "PhoneNumberRequest"

        VolleySingleton.getRequestQueue(context).add(stringRequest)
    }

    companion object {
        /**
         * The companion keeps the name across activity instances and recreation. Each lookup
         * overwrites it and this class never clears it, so goToResult and saveToRoomDatabase see
         * the latest stored value.
         */
        var nameRetrive: String? = null
    }

    /**
     * Waits 3000 ms, closes the loading dialog if the activity is still alive and then decides
     * what follows. Non-subscribers online get an ad only if the time since
     * SplashActivity.timerPrevious is at least full_screen_ad_time. For example, with a limit of
     * 30000 and the last ad 20 s ago, goToResult runs directly.
     */
    private fun afterResponse() {
        handler.postDelayed({

            if (!isFinishing && !isDestroyed) {
                dialog?.takeIf { it.isShowing }?.let {
                    it.dismiss()
                    dialog = null
                }
            }

            if (Helper.internet(this) && !App.premiumSubscription) {
                val Info = "number_info_search_btn_ad_f1"

                val isShowInfoAd = RemoteConfigRepository.getBooleanFromSec(Info, "show")
                val InfoADType = RemoteConfigRepository.getIntFromSec(Info, "ad_type")
                val rewId = RemoteConfigRepository.getKeyFromSec(Info, "reward_id")
                val intrId = RemoteConfigRepository.getKeyFromSec(Info, "inter_id")
                // timerPrevious is refreshed in this class when an interstitial is dismissed or
                // fails to load, so the gap counts from the last full-screen ad attempt.
                val value = System.currentTimeMillis() - SplashActivity.timerPrevious
                val limitTime = RemoteConfigRepository.getLong("full_screen_ad_time")
                Log.d("TAGAds", "onCreate:  " + (value >= limitTime))
                if (value >= limitTime) {

                    // ad_type 1 shows an interstitial and ad_type 2 shows the rewarded choice
                    // dialog; any other type, or show=false, goes straight to goToResult.
                    if (isShowInfoAd && InfoADType == 1) {
                        loadInterstitialMain(this, isShowInfoAd, intrId.toString())
                    } else {
                        if (isShowInfoAd && InfoADType == 2) {
                            optionDialog(rewId.toString())
                        } else {
                            goToResult()
                        }
                    }
                } else {
                    goToResult()
                    Log.e("ScreenNoInfo", "jsonObject is null or 'inter_number_info_back_btn' key is missing")
                }
            }else goToResult()
        }, 3000)
    }

    var isGoogleAvailableLoc = false
    /**
     * Builds a new full-screen loading dialog for each search. The time zone id fills the
     * "carrier" view and the zone's display name fills the "city" view; the number text and
     * country name fill the other two.
     */
    private fun animationDialog(code: String, textnumber: String) {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.animation_dialog)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val number = dialog?.findViewById<TextView>(
            R.id.number
        )
        val country =
            dialog?.findViewById<TextView>(
                R.id.country
            )
        val city = dialog?.findViewById<TextView>(R.id.city)
        val carrier =
            dialog?.findViewById<TextView>(
                R.id.carrier
            )
        val zone = TimeZone.getDefault()
        val id = zone.id
        val displayName = zone.displayName

        carrier?.text = id
        number?.text = textnumber
        city?.text = displayName
        country?.text = code
    }

    /**
     * Chooses the ad area from remote config: nothing without consent, without
     * banner_phone_info.show or for subscribers; otherwise type 1 or 2 loads a banner, type 3 a
     * native ad and type 4 a premium card, while any other type hides everything.
     */
    private fun adsManager() {

        prefHelper = MyPrefHelper(this)
        val isConsent = prefHelper!!.consentValue
        val enablePremium = Remote_Config.enable_Premium.key
        val isEnablePremium = RemoteConfigRepository.getBooleanFromSec(
            enablePremium,
            "show"
        )
        val adShow = Remote_Config.banner_phone_info.key
        val isShowBannerAd =
            RemoteConfigRepository.getBooleanFromSec(adShow, "show")
        val bannerId =
            RemoteConfigRepository.getKeyFromSec(adShow, "banner_id")
        val nativeId =
            RemoteConfigRepository.getKeyFromSec(adShow, "native_id")
        val bannerADType =
            RemoteConfigRepository.getIntFromSec(adShow, "ad_type")

        if (!isConsent!! || !isShowBannerAd || App.premiumSubscription) {
            binding.txtNI.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.consAd.visibility = View.GONE
            binding.consPre.visibility = View.GONE
        } else {
            // Type 1 sizes the container to 100dp and type 2 to 60dp; both load through
            // BannerHelper and differ only in the final boolean argument.
            if (bannerADType == 1) {
                setAdContainerHeight(100)
                binding.adContainer.visibility = View.VISIBLE
                binding.txtNI.visibility = View.VISIBLE
                binding.nativeAdLayRl.visibility = View.GONE
                bannerHelper.loadAndShowBanner(
                    binding.adContainer,
                    bannerId,
                    "Home_Banner",
                    binding.txtNI,
                    false
                )
            } else {
                if (bannerADType == 2) {
                    setAdContainerHeight(60)
                    binding.adContainer.visibility = View.VISIBLE
                    binding.txtNI.visibility = View.VISIBLE
                    binding.nativeAdLayRl.visibility = View.GONE
                    bannerHelper.loadAndShowBanner(
                        binding.adContainer,
                        bannerId,
                        "Home_Banner",
                        binding.txtNI,
                        true
                    )
                } else {
                    // Type 3 shows the native layout with its shimmer placeholder and hides the
                    // banner views.
                    if (bannerADType == 3) {
                        binding.adContainer.visibility = View.GONE
                        binding.txtNI.visibility = View.GONE
                        binding.nativeAdLayRl.visibility = View.VISIBLE
                        AdSmallNative.getNewMediamNativeAd(
                            applicationContext,
                            this,
                            nativeId.toString(),
                            binding.nativeLayout,
                            binding.shimmerViewContainer1,
                            "",
                            ""
                        )
                    }else if (bannerADType == 4) {

                        // Type 4 adds a second history observer that writes to the same views as
                        // history(). With history present it hides the card and the ads; with
                        // empty history it animates the premium card in.
                        db = AppDatabase.getDatabase(this)
                        val liveData: LiveData<List<PhoneNumberEntity>> =
                            db!!.phoneNumberDao().getAllPhoneNumbersLive()
                        liveData.observe(this) { data ->
                            if (!data.isNullOrEmpty()) {
                                binding.consPre.visibility = View.GONE
                                binding.adContainer.visibility = View.GONE
                                binding.txtNI.visibility = View.GONE
                                binding.nativeAdLayRl.visibility = View.GONE

                            } else {
                                binding.constraintLayout16.visibility = View.GONE
                                binding.recyclerHistory.visibility = View.GONE
                                binding.adContainer.visibility = View.GONE
                                binding.txtNI.visibility = View.GONE
                                binding.nativeAdLayRl.visibility = View.GONE

                                val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in)
                                binding.consPre.startAnimation(slideIn)
                                val zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out)
                                binding.tvPercent.startAnimation(zoomAnim)

                                // After 300 ms the slide-in runs again and the card is shown only
                                // if enable_Premium.show is true.
                                binding.consPre.postDelayed({

                                    binding.consPre.startAnimation(slideIn)
                                    if (isEnablePremium) {
                                        binding.consPre.visibility = View.VISIBLE
                                    } else binding.consPre.visibility = View.GONE
                                }, 300)

                            }
                        }


                    } else {
                        binding.txtNI.visibility = View.GONE
                        binding.adContainer.visibility = View.GONE
                        binding.consAd.visibility = View.GONE
                        binding.consPre.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Converts dp to pixels with the screen density. For example, 100dp at density 2.75 gives 275
     * px and 60dp at 2.0 gives 120 px; toInt() truncates any fraction.
     */
    private fun setAdContainerHeight(heightInDp: Int) {
        val params = binding.adContainer.layoutParams
        val scale = resources.displayMetrics.density
        params.height = (heightInDp * scale).toInt()
        binding.adContainer.layoutParams = params
    }


    /**
     * Shows the loader, loads an interstitial and shows it as soon as it loads; dismissal, a show
     * failure and a load failure each lead to goToResult.
     */
    private fun loadInterstitialMain(context: Context, isAdsEnabled: Boolean, adId: String) {

        if (isFinishing || isDestroyed) return

        adDialog?.show()
        App.onAnyAdClick = true
        try {


            // The only caller passes true, so this branch is reached only if that changes; it
            // closes the loader after one second and returns without navigating.
            if (!isAdsEnabled) {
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
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // The ad is shown right after loading, and onAdShowedFullScreenContent closes
                    // the loader overlay.
                    override fun onAdLoaded(interstitialAdd: InterstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAdd
                        mInterstitialAd?.setImmersiveMode(true)
                        mInterstitialAd?.show(this@PhoneNumberInfoActivity)
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    if (!isFinishing && !isDestroyed) {
                                        adDialog?.dismiss()
                                        adDialog = null
                                    }
                                }

                                // Resetting timerPrevious makes the next full-screen ad wait
                                // another full_screen_ad_time before afterResponse offers it
                                // again.
                                override fun onAdDismissedFullScreenContent() {
                                    mInterstitialAd = null
                                    SplashActivity.timerPrevious = System.currentTimeMillis()
                                    App.onAnyAdClick = false
                                    goToResult()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    mInterstitialAd = null
                                    App.onAnyAdClick = false
                                    goToResult()
                                }
                            }
                    }

                    // A load failure also restarts the ad timer and goes to the result at once,
                    // while the loader closes one second later.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error
                        mInterstitialAd = null
                        SplashActivity.timerPrevious = System.currentTimeMillis()
                        handler.postDelayed({
                            if (!isFinishing && !isDestroyed) {
                                adDialog?.dismiss()
                                adDialog = null
                            }

                        }, 1000)
                        App.onAnyAdClick = false
                        goToResult()
                    }
                })

        } catch (e: JSONException) {
            e.printStackTrace()
            handler.postDelayed({
                if (!isFinishing && !isDestroyed) {
                    adDialog?.dismiss()
                    adDialog = null
                }
            }, 1000)

        }
    }

    /**
     * Agree stores "Agreed" so later searches go ahead; No only closes the dialog, so the next
     * search shows it again. The dialog cannot be dismissed with back, and the policy link inside
     * it shows a toast if no browser handles it.
     */
    private fun showDisclaimerDialog() {
        val disclaimerDialog = Dialog(this)
        disclaimerDialog.setContentView(R.layout.disclaimer_bg)
        disclaimerDialog.setCancelable(false)
        disclaimerDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        disclaimerDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        disclaimerDialog.window?.attributes?.windowAnimations =
            R.style.DialogDisClaimerInAnimation


        val agreeButton = disclaimerDialog.findViewById<TextView>(R.id.btnAgree)
        val cancelBtn = disclaimerDialog.findViewById<TextView>(R.id.btnNo)
        disclaimerDialog.findViewById<TextView>(R.id.txt10)
            .setOnClickListener {
                val url = "https://privacy-policy.example/home"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this, "No browser found to open the link", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        agreeButton.setOnClickListener {

            disclaimerDialog.dismiss()
            binding.disclaimerNI.setEnabled(true)
            preferences.edit().putBoolean("Agreed", true).apply()
        }
        cancelBtn.setOnClickListener {
            disclaimerDialog.dismiss()
            binding.disclaimerNI.setEnabled(true)

        }
        disclaimerDialog.show()

    }

    /**
     * Back always returns to MainActivity with the "fromPhoneInfo" extra instead of the default
     * back behaviour.
     */
    override fun onBackPressed() {
        Helper.logFirebaseEvent(
            this@PhoneNumberInfoActivity,
            "Info_to_Home",
            "User move phone number info to Home Screen"
        )
        val intent = Intent(this@PhoneNumberInfoActivity, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("fromPhoneInfo", true)
        startActivity(intent)
        finish()
    }


    /**
     * Closes any dialogs that are still showing, so their windows do not outlive the activity, and
     * cancels through VolleySingleton the requests under the tag that both lookups set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }

        if (claimDialog.isShowing) {
            claimDialog.dismiss()
        }

        if (adDialog != null && adDialog!!.isShowing) {
            adDialog?.dismiss()
        }
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
    }

    // Load JSON once when activity starts
    private fun loadCountryDetailsJson() {
        val assetManager = assets
        try {
            val inputStream = assetManager.open("info.json")

            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charset.forName("UTF-8"))
            countryDetails = JSONObject(json)
            Log.d(TAG, "Successfully loaded country details JSON.")
        } catch (e: IOException) {
            Log.e(TAG, "IOException while loading JSON: ${e.message}")
            e.printStackTrace()
        } catch (e: JSONException) {
            Log.e(TAG, "JSONException while parsing JSON: ${e.message}")
            e.printStackTrace()
        }
    }

    // Method to get carrier info from the JSON for a given country
    private fun getCountryInfo(countryName: String): String? {
        try {
            countryDetails?.let { json ->
                val carriersArray = json.getJSONArray("carriers")
                if (carriersArray != null) {
                    for (i in 0 until carriersArray.length()) {
                        val country = carriersArray.getJSONObject(i)
                        if (country.getString("countryName").equals(countryName, ignoreCase = true)) {
                            return country.optString("carrierName", "Unknown Carrier")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Writes one flag to "MyPref" asynchronously with apply(); used here to store "Purchased".
     */
    private fun saveBooleanPreference(key: String?, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    // Premium Weekly Implementation

    private fun connectPremiumClientLoc() {
        if (bClientLoc != null && bClientLoc!!.isReady) return
        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingRetryCount = 0 // Reset retry count once setup completes
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkAlreadySubPremiumLoc()
                    // `already` is set by the purchase query callback in
                    // checkAlreadySubPremiumLoc, which is read here right after that query is
                    // started.
                    if (already) {
                        showMessage(
                            binding.btnGetPremium,
                            getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@PhoneNumberInfoActivity,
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
     * Waits 1000 ms × 2^attempts before reconnecting. For example, attempt 0 waits 1 s and attempt
     * 3 waits 8 s; at five attempts it stops with a long toast.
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

        val delayMs = INITIAL_RETRY_DELAY_MS * (1L shl billingRetryCount) // Exponential backoff
        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed({
            // Skips the reconnect if the activity has finished or been destroyed during the wait.
            if (isFinishing || isDestroyed) return@postDelayed
            connectPremiumClientLoc()
        }, delayMs)
    }

    /**
     * Asks Play for the user's active subscriptions. A non-empty OK list sets `already`, records
     * the first product id of the last purchase in purchasedSub and sends each purchase to
     * verification.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult?, list: MutableList<Purchase> ->
            if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK) {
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
     * Set to true only by the subscription query; nothing in this class resets it.
     */
    var already: Boolean = false
    /**
     * Queries details for the single weekly discount product, stores them and then fills the price
     * card after one second. Without any offers it shows a toast and the buy button state is left
     * unchanged.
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
                ).build()
        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DetailsListPremiumLoc.clear()
                DetailsListPremiumLoc.addAll(productDetailsList!!)

                for (i in DetailsListPremiumLoc) {
                    premiumDetailsLoc.addAll(i.subscriptionOfferDetails!!)
                }

                if (!premiumDetailsLoc.isEmpty()) {
                    // Delay set up premium Loc for smooth animation
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.btnGetPremium.isEnabled = true
                        val pricingPhaseList =
                            premiumDetailsLoc[0].pricingPhases.pricingPhaseList

                        // With two or more pricing phases, phase 0 is the discounted price and
                        // phase 1 the regular one. A single phase shows just that price, and no
                        // phases leaves only the fallback label.
                        if (pricingPhaseList.size >= 2) {
                            val price1 = pricingPhaseList[0].formattedPrice // Discounted
                            val price2 = pricingPhaseList[1].formattedPrice // Original

                            binding.tvDiscountedPrice.text = price1.toString()
                            binding.tvOriginalPrice.text = price2.toString()
                            binding.tvOriginalPrice.paintFlags =
                                binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            // Calculate discount percentage
                            val discount = pricingPhaseList[0].priceAmountMicros
                            val actual = pricingPhaseList[1].priceAmountMicros
                            // The discount is computed in micros with integer math. For example,
                            // 2,000,000 against 5,000,000 gives (3,000,000 × 100) / 5,000,000 =
                            // 60, shown as "60% OFF"; a zero or lower regular price shows "Special
                            // Offer".
                            if (actual > 0 && discount < actual) {
                                val percent =
                                    (((actual - discount) * 100) / actual).toInt()
                                binding.tvPercent.text = "$percent% OFF"
                            } else {
                                binding.tvPercent.text = "Special Offer"
                            }
                            Log.d("TAGDiscount", "Discount Found")

                        } else if (pricingPhaseList.size == 1) {
                            binding.tvDiscountedPrice.text = pricingPhaseList[0].formattedPrice
                            binding.tvOriginalPrice.visibility= View.GONE
                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                            Log.d("TAGDiscount", "No Discount")

                        } else {
                            // Fallback, no pricing info
                            binding.tvOriginalPrice.visibility= View.GONE
                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                        }

                    }, 1000) // Delay in milliseconds
                } else {
                    Toast.makeText(
                        callContext as Activity,
                        getString(R.string.subs_not_loaded_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null
    /**
     * Acknowledges only purchases in PURCHASED state (1) that are not yet acknowledged; pending or
     * already acknowledged purchases do nothing here. On success it stores "Purchased", and after
     * one second it shows a snackbar and a toast and hides the premium card on the UI thread.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        if (!(purchase.isAcknowledged) && purchase.purchaseState == 1) {
            bClientLoc!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    saveBooleanPreference("Purchased", true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        runOnUiThread {
                            showMessage(
                                binding.btnGetPremium,
                                getString(R.string.updating_settings_subs)
                            )

                            Toast.makeText(
                                this,
                                "Subscribed Successfully ",
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.consPre.visibility = View.GONE
                        }
                    }, 1000) // Delay in milliseconds

                }
            }
        }
    }

    /**
     * The view and the message must both be non-null, because of the !! operators.
     */
    private fun showMessage(view: View?, message: String?) {
        Snackbar.make(view!!, message!!, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Starts the Play purchase sheet with the product's first offer token; the outcome arrives in
     * purchasesUpdatedListenerLoc.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        bClientLoc!!.launchBillingFlow((callActivity as Activity), billingFlowParams)
    }

}
