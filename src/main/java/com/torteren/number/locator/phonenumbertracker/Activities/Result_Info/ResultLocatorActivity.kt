/*
 * Shows the result of a phone-number lookup. The screen takes a name, dialling code, number, time
 * id and time-zone name from the launching intent, puts them into text views and a country label,
 * and centres a Google map on the country. It also offers copy, call, SMS and save-contact actions
 * and shows a banner or native ad according to remote config and consent. Setup runs in onStart in
 * a fixed order: view lookups, then init, then the ad dialog, then the interstitial helper that
 * needs that dialog. onMapReady arrives asynchronously after init asks for the map. Back
 * navigation, from the toolbar button or the system back action, goes through an interstitial gate
 * before the activity finishes.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNativeWithMedia
import com.torteren.number.locator.phonenumbertracker.Ads.BannerHelper
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityResultLocatorBinding

/**
 * Also acts as its own map callback: init passes this to getMapAsync, so onMapReady runs here once
 * the map fragment has a GoogleMap.
 */
class ResultLocatorActivity : BaseActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityResultLocatorBinding
    private var adDialog: Dialog? = null
    /**
     * Becomes true only when a real, non-"unknown" name arrives in the extras; nothing in this
     * class resets it.
     */
    var validResponse: Boolean? = null
    var countryImage: ImageView? = null
    var callBtn: LinearLayout? = null
    var saveBtn: LinearLayout? = null
    var messageBtn: LinearLayout? = null
    var tvCountry: TextView? = null
    var tvNumber: TextView? = null
    private var map: GoogleMap? = null
    /**
     * Created in adsManager from context, so it stays null until init gets past the Play Services
     * check.
     */
    private var prefHelper: MyPrefHelper? = null
    var name: String? = null
    var countryCode: String? = null
    var number: String? = null
    var context: Context? = null
    var back_btn: ImageView? = null
    var cons: RelativeLayout? = null
    var anim: LottieAnimationView? = null
    var timeid: String? = null
    var timeZoneName: String? = null
    var tvtimeid: TextView? = null
    var tvtimzone: TextView? = null
    var copyBtn: LinearLayout? = null
    private var interHelper: InterstitialHelper? = null
    var tvname: TextView? = null
    private val bannerHelper by lazy { BannerHelper(this) }
    /**
     * Holds the single AdView created by loadBanner; it is released in onDestroy.
     */
    private var adView: AdView? = null
    /**
     * The global layout listener in loadBanner fires on every layout pass; this flag limits sizing
     * and loading to the first pass.
     */
    private var initialLayoutComplete = false


    // Map centre per dialling code; a later duplicate key replaces the earlier entry
    private val countryCoordinatesMap = mapOf(
        "+93" to LatLng(33.9391, 67.7100), // Afghanistan
        "+355" to LatLng(41.1533, 20.1683), // Albania
        "+213" to LatLng(28.0339, 1.6596), // Algeria
        "+1-684" to LatLng(-14.2700, -170.1322), // American Samoa
        "+376" to LatLng(42.5063, 1.5218), // Andorra
        "+244" to LatLng(-11.2027, 17.8739), // Angola
        "+1-264" to LatLng(18.2206, -63.0686), // Anguilla
        "+672" to LatLng(-54.8039, -35.7740), // Antarctica
        "+1-268" to LatLng(17.0608, -61.7964), // Antigua and Barbuda
        "+54" to LatLng(-38.4161, -63.6167), // Argentina
        "+374" to LatLng(40.0691, 45.0382), // Armenia
        "+297" to LatLng(12.5211, -69.9683), // Aruba
        "+61" to LatLng(-25.2744, 133.7751), // Australia
        "+43" to LatLng(47.5162, 14.5501), // Austria
        "+994" to LatLng(40.1431, 47.5769), // Azerbaijan
        "+1-242" to LatLng(25.0343, -77.3963), // Bahamas
        "+973" to LatLng(26.0667, 50.5577), // Bahrain
        "+880" to LatLng(23.6850, 90.3563), // Bangladesh
        "+1-246" to LatLng(13.1939, -59.5432), // Barbados
        "+375" to LatLng(53.7098, 27.9534), // Belarus
        "+32" to LatLng(50.5039, 4.4699),  // Belgium
        "+501" to LatLng(17.1899, -88.4976), // Belize
        "+229" to LatLng(9.3077, 2.3158), // Benin
        "+1-441" to LatLng(32.3214, -64.7574), // Bermuda
        "+975" to LatLng(27.5142, 90.4336), // Bhutan
        "+591" to LatLng(-16.2902, -63.5887), // Bolivia
        "+387" to LatLng(43.9159, 17.6791), // Bosnia and Herzegovina
        "+267" to LatLng(-22.3285, 24.6849), // Botswana
        "+55" to LatLng(-14.2350, -51.9253),   // Brazil
        "+673" to LatLng(4.5353, 114.7277), // Brunei
        "+359" to LatLng(42.7339, 25.4858), // Bulgaria
        "+226" to LatLng(12.2383, -1.5616), // Burkina Faso
        "+257" to LatLng(-3.3731, 29.9189), // Burundi
        "+855" to LatLng(12.5657, 104.9910), // Cambodia
        "+237" to LatLng(7.3697, 12.3547), // Cameroon
        "+1" to LatLng(37.0902, -95.7129), // United States
        "+1-849" to LatLng(18.7357, -70.1627), // Dominican Republic
        "+253" to LatLng(11.8251, 42.5903), // Djibouti
        "+672-3" to LatLng(-29.0408, 167.9547),   // Norfolk Island
        "+91" to LatLng(20.5937, 78.9629),     // India
        "+92" to LatLng(30.3753, 69.3451),     // Pakistan
        "+86" to LatLng(35.8617, 104.1954),    // China
        "+49" to LatLng(51.1657, 10.4515),    // Germany
        "+33" to LatLng(46.6034, 1.8883),      // France
        "+39" to LatLng(41.8719, 12.5674),    // Italy
        "+7" to LatLng(61.5240, 105.3188),     // Russia
        "+34" to LatLng(40.4637, -3.7492),     // Spain
        "+62" to LatLng(-0.7893, 113.9213),    // Indonesia
        "+63" to LatLng(12.8797, 121.7740),    // Philippines
        "+966" to LatLng(23.8859, 45.0792),    // Saudi Arabia
        "+90" to LatLng(38.9637, 35.2433),     // Turkey
        "+44" to LatLng(55.3781, -3.4360),     // United Kingdom
        "+971" to LatLng(23.4241, 53.8478),    // United Arab Emirates
        "+20" to LatLng(26.8206, 30.8025),     // Egypt
        "+1-876" to LatLng(18.1096, -77.2975), // Jamaica
        "+94" to LatLng(7.8731, 80.7718),      // Sri Lanka
        "+234" to LatLng(9.0820, 8.6753),      // Nigeria
        "+27" to LatLng(-30.5595, 22.9375),    // South Africa
        "+56" to LatLng(-35.6751, -71.5430),   // Chile
        "+51" to LatLng(-9.1899, -75.0152),    // Peru
        "+1-268" to LatLng(17.0608, -61.7964), // Antigua and Barbuda
        "+1-242" to LatLng(25.0343, -77.3963), // Bahamas
        "+1-246" to LatLng(13.1939, -59.5432), // Barbados
        "+1-268" to LatLng(17.0608, -61.7964), // Antigua and Barbuda
    )
    /**
     * Only inflates the binding and sets up insets here; view lookups and all wiring happen in
     * onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityResultLocatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so content is not drawn under the status and
        // navigation bars that edge-to-edge mode exposes. Returning the insets unchanged lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // adsManager and dialogAskedUser dereference context with !!, and onCreate always runs
        // before onStart, so it is set by the time they need it.
        context = this

    }

    /**
     * onStart runs every time the activity becomes visible, so all of this setup runs again after
     * the user returns from another screen.
     */
    override fun onStart() {
        super.onStart()
        tvCountry = findViewById(R.id.tv_country)
        tvNumber = findViewById(R.id.tv_number)
        callBtn = findViewById(R.id.call_btn)
        messageBtn = findViewById(R.id.message_btn)
        saveBtn = findViewById(R.id.save_btn)
        back_btn = findViewById(R.id.btn_back)
        countryImage = findViewById(R.id.image_view_country)
        cons = findViewById(R.id.top_lay)
        anim = findViewById(R.id.lottieMap)
        tvtimeid = findViewById(R.id.tv_time)
        tvtimzone = findViewById(R.id.tv_timeZone)
        copyBtn = findViewById(R.id.copy_btn_main)
        tvname = findViewById(R.id.name)
        // init dereferences cons and copyBtn with !!, so the lookups above must come first.
        init()
        dialogInit()
        // InterstitialHelper receives adDialog!!, so dialogInit must run before this line. It
        // still runs when init returns early because Play Services are missing.
        interHelper = InterstitialHelper(this, adDialog!!)
    }

    /**
     * Builds a full-screen, transparent, untitled dialog for the interstitial helper. The back key
     * can cancel it, but a touch outside it cannot.
     */
    private fun dialogInit() {
        adDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)
    }


    /**
     * Without Play Services it only shows a toast and returns. The map, extras, text, listeners,
     * ads and the back-press callback are then all skipped, so back uses the default behaviour.
     */
    private fun init() {
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(
                this,
                "Google Play Services is not available on this device.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in)
        cons!!.startAnimation(animation)

        // The as-cast throws if R.id.map_2 is missing or is not a SupportMapFragment. getMapAsync
        // delivers the map later through onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_2) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // With no extras, ex is null and every field below becomes null.
        val ex = intent.extras
        name = ex?.getString("name")
        countryCode = ex?.getString("country_code")
        number = ex?.getString("number")
        timeid = ex?.getString("id")
        timeZoneName = ex?.getString("timeName")

        // A null name and "unknown" in any letter case both display "Unknown Person". Only a real
        // name sets MainActivity.ResponseHome and validResponse; otherwise validResponse stays
        // null.
        if (name != null) {
            if (name.equals("unknown", ignoreCase = true)) {
                this.name = "Unknown Person"
            } else {
                MainActivity.ResponseHome = true
                validResponse = true
            }
        } else {
            this.name = "Unknown Person"
        }

        // setText with a null value shows empty text, so missing extras leave blank fields rather
        // than failing.
        tvname?.text = name
        tvtimzone?.text = timeZoneName
        tvtimeid?.text = timeid
        tvNumber?.text = number

        // Copies the dialling code joined to the number. For example, "+92" and "3001234567"
        // become "+923001234567".
        copyBtn!!.setOnClickListener {
            val fullNumber = "$countryCode$number"
            copyTextToClipboard(fullNumber)
        }

        // Marks the time-zone view as selected, which a TextView needs before it scrolls marquee
        // text.
        binding.tvTimeZone.isSelected = true


        // The Lottie view appears 3000 ms after init and is hidden 2000 ms after that, at about
        // 5000 ms. The inner post is only scheduled once the outer one runs.
        Handler(Looper.getMainLooper()).postDelayed({
            anim?.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                anim?.visibility = View.GONE
            }, 2000)
        }, 3000)



        // Branches are tested top to bottom and the first match wins, so "+1" shows "United state"
        // and "+7" shows "Russia". A null or unlisted code leaves tvCountry's text unchanged.
        when (countryCode) {
            "+91" -> tvCountry?.text = "India"
            "+92" -> tvCountry?.text = "Pakistan"
            "+1" -> tvCountry?.text = "United state"
            "+93" -> tvCountry?.text = "Afghanistan"
            "+880" -> tvCountry?.text = "Bangladesh"
            "+55" -> tvCountry?.text = "Brazil"
            "+33" -> tvCountry?.text = "France"
            "+49" -> tvCountry?.text = "Germany"
            "+62" -> tvCountry?.text = "Indonesia"
            "+63" -> tvCountry?.text = "Philippine"
            "+7" -> tvCountry?.text = "Russia"
            "+966" -> tvCountry?.text = "Saudi Arab"
            "+90" -> tvCountry?.text = "Turkey"
            "+971" -> tvCountry?.text = "UAE"
            "+355" -> tvCountry?.text = "Albania"
            "+213" -> tvCountry?.text = "Algeria"
            "+54" -> tvCountry?.text = "Argentina"
            "+374" -> tvCountry?.text = "Armenia"
            "+61" -> tvCountry?.text = "Australia"
            "+43" -> tvCountry?.text = "Austria"
            "+973" -> tvCountry?.text = "Behrain"
            "+32" -> tvCountry?.text = "Belgium"
            "+55" -> tvCountry?.text = "Brazil"
            "+359" -> tvCountry?.text = "Bulgaria"
            "+1" -> tvCountry?.text = "Canada"
            "+57" -> tvCountry?.text = "Coloumbia"
            "+45" -> tvCountry?.text = "Denmark"
            "+20" -> tvCountry?.text = "Egypt"
            "+372" -> tvCountry?.text = "Estonia"
            "+358" -> tvCountry?.text = "Finland"
            "+33" -> tvCountry?.text = "France"
            "+995" -> tvCountry?.text = "Georgia"
            "+30" -> tvCountry?.text = "Greece"
            "+852" -> tvCountry?.text = "Hong kong"
            "+36" -> tvCountry?.text = "Hungary"
            "+39" -> tvCountry?.text = "Italy"
            "+81" -> tvCountry?.text = "Japan"
            "+7" -> tvCountry?.text = "Kazahkstan"
            "+254" -> tvCountry?.text = "Kenya"
            "+965" -> tvCountry?.text = "Kuwait"
            "+961" -> tvCountry?.text = "Lebanon"
            "+218" -> tvCountry?.text = "Libya"
            "+60" -> tvCountry?.text = "Malaysia"
            "+356" -> tvCountry?.text = "malta"
            "+52" -> tvCountry?.text = "Mexico"
            "+212" -> tvCountry?.text = "Morocco"
            "+264" -> tvCountry?.text = "Namibia"
            "+977" -> tvCountry?.text = "Nepal"
            "+31" -> tvCountry?.text = "Netherlands"
            "+64" -> tvCountry?.text = "Newzealand"
            "+234" -> tvCountry?.text = "Nigeria"
            "+47" -> tvCountry?.text = "Norway"
            "+968" -> tvCountry?.text = "Oman"
            "+48" -> tvCountry?.text = "Poland"
            "+351" -> tvCountry?.text = "Portugal"
            "+974" -> tvCountry?.text = "Qatar"
            "+40" -> tvCountry?.text = "Romania"
            "+65" -> tvCountry?.text = "Singapore"
            "+421" -> tvCountry?.text = "Slovakia"
            "+252" -> tvCountry?.text = "Somalia"
            "+34" -> tvCountry?.text = "Spain"
            "+94" -> tvCountry?.text = "Srilanka"
            "+46" -> tvCountry?.text = "Swedan"
            "+255" -> tvCountry?.text = "tanzania"
            "+66" -> tvCountry?.text = "Thailand"
            "+993" -> tvCountry?.text = "Turkmenistan"
            "+256" -> tvCountry?.text = "Uganda"
            "+380" -> tvCountry?.text = "Ukraine"
            "+44" -> tvCountry?.text = "United kingdom"
            "+998" -> tvCountry?.text = "Uzbekistan"
            "+58" -> tvCountry?.text = "Venezuela"
            "+84" -> tvCountry?.text = "Vietnam"
            "+967" -> tvCountry?.text = "Yeman"
            "+260" -> tvCountry?.text = "Zambia"
            "+263" -> tvCountry?.text = "Zimbabwe"

        }
        // Opens the contacts app's insert screen with only the bare number filled in; the dialling
        // code and name are not passed. The resolveActivity check shows a toast instead of
        // throwing when no app handles the intent. A SecurityException is only logged.
        saveBtn?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_INSERT)
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "No app can handle this action", Toast.LENGTH_SHORT).show()
                }
            } catch (e: SecurityException) {
                Log.d("Error", e.toString())
            }
        }

        // The one-letter tag picks both the dialog text and the action taken when the user allows
        // it: "m" opens SMS and "c" opens the dialer.
        messageBtn?.setOnClickListener { dialogAskedUser("m") }
        callBtn?.setOnClickListener { dialogAskedUser("c") }
        back_btn?.setOnClickListener { backInterstitial() }

        // The banner and the back-press callback are set up only on this path, that is, after the
        // Play Services check passes.
        showBanner()
        backPressed()
    }

    private fun showBanner() {
        adsManager()
    }

    /**
     * Reads country_code from the intent again rather than from the countryCode field. The result
     * is the same because both come from the same extras.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val code = intent.getStringExtra("country_code")
        // A later duplicate key replaces the earlier one, so each code maps to its last entry.
        // Hyphenated keys such as "+1-876" match only when the extra carries that exact string.
        // Any other missing code leaves the camera where it is and shows a toast.
        val coordinates = countryCoordinatesMap[code]

        if (coordinates != null) {
            // Zoom level 6 shows roughly a whole country. For example, "+44" centres on 55.3781,
            // -3.4360.
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 6f))
        } else {
            Toast.makeText(this, "Country code not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The foreground check comes before the clipboard write, and any exception from the write is
     * caught and reported with a toast. Neither path ever lets copying crash the screen.
     */
    private fun copyTextToClipboard(text: String) {
        if (text.isEmpty()) return

        // Android 10+ blocks clipboard writes while the app is not in the foreground
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !isAppInForeground()) {
            Toast.makeText(
                this,
                "Cannot copy while ad is showing. Please try again.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Phone Number", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Number copied to clipboard!", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            Log.e("Clipboard", "Clipboard access denied", e)
            Toast.makeText(this, "Failed to copy (app not in foreground)", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e("Clipboard", "Unknown clipboard error", e)
            Toast.makeText(this, "Copy failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Counts the app as foreground only if a running process named exactly as the package reports
     * IMPORTANCE_FOREGROUND. A null process list counts as background.
     */
    private fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
        val runningProcesses = activityManager.runningAppProcesses ?: return false
        for (process in runningProcesses) {
            if (process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                process.processName == packageName
            ) {
                return true
            }
        }
        return false
    }


    /**
     * An ad is requested only when all four conditions hold: stored consent is exactly true, there
     * is internet, the remote "show" flag is set and there is no premium subscription. Then
     * ad_type 2 loads a native ad into the card with its shimmer, and ad_type 1 loads a banner.
     * Any other ad_type leaves the layout as the XML defines it. If any condition fails, the
     * placeholder and both ad containers are hidden.
     */
    private fun adsManager() {
        prefHelper = MyPrefHelper(context!!)
        val consent = prefHelper!!.consentValue;
        val key = Remote_Config.banner_result_locator_top.key
        val isShowBanner = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val bannerId = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
        val nativeId = RemoteConfigRepository.getKeyFromSec(key, "native_id")
        val adType = RemoteConfigRepository.getIntFromSec(key, "ad_type")
        if ((consent == true) && Helper.internet(context!!) && isShowBanner && !App.premiumSubscription) {
            if (adType == 2) {
                binding.plholderHome.visibility = View.GONE
                // The native ad is placed in yourCardViewIdd, and shimmerViewContainer1 is passed
                // along with it as the loading view.
                AdSmallNativeWithMedia.getNewMediaNativeAd(
                    applicationContext,
                    this,
                    nativeId.toString(),
                    binding.yourCardViewIdd,
                    binding.shimmerViewContainer1
                )
            } else if (adType == 1) {
                binding.plholderHome.visibility = View.VISIBLE
                binding.adViewHome.visibility = View.VISIBLE
                // loadBanner returns at once if an AdView already exists, so a repeat call from a
                // later onStart does not add a second banner.
                loadBanner(bannerId.toString())
                binding.plholderHome.visibility = View.GONE
                binding.shimmerViewContainer1.visibility = View.GONE
            }

        } else {
            // Hides every ad container so no empty placeholder space remains when no ad is shown.
            binding.plholderHome.visibility = View.GONE
            binding.nativeAdLayRl.visibility = View.GONE
            binding.consAd.visibility = View.GONE
        }
    }


    /**
     * Shows a confirmation dialog before leaving the app to call or text. Because
     * setCancelable(false) runs last, neither the back key nor an outside touch closes it; only
     * the two buttons do.
     */
    private fun dialogAskedUser(btn: String) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_intro_feature)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        dialog.show()
        // The lookups come after setContentView, so the views exist. They are not null-checked, so
        // dialog_intro_feature must contain all four ids.
        val allowBtn = dialog.findViewById<TextView>(R.id.allow_btn)
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel_btn)
        val title = dialog.findViewById<TextView>(R.id.title)
        val mess = dialog.findViewById<TextView>(R.id.message)
        // Any tag other than "c" or "m" leaves the layout's default title and message, and Allow
        // then only closes the dialog.
        if (btn.equals("c")) {
            title.text = context!!.getString(R.string.title_call)
            mess.text = context!!.getString(R.string.message_call)
        } else if (btn.equals("m")) {
            title.text = context!!.getString(R.string.title_message)
            mess.text = context!!.getString(R.string.m_message)
        }
        allowBtn.setOnClickListener {
            dialog.dismiss()
            if (btn.equals("c")) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The URI holds the bare number without the dialling code, for example
                // "tel:3001234567".
                val number = this.number
                val uri = Uri.parse("tel:$number")
                val intent = Intent(Intent.ACTION_DIAL, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("Error", "Dialer not found", e)
                    Toast.makeText(this, "No app found to make calls", Toast.LENGTH_SHORT).show()
                } catch (e: SecurityException) {
                    Log.e("Error", "Permission issue", e)
                    Toast.makeText(this, "Permission denied for making calls", Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (btn.equals("m")) {
                // The sms URI also carries the bare number. Unlike the dial branch, this one
                // checks resolveActivity before starting.
                val intentMessage = Intent(
                    Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)
                )

                if (intentMessage.resolveActivity(packageManager) != null) {
                    try {
                        startActivity(intentMessage)
                    } catch (e: SecurityException) {
                        Log.e("Error", "Permission issue", e)
                        Toast.makeText(
                            this,
                            "Permission denied for sending SMS",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Log.e("Error", "No SMS app found")
                    Toast.makeText(
                        this,
                        "No messaging app found to send SMS",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
        // Cancel only closes the dialog and starts nothing.
        cancelBtn.setOnClickListener { dialog.dismiss() }

    }

    private val LOCATION_REQUEST_CODE_LOC = 101


    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
    }

    /**
     * Only request code 101 is handled. An empty grantResults array, which Android passes when the
     * request is interrupted, is treated as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE_LOC) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates()
            } else {
                Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Finishes at once when there is no internet, the user is premium, the remote flag is off, or
     * too little time has passed since SplashActivity.timerPrevious. Both sides are in
     * milliseconds. For example, 10000 ms elapsed against a full_screen_ad_time of 30000 means
     * 10000 < 30000, so the activity finishes with no ad. Otherwise the helper loads the
     * interstitial and finishes in its callback.
     */
    private fun backInterstitial() {
        val key = Remote_Config.inter_number_locator_result_back.key
        val isShow = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val interId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
        val currentTime = System.currentTimeMillis() - SplashActivity.timerPrevious
        val adTime = RemoteConfigRepository.getLong("full_screen_ad_time")
        if (!Helper.internet(this) || currentTime < adTime || App.premiumSubscription || !isShow) {
            finish()
            return
        }
        interHelper!!.loadInterstitial(
            interId, "Interstitial_back_world_time"
        ) { finish() }
    }

    private fun backPressed() {
        // Registered with this activity as the lifecycle owner, so the callback is dropped when
        // the activity is destroyed. While it is enabled, system back goes to backInterstitial
        // instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }

    /**
     * Any status other than SUCCESS counts as unavailable, including when Play Services need an
     * update or are disabled.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return status == com.google.android.gms.common.ConnectionResult.SUCCESS
    }

    private fun getRandomNamesForCountry(countryCode: String): List<String> {

        val pakistaniNames = listOf(
            "Ali", "Ahmed", "Hassan", "Usman", "Bilal", "Zain", "Hamza", "Ayan",
            "Saad", "Imran", "Tariq", "Kashif", "Noman", "Shahid", "Faisal", "Adnan",
            "Junaid", "Salman", "Rizwan", "Asif"
        )


        val USAmericanNames = listOf(
            "John", "David", "Michael", "James", "Robert", "William", "Richard",
            "Joseph", "Charles", "Thomas", "Daniel", "Matthew", "Anthony",
            "Donald", "Mark", "Paul", "Steven", "Andrew", "Kenneth", "Joshua"
        )

        return if (countryCode == "+92") {
            pakistaniNames.shuffled().take(20)
        } else {
            USAmericanNames.shuffled().take(20)
        }
    }

    /**
     * The AdView is added to the container at once, but its size, unit id and request are set only
     * after the container's first layout pass.
     */
    fun loadBanner(id: String) {
        if (adView != null) return
        adView = AdView(this)
        binding.adViewHome.addView(adView)
        // The listener is never removed, so initialLayoutComplete is what keeps the body from
        // running on every later layout pass.
        val viewTreeObserver: ViewTreeObserver = binding.adViewHome.viewTreeObserver
        // Size and load the banner once the container has been laid out
        viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                val adSize: AdSize = this.adSize
                adView?.setAdSize(adSize)
                adView?.setAdUnitId(id)
                val adRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)
                // Click and close events set and clear the app-wide App.onAnyAdClick flag; a
                // failed load also clears it.
                adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false

                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        App.onAnyAdClick = false

                    }

                    // Hides the placeholder only once a banner has actually arrived.
                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        binding.plholderHome.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * The value returned is always AdSize.MEDIUM_RECTANGLE, the fixed 300×250 dp size, whatever
     * the container or window width.
     */
    private val adSize: AdSize
        get() {
            val windowMetrics = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(this)
            val bounds = windowMetrics.bounds
            var adWidthPixels: Float = binding.adViewHome.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            val density = resources.displayMetrics.density
            return AdSize.MEDIUM_RECTANGLE
        }

    /**
     * Destroys the AdView before the activity goes away, so the banner stops loading and holds no
     * reference to it.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

}
