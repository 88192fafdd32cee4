/*
 * Drives the home screen: it shows or hides feature cards and a home ad slot according to remote
 * config flags, and sends each card tap to its destination screen, sometimes behind a full-screen
 * interstitial. onCreateView inflates the binding and starts a remote-config fetch. onStart then
 * runs init, which sets up services, dialogs, the ad slot and the back-press handler, followed by
 * clicks, which wires the card listeners and needs mContext and prefHelper from init. A tap shows
 * an interstitial only when consent was given, the user is not premium, the device is online, the
 * button's remote flag is on and at least full_screen_ad_time milliseconds have passed since
 * SplashActivity.timerPrevious; loadInterstitial restarts that timestamp once the ad flow ends.
 * onDestroyView dismisses dialogs, destroys banners and nulls the binding, so ad callbacks check
 * _binding before they touch the view.
 */
package com.torteren.number.locator.phonenumbertracker.Fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.CountryInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.FamousPlacesActivity
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.IsdActivity
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.StdActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.DeviceInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.GpsCameraActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Exit.ExitActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.GpsLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SaveLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.CnicActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.SimActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.gpstracker.GpsTrackerActivity
import com.torteren.number.locator.phonenumbertracker.Activities.numberlocator.NumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.AdClass
import com.torteren.number.locator.phonenumbertracker.Adapters.PhoneNumberAdapterNew
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository.getBoolean
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository.getBooleanFromSec
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository.getIntFromSec
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository.getKeyFromSec
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository.getLong
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.Utils.NavigationVisibilityListener
import com.torteren.number.locator.phonenumbertracker.databinding.FragmentHomeBinding

import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    companion object {
        var home: Boolean = false
    }
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var containerM: MaterialCardView? = null
    private lateinit var db: AppDatabase
    private lateinit var adapter: PhoneNumberAdapterNew
    /**
     * Holds the current banner view. init replaces it on every onStart and loadBanner replaces it
     * again; destroyBannerViews disposes of it through the AdView children of adViewHome, not
     * through this field.
     */
    private var adView: AdView? = null
    /**
     * Refreshed from prefHelper at the start of clicks. Each listener reads this field when
     * tapped, so a tap sees the consent value captured at the most recent onStart.
     */
    var isConsentGiven = false
    private val TAG = "HomeFragment"

    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var myPreferences: MyPreferences
    /**
     * Reset to 0 when an interstitial is dismissed.
     */
    var adShownCounter: Int = 0
    /**
     * Holds the loaded interstitial from onAdLoaded until it is dismissed or fails to load, when
     * it is set back to null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned in init. Listeners and callbacks that read it depend on init having run in onStart
     * first.
     */
    lateinit var mContext: Context
    private var telecomManager: TelecomManager? = null
    private var clickCounter = 1
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell results apart.
     * They must stay distinct from each other and from NOTIFICATION_PERMISSION_REQUEST_CODE.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    private val CAMERA_PERMISSION_REQUEST_CODE = 101
    private val GPS_ENABLE_REQUEST_CODE = 102
    var UPDATE_CODE = 1
    private lateinit var locationManager: LocationManager
    /**
     * init creates all four dialogs on each onStart, and onDestroyView dismisses whichever is
     * showing. finalPermissionDialog and showEnableGPSDialog replace dialog and gpsDialog with
     * fresh instances each time they run.
     */
    lateinit var dialog: Dialog
    lateinit var exitDialog: Dialog
    lateinit var gpsDialog: Dialog
    lateinit var camDialog: Dialog
    private var progressDialog: Dialog? = null
    private  val NOTIFICATION_PERMISSION_REQUEST_CODE = 123
    private var prefHelper: MyPrefHelper? = null
    /**
     * Resolved on first access, which needs the fragment to be attached to an activity.
     * onCreateView is the first reader. The "Purchased" key holds the premium flag that gates
     * every ad path.
     */
    val preferences by lazy {
        requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching it to container, because the fragment manager adds the
        // returned root itself. _binding stays non-null until onDestroyView clears it.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view = binding.root

        // Premium status is loaded here, before init and clicks check it. init reads it again on
        // each onStart, so a purchase recorded in preferences is picked up when the screen
        // restarts.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        checkRemoteConfig()



        return view
    }

    /**
     * Non-null accessor for the view binding. It is valid only between onCreateView and
     * onDestroyView and throws outside that window, which is why the ad callbacks test _binding
     * directly.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentHomeBinding? = null


    override fun onStart() {
        super.onStart()
        // init must run before clicks, because the listeners read mContext, prefHelper and
        // locationManager, which init sets. Both run on every onStart, so returning to this screen
        // re-creates the dialogs, rebuilds the ad slot and re-registers every listener.
        init()
        clicks()

    }

    private fun init() {

        mContext = requireContext()
        locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        myPreferences = MyPreferences(mContext)
        prefHelper = MyPrefHelper(mContext)
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        telecomManager = mContext.getSystemService(TelecomManager::class.java)
        dialog = Dialog(requireContext())
        exitDialog = Dialog(requireContext())
        gpsDialog = Dialog(requireContext())
        camDialog = Dialog(requireContext())

        // The splash flag is cleared after the event is logged, so later onStart calls in the same
        // process do not log it again.
        if (SplashActivity.fromSplash) {
            Helper.logFirebaseEvent(
                mContext,
                "HomeScreen_view_from_splash",
                "User view home screen from splash"
            )
            SplashActivity.fromSplash = false
        }
        // Old AdView children are destroyed before a new empty AdView is attached, so repeated
        // onStart calls do not stack banners inside adViewHome.
        destroyBannerViews()
        adView = AdView(requireContext())
        binding.adViewHome.addView(adView)
        // Read through the nullable prefHelper. The ad-slot condition below dereferences it with
        // !!, so it must be non-null when init runs.
        val consentValue = prefHelper?.consentValue
        Log.d("TAGnumberLocation", "isConsentGiven: $consentValue")
        // Looked up on the fragment's root view. They refer to the same views as
        // binding.shimmerViewContainer1 and binding.nativeContainer1.
        shimmerFrameLayout = view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container1)
        containerM = view?.findViewById<MaterialCardView>(R.id.native_container1)

        // From API 33, POST_NOTIFICATIONS is a runtime permission. There the topic subscription
        // happens only if the permission is already granted; on older releases it happens
        // unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            if (ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission granted — now subscribe to Firebase topic
                subscribeToFirebase()
            }
        } else {
            // Android 12 or below — no runtime permission
            subscribeToFirebase()
        }
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        // Each optional card follows one remote boolean. A card set to GONE keeps the listener
        // that clicks attaches, but it cannot be tapped while hidden.
        if (getBoolean(Remote_Config.Show_sim_features.key) == true) {
            binding.cardSim.visibility = VISIBLE
        } else {
            binding.cardSim.visibility = GONE
        }
        if (getBoolean(Remote_Config.Cni_Feature.key)) {
            binding.cardCnic.visibility = VISIBLE
        } else {
            binding.cardCnic.visibility = GONE
        }

        if (getBoolean(Remote_Config.device_btn.key)) {
            binding.callerId.visibility = VISIBLE
        } else {
            binding.callerId.visibility = GONE
        }

        // The home ad slot is filled only when consent was given, the device is online and the
        // user is not premium. Failing any of these hides the native ad area and its shimmer.
        if (consentValue!! && Helper.internet(requireContext()) && !App.premiumSubscription
        ) {
            // The Home_Ad entry carries a show flag, banner and native unit ids, and an ad_type
            // that selects the branch. 2 loads a native ad into nativeContainer1, 1 loads a
            // medium-rectangle banner, 3 hides the ad views and shows consPremium, and anything
            // else hides the ad area. For example, show=true with ad_type=1 takes the banner
            // branch with banner_id.
            val showHomeAd = getBooleanFromSec(Remote_Config.Home_Ad.key, "show")

            val homeAdBanner = getKeyFromSec(Remote_Config.Home_Ad.key, "banner_id")
            val homeAdNative = getKeyFromSec(Remote_Config.Home_Ad.key, "native_id")
            val homeAdType = getIntFromSec(Remote_Config.Home_Ad.key, "ad_type")
            if (showHomeAd && homeAdType == 2) {
                AdClass.getNewMediaNativeAd(
                    mContext,
                    requireActivity(),
                    homeAdNative.toString(),
                    binding.nativeContainer1,
                    binding.shimmerViewContainer1
                )
            } else if (showHomeAd && homeAdType == 1) {
                binding.plholderHome.visibility = VISIBLE
                binding.adViewHome.visibility = VISIBLE
                // loadBanner only attaches the AdView and defers the request to the next layout
                // pass. The placeholder and shimmer are therefore hidden right away, and the
                // banner's onAdLoaded hides the placeholder again.
                loadBanner(homeAdBanner.toString())
                binding.plholderHome.visibility = GONE
                binding.shimmerViewContainer1.visibility = GONE

            }else if (showHomeAd && homeAdType == 3) {
                binding.plholderHome.visibility = GONE
                binding.adViewHome.visibility = GONE
                binding.plholderHome.visibility = GONE
                binding.shimmerViewContainer1.visibility = GONE
                binding.consPremium.visibility = VISIBLE

            }else {
                binding.nativeAdLayRl.visibility = GONE
                binding.shimmerViewContainer1.visibility = GONE

            }
        } else {
            binding.nativeAdLayRl.visibility = GONE
            binding.shimmerViewContainer1.visibility = GONE

        }

        // A full-screen dialog with a transparent background, built from dialog_ad. Back closes it
        // but a touch outside does not, and onDestroyView dismisses it if it is still showing.
        progressDialog = Dialog(mContext)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.dialog_ad)
        val layoutWindow = progressDialog!!.window
        layoutWindow!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(true)
        // Back presses open ExitActivity instead of leaving the fragment. The callback is bound to
        // viewLifecycleOwner, so the dispatcher drops it when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            exitDialog()
        }


    }

    /**
     * Launches the fetch in the fragment's lifecycleScope, which is cancelled when the fragment is
     * destroyed. Nothing waits for it: init and the listeners read whatever RemoteConfigRepository
     * holds at the moment they run.
     */
    private fun checkRemoteConfig() {
        lifecycleScope.launch {
            RemoteConfigRepository.fetchOnce()
        }
    }

    private fun clicks() {
        // A null prefHelper or a null consentValue counts as no consent here, so those cases
        // always take the no-ad paths.
        isConsentGiven = prefHelper?.consentValue == true

        binding.numberLocation.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_Number_location_click",
                "User clicks Number Location on the home screen."
            )
            // Milliseconds since the last ad flow or splash timestamp. With timerPrevious 10,000
            // and now 45,000, currentTime is 35,000: a full_screen_ad_time of 30,000 passes the
            // gate, while 40,000 fails it and the screen opens without an ad. Every card below
            // repeats this computation.
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")

            // If any condition fails, NumberLocatorActivity opens at once with no ad.
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {

                // Each button has its own remote entry, which holds a show flag and an inter_id ad
                // unit id.
                val numberLocationAd  = getBooleanFromSec(Remote_Config.inter_home_number_Locator_btn.key, "show")
                val numberLocationAdId  = getKeyFromSec(Remote_Config.inter_home_number_Locator_btn.key, "inter_id")

                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                // Online with the flag on, loadInterstitial handles both the ad and the later
                // navigation, and this listener does nothing more. Otherwise the destination opens
                // directly.
                if (Helper.internet(mContext) && numberLocationAd) {
                    loadInterstitial(
                        context = requireActivity(),
                        numberLocationAd,
                        NumberLocatorActivity::class.java,
                        numberLocationAdId.toString()
                    )
                } else {
                    startActivity(
                        Intent(
                            mContext,
                            NumberLocatorActivity::class.java
                        )
                    )
                }
            } else {
                startActivity(Intent(mContext, NumberLocatorActivity::class.java))
            }

        }

        binding.cardSim.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_Sim_info_click",
                "User clicks Sim Info on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")

            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                val simInfoAd  = getBooleanFromSec(Remote_Config.inter_home_Sim_info_btn.key, "show")
                val simInfoAdId  = getKeyFromSec(Remote_Config.inter_home_Sim_info_btn.key, "inter_id")
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                if (Helper.internet(mContext) && simInfoAd) {


                    loadInterstitial(
                        context = requireActivity(),
                        simInfoAd,
                        SimActivity::class.java,
                        simInfoAdId.toString()
                    )
                } else {
                    // On both direct paths the host activity is finished after SimActivity starts.
                    // The interstitial path in loadInterstitial opens SimActivity but does not
                    // finish the host.
                    startActivity(Intent(mContext, SimActivity::class.java))
                    requireActivity().finish()
                }

            } else {
                startActivity(Intent(mContext, SimActivity::class.java))
                requireActivity().finish()
            }

        }
        binding.cardCnic.setOnClickListener {

            Helper.logFirebaseEvent(
                mContext,
                "Home_id_card_info_click",
                "User clicks id card Info on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                val cNicAd  = getBooleanFromSec(Remote_Config.inter_home_cnic_info_btn.key, "show")
                val cNicAdId  = getKeyFromSec(Remote_Config.inter_home_cnic_info_btn.key, "inter_id")
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                if (Helper.internet(mContext) && cNicAd) {
                    loadInterstitial(
                        context = requireActivity(),
                        cNicAd,
                        CnicActivity::class.java,
                        cNicAdId.toString()
                    )
                } else {
                    // As with SIM info, only the direct paths finish the host activity after
                    // CnicActivity starts.
                    startActivity(Intent(mContext, CnicActivity::class.java))
                    requireActivity().finish()
                }

            } else {
                startActivity(Intent(mContext, CnicActivity::class.java))
                requireActivity().finish()
            }

        }

        binding.numberInfo.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_Phone_Number_info_click",
                "User clicks Phone Number info on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                val numberInfoAd  = getBooleanFromSec(Remote_Config.inter_home_number_info_btn.key, "show")
                val numberInfoAdId  = getKeyFromSec(Remote_Config.inter_home_number_info_btn.key, "inter_id")
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                if (Helper.internet(mContext) && numberInfoAd) {

                    loadInterstitial(
                        context = requireActivity(),
                        numberInfoAd,
                        PhoneNumberInfoActivity::class.java,
                        numberInfoAdId.toString()
                    )
                } else {
                    // The fromHome extra and the CLEAR_TOP|SINGLE_TOP flags are set only on the
                    // direct paths. When loadInterstitial navigates after an ad,
                    // PhoneNumberInfoActivity gets a plain intent without them, and the host is
                    // not finished.
                    val i = Intent(mContext, PhoneNumberInfoActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    i.putExtra("fromHome", true)
                    startActivity(i)
                    requireActivity().finish()
                }

            } else {
                val i = Intent(mContext, PhoneNumberInfoActivity::class.java)
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                i.putExtra("fromHome", true)
                startActivity(i)
                requireActivity().finish()
            }
        }

        // Opens the premium screen directly, with no analytics event and no ad gate.
        binding.premuiumBanner.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }

        // Logs the Home_Caller_id_click event, then opens CountryInfoActivity through the shared
        // consent, cooldown and premium gate.
        binding.cardCountryInfo.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_Caller_id_click",
                "User clicks Caller id on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                val countryInfoAd  = getBooleanFromSec(Remote_Config.inter_home_country_info_btn.key, "show")
                val countryInfoAdId  = getKeyFromSec(Remote_Config.inter_home_country_info_btn.key, "inter_id")
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                if (Helper.internet(mContext) && countryInfoAd) {

                    loadInterstitial(
                        context = requireActivity(),
                        countryInfoAd,
                        CountryInfoActivity::class.java,
                        countryInfoAdId.toString()
                    )
                } else {
                    val i = Intent(mContext, CountryInfoActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(i)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val i = Intent(mContext, CountryInfoActivity::class.java)
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(i)
            }
        }

        binding.cardFamousPlace.setOnClickListener {

            Helper.logFirebaseEvent(
                mContext,
                "Home_Famous_places_click",
                "User clicks Famous Places on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                val famousPlacesAd  = getBooleanFromSec(Remote_Config.inter_home_famous_places_btn.key, "show")
                val famousPlacesAdId  = getKeyFromSec(Remote_Config.inter_home_famous_places_btn.key, "inter_id")
                Log.d("TAGnumberLocation1", "onCreate: $clickCounter")
                if (Helper.internet(requireContext()) && famousPlacesAd) {
                    // This card passes mContext rather than the activity. loadInterstitial uses
                    // that context for the ad load and the destination intent, and shows the ad on
                    // requireActivity().
                    loadInterstitial(
                        context = mContext,
                        famousPlacesAd,
                        FamousPlacesActivity::class.java,
                        famousPlacesAdId.toString()
                    )
                } else {
                    startActivity(Intent(mContext, FamousPlacesActivity::class.java))
                }
            } else {
                Log.d("TAGnumberLocation1", "else: $clickCounter")
                startActivity(Intent(mContext, FamousPlacesActivity::class.java))
            }
        }


        binding.cardAddressFinder.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_rootFinder_click",
                "User clicks root finder on the home screen."
            )
            // The GPS provider must be on before the ad gate is checked at all. With GPS off, the
            // tap only logs the click event and shows the enable-GPS dialog.
            if (isGPSEnabled()) {
                val timerNow: Long = System.currentTimeMillis()
                val currentTime: Long = timerNow - SplashActivity.timerPrevious
                val remoteTime = getLong("full_screen_ad_time")
                if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {
                    val rootFinderAd  = getBooleanFromSec(Remote_Config.inter_home_address_finder_btn.key, "show")
                    val rootFinderAdId  = getKeyFromSec(Remote_Config.inter_home_address_finder_btn.key, "inter_id")
                    Log.d("TAGnumberLocation1", "onCreate: $clickCounter")
                    if (Helper.internet(requireContext()) && rootFinderAd) {
                        loadInterstitial(
                            context = mContext,
                            rootFinderAd,
                            SaveLocationActivity::class.java,
                            rootFinderAdId.toString()
                        )
                    } else {
                        startActivity(Intent(mContext, SaveLocationActivity::class.java))
                    }
                } else {
                    Log.d("TAGnumberLocation1", "else: $clickCounter")
                    startActivity(Intent(mContext, SaveLocationActivity::class.java))
                }
            } else {
                showEnableGPSDialog()
            }
        }
        // Despite its binding name, this card logs the device-info event and opens
        // DeviceInfoActivity through the shared gate.
        binding.cardGpsLocation.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_deviceInfo_click",
                "User clicks device Info on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {

                val deviceInfoAd  = getBooleanFromSec(Remote_Config.inter_home_device_info_btn.key, "show")
                val deviceInfoAdId  = getKeyFromSec(Remote_Config.inter_home_device_info_btn.key, "inter_id")
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                if (Helper.internet(mContext) && deviceInfoAd) {

                    loadInterstitial(
                        context = requireActivity(),
                        deviceInfoAd,
                        DeviceInfoActivity::class.java,
                        deviceInfoAdId.toString()
                    )
                } else {
                    val i = Intent(mContext, DeviceInfoActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(i)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val i = Intent(mContext, DeviceInfoActivity::class.java)
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(i)
            }
        }
       // Visible only when the device_btn flag is on. It opens GpsTrackerActivity under its own
       // inter_home_gps_tracker_btn entry but logs the same Home_deviceInfo_click event as the
       // card above.
       binding.callerId.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_deviceInfo_click",
                "User clicks device Info on the home screen."
            )
           val timerNow: Long = System.currentTimeMillis()
           val currentTime: Long = timerNow - SplashActivity.timerPrevious
           val remoteTime = getLong("full_screen_ad_time")
           if (isConsentGiven && currentTime >= remoteTime && !App.premiumSubscription) {

               val GpsTrackerAd  = getBooleanFromSec(Remote_Config.inter_home_gps_tracker_btn.key, "show")
               val GpsTrackerAdId  = getKeyFromSec(Remote_Config.inter_home_gps_tracker_btn.key, "inter_id")
               Log.d("TAGnumberLocation", "onCreate: $clickCounter")
               if (Helper.internet(mContext) && GpsTrackerAd) {

                   loadInterstitial(
                       context = requireActivity(),
                       GpsTrackerAd,
                       GpsTrackerActivity::class.java,
                       GpsTrackerAdId.toString()
                   )
               } else {
                   val i = Intent(mContext, GpsTrackerActivity::class.java)
                   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                   startActivity(i)
               }
           } else {
               Log.d("TAGnumberLocation", "else: $clickCounter")
               val i = Intent(mContext, GpsTrackerActivity::class.java)
               i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
               startActivity(i)
           }
       }

        binding.cardSTD.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_StdCodes_click",
                "User clicks Std Codes on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            // Unlike the other cards, the premium check sits in the inner condition. A premium
            // user who passes consent and cooldown still reaches StdActivity without an ad through
            // the inner else.
            if (isConsentGiven && currentTime >= remoteTime) {
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                val stdCodeAd  = getBooleanFromSec(Remote_Config.inter_std_code_f2.key, "show")
                val stdCodeAdKey  = getKeyFromSec(Remote_Config.inter_std_code_f2.key, "inter_id")

                if (Helper.internet(requireContext()) && stdCodeAd && !App.premiumSubscription) {
                    loadInterstitial(
                        context = mContext,
                        stdCodeAd,
                        StdActivity::class.java,
                        stdCodeAdKey.toString()
                    )
                } else {
                    val i = Intent(mContext, StdActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(i)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val i = Intent(mContext, StdActivity::class.java)
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(i)
            }
        }
        binding.cardISD.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_isdCodes_click",
                "User clicks isd Codes on the home screen."
            )
            val timerNow: Long = System.currentTimeMillis()
            val currentTime: Long = timerNow - SplashActivity.timerPrevious
            val remoteTime = getLong("full_screen_ad_time")
            // Same layout as the STD card: premium is checked inside, so premium users fall
            // through to the direct start of IsdActivity.
            if (isConsentGiven && currentTime >= remoteTime) {
                Log.d("TAGnumberLocation", "onCreate: $clickCounter")
                val isdCodeAd  = getBooleanFromSec(Remote_Config.inter_isd_code_f2.key, "show")
                val isdCodeAdKey  = getKeyFromSec(Remote_Config.inter_isd_code_f2.key, "inter_id")

                if (Helper.internet(requireContext()) && isdCodeAd && !App.premiumSubscription) {
                    loadInterstitial(
                        context = mContext,
                        isdCodeAd,
                        IsdActivity::class.java,
                        isdCodeAdKey.toString()
                    )
                } else {
                    val i = Intent(mContext, IsdActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(i)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val i = Intent(mContext, IsdActivity::class.java)
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(i)
            }
        }
    }

    /**
     * Shows an interstitial for adId and then opens destinationActivity, whether the ad succeeds
     * or not. It first sets App.onAnyAdClick, shows the consAdLoading overlay, and asks the host,
     * if it implements NavigationVisibilityListener, to hide the bottom navigation and toolbar.
     * Each exit path that still has a view calls inVisibilityCheck to undo this. Because load and
     * show callbacks can arrive after the view is gone, each one checks _binding first; when it is
     * null, the callback clears state and returns without navigating.
     */
    private fun loadInterstitial(
        context: Context,
        showAd: Boolean,
        destinationActivity: Class<out Activity?>?,
        adId: String
    ) {
        App.onAnyAdClick = true
        binding.consAdLoading.visibility = VISIBLE
        (activity as? NavigationVisibilityListener)?.showBottomNavigation(false)
        (activity as? NavigationVisibilityListener)?.showToolbar(false)

        // With showAd false, no request is made. The UI is restored and the destination opens with
        // CLEAR_TOP|SINGLE_TOP, so an existing instance at the top of the stack is reused.
        if (!showAd) {
            inVisibilityCheck()
            destinationActivity?.let {
                startActivity(
                    Intent(
                        context,
                        destinationActivity
                    ).apply { setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                )
            }
            return
        }

        Log.d("TAG", "loadInterstitial: ")
        val adRequest = AdRequest.Builder().build()

        // The context argument is used only for the load and for the destination intents. Showing
        // the ad needs an Activity, so it uses requireActivity(), which is reached only after the
        // _binding check.
        InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The view was destroyed while the ad loaded. The ad is dropped, the destination
                // is not opened and the cooldown timestamp is left unchanged.
                if (_binding == null) {
                    App.onAnyAdClick = false
                    return
                }
                mInterstitialAd = interstitialAd
                if (mInterstitialAd != null) {
                    // Immersive mode hides the system bars while the interstitial is on screen.
                    mInterstitialAd?.setImmersiveMode(true)
                    mInterstitialAd?.show(requireActivity())
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // After dismissal, the destination opens, the overlay and navigation
                            // come back, the ad state is cleared and the cooldown restarts.
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (_binding == null) {
                                    mInterstitialAd = null
                                    adShownCounter = 0
                                    App.onAnyAdClick = false
                                    // The cooldown restarts even when the view is gone, so an ad
                                    // shown just before teardown still delays the next one.
                                    SplashActivity.timerPrevious = System.currentTimeMillis()
                                    return
                                }
                                destinationActivity?.let {
                                    val intent = Intent(context, destinationActivity)
                                    startActivity(intent)
                                    // Passing 0,0 suppresses the transition animation, so the
                                    // destination appears straight after the ad closes.
                                    requireActivity().overridePendingTransition(0, 0)
                                }
                                inVisibilityCheck()
                                mInterstitialAd = null
                                adShownCounter = 0
                                App.onAnyAdClick = false

                                // Restarting the timestamp means the next tap on any card needs
                                // another full_screen_ad_time milliseconds before it can show an
                                // ad. For example, with 30,000, a tap 20 seconds after dismissal
                                // goes straight to its screen.
                                SplashActivity.timerPrevious = System.currentTimeMillis()
                                Log.d(
                                    "TAGnumberLocation",
                                    "onAdDismissedFullScreenContent: $destinationActivity"
                                )
                            }

                            // The destination opens without the animation override, and
                            // SplashActivity.timerPrevious is not reset. If the cooldown had
                            // already passed, the next tap can try another ad at once.
                            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (_binding == null) {
                                    App.onAnyAdClick = false
                                    return
                                }
                                inVisibilityCheck()
                                App.onAnyAdClick = false

                                destinationActivity?.let {
                                    val intent = Intent(context, destinationActivity)
                                    startActivity(intent)
                                }
                                Log.d("TAGnumberLocation", "onAdFailedToShowFullScreenContent: ")
                            }

                            // Clicking or showing the ad keeps App.onAnyAdClick true until
                            // dismissal or failure clears it.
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
                } else {
                    val intent = Intent(mContext, destinationActivity)
                    startActivity(intent)
                }
            }

            // The timestamp is reset before the view check, so a failed load starts a new cooldown
            // even when the view is gone. With a live view, the UI is restored and the destination
            // opens as if no ad were configured.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
                SplashActivity.timerPrevious = System.currentTimeMillis()
                if (_binding == null) {
                    App.onAnyAdClick = false
                    return
                }
                inVisibilityCheck()
                App.onAnyAdClick = false

                destinationActivity?.let {
                    val intent = Intent(context, destinationActivity)
                    startActivity(intent)
                }
                Log.e("TAGnumberLocation", "failed: ${loadAdError.message}")
            }
        })
    }

    /**
     * Reverses loadInterstitial's UI changes: hides the loading overlay and shows the navigation
     * bar and toolbar again. It reads binding, so callers invoke it only after confirming _binding
     * is non-null.
     */
    fun inVisibilityCheck() {
        binding.consAdLoading.visibility = GONE
        (activity as? NavigationVisibilityListener)?.showBottomNavigation(true)
        (activity as? NavigationVisibilityListener)?.showToolbar(true)

    }

    /**
     * OnGlobalLayout fires on every layout pass. This flag lets only the first pass configure and
     * request the banner, and it is reset each time loadBanner creates a new banner.
     */
    private var initialLayoutComplete = false

    /**
     * Creates a new AdView and appends it to adViewHome, next to the one init already added, so
     * adView now points at the new instance. The unit id, size and request are set on the next
     * global layout pass. The listener removes itself on its first call, so each loadBanner call
     * sends one request. Clicks set App.onAnyAdClick, and closing or a failed load clears it.
     */
    fun loadBanner(id: String) {
        adView = AdView(requireContext())
        binding.adViewHome.addView(adView)
        initialLayoutComplete = false

        val viewTreeObserver = binding.adViewHome.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            binding.adViewHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                // The unit id and size must both be set before loadAd, and an AdView accepts each
                // of them only once.
                adView?.adUnitId = id.toString()
                adView?.adSize = AdSize.MEDIUM_RECTANGLE
                val adRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)

                adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        App.onAnyAdClick = false
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The placeholder stays hidden once a banner has actually loaded. On
                        // failure only the click flag is cleared.
                        binding.plholderHome.visibility = GONE
                    }
                }
            }
            }
        })

    }

    /**
     * Calls destroy on every AdView child before removing all children, so banners release their
     * resources instead of only leaving the view tree. It reads binding, which is why
     * onDestroyView calls it before clearing _binding.
     */
    private fun destroyBannerViews() {
        val container = binding.adViewHome
        for (i in 0 until container.childCount) (container.getChildAt(i) as? AdView)?.destroy()
        container.removeAllViews()
    }
    private fun getAdSize(): AdSize {
        val windowMetrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(requireActivity())
        val bounds = windowMetrics.bounds

        var adWidthPixels = binding.adViewHome.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }

        val density = resources.displayMetrics.density

        return AdSize.MEDIUM_RECTANGLE
    }

    /**
     * Replaces dialog with a new explanation dialog. Only the Yes button launches the location
     * permission request; its result goes to locationPermissionLauncher, which opens
     * GpsLocationActivity when permission is granted. The No button, back and outside taps just
     * close it.
     */
    private fun finalPermissionDialog() {
        dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.final_permission_dialog)
        dialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val yesBtn = dialog.findViewById<TextView>(R.id.YesBtn)
        val noo = dialog.findViewById<TextView>(R.id.noBtn)
        noo.setOnClickListener {
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        dialog.show()
    }



    /**
     * Runs on every back press through the callback registered in init and opens ExitActivity on
     * top of the host.
     */
    private fun exitDialog() {
        startActivity(
            Intent(requireContext(), ExitActivity::class.java),
        )

    }

    /**
     * Replaces gpsDialog with a fresh instance on each call. The positive button opens the system
     * location settings with startActivity, so no result comes back to onActivityResult. The user
     * has to tap the card again after turning GPS on.
     */
    private fun showEnableGPSDialog() {
        gpsDialog = Dialog(requireContext())
        gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        gpsDialog.setContentView(R.layout.gps_enable_dialog)
        gpsDialog.window?.attributes?.windowAnimations = R.style.DialogExitInAnimation
        gpsDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gpsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val positiveButton = gpsDialog.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = gpsDialog.findViewById<TextView>(R.id.NegativwButton)
        gpsDialog.setCancelable(false)
        gpsDialog.setCanceledOnTouchOutside(true)
        positiveButton.setOnClickListener {
            gpsDialog.dismiss()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        negativeButton.setOnClickListener {
            gpsDialog.dismiss()
        }
        gpsDialog.show()
    }

    /**
     * Checks only ACCESS_FINE_LOCATION. Coarse location alone counts as not granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for CAMERA under CAMERA_PERMISSION_REQUEST_CODE. A grant seen by
     * onRequestPermissionsResult under that code opens GpsCameraActivity.
     */
    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    private fun proceedToGpsCameraActivity() {
        Log.d("TAGnumberLocation", "else: $clickCounter")
        val i = Intent(mContext, GpsCameraActivity::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(i)
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. A grant opens GpsLocationActivity; a denial shows a short
     * toast.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                goToGpsLocation()
            } else {
                Toast.makeText(
                    mContext,
                    "Location permission is required",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Dispatches on request code. An empty grantResults, which the platform delivers when a
     * request is interrupted, is treated as a denial. Only the first entry is checked because each
     * request asks for a single permission. A camera denial is silent, while location and
     * notification denials show a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToGpsLocation()
            } else {
                Toast.makeText(
                    mContext, "Location permission required", Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToGpsCameraActivity()
            }
        } else if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                subscribeToFirebase()
            } else {
                Toast.makeText(
                    mContext,
                    "Notification permission is required for this feature.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * For the GPS-enable result, the checks run in order: GPS on, then location permission, then
     * camera permission. The first one that fails decides the outcome: a toast, the permission
     * explanation dialog, or a camera request. Only when all three pass does GpsCameraActivity
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GPS_ENABLE_REQUEST_CODE) {
            if (isGPSEnabled()) {
                if (isLocationPermissionGranted()) {
                    if (isCameraPermissionGranted()) {
                        proceedToGpsCameraActivity()
                    } else {
                        requestCameraPermission()
                    }
                } else {
                    finalPermissionDialog()
                }
            } else {
                showPermissionDeniedDialog("GPS must be enabled to proceed.")
            }
        }
    }

    private fun goToGpsLocation() {
        startActivity(Intent(mContext, GpsLocationActivity::class.java))
    }

    /**
     * Starts SplashActivity in a new, cleared task and finishes the host, so the app restarts from
     * the splash screen with an empty back stack.
     */
    private fun restart() {
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun showPermissionDeniedDialog(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Checks only the GPS provider, so a device with only network location enabled counts as off.
     */
    private fun isGPSEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * Logs every extra on the host activity's launch intent, then subscribes this install to a
     * fixed messaging topic and requests the current messaging token. Both calls are asynchronous
     * and only log their outcome.
     */
    private fun subscribeToFirebase() {
        val bundle = activity?.intent?.extras
        if (bundle != null) {
            for (key in bundle.keySet()) {
                Log.e("ContentValues", "onCreate: $key value ${bundle[key]}")
            }
        }

        // Subscribe to topic
        FirebaseMessaging.getInstance().subscribeToTopic("AdPractise")
            .addOnCompleteListener { task ->
                val msg = if (task.isSuccessful) "Subscribed" else "Failed"
                Log.e("ContentValues", "onComplete: $msg")
            }

        // Get FCM Token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("ContentValues", "Failed to register the Token: ${task.exception}")
                return@addOnCompleteListener
            }

            // The token callback can arrive after the fragment has detached, so it proceeds only
            // when the fragment is still added and has a context.
            if (isAdded && context != null) {
                try {
                } catch (e: Exception) {
                    Log.e("ContentValues", "Error formatting token message: ${e.message}")
                }
            } else {
                Log.w("ContentValues", "Fragment not attached, skipping getString")
            }
        }
    }

    /**
     * Every showing dialog is dismissed so no dialog window outlives the view. Banners are
     * destroyed while binding is still readable, and _binding is set to null last. Pending ad
     * callbacks then see null and skip their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (exitDialog.isShowing) {
            exitDialog.dismiss()
        }
        if (camDialog.isShowing) {
            camDialog.dismiss()
        }
        if (gpsDialog.isShowing) {
            gpsDialog.dismiss()
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        destroyBannerViews()
        _binding = null
    }
}
