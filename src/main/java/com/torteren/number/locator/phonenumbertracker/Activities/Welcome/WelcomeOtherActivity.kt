/*
 * Runs a phone-number search screen: the user picks a country and types a number, and the search
 * button checks it with libphonenumber. It then enforces a daily quota stored in SharedPreferences
 * for non-premium users and asks for a one-time disclaimer agreement. A search shows a full-screen
 * progress dialog and starts a chain of Volley lookups: fetchDataUsingVolleyZawar first, then
 * fetchNameUsingVolleyHeader for Pakistan, then fetchDataUsingVolleyAws and fetchDataUsingVolley3
 * as remote-config flags allow. Each lookup passes on when it finds no name. A completed chain
 * sets the shared nameRetrive and calls afterResponse, which runs the queued history insert,
 * closes the progress dialog and opens ResultInfoActivity, possibly after an interstitial.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import android.annotation.SuppressLint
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
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.WeeklyOfferPermiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialAdHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.VolleySingleton
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityWelcomeOtherBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * onCreate only inflates the layout and applies insets. Dialogs, the ad helper, the premium flag
 * and every click listener are set up in onStart, so nothing in clicks is wired until the activity
 * has started at least once.
 */
class WelcomeOtherActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method reads a view through it. The lookup methods
     * read the picker and the edit text through this binding when they build follow-up requests.
     */
    private lateinit var binding: ActivityWelcomeOtherBinding
    /**
     * Created in onStart and given no layout here. afterResponse and the offline branches dismiss
     * it and set it to null, and onDestroy dismisses it if it is still showing.
     */
    private var dialog: Dialog? = null
    /**
     * Holds whatever dialog dgLimit built most recently. dgLimit's close button dismisses the
     * dialog held here at click time, which is the limit dialog because dgLimit stores it before
     * the click handler shows it.
     */
    lateinit var lmDialog: Dialog
    /**
     * Full-screen, transparent loading cover that is shown while an interstitial loads. Several
     * paths dismiss it and set it to null, so a later adDialog?.show() does nothing until onStart
     * builds a new one.
     */
    var adDialog:Dialog? = null
    /**
     * Set in onStart and replaced by DisclaimerDialog. onDestroy dismisses it if it is showing.
     */
    lateinit var claimDialog: Dialog
    /**
     * Progress dialog for a running lookup. animationDialog replaces it for each search, and
     * afterResponse dismisses it one second after the lookup chain finishes.
     */
    lateinit var animDialog: Dialog
    private var adView: AdView? = null
    /**
     * Bound in clicks. Once linked to the number field, it supplies the selected country name, the
     * code with and without "+", and the full number with "+" that are sent to the result screen.
     */
    lateinit var ccp: CountryCodePicker
    /**
     * Holds a loaded interstitial only from onAdLoaded until it is dismissed or fails to load;
     * both of those callbacks set it back to null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Built in onStart around the current adDialog. goToHome uses it when the conditions for a
     * full-screen ad are met.
     */
    private lateinit var interstitialAdManager: InterstitialAdHelper
    /**
     * Created in clicks. goToHome reads the consent value through it, and a null helper or null
     * value never equals true, so no ad is shown in that case.
     */
    private var prefHelper: MyPrefHelper? = null
    val TAG = "PhoneNumberInfoActivity"
    /**
     * Parsed contents of the info.json asset. It stays null if the asset cannot be read or parsed,
     * and then getCountryInfo returns null for every country.
     */
    private var countryDetails: JSONObject? = null
    /**
     * The "MyPref" file, opened on first use. This screen reads and writes "Purchased", "Agreed",
     * App.KEY_REQUEST_COUNT and App.KEY_LAST_RESET in it.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("MyPref", MODE_PRIVATE) }
    /**
     * Re-read from the "Agreed" preference on every search click. It decides whether the lookup
     * starts at once or the disclaimer is shown first.
     */
    private var agree = false
    /**
     * Set when a search is blocked by the disclaimer, so that pressing agree continues the search
     * with the number already entered. Pressing disagree clears it.
     */
    private var searchClicked = false
    /**
     * Bound to the main looper and used for the one-second delayed dialog dismissals. The lookup
     * fallbacks create their own main-looper handlers for the 500 ms delays.
     */
    val handler = Handler(Looper.getMainLooper())
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Incremented when a search starts from the search button. Reset to 0 each time
     * ResultInfoActivity is started.
     */
    var counter: Int = 0
    /**
     * History-row insert built when the search starts but run later by afterResponse, after
     * nameRetrive holds the lookup result. afterResponse sets it back to null, so one search
     * inserts at most one row.
     */
    private var pendingInsert: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWelcomeOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the system bars. This listener pads the root
        // view by the status and navigation bar sizes so the controls stay clear of them. For
        // example, a 24 dp status bar gives 24 dp of top padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }


    /**
     * Runs on every start, so each return to this screen builds new dialog objects and attaches
     * fresh click listeners. Dialog references held from a previous start are replaced here.
     */
    override fun onStart() {
        super.onStart()
        dialog = Dialog(this)
        lmDialog = Dialog(this)
        claimDialog = Dialog(this)
        adDialog = Dialog(this)
        animDialog = Dialog(this)
        // The ad cover has no title bar and fills the whole window with a transparent background,
        // so the loading layout overlays the screen.
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the cover do not close it, but the back button can cancel it.
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)

        // The !! cannot fail here because adDialog was assigned a new Dialog at the top of this
        // method.
        interstitialAdManager = InterstitialAdHelper(this, adDialog!!)
        // Refreshes the global premium flag from "Purchased", which is false when the key is
        // missing. The search handler and afterResponse branch on it.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        Log.d("TAGIntent", "onCreateIntent: " + intent.getBooleanExtra("fromHome", false))


        clicks()

    }


    /**
     * Wires the explore and search buttons, loads the carrier data and links the picker to the
     * number field. The database handle is fetched once and captured by every insert this method
     * queues.
     */
    private fun clicks() {
        val database = AppDatabase.getDatabase(applicationContext)


        // The explore button logs an analytics event and leaves through goToHome, the same route
        // as the back button.
        binding.locatorForId.setOnClickListener {

            Helper.logFirebaseEvent(
                this,
                "phone_number_info_explore_btn_clicke",
                "User click on explore btn in phone number info "
            )

            goToHome();


        }


        // Must be created before goToHome can read consent; until then goToHome treats consent as
        // not given.
        prefHelper = MyPrefHelper(this)

        // Consent value is read here but not used further
        prefHelper?.getConsentValue()

        val locatorLocate = findViewById<ConstraintLayout>(R.id.locator_locate_id)
        ccp = findViewById(R.id.ccp)
        val findEditTxt = findViewById<EditText>(R.id.phone_number_edt)


        logAvailableAssets()

        // Must run before any search, because getCountryInfo reads countryDetails when the carrier
        // for the result screen is computed.
        loadCountryDetailsJson();

        // After this call, ccp.fullNumberWithPlus combines the selected country code with the
        // typed digits.
        ccp.registerCarrierNumberEditText(findEditTxt);


        // Runs in order: the empty check, the length check, the libphonenumber check, the daily
        // quota (non-premium only), the disclaimer check, and then the lookup and history insert.
        // Any failed check sets an error on the field and returns early.
        locatorLocate.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "Phone_Number_info_Search_btn_click",
                "User click the phone number information  button  "
            )

            // Check phone number validity
            if (TextUtils.isEmpty(findEditTxt.text.toString())) {
                findEditTxt.error = "Enter Number"
                findEditTxt.requestFocus()
                return@setOnClickListener
            }

            // Accepts 6 to 13 characters of raw input, counted before any formatting is removed.
            // "3001234567" (10) passes, "12345" (5) fails, and a 14-character entry fails.
            val phoneNumberLength = findEditTxt.text.toString().length
            if (phoneNumberLength < 6 || phoneNumberLength >= 14) {
                findEditTxt.error = "Invalid Number"
                findEditTxt.requestFocus()
                return@setOnClickListener
            }

            // Parses the input using the picker's two-letter region code as the default region,
            // for example "PK" for Pakistan. If parse throws NumberParseException, only the stack
            // trace is printed and the click continues to the quota check.
            val phoneNumberUtil = PhoneNumberUtil.createInstance(this)
            try {
                val swissNumberStr = findEditTxt.text.toString()
                val swissNumberProto =
                    phoneNumberUtil.parse(swissNumberStr, ccp.selectedCountryNameCode)
                val isValid = phoneNumberUtil.isValidNumber(swissNumberProto)

                if (!isValid) {
                    findEditTxt.error = "Invalid Number"
                    findEditTxt.requestFocus()
                    return@setOnClickListener
                }
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }

            // Check premium subscription and update request count and reset count if 24 hours passed
            if (!App.premiumSubscription) {
                // A rolling 24-hour window starts at the stored reset time. A stored time of 0
                // means no window has started yet, so the first search opens one.
                val currentTime = System.currentTimeMillis()
                val lastResetTime = preferences.getLong(App.KEY_LAST_RESET, 0L)
                var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)

                // Reset the count and update the last reset time if 24 hours have passed
                if (lastResetTime == 0L || currentTime - lastResetTime >= 86400000) { // 86400000 ms = 24 hours
                    // If the reset was stamped at time T and the click comes at T + 90,000,000 ms,
                    // the difference is at least 86,400,000, so the count goes back to 0 and T
                    // becomes the click time. apply updates the in-memory preferences at once, so
                    // the later getInt reads 0.
                    val editor = preferences.edit()
                    editor.putInt(App.KEY_REQUEST_COUNT, 0) // Reset count to 0
                    editor.putLong(App.KEY_LAST_RESET, currentTime)
                    editor.apply()
                    requestCount = 0 // Reset the local variable as well
                }
                // The daily allowance comes from remote config. With a value of 3, stored counts
                // of 0, 1 and 2 may search.
                val rCounter =
                    RemoteConfigRepository.getInt(Remote_Config.request_counter.key)

                Log.d(TAG, "clicks: " + rCounter + "  " + requestCount)

                // With an allowance of 3, a stored count of 3 shows the limit dialog and no
                // request is sent.
                if (requestCount >= rCounter) {
                    // dgLimit must run before the show call, because it builds the limit dialog
                    // and stores it in lmDialog.
                    dgLimit()
                    lmDialog!!.show()
                } else {
                    // Proceed with consent check and further actions

                    agree = preferences.getBoolean("Agreed", false)

                    // Only an agreed user gets the lookup right away. Otherwise the disclaimer
                    // opens, and its agree button runs the search.
                    if (agree) {
                        counter += 1

                        val phoneNumber = ccp.fullNumberWithPlus
                        val country = ccp.selectedCountryName
                        val carrier = getCountryInfo(country)
                        val selectedCountry1 = ccp.selectedCountryName
                        // Builds a new progress dialog showing the country name and full number
                        // before the network call starts. The dialog stays up until afterResponse
                        // dismisses it.
                        animationDialog(selectedCountry1, phoneNumber)
                        animDialog?.show()
                        // The first lookup uses "link1" and "key" from the Sim_Links section of
                        // remote config, read as strings through toString.
                        val key = com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config.Sim_Links.key
                        val link1 = RemoteConfigRepository.getKeyFromSec(key, "link1");
                        val keys = RemoteConfigRepository.getKeyFromSec(key, "key");

                        // The number passed on is the code without "+" plus the trimmed input. For
                        // example, "92" + "03001234567" gives "9203001234567", which
                        // fetchDataUsingVolleyZawar then reduces to "923001234567".
                        fetchDataUsingVolleyZawar(
                            this,
                            binding.ccp.selectedCountryCode + binding.phoneNumberEdt.text.toString().trim(),
                            link1.toString(),
                            keys.toString()
                        )


                        // No insert is queued once the activity is finishing or destroyed.
                        if (!isFinishing && !isDestroyed) {
                            // The timestamp is taken at click time in year-month-day and 24-hour
                            // time, using the default locale, and is captured by the queued
                            // insert.
                            val dateAndTime =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).format(
                                    Date()
                                )

                            // Check for available storage before inserting data
                            if (checkAvailableStorage(this)) {
                                // The insert waits until the lookup settles, then runs on its own
                                // single-thread executor off the main thread. Insert failures are
                                // only logged.
                                pendingInsert = Runnable {
                                    try {
                                        // The Runnable reads the picker, the field and nameRetrive
                                        // when afterResponse runs it, not when it is built. That
                                        // is why the row stores the name the lookup just found.
                                        database.phoneNumberDao().insert(
                                            PhoneNumberEntity(
                                                countryCode = ccp.selectedCountryCode,
                                                phoneNumber = findEditTxt.text.toString(),
                                                nameMain = nameRetrive,
                                                date = dateAndTime,
                                                profileIconResId = R.drawable.ic_profile
                                            )
                                        )
                                        Log.d("DatabaseTag", "Data inserted successfully")
                                    } catch (e: Exception) {
                                        Log.e(
                                            "DatabaseTag",
                                            "Failed to insert data: ${e.message}"
                                        )
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this,
                                    "Low storage. Cannot save data.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Increment the request count and save in shared preferences
                        var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                        // The stored count goes up as soon as the request is queued, whatever the
                        // lookup returns. A user at count 2 with an allowance of 3 is at 3 after
                        // this click and is blocked on the next one.
                        requestCount++
                        preferences.edit().putInt(App.KEY_REQUEST_COUNT, requestCount).apply()

                        // The search-started event is logged after the request, the insert and the
                        // counter update have been set up.
                        Helper.logFirebaseEvent(
                            this,
                            "check_information_btn_clicked",
                            "User click on check information  btn in phone number info "
                        )
                    } else {
                        // Handle the case when user has not agreed to terms
                        searchClicked = true
                        // The click stops here. showDisclaimerDialog's agree button repeats the
                        // lookup using searchClicked.
                        showDisclaimerDialog()
                    }
                }
            } else {

                // Proceed with consent check and further actions
                agree = preferences.getBoolean("Agreed", false)

                // The premium path runs the same consent, lookup and insert steps, but it never
                // compares the count with the allowance.
                if (agree) {
                    counter += 1

                    val phoneNumber = ccp.fullNumberWithPlus
                    val country = ccp.selectedCountryName
                    val carrier = getCountryInfo(country)
                    val selectedCountry1 = ccp.selectedCountryName
                    animationDialog(selectedCountry1, phoneNumber)
                    animDialog?.show()

                    // Same Sim_Links section as the non-premium branch, so both paths start the
                    // chain at the same endpoint.
                    val key = Remote_Config.Sim_Links.key
                    val link1 = RemoteConfigRepository.getKeyFromSec(key, "link1");
                    val keys = RemoteConfigRepository.getKeyFromSec(key, "key");

                    // Same number format as the non-premium branch: the code without "+" followed
                    // by the trimmed input.
                    fetchDataUsingVolleyZawar(
                        this,
                        binding.ccp.selectedCountryCode + binding.phoneNumberEdt.text.toString().trim(),
                        link1.toString(),
                        keys.toString()
                    )


                    // Same guard and deferred insert as the non-premium branch. The row is written
                    // only when afterResponse runs the queued Runnable.
                    if (!isFinishing && !isDestroyed) {
                        val dateAndTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                Date()
                            )

                        // Check for available storage before inserting data
                        if (checkAvailableStorage(this)) {
                            pendingInsert = Runnable {
                                try {
                                    // Reads nameRetrive when it runs, so it stores the name set by
                                    // whichever lookup ended the chain.
                                    database.phoneNumberDao().insert(
                                        PhoneNumberEntity(
                                            countryCode = ccp.selectedCountryCode,
                                            phoneNumber = findEditTxt.text.toString(),
                                            nameMain = nameRetrive,
                                            date = dateAndTime,
                                            profileIconResId = R.drawable.ic_profile
                                        )
                                    )
                                    Log.d("DatabaseTag", "Data inserted successfully")
                                } catch (e: Exception) {
                                    Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
                                }
                            }
                        } else {
                            Toast.makeText(
                                this,
                                "Low storage. Cannot save data.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Increment the request count and save in shared preferences
                    var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                    // The stored count still goes up for premium users, though only the
                    // non-premium branch compares it with the allowance.
                    requestCount++
                    preferences.edit().putInt(App.KEY_REQUEST_COUNT, requestCount).apply()

                    Helper.logFirebaseEvent(
                        this,
                        "check_information_btn_clicked",
                        "User click on check information  btn in phone number info "
                    )
                } else {
                    // Handle the case when user has not agreed to terms
                    searchClicked = true
                    showDisclaimerDialog()
                }
            }

        }

    }

    /**
     * Builds a new limit dialog each time and stores it in lmDialog without showing it; the caller
     * shows it. Its two buttons either go to the purchase screen or close the dialog.
     */
    private fun dgLimit() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val limitDgBinding = LimitDgBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(limitDgBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // Full screen width
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setCanceledOnTouchOutside(true) // Allow outside touch
        dialog.setCancelable(false)
        // Sets OnePlanActivity.vailDate before opening that screen, then finishes this activity,
        // so back does not return here.
        limitDgBinding.go.setOnClickListener {
            OnePlanActivity.vailDate = true
            val intent = Intent(this@WelcomeOtherActivity, OnePlanActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Dismisses the dialog held in lmDialog, which at click time is this dialog because the
        // assignment below runs before the caller shows it.
        limitDgBinding.close.setOnClickListener {
            if (lmDialog!!.isShowing) {
                lmDialog!!.dismiss()
            }
        }
        // Replaces any limit dialog from an earlier click. Only the newest one can be dismissed
        // through lmDialog.
        lmDialog = dialog


    }

    /**
     * POSTs {"phone": number} with an X-API-Key header and reads data.name. A missing, "Unknown"
     * or unparsable name passes control on to the Aws or econ lookup, or ends the chain with
     * "Unknown". btnResult and animateFrame are not read in this method.
     */
    private fun fetchNameUsingVolleyHeader(
        context: Context,
        fullNumberWithCountryCode: String,
        btnResult: ConstraintLayout,
        animateFrame: TextView,
        url: String,
        key: String,
    ) {

        // Spaces are removed and one leading "0" is dropped. Callers pass a "+"-prefixed number,
        // so "+92 300 1234567" becomes "+923001234567" and the "0" rule does not apply.
        val normalizedNumber = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")
        Log.d("VolleyError", "number: " + fullNumberWithCountryCode)
        val RapiApi4JSONObject = JSONObject()
        RapiApi4JSONObject.put("phone", normalizedNumber)
        // An anonymous subclass is used so getHeaders can add the API key. The JSONObject is sent
        // as the request body.
        val RapiApi4ObjectRequest = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            RapiApi4JSONObject,
            { response ->
                try {
                    // optJSONObject returns null when "data" is missing or is not an object, and
                    // the elvis operator then turns the name into "Unknown".
                    val dataObject = response.optJSONObject("data")
                    val fetchedName = dataObject?.optString("name", "Unknown") ?: "Unknown"

                    Log.d("VolleyError", "fetchNameUsingVolleyName: " + fetchedName)
                    Log.d("VolleyError", "fetch: " + dataObject)
                    // Order of fallbacks on "Unknown": the Aws lookup if aws_api_enable is set,
                    // otherwise the econ lookup if econ_purchased is set, otherwise the chain ends
                    // with "Unknown". Both flags come from the Link_lookup section.
                    if (fetchedName == "Unknown") {
                        val key =Remote_Config.Link_lookup.key
                        val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                        // The Aws lookup starts 500 ms later with the "+"-prefixed number,
                        // Link_lookup's "link3" and an empty key.
                        if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolleyAws(
                                    context,
                                    binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                    link3.toString(),
                                    "",
                                )
                            }, 500L)
                        }else{
                            val key =Remote_Config.Link_lookup.key
                            val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                            val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                            // The econ lookup gets the code without "+" and the typed number
                            // separately, along with Link_lookup's "link2" and "key".
                            if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                                Handler(android.os.Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolley3(
                                        context,
                                        binding.ccp.selectedCountryCode,
                                        binding.phoneNumberEdt.text.toString().trim(),
                                        link2.toString(),
                                        keyEcon.toString()
                                    )
                                }, 500L)
                            }else{
                                // End of the chain without a name. afterResponse still runs, so
                                // the progress dialog closes and the result screen opens showing
                                // "Unknown".
                                WelcomeOtherActivity.nameRetrive = "Unknown"
                                afterResponse()
                            }
                        }
                    } else {
                        // A real name ends the chain at once. nameRetrive must be set before
                        // afterResponse, because both the queued insert and the result intent read
                        // it.
                        WelcomeOtherActivity.nameRetrive = fetchedName
                        afterResponse()
                    }
                } catch (e: JSONException) {

                    // A JSONException while handling the response follows the same fallback order
                    // as an "Unknown" name.
                    e.printStackTrace()

                    val key =Remote_Config.Link_lookup.key
                    val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                    if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                        Handler(android.os.Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolleyAws(
                                context,
                                binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                link3.toString(),
                                "",
                            )
                        }, 500L)
                    }else{
                        val key =Remote_Config.Link_lookup.key
                        val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                        val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                        if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolley3(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link2.toString(),
                                    keyEcon.toString()
                                )
                            }, 500L)
                        }else{
                            WelcomeOtherActivity.nameRetrive = "Unknown"
                            afterResponse()
                        }
                    }
                }
            },
            { error ->
                error.printStackTrace()

                // A network or HTTP failure also follows the same fallback order, so a failed
                // request does not stop the search.
                val key =Remote_Config.Link_lookup.key
                val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                    Handler(android.os.Looper.getMainLooper()).postDelayed({
                        fetchDataUsingVolleyAws(
                            context,
                            binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                            link3.toString(),
                            "",
                        )
                    }, 500L)
                }else{
                    val key =Remote_Config.Link_lookup.key
                    val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                    val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                    if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                        Handler(android.os.Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolley3(
                                context,
                                binding.ccp.selectedCountryCode,
                                binding.phoneNumberEdt.text.toString().trim(),
                                link2.toString(),
                                keyEcon.toString()
                            )
                        }, 500L)
                    }else{
                        WelcomeOtherActivity.nameRetrive = "Unknown"
                        afterResponse()
                    }
                }



                // Logging runs after the fallback has been scheduled. When the server sent a
                // reply, its status and UTF-8 body are logged.
                Log.e("VolleyError", "Error: ${error.message}")
                if (error.networkResponse != null) {
                    val statusCode = error.networkResponse.statusCode
                    val errorData = error.networkResponse.data
                    val errorString = String(errorData, Charsets.UTF_8) // Decode bytes to string
                    Log.e("VolleyError", "Status Code: $statusCode")
                    Log.e("VolleyError", "Error Body: $errorString")
                }

            }
        ) {
            // Sends the key passed in by the caller, which is Sim_Links "key" for this request.
            override fun getHeaders(): MutableMap<String, String> {
                return hashMapOf("X-API-Key" to key)
            }
        }
        // The shared tag lets onDestroy cancel this request together with the other lookups.
        RapiApi4ObjectRequest.setTag("PhoneNumberRequest")
        VolleySingleton.getRequestQueue(context).add(RapiApi4ObjectRequest)


    }

    /**
     * GETs the search endpoint and expects text containing a "Mobile response:" marker followed by
     * a JSON array. The first non-empty "nam" field becomes the name. Otherwise a Pakistan number
     * goes to fetchNameUsingVolleyHeader and any other country to the Aws or econ lookup.
     */
    private fun fetchDataUsingVolleyZawar(
        context: Context,
        fullNumberWithCountryCode: String,
        url: String,
        key: String
    ) {
        // One leading "0" is dropped from the whole string. For "9203001234567" this does nothing,
        // because the string starts with the country code.
        var normalizedNumber = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")

        // The country code without "+", for example "92", is used to find the part of the number
        // typed by the user.
        val countryCode = binding.ccp.selectedCountryCodeWithPlus.replace("+", "")


        // Drop a trunk "0" that follows the country code
        if (normalizedNumber.startsWith(countryCode)) {
            // "9203001234567" starts with "92". Removing that prefix leaves "03001234567",
            // dropping the "0" leaves "3001234567", and the result is "923001234567". A number
            // that already lacks the trunk zero comes out unchanged.
            val rawNumber = normalizedNumber.removePrefix(countryCode).removePrefix("0")
            normalizedNumber = "$countryCode$rawNumber"
        }

        // The final URL looks like "<link1>?search=923001234567&type=mobile". The number is
        // appended without URL encoding, which is enough here because it has only digits at this
        // point.
        val targetUrl = "$url?search=$normalizedNumber&type=mobile"
        Log.d("ApiDAta", "Zawar API URL: $targetUrl")

        // StringRequest is used because the body is not pure JSON; the JSON array is cut out of
        // the text below.
        val zawarRequest = object : StringRequest(
            Request.Method.GET,
            targetUrl,
            listener@{ response ->
                try {
                    Log.d("RAW_RESPONSE", "Raw: $response")

                    val searchMarker = "Mobile response:"
                    // substringAfterLast returns the whole string when the marker is missing, so a
                    // reply without the marker is checked as it is.
                    val jsonPart = response.substringAfterLast(searchMarker).trim()

                    // An empty reply, one that does not start with "[", or one containing the
                    // not-found notice is treated as no result and sent down the fallback chain.
                    if (jsonPart.isEmpty() || !jsonPart.startsWith("[") || jsonPart.contains("Records Not Found. Contact Below Whatsapp To Get Details ( Paid )")) {
                        Log.e("PARSE_ERROR", "Invalid or empty JSON part: $jsonPart")
                        // Fallback to next API
                        val key = com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config.Sim_Links.key
                        val link2 = RemoteConfigRepository.getKeyFromSec(key, "link2")
                        val keys = RemoteConfigRepository.getKeyFromSec(key, "key")

                        // Only a Pakistan selection, matched by the picker's exact country name,
                        // goes next to fetchNameUsingVolleyHeader using Sim_Links "link2" and
                        // "key".
                        if (binding.ccp.selectedCountryName == "Pakistan") {
                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchNameUsingVolleyHeader(
                                    this,
                                    binding.ccp.selectedCountryCodeWithPlus +
                                            binding.phoneNumberEdt.text.toString().trim(),
                                    binding.locatorLocateId,
                                    binding.txtNext,
                                    link2.toString(),
                                    keys.toString()
                                )
                            }, 500L)
                        } else {
                            // Other countries skip the header lookup and use Link_lookup: Aws if
                            // aws_api_enable is set, else econ if econ_purchased is set, else
                            // "Unknown".
                            val key=Remote_Config.Link_lookup.key
                          val link3= RemoteConfigRepository.getKeyFromSec(key, "link3")

                            if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                                Handler(android.os.Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolleyAws(
                                        context,
                                        binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                        link3.toString(),
                                        ""
                                    )
                                }, 500L)
                            }else{
                                val key =Remote_Config.Link_lookup.key
                                val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                                val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                                if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                                    Handler(android.os.Looper.getMainLooper()).postDelayed({
                                        fetchDataUsingVolley3(
                                            context,
                                            binding.ccp.selectedCountryCode,
                                            binding.phoneNumberEdt.text.toString().trim(),
                                            link2.toString(),
                                            keyEcon.toString()
                                        )
                                    }, 500L)
                                }else{
                                    WelcomeOtherActivity.nameRetrive = "Unknown"
                                    afterResponse()
                                }
                            }

                        }
                        // Leaves the response lambda so the array parsing below does not run on a
                        // rejected reply.
                        return@listener
                    }

                    // Scans the array in order and keeps the first trimmed, non-empty "nam". For
                    // [{"nam":""},{"nam":" X "}] the name is "X", and objects without "nam" count
                    // as empty.
                    val dataArray = JSONArray(jsonPart)
                    var zawarName: String? = null
                    for (i in 0 until dataArray.length()) {
                        val obj = dataArray.getJSONObject(i)
                        val name = obj.optString("nam", "").trim()
                        if (name.isNotEmpty()) {
                            zawarName = name
                            break
                        }
                    }

                    // No usable name, or a literal "Unknown", sends the search down the same
                    // fallback split as a rejected reply.
                    if (zawarName == "Unknown" || zawarName.isNullOrEmpty()) {
                        val key= com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config.Sim_Links.key
                        val link2= RemoteConfigRepository.getKeyFromSec(key, "link2");
                        val keys=RemoteConfigRepository.getKeyFromSec(key, "key");


                        if (binding.ccp.selectedCountryName == "Pakistan") {

                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchNameUsingVolleyHeader(
                                    this,
                                    binding.ccp.selectedCountryCodeWithPlus +
                                            binding.phoneNumberEdt.text.toString().trim(),
                                    binding.locatorLocateId,
                                    binding.txtNext,
                                    link2.toString(),
                                    keys.toString()
                                )
                            }, 500L)

                        } else {
                            val key =Remote_Config.Link_lookup.key
                            val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                            if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                                Handler(android.os.Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolleyAws(
                                        context,
                                        binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                        link3.toString(),
                                        "",
                                    )
                                }, 500L)
                            }else{
                                val key =Remote_Config.Link_lookup.key
                                val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                                val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                                if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                                    Handler(android.os.Looper.getMainLooper()).postDelayed({
                                        fetchDataUsingVolley3(
                                            context,
                                            binding.ccp.selectedCountryCode,
                                            binding.phoneNumberEdt.text.toString().trim(),
                                            link2.toString(),
                                            keyEcon.toString()
                                        )
                                    }, 500L)
                                }else{
                                    WelcomeOtherActivity.nameRetrive = "Unknown"
                                    afterResponse()
                                }
                            }

                        }
                    } else {

                        // The name from this endpoint is stored and the chain ends here.
                        WelcomeOtherActivity.nameRetrive =
                            zawarName
                        afterResponse()
                    }
                } catch (e: Exception) {
                    // The catch covers any Exception, such as malformed JSON or an array element
                    // that is not an object, and uses the same fallback split.
                    e.printStackTrace()

                    Log.e("JSON_ERROR", "Parse failed: ${e.message}")
                    val key= com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config.Sim_Links.key
                    val link2= RemoteConfigRepository.getKeyFromSec(key, "link2");
                    val keys=RemoteConfigRepository.getKeyFromSec(key, "key");



                    if (binding.ccp.selectedCountryName == "Pakistan") {

                        Handler(android.os.Looper.getMainLooper()).postDelayed({
                            fetchNameUsingVolleyHeader(
                                this,
                                binding.ccp.selectedCountryCodeWithPlus +
                                        binding.phoneNumberEdt.text.toString().trim(),
                                binding.locatorLocateId,
                                binding.txtNext,
                                link2.toString(),
                                keys.toString()
                            )
                        }, 500L)

                    } else {
                        val key =Remote_Config.Link_lookup.key
                        val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                        if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolleyAws(
                                    context,
                                    binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                    link3.toString(),
                                    "",
                                )
                            }, 500L)
                        }else{
                            val key =Remote_Config.Link_lookup.key
                            val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                            val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                            if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                                Handler(android.os.Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolley3(
                                        context,
                                        binding.ccp.selectedCountryCode,
                                        binding.phoneNumberEdt.text.toString().trim(),
                                        link2.toString(),
                                        keyEcon.toString()
                                    )
                                }, 500L)
                            }else{
                                WelcomeOtherActivity.nameRetrive = "Unknown"
                                afterResponse()
                            }
                        }
                    }

                }
            },
            { error ->
                error.printStackTrace()
                // A failed request uses the same fallback split, so a network error on this first
                // endpoint does not end the search.
                Log.e("VOLLEY_ERROR", "Error: ${error.message}")
                val key= com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config.Sim_Links.key
                val link2= RemoteConfigRepository.getKeyFromSec(key, "link2");
                val keys=RemoteConfigRepository.getKeyFromSec(key, "key");


                if (binding.ccp.selectedCountryName == "Pakistan") {

                    Handler(android.os.Looper.getMainLooper()).postDelayed({
                        fetchNameUsingVolleyHeader(
                            this,
                            binding.ccp.selectedCountryCodeWithPlus +
                                    binding.phoneNumberEdt.text.toString().trim(),
                            binding.locatorLocateId,
                            binding.txtNext,
                            link2.toString(),
                            keys.toString()
                        )
                    }, 500L)

                } else {
                    val key =Remote_Config.Link_lookup.key
                    val link3=RemoteConfigRepository.getKeyFromSec(key, "link3");

                    if (RemoteConfigRepository.getBooleanFromSec(key, "aws_api_enable")) {
                        Handler(android.os.Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolleyAws(
                                context,
                                binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString().trim(),
                                link3.toString(),
                                "",
                            )
                        }, 500L)
                    }else{
                        val key =Remote_Config.Link_lookup.key
                        val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                        val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                        if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                            Handler(android.os.Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolley3(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link2.toString(),
                                    keyEcon.toString()
                                )
                            }, 500L)
                        }else{
                            WelcomeOtherActivity.nameRetrive = "Unknown"
                            afterResponse()
                        }
                    }
                }

            }
        ) {
            // Sends the Sim_Links "key" that the caller passed in.
            override fun getHeaders(): MutableMap<String, String> {
                return hashMapOf("X-API-Key" to key)
            }
        }

        // The tag lets onDestroy cancel this request if the screen goes away before it returns.
        zawarRequest.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(zawarRequest)
    }

    /**
     * POSTs {"code", "number"} with an X-API-Key header. It sits at the end of every fallback
     * chain: each outcome sets nameRetrive, to the found name or "Unknown", and calls
     * afterResponse.
     */
    private fun fetchDataUsingVolley3(
        context: Context,
        code: String,
        fullNumberWithCountryCode: String,
        url: String,
        key: String
    ) {
        // For input "03001234567", one leading "0" is dropped, giving "3001234567". The code is
        // sent separately as "92".
        val normalizedNumber = fullNumberWithCountryCode.replace(" ", "").removePrefix("0")
        val RapiApi3JSONObject = JSONObject().apply {
            put("code", code)
            put("number", normalizedNumber)
        }
        val requestBody = RapiApi3JSONObject.toString()
        Log.d("TAGEcon", "fetchDataUsingVolleyEcon: hitEcon")

        // No JSON object is passed to the constructor. getBody below supplies the serialized body
        // instead.
        val RapiApi3ObjectRequest = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            null,
            { response ->
                try {
                    Log.d("API_RESPONSE", "Success: $response")

                    // A name is read only when "success" is present and true. getJSONObject throws
                    // when "data" is missing, and the catch then sets "Unknown".
                    if (response.has("success") && response.getBoolean("success")) {
                        val data = response.getJSONObject("data")
                        val fetchedName = data.optString("name", "Unknown")
                       // optString gives "Unknown" when "name" is missing, so the result screen
                       // always receives some text.
                       WelcomeOtherActivity.nameRetrive = fetchedName ?: "Unknown"
                        afterResponse()
                    } else {
                        // A false or missing "success" ends the chain without a name.
                        WelcomeOtherActivity.nameRetrive = "Unknown"
                        afterResponse()

                    }

                } catch (e: JSONException) {
                    // Malformed JSON also ends the chain, so afterResponse still closes the
                    // progress dialog.
                    e.printStackTrace()
                    WelcomeOtherActivity.nameRetrive = "Unknown"
                    afterResponse()

                }
            },
            { error ->
                error.printStackTrace()
                Log.e("API_ERROR", "Error: ${error.message}")
                // The HTTP status and the UTF-8 body are logged only when the server actually
                // replied.
                error.networkResponse?.let {
                    Log.e("API_ERROR", "Status: ${it.statusCode}")
                    val errorData = it.data?.let { data -> String(data, Charsets.UTF_8) }
                    Log.e("API_ERROR", "Response: $errorData")
                }
                // A network error ends the chain with "Unknown" as well.
                WelcomeOtherActivity.nameRetrive = "Unknown"
                afterResponse()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return hashMapOf("X-API-Key" to key)
            }

            // Returns the body built above as UTF-8 bytes. Without this override the request would
            // have no body, because null was passed as the JSON object.
            override fun getBody(): ByteArray {
                return requestBody.toByteArray(Charsets.UTF_8)
            }
        }
        RapiApi3ObjectRequest.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(RapiApi3ObjectRequest)
    }


    /**
     * GETs the endpoint with the number as a "phone" query parameter and adds no custom headers. A
     * found name ends the chain; otherwise the econ lookup runs at once if econ_purchased is set,
     * or the chain ends with "Unknown".
     */
    private fun fetchDataUsingVolleyAws(
        context: Context,
        fullNumberWithCountryCode: String,
        url: String,
        key: String,
    ) {
        val normalizedNumber = fullNumberWithCountryCode.replace(" ", "")
        // URL encoding turns the leading "+" into "%2B", so "+923001234567" is sent as
        // "phone=%2B923001234567" and is not read as a space.
        val encodedNumber = URLEncoder.encode(normalizedNumber, "UTF-8")
        val finalUrl = "$url?phone=$encodedNumber"

        Log.d("API_Aws", "URL: $finalUrl")

        val RapiApi2JsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            finalUrl,
            null,
            { response ->
                try {
                    Log.d("API_RESPONSE_Aws", "Success: $response")

                    // The name is used only when "success" is true and "data" holds a name other
                    // than "Unknown".
                    if (response.has("success") && response.getBoolean("success")) {
                        val data = response.getJSONObject("data")
                        val fetchedName = data?.optString("name", "Unknown") ?: "Unknown"
                        // A name of "Unknown" hands off to the econ lookup with no 500 ms delay,
                        // unlike the hand-offs from the other lookups.
                        if (fetchedName == "Unknown") {
                            val key=Remote_Config.Link_lookup.key
                            val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                            val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                            if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                                fetchDataUsingVolley3(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link2.toString(),
                                    keyEcon.toString()
                                )
                            }else{
                                WelcomeOtherActivity.nameRetrive = "Unknown"
                                afterResponse()
                            }
                        }else{
                            WelcomeOtherActivity.nameRetrive = fetchedName
                            afterResponse()
                        }
                    } else {
                        // A false or missing "success" goes to the same econ-or-Unknown choice.
                        val key=Remote_Config.Link_lookup.key
                        val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                        val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                        if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                            fetchDataUsingVolley3(
                                context,
                                binding.ccp.selectedCountryCode,
                                binding.phoneNumberEdt.text.toString().trim(),
                                link2.toString(),
                                keyEcon.toString()
                            )
                        }else{
                            WelcomeOtherActivity.nameRetrive = "Unknown"
                            afterResponse()
                        }

                    }

                } catch (e: JSONException) {
                    // A missing "data" object or other JSON error also goes to the econ-or-Unknown
                    // choice.
                    e.printStackTrace()
                    val key=Remote_Config.Link_lookup.key
                    val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                    val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                    if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                        fetchDataUsingVolley3(
                            context,
                            binding.ccp.selectedCountryCode,
                            binding.phoneNumberEdt.text.toString().trim(),
                            link2.toString(),
                            keyEcon.toString()
                        )
                    }else{
                        WelcomeOtherActivity.nameRetrive = "Unknown"
                        afterResponse()
                    }

                }
            },
            { error ->
                error.printStackTrace()
                // Failed requests log the status and body when the server replied, then go to the
                // econ-or-Unknown choice.
                Log.e("API_ERROR", "Error: ${error.message}")
                error.networkResponse?.let {
                    Log.e("API_ERROR", "Status: ${it.statusCode}")
                    val errorData = it.data?.let { data -> String(data, Charsets.UTF_8) }
                    Log.e("API_ERROR", "Response: $errorData")
                }
                val key=Remote_Config.Link_lookup.key
                val link2=RemoteConfigRepository.getKeyFromSec(key, "link2");
                val keyEcon=RemoteConfigRepository.getKeyFromSec(key, "key");
                if (RemoteConfigRepository.getBooleanFromSec(key, "econ_purchased")) {
                    fetchDataUsingVolley3(
                        context,
                        binding.ccp.selectedCountryCode,
                        binding.phoneNumberEdt.text.toString().trim(),
                        link2.toString(),
                        keyEcon.toString()
                    )
                }else{
                    WelcomeOtherActivity.nameRetrive = "Unknown"
                    afterResponse()
                }
            }
        )

        // Shares the tag so onDestroy can cancel it along with the other lookups.
        RapiApi2JsonObjectRequest.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(RapiApi2JsonObjectRequest)
    }


    /**
     * Ends a lookup chain. It runs the queued insert, schedules the dialog dismissal, then opens
     * ResultInfoActivity either directly or through loadInterstitialMain, whose callbacks do the
     * navigation. nameRetrive must already hold the result.
     */
    private fun afterResponse() {
        App.fromWelcom = true
        // Each call makes a new single-thread executor, runs the insert on it off the main thread,
        // and calls shutdown, which lets the queued task finish and then ends the thread.
        pendingInsert?.let { Executors.newSingleThreadExecutor().apply { execute(it); shutdown() } }
        // Clearing the field means a second afterResponse call for the same search cannot insert
        // the row again.
        pendingInsert = null
        // The progress dialog stays up for one more second and is not touched if the activity is
        // finishing or already destroyed.
        handler.postDelayed({
            if (!isFinishing && !isDestroyed) {
                dialog?.dismiss()
                dialog = null
                animDialog.dismiss()
            }
        }, 1000)


        // Online non-premium users may see the welcome interstitial first. Premium users and
        // offline devices go straight to navigation.
        if (Helper.internet(this)) {
            if (!App.premiumSubscription) {
                val key = Remote_Config.inter_welcome.key
                val welcomeInter = RemoteConfigRepository.getBooleanFromSec(
                    key,
                    "show"
                )
                val welcomeInterId = RemoteConfigRepository.getKeyFromSec(
                    key,
                    "inter_id"
                )
                val currentTime = System.currentTimeMillis()
                // Time since the last full-screen ad, taken from SplashActivity.timerPrevious. If
                // the last ad ended 45,000 ms ago and full_screen_ad_time is 30000, the gap is
                // large enough.
                val timerReq = (currentTime - SplashActivity.timerPrevious)
                val defaulOeredTime =
                    RemoteConfigRepository.getLong("full_screen_ad_time")

                Log.d(
                    "TAGAds",
                    "onCreate:  " + welcomeInter + "  " + welcomeInterId
                )
                // Both the elapsed gap and the inter_welcome "show" flag are required. If either
                // is missing, the result screen opens without an ad.
                if ((timerReq >= defaulOeredTime) && welcomeInter) {

                    loadInterstitialMain(
                        this,
                        welcomeInter,
                        welcomeInterId.toString()
                    )

                } else {


                    // Carrier is looked up from info.json by the picker's country name and may be
                    // null when there is no match.
                    val fullNumber = ccp.getFullNumberWithPlus();
                    val country = ccp.getSelectedCountryName();
                    val carrier = getCountryInfo(country)


                    if (Helper.internet(this)) {
                        App.fromWelcom = true
                        // "number" and "numberWithCountryCode" both carry the "+"-prefixed full
                        // number. "country_code" carries the code with "+", and "name" carries the
                        // lookup result.
                        val intent = Intent(this, ResultInfoActivity::class.java)
                        intent.putExtra("number", fullNumber)
                        intent.putExtra("numberWithCountryCode", fullNumber)
                        intent.putExtra("country", ccp.getSelectedCountryName())
                        intent.putExtra("country_code", ccp.getSelectedCountryCodeWithPlus())
                        intent.putExtra("name", nameRetrive);
                        intent.putExtra("carrier", carrier);
                        startActivity(intent)
                        // The search counter restarts once the result screen has been opened.
                        counter = 0
                    } else {
                        // Connectivity is checked again here. If the device is offline, the unused
                        // dialog is cleared and a toast is shown instead of navigating.
                        if (!isFinishing && !isDestroyed) {
                            dialog?.dismiss()
                            dialog = null
                        }
                        Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT)
                            .show()
                    }
                    Log.e(
                        "ScreenNoInfo",
                        "jsonObject is null or 'inter_number_info_back_btn' key is missing"
                    )

                }
            } else {


                // Premium users skip the ad decision and go straight to the same result intent.
                val fullNumber = ccp.getFullNumberWithPlus();
                val country = ccp.getSelectedCountryName();
                val carrier = getCountryInfo(country)

                if (Helper.internet(this)) {
                    App.fromWelcom = true
                    val intent = Intent(this, ResultInfoActivity::class.java)
                    intent.putExtra("number", fullNumber)
                    intent.putExtra("numberWithCountryCode", fullNumber)
                    intent.putExtra("country", ccp.getSelectedCountryName())
                    intent.putExtra("country_code", ccp.getSelectedCountryCodeWithPlus())
                    intent.putExtra("name", nameRetrive);
                    intent.putExtra("carrier", carrier);
                    startActivity(intent)
                    counter = 0
                } else {
                    if (!isFinishing && !isDestroyed) {
                        dialog?.dismiss()
                        dialog = null
                    }
                    Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT).show()
                }
            }
        } else {


            // This outer branch was entered because Helper.internet returned false, so the inner
            // check opens the result screen only if connectivity returned in between.
            val fullNumber = ccp.getFullNumberWithPlus();
            val country = ccp.getSelectedCountryName();
            val carrier = getCountryInfo(country)

            if (Helper.internet(this)) {
                App.fromWelcom = true
                val intent = Intent(this, ResultInfoActivity::class.java)
                intent.putExtra("number", fullNumber)
                intent.putExtra("numberWithCountryCode", fullNumber)
                intent.putExtra("country", ccp.getSelectedCountryName())
                intent.putExtra("country_code", ccp.getSelectedCountryCodeWithPlus())
                intent.putExtra("name", nameRetrive);
                intent.putExtra("carrier", carrier);
                startActivity(intent)
                counter = 0
            } else {
                if (!isFinishing && !isDestroyed) {
                    dialog?.dismiss()
                    dialog = null
                }
                Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Replaces animDialog with a new full-screen progress dialog and fills it with the number, the
     * country name and the device time zone. The caller shows it, and afterResponse or onDestroy
     * dismisses it.
     */
    private fun animationDialog(code: String, textnumber: String) {
        animDialog = Dialog(this)
        animDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        animDialog.setContentView(R.layout.animation_dialog)
        animDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        ) // Full screen
        animDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        animDialog.setCanceledOnTouchOutside(false)
        // Neither back nor outside touches close it, so it stays up until code dismisses it.
        animDialog.setCancelable(false)

        // Any of these views is null if the layout lacks the id, and the ?. assignments below then
        // skip that view.
        val number = animDialog.findViewById<TextView>(R.id.number)
        val country = animDialog.findViewById<TextView>(R.id.country)
        val city =
            animDialog.findViewById<TextView>(R.id.city)
        val carrier =
            animDialog.findViewById<TextView>(R.id.carrier)
        val defaultTimeZone = TimeZone.getDefault()

        val timeZoneId = defaultTimeZone.id
        val timeZoneName = defaultTimeZone.displayName

        // Show the device time zone in the carrier and city fields
        carrier?.text =  timeZoneId
        // Number and country name are the values passed in by the caller.
        number?.text = textnumber
        city?.text = timeZoneName
        country?.text = code


    }

    /**
     * Builds an anchored adaptive banner sized to the full screen width in dp. For example, 1080
     * px at density 2.75 gives an ad width of 392 dp.
     */
    private fun loadAdaptiveBanner() {
        val outMetrics = resources.displayMetrics
        val density: Float = outMetrics.density

        val widthPixels: Int = outMetrics.widthPixels
        val adWidth = (widthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView?.setAdSize(adSize)
        // The listener attached below overrides no callbacks, so ad events are not handled here.
        val adRequest: AdRequest? = AdRequest.Builder().build()

        if (adRequest != null) {
            adView?.loadAd(adRequest)
        }
        adView?.adListener = object : AdListener() {}
    }


    /**
     * Shows the ad cover, loads the interstitial and shows it as soon as it loads. Both the
     * dismissal and the load-failure callbacks reset the ad timer and open ResultInfoActivity when
     * online, so navigation happens in whichever callback runs.
     */
    private fun loadInterstitialMain(context: Context, param: Boolean, adId: String) {
        if (isFinishing || isDestroyed)
            return

        // The cover is shown before loading so the screen is covered while the ad request is in
        // flight.
        adDialog?.show()


        try {

            // If showing is disabled, the cover is removed after one second and nothing else
            // happens. afterResponse calls this only when the flag is true.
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
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {

                        mInterstitialAd = interstitialAd
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.setImmersiveMode(true)
                            // The ad is shown as soon as it loads, in immersive mode, with this
                            // activity as its host.
                            mInterstitialAd?.show(this@WelcomeOtherActivity)
                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    // When the user closes the ad, the reference is released and
                                    // the cover is removed, and the result screen opens if the
                                    // device is online.
                                    override fun onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null
                                        // Restarts the full-screen-ad gap that afterResponse and
                                        // goToHome measure against full_screen_ad_time.
                                        SplashActivity.timerPrevious = System.currentTimeMillis()
                                        if (!isFinishing && !isDestroyed) {
                                            adDialog?.dismiss()
                                            adDialog = null
                                        }
                                        val fullNumber = ccp.getFullNumberWithPlus();
                                        val country = ccp.getSelectedCountryName();
                                        val carrier = getCountryInfo(country)
                                        if (Helper.internet(context)) {
                                            App.fromWelcom = true
                                            val intent = Intent(context, ResultInfoActivity::class.java)
                                            intent.putExtra("number", fullNumber)
                                            intent.putExtra("numberWithCountryCode", fullNumber)
                                            intent.putExtra("country", ccp.getSelectedCountryName())
                                            intent.putExtra("country_code", ccp.getSelectedCountryCodeWithPlus())
                                            intent.putExtra("name", nameRetrive);
                                            intent.putExtra("carrier", carrier);
                                            startActivity(intent)
                                            counter = 0
                                        }
                                    }
                                }
                        }


                    }

                    // A failed load still restarts the ad timer and moves on to the result screen,
                    // so the user is not stuck on the cover.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        SplashActivity.timerPrevious = System.currentTimeMillis();
                        handler.postDelayed({
                            if (!isFinishing && !isDestroyed) {
                                adDialog?.dismiss()
                                adDialog = null
                            }
                        }, 1000)
                        // Clears the global ad-click flag before navigating.
                        App.onAnyAdClick = false
                        val fullNumber = ccp.getFullNumberWithPlus();
                        val country = ccp.getSelectedCountryName();
                        val carrier = getCountryInfo(country)
                        Log.d(TAG, "onAdFailedToLoad: " + adError.message)
                        if (Helper.internet(context)) {
                            App.fromWelcom = true
                            val intent = Intent(context, ResultInfoActivity::class.java)
                            intent.putExtra("number", fullNumber)
                            intent.putExtra("numberWithCountryCode", fullNumber)
                            intent.putExtra("country", ccp.getSelectedCountryName())
                            intent.putExtra("country_code", ccp.getSelectedCountryCodeWithPlus())
                            intent.putExtra("name", nameRetrive);
                            intent.putExtra("carrier", carrier);
                            startActivity(intent)
                            counter = 0
                        }
                    }
                })
        } catch (e: JSONException) {
            // Only a JSONException is caught; it removes the cover after one second and does not
            // navigate.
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
     * Shows the full-screen terms dialog, which cannot be cancelled. Agreeing stores "Agreed" and,
     * if a search was waiting, runs the same lookup, insert and count steps as the search button.
     */
    @SuppressLint("MissingInflatedId")
    private fun showDisclaimerDialog() {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.disclaimer_bg)
        // Back does not close it, so the user must press agree or disagree.
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        ) // Full screen
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Uses the disclaimer window animation style for entering and leaving.
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogDisClaimerInAnimation

        val btnAgree = dialog.findViewById<TextView>(R.id.btnAgree)
        val btnDisAgree = dialog.findViewById<TextView>(R.id.btnNo)
        val txtPrivacy = dialog.findViewById<TextView>(R.id.txt10)

        // Opens the privacy page in a browser. If no app can handle the link, a toast is shown
        // instead of a crash.
        txtPrivacy.setOnClickListener {
            val url = "https://policy.example/privacy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The dialog is dismissed before the search starts so the progress dialog can show on top.
        btnAgree.setOnClickListener {
            dialog.dismiss()
            // Saves agreement, so later search clicks skip this dialog.
            preferences.edit().putBoolean("Agreed", true).apply()

            // Continues the blocked search with the number still in the field. The quota check
            // already ran in the click handler before this dialog opened.
            if (searchClicked) {
                val database = AppDatabase.getDatabase(applicationContext)
                val phoneNumber = ccp.fullNumberWithPlus
                val country = ccp.selectedCountryName
                val carrier = getCountryInfo(country)
                val selectedCountry1 = ccp.selectedCountryName
                animationDialog(selectedCountry1, phoneNumber)
                animDialog.show()

                val key=Remote_Config.Sim_Links.key
              val  link1=RemoteConfigRepository.getKeyFromSec(key, "link1");
                val keys= RemoteConfigRepository.getKeyFromSec(key, "key");

                // Same first lookup and number format as the search button: the code without "+"
                // plus the trimmed input, using Sim_Links "link1" and "key".
                fetchDataUsingVolleyZawar(
                    this,
                    binding.ccp.selectedCountryCode + binding.phoneNumberEdt.text.toString().trim(),
                    link1.toString(),
                    keys.toString()
                )

                if (!isFinishing && !isDestroyed) {
                    val dateAndTime =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

                    // Check storage before performing database operation
                    if (checkAvailableStorage(this)) {
                        // Queued like the other inserts and run by afterResponse, so the stored
                        // name is the lookup result.
                        pendingInsert = Runnable {
                            try {
                                database.phoneNumberDao().insert(
                                    PhoneNumberEntity(
                                        countryCode = ccp.selectedCountryCode,
                                        phoneNumber = binding.phoneNumberEdt.text.toString(),
                                        nameMain = nameRetrive,
                                        date = dateAndTime,
                                        profileIconResId = R.drawable.ic_profile
                                    )
                                )
                                Log.d("DatabaseTag", "Data inserted successfully")
                            } catch (e: Exception) {
                                Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
                            }
                        }
                    } else {
                        Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // The stored request count goes up here too, so a search resumed after agreeing
                // counts toward the daily quota.
                var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                requestCount++
                preferences.edit().putInt(App.KEY_REQUEST_COUNT, requestCount).apply()
            }
        }

        // Declining closes the dialog and drops the waiting search. The next click shows the
        // dialog again.
        btnDisAgree.setOnClickListener {
            dialog.dismiss()
            searchClicked = false
        }

        dialog.show()
    }

    /**
     * Back goes through goToHome, so it may show an interstitial and opens the home or premium
     * screen instead of just closing this one.
     */
    override fun onBackPressed() {

        goToHome()
    }


    /**
     * Builds and shows a cancelable, full-width disclaimer dialog in claimDialog. The close icon
     * dismisses it if the layout has that icon.
     */
    private fun DisclaimerDialog() {

        claimDialog = Dialog(this)
        claimDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        claimDialog.setContentView(R.layout.disclaimer_dialog)
        claimDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ) // Full screen width
        claimDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        claimDialog.setCanceledOnTouchOutside(true) // Allow outside touch
        claimDialog.setCancelable(true) // Allow back button to close
        claimDialog.findViewById<ImageView>(com.torteren.number.locator.phonenumbertracker.R.id.imgCloseDis)
            ?.setOnClickListener {
                if (claimDialog.isShowing) {
                    claimDialog.dismiss()
                }
            }
        claimDialog.show()
    }

    /**
     * Lists the asset path "info.json". The listing is not kept and an IOException is ignored.
     */
    private fun logAvailableAssets() {
        val assetManager = assets
        try {
            assetManager.list("info.json")
        } catch (e: IOException) {
        }
    }


    /**
     * Reads the whole info.json asset into memory and parses it into countryDetails. On an
     * IOException or JSONException the error is logged and countryDetails keeps its earlier value.
     */
    private fun loadCountryDetailsJson() {
        val assetManager = this.assets
        try {
            // Open the JSON file from the assets folder
            val inputStream = assetManager.open("info.json")

            // Read the file content into a string
            val size = inputStream.available()
            // The buffer is sized from available() and filled by a single read call.
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            val jsonString = String(buffer, StandardCharsets.UTF_8)
            // The top-level value must be a JSON object; a top-level array throws JSONException,
            // which is logged below.
            countryDetails = JSONObject(jsonString)
            Log.d(TAG, "Successfully loaded country details JSON.")

        } catch (ex: IOException) {
            Log.e(TAG, "IOException while loading JSON: " + ex.message)
            ex.printStackTrace()
        } catch (ex: JSONException) {
            Log.e(TAG, "JSONException while parsing JSON: " + ex.message)
            ex.printStackTrace()
        }

    }

    /**
     * Does a linear search of the "carriers" array for a case-insensitive "countryName" match. It
     * returns that entry's "carrierName", or "Unknown Carrier" if the entry lacks one.
     */
    fun getCountryInfo(countryName: String): String? {
        try {
            // Check if the JSON data is loaded
            if (countryDetails == null) {
                // Without loaded data every lookup returns null, and that null is what the result
                // intent carries as "carrier".
                return null
            }

            // getJSONArray throws when "carriers" is missing, and the catch then returns null. An
            // entry without "countryName" throws in the same way.
            val carriersArray = countryDetails!!.getJSONArray("carriers")
            if (carriersArray != null) {
                for (i in 0 until carriersArray.length()) {
                    val carrierObject = carriersArray.getJSONObject(i)
                    val name = carrierObject.getString("countryName")

                    // If the country name matches, get and return the carrier name
                    if (name.equals(countryName, ignoreCase = true)) {
                        // The first match wins. A picker value of "pakistan" matches an entry
                        // named "Pakistan".
                        return carrierObject.optString("carrierName", "Unknown Carrier")

                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return null
    }


    /**
     * Chooses where to go (a premium screen or MainActivity) and either starts it directly and
     * finishes, or passes it to the interstitial helper when an ad is allowed.
     */
    private fun goToHome() {
        val consentStatus = prefHelper?.getConsentValue()
        val interKey = Remote_Config.inter_search_btn_welcome_sc_pakistan.key
        val inter6Click = RemoteConfigRepository.getBooleanFromSec(interKey, "show")
        val inter6 = RemoteConfigRepository.getKeyFromSec(interKey, "inter_id")


        val premiumKey = Remote_Config.premium_screen.key
        val premium_screen = RemoteConfigRepository.getBooleanFromSec(premiumKey, "show")
        val premium_screen_ad_type = RemoteConfigRepository.getIntFromSec(premiumKey, "ad_type")
        // When the premium screen is enabled, ad_type 1, 2 and 3 select OnePlanActivity,
        // WeeklyOfferPermiumActivity and NewWeeklyPremiumActivity. Any other value, or a disabled
        // flag, selects MainActivity.
        val cls: Class<*> = if (premium_screen) {
            when (premium_screen_ad_type) {
                1 -> OnePlanActivity::class.java
                2 -> WeeklyOfferPermiumActivity::class.java
                3 -> NewWeeklyPremiumActivity::class.java
                else -> MainActivity::class.java
            }
        } else {

            MainActivity::class.java
        }


        val currentTime = System.currentTimeMillis()
        // The same elapsed-time rule as afterResponse, measured from SplashActivity.timerPrevious.
        val timerReq = (currentTime - SplashActivity.timerPrevious)


        val defaulOeredTime = RemoteConfigRepository.getLong("full_screen_ad_time")
        // All four must hold: being online, a large enough gap since the last ad, the section's
        // "show" flag, and consent equal to true. A null consent never passes.
        if (Helper.internet(this) && (timerReq >= defaulOeredTime) && inter6Click && consentStatus == true) {

            interstitialAdManager.loadInterstitial(
                "",
                cls,
                inter6.toString(),
                "",
                ""
            )  // Show ad or other action
        }
        else {
            // Without an ad, this screen is finished after the target starts, so back from there
            // does not return here.
            val intent = Intent(this, cls)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Dismisses any dialog that is still showing so no window outlives the activity, then cancels
     * outstanding lookups.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }

        if (claimDialog.isShowing) {
            claimDialog!!.dismiss()
        }

        if (adDialog != null) {
            if (adDialog!!.isShowing) {
                adDialog!!.dismiss()
            }
        }

        if (lmDialog.isShowing) {
            lmDialog!!.dismiss()
        }
        if (animDialog.isShowing) {
            animDialog!!.dismiss()
        }
        // Cancels every queued or running request tagged "PhoneNumberRequest", so their callbacks
        // do not run against this destroyed activity.
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
    }


    /**
     * Static across instances, so the last found name stays here until the next lookup overwrites
     * it.
     */
    companion object {
        /**
         * Written by the lookup methods just before afterResponse. Read by the queued insert and
         * by every intent that opens ResultInfoActivity.
         */
        var nameRetrive: String? = null
    }
}
