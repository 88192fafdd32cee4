/*
 * Lets the user enter a phone number, validates it with libphonenumber, and limits non-premium
 * users to a daily search quota. It also requires a one-time disclaimer agreement before any
 * lookup. A search shows a non-cancellable animation dialog and starts a chain of Volley lookups:
 * the Zawar GET request first, then for Pakistan the header POST lookup, then the AWS GET and the
 * third POST lookup, each chosen by remote-config flags and each reached only when the step before
 * found no name or failed. Each branch of that chain that completes sets the shared companion
 * field nameRetrive and calls afterResponse. afterResponse saves the search to Room and, after
 * three seconds, either shows an interstitial or opens ResultInfoActivity. Carrier names come from
 * the bundled info.json asset, and leaving the screen goes through goToHome, which picks a premium
 * screen or MainActivity from remote config.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.SplashPremiumResumeActivity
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
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.VolleySingleton
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityWelcomeBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.IOException
import java.net.URLEncoder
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
 * WelcomeActivity handles user input of phone number and handles overall flow of carrier/info search.
 */
class WelcomeActivity : BaseActivity() {

    // region Data Members
    var counter = 0
    /**
     * Full-screen transparent cover shown while the result-screen interstitial loads. It is built
     * once in onCreate and set to null whenever it is dismissed, after which the ?. calls on it do
     * nothing.
     */
    var adDialog: Dialog? = null
    private var adView: AdView? = null
    /**
     * Rebuilt on every onStart and handed to InterstitialAdHelper as its dialog for the
     * home-navigation interstitial; onDestroy also reads it.
     */
    lateinit var loading: Dialog
    /**
     * Bound in clicks() during onStart; most methods dereference it with !!, so they rely on
     * onStart having run first.
     */
    var ccp: CountryCodePicker? = null

    lateinit var binding: ActivityWelcomeBinding
    /**
     * Recreated in onStart and again in clicks(); goToHome reads its consent flag, and a null
     * helper gives a null consent value, which counts as no consent there.
     */
    private var prefHelper: MyPrefHelper? = null
    val TAG = "WelcomeActivity"
    /**
     * Main-looper handler used for the delayed dialog dismissals and for the three-second delay
     * before the result screen opens.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Reloaded from the "Agreed" preference on every search click, so this initial false only
     * matters until the first click.
     */
    private var agree: Boolean
    /**
     * Set when the disclaimer is opened by a search click, so that pressing Agree continues that
     * same search; the No button clears it.
     */
    private var searchClicked: Boolean = false
    /**
     * Parsed info.json content; it stays null when the asset cannot be read or parsed, and
     * getCountryInfo then returns null for every country.
     */
    private var countryDetails: JSONObject? = null
    private var dialog: Dialog? = null
    /**
     * Stores the "Agreed" flag plus the request count and last reset time under the App keys;
     * created on first use, after the activity has a context.
     */
    val preferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    // endregion
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Created in onStart and used only by goToHome, so goToHome must not run before onStart.
     */
    private lateinit var interstitialAdManager: InterstitialAdHelper
    var firebaseAnalytics: FirebaseAnalytics? = null

    init {
        agree = false
    }

    /**
     * Initialised in onCreate, then replaced by animationDialog on every search; afterResponse
     * dismisses whichever instance is current.
     */
    lateinit var animDialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content go under the system bars, so the root view is padded
        // by the bar insets; returning insets unconsumed lets children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Uses the same dialog_ad layout as the loading dialog built in onStart; this one covers
        // the screen during the search interstitial.
        adDialog = Dialog(this)
        animDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside cannot close the cover, but back can.
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)

    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()

        // Everything below runs on each return to the foreground, so the loading dialog, ad helper
        // and click listeners are rebuilt and the listeners replace the earlier ones rather than
        // stacking.
        prefHelper = MyPrefHelper(this)

        loading = Dialog(this)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setContentView(R.layout.dialog_ad)
        loading.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        loading.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        loading.setCanceledOnTouchOutside(false)
        loading.setCancelable(true)
        // The helper receives loading as its dialog; goToHome depends on this assignment having
        // happened.
        interstitialAdManager = InterstitialAdHelper(this, loading)


        // on click listeners
        clicks()
    }

    // click listeners
    @SuppressLint("QueryPermissionsNeeded")
    private fun clicks() {

        // The returned database is not kept here; saveToRoomDatabase calls getDatabase again when
        // it writes.
        AppDatabase.getDatabase(applicationContext)
        prefHelper = MyPrefHelper(this)

        val locatorLocate = findViewById<ConstraintLayout>(R.id.locator_locate_id)
        val phoneNumberEdt = findViewById<EditText>(R.id.phone_number_edt)

        ccp = findViewById(R.id.ccp)
        logAvailableAssets()
        // Country details must be in memory before a search, because getCountryInfo reads
        // countryDetails during the lookup and after it.
        loadCountryDetailsJson()
        // Registering the edit text with the picker is what lets fullNumberWithPlus combine the
        // selected country code with the typed digits.
        ccp!!.registerCarrierNumberEditText(phoneNumberEdt)


        locatorLocate.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "Phone_Number_info_Search_btn_click",
                "User click the phone number information  button  "
            )
            // Checks run from cheap to costly: empty input gets "Enter Number", then a raw length
            // test, then the libphonenumber check, and each failure marks the field and stops the
            // click.
            if (!TextUtils.isEmpty(phoneNumberEdt.text.toString())) {
                val numberLength = phoneNumberEdt.text.toString().length
                // Length counts raw characters, including spaces or dashes, so 6 to 13 characters
                // pass. For example, "300 1234567" (11 characters) is accepted and a 14-character
                // entry is rejected.
                if (numberLength >= 6 && numberLength < 14) {
                    // The input is parsed against the picker's ISO region code, so a
                    // national-format number is read as belonging to the chosen country. A
                    // NumberParseException is only printed, and the click then goes on as though
                    // the number were valid.
                    val phoneUtil = PhoneNumberUtil.createInstance(this)
                    try {
                        val isValid =
                            phoneUtil.isValidNumber(
                                phoneUtil.parse(
                                    phoneNumberEdt.text.toString(), ccp
                                        ?.selectedCountryNameCode
                                )
                            )
                        if (!isValid) {
                            phoneNumberEdt.error = "Invalid Number"
                            phoneNumberEdt.requestFocus()
                            return@setOnClickListener
                        }
                    } catch (e: NumberParseException) {
                        e.printStackTrace()
                    }

                    // Premium users skip the quota entirely; for everyone else the count lives in
                    // preferences so it survives restarts.
                    if (!App.premiumSubscription) {
                        val currentTime = System.currentTimeMillis()
                        val lastResetTime = preferences.getLong(App.KEY_LAST_RESET, 0L)
                        var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)

                        // The window is rolling, not calendar-based: a stored reset time of zero
                        // means no window yet, and once 86,400,000 ms have passed the count drops
                        // to zero and a new window starts now. For example, with a reset time T
                        // and count 5, a click at T plus 23 hours still sees 5, while a click at T
                        // plus 24 hours sees 0.
                        if (lastResetTime == 0L || currentTime - lastResetTime >= 24 * 60 * 60 * 1000) {
                            requestCount = 0
                            preferences.edit()
                                .putInt(App.KEY_REQUEST_COUNT, 0)
                                .putLong(App.KEY_LAST_RESET, currentTime)
                                .apply()
                        }

                        // A click is blocked once the stored count has reached the remote limit.
                        // With a limit of 3, counts 0, 1 and 2 may search and 3 is refused; a
                        // limit of 0 refuses every search.
                        val limit = RemoteConfigRepository.getInt(Remote_Config.request_counter.key)
                        Log.d(TAG, "clicks: $limit  $requestCount")

                        if (requestCount >= limit) {
                            // dgLimit builds a new dialog and assigns lmDialog, which must happen
                            // before show() since lmDialog is lateinit.
                            dgLimit()
                            lmDialog.show()
                            return@setOnClickListener
                        }
                    }

                    // Without a stored agreement, the disclaimer is shown instead, and agreeing
                    // there starts this same search.
                    agree = preferences.getBoolean("Agreed", false)
                    if (agree) {
                        counter++
                        val fullPhoneNumber = ccp!!.fullNumberWithPlus
                        val country = ccp!!.selectedCountryName
                        // The carrier returned here is discarded; afterResponse and the ad paths
                        // look it up again by country name.
                        getCountryInfo(country)
                        // The animation dialog is built and shown before any request is sent, and
                        // stays up until afterResponse dismisses it three seconds after the chain
                        // ends.
                        animationDialog(ccp!!.selectedCountryName, fullPhoneNumber)
                        animDialog.show()
                        // The first lookup's URL and authorization key both come from the
                        // Sim_Links section of remote config.
                        val simLinks = Remote_Config.Sim_Links.key
                        val url1 = RemoteConfigRepository.getKeyFromSec(simLinks, "link1")
                        val Zawar_api= RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                        // The number is passed as the country code digits without "+" followed by
                        // the trimmed input, which is the form fetchDataUsingVolleyZawar expects
                        // when it strips the code and a trunk zero.
                        fetchDataUsingVolleyZawar(
                            this,
                            "${binding.ccp.selectedCountryCode}${binding.phoneNumberEdt.text.toString().trim()}",
                            url1,
                            Zawar_api
                        )

                        // The count rises as soon as a lookup is sent, whatever its outcome. It
                        // also rises for premium users, although only non-premium users are ever
                        // checked against it.
                        val current = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                        preferences.edit().putInt(App.KEY_REQUEST_COUNT, current + 1).apply()
                        Helper.logFirebaseEvent(
                            this,  "check_information_btn_clicked",
                            "User click on check information  btn in phone number info ")

                    } else {
                        searchClicked = true
                        showDisclaimerDialog()

                    }

                } else {
                    phoneNumberEdt.error = "Invalid Number"
                    phoneNumberEdt.requestFocus()

                }

            } else {
                phoneNumberEdt.error = "Enter Number"
                phoneNumberEdt.requestFocus()

            }
        }

        binding.imgHome.setOnClickListener {
            goToHome()
        }

        binding.locatorForId.setOnClickListener {
            goToHome()
        }
    }

    /**
     * Back never pops to a previous screen directly; it always goes through the same route as the
     * home buttons.
     */
    override fun onBackPressed() {
        goToHome()
    }

    private fun goToHome() {
        val premium_activity: Class<*>
        // Only an exact true counts as consent in the ad decision below, so a missing helper or
        // unset value blocks the ad.
        val consentValue = prefHelper?.consentValue
        val interStatus =
            RemoteConfigRepository.getBooleanFromSec(Remote_Config.inter_explore_more_btn_welcome_sc_pakistan.key, "show")
        val interId =
            RemoteConfigRepository.getKeyFromSec(Remote_Config.inter_explore_more_btn_welcome_sc_pakistan.key, "inter_id")
        val premiumScreenEnabled = RemoteConfigRepository.getBooleanFromSec(Remote_Config.premium_screen.key, "show")
        val adType = RemoteConfigRepository.getIntFromSec(Remote_Config.premium_screen.key, "ad_type")

        // The premium screen switch chooses the destination. With the switch on, ad_type 1 to 4
        // picks one of the four premium activities, and any other value, or the switch off, falls
        // back to MainActivity. For example, ad_type 3 opens NewWeeklyPremiumActivity.
        premium_activity = if (premiumScreenEnabled) {
            when (adType) {
                1 -> OnePlanActivity::class.java
                2 -> SplashPremiumResumeActivity::class.java
                3 -> NewWeeklyPremiumActivity::class.java
                4 -> PremiumActivity::class.java
                else -> MainActivity::class.java
            }
        } else {
            MainActivity::class.java
        }
        // timerPrevious holds the time of the last full-screen ad, and this class also resets it
        // when an interstitial closes or fails to load. An ad is allowed only once
        // full_screen_ad_time ms have passed since then.
        val timeDifference = System.currentTimeMillis() - SplashActivity.timerPrevious
        val minTimeDifference = RemoteConfigRepository.getLong("full_screen_ad_time")
        // All four conditions must hold: network available, spacing elapsed, the explore-more
        // interstitial enabled, and consent exactly true.
        val shouldShowAd = Helper.internet(this) &&
                timeDifference >= minTimeDifference &&
                interStatus &&
                consentValue == true

        if (shouldShowAd) {
            // The chosen destination class is handed to the helper together with the ad unit ID,
            // instead of being started here.
            interstitialAdManager.loadInterstitial(
                "", premium_activity,
                interId, "", ""
            )
        } else {
            // Without an ad, the destination opens at once and this activity finishes, so back
            // from there does not return to the welcome screen.
            startActivity(Intent(this, premium_activity))
            finish()
        }
    }
    lateinit var lmDialog: Dialog
    private fun dgLimit() {
        // A new dialog is built on every blocked click, and lmDialog is reassigned before the
        // caller shows it.
        lmDialog = Dialog(this)
        lmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = LimitDgBinding.inflate(lmDialog.layoutInflater)
        lmDialog.setContentView(v.root)
        lmDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lmDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        lmDialog.setCanceledOnTouchOutside(true)
        lmDialog.setCancelable(false)

        v.go.setOnClickListener {
            // The static flag on OnePlanActivity is set before that screen is launched, and this
            // activity finishes so the user does not come back to the blocked search.
            OnePlanActivity.vailDate = true
            startActivity(Intent(this, OnePlanActivity::class.java))
            finish()
        }

        v.close.setOnClickListener {
            if (lmDialog.isShowing) {
                lmDialog.dismiss()
            }
        }


    }


    // save data to roomDatabase
    @SuppressLint("SuspiciousIndentation")
    private fun saveToRoomDatabase(name: String?) {
        // Saving is skipped if the activity is already closing, because the result screen has
        // taken over by then.
        if (isFinishing || isDestroyed) {
            return
        }
        // On low storage the user sees a toast, nothing is written, and the flow to the result
        // screen goes on unchanged.
        if (!checkAvailableStorage(this)) {
            Toast.makeText(this, "Low storage. Cannot save data.", Toast.LENGTH_SHORT).show()
            return
        }

        val db = AppDatabase.getDatabase(applicationContext)
        // The timestamp is taken on the calling thread before the background work, in yyyy-MM-dd
        // HH:mm:ss form using the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateTime = sdf.format(Date())

        // A new single-thread executor is made for each save. Calling shutdown right after execute
        // still lets the queued insert run, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                // The entity stores the picker's country code, the raw edit-text content and the
                // companion nameRetrive; the name parameter is only used in the success log.
                val phoneEntity = PhoneNumberEntity(
                    ccp!!.selectedCountryCode,
                    binding.phoneNumberEdt.text.toString(),
                    nameRetrive,
                    currentDateTime,
                    R.drawable.ic_profile
                )
                // Insert failures are caught and logged only, so a failed save never stops the
                // result screen from opening.
                db.phoneNumberDao().insert(phoneEntity)
                Log.d("DatabaseTag", "Data inserted successfully: $name")
            } catch (e: Exception) {
                Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
            }
        }
        executor.shutdown()
    }

    /**
     * Pakistan-only second lookup. It POSTs {"phone": cleaned} with the Authorization header set
     * to Key, and a name other than "Unknown" ends the chain. An "Unknown" name, a JSON error or a
     * network error all lead to the same next step after 500 ms: the AWS lookup if aws_api_enable
     * is on, otherwise the third lookup if econ_purchased is on, otherwise the name becomes
     * "Unknown" and afterResponse runs.
     */
    private fun fetchNameUsingVolleyHeader(
        context: Context,
        fullPhoneNumber: String,
        locatorNext: ConstraintLayout,
        txtNext: TextView,
        URL: String,
        Key: String
    ) {
        // Same cleaning as the Zawar lookup: spaces removed, one leading zero dropped, and one
        // zero after a matching country code dropped. The country code is compared with its "+",
        // as the callers pass it.
        val cleanedNumber = fullPhoneNumber.replace(" ", "").removePrefix("0")
        // Worked example: input "+920300 1234567" becomes "+9203001234567" (no leading zero to
        // drop because it starts with "+"). It matches "+92", the rest "03001234567" loses its
        // zero, and the result is "+923001234567".
        val countryCode = binding.ccp.selectedCountryCodeWithPlus
        val cleaned = if (cleanedNumber.startsWith(countryCode)) {
            val withoutCode = cleanedNumber.substring(countryCode.length)
            countryCode + withoutCode.removePrefix("0")
        } else cleanedNumber

        Log.d("VolleyError", "number: $fullPhoneNumber")

        val jsonBody = JSONObject().apply {
            put("phone", cleaned)
        }

        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URL,
            jsonBody,
            Response.Listener<JSONObject> { response ->
                try {
                    // A missing data object or missing name both become "Unknown" and take the
                    // fallback path. An empty name string is not turned into "Unknown" and is
                    // passed on as the found name.
                    val name = response.optJSONObject("data")?.optString("name", "Unknown") ?: "Unknown"
                    Log.d("VolleyError", "fetchNameUsingVolleyName: $name")
                    Log.d("VolleyError", "fetch: ${response.optJSONObject("data")}")
                    if (name == "Unknown") {
                        val link3 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link3")
                        if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "aws_api_enable")){
                            // Each fallback is posted with a 500 ms delay rather than called
                            // inline, so the next request starts outside this response callback.
                            Handler(Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolleyAws(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link3
                                )
                            }, 500)

                        }else{
                            val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                            val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                            if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                                }, 500)

                            }else {
                                nameRetrive = "Unknown"
                                afterResponse()

                            }
                        }


                    } else {
                        nameRetrive = name
                        afterResponse()

                    }
                } catch (e: JSONException) {
                    // A JSON failure takes exactly the same fallback route as an "Unknown" name.
                    e.printStackTrace()
                    val link3 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link3")
                    if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "aws_api_enable")){
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolleyAws(
                                context,
                                binding.ccp.selectedCountryCode,
                                binding.phoneNumberEdt.text.toString().trim(),
                                link3
                            )
                        }, 500)

                    }else{
                        val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                        val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                        if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                            Handler(Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                            }, 500)

                        }else {
                            nameRetrive = "Unknown"
                            afterResponse()

                        }
                    }
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()

                // On a network error the fallback is scheduled first, and the status code and body
                // are only logged afterwards.
                val link3 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link3")
                if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "aws_api_enable")){
                    Handler(Looper.getMainLooper()).postDelayed({
                        fetchDataUsingVolleyAws(
                            context,
                            binding.ccp.selectedCountryCode,
                            binding.phoneNumberEdt.text.toString().trim(),
                            link3
                        )
                    }, 500)

                }else{
                    val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                    val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                    if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                        }, 500)

                    }else {
                        nameRetrive = "Unknown"
                        afterResponse()

                    }
                }

                Log.e("VolleyError", "Error: ${error.message}")
                // networkResponse is null for failures such as timeouts or no connection, so
                // status and body are logged only when the server actually answered.
                if (error.networkResponse != null) {
                    val statusCode = error.networkResponse.statusCode
                    val errorBody = String(error.networkResponse.data, Charsets.UTF_8)
                    Log.e("VolleyError", "Status Code: $statusCode")
                    Log.e("VolleyError", "Error Body: $errorBody")
                }

            }
        ) {
            // The JSON body is sent together with the raw Key value as the Authorization header.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["Authorization"] = Key
                return headers
            }
        }

        // The shared tag lets onDestroy cancel this request with all other lookups.
        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }
    /**
     * First lookup of every search. It sends a GET request with search and type=mobile query
     * parameters and apiKey as the Authorization header. The plain-text reply is expected to carry
     * a JSON array after its last "Mobile response:" marker. The first non-blank "nam" field in
     * that array ends the chain, and every other outcome falls back: the header lookup for
     * Pakistan, otherwise the AWS or third lookup depending on the Link_lookup flags.
     */
    private fun fetchDataUsingVolleyZawar(
        context: Context,
        fullPhoneNumber: String,
        url: String,
        apiKey: String
    ) {
        val cleanedNumber = fullPhoneNumber.replace(" ", "").removePrefix("0")
        // Unlike the header lookup, the country code here is compared without "+". Worked example:
        // caller passes "92" plus "0300 1234567", which gives "9203001234567", starts with "92",
        // and after dropping the zero that follows the code yields "923001234567".
        val countryCode = binding.ccp.selectedCountryCodeWithPlus.replace("+", "")
        val cleaned = if (cleanedNumber.startsWith(countryCode)) {
            val withoutCode = cleanedNumber.substring(countryCode.length)
            countryCode + withoutCode.removePrefix("0")
        } else cleanedNumber

        // Construct the final API URL
        val apiUrl = "$url?search=$cleaned&type=mobile"
        Log.d("ApiDAta", "Zawar API URL: $apiUrl")

        val request = object : StringRequest(
            Request.Method.GET,
            apiUrl,
            Response.Listener<String> { responseString ->
                try {
                    Log.d("RAW_RESPONSE", "Raw: $responseString")

                    // If the marker is missing, substringAfterLast returns the whole reply, which
                    // then has to start with "[" to be parsed. The known not-found text is also
                    // routed to the fallback.
                    val jsonPart = responseString.substringAfterLast("Mobile response:").trim()
                    if (jsonPart.isNullOrEmpty() || !jsonPart.startsWith("[") || jsonPart.contains("Records Not Found. Contact Below Whatsapp To Get Details ( Paid )")) {
                        Log.e("PARSE_ERROR", "Invalid or empty JSON part: $jsonPart")
                        val zawar_link = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "link2")
                        val zaward_key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "key")
                        // Only Pakistan goes to the header lookup, using link2 and key from
                        // Sim_Links; other countries skip straight to the Link_lookup chain.
                        if (binding.ccp.selectedCountryName=="Pakistan"){
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The header lookup gets the number with "+" in front of the
                                // country code, which is the form its cleaning compares against.
                                fetchNameUsingVolleyHeader(
                                    this,
                                    binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString()
                                        .trim(),
                                    binding.locatorLocateId,
                                    binding.txtNext,
                                    zawar_link,
                                    zaward_key
                                )
                            }, 500)

                        }else {
                            val Link_lookup = Remote_Config.Link_lookup.key
                            val link3 = RemoteConfigRepository.getKeyFromSec(Link_lookup, "link3")
                            if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "aws_api_enable")){
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolleyAws(
                                        context,
                                        binding.ccp.selectedCountryCode,
                                        binding.phoneNumberEdt.text.toString().trim(),
                                        link3
                                    )
                                }, 500)

                            }else{
                                val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                                val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                                if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                                    }, 500)

                                }else {
                                    nameRetrive = "Unknown"
                                    afterResponse()

                                }
                            }

                        }

                        // Returning here stops parsing once the fallback has been scheduled, so
                        // afterResponse is not reached twice from one reply.
                        return@Listener
                    }

                    val jsonArray = JSONArray(jsonPart)
                    var name: String? = null

                    // The first array entry with a non-blank "nam" wins, and later entries are
                    // ignored.
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val extractedName = obj.optString("nam", "").trim()
                        if (extractedName.isNotEmpty()) {
                            name = extractedName
                            break
                        }
                    }

                    // A found name of exactly "Unknown" is treated the same as no name at all.
                    if (name == "Unknown" || name.isNullOrEmpty()) {
                        val zawar_link = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "link2")
                        val zaward_key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "key")
                        if (binding.ccp.selectedCountryName=="Pakistan"){
                            Handler(Looper.getMainLooper()).postDelayed({
                                fetchNameUsingVolleyHeader(
                                    this,
                                    binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString()
                                        .trim(),
                                    binding.locatorLocateId,
                                    binding.txtNext,
                                    zawar_link,
                                    zaward_key

                                )
                            }, 500)

                        }else {
                            val Link_lookup = Remote_Config.Link_lookup.key
                            val link3 = RemoteConfigRepository.getKeyFromSec(Link_lookup, "link3")
                            if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "aws_api_enable")){
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolleyAws(
                                        context,
                                        binding.ccp.selectedCountryCode,
                                        binding.phoneNumberEdt.text.toString().trim(),
                                        link3
                                    )
                                }, 500)

                            }else{
                                val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                                val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                                if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                                    }, 500)

                                }else {
                                    nameRetrive = "Unknown"
                                    afterResponse()

                                }
                            }

                        }
                    } else {
                        nameRetrive = name
                        afterResponse()

                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("JSON_ERROR", "Parse failed: ${e.message}")
                    val zawar_link = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "link2")
                    val zaward_key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "key")
                    if (binding.ccp.selectedCountryName=="Pakistan"){
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchNameUsingVolleyHeader(
                                this,
                                binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString()
                                    .trim(),
                                binding.locatorLocateId,
                                binding.txtNext,
                                zawar_link,
                                zaward_key
                            )
                        }, 500)

                    }else {
                        val Link_lookup = Remote_Config.Link_lookup.key
                        val link3 = RemoteConfigRepository.getKeyFromSec(Link_lookup, "link3")
                        if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "aws_api_enable")){
                            Handler(Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolleyAws(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link3
                                )
                            }, 500)

                        }else{
                            val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                            val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                            if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                                }, 500)

                            }else {
                                nameRetrive = "Unknown"
                                afterResponse()

                            }
                        }

                    }
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Log.e("VOLLEY_ERROR", "Error: ${error.message}")
                    val zawar_link = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "link2")
                    val zaward_key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Sim_Links.key, "key")
                if (binding.ccp.selectedCountryName=="Pakistan"){
                    Handler(Looper.getMainLooper()).postDelayed({
                        fetchNameUsingVolleyHeader(
                            this,
                            binding.ccp.selectedCountryCodeWithPlus + binding.phoneNumberEdt.text.toString()
                                .trim(),
                            binding.locatorLocateId,
                            binding.txtNext,
                            zawar_link,
                            zaward_key
                        )
                    }, 500)

                }else {
                    val Link_lookup = Remote_Config.Link_lookup.key
                    val link3 = RemoteConfigRepository.getKeyFromSec(Link_lookup, "link3")
                    if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "aws_api_enable")){
                        Handler(Looper.getMainLooper()).postDelayed({
                            fetchDataUsingVolleyAws(
                                context,
                                binding.ccp.selectedCountryCode,
                                binding.phoneNumberEdt.text.toString().trim(),
                                link3
                            )
                        }, 500)

                    }else{
                        val link2 = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "link2")
                        val key = RemoteConfigRepository.getKeyFromSec(Remote_Config.Link_lookup.key, "key")

                        if (RemoteConfigRepository.getBooleanFromSec(Remote_Config.Link_lookup.key, "econ_purchased")){
                            Handler(Looper.getMainLooper()).postDelayed({
                                fetchDataUsingVolley3(context, binding.ccp.selectedCountryCode, binding.phoneNumberEdt.text.toString().trim(), link2, key)
                            }, 500)

                        }else {
                            nameRetrive = "Unknown"
                            afterResponse()

                        }
                    }

                }
            }
        ) {
            // Only the Authorization header is set here; a GET request carries no body.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = apiKey
                return headers
            }
        }

        request.tag = "PhoneNumberRequest"
        VolleySingleton.getRequestQueue(context).add(request)
    }



    /**
     * Last lookup in the chain. It POSTs {"code", "number"}, with the number stripped of spaces
     * and one leading zero. Every outcome ends in afterResponse: data.name when "success" is true,
     * otherwise "Unknown".
     */
    private fun fetchDataUsingVolley3(
        context: Context, countryCode: String, fullPhoneNumber: String, URL: String,Key: String
    ) {
        val finaleedNumber = fullPhoneNumber.replace(" ", "").removePrefix("0")
        // Create the JSON body
        val jsonBody = JSONObject().apply {
            put("code", countryCode)
            put("number", finaleedNumber)
        }
        // The body is serialised once here. null is passed as the constructor's JSON body, and
        // getBody below returns these bytes instead.
        val requestBody = jsonBody.toString()
        Log.d("TAGEcon", "fetchDataUsingVolleyEcon: hitEcon")
        // Create the JsonObjectRequest
        val request = object : JsonObjectRequest(
            Request.Method.POST,
            URL,
            null,
            Response.Listener<JSONObject> { response ->
                try {
                    Log.d("API_RESPONSE", "Success: $response")

                    // Handle success response
                    if (response.has("success") && response.getBoolean("success")) {
                        val dataObject = response.getJSONObject("data")
                        val name = dataObject.optString("name", "Unknown") // Use optString to avoid nulls
                        nameRetrive = name
                        afterResponse()

                    } else {
                        nameRetrive = "Unknown"
                        afterResponse()

                    }
                } catch (e: JSONException) {
                    // Handle JSON parsing error here
                    e.printStackTrace()
                    nameRetrive = "Unknown"
                    afterResponse()
                }
            },
            Response.ErrorListener { error ->
                // Handle error case
                error.printStackTrace()
                // After a network error, the status and body are logged only if the server
                // answered; the name is "Unknown" either way.
                Log.e("API_ERROR", "Error: ${error.message}")

                // Optional: Print error details from the network response
                error.networkResponse?.let {
                    Log.e("API_ERROR", "Status: ${it.statusCode}")
                    Log.e("API_ERROR", "Response: ${String(it.data, Charsets.UTF_8)}")
                }
                nameRetrive = "Unknown"
                afterResponse()

            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                headers["Authorization"] = Key
                return headers
            }

            // Overriding getBody and getBodyContentType is what actually puts the code and number
            // into the POST request.
            override fun getBody(): ByteArray = requestBody.toByteArray(Charsets.UTF_8)

            override fun getBodyContentType(): String = "application/json; charset=utf-8"
        }

        // Set the tag for the request
        request.tag = "PhoneNumberRequest"

        // Add the request to the queue
        VolleySingleton.getRequestQueue(context).add(request)
    }

    /**
     * Optional third step, enabled by aws_api_enable. It sends a GET request with a URL-encoded
     * phone parameter made of the country code digits and the trimmed input. It falls back to the
     * third lookup without the 500 ms delay the other fallbacks use.
     */
    private fun fetchDataUsingVolleyAws(
        context: Context,
        countryCode: String,
        number: String,
        URL: String
    ) {
            val fullPhoneNumber = countryCode + number

            // Only spaces are removed, so a typed leading zero stays. For example, "92" plus "0300
            // 1234567" gives phone=9203001234567.
            val cleanedNumber = fullPhoneNumber.replace(" ", "")
            val encodedNumber = URLEncoder.encode(cleanedNumber, "UTF-8")
            val apiUrl = "$URL?phone=$encodedNumber"

            Log.d("API_Aws", "URL: $apiUrl")




            val request = JsonObjectRequest(
                Request.Method.GET, apiUrl, null,
                Response.Listener { response ->
                    try {
                        Log.d("API_RESPONSE_Aws", "Success: $response")
                        // A usable name ends the chain. "Unknown", success false, a JSON error or
                        // a network error all go to the third lookup if econ_purchased is on,
                        // otherwise straight to afterResponse with "Unknown".
                        if (response.has("success") && response.getBoolean("success")) {
                            val data = response.getJSONObject("data")
                            val name = data?.optString("name", "Unknown") ?: "Unknown"
                            if (name == "Unknown") {
                                val Link_lookup = Remote_Config.Link_lookup.key
                                val link2 =RemoteConfigRepository.getKeyFromSec(Link_lookup,"link2")
                                val key=          RemoteConfigRepository.getKeyFromSec(Link_lookup,"key")
                                if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "econ_purchased")){
                                    fetchDataUsingVolley3(
                                        context,
                                        binding.ccp.selectedCountryCode,
                                        binding.phoneNumberEdt.text.toString().trim(),
                                        link2,
                                        key
                                    )
                                }else {
                                    nameRetrive = "Unknown"
                                    afterResponse()

                                }

                            } else {
                                nameRetrive = name
                                afterResponse()

                            }
                        } else {
                            val Link_lookup = Remote_Config.Link_lookup.key
                            val link2 =RemoteConfigRepository.getKeyFromSec(Link_lookup,"link2")
                            val key=          RemoteConfigRepository.getKeyFromSec(Link_lookup,"key")
                            if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "econ_purchased")){
                                fetchDataUsingVolley3(
                                    context,
                                    binding.ccp.selectedCountryCode,
                                    binding.phoneNumberEdt.text.toString().trim(),
                                    link2,
                                    key
                                )
                            }else {
                                nameRetrive = "Unknown"
                                afterResponse()

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val Link_lookup = Remote_Config.Link_lookup.key

                        val link2 =RemoteConfigRepository.getKeyFromSec(Link_lookup,"link2")
                        val key=          RemoteConfigRepository.getKeyFromSec(Link_lookup,"key")
                        if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "econ_purchased")){
                            fetchDataUsingVolley3(
                                context,
                                binding.ccp.selectedCountryCode,
                                binding.phoneNumberEdt.text.toString().trim(),
                                link2,
                                key
                            )
                        }else {
                            nameRetrive = "Unknown"
                            afterResponse()

                        }
                    }
                },
                Response.ErrorListener { error ->
                    error.printStackTrace()
                    Log.e("API_ERROR", "Error: ${error.message}")

                    error.networkResponse?.let {
                        Log.e("API_ERROR", "Status: ${it.statusCode}")
                        Log.e("API_ERROR", "Response: ${String(it.data, Charsets.UTF_8)}")
                    }


                    val Link_lookup = Remote_Config.Link_lookup.key

                    val link2 =RemoteConfigRepository.getKeyFromSec(Link_lookup,"link2")
                    val key=          RemoteConfigRepository.getKeyFromSec(Link_lookup,"key")
                    if (RemoteConfigRepository.getBooleanFromSec(Link_lookup, "econ_purchased")){
                        fetchDataUsingVolley3(
                            context,
                            binding.ccp.selectedCountryCode,
                            binding.phoneNumberEdt.text.toString().trim(),
                            link2,
                            key
                        )
                    }else {
                        nameRetrive = "Unknown"
                        afterResponse()

                    }

                }
            )

            request.tag = "PhoneNumberRequest"
            VolleySingleton.getRequestQueue(context).add(request)

    }



    /**
     * Common end of every lookup chain. It sets fromWelcom, saves the search, then after 3000 ms
     * dismisses the animation dialog and decides whether an interstitial comes before the result
     * screen.
     */
    private fun afterResponse() {
        App.fromWelcom=true
        saveToRoomDatabase(nameRetrive)
        handler.postDelayed({
            if (!isFinishing && !isDestroyed) {
                animDialog.dismiss()
                dialog?.dismiss()
                dialog = null
            }
            // Offline or premium users skip the ad decision. The branch they reach opens the
            // result only when online and otherwise shows a toast.
            if (Helper.internet(this) && !App.premiumSubscription) {
                val interPakistanButtons =
                    Remote_Config.inter_search_btn_welcome_sc_pakistan.key
                val interState = RemoteConfigRepository.getBooleanFromSec(interPakistanButtons, "show")
                val interId = RemoteConfigRepository.getKeyFromSec(interPakistanButtons, "inter_id")

                val timeDifference = System.currentTimeMillis() - SplashActivity.timerPrevious
                val minTimeDifference = RemoteConfigRepository.getLong("full_screen_ad_time")
                Log.d("TAGAds", "onCreate:  ${interState}  ${interId} ")
                // The ad is shown only when the spacing since the last full-screen ad has passed
                // and the search interstitial's show flag is on; loadInterstitialMain then opens
                // the result once the ad is over.
                if (timeDifference >= minTimeDifference && interState) {
                    loadInterstitialMain(this, interState, interId)
                } else {
                    val phoneNumber = ccp!!.fullNumberWithPlus
                    val country=       ccp!!.selectedCountryName

                    // The carrier comes from info.json by country name and may be null, which is
                    // passed to the result screen as is.
                    val carrierName= getCountryInfo(country)
                    if (Helper.internet(this)) {
                        val intent =
                            Intent(this, ResultInfoActivity::class.java)
                        // number and numberWithCountryCode receive the same full number with "+".
                        intent.putExtra("number", phoneNumber)
                        intent.putExtra("numberWithCountryCode", phoneNumber)
                        intent.putExtra("country", ccp!!.selectedCountryName)
                        intent.putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
                        intent.putExtra("name", nameRetrive)
                        intent.putExtra("carrier", carrierName)
                        startActivity(intent)
                        // The counter is reset and the input cleared, so coming back to this
                        // screen starts with an empty field.
                        counter = 0

                        binding.phoneNumberEdt.setText(null)
                    } else {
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

            }else {
                // Same result launch as the no-ad path above; it is reached when offline or for
                // premium users.
                val phoneNumber = ccp!!.fullNumberWithPlus
                val country=       ccp!!.selectedCountryName

                val carrierName= getCountryInfo(country)
                if (Helper.internet(this)) {
                    val intent =
                        Intent(this, ResultInfoActivity::class.java)
                    intent.putExtra("number", phoneNumber)
                    intent.putExtra("numberWithCountryCode", phoneNumber)
                    intent.putExtra("country", ccp!!.selectedCountryName)
                    intent.putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
                    intent.putExtra("name", nameRetrive)
                    intent.putExtra("carrier", carrierName)
                    startActivity(intent)
                    counter = 0

                    binding.phoneNumberEdt.setText(null)
                } else {
                    if (!isFinishing && !isDestroyed) {
                        dialog?.dismiss()
                        dialog = null
                    }

                    Toast.makeText(this, "Json or Internet Issue", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }, 3000)
    }



    @SuppressLint("MissingInflatedId")
    private fun animationDialog(code: String, textnumber: String) {
        // A new dialog replaces animDialog on each search. It is not cancellable, so only
        // afterResponse closes it.
        animDialog= Dialog(this)
        animDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        animDialog.setContentView(R.layout.animation_dialog)
        animDialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        animDialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        animDialog.setCanceledOnTouchOutside(false)
        animDialog.setCancelable(false)
        val number = animDialog.findViewById<TextView>(R.id.number)
        val country = animDialog.findViewById<TextView>(R.id.country)
        val city = animDialog.findViewById<TextView>(R.id.city)
        val carrier = animDialog.findViewById<TextView>(R.id.carrier)
        // The carrier and city fields show the device's time zone ID and display name, not data
        // about the searched number.
        val timeZone = TimeZone.getDefault()
        val timeZoneId = timeZone.id
        val timeZoneDisplayName = timeZone.displayName
        carrier?.text = timeZoneId
        number?.text = textnumber
        city?.text = timeZoneDisplayName
        country?.text = code

    }

    /**
     * Shows adDialog as a cover, loads an interstitial with interID and shows it as soon as it
     * loads. Closing the ad or a failed show dismisses the cover and opens the result through
     * openResultAfterAd, and a failed load opens the result directly.
     */
    private fun loadInterstitialMain(context: Context, interState: Boolean, interID: String?) {
        if (isFinishing || isDestroyed) {
            return
        }
        adDialog?.show()
        try {
            // With the flag off, nothing is loaded and the cover is removed after one second.
            if (!interState) {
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
            if (interID != null) {
                InterstitialAd.load(
                    context,
                    interID,
                    adRequest,
                    object : InterstitialAdLoadCallback() {


                        override fun onAdLoaded(interstitialAd: InterstitialAd) {

                            mInterstitialAd = interstitialAd
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.setImmersiveMode(true)
                                mInterstitialAd?.show(this@WelcomeActivity)
                                mInterstitialAd?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            mInterstitialAd = null
                                            // Closing the ad restarts the spacing window used by
                                            // goToHome and afterResponse; a failed show does not.
                                            SplashActivity.timerPrevious = System.currentTimeMillis()
                                            if (!isFinishing && !isDestroyed) {
                                                adDialog?.dismiss()
                                                adDialog = null
                                            }
                                            openResultAfterAd(context)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            mInterstitialAd = null
                                            if (!isFinishing && !isDestroyed) {
                                                adDialog?.dismiss()
                                                adDialog = null
                                            }
                                            openResultAfterAd(context)
                                        }
                                    }
                            }

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mInterstitialAd = null
                            // A failed load also restarts the spacing window, so the next
                            // full-screen ad is held back even though none was shown.
                            SplashActivity.timerPrevious = System.currentTimeMillis()
                            // The cover is removed one second later, while the result screen below
                            // opens at once.
                            handler.postDelayed({
                                if (!isFinishing && !isDestroyed) {
                                    adDialog?.dismiss()
                                    adDialog = null
                                }
                            }, 1000)
                            App.onAnyAdClick = false
                            val phoneNumber = ccp!!.fullNumberWithPlus

                            val country=       ccp!!.selectedCountryName

                            val carrierName= getCountryInfo(country)
                            Log.d(TAG, "onAdFailedToLoad: $nameRetrive")
                            // When offline, the cover is removed and no result screen opens.
                            if (Helper.internet(context)) {
                                App.fromWelcom=true
                                val intent =
                                    Intent(context, ResultInfoActivity::class.java)
                                intent.putExtra("number", phoneNumber)
                                intent.putExtra("numberWithCountryCode", phoneNumber)
                                intent.putExtra("country", ccp!!.selectedCountryName)
                                intent.putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
                                intent.putExtra("name", nameRetrive)
                                intent.putExtra("carrier", carrierName)
                                startActivity(intent)
                                counter = 0

                                binding.phoneNumberEdt.setText(null)
                            }
                        }

                    })
            }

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

    // disclaimer dialog
    private fun showDisclaimerDialog() {
        // The agreement is stored under "Agreed", so this dialog appears only until the user
        // agrees once; later clicks read the flag in clicks().
        val dialog2 = Dialog(this)
        dialog2.setContentView(R.layout.disclaimer_bg)
        dialog2.setCancelable(false)
        val window = dialog2.window
        window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        dialog2.window?.attributes?.windowAnimations = R.style.DialogDisClaimerInAnimation
        val btnNo = dialog2.findViewById<TextView>(R.id.btnNo)
        val btnAgree = dialog2.findViewById<TextView>(R.id.btnAgree)
        val txt = dialog2.findViewById<TextView>(R.id.txt10)
        txt.setOnClickListener {
            val url = "https://privacy-policy.example/home"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // Without an app that can open the page, a toast is shown instead of crashing on
            // ActivityNotFoundException.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
        btnAgree?.setOnClickListener {
            dialog2.dismiss()
            preferences.edit().putBoolean("Agreed", true).apply()
            // If a search opened this dialog, it starts right away: animation, first lookup and
            // quota increase, as on the agreed path in clicks(), but without the counter increase
            // or the analytics event.
            if (searchClicked) {
                val phoneNumber = ccp!!.fullNumberWithPlus
                val country=ccp!!.selectedCountryName
                getCountryInfo(country)

                animationDialog(ccp!!.selectedCountryName, phoneNumber)
                animDialog.show()
                val simLinks = Remote_Config.Sim_Links.key
                val url1 = RemoteConfigRepository.getKeyFromSec(simLinks, "link1")
                val Zawar_api= RemoteConfigRepository.getKeyFromSec(simLinks, "key")
                fetchDataUsingVolleyZawar(
                    this,
                    "${binding.ccp.selectedCountryCode}${binding.phoneNumberEdt.text.toString().trim()}",
                    url1,
                    Zawar_api
                )
                val current = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                preferences.edit().putInt(App.KEY_REQUEST_COUNT, current + 1).apply()
            }
        }
        btnNo?.setOnClickListener {
            // Declining only clears the pending search; agreement stays unset, so the next search
            // shows the dialog again.
            searchClicked = false
            dialog2.dismiss()
        }
        dialog2.show()
    }


    private fun logAvailableAssets() {
        try {
            assets.list("info.json")
        } catch (e: IOException) {
        }
    }


    /**
     * Reads the whole info.json asset into one buffer and parses it as a JSON object. On an I/O or
     * parse error, countryDetails keeps its previous value and only a log entry is written.
     */
    private fun loadCountryDetailsJson() {
        try {
            val inputStream = assets.open("info.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // The asset bytes are decoded as UTF-8 before parsing.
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

    // carrier name lookup
    internal fun getCountryInfo(countryName: String): String? {
        // Linear scan of the "carriers" array, where the first entry whose countryName matches the
        // picker's name, ignoring case, wins. It returns that entry's carrierName, or "Unknown
        // Carrier" when that field is missing. It returns null when the JSON is not loaded or has
        // no carriers array, when no country matches, or when an entry before the match lacks
        // countryName, since getString then throws and ends the scan.
        try {
            val carriersArray = countryDetails?.getJSONArray("carriers") ?: return null
            for (i in 0 until carriersArray.length()) {
                val jsonObject = carriersArray.getJSONObject(i)
                if (jsonObject.getString("countryName").equals(countryName,ignoreCase = true)) {
                    return jsonObject.optString("carrierName", "Unknown Carrier")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * The name found by the last lookup. Because it lives in the companion object, it is
         * shared by all instances and outlives this activity. Each lookup branch writes it just
         * before afterResponse, and the save and every result intent read it.
         */
        var nameRetrive: String? = null
    }

    /** Opens the result for the searched number once the interstitial is closed or could not show. */
    private fun openResultAfterAd(context: Context) {
        // When offline, no result screen opens after the ad; the cover has already been dismissed
        // by the caller.
        val phoneNumber = ccp!!.fullNumberWithPlus
        val carrierName = getCountryInfo(ccp!!.selectedCountryName)
        if (Helper.internet(context)) {
            val intent = Intent(context, ResultInfoActivity::class.java)
            intent.putExtra("number", phoneNumber)
            intent.putExtra("numberWithCountryCode", phoneNumber)
            intent.putExtra("country", ccp!!.selectedCountryName)
            intent.putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
            intent.putExtra("name", nameRetrive)
            intent.putExtra("carrier", carrierName)
            startActivity(intent)
            counter = 0

            binding.phoneNumberEdt.setText(null)
        }
    }

    override fun onDestroy() {
        // Dismisses any open dialogs, then cancels every queued request tagged PhoneNumberRequest,
        // the tag set on all four lookups, so their listeners do not go on to afterResponse.
        super.onDestroy()
        // Dismiss any active dialogs safely
        dialog?.takeIf { it.isShowing }?.dismiss()
        if(loading.isShowing){
loading.dismiss()
        }
        // adDialog may already be null here if an ad ran, which the safe call allows for.
        adDialog?.takeIf { it.isShowing }?.dismiss()

        // Cancel pending lookup requests
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
    }



}
