/*
 * Drives a home screen of tool cards that open device-info and country-code screens, and decides
 * on each click whether a full-screen interstitial ad comes first. onStart wires everything: it
 * builds the dialogs, reads premium and consent state, shows a native ad, a banner or a premium
 * card according to remote config, and sets each card's click listener. Ad-gated clicks go through
 * loadInterstitial, which hides the navigation chrome, shows the ad and starts the target activity
 * once the ad is dismissed or fails. The static SplashActivity.timerPrevious holds the time of the
 * last full-screen ad and sets a cooldown between ads. Notification, location and camera
 * permissions are handled both by activity-result launchers and by the older request-code
 * callbacks.
 */
package com.torteren.number.locator.phonenumbertracker.Fragment

import android.Manifest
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.window.layout.WindowMetricsCalculator

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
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
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.IsdActivity
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.StdActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.BatteryInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.GpsCameraActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.WifiInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.SearchHistoryActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.AdClass
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.Compass.CompassActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.Utils.NavigationVisibilityListener
import com.torteren.number.locator.phonenumbertracker.databinding.FragmentNotificationBinding

/**
 * Every view listener and most collaborators are set up in onStart rather than onCreateView. They
 * are therefore rebuilt each time the fragment becomes visible again, and values they capture,
 * such as consent, are only as fresh as the last onStart.
 */
class NotificationFragment : Fragment() {
    /**
     * Assigned in onStart. Members that use it, including the permission callbacks and the ad
     * callbacks, assume onStart has already run.
     */
    lateinit var mContext: Context
    lateinit var myPreferences: MyPreferences
    /**
     * The four lateinit dialogs get placeholder instances in onStart, so onDestroyView can call
     * isShowing on them. Methods that actually display a dialog replace the instance first.
     */
    lateinit var dialog: Dialog
    lateinit var gpsDialog: Dialog
    lateinit var camDialog: Dialog
    lateinit var UnifiedDialog: Dialog
    private var prefHelper: MyPrefHelper? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Starts at 1 and appears only in log messages in this fragment.
     */
    private var clickCounter = 1
    private lateinit var locationManager: LocationManager
    /**
     * Request codes for the legacy requestPermissions and onActivityResult paths. The launchers
     * below do not use them, so each code has to stay distinct from the others handled in
     * onRequestPermissionsResult and onActivityResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    private val GPS_ENABLE_REQUEST_CODE = 102
    /**
     * Compared with requestCode in onActivityResult. A RESULT_OK under this code restarts the app
     * from the splash screen.
     */
    var UPDATE_CODE = 1
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 123
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView,
     * which is why the asynchronous ad callbacks check _binding directly.
     */
    private val binding get() = _binding!!
    private lateinit var telecomManager: TelecomManager
    private var progressDialog: Dialog? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var containerM: MaterialCardView? = null
    /**
     * Lazy, so the activity is only required the first time it is read, in onStart. The
     * "Purchased" flag kept here is the source of App.premiumSubscription.
     */
    val preferences by lazy { requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE) }

    /**
     * Launchers are registered as property initializers, at construction time, which meets the
     * library rule that registration must happen before the fragment reaches STARTED. A grant here
     * immediately chains into the camera request, so the GPS camera screen only opens once both
     * permissions are held.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            } else {
                Toast.makeText(mContext, "Location permission is required", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * Second step of the launcher chain. A grant opens the GPS camera screen; a denial only shows
     * a toast, and the user has to start the flow again.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                proceedToGpsCameraActivity()
            } else {
                Toast.makeText(mContext, "Camera permission is required", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * Keeps the in-page notification prompt in step with the system answer: hidden when granted,
     * shown again when denied.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding.consNotiPermission.visibility = GONE
        } else {
            binding.consNotiPermission.visibility = VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Reset to 0 when an interstitial is dismissed; nothing in this fragment reads it.
     */
    var adShownCounter = 0


    override fun onStart() {
        super.onStart()
        mContext = requireContext()
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        myPreferences = MyPreferences(mContext)
        prefHelper = MyPrefHelper(mContext)
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        telecomManager = mContext.getSystemService(TelecomManager::class.java)
        // fromSplash is a static flag on SplashActivity. Clearing it right after logging means the
        // "from splash" event fires only on the first start after the splash screen, not on later
        // returns to this fragment.
        if (SplashActivity.fromSplash) {
            Helper.logFirebaseEvent(
                mContext,
                "HomeScreen_view_from_splash",
                "User view home screen from splash"
            )
            SplashActivity.fromSplash = false
        }

        dialog = Dialog(requireContext())
        gpsDialog = Dialog(requireContext())
        camDialog = Dialog(requireContext())
        UnifiedDialog = Dialog(requireContext())
        // The full-screen progress dialog is built once per onStart. Tapping outside does not
        // close it, but back does, because setCancelable(true) comes after
        // setCanceledOnTouchOutside(false).
        progressDialog = Dialog(mContext)
        progressDialog?.requestWindowFeature((Window.FEATURE_NO_TITLE))
        progressDialog?.setContentView(R.layout.dialog_ad)
        progressDialog?.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(true)

        // Premium state is read again from preferences on each start, so a purchase made on
        // another screen takes effect when the user comes back here.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        // Read once per onStart and captured by every card listener below. A consent change
        // reaches those listeners only after the next onStart.
        val consentValue = prefHelper!!.consentValue
        // view is non-null here because onStart runs after onCreateView has returned the binding
        // root.
        shimmerFrameLayout = view?.findViewById(R.id.shimmer_view_container1)
        containerM = view?.findViewById(R.id.native_container1)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions notifications need no grant, so the prompt strip is always hidden there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isNotificationGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            binding.consNotiPermission.visibility = if (isNotificationGranted) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            binding.consNotiPermission.visibility = GONE
        }
        // On API 33 and above, the button acts only while the permission is still missing.
        // Otherwise, and on older versions, a tap does nothing.
        binding.allowNotify.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (requireContext().checkSelfPermission(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is not granted, ask for permission
                    showNotificationPermissionDialog()
                }
            }
        }
        // Ads are considered only with consent, a network connection and no premium subscription.
        // Any other case collapses the ad area and its shimmer.
        if (consentValue && Helper.internet(mContext) && !App.premiumSubscription) {
            val key = Remote_Config.Explore_Ad.key
            val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
            val bannerId = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
            val nativeId = RemoteConfigRepository.getKeyFromSec(key, "native_id")
            val adType = RemoteConfigRepository.getIntFromSec(key, "ad_type")
            // ad_type picks the layout: 2 gives a native ad in nativeContainer1 with its shimmer,
            // 1 gives a banner in adViewHome, 3 gives a premium upsell card, and any other value,
            // or show being false, hides the ad area.
            if (show && adType == 2) {
                AdClass.getNewMediaNativeAd(
                    mContext, requireActivity(),
                    nativeId.toString(), binding.nativeContainer1, binding.shimmerViewContainer1
                )
            } else if (show && adType == 1) {
                binding.plholderHome.visibility = VISIBLE
                binding.adViewHome.visibility = VISIBLE
                // The banner itself is created and loaded only on the next layout pass (see
                // loadBanner), so the AdView exists once this returns but its ad does not yet.
                loadBanner(bannerId.toString())
                binding.plholderHome.visibility = GONE
                binding.shimmerViewContainer1.visibility = GONE
            } else if (show && adType == 3) {
                if (!App.premiumSubscription) {
                    binding.plholderHome.visibility = GONE
                    binding.adViewHome.visibility = GONE
                    binding.plholderHome.visibility = GONE
                    binding.shimmerViewContainer1.visibility = GONE
                    binding.consPremium.visibility = VISIBLE
                }
            } else {
                binding.nativeAdLayRl.visibility = GONE
                binding.shimmerViewContainer1.visibility = GONE
            }
        } else {
            binding.nativeAdLayRl.visibility = GONE
            binding.shimmerViewContainer1.visibility = GONE
        }
        // Each ad-gated card follows the same pattern: log the click, then show an interstitial
        // only when consent is given and the full-screen cooldown has passed; otherwise open the
        // screen directly.
        binding.cardBatteryInfo.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_battery_click",
                "User clicks Battery info on the home screen."
            )
            // Milliseconds since the last full-screen ad, compared with the remote value
            // full_screen_ad_time, which is therefore in milliseconds too. Example: if the last ad
            // closed 20000 ms ago and the remote value is 30000, then 20000 < 30000 and the card
            // opens BatteryInfoActivity with no ad.
            val timerPrevious: Long = System.currentTimeMillis() - (SplashActivity.timerPrevious)
            val TIME: Long = RemoteConfigRepository.getLong("full_screen_ad_time")
            if (consentValue && timerPrevious >= TIME) {
                Log.d(
                    "TAGnumberLocation",
                    "onCreate: $clickCounter"
                )
                val key = Remote_Config.inter_battery_info_f2.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
                // Even after the cooldown, the ad needs a live connection, the remote show flag
                // for this card and a non-premium user. If any of these fails, navigation happens
                // at once with CLEAR_TOP and SINGLE_TOP.
                if (Helper.internet(requireContext()) && show && !App.premiumSubscription) {
                    loadInterstitial(
                        mContext,
                        show,
                        BatteryInfoActivity::class.java,
                        adId.toString()
                    )
                } else {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target that is
                    // already in the task instead of stacking a second one.
                    val intent = Intent(mContext, BatteryInfoActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val intent = Intent(mContext, BatteryInfoActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }

        // Same cooldown and ad gating as the battery card, with the compass interstitial's remote
        // section.
        binding.cardCompass.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_Compass_click",
                "User clicks Compass on the home screen."
            )
            val timerPrevious: Long = System.currentTimeMillis() - (SplashActivity.timerPrevious)
            val TIME: Long = RemoteConfigRepository.getLong("full_screen_ad_time")
            if (consentValue && timerPrevious >= TIME) {
                Log.d(
                    "TAGnumberLocation",
                    "onCreate: $clickCounter"
                )
                val key = Remote_Config.inter_compass_f2.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
                if (Helper.internet(requireContext()) && show && !App.premiumSubscription) {
                    loadInterstitial(
                        mContext,
                        show,
                        CompassActivity::class.java,
                        adId.toString()
                    )
                } else {
                    val intent = Intent(mContext, CompassActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val intent = Intent(mContext, CompassActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }

        // Search history is never gated by an ad; the click goes straight to the screen.
        binding.cardHistory.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_search_history_click",
                "User clicks Search History on the Explore screen."
            )

            val intent = Intent(mContext, SearchHistoryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        // Opens the premium screen with no flags, so repeated taps can stack several instances.
        binding.premuiumBanner.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    PremiumActivity::class.java
                )
            )
        }
        // The system blocked-numbers screen is opened through TelecomManager. The shared ad flag
        // App.onAnyAdClick is set to true here as well, as it is around ad interactions; below
        // Android 10 only a toast is shown.
        binding.cardBlock.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_blockContact_click",
                "User clicks Block Contact on the home screen."
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(telecomManager.createManageBlockedNumbersIntent())
                App.onAnyAdClick = true
            } else {
                Toast.makeText(
                    mContext,
                    "Blocked numbers management not supported on this version",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Same cooldown and ad gating as the battery card, with the wifi-info interstitial's
        // remote section.
        binding.cardWifi.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_phoneinfo_click",
                "User clicks Phone Info on the home screen."
            )
            val timerPrevious: Long = System.currentTimeMillis() - (SplashActivity.timerPrevious)
            val TIME: Long = RemoteConfigRepository.getLong("full_screen_ad_time")
            if (consentValue && timerPrevious >= TIME) {
                Log.d(
                    "TAGnumberLocation",
                    "onCreate: $clickCounter"
                )
                val key = Remote_Config.inter_wifi_info_btn_f2.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
                if (Helper.internet(requireContext()) && show && !App.premiumSubscription) {
                    loadInterstitial(
                        mContext,
                        show,
                        WifiInfoActivity::class.java,
                        adId.toString()
                    )
                } else {
                    val intent = Intent(mContext, WifiInfoActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val intent = Intent(mContext, WifiInfoActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
        // Same cooldown and ad gating as the battery card, with the STD-code interstitial's remote
        // section.
        binding.cardSTD.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext, "Home_StdCodes_click", "User clicks Std Codes on the home screen."
            )
            val timerPrevious: Long = System.currentTimeMillis() - (SplashActivity.timerPrevious)
            val TIME: Long = RemoteConfigRepository.getLong("full_screen_ad_time")
            if (consentValue && timerPrevious >= TIME) {
                Log.d(
                    "TAGnumberLocation",
                    "onCreate: $clickCounter"
                )
                val key = Remote_Config.inter_std_code_f2.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
                if (Helper.internet(requireContext()) && show && !App.premiumSubscription) {
                    loadInterstitial(
                        mContext,
                        show,
                        StdActivity::class.java,
                        adId.toString()
                    )
                } else {
                    val intent = Intent(mContext, StdActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val intent = Intent(mContext, StdActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }

        // Same cooldown and ad gating as the battery card, with the ISD-code interstitial's remote
        // section.
        binding.cardISD.setOnClickListener {
            Helper.logFirebaseEvent(
                mContext,
                "Home_isdCodes_click",
                "User clicks isd Codes on the home screen."
            )
            val timerPrevious: Long = System.currentTimeMillis() - (SplashActivity.timerPrevious)
            val TIME: Long = RemoteConfigRepository.getLong("full_screen_ad_time")
            if (consentValue && timerPrevious >= TIME) {
                Log.d(
                    "TAGnumberLocation",
                    "onCreate: $clickCounter"
                )
                val key = Remote_Config.inter_isd_code_f2.key
                val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
                val adId = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
                if (Helper.internet(requireContext()) && show && !App.premiumSubscription) {
                    loadInterstitial(
                        mContext,
                        show,
                        IsdActivity::class.java,
                        adId.toString()
                    )
                } else {
                    val intent = Intent(mContext, IsdActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            } else {
                Log.d("TAGnumberLocation", "else: $clickCounter")
                val intent = Intent(mContext, IsdActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
    }

    /**
     * Entry point of the GPS camera flow. Without fine location it explains the request in a
     * dialog first; with it, it moves on to the camera check, so the location check always comes
     * before the camera check.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                mContext, android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            UnifiedPermissionDialog()
        } else {
            // Location permission is granted, now check for camera permission
            checkCameraPermission()
        }
    }

    /**
     * Replaces the placeholder UnifiedDialog from onStart with a full-screen explanation dialog.
     * Its positive button starts the launcher chain (location, then camera, then the GPS camera
     * screen) and dismisses the dialog, while the negative button only dismisses it.
     */
    private fun UnifiedPermissionDialog() {
        UnifiedDialog = Dialog(requireContext())
        UnifiedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        UnifiedDialog.setContentView(R.layout.unified_permission_dialog)
        UnifiedDialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        UnifiedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        UnifiedDialog.setCancelable(true)
        val positiveButton = UnifiedDialog.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = UnifiedDialog.findViewById<TextView>(R.id.negativeButton)
        positiveButton.setOnClickListener {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            UnifiedDialog.dismiss()
        }
        negativeButton.setOnClickListener { UnifiedDialog.dismiss() }
        UnifiedDialog.show()
    }

    /**
     * Offers to open the system location settings. It uses plain startActivity, so returning from
     * settings sends no result to onActivityResult.
     */
    private fun showEnableGPSDialog() {
        gpsDialog = Dialog(requireContext())
        gpsDialog.requestWindowFeature((Window.FEATURE_NO_TITLE))
        gpsDialog.setContentView(R.layout.gps_enable_dialog)
        gpsDialog.window?.attributes?.windowAnimations = R.style.DialogExitInAnimation
        gpsDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gpsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = gpsDialog.findViewById<TextView>(R.id.positiveButton)
        val noBtn = gpsDialog.findViewById<TextView>(R.id.NegativwButton)
        gpsDialog.setCancelable(false)
        gpsDialog.setCanceledOnTouchOutside(true)
        yesBtn.setOnClickListener {
            gpsDialog.dismiss()
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        }
        noBtn.setOnClickListener {
            gpsDialog.dismiss()
        }
        gpsDialog.show()
    }

    /**
     * Holds the loaded interstitial from onAdLoaded until it is dismissed, fails to load, or is
     * dropped because the fragment lost its view or activity.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Shows a loading overlay, hides the bottom navigation and toolbar through
     * NavigationVisibilityListener when the host implements it, then either navigates at once
     * (param false) or loads an interstitial whose callbacks navigate and restore the UI. The
     * callers in this fragment pass their own show value, which is always true at that point.
     */
    private fun loadInterstitial(
        context: Context, param: Boolean, destinationActivity: Class<out Activity>?, adId: String
    ) {
        // Set before any ad is requested and set back to false on every path in the callbacks
        // below that ends an ad attempt, except onAdShowedFullScreenContent, which keeps it true.
        App.onAnyAdClick = true
        binding.consAdLoading.visibility = VISIBLE
        (activity as? NavigationVisibilityListener)?.showBottomNavigation(false)
        (activity as? NavigationVisibilityListener)?.showToolbar(false)
        if (!param) {
            progressDialog?.dismiss()
            if (destinationActivity != null) {
                val intent = Intent(context, destinationActivity)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        } else {
            Log.d("TAG", "loadInterstitial: ")
            // A fresh AdRequest for each call, with no extras or targeting.
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // The load can finish after the user has left. When there is no activity or
                    // the view is gone, the ad is discarded without being shown and without
                    // navigating, and the chrome is restored through inVisibilityCheck, which does
                    // not touch a null binding.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        val hostActivity = activity
                        if (hostActivity == null || _binding == null) {
                            mInterstitialAd = null
                            inVisibilityCheck()
                            App.onAnyAdClick = false
                            return
                        }
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.setImmersiveMode(true)

                            // The ad is shown on the host activity captured just above, not on the
                            // possibly detached fragment.
                            mInterstitialAd?.show(hostActivity)
                            mInterstitialAd?.fullScreenContentCallback = object :
                                FullScreenContentCallback() {
                                // Navigation waits until the ad closes, and isAdded avoids
                                // starting an activity from a detached fragment. This intent has
                                // no CLEAR_TOP or SINGLE_TOP flags, unlike the direct-navigation
                                // path.
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    if (destinationActivity != null && isAdded) {
                                        val intent = Intent(context, destinationActivity)
                                        startActivity(intent)
                                    }
                                    inVisibilityCheck()
                                    App.onAnyAdClick = false
                                    mInterstitialAd = null
                                    adShownCounter = 0
                                    // Restarts the cooldown: the next gated click must wait
                                    // full_screen_ad_time milliseconds from this moment before
                                    // another interstitial is tried.
                                    SplashActivity.timerPrevious =
                                        System.currentTimeMillis()
                                    Log.d(
                                        "TAGnumberLocation",
                                        "onAdDismissedFullScreenContent: ${destinationActivity}"
                                    )
                                }

                                // Shares the cleanup of the dismissed path and still navigates, so
                                // a failed ad never leaves the user stuck on this screen.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    inVisibilityCheck()
                                    App.onAnyAdClick = false
                                    if (destinationActivity != null && isAdded) {
                                        val intent = Intent(context, destinationActivity)
                                        startActivity(intent)
                                    }
                                    Log.d(
                                        "TAGnumberLocation",
                                        "onAdFailedToShowFullScreenContent: "
                                    )
                                }

                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    App.onAnyAdClick = true
                                    Log.d(
                                        "TAGnumberLocation",
                                        "onAdShowedFullScreenContent: 1"
                                    )
                                }
                            }
                        } else {
                            val intent = Intent(mContext, destinationActivity)
                            startActivity(intent)
                        }
                    }

                    // A failed load also restarts the cooldown. Example: with full_screen_ad_time
                    // at 30000, a failure now means clicks during the next 30 seconds navigate
                    // with no ad attempt. The user is still taken to the destination if the
                    // fragment is attached.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        inVisibilityCheck()
                        App.onAnyAdClick = false
                        SplashActivity.timerPrevious = System.currentTimeMillis()
                        if (destinationActivity != null && isAdded) {
                            val intent = Intent(context, destinationActivity)
                            startActivity(intent)
                        }
                        Log.e("TAGnumberLocation", "failed: " + loadAdError.message)
                    }
                })
        }
    }

    /**
     * Undoes the loading state set in loadInterstitial. It skips the binding when the view is
     * gone.
     */
    fun inVisibilityCheck() {
        _binding?.consAdLoading?.visibility = GONE
        (activity as? NavigationVisibilityListener)?.showBottomNavigation(true)
        (activity as? NavigationVisibilityListener)?.showToolbar(true)
    }


    private var adView: AdView? = null
    /**
     * The global layout listener removes itself after its first pass. This flag limits the ad
     * setup to the first pass for each new banner.
     */
    private var initialLayoutComplete = false
    fun loadBanner(s: String) {
        // Detaches and destroys any previous AdView so repeated onStart calls do not pile up
        // banners in adViewHome.
        adView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
        initialLayoutComplete = false
        // Create a new ad view.
        adView = AdView(requireContext())
        // The AdView is added right away, but it receives its unit ID, size and ad request only
        // inside the layout callback below.
        binding.adViewHome.addView(adView)
        // Get the view tree observer to listen for global layout changes.
        val viewTreeObserver = binding.adViewHome.viewTreeObserver

        // Add a global layout listener; the flag makes sure the ad is set up only once.
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // removeOnGlobalLayoutListener goes through _binding, so it is skipped quietly if
                // the view was destroyed before the first layout pass.
                override fun onGlobalLayout() {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        _binding?.adViewHome?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        // Set the ad unit ID for the ad view.
                        adView?.adUnitId = s.toString()

                        // Set the ad size to MEDIUM_RECTANGLE
                        adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)

                        // Create an ad request.
                        val adRequest = AdRequest.Builder().build()

                        // Start loading the ad in the background.
                        adView?.loadAd(adRequest)
                        // Clicks raise the shared ad flag, and close or load failure clear it. A
                        // successful load hides the home placeholder through binding, which needs
                        // the view to still exist.
                        adView?.adListener = object : AdListener() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                App.onAnyAdClick = true
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                App.onAnyAdClick = false
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                super.onAdFailedToLoad(p0)
                                App.onAnyAdClick = false
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                binding.plholderHome.visibility = GONE
                            }
                        }
                    }
                }
            })
    }

    /**
     * Cannot be dismissed by back or an outside tap. The only way out is the confirm button, which
     * closes the dialog and then asks the system for the permission.
     */
    private fun showNotificationPermissionDialog() {
        val notificationDialog = Dialog(requireContext())
        notificationDialog.setContentView(R.layout.notification_dialog)
        notificationDialog.setCancelable(false)
        notificationDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        notificationDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val confirm: TextView = notificationDialog.findViewById(R.id.YesBtnNoti)
        confirm.setOnClickListener {
            notificationDialog.dismiss()
            requestNotificationPermission()
        }
        notificationDialog.show()
    }

    /**
     * The width of adViewHome is 0 before the first layout, so it falls back to the window width
     * from WindowMetricsCalculator. The size returned is always the fixed MEDIUM_RECTANGLE.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(
            requireActivity()
        )
        val bounds = windowMetrics.bounds
        var adWidthPixels = binding.adViewHome.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }
        val density = resources.displayMetrics.density
        return AdSize.MEDIUM_RECTANGLE
    }

    /**
     * Legacy location prompt. Its yes button requests the permission through ActivityCompat on the
     * host activity with LOCATION_PERMISSION_REQUEST_CODE, not through the launcher chain.
     */
    private fun locationDialog() {
        dialog = Dialog(mContext)
        dialog.requestWindowFeature((Window.FEATURE_NO_TITLE))
        dialog.setContentView(R.layout.permissions_dialog_main)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val yesBtn = dialog.findViewById<TextView>(R.id.YesBtn)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)
        yesBtn.setOnClickListener {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Checks only fine location; coarse location alone counts as not granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }


    /**
     * Handles the three request codes used with the legacy API. An empty grantResults, as when the
     * request is interrupted, falls into the denied branches.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.consNotiPermission.visibility = GONE
                Toast.makeText(
                    requireContext(),
                    "Notification permission granted",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                binding.consNotiPermission.visibility = VISIBLE
                Toast.makeText(requireContext(), "Notification permission denied", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // A location grant continues to the camera check, matching the order of the launcher
        // chain. A camera grant opens the GPS camera screen directly.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCameraPermission() // After granting location permission, check for camera
            } else {
                Toast.makeText(mContext, "Location permission required", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera permission is granted, proceed to the next activity
                proceedToGpsCameraActivity()
            } else {
                Toast.makeText(mContext, "Camera permission required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * When camera permission is missing it is requested with CAMERA_PERMISSION_REQUEST_CODE, and
     * the answer arrives through the legacy result path above, not through
     * cameraPermissionLauncher.
     */
    private fun checkCameraPermission() {
        // Check if camera permission is granted
        if (ContextCompat.checkSelfPermission(
                mContext, android.Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request camera permission if not granted
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(android.Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            // Permission already granted, proceed to next activity
           proceedToGpsCameraActivity()
        }
    }
    /**
     * Declared after the methods that use it, but as a member property it is set during
     * construction, so it already holds 101 when any permission method runs.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 101
    /**
     * Final step shared by both permission paths. CLEAR_TOP with SINGLE_TOP reuses an existing GPS
     * camera screen in the task.
     */
    private fun proceedToGpsCameraActivity() {
        Log.d("TAGnumberLocation", "else: $clickCounter")
        val intent = Intent(mContext, GpsCameraActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Routes results by request code. With GPS on, the location dialog appears only if permission
     * is still missing. With GPS off, the user gets a toast. An update result of RESULT_OK
     * restarts the app, and a notification result re-checks the prompt strip.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_ENABLE_REQUEST_CODE) {
            if (isGPSEnabled()) {
                if (!isLocationPermissionGranted()) {
                    // GPS is enabled, now ask for location permission
                    locationDialog()
                }
            } else {
                showPermissionDeniedDialog("GPS must be enabled to proceed.")
            }
        } else if (requestCode == UPDATE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                restart()
            }
        } else if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            checkNotificationPermission()
        }
    }

    /**
     * Same visibility rule as in onStart: the strip shows only on API 33 and above while
     * POST_NOTIFICATIONS is not granted.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            binding.consNotiPermission.visibility = if (isGranted) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            binding.consNotiPermission.visibility = GONE
        }

    }

    /**
     * On API 33 and above the answer comes back through notificationPermissionLauncher, which
     * updates the strip. Below that there is nothing to ask for, so the strip is simply hidden.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Notification permission is not needed on earlier versions
            binding.consNotiPermission.visibility = GONE
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task and starts the splash screen as
     * its new root. finishing the host then makes sure the old activity goes away even if it was
     * not part of that task.
     */
    private fun restart() {
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Despite its name, it shows only a short toast with the given message.
     */
    private fun showPermissionDeniedDialog(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    private fun isGPSEnabled(): Boolean {
        // Relies on locationManager having been set in onStart, and reports only the GPS provider,
        // not network location.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Dismisses any dialog still on screen so no window outlives the view. The lateinit dialogs
     * must have been initialized in onStart before this runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
        if (camDialog.isShowing()) {
            camDialog.dismiss()
        }
        if (gpsDialog.isShowing()) {
            gpsDialog.dismiss()
        }
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog!!.dismiss()
        }
        _binding = null
    }

    /**
     * Process-wide flag kept on the class rather than on an instance, so it survives fragment
     * recreation for as long as the process lives.
     */
    companion object {
        var fromExplore = false
    }
}
