/*
 * Runs a phone-number search screen in two taps of btnSearch1. The first tap validates the typed
 * number, checks a daily free quota and starts a chain of Volley lookups for a caller name. The
 * second tap opens ResultLocatorActivity, directly or after an interstitial ad.
 * fetchDataUsingVolleyZawar runs first, and fetchNameUsingVolleyHeader, fetchDataUsingVolleyAws
 * and fetchDataUsingVolley3 follow as fallbacks chosen by country and remote-config flags, each
 * writing what it finds into the static PhoneNumberLocatorActivity.nameRE. A wait dialog covers
 * the search until afterResponse or a seven-second timer closes it, and that timer also stores the
 * number in the app database. The steps share counter, dialog, zawarAsked and several
 * SharedPreferences keys, and every request carries one tag that onDestroy cancels.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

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
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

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
import com.hbb20.CountryCodePicker
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AppOpenManager
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.AdConfig
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.checkAvailableStorage
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.VolleySingleton
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPractiseBinding
import com.torteren.number.locator.phonenumbertracker.databinding.LimitDgBinding

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.net.URLEncoder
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

class PractiseActivity : AppCompatActivity() {



    /**
     * Opened lazily on first use, which is the Purchased read in onCreate. This screen keeps the
     * Purchased and Agreed flags here, along with the quota count and reset time under
     * App.KEY_REQUEST_COUNT and App.KEY_LAST_RESET.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }

    lateinit var binding: ActivityPractiseBinding
    /**
     * Starts as a plain Dialog from onCreate. dgLimit swaps in the freshly built limit dialog just
     * before the quota check shows it, and that dialog's close button dismisses whatever lmDialog
     * holds at that moment.
     */
    lateinit var lmDialog: Dialog
    private var prefHelper: MyPrefHelper? = null
    /**
     * Same view that binding.ccp refers to, looked up by id. Once init binds it to editTextNo,
     * fullNumberWithPlus joins the selected code and the typed digits.
     */
    var ccp: CountryCodePicker? = null
    lateinit var claimDialog: Dialog
    /**
     * Counts taps on btnSearch1: 1 starts the lookup and 2 opens the result. It is set back to 0
     * after a result screen is started, and to 1 when an offline tap could not open it.
     */
    var counter = 0
    /**
     * Full-screen transparent cover shown while an interstitial loads. It is nulled after each
     * dismissal, and in the ad paths the activity finishes right after.
     */
    var adDialog: Dialog? = null
    /**
     * Wait dialog of the current lookup, built by AnimationDialog. While it is non-null, the
     * search listener keeps a second tap from reaching step two. afterResponse, the seven-second
     * timer and an offline second tap dismiss it and set it back to null.
     */
    private var dialog: Dialog? = null
    /**
     * Cached Agreed flag. The search listener reads it again on every tap, so accepting the
     * disclaimer takes effect without reopening the screen.
     */
    private var agree = false
    /** Set by the search's first Zawar lookup; a fallback that comes back to it ends the search. */
    private var zawarAsked = false

    /**
     * The order matters here. binding and the dialogs must exist before init registers listeners
     * that use them, and App.premiumSubscription is read from Purchased before init decides
     * whether a banner is shown. The disclaimer comes last, over the finished screen, and appears
     * only while Agreed is still false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPractiseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, since enableEdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        lmDialog = Dialog(this)
        dialog = Dialog(this)
        claimDialog = Dialog(this)
        // The returned instance is not kept here; init calls getDatabase again for the handle the
        // save task uses.
        AppDatabase.getDatabase(applicationContext)
        adDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        // The dialog_ad layout fills the whole screen on a transparent window. Outside touches
        // don't close it, but the back key does because it stays cancelable.
        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)

        // Every banner, quota and interstitial check in this screen reads App.premiumSubscription
        // rather than the preference.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        init()
        agree = preferences.getBoolean("Agreed", false)
        if (!agree) {
            showDisclaimerDialog()
        }
    }

    /**
     * Wires the back and disclaimer buttons, decides on the banner ad, binds the country picker to
     * the number field and installs the two-step search listener. The db handle taken here is
     * captured by the seven-second save task.
     */
    private fun init() {
        val db = AppDatabase.getDatabase(applicationContext)


        binding.btnBack.setOnClickListener {
            Helper.logFirebaseEvent(
                this, "Info_to_Home", "User move phone number info to Home Screen"
            )
            val intent: Intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task back to the
            // top instead of stacking a new copy over this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("fromPhoneInfo", true)
            startActivity(intent)
            finish()
        }
        binding.disclaimerNL.setOnClickListener {
            showDisclaimerDialog()
        }


        prefHelper = MyPrefHelper(this)
        val displayConsent = prefHelper!!.getConsentValue()

        // Banner settings come from the remote-config string banner_result_locator.
        // loadFromJsonbanner writes them into the shared AdConfig.bannerId and AdConfig.show, and
        // later parses overwrite the same fields, so they are copied into locals at once.
        val config = BaseActivity.isAdEnableString(Remote_Config.banner_result_locator)
        AdConfig.loadFromJsonbanner(config)
        val bannerId = AdConfig.bannerId
        val show = AdConfig.show


        Log.d("TAGAd", "displayConsent: $config ")

        Log.d("TAGAd", "Values: $bannerId,$show")

        // All four conditions are needed: stored consent, a connection, show enabled remotely and
        // no premium purchase. Otherwise the ad container and the two views beside it are hidden,
        // so no empty ad area is left on screen.
        if (displayConsent!! && Helper.internet(this) && show && !App.premiumSubscription) {
            loadAndShowBanner(binding.adContainer, "$bannerId")
        } else {
            binding.adContainer.visibility = View.GONE
            binding.txtNL.visibility = View.GONE
            binding.viewNL.visibility = View.GONE
        }


        ccp = findViewById<View>(R.id.ccp) as CountryCodePicker
        // From here on, ccp.fullNumberWithPlus is built from the picker's code plus the text in
        // editTextNo. For example, code 44 with 7911123456 gives +447911123456.
        ccp!!.registerCarrierNumberEditText(binding.editTextNo)
        binding.btnSearch1.setOnClickListener {
            Helper.logFirebaseEvent(
                this, "Phone_Number_info_Search_btn_click",
                "User click the phone number information  button  "
            )
            // Checks run in order: empty text, then raw length outside 6 to 13 characters, then
            // libphonenumber validity. Length counts the text as typed, spaces included, so ten
            // digits pass and fourteen are rejected.
            if (TextUtils.isEmpty(binding.editTextNo.text.toString())) {
                binding.editTextNo.error = "Enter Number"
                binding.editTextNo.requestFocus()
                return@setOnClickListener
            } else if (binding.editTextNo.text.toString().length > 13 || binding.editTextNo.text.toString().length < 6) {
                binding.editTextNo.error = "Invalid Number"
                binding.editTextNo.requestFocus()
                return@setOnClickListener
            }

            // The number is parsed as local to the selected two-letter region, for example GB with
            // 07911123456. Only a number that parses and then fails isValidNumber is turned back
            // at this point.
            val response =
                PhoneNumberUtil.createInstance(this)
            try {
                val phNumberProto =
                    response.parse(binding.editTextNo.text.toString(), ccp!!.selectedCountryNameCode)
                val valid = response.isValidNumber(phNumberProto)
                if (!valid) {
                    binding.editTextNo.error = "Invalid Number"
                    binding.editTextNo.requestFocus()
                    return@setOnClickListener
                }
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }

            // Free users get a 24-hour quota window. It starts on the first search with no stored
            // reset time and restarts on the first search at least 86,400,000 ms after the last
            // reset. For example, a reset at T and a tap at T plus 25 hours sets the count to 0
            // and makes T plus 25 hours the new start.
            if (!App.premiumSubscription) {
                val currentTime = System.currentTimeMillis()
                val lastResetTime = preferences.getLong(App.KEY_LAST_RESET, 0L)
                var requestCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)

                // Check if 24 hours have passed
                if (lastResetTime == 0L || currentTime - lastResetTime >= 86_400_000) {
                    requestCount = 0
                    preferences.edit {
                        putInt(App.KEY_REQUEST_COUNT, 0)
                        putLong(App.KEY_LAST_RESET, currentTime)
                    }
                }

                // The limit comes from remote-config request_counter as a Long. The count only
                // grows in step two, so it counts result openings: with a limit of 3 and a stored
                // count of 3, the next search stops here before any lookup starts.
                val maxRequests =
                    BaseActivity.isAdEnableLong(Remote_Config.request_counter)

                if (requestCount >= maxRequests) {
                    // dgLimit must run first because it replaces lmDialog with the new limit
                    // dialog; show() then displays that one.
                    dgLimit()
                    lmDialog.show()
                    return@setOnClickListener
                }

            }

            // Without agreement no lookup runs, and the else branch at the end shows the
            // disclaimer again.
            agree = preferences.getBoolean("Agreed", false)
            if (agree) {
                // A tap while the first lookup's dialog is still up waits for its answer.
                if (counter == 1 && dialog != null) return@setOnClickListener
                counter++

                if (counter == 1) {
                    // Step one shows the wait dialog, starts the lookup chain and schedules a step
                    // seven seconds later. That step closes the dialog and saves the number
                    // whether or not any lookup has answered by then.
                    val number = ccp!!.fullNumberWithPlus
                    val code = ccp!!.selectedCountryName
                    AnimationDialog(code, number)
                    dialog?.show()

                    // The first lookup reads link1 and key from the Sim_Links config through
                    // loadJsonLookup. AdConfig fields are shared and overwritten by each parse, so
                    // they are copied before the next one.
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                    AdConfig.loadJsonLookup(conf)
                    val api1 = AdConfig.link1
                    val key = AdConfig.key

                    // The number sent is the country code without a plus followed by the trimmed
                    // text. For example, 92 and 3001234567 give 923001234567.
                    val number1 = binding.ccp.selectedCountryCode.plus(
                        binding.editTextNo.text.toString().trim()
                    )

                    fetchDataUsingVolleyZawar(this, number1, "$api1", "$key")
                    // After 7000 ms, if the activity is still alive, the dialog is closed and
                    // nulled so the next tap reaches step two, the button switches to its result
                    // look, and the number is saved. nameRE is read at that moment, so a name that
                    // arrives later is not stored with the entry.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            dialog?.dismiss()
                            dialog = null
                            // The saved date uses the pattern yyyy-MM-dd HH:mm:ss in the device's
                            // default locale and time zone.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val recentTime = sdf.format(Date())
                            binding.btnSearch1.setBackgroundResource(R.drawable.green_background)
                            binding.btnSearch1.text = resources.getString(R.string.check_result)

                            // Save phone number to the database asynchronously
                            val context = this

                            // Database work runs on a new single-thread executor, off the main
                            // thread. The duplicate check looks up the typed text without its
                            // country code, so the same digits saved earlier under another country
                            // count as existing.
                            if (checkAvailableStorage(context)) {
                                Executors.newSingleThreadExecutor().execute {
                                    try {
                                        val existingNumber = db.phoneNumberDao()
                                            .getPhoneNumber(binding.editTextNo.text.toString())

                                        if (existingNumber != null) {
                                            Log.d(
                                                "PhoneNumberInsert",
                                                "Phone number already exists: $ edtPhoneNumber.text.toString()"
                                            )
                                            // The executor thread cannot show a toast itself, so
                                            // the toast is posted back with runOnUiThread.
                                            runOnUiThread {
                                                Toast.makeText(
                                                    context,
                                                    "Number already exists in database",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else {
                                            // The entry stores the country code and the typed
                                            // number separately, together with whatever name
                                            // nameRE holds at save time, the timestamp and the
                                            // default profile icon.
                                            val phoneNumberEntity = PhoneNumberEntity(
                                                countryCode = ccp!!.selectedCountryCode,
                                                phoneNumber = binding.editTextNo.text.toString(),
                                                nameMain = PhoneNumberLocatorActivity.nameRE,
                                                date = recentTime,
                                                profileIconResId = R.drawable.ic_profile
                                            )
                                            db.phoneNumberDao().insert(phoneNumberEntity)
                                            Log.d("DatabaseTag", "Data inserted successfully")
                                        }
                                    } catch (e: Exception) {
                                        Log.e("DatabaseTag", "Failed to insert data: ${e.message}")
                                    }
                                }
                            } else {
                                //storage issue
                                Toast.makeText(
                                    context,
                                    "Low storage. Cannot save data.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        val slideDown = AnimationUtils.loadAnimation(this, R.anim.anim_left_right)
                        binding.btnSearch1.startAnimation(slideDown)
                    }, 7000)
                } else if (counter == 2) {

                    // Step two adds one to the quota count before anything else. That happens on
                    // every second-step tap, including offline ones.
                    val currentCount = preferences.getInt(App.KEY_REQUEST_COUNT, 0)
                    preferences.edit().putInt(App.KEY_REQUEST_COUNT, currentCount + 1).apply()

                    Helper.logFirebaseEvent(
                        this, "check_information_btn_clicked",
                        "User click on check information  btn in phone number info "
                    )

                    // Premium users and offline users skip the interstitial. Of these, only those
                    // who are online reach the result. Offline users get a toast and stay on this
                    // screen, and the counter goes back to 1 so the next tap tries again.
                    if (!Helper.internet(this) || App.premiumSubscription) {

                        val number = ccp!!.fullNumberWithPlus
                        val zoneId = TimeZone.getDefault()
                        val timezone = zoneId.id
                        val displayName = zoneId.displayName
                        // Only premium users reach this point online. The extras give
                        // ResultLocatorActivity the full number under two keys, the country name,
                        // the code with its plus, the found name, and the device's default time
                        // zone id and display name; the time zone is not derived from the number.
                        if (Helper.internet(this)) {
                            val intent = Intent(
                                this@PractiseActivity, ResultLocatorActivity::class.java
                            )
                            intent.putExtra("number", number)
                            intent.putExtra(
                                "numberWithCountryCode", number
                            )
                            intent.putExtra(
                                "country", ccp!!.selectedCountryName
                            )
                            intent.putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
                            intent.putExtra("name", PhoneNumberLocatorActivity.nameRE)
                            intent.putExtra("id", timezone)
                            intent.putExtra("timeName", displayName)
                            startActivity(intent)
                            finish()
                            counter = 0
                            binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
                        } else {
                            if (!isFinishing && !isDestroyed) {
                                dialog?.dismiss()
                                dialog = null
                            }
                            counter = 1
                            Toast.makeText(
                                this, "Json or Internet Issue", Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Online free users land here. The Inter_Locator_btn config decides
                        // whether an interstitial comes first, and loadInterstitialMain opens the
                        // result screen once the ad closes or fails to load.
                        val conf =
                            BaseActivity.isAdEnableString(Remote_Config.Inter_Locator_btn)
                        AdConfig.loadFromJsonInter(conf)

                        val id = AdConfig.interId
                        val show = AdConfig.show
                        Log.d("TAGAds", "onCreate:  " + show + "  " + id)
                        if (show) {
                            loadInterstitialMain(this, show, "$id")
                        } else {
                            Log.e(
                                "ScreenNoInfo",
                                "jsonObject is null or 'inter_number_info_back_btn' key is missing"
                            )

                            // With the interstitial switched off, the result screen opens directly
                            // with the same extras as the premium path.
                            val number = ccp!!.fullNumberWithPlus
                            val zoneId = TimeZone.getDefault()
                            val timezone = zoneId.id
                            val displayName = zoneId.displayName
                            if (Helper.internet(this)) {
                                val intent = Intent(
                                    this@PractiseActivity,
                                    ResultLocatorActivity::class.java
                                )
                                intent.putExtra("number", number)
                                intent.putExtra(
                                    "numberWithCountryCode", number
                                )
                                intent.putExtra(
                                    "country",
                                    ccp!!.selectedCountryName
                                )
                                intent.putExtra(
                                    "country_code",
                                    ccp!!.selectedCountryCodeWithPlus
                                )
                                intent.putExtra("name", PhoneNumberLocatorActivity.nameRE)
                                intent.putExtra("id", timezone)
                                intent.putExtra("timeName", displayName)
                                startActivity(intent)
                                finish()
                                counter = 0

                                binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)

                            } else {
                                if (!isFinishing && !isDestroyed) {
                                    dialog?.dismiss()
                                    dialog = null
                                }
                                Toast.makeText(
                                    this, "Json or Internet Issue", Toast.LENGTH_SHORT
                                ).show()
                            }


                        }
                    }
                }
            } else {
                showDisclaimerDialog()
            }
        }
    }

    /**
     * Builds the daily-limit dialog and stores it in lmDialog without showing it. Because
     * setCancelable(false) runs after setCanceledOnTouchOutside(true), neither back nor an outside
     * touch closes it, only its close button. The go button sets OnePlanActivity.vailDate, opens
     * that screen and finishes this one.
     */
    private fun dgLimit() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDialog = LimitDgBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        bindingDialog.go.setOnClickListener {
            OnePlanActivity.vailDate = true

            startActivity(Intent(this, OnePlanActivity::class.java))
            finish()

        }
        bindingDialog.close.setOnClickListener {
            if (lmDialog.isShowing) {
                lmDialog.dismiss()
            }
        }
        lmDialog = dialog
    }

    /**
     * Posts a phone JSON body with key2 as Authorization and reads data.name. Only
     * fetchDataUsingVolleyZawar calls it, for Pakistan, with a plus-prefixed number such as
     * +923001234567. Spaces are dropped, and removePrefix("0") changes only a number that starts
     * with 0. A known name goes to nameRE and PhoneNumberInfoActivity.nameRetrive and closes the
     * wait dialog; an unknown one falls back as the AdConfig flags decide.
     */
    private fun fetchNameUsingVolleyHeader(
        context: Context,
        number: String,
        api2: String,
        key2: String
    ) {
        var number = number
        Log.d("VolleyError", "number: $number")
        number = number.replace(" ", "").removePrefix("0")
        val jsonBody = JSONObject().apply {
            put("phone", number)
        }

        // Volley delivers response and error callbacks on the main thread, so these handlers touch
        // binding views directly.
        val request = object : JsonObjectRequest(Request.Method.POST, api2, jsonBody, { response ->
            try {
                // Parse the response
                val data = response.optJSONObject("data")
                // optString returns Unknown only when name is absent, and a missing data object
                // gives Unknown through the elvis. An empty name string is kept as found, so it
                // skips every fallback and is stored as the name.
                val fetchName = data?.optString("name", "Unknown") ?: "Unknown"
                Log.d("VolleyError", "fetchNameUsingVolleyName: " + fetchName)
                Log.d("VolleyError", "fetch: " + data)
                // First block for an unknown name. Sim_Links is parsed with loadJson here, then
                // the country decides between going back to fetchDataUsingVolleyZawar and using
                // the lookup config.
                if (fetchName == "Unknown") {

                    val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                    AdConfig.loadJson(conf)
                    val link1 = AdConfig.link1
                    val key1 = AdConfig.key


                    val countryName = binding.ccp.selectedCountryName
                    // For Pakistan this goes back to fetchDataUsingVolleyZawar. zawarAsked is
                    // already set by then, so that call ends the search as Unknown and closes the
                    // wait dialog.
                    if (countryName == "Pakistan") {
                        val number1 = binding.ccp.getSelectedCountryCode()
                            .plus(binding.editTextNo.getText().toString().trim())
                        fetchDataUsingVolleyZawar(context, number1, "$link1", "$key1")
                    } else {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                        AdConfig.loadJsonLookup(conf)
                        val code = AdConfig.link3
                        val key3 = AdConfig.key
                        val awsEnable = AdConfig.awsEnable

                        if (awsEnable) {
                            val number1 = binding.ccp.getSelectedCountryCode()
                            fetchDataUsingVolleyAws(
                                context, number1,
                                binding.editTextNo.getText().toString().trim(), "$code"
                            )
                        } else {
                            val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                            AdConfig.loadJsonLookup(conf)
                            val code = AdConfig.link2
                            val key2 = AdConfig.key
                            val enable = AdConfig.enable
                            if (enable) {
                                val number1 = binding.ccp.getSelectedCountryCode()
                                fetchDataUsingVolley3(
                                    context, number1,
                                    binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                                )
                            } else {
                                PhoneNumberLocatorActivity.nameRE = "Unknown"
                            }
                        }
                    }
                } else {
                    PhoneNumberLocatorActivity.nameRE = fetchName
                }
                // Second check on the same name. With the name still unknown, it schedules the AWS
                // lookup when awsEnable is set, else fetchDataUsingVolley3 when enable is set,
                // each 500 ms later. With both off, it records Unknown in nameRetrive and closes
                // the wait dialog.
                if (fetchName == "Unknown") {
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                    AdConfig.loadJsonLookup(conf)
                    val code = AdConfig.link3
                    val key3 = AdConfig.key
                    val awsEnable = AdConfig.awsEnable

                    if (awsEnable) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val number = binding.ccp.getSelectedCountryCode()

                            fetchDataUsingVolleyAws(
                                context, number,
                                binding.editTextNo.getText().toString().trim(), "$code"
                            )
                        }, 500)
                    } else {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                        AdConfig.loadJsonLookup(conf)
                        val code = AdConfig.link2
                        val key2 = AdConfig.key
                        val enable = AdConfig.enable
                        if (enable) {

                            Handler(Looper.getMainLooper()).postDelayed({
                                val number = binding.ccp.getSelectedCountryCode()

                                fetchDataUsingVolley3(
                                    context, number,
                                    binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                                )
                            }, 500)
                        } else {
                            PhoneNumberInfoActivity.nameRetrive = "Unknown"
                            afterResponse()
                        }
                    }
                } else {
                    PhoneNumberInfoActivity.nameRetrive = fetchName
                    afterResponse()
                }

            } catch (e: JSONException) {
                e.printStackTrace()

                // A body that fails to parse falls back the same way as an unknown name, but
                // without the Pakistan branch.
                val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                AdConfig.loadJsonLookup(conf)
                val code = AdConfig.link3
                val key3 = AdConfig.key
                val awsEnable = AdConfig.awsEnable

                if (awsEnable) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val number = binding.ccp.getSelectedCountryCode()

                        fetchDataUsingVolleyAws(
                            context, number,
                            binding.editTextNo.getText().toString().trim(), "$code"
                        )
                    }, 500)
                } else {
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                    AdConfig.loadJsonLookup(conf)
                    val code = AdConfig.link2
                    val key2 = AdConfig.key
                    val enable = AdConfig.enable
                    if (enable) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val number = binding.ccp.getSelectedCountryCode()

                            fetchDataUsingVolley3(
                                context, number,
                                binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                            )
                        }, 500)
                    } else {
                        PhoneNumberInfoActivity.nameRetrive = "Unknown"
                        afterResponse()
                    }
                }
            }
        }, { error ->
            error.printStackTrace()
            Log.e("VolleyError", "Error: " + error.message)

            // Network and HTTP errors take the same fallback; the status and body are logged after
            // the next lookup has been scheduled.
            val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
            AdConfig.loadJsonLookup(conf)
            val code = AdConfig.link3
            val key3 = AdConfig.key
            val awsEnable = AdConfig.awsEnable

            if (awsEnable) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val number = binding.ccp.getSelectedCountryCode()

                    fetchDataUsingVolleyAws(
                        context, number,
                        binding.editTextNo.getText().toString().trim(), "$code"
                    )
                }, 500)
            } else {
                val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                AdConfig.loadJsonLookup(conf)
                val code = AdConfig.link2
                val key2 = AdConfig.key
                val enable = AdConfig.enable
                if (enable) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val number = binding.ccp.getSelectedCountryCode()

                        fetchDataUsingVolley3(
                            context, number,
                            binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                        )
                    }, 500)
                } else {
                    PhoneNumberInfoActivity.nameRetrive = "Unknown"
                    afterResponse()
                }
            }
            if (error.networkResponse != null) {
                val statusCode = error.networkResponse.statusCode
                val errorBody = error.networkResponse.data.toString(charset("UTF-8"))
                Log.e("VolleyError", "Status Code: $statusCode")
                Log.e("VolleyError", "Error Body: $errorBody")
            }
        }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                // The Authorization header carries key2 exactly as configured, with no scheme
                // prefix added.
                headers["Authorization"] = key2
                return headers
            }
        }

        // The shared tag lets onDestroy cancel this request together with the other three lookups.
        request.setTag("PhoneNumberRequest")
        VolleySingleton.getRequestQueue(context).add(request)
    }

    /**
     * Both the start and the end of the lookup chain. The first call sets zawarAsked and sends the
     * GET; any later call in this activity records Unknown and closes the wait dialog at once. The
     * Pakistan fallbacks in fetchNameUsingVolleyHeader and fetchDataUsingVolleyAws come back here,
     * which is how those chains stop.
     */
    private fun fetchDataUsingVolleyZawar(
        context: Context, number: String, api1: String, key: String
    ) {
        if (zawarAsked) {
            PhoneNumberLocatorActivity.nameRE = "Unknown"
            afterResponse()
            return
        }
        zawarAsked = true
        // Zawar API URL format
        val url = "$api1?search=${
            number.replace(" ", "")
                .removePrefix("0")
        }&type=mobile"
        // The search parameter holds the number without spaces and with one leading 0 removed, for
        // example ?search=923001234567&type=mobile. It is not URL-encoded; the digits-only number
        // built in init needs none.
        Log.d("ApiDAta", "Zawar API URL: " + url)

        // A StringRequest is used so the handler can cut the array out of the raw text itself.
        val stringRequest = object : StringRequest(Request.Method.GET, url, { response ->
            try {
                // ✅ Log raw response for debugging
                Log.d("RAW_RESPONSE", "Raw: $response")

                // It's not pure JSON — need to extract the part after "Mobile response:"
                val jsonPart = response.substringAfterLast("Mobile response:").trim()

                // substringAfterLast returns the whole response when the marker is missing, so a
                // bare JSON array also passes this check. Text that does not start with [ after
                // trimming goes to the fallback below.
                if (jsonPart.isNotEmpty() && jsonPart.startsWith("[")) {
                    val jsonArray = JSONArray(jsonPart)

                    // Unknown is both the starting value and the sentinel the check after the loop
                    // compares against.
                    var nameFromApi: String? = "Unknown"
                    // Entries are trimmed and blank ones skipped, and the loop stops at the first
                    // non-blank one. For example, [{"nam":""},{"nam":" A "}] gives A.
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        // Use "nam" instead of "name"
                        val candidate = obj.optString("nam", "").trim()
                        if (candidate.isNotEmpty()) {
                            nameFromApi = candidate
                            break // stop at first found name
                        }
                    }

                    // When no entry had a name, nameFromApi stays "Unknown" and the fallback
                    // lookups run.
                    if (nameFromApi == "Unknown") {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                        AdConfig.loadJson(conf)
                        val link2 = AdConfig.link2
                        val key2 = AdConfig.key

                        // Pakistan numbers get one more try through fetchNameUsingVolleyHeader 500
                        // ms later, using link2 and key from the Sim_Links config and the number
                        // with its plus. Other countries use the AWS or Volley3 link from the
                        // lookup config instead.
                        if (binding.ccp.getSelectedCountryName() == "Pakistan") {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val numbers =
                                    binding.ccp.selectedCountryCodeWithPlus.plus(binding.editTextNo.text.toString().trim())
                                fetchNameUsingVolleyHeader(
                                    this@PractiseActivity,
                                    numbers,
                                    "$link2",
                                    "$key2"
                                )
                            }, 500)
                        } else {
                            val conf2 = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                            AdConfig.loadJsonLookup(conf2)
                            val code = AdConfig.link3
                            val key3 = AdConfig.key
                            val awsEnable = AdConfig.awsEnable

                            // awsEnable takes precedence over enable. With both off, the search
                            // ends as Unknown and the wait dialog closes.
                            if (awsEnable) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val code2 = binding.ccp.getSelectedCountryCode()
                                    fetchDataUsingVolleyAws(
                                        context, code2,
                                        binding.editTextNo.text.toString().trim(), "$code"
                                    )
                                }, 500)
                            } else {
                                val conf3 = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                                AdConfig.loadJsonLookup(conf3)
                                val code3 = AdConfig.link2
                                val key32 = AdConfig.key
                                val enable = AdConfig.enable
                                if (enable) {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        val code2 = binding.ccp.getSelectedCountryCode()
                                        fetchDataUsingVolley3(
                                            context,
                                            code2,
                                            binding.editTextNo.text.toString().trim(),
                                            "$code3",
                                            "$key32"
                                        )
                                    }, 500)
                                } else {
                                    PhoneNumberLocatorActivity.nameRE = "Unknown"
                                    afterResponse()
                                }
                            }
                        }
                    } else {
                        PhoneNumberLocatorActivity.nameRE = nameFromApi
                        afterResponse()
                    }

                    Log.d("NAME_FOUND", "Name: ${PhoneNumberInfoActivity.nameRetrive}")
                    afterResponse()

                } else {
                    // A response without a JSON array takes the lookup-config fallback, with no
                    // Pakistan branch.
                    Log.e("PARSE_ERROR", "Invalid or empty JSON part: $jsonPart")
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                    AdConfig.loadJsonLookup(conf)
                    val code = AdConfig.link3
                    val key3 = AdConfig.key
                    val awsEnable = AdConfig.awsEnable

                    if (awsEnable) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val number = binding.ccp.getSelectedCountryCode()

                            fetchDataUsingVolleyAws(
                                context,
                                number,
                                binding.editTextNo.text.toString().trim(),
                                "$code"
                            )
                        }, 500)
                    } else {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                        AdConfig.loadJsonLookup(conf)
                        val code = AdConfig.link2
                        val key2 = AdConfig.key
                        val enable = AdConfig.enable
                        if (enable) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val number = binding.ccp.getSelectedCountryCode()

                                fetchDataUsingVolley3(
                                    context, number,
                                    binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                                )
                            }, 500)
                        } else {
                            PhoneNumberLocatorActivity.nameRE = "Unknown"
                            afterResponse()
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception while parsing lands here and takes the same fallback, for example
                // an array entry that is not an object, which makes getJSONObject throw.
                e.printStackTrace()
                Log.e("JSON_ERROR", "Parse failed: ${e.message}")

                val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                AdConfig.loadJsonLookup(conf)
                val code = AdConfig.link3
                val key3 = AdConfig.key
                val awsEnable = AdConfig.awsEnable

                if (awsEnable) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val number = binding.ccp.getSelectedCountryCode()

                        fetchDataUsingVolleyAws(
                            context,
                            number,
                            binding.editTextNo.text.toString().trim(),
                            "$code"
                        )
                    }, 500)
                } else {
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                    AdConfig.loadJsonLookup(conf)
                    val code = AdConfig.link2
                    val key2 = AdConfig.key
                    val enable = AdConfig.enable
                    if (enable) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val number = binding.ccp.getSelectedCountryCode()

                            fetchDataUsingVolley3(
                                context, number,
                                binding.editTextNo.getText().toString().trim(), "$code", "$key2"
                            )
                        }, 500)
                    } else {
                        PhoneNumberLocatorActivity.nameRE = "Unknown"
                        afterResponse()
                    }
                }
            }

        }, { error ->
            error.printStackTrace()
            // An HTTP or network failure of this first lookup also falls back. If no later lookup
            // closes the wait dialog, the seven-second timer in init still does.
            Log.e("VOLLEY_ERROR", "Error: ${error.message}")

            val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
            AdConfig.loadJsonLookup(conf)
            val code = AdConfig.link3
            val key3 = AdConfig.key
            val awsEnable = AdConfig.awsEnable

            if (awsEnable) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val number = binding.ccp.getSelectedCountryCode()

                    fetchDataUsingVolleyAws(
                        context,
                        number,
                        binding.editTextNo.text.toString().trim(),
                        "$code"
                    )
                }, 500)
            } else {
                val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                AdConfig.loadJsonLookup(conf)
                val code = AdConfig.link2
                val key2 = AdConfig.key
                val enable = AdConfig.enable
                if (enable) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val number = binding.ccp.getSelectedCountryCode()

                        fetchDataUsingVolley3(
                            context,
                            number,
                            binding.editTextNo.text.toString().trim(),
                            "$code",
                            "$key2"
                        )
                    }, 500)
                } else {
                    PhoneNumberLocatorActivity.nameRE = "Unknown"
                    afterResponse()
                }
            }
        }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // The configured key is sent as the Authorization header of the GET.
                headers["Authorization"] = key
                return headers
            }
        }

        stringRequest.setTag("PhoneNumberRequest")
        VolleySingleton.getRequestQueue(context).add(stringRequest)
    }


    /**
     * Final lookup. It posts code and number with key2 as Authorization and sets nameRE from
     * data.name when success is true, otherwise to Unknown. It neither closes the wait dialog nor
     * starts another lookup, so on this path the seven-second timer in init does the closing. For
     * example, code 44 with 07911 123456 sends number 7911123456.
     */
    private fun fetchDataUsingVolley3(
        context: Context,
        code: String,
        number: String,
        api2: String,
        key2: String
    ) {
        var number = number
        number = number.replace(" ", "").removePrefix("0")

        // Create JSON body
        val jsonBody = JSONObject().apply {
            put("code", code)
            put("number", number)
        }
        val requestBody = jsonBody.toString()

        Log.d("TAGEcon", "fetchDataUsingVolleyEcon: hitEcon")

        // getBody and getBodyContentType are overridden so the prebuilt string goes out as UTF-8
        // JSON, with the same content jsonBody holds.
        val request = object : JsonObjectRequest(Request.Method.POST, api2, jsonBody, { response ->
            try {
                Log.d("API_RESPONSE", "Success: $response")

                // success must be present and true. If data is then missing, getJSONObject throws,
                // the catch only logs, and nameRE keeps its previous value.
                if (response.has("success") && response.getBoolean("success")) {
                    val data = response.getJSONObject("data")
                    val fetchName = data.optString("name", "Unknown") ?: "Unknown"
                    PhoneNumberLocatorActivity.nameRE = fetchName
                } else {
                    PhoneNumberLocatorActivity.nameRE = "Unknown"
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, { error ->
            error.printStackTrace()
            // A failed request leaves nameRE as it was and only logs the status and body.
            Log.e("API_ERROR", "Error: ${error.message}")

            val networkResponse = error.networkResponse
            if (networkResponse != null) {
                val statusCode = networkResponse.statusCode
                val errorBody = networkResponse.data.toString(charset("UTF-8"))
                Log.e("API_ERROR", "Status: $statusCode")
                Log.e("API_ERROR", "Response: $errorBody")
            }
        }) {
            override fun getBodyContentType(): String = "application/json; charset=utf-8"

            override fun getBody(): ByteArray = requestBody.toByteArray(Charsets.UTF_8)

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = key2
                return headers
            }
        }

        // ✅ Set a tag so it can be cancelled later
        request.setTag("PhoneNumberRequest")

        // Add request to Volley queue
        VolleySingleton.getRequestQueue(context).add(request)
    }
    /**
     * GETs url?phone= with the number in international form. It only updates nameRE and never
     * calls afterResponse itself; of its fallbacks, only the Pakistan return to
     * fetchDataUsingVolleyZawar closes the wait dialog right away.
     */
    private fun fetchDataUsingVolleyAws(
        context: Context,
        code: String,
        number: String,
        url: String
    ) {
        val fullNumberWithCountryCode = "+$code$number"
        // For example, code 1 and 2025550123 give +12025550123. Spaces are removed and the result
        // is URL-encoded, so the plus is sent as %2B12025550123.
        val encodedNumber = URLEncoder.encode(fullNumberWithCountryCode.replace(" ", ""), "UTF-8")

        val api2 = "$url?phone=$encodedNumber"
        Log.d("API_Aws", "URL: $api2")

        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, api2, null, { response ->
            try {
                Log.d("API_RESPONSE_Aws", "Success: $response")

                // A known name is stored directly. An unknown one takes the country fallback
                // described below.
                if (response.has("success") && response.getBoolean("success")) {
                    val dataObj = response.getJSONObject("data")

                    var fetchName = dataObj?.optString("name", "Unknown") ?: "Unknown"
                    // For Pakistan, an "Unknown" name goes back to fetchDataUsingVolleyZawar,
                    // which then ends the search as "Unknown". Other countries try
                    // fetchDataUsingVolley3 once or stop at "Unknown".
                    if (fetchName == "Unknown") {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                        AdConfig.loadJson(conf)
                        val link1 = AdConfig.link1
                        val key1 = AdConfig.key

                        val countryName = binding.ccp.selectedCountryName
                        if ((countryName == "Pakistan")) {
                            val number1 = binding.ccp.getSelectedCountryCode()
                                .plus(binding.editTextNo.getText().toString().trim())
                            fetchDataUsingVolleyZawar(context, number1, "$link1", "$key1")
                        } else {
                            val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                            AdConfig.loadJsonLookup(conf)
                            val code = AdConfig.link2
                            val key2 = AdConfig.key
                            val enable = AdConfig.enable
                            if (enable) {
                                val number1 = binding.ccp.getSelectedCountryCode()

                                fetchDataUsingVolley3(
                                    context,
                                    number1,
                                    binding.editTextNo.getText().toString().trim(),
                                    "$code",
                                    "$key2"
                                )
                            } else {
                                PhoneNumberLocatorActivity.nameRE = "Unknown"
                            }
                        }
                    } else {
                        PhoneNumberLocatorActivity.nameRE = fetchName
                    }
                } else {
                    // A response without success set to true takes the same country-based fallback
                    // as an unknown name.
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                    AdConfig.loadJson(conf)
                    val link1 = AdConfig.link1
                    val key1 = AdConfig.key

                    val countryName = binding.ccp.selectedCountryName
                    if ((countryName == "Pakistan")) {
                        val number1 = binding.ccp.getSelectedCountryCode()
                            .plus(binding.editTextNo.getText().toString().trim())
                        fetchDataUsingVolleyZawar(context, number1, "$link1", "$key1")
                    } else {
                        val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                        AdConfig.loadJsonLookup(conf)
                        val code = AdConfig.link2
                        val key2 = AdConfig.key
                        val enable = AdConfig.enable
                        if (enable) {
                            val number1 = binding.ccp.getSelectedCountryCode()

                            fetchDataUsingVolley3(
                                context,
                                number1,
                                binding.editTextNo.getText().toString().trim(),
                                "$code",
                                "$key2"
                            )
                        } else {
                            PhoneNumberLocatorActivity.nameRE = "Unknown"
                        }
                    }
                }

            } catch (e: JSONException) {
                // A success response with no data object throws here and also falls back by
                // country.
                e.printStackTrace()
                val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
                AdConfig.loadJson(conf)
                val link1 = AdConfig.link1
                val key1 = AdConfig.key

                val countryName = binding.ccp.selectedCountryName
                if ((countryName == "Pakistan")) {
                    val number1 = binding.ccp.getSelectedCountryCode()
                        .plus(binding.editTextNo.getText().toString().trim())
                    fetchDataUsingVolleyZawar(context, number1, "$link1", "$key1")
                } else {
                    val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                    AdConfig.loadJsonLookup(conf)
                    val code = AdConfig.link2
                    val key2 = AdConfig.key
                    val enable = AdConfig.enable
                    if (enable) {
                        val number1 = binding.ccp.getSelectedCountryCode()

                        fetchDataUsingVolley3(
                            context,
                            number1,
                            binding.editTextNo.getText().toString().trim(),
                            "$code",
                            "$key2"
                        )
                    } else {
                        PhoneNumberLocatorActivity.nameRE = "Unknown"
                    }
                }
            }
        }, { error ->
            error.printStackTrace()
            Log.e("API_ERROR", "Error: ${error.message}")
            // Errors are logged first, then fall back by country the same way as the other paths.
            if (error.networkResponse != null) {
                val statusCode = error.networkResponse.statusCode
                val errorBody = error.networkResponse.data.toString(charset("UTF-8"))
                Log.e("API_ERROR", "Status: $statusCode")
                Log.e("API_ERROR", "Response: $errorBody")
            }
            val conf = BaseActivity.isAdEnableString(Remote_Config.Sim_Links)
            AdConfig.loadJson(conf)
            val link1 = AdConfig.link1
            val key1 = AdConfig.key

            val countryName = binding.ccp.selectedCountryName
            if ((countryName == "Pakistan")) {
                val number1 = binding.ccp.getSelectedCountryCode()
                    .plus(binding.editTextNo.getText().toString().trim())
                fetchDataUsingVolleyZawar(context, number1, "$link1", "$key1")
            } else {
                val conf = BaseActivity.isAdEnableString(Remote_Config.Link_lookup)
                AdConfig.loadJsonLookup(conf)
                val code = AdConfig.link2
                val key2 = AdConfig.key
                val enable = AdConfig.enable
                if (enable) {
                    val number1 = binding.ccp.getSelectedCountryCode()

                    fetchDataUsingVolley3(
                        context,
                        number1,
                        binding.editTextNo.getText().toString().trim(),
                        "$code",
                        "$key2"
                    )
                } else {
                    PhoneNumberLocatorActivity.nameRE = "Unknown"
                }
            }
        })

        // ✅ Set a tag for better cancellation / lifecycle control
        jsonObjectRequest.setTag("PhoneNumberRequest")

        // Add to Volley queue
        VolleySingleton.getRequestQueue(context).add(jsonObjectRequest)
    }


    /**
     * Ends the waiting state. It closes and nulls the wait dialog so the next tap passes the
     * counter guard into step two, then shows the check-result text and background on the button
     * with its slide animation.
     */
    private fun afterResponse() {
        if (!isFinishing && !isDestroyed) {
            dialog?.dismiss()
            dialog = null
        }
        binding.btnSearch1.setBackgroundResource(R.drawable.green_background)
        binding.btnSearch1.text = resources.getString(R.string.check_result)
        val slideDown = AnimationUtils.loadAnimation(
            this@PractiseActivity, R.anim.anim_left_right
        )
        binding.btnSearch1.startAnimation(slideDown)
    }


    /**
     * Builds the wait dialog into the dialog field; the caller shows it. Unlike the limit and
     * disclaimer dialogs, it closes on back or an outside touch, but the field stays non-null, so
     * taps still wait for afterResponse or the seven-second timer. The carrier view shows the
     * device's time zone id and the city view its display name; init passes the country name as
     * code.
     */
    @SuppressLint("SetTextI18n")
    private fun AnimationDialog(code: String, textnumber: String) {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.animation_dialog)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val number = dialog!!.findViewById<TextView>(R.id.number)
        val txtcountry = dialog!!.findViewById<TextView>(R.id.country)
        val txtcity = dialog!!.findViewById<TextView>(R.id.city)
        val txtCarrier = dialog!!.findViewById<TextView>(R.id.carrier)
        val zoneId = TimeZone.getDefault()
        val timezone = zoneId.id
        val displayName = zoneId.displayName
        txtCarrier?.text = timezone
        number?.text = textnumber
        txtcity?.text = displayName
        txtcountry?.text = code
    }

    /**
     * Holds the interstitial only from its load until it is dismissed or fails to load.
     */
    var mInterstitialAd: InterstitialAd? = null

    private var adView: AdView? = null
    /**
     * Creates a new AdView for the given unit id, makes binding.adContainer visible, adds the view
     * to it and hands sizing and loading to loadAdaptiveBanner.
     */
    fun loadAndShowBanner(view: FrameLayout, id: String) {
        adView = AdView(this)
        adView?.adUnitId = id
        binding.adContainer.visibility = View.VISIBLE
        binding.adContainer.addView(adView)

        // Load the adaptive banner ad
        loadAdaptiveBanner()
    }

    private fun loadAdaptiveBanner() {
        // Determine the screen width to use for the ad width.
        val displayMetrics = resources.displayMetrics
        val adWidthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density

        // The ad width is converted from pixels to dp. For example, 1080 px at density 2.75 is
        // 392.7, which toInt truncates to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        adView?.setAdSize(adSize)

        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
        // The listener overrides nothing, so load results are not acted on.
        adView?.adListener = object : AdListener() {}
    }


    /**
     * Covers the screen with adDialog and loads the interstitial. ResultLocatorActivity opens
     * after the ad is dismissed or right away when loading fails, and this activity finishes
     * either way. Nothing happens once the activity is finishing or destroyed.
     */
    private fun loadInterstitialMain(
        context: Context,
        show: Boolean,
        id: String
    ) {
        if (!isFinishing && !isDestroyed) {

            adDialog!!.show()

            try {

                // With show false, the cover stays for 1 s and no result screen opens; init calls
                // this only when show is true.
                if (!show) {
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
                    id,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                            if (mInterstitialAd != null) {
                                mInterstitialAd!!.setImmersiveMode(true)

                                // The ad is shown as soon as it loads. The result screen opens
                                // from onAdDismissedFullScreenContent, not from this callback.
                                mInterstitialAd!!.show(this@PractiseActivity)
                                mInterstitialAd!!.setFullScreenContentCallback(
                                    object : FullScreenContentCallback() {
                                        override fun onAdShowedFullScreenContent() {
                                            // AppOpenManager.onAdshowing is set true while this
                                            // interstitial is on screen, and cleared on dismissal
                                            // or on load failure.
                                            AppOpenManager.onAdshowing = true
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            mInterstitialAd = null
                                            AppOpenManager.onAdshowing = false
                                            if (!isFinishing && !isDestroyed) {
                                                adDialog?.dismiss()
                                                adDialog = null
                                            }
                                            // Continue to the result screen once the ad is closed
                                            val number = ccp!!.fullNumberWithPlus
                                            val zoneId = TimeZone.getDefault()
                                            val intent = Intent(
                                                this@PractiseActivity,
                                                ResultLocatorActivity::class.java
                                            )
                                            intent.putExtra("number", number)
                                            intent.putExtra("numberWithCountryCode", number)
                                            intent.putExtra("country", ccp!!.selectedCountryName)
                                            intent.putExtra(
                                                "country_code",
                                                ccp!!.selectedCountryCodeWithPlus
                                            )
                                            intent.putExtra("name", PhoneNumberLocatorActivity.nameRE)
                                            intent.putExtra("id", zoneId.id)
                                            intent.putExtra("timeName", zoneId.displayName)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                )
                            }

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mInterstitialAd =
                                null // Clear the reference if ad fails to load
                            // The cover is closed 1 s later, but the result screen is started
                            // right away below.
                            handler.postDelayed({
                                if (!isFinishing && !isDestroyed) {
                                    adDialog?.dismiss()
                                    adDialog = null
                                }
                            }, 1000)

                            AppOpenManager.onAdshowing = false

                            val number = ccp!!.fullNumberWithPlus

                            // The time zone is read on Dispatchers.Default and the activity is
                            // started back on Main. lifecycleScope cancels this coroutine if the
                            // activity is destroyed first.
                            lifecycleScope.launch(Dispatchers.Default) {
                                val zoneId = TimeZone.getDefault()
                                val timezone = zoneId.id
                                val displayName = zoneId.displayName
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(
                                        this@PractiseActivity,
                                        ResultLocatorActivity::class.java
                                    )
                                    intent.putExtra("number", number)
                                    intent.putExtra("numberWithCountryCode", number)
                                    intent.putExtra("country", ccp!!.selectedCountryName)
                                    intent.putExtra(
                                        "country_code",
                                        ccp!!.selectedCountryCodeWithPlus
                                    )
                                    intent.putExtra("name", PhoneNumberLocatorActivity.nameRE)
                                    intent.putExtra("id", timezone)
                                    intent.putExtra("timeName", displayName)
                                    startActivity(intent)
                                    finish()
                                }
                            }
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
    }
    /**
     * Back does the same as btnBack: it logs the same event and returns to MainActivity. super is
     * not called, so the default back handling does not run.
     */
    override fun onBackPressed() {
        Helper.logFirebaseEvent(
            this,
            "Info_to_Home",
            "User move phone number info to Home Screen"
        )
        val intent = Intent(this, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("fromPhoneInfo", true)
        startActivity(intent)
        finish()
    }

    /**
     * Builds a new disclaimer dialog on each call, which closes only through its buttons. Agree
     * stores Agreed, which the search listener reads again on each tap. No only closes the dialog,
     * so the next search tap opens it again.
     */
    private fun showDisclaimerDialog() {
        val disclaimerDialog = Dialog(this)
        disclaimerDialog.setContentView(R.layout.disclaimer_bg)
        disclaimerDialog.setCancelable(false)

        // Set the dialog window layout parameters
        disclaimerDialog.window!!
            .setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        disclaimerDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // Set the animation style
        val window = disclaimerDialog.window
        if (window != null) {
            // Setting the animation style before show means the window is added with this enter
            // and exit animation.
            val layoutParams = window.attributes
            layoutParams?.windowAnimations = R.style.DialogDisClaimerInAnimation
        }

        val btnAgree = disclaimerDialog.findViewById<TextView>(R.id.btnAgree)
        val btnNo = disclaimerDialog.findViewById<TextView>(R.id.btnNo)
        val txt10 = disclaimerDialog.findViewById<TextView>(R.id.txt10)
        // Opens the privacy policy page with a view intent; when no installed app can handle it, a
        // toast is shown instead.
        txt10.setOnClickListener {
            // Create an Intent to open the URL in a browser
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy")
                )

            // Start the Intent
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
        btnAgree.setOnClickListener {
            disclaimerDialog.dismiss()
            preferences.edit { putBoolean("Agreed", true) }
        }

        btnNo.setOnClickListener {
            disclaimerDialog.dismiss()
        }

        disclaimerDialog.show()
    }

    /**
     * Main-thread handler behind the 1 s cover dismissals in loadInterstitialMain.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Cancels every request tagged PhoneNumberRequest, the tag all four lookups use, so Volley
     * delivers none of their responses after this point. It then dismisses any dialog still
     * showing, since Android reports a dialog left open past its activity's destruction as a
     * leaked window.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Cancel all network requests
        VolleySingleton.cancelAllRequests("PhoneNumberRequest")
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        if (claimDialog.isShowing) {
            claimDialog.dismiss()
        }
        if (adDialog != null && adDialog!!.isShowing) {
            adDialog!!.dismiss()
        }
    }

    companion object {
        var nameRE: String? = null
    }
}
