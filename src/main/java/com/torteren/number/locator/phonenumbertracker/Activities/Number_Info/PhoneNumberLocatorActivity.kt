/*
 * Lets the user pick a country, type a phone number and look up a name for it, then opens
 * ResultLocatorActivity with the number, country and name. A search click validates the number
 * with libphonenumber and enforces a rolling daily request limit for non-premium users. It then
 * shows a waiting dialog and starts a GET lookup in fetchDataUsingVolleyZawar, which falls back to
 * a POST in fetchNameUsingVolleyHeader when the reply holds no usable name. Both lookups end in
 * afterResponse, which saves the search to Room and then routes through an interstitial, a
 * rewarded-ad option dialog or straight to the result screen. The looked-up name is shared through
 * the companion field nameRE, and every later step rereads the number from the text field instead
 * of passing it along.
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
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.WeeklyOfferPermiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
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
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.VolleySingleton
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPhoneNumberLocatorBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding
import com.torteren.number.locator.phonenumbertracker.dialog.OptionDialog

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen state is spread across fields that the search flow reads at different times, so the
 * country fields and editTextNo must hold the current search until the result activity has been
 * started.
 */
class PhoneNumberLocatorActivity : BaseActivity() {
    lateinit var binding: ActivityPhoneNumberLocatorBinding
    /**
     * Incremented on every search that passes the limit check and reset to 0 once afterResponse
     * opens the result screen.
     */
    var counter = 0
    /**
     * Lazy, so the preferences file is opened on first use; it holds "Purchased", "Agreed" and the
     * request-count and last-reset keys used by the daily limit.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("MyPref", MODE_PRIVATE) }
    /**
     * Cached copy of the "Agreed" preference; it is read again on each search because the
     * disclaimer dialog may have stored a new value since onCreate.
     */
    private var agree = false

    /**
     * Gets a placeholder Dialog in onCreate; dgLimit replaces it with the built limit dialog each
     * time the daily limit is reached.
     */
    lateinit var lmDialog: Dialog
    private var adapter: PhoneNumberAdapterNew? = null
    private var db: AppDatabase? = null

    /**
     * Waiting dialog for the current lookup; animationDialog replaces it on each search and
     * afterResponse sets it to null after dismissing it.
     */
    private var dialog: Dialog? = null
    lateinit var claimDialog: Dialog
    private var prefHelper: MyPrefHelper? = null

    private var adView: AdView? = null
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Full-screen overlay shown while an interstitial loads; it is also handed to
     * RewardedInterstitialHelper. Some paths set it to null, after which the adDialog?.show() in
     * loadInterstitialMain does nothing.
     */
    var adDialog: Dialog? = null
    private lateinit var rewaredInterstitialAdManager: RewardedInterstitialHelper

    private val bannerHelper: BannerHelper by lazy { BannerHelper(this) }

    /**
     * The four selected-country fields are filled from the ccp view in initCountry and replaced by
     * the picker result; validation, the lookup number and the hint all read them.
     */
    private var selectedCountryName: String = ""
    private var selectedCountryCode: String = ""
    private var selectedCountryIso2: String = ""

    private var selectedCountryFlag: String = ""

    /**
     * A single thread runs the Room inserts one at a time, so a second save for the same number
     * sees the first insert. It is shut down in onDestroy, and saveToRoomDatabase returns early
     * once the activity is destroyed.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhoneNumberLocatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout draws edge to edge, so the root view is padded by the system-bar insets to
        // keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        lmDialog = Dialog(this)

        dialog = Dialog(this)
        claimDialog = Dialog(this)
        // The returned database is not kept here; history() and saveToRoomDatabase fetch it again
        // when they need it.
        AppDatabase.getDatabase(applicationContext)


        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        // A Dialog has its window as soon as it is constructed, so the non-null assertions hold
        // here.
        adDialog?.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        // The helper receives the overlay dialog, so adDialog must be built before this line.
        rewaredInterstitialAdManager = RewardedInterstitialHelper(this, adDialog!!)


        // Must follow setContentView because it reads the ccp view and writes the country labels
        // and hint.
        initCountry()
        // Must be set before init(), because adsManager inside init reads App.premiumSubscription
        // to decide whether to show ads.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)

        init()

        // The disclaimer appears on every launch until the user taps agree, which stores "Agreed"
        // as true.
        agree = preferences.getBoolean("Agreed", false)
        if (!agree) {
            showDisclaimerDialog()
        }
        history()
    }

    /**
     * Seeds the selection from the ccp view's current country and then refreshes the labels and
     * the number hint.
     */
    private fun initCountry() {
        val currentLocale = Locale.getDefault()
        selectedCountryIso2 = binding.ccp.selectedCountryNameCode

        val phoneUtil = PhoneNumberUtil.createInstance(this)
        // Stored with a leading "+", for example "+44", which is the form later prefixed to the
        // entered number and compared against tvDialCode.
        selectedCountryCode = "+" + binding.ccp.selectedCountryCode

        selectedCountryName = binding.ccp.selectedCountryName

        selectedCountryFlag = getFlagEmoji(selectedCountryIso2)

        updateCountryUI()
        updateHintForCountry(selectedCountryIso2)
    }

    /**
     * Builds a flag by mapping each ASCII letter to its regional indicator symbol; for example
     * "pk" becomes "PK", 'P' (0x50) gives 0x1F1E6 + 15 = 0x1F1F5 and 'K' gives 0x1F1F0, and the
     * two symbols together render as a flag. Input whose length is not two returns a fixed
     * fallback string.
     */
    private fun getFlagEmoji(countryCode: String): String {
        if (countryCode.length != 2) return "\uD83C\uDFF3\uFE0F"

        // Map each letter onto its regional indicator symbol
        val firstLetter = Character.codePointAt(countryCode.uppercase(), 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode.uppercase(), 1) - 0x41 + 0x1F1E6

        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }


    private fun updateCountryUI() {
        binding.tvFlag.text = selectedCountryFlag
        binding.tvDialCode.text = selectedCountryCode
        binding.tvCountry.text = selectedCountryName
    }


    /**
     * Wires the screen's click listeners and loads the ad slot; the search listener holds the
     * whole request flow.
     */
    private fun init() {
        binding.btnBack.setOnClickListener { finish() }

        binding.disclaimerNL.setOnClickListener {
            // The button is disabled while the disclaimer is open and re-enabled by either dialog
            // button, so repeated taps do not stack dialogs.
            binding.disclaimerNL.isEnabled = false
            showDisclaimerDialog()
        }

        prefHelper = MyPrefHelper(this)
        // Read once when the screen is set up, so a later remote-config change only takes effect
        // after the activity is recreated.
        val enableValidation = RemoteConfigRepository.getBoolean("enable_validation", true)
        adsManager()

        binding.ccpLayout.setOnClickListener {
            val intent = Intent(this, CcpPickerActivity::class.java)
            countryPickerLauncher.launch(intent)
        }

        // The search runs in order: empty check, optional validation, daily limit, agreement
        // check, then waiting dialog, lookup and request-count increment. Any failing step returns
        // early without touching the count.
        binding.btnSearch1.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "Phone_Number_locator_Search_btn_click",
                "User click the phone number information button"
            )



            val number = binding.editTextNo.text.toString().trim()
            if (number.isEmpty()) {
                binding.editTextNo.error = "Enter Number"
                binding.editTextNo.requestFocus()
                return@setOnClickListener
            }



            // Validate the number for the selected country
            val phoneUtil = PhoneNumberUtil.createInstance(this)
            if (enableValidation) {
                try {
                    // Parsing with the selected ISO2 region lets a national number without its
                    // dial code be accepted. With an empty region, a number without "+" fails to
                    // parse and shows "Invalid number format".
                    val parsedNumber = phoneUtil.parse(number, selectedCountryIso2)
                    val isValid = phoneUtil.isValidNumber(parsedNumber)

                    if (!isValid) {
                        binding.editTextNo.error = "Invalid number for $selectedCountryName"
                        binding.editTextNo.requestFocus()
                        return@setOnClickListener
                    }
                } catch (e: NumberParseException) {
                    binding.editTextNo.error = "Invalid number format"
                    binding.editTextNo.requestFocus()
                    return@setOnClickListener
                }
            }

            // Daily request limit for non-premium users
            if (!App.premiumSubscription) {
                // The window is rolling, not calendar-based: 86400000 ms is 24 h measured from the
                // last reset. For example, a reset at 10:00 keeps counting until 10:00 the next
                // day, and the first search at or after that time zeroes the count.
                val currentTime = System.currentTimeMillis()
                val lastResetTime = preferences.getLong(App.KEY_LAST_RESET, 0)
                var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)

                if (lastResetTime == 0L || (currentTime - lastResetTime) >= 86400000L) {
                    preferences.edit().apply {
                        putInt(App.KEY_REQUEST_COUNT, 0)
                        putLong(App.KEY_LAST_RESET, currentTime)
                        apply()
                    }
                    requestCount = 0
                }

                // Limit taken from remote config; a value of 0 blocks every non-premium search
                // straight away.
                val limit1 =
                    RemoteConfigRepository.getInt(Remote_Config.request_counter.key)

                if (requestCount >= limit1) {
                    // dgLimit builds a fresh dialog and stores it in lmDialog, which is then shown
                    // here.
                    dgLimit()
                    lmDialog.show()
                    return@setOnClickListener
                }
            }

            counter++

            // Agreement check
            agree = preferences.getBoolean("Agreed", false)
            if (agree) {
                // Used only as the text shown in the waiting dialog; the lookup builds its own
                // string from the same parts.
                val fullNumber = "${selectedCountryCode}" + number
                animationDialog(selectedCountryName, fullNumber)
                dialog?.show()
                // Set true while the lookup and any ad run; the ad callbacks and goNextLogic set
                // it back to false.
                App.onAnyAdClick = true

                val config = Remote_Config.Sim_Links.key
                // link1 is the primary GET endpoint; link2 from the same section is the POST
                // fallback, and both requests use the same "key" value.
                val url = RemoteConfigRepository.getKeyFromSec(config, "link1")
                val key = RemoteConfigRepository.getKeyFromSec(config, "key")
                // SIM info API call
                fetchDataUsingVolleyZawar(
                    this,
                    "$selectedCountryCode$number",
                url.toString(),
                    key.toString()
                )

                // The count is raised as soon as the request is sent, not on success, so failed
                // lookups also use up the daily allowance.
                val currentCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                preferences.edit().putInt(App.KEY_REQUEST_COUNT, currentCount + 1).apply()

                Helper.logFirebaseEvent(
                    this,
                    "check_information_btn_clicked",
                    "User click on check information btn in phone number locator"
                )
            } else {
                showDisclaimerDialog()
            }
        }

        // The "view all" row and the history button open the same SearchHistoryActivity.
        binding.llViewAll.setOnClickListener {
            val intent = Intent(this, SearchHistoryActivity::class.java)
            startActivity(intent)
        }

        binding.history.setOnClickListener {
            val intent = Intent(this, SearchHistoryActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Main-thread handler for the delayed work in afterResponse and the overlay dismissals in
     * loadInterstitialMain.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. Any missing extra becomes an empty string; an empty ISO2
     * then gives the generic hint and makes validation fail to parse.
     */
    private val countryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data

                selectedCountryName = data?.getStringExtra("COUNTRY_NAME") ?: ""
                selectedCountryCode = data?.getStringExtra("DIAL_CODE") ?: ""
                selectedCountryIso2 = data?.getStringExtra("ISO2_CODE") ?: ""
                selectedCountryFlag = data?.getStringExtra("FLAG") ?: ""

                updateCountryUI()
                updateHintForCountry(selectedCountryIso2)
            }
        }


    /**
     * Shows the region's example mobile number as the hint in national format without its first
     * trunk zero; for example "0301 2345678" becomes "301 2345678". An unknown region yields no
     * example and gets the generic text.
     */
    private fun updateHintForCountry(countryCode: String) {
        val phoneUtil = PhoneNumberUtil.createInstance(this)

        try {
            val example: Phonenumber.PhoneNumber? =
                phoneUtil.getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE)

            if (example != null) {
                // Use the national format of the example number
                var formatted = phoneUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

                // Drop a leading zero
                if (formatted.startsWith("0")) {
                    formatted = formatted.substring(1)
                }

                binding.editTextNo.hint = formatted

            } else {
                // Fallback when no example number exists
                binding.editTextNo.hint = "Enter mobile number"
            }

        } catch (e: Exception) {
            // Fallback in case of error
            binding.editTextNo.hint = "Enter mobile number"
        }
    }


    /**
     * Observes all saved numbers through LiveData tied to this activity's lifecycle, so updates
     * stop after destroy. An empty or null list hides both the header and the list.
     */
    private fun history() {
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)

        db = AppDatabase.getDatabase(this)
        val phoneNumbers = db!!.phoneNumberDao().getAllPhoneNumbersLive()

        phoneNumbers.observe(this) { numbers ->
            if (numbers.isNullOrEmpty()) {
                binding.constraintLayout16.visibility = View.GONE
                binding.recyclerHistory.visibility = View.GONE
            } else {
                binding.constraintLayout16.visibility = View.VISIBLE
                binding.recyclerHistory.visibility = View.VISIBLE

                // The adapter is created on the first non-empty emission; later emissions only
                // swap its list, which keeps the RecyclerView's adapter instance.
                if (adapter == null) {
                    adapter = PhoneNumberAdapterNew(this, numbers, db)
                    binding.recyclerHistory.adapter = adapter
                } else {
                    adapter?.setPhoneNumberList(numbers)
                }

            }
        }
    }


    /**
     * Builds the limit-reached dialog. "Go" flags OnePlanActivity.vailDate, opens that plan screen
     * and finishes this one; "close" dismisses lmDialog, which is this same dialog because of the
     * assignment at the end.
     */
    private fun dgLimit() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding1 = LimitDgBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding1.root)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        binding1.go.setOnClickListener {
            OnePlanActivity.vailDate = true
            startActivity(Intent(this, OnePlanActivity::class.java))
            finish()
        }

        binding1.close.setOnClickListener {
            if (lmDialog.isShowing) {
                lmDialog.dismiss()
            }
        }
        lmDialog = dialog
    }

    /**
     * Fallback lookup that POSTs {"phone": number} with the given value as the Authorization
     * header. Every outcome, whether name, parse failure or network error, sets nameRE and calls
     * afterResponse exactly once.
     */
    private fun fetchNameUsingVolleyHeader(
        context: Context,
        fullNumberWithCountryCode: String,
        url: String,
        header: String
    ) {

        Log.d("VolleyError", "numberLookUp Call: ")

        // Normalisation trace: "+44 0123 456" loses its spaces to "+440123456", keeps it through
        // removePrefix("0"), matches "+44", and the remainder "0123456" loses one zero to give
        // "+44123456". Only a single leading zero is dropped in each step.
        var number = fullNumberWithCountryCode.replace(" ", "")

        // Remove a leading 0
        number = number.removePrefix("0")

        // Current country dial code from the UI (e.g. "+92")
        val selectedCode = binding.tvDialCode.text.toString()

        // If the number starts with the dial code, drop a 0 that follows it
        if (number.startsWith(selectedCode)) {
            number = number.substring(selectedCode.length)
            number = selectedCode + number.removePrefix("0")
        }

        Log.d("VolleyError", "number: $fullNumberWithCountryCode")

        val jsonBody = JSONObject().apply {
            put("phone", number)
        }

        val listener = Response.Listener<JSONObject> { response ->
            try {
                // optJSONObject and optString do not throw on missing keys, so a reply without
                // "data" or without "name" yields "Unknown".
                val data = response.optJSONObject("data")
                val name = data?.optString("name", "Unknown") ?: "Unknown"


                Log.d("VolleyError", "fetchNameUsingVolleyName: $name")
                Log.d("VolleyError", "fetch: $data")

                nameRE = name
                afterResponse()
            } catch (e: JSONException) {
                e.printStackTrace()
                nameRE = "Unknown"
                afterResponse()
            }
        }

        // The fallback name is set and afterResponse runs before the status and body are logged,
        // so the waiting dialog is always closed even when the request fails.
        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            Log.e("VolleyError", "Error: ${error.message}")

            // Fall back to an unknown name on error
            nameRE = "Unknown"
            afterResponse()

            error.networkResponse?.let { response ->
                val statusCode = response.statusCode
                val errorResponse = String(response.data, Charsets.UTF_8)
                Log.e("VolleyError", "Status Code: $statusCode")
                Log.e("VolleyError", "Error Body: $errorResponse")
            }
        }

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            jsonBody,
            listener,
            errorListener
        ) {
            // Only the Authorization header is sent; any default headers are replaced by this map.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = header
                return headers
            }
        }

        // The shared tag lets onDestroy cancel this request and the primary one together; a
        // cancelled request delivers neither callback.
        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }


    /**
     * Primary lookup by GET with an x-api-key header. A name found in the reply goes straight to
     * afterResponse, and every other outcome schedules fetchNameUsingVolleyHeader 500 ms later.
     */
    private fun fetchDataUsingVolleyZawar(
        context: Context,
        fullNumberWithCountryCode: String,
        url: String,
        key: String
    ) {
        var number = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")

        // tvDialCode "+44" becomes "44"; a number "+440123456" then starts with "+44", loses those
        // 3 characters and one zero from "0123456", and becomes "+44123456".
        val countryCode = binding.tvDialCode.text.toString().replace("+", "")
        if (number.startsWith("+$countryCode")) {
            number = number.substring(countryCode.length + 1)
            number = "+" + countryCode + number.removePrefix("0")
        }

        // Uri.encode turns the leading "+" into "%2B", giving "?search=%2B44123456&type=mobile";
        // an unencoded "+" would be read as a space in a query string.
        val finalUrl = "$url?search=${Uri.encode(number)}&type=mobile"
        Log.d("ApiDAta", "Zawar API URL: $finalUrl")

        val listener = Response.Listener<String> { responseString ->
            try {
                Log.d("RAW_RESPONSE", "Raw: $responseString")

                // Extract the JSON after "Mobile response:"
                val cleanJson = responseString.substringAfterLast("Mobile response:").trim()
                // Empty text, text that is not an array, or any of the fixed failure messages in
                // the reply all send the lookup to the fallback endpoint.
                if (cleanJson.isEmpty() || !cleanJson.startsWith("[") ||
                    cleanJson.contains("Records Not Found. Contact Below Whatsapp To Get Details ( Paid )") ||
                    cleanJson.contains("Data Not Recieved From Nadra", true) ||
                    cleanJson.contains("Data Not received    From Nadra", true)
                ) {
                    Log.e("PARSE_ERROR", "Invalid or empty JSON part: $cleanJson")
                    val config = Remote_Config.Sim_Links.key
                    val url = RemoteConfigRepository.getKeyFromSec(config, "link2")
                    val key = RemoteConfigRepository.getKeyFromSec(config, "key")

                    // Each fallback rebuilds the number from tvDialCode and the text field at the
                    // moment it runs, not from this method's argument, so it uses whatever is in
                    // the field after the 500 ms delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val selectedCode = binding.tvDialCode.text
                        val enteredNumber = binding.editTextNo.text.toString().trim()
                        val numberWithCountryCode = selectedCode.toString() + enteredNumber
                        fetchNameUsingVolleyHeader(this, numberWithCountryCode, url.toString(), key.toString())
                    }, 500)

                    return@Listener
                }

                // Parse the JSON array and take the first non-empty name
                val jsonArray = JSONArray(cleanJson)
                var name: String? = null

                // The first entry with a non-blank "nam" wins; for example [{"nam":""},{"nam":" A
                // "}] gives "A". An element that is not an object throws and is handled by the
                // catch below.
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    val candidate = obj.optString("nam", "").trim()
                    if (candidate.isNotEmpty()) {
                        name = candidate
                        break
                    }
                }

                // No name, or the literal "Unknown", counts as not found and goes to the fallback.
                if (name == null || name == "Unknown") {
                    val config = Remote_Config.Sim_Links.key
                    val url = RemoteConfigRepository.getKeyFromSec(config, "link2")
                    val key = RemoteConfigRepository.getKeyFromSec(config, "key")

                    Handler(Looper.getMainLooper()).postDelayed({
                        val selectedCode = binding.tvDialCode.text
                        val enteredNumber = binding.editTextNo.text.toString().trim()
                        val numberWithCountryCode = selectedCode.toString() + enteredNumber
                        fetchNameUsingVolleyHeader(this, numberWithCountryCode, url.toString(), key.toString())
                    }, 500)
                    return@Listener
                }

                nameRE = name
                afterResponse()

            } catch (e: Exception) {
                // Catches JSON array parsing failures as well, and sends those to the same
                // fallback.
                e.printStackTrace()
                Log.e("JSON_ERROR", "Parse failed: ${e.message}")

                val config = Remote_Config.Sim_Links.key
                val url = RemoteConfigRepository.getKeyFromSec(config, "link2")
                val key = RemoteConfigRepository.getKeyFromSec(config, "key")

                Handler(Looper.getMainLooper()).postDelayed({
                    val selectedCode = binding.tvDialCode.text
                    val enteredNumber = binding.editTextNo.text.toString().trim()
                    val numberWithCountryCode = selectedCode.toString() + enteredNumber
                    fetchNameUsingVolleyHeader(this, numberWithCountryCode, url.toString(), key.toString())
                }, 500)
            }
        }

        // Network or HTTP errors from the primary call also fall back, so every delivered outcome
        // of this request ends in afterResponse through one path or the other.
        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            Log.e("VOLLEY_ERROR", "Error: ${error.message}")

            val config = Remote_Config.Sim_Links.key
            val url = RemoteConfigRepository.getKeyFromSec(config, "link2")
            val key = RemoteConfigRepository.getKeyFromSec(config, "key")

            Handler(Looper.getMainLooper()).postDelayed({
                val selectedCode = binding.tvDialCode.text
                val enteredNumber = binding.editTextNo.text.toString().trim()
                val numberWithCountryCode = selectedCode.toString() + enteredNumber
                fetchNameUsingVolleyHeader(this, numberWithCountryCode, url.toString(), key.toString())
            }, 500)
        }

        // Sends the remote-config key in the x-api-key header; the search term travels in the URL.
        val request = object : StringRequest(Request.Method.GET, finalUrl, listener, errorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["x-api-key"] = key
                return headers
            }
        }

        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }


    /**
     * Saves the search at once, then waits 3000 ms before closing the waiting dialog and routing.
     * Ads are considered only when online and not premium, with at least full_screen_ad_time ms
     * since SplashActivity.timerPrevious. For example, a value of 30000 with the last ad 60000 ms
     * ago qualifies, while 20000 ms ago does not.
     */
    private fun afterResponse() {
        // A later save from goToResult or goNextLogic finds this record through the
        // existing-record check, so the number is stored only once.
        saveToRoomDatabase(nameRE)
        handler.postDelayed({
            // Check lifecycle state before attempting to dismiss the dialog
            if (!isFinishing && !isDestroyed) {
                dialog?.dismiss()
                dialog = null
            }

            if (Helper.internet(this) && !App.premiumSubscription) {
                var config = Remote_Config.Inter_Locator_btn.key
                var jsonObject: Boolean =
                    RemoteConfigRepository.getBooleanFromSec(config, "show")
                var adType: Int = RemoteConfigRepository.getIntFromSec(config, "ad_type")
                var rewId: String =
                RemoteConfigRepository.getKeyFromSec(config, "reward_id")
                var interId: String =
                RemoteConfigRepository.getKeyFromSec(config, "inter_id")

                Log.d("TAGAds", "onCreate:  $jsonObject  $interId")

                // ad_type 1 loads an interstitial and ad_type 2 offers the rewarded-ad option
                // dialog; any other type, a disabled flag or a wait that is too short goes
                // straight to the result screen.
                if ((System.currentTimeMillis() - SplashActivity.timerPrevious) >= RemoteConfigRepository.getLong(
                        "full_screen_ad_time"
                    ) &&
                    jsonObject == true && adType == 1
                ) {
                    loadInterstitialMain(this, jsonObject, interId.toString())
                } else if ((System.currentTimeMillis() - SplashActivity.timerPrevious) >= RemoteConfigRepository.getLong(
                        "full_screen_ad_time"
                    ) &&
                    jsonObject == true && adType == 2
                ) {
                    optionDialog(rewId.toString())
                } else {
                    Log.e(
                        "ScreenNoInfo",
                        "jsonObject is null or 'inter_number_info_back_btn' key is missing"
                    )
                    // The field holds the number without its dial code, and the same value is sent
                    // as both "number" and "numberWithCountryCode"; the dial code travels
                    // separately as "country_code".
                    val number = binding.editTextNo.text.toString()
                    val timeZone = TimeZone.getDefault()
                    val timeId = timeZone.id
                    val timeName = timeZone.displayName
                    // Proceed to the result activity
                    if (Helper.internet(this)) {
                        val intent = Intent(this, ResultLocatorActivity::class.java)
                        intent.putExtra("number", number)
                        intent.putExtra("numberWithCountryCode", number)
                        intent.putExtra("country", binding.tvCountry.text.toString())
                        intent.putExtra("country_code", binding.tvDialCode.text.toString())
                        intent.putExtra("name", nameRE)
                        intent.putExtra("id", timeId)
                        intent.putExtra("timeName", timeName)
                        startActivity(intent)

                        // After navigating, the counter is reset, the button background is swapped
                        // and the field is cleared, so the next search starts empty.
                        counter = 0
                        binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
                        binding.editTextNo.setText(null)
                    } else {
                        // Dismiss the dialog if it's still present and internet is not available
                        if (!isFinishing && !isDestroyed) {
                            dialog?.dismiss()
                            dialog = null
                        }
                        // When offline at routing time the result screen is not opened; the
                        // waiting dialog is dismissed and only a toast is shown.
                        Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val number = binding.editTextNo.text.toString()
                val timeZone = TimeZone.getDefault()
                val timeId = timeZone.id
                val timeName = timeZone.displayName

                // Proceed to the result activity
                if (Helper.internet(this)) {
                    val intent = Intent(this, ResultLocatorActivity::class.java)
                    intent.putExtra("number", number)
                    intent.putExtra("numberWithCountryCode", number)
                    intent.putExtra("country", binding.tvCountry.text.toString())
                    intent.putExtra("country_code", binding.tvDialCode.text.toString())
                    intent.putExtra("name", nameRE)
                    intent.putExtra("id", timeId)
                    intent.putExtra("timeName", timeName)
                    startActivity(intent)

                    counter = 0
                    binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
                    binding.editTextNo.setText(null)
                } else {
                    // Dismiss the dialog if it's still present and internet is not available
                    if (!isFinishing && !isDestroyed) {
                        dialog?.dismiss()
                        dialog = null
                    }
                    Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT).show()
                }
            }
        }, 3000)

    }

    /**
     * Replaces the waiting dialog with a new one each search. The first parameter receives the
     * country name and the second the full number, while the carrier and city views show the
     * device time-zone id and display name. It cannot be cancelled, so only afterResponse or
     * onDestroy closes it.
     */
    @SuppressLint("SetTextI18n")
    private fun animationDialog(code: String, textnumber: String) {

        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.animation_dialog)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)

        val number = dialog?.findViewById<TextView>(R.id.number)
        val country = dialog?.findViewById<TextView>(R.id.country)
        val city = dialog?.findViewById<TextView>(R.id.city)
        val carier = dialog?.findViewById<TextView>(R.id.carrier)

        val timeZone = TimeZone.getDefault()
        val timeId = timeZone.id
        val timeName = timeZone.displayName

        carier?.text = timeId
        number?.text = textnumber
        city?.text = timeName
        country?.text = code

    }

    /**
     * Chooses the ad slot from the banner_result_locator section, but only with consent given,
     * "show" true and no premium. ad_type 1 shows a 100dp banner, 2 a 60dp collapsible banner and
     * 3 a small native ad; anything else hides the slot.
     */
    private fun adsManager() {
        prefHelper = MyPrefHelper(this)
        val result = prefHelper!!.getConsentValue() // Get the consent value

        var bannerConf = Remote_Config.banner_result_locator.key
        val showNotification1: Boolean =
        RemoteConfigRepository.getBooleanFromSec(bannerConf, "show")
        val bannerHomeId = RemoteConfigRepository.getKeyFromSec(bannerConf, "banner_id")
        val nativeBanner = RemoteConfigRepository.getKeyFromSec(bannerConf, "native_id")
        val admobCollapsable1 =
        RemoteConfigRepository.getIntFromSec(bannerConf, "ad_type")

        if (result!! && showNotification1 && !App.premiumSubscription) {
            when (admobCollapsable1) {
                1 -> {
                    // Normal Banner
                    setAdContainerHeight(100) // Set adContainer height to 100dp
                    binding.adContainer.visibility = View.VISIBLE
                    binding.txtNI.visibility = View.VISIBLE
                    binding.nativeAdLayRl.visibility = View.GONE
                    bannerHelper.loadAndShowBanner(
                        binding.adContainer, bannerHomeId, "Home_Banner", binding.txtNI, false
                    )
                }

                2 -> {
                    // Collapsible Banner
                    setAdContainerHeight(60) // Set adContainer height to 60dp
                    binding.adContainer.visibility = View.VISIBLE
                    binding.txtNI.visibility = View.VISIBLE
                    binding.nativeAdLayRl.visibility = View.GONE
                    bannerHelper.loadAndShowBanner(
                        binding.adContainer, bannerHomeId, "Home_Banner", binding.txtNI, true
                    )
                }

                3 -> {
                    // Native Ad
                    binding.adContainer.visibility = View.GONE
                    binding.txtNI.visibility = View.GONE
                    binding.nativeAdLayRl.visibility = View.VISIBLE
                    AdSmallNative.getNewMediamNativeAd(
                        applicationContext,
                        this,
                        nativeBanner.toString(),
                        binding.nativeLayout,
                        binding.shimmerViewContainer1,
                        "",
                        ""
                    )
                }

                else -> {
                    // Hide all ads if config doesn't match
                    binding.txtNI.visibility = View.GONE
                    binding.adContainer.visibility = View.GONE
                    binding.consAd.visibility = View.GONE
                }
            }
        } else {
            // Hide all ads if conditions are not met
            binding.txtNI.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.consAd.visibility = View.GONE
        }
    }

    /**
     * Converts dp to pixels with the screen density; for example 100 dp at density 2.75 gives 275
     * px.
     */
    private fun setAdContainerHeight(heightInDp: Int) {
        val params: ViewGroup.LayoutParams = binding.adContainer.layoutParams
        params.height = (heightInDp * resources.displayMetrics.density).toInt()
        binding.adContainer.layoutParams = params
    }

    /**
     * Shows the overlay and loads the interstitial. Dismissal, failure to show and failure to load
     * each lead to goToResult, so the result screen opens whatever happens with the ad.
     * afterResponse only calls this with param true, so the early-return branch is not reached
     * from there.
     */
    private fun loadInterstitialMain(context: Context, param: Boolean, adid: String) {
        // Ensure the activity is still valid
        if (isFinishing || isDestroyed) {
            return
        }

        adDialog?.show()
        App.onAnyAdClick = true

        try {
            if (!param) {
                handler.postDelayed({
                    // Check if the activity is still valid before dismissing
                    if (!isFinishing && !isDestroyed) {
                        adDialog?.dismiss()
                        adDialog = null
                    }
                }, 1000)
                return
            }

            Log.d("TAG", "loadInterstitial: ")

            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                adid,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // The ad is shown as soon as it loads; the overlay stays up until goToResult
                    // dismisses it.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.setImmersiveMode(true)
                            mInterstitialAd?.show(this@PhoneNumberLocatorActivity)
                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null
                                        // Restarting the timer on dismissal makes the next search
                                        // wait full_screen_ad_time before another full-screen ad.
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
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        // A failed load also restarts the timer, so there is no retry on the very
                        // next search.
                        SplashActivity.timerPrevious = System.currentTimeMillis()

                        handler.postDelayed({
                            // Ensure that the adDialog is dismissed safely
                            if (!isFinishing && !isDestroyed && adDialog?.isShowing == true) {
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
                if (!isFinishing && !isDestroyed && adDialog?.isShowing == true) {
                    adDialog?.dismiss()
                    adDialog = null
                }
            }, 1000)
        }
    }

    /**
     * The positive button plays a rewarded ad when online and not premium, otherwise it continues
     * at once. The negative button opens a premium screen chosen by remote config and leaves this
     * activity in place, so the result screen is not opened on that path.
     */
    private fun optionDialog(adId: String) {
        OptionDialog(this)
            .setPositiveButton({
                if (Helper.internet(this) && !App.premiumSubscription) {
                    // Load a Rewarded Ad
                    showRewardedAd(adId)
                } else {
                    // Otherwise go straight to the next step
                    goNextLogic()
                }
            })
            .setNegativeButton({
                App.fromDialog = true
                val conf = Remote_Config.premium_screen.key

                var flow: Boolean =
                RemoteConfigRepository.getBooleanFromSec(conf, "show")
                val premium = RemoteConfigRepository.getIntFromSec(conf, "ad_type")
                // With "show" false, or an ad_type outside 1 to 4, MainActivity is opened instead
                // of a premium screen.
                val activityClass = if (flow) {
                    when (premium) {
                        1 -> OnePlanActivity::class.java
                        2 -> WeeklyOfferPermiumActivity::class.java
                        3 -> NewWeeklyPremiumActivity::class.java
                        4 -> PremiumActivity::class.java
                        else -> MainActivity::class.java
                    }
                } else {
                    MainActivity::class.java
                }
                startActivity(Intent(this, activityClass))
            })
            .setCancelable(false)
            .show()
    }

    /**
     * Both the reward callback and the failure-or-early-dismiss callback continue to the result
     * screen on the UI thread, so the user reaches it whether or not the ad is watched.
     */
    private fun showRewardedAd(adId: String) {
        // Load the rewarded ad using the helper
        rewaredInterstitialAdManager.loadRewardedInterstitial(
            adId,
            "watch_rewarded_ad",
            { _, _ ->
                runOnUiThread {
                    goNextLogic()
                }
            },
            {
                // Ad failed or was dismissed before the reward
                runOnUiThread {
                    goNextLogic()
                }
            }
        )
    }

    /**
     * Clears the ad flag, saves the search and opens the result screen. The number is read on the
     * main thread before the coroutine starts, and the intent is built back on Main because it
     * reads views.
     */
    private fun goNextLogic() {
        App.onAnyAdClick = false
        saveToRoomDatabase(nameRE)

        val number = binding.editTextNo.text.toString()
        lifecycleScope.launch(Dispatchers.Default) {
            val timeZone = TimeZone.getDefault()
            val timeId = timeZone.id
            val timeName = timeZone.displayName

            withContext(Dispatchers.Main) {
                val intent = Intent(this@PhoneNumberLocatorActivity, ResultLocatorActivity::class.java)
                intent.putExtra("number", number)
                intent.putExtra("numberWithCountryCode", number)
                intent.putExtra("country", binding.tvCountry.text.toString())
                intent.putExtra("country_code", binding.tvDialCode.text.toString())
                intent.putExtra("name", nameRE)
                intent.putExtra("id", timeId)
                intent.putExtra("timeName", timeName)
                startActivity(intent)
            }
        }
    }

    /**
     * Back simply finishes the activity; no ad or dialog runs on exit.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Builds a new disclaimer dialog on each call. Agree stores "Agreed" as true, and both buttons
     * re-enable the disclaimer row that was disabled when it was opened.
     */
    private fun showDisclaimerDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.disclaimer_bg)
        dialog.setCancelable(false)

        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.windowAnimations = R.style.DialogDisClaimerInAnimation

        val txtAgree = dialog.findViewById<TextView>(R.id.btnAgree)
        val txtNo = dialog.findViewById<TextView>(R.id.btnNo)

        val tv10 = dialog.findViewById<TextView>(R.id.txt10)


        tv10.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy")
            )
            // Opening the privacy link can fail on a device with no browser, so
            // ActivityNotFoundException is caught and reported with a toast.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }

        txtAgree.setOnClickListener {
            dialog.dismiss()
            binding.disclaimerNL.isEnabled = true
            val editor = preferences.edit()
            editor.putBoolean("Agreed", true)
            editor.apply()
        }

        txtNo.setOnClickListener {
            dialog.dismiss()
            binding.disclaimerNL.isEnabled = true
        }
        dialog.show()
    }

    /**
     * Skips saving while finishing, once destroyed or when storage is low. The date is formatted
     * on the calling thread at call time, while the number, dial code and nameRE are read on the
     * executor when it runs.
     */
    private fun saveToRoomDatabase(name: String?) {
        if (isFinishing || isDestroyed) return
        if (!checkAvailableStorage(this)) {
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
            return
        }

        val db = AppDatabase.getDatabase(applicationContext)

        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

        // Background thread for Room operation
        dbExecutor.execute {
            try {
                val number = binding.editTextNo.text.toString().replace(" ", "").trim()
                val countryCode = binding.tvDialCode.text.toString() // Selected from picker

                // Records are keyed by the number without its dial code, so the same local number
                // searched under two countries is stored only once, under the first country.
                val existingRecord = db.phoneNumberDao().getPhoneNumber(number)

                if (existingRecord == null) {
                    val phoneNumber = PhoneNumberEntity(
                        countryCode,
                        number,
                        nameRE,
                        formattedDate,
                        R.drawable.ic_profile
                    )
                    db.phoneNumberDao().insert(phoneNumber)
                    Log.d("DatabaseTag", "Data inserted successfully")
                }
            } catch (e: Exception) {
                Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
            }
        }
    }


    /**
     * Called from the interstitial callbacks; it dismisses the overlay but keeps the reference,
     * then opens the result screen as goNextLogic does.
     */
    internal fun goToResult() {
        saveToRoomDatabase(nameRE)

        if (adDialog?.isShowing == true) {
            adDialog?.dismiss()
        }

        val number = binding.editTextNo.text.toString()
        lifecycleScope.launch(Dispatchers.Default) {
            val timeZone = TimeZone.getDefault()
            val timeId = timeZone.id
            val timeName = timeZone.displayName

            withContext(Dispatchers.Main) {
                val intent = Intent(this@PhoneNumberLocatorActivity, ResultLocatorActivity::class.java)
                intent.putExtra("number", number)
                intent.putExtra("numberWithCountryCode", number)
                intent.putExtra("country", binding.tvCountry.text.toString())
                intent.putExtra("country_code", binding.tvDialCode.text.toString())
                intent.putExtra("name", nameRE)
                intent.putExtra("id", timeId)
                intent.putExtra("timeName", timeName)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Cancels both tagged lookups so no callback reaches the destroyed screen, stops the insert
     * thread, and dismisses any dialogs still showing so their windows are not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
        dbExecutor.shutdown()

        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        if (claimDialog.isShowing) {
            claimDialog.dismiss()
        }
        if (adDialog != null) {
            if (adDialog?.isShowing == true) {
                adDialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Static, so it outlives this activity and is shared by every instance. Each lookup sets
         * it before calling afterResponse, and the save and all result intents read it, so a
         * search uses the name from its own lookup.
         */
        var nameRE: String? = null
    }
}
