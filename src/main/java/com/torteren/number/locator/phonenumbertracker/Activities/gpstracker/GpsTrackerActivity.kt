/*
 * Hosts the GPS tracker hub screen, where feature cards open map, traffic, route, time-zone,
 * nearby-places and camera screens. Most map cards first require the GPS provider to be on, and
 * the camera card also requires location and camera permission. Ad placement is chosen from remote
 * config values and hidden for premium users or when consent is missing. A Play Billing client is
 * built in onCreate and connected with exponential-backoff retries; it then checks existing
 * subscriptions, loads one subscription product's prices into the promo card, launches the
 * purchase flow and acknowledges purchases. Premium status is saved in the MyPref preferences
 * under the Purchased key and read back into App.premiumSubscription at each onCreate.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.gpstracker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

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
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Activities.Device_Info.GpsCameraActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.GpsLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.RouteFinderActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SatelliteActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.TrafficActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdSmallNative
import com.torteren.number.locator.phonenumbertracker.Ads.BannerHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.NearByPlaces.NearByActivity
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityGpsTrackerBinding

/**
 * Billing client, loaded product lists and dialogs live in fields so the asynchronous billing
 * callbacks and the click listeners can share them.
 */
class GpsTrackerActivity : BaseActivity() {
    /**
     * Assigned only inside locationDialog, so reading it before that method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Given a placeholder in onCreate and replaced with a freshly built Dialog each time
     * showEnableGPSDialog runs.
     */
    lateinit var gpsDialog: Dialog
    /**
     * Given a placeholder in onCreate and rebuilt on every UnifiedPermissionDialog call.
     */
    lateinit var UnifiedDialog: Dialog
    private lateinit var binding: ActivityGpsTrackerBinding
    private lateinit var locationManager: LocationManager
    /**
     * Request codes for ActivityCompat.requestPermissions, matched in onRequestPermissionsResult;
     * the location and camera codes must stay distinct so the two results can be told apart.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    /**
     * Compared only in onActivityResult.
     */
    private val GPS_ENABLE_REQUEST_CODE = 102
    private val CAMERA_PERMISSION_REQUEST_CODE = 101
    /**
     * Lazy so the file is opened only after the Context is attached; onCreate reads the Purchased
     * flag from it and saveBooleanPreference writes into it.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    lateinit var myPreferences: MyPreferences
    private lateinit var prefHelper: MyPrefHelper
    /**
     * Built on first use, which happens only in the ad_type 1 branch of adsManager.
     */
    private val bannerHelper by lazy { BannerHelper(this) }

    /**
     * Nullable, but assigned in onCreate before connectPremiumClientLoc runs; the later billing
     * methods dereference it with !! and so must not run before onCreate.
     */
    var bClientLoc: BillingClient? = null
    var callContext: Context? = null
    var isGoogleAvailableLoc = false
    /**
     * Holds the first product id of the last purchase returned by the subscription query in
     * checkAlreadySubPremiumLoc.
     */
    var purchasedSub = ""
    private val TAG = "NumberLocatorActivity"
    /**
     * Replaced by each successful product details query in showPremiumLoc; btnGetPremium indexes
     * it with selectedPlanLoc.
     */
    var DetailsListPremiumLoc: MutableList<ProductDetails> = ArrayList()
    /**
     * Offer details of the queried products, appended in showPremiumLoc; its first element
     * supplies the prices shown on the promo card.
     */
    var premiumDetailsLoc: MutableList<ProductDetails.SubscriptionOfferDetails> = ArrayList()
    companion object {
        // Equals the literal key onCreate reads, so a flag saved by verifyPremiumPurchaseLoc takes
        // effect the next time this screen is created.
        const val PURCHASED = "Purchased"
    }
    var purchasesUpdatedListenerLoc: PurchasesUpdatedListener? = null

    var callActivity: Activity? = null
    /**
     * Set to true in the checkAlreadySubPremiumLoc callback when the query returns any purchase;
     * nothing in this class sets it back to false.
     */
    var already = false
    /**
     * Stays 0 in this class; showPremiumLoc queries a single product id, so 0 is the only index
     * DetailsListPremiumLoc can hold.
     */
    var selectedPlanLoc = 0
    /**
     * Limits for scheduleReconnect: at most five reconnect attempts, the first after 1000 ms, with
     * the delay doubling each time.
     */
    private val MAX_RETRY_COUNT = 5
    private val INITIAL_RETRY_DELAY_MS = 1000L
    private var billingRetryCount = 0
    val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. A grant chains straight into the camera
     * request; the lambda reads cameraPermissionLauncher only when it runs, by which time that
     * property is initialized.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            Toast.makeText(this, "Location permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Second step of the dialog-driven permission chain, reached only after location has been
     * granted through locationPermissionLauncher.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            proceedToGpsCameraActivity()
        } else {
            Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any method below touches
        // its views.
        binding = ActivityGpsTrackerBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // status or navigation bars; returning the insets unconsumed lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Kept for the billing builder, toasts and launchBillingFlow, which needs the Activity.
        callContext = this
        callActivity = this
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // Refreshes the shared premium flag from disk on every creation of this screen; a missing
        // key means not premium.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)

        // Gives the lateinit dialogs a value right away; the show methods replace them with fresh
        // instances before use.
        gpsDialog = Dialog(callContext!!)
        UnifiedDialog = Dialog(callContext!!)

        if (App.premiumSubscription) {
            binding.image29.visibility = View.GONE
        }

        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Only warns; setup continues without a connection.
        if (!Helper.internet(this)) {
            Toast.makeText(
                this,
                resources.getString(R.string.internet_not_connected_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Only a toast when Play services are missing; the billing client is still built and
        // connected below.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            isGoogleAvailableLoc = true
        } else {
            isGoogleAvailableLoc = false
            Toast.makeText(
                this,
                resources.getString(R.string.google_play_not_avail_msg),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Receives the results of purchase flows started by launchPremiumPurchaseFlowLoc; only OK
        // results with a non-null list are passed on, so cancelled or failed purchases are
        // ignored.
        purchasesUpdatedListenerLoc =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && (purchases != null)
                ) {
                    //successfully bought
                    for (purchase in purchases) {
                        verifyPremiumPurchaseLoc(purchase)
                    }
                }
            }

        // Must be built before connectPremiumClientLoc, which dereferences bClientLoc with !!.
        // enablePendingPurchases lets PENDING purchases be delivered, and verifyPremiumPurchaseLoc
        // skips them until they become PURCHASED.
        bClientLoc = BillingClient.newBuilder(callContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListenerLoc!!)
            .build()

        connectPremiumClientLoc()

        clickListener()
        backPressed()
        // Runs after App.premiumSubscription is refreshed above, because the ad decision reads it.
        adsManager()
    }

    private fun adsManager() {
        prefHelper = MyPrefHelper(this)
        val nativeConsentGranted = prefHelper.getConsentValue()!!
        //remote config for gps_tracker_next_features_sc
        val cfgKey = Remote_Config.gps_tracker_next_features_sc.key
        // All four values come from the same remote config section: show gates ads at all and
        // ad_type picks the placement.
        val cfgData =
            RemoteConfigRepository.getBooleanFromSec(cfgKey, "show")
        val cfgBannerId =
            RemoteConfigRepository.getKeyFromSec(cfgKey, "banner_id")
        val cfgNativeId =
            RemoteConfigRepository.getKeyFromSec(cfgKey, "native_id")
        val cfgAdType = RemoteConfigRepository.getIntFromSec(cfgKey, "ad_type")

        // Premium remote config
        val premiumCfgKey = Remote_Config.enable_Premium.key
        // Used only to decide whether the premium promo card appears in the ad_type 3 branch.
        val premiumCfgData = RemoteConfigRepository.getBooleanFromSec(
            premiumCfgKey,
            "show"
        )
        // Set up ad container based on the ad type
        if (nativeConsentGranted && cfgData && !App.premiumSubscription) {
            // ad_type 1: banner in adContainer, with txtNI handed to the helper along with it.
            if (cfgAdType.equals(1)) {
                binding.adContainer.visibility = View.VISIBLE
                binding.txtNI.visibility = View.VISIBLE
                binding.nativeAdLayRl.visibility = View.GONE
                bannerHelper.loadAndShowBanner(
                    binding.adContainer,
                    cfgBannerId,
                    "Home_Banner",
                    binding.txtNI,
                    true
                )
            } else if (cfgAdType.equals(2)) {
                // ad_type 2: small native ad in nativeLayout, with the shimmer container shown
                // while it loads.
                binding.adContainer.visibility = View.GONE
                binding.txtNI.visibility = View.GONE
                binding.nativeAdLayRl.visibility = View.VISIBLE
                AdSmallNative.getNewMediamNativeAd(
                    applicationContext, this@GpsTrackerActivity, cfgNativeId.toString(), binding.nativeLayout, binding.shimmerViewContainer1,"","")
            } else if (cfgAdType.equals(3)) {
                binding.adContainer.visibility = View.GONE
                binding.txtNI.visibility = View.GONE
                binding.nativeAdLayRl.visibility = View.GONE
                // ad_type 3 shows no ad and promotes premium instead: the card slides in and the
                // percent label runs the zoom animation.
                val animSlideIn =
                    AnimationUtils.loadAnimation(this, R.anim.slide_in)
                binding.cardPremiumSc.startAnimation(animSlideIn)

                val animZoomInOut =
                    AnimationUtils.loadAnimation(this, R.anim.zoom_in_out)
                binding.tvPercent.startAnimation(animZoomInOut)

                // After 300 ms the slide-in runs again, and the card becomes visible only if the
                // enable_Premium show flag is true.
                binding.cardPremiumSc.postDelayed({
                    binding.cardPremiumSc.startAnimation(animSlideIn)
                    if (premiumCfgData) {
                        binding.cardPremiumSc.visibility = View.VISIBLE
                    } else {
                        binding.cardPremiumSc.visibility = View.GONE
                    }
                }, 300)
            } else {
                // Any other ad_type value hides the ad views.
                binding.txtNI.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
                binding.consAd.visibility = View.GONE
            }
        } else {
            binding.txtNI.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.consAd.visibility = View.GONE
        }
    }

    private fun clickListener() {
        // Closes this screen rather than opening anything.
        binding.ImageTraffic.setOnClickListener {
            this.finish()
        }

        binding.cardGpsCamera.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsTracker_GpsCamera_click",
                "User clicks Gps Camera on the GpsTracker screen."
            )
            // GPS must be on before the permission chain starts; otherwise the enable-GPS dialog
            // appears and the user has to tap the card again later.
            if (isGPSEnabled()) {
                checkLocationPermission()
            } else {
                showEnableGPSDialog()
            }
        }

        binding.cardTrafficFinder.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsTracker_traffic_View_click",
                "User clicks Traffic View on the GpsTracker screen."
            )
            if (isGPSEnabled()) {
                val intent = Intent(this, TrafficActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task
                // instead of stacking a duplicate; every navigation in this class uses the same
                // pair.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else {
                showEnableGPSDialog()
            }
        }

        // Satellite view is premium-only: premium users go through the GPS check, others see the
        // paywall if enable_Premium show is true, or else a Coming Soon toast. The analytics event
        // is logged only on the premium path.
        binding.cardSatellite.setOnClickListener {
            val cfgKey = Remote_Config.enable_Premium.key
            val cfgData = RemoteConfigRepository.getBooleanFromSec(
                cfgKey,
                "show"
            )
            if (App.premiumSubscription) {
                Helper.logFirebaseEvent(
                    this,
                    "GpsTracker_Satelite_View_click",
                    "User clicks Satelite View on the GpsTracker screen."
                )
                if (isGPSEnabled()) {
                    val intent = Intent(this, SatelliteActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                } else {
                    showEnableGPSDialog()
                }
            } else if (cfgData) {
                val i = Intent(this, PremiumActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(i)
            } else {
                Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show()
            }
        }

        binding.cardRouteFinder.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsTracker_rootFinder_click",
                "User clicks root finder on the GpsTracker screen."
            )
            if (isGPSEnabled()) {
                val intent = Intent(this, RouteFinderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else {
                showEnableGPSDialog()
            }
        }

        binding.cardTimeZone.setOnClickListener {
            // Time zone opens GpsLocationActivity without any GPS check.
            val intent = Intent(this, GpsLocationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.cardNearBy.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsTracker_Nearby_places_click",
                "User clicks Nearby places on the GpsTracker screen."
            )
            // Nearby places also skips the GPS check.
            val intent = Intent(this, NearByActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.btnGetPremium.setOnClickListener {
            Log.d(TAG, "Selected Plan: $selectedPlanLoc, DetailsListPremiumLoc size: ${DetailsListPremiumLoc.size}")

            // Until showPremiumLoc's query succeeds the list is empty, so a tap shows a snackbar
            // instead of launching billing.
            if (DetailsListPremiumLoc.size > selectedPlanLoc) {
                launchPremiumPurchaseFlowLoc(DetailsListPremiumLoc[selectedPlanLoc])
            } else {
                showMessage(binding.btnGetPremium, "Selected plan is not available")
            }
        }

        binding.cancelSub.setSelected(true)

        binding.cancelSub.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            // A null resolve means no app can view the subscriptions page, so a toast is shown
            // instead.
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.Policy.isSelected = true
        binding.Policy.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy.example/policy/home")
            )
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                // From API 30, package visibility can make resolveActivity return null even when a
                // browser exists, so the intent is started directly and a missing handler surfaces
                // as ActivityNotFoundException. Below 30, the resolve check throws that same
                // exception so both paths share the toast.
                if (Build.VERSION.SDK_INT >= 30) {
                    startActivity(i)
                } else {
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i)
                    } else throw ActivityNotFoundException()
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser found to open this link", Toast.LENGTH_LONG).show()
            }
        }

        binding.terms.isSelected = true
        binding.terms.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://payments.google.com/payments/apis-secure/get_legal_document?ldo=0&ldt=buyertos")
            )
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i)
            } else {
                Toast.makeText(
                    this,
                    "No browser available to open the link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Checks only the GPS provider, so a device with network location alone still counts as
     * disabled.
     */
    private fun isGPSEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Start of the camera chain: without fine location the explanation dialog is shown first; with
     * it, the camera check follows directly.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            UnifiedPermissionDialog()
        } else {
            checkCameraPermission()
        }
    }

    /**
     * Full-screen explanation dialog. Only its positive button starts the system location request,
     * through locationPermissionLauncher rather than a request code; the negative button or a
     * cancel ends the chain without a toast.
     */
    private fun UnifiedPermissionDialog() {
        UnifiedDialog = Dialog(this)
        UnifiedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        UnifiedDialog.setContentView(R.layout.unified_permission_dialog)
        UnifiedDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        UnifiedDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        UnifiedDialog.setCancelable(true)

        val positiveButton = UnifiedDialog.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = UnifiedDialog.findViewById<TextView>(R.id.negativeButton)

        positiveButton.setOnClickListener {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            UnifiedDialog.dismiss()
        }

        negativeButton.setOnClickListener {
            UnifiedDialog.dismiss()
        }
        UnifiedDialog.show()
    }

    /**
     * The positive button opens the system location settings with startActivity, so no result
     * returns here; after coming back the user taps a card again, which re-runs isGPSEnabled.
     */
    private fun showEnableGPSDialog() {
        gpsDialog = Dialog(this)
        gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        gpsDialog.setContentView(R.layout.gps_enable_dialog)
        gpsDialog.window?.attributes?.windowAnimations = R.style.DialogExitInAnimation
        gpsDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        gpsDialog.window?.setBackgroundDrawable(ColorDrawable(0))

        val positiveButton = gpsDialog.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = gpsDialog.findViewById<TextView>(R.id.NegativwButton)
        gpsDialog.setCancelable(false)
        gpsDialog.setCanceledOnTouchOutside(true)

        positiveButton.setOnClickListener {
            gpsDialog.dismiss()
            val enableGpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(enableGpsIntent)
        }

        negativeButton.setOnClickListener {
            gpsDialog.dismiss()
        }
        gpsDialog.show()
    }

    /**
     * Explanation dialog that requests fine location with LOCATION_PERMISSION_REQUEST_CODE, so the
     * answer arrives in onRequestPermissionsResult rather than in a launcher. It is shown from
     * onActivityResult when GPS is on but location permission is missing.
     */
    private fun locationDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.permissions_dialog_main)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val yesButton = dialog.findViewById<TextView>(R.id.YesBtn)
        val noButton = dialog.findViewById<TextView>(R.id.noBtn)

        yesButton.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            dialog.dismiss()
        }

        noButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Handles the request-code based requests from locationDialog and checkCameraPermission. An
     * empty grantResults array, which an interrupted request yields, is treated as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location granted continues to the camera step, mirroring
                // locationPermissionLauncher.
                checkCameraPermission()
            } else {
                Toast.makeText(this, "Location permission required", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToGpsCameraActivity()
            } else {
                Toast.makeText(this, "Camera permission required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unlike the launcher path, this requests CAMERA with CAMERA_PERMISSION_REQUEST_CODE, so the
     * outcome is handled in onRequestPermissionsResult.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            proceedToGpsCameraActivity()
        }
    }

    /**
     * Last step of both permission paths, reached only once camera permission is held.
     */
    private fun proceedToGpsCameraActivity() {
        val intent = Intent(this, GpsCameraActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Acts only on GPS_ENABLE_REQUEST_CODE: with GPS now on and location permission missing it
     * shows locationDialog, and with GPS still off it shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_ENABLE_REQUEST_CODE) {
            if (isGPSEnabled()) {
                if (!isLocationPermissionGranted()) {
                    locationDialog()
                }
            } else {
                showPermissionDeniedDialog("GPS must be enabled to proceed.")
            }
        }
    }

    /**
     * Despite its name, this shows only a short toast and no dialog.
     */
    private fun showPermissionDeniedDialog(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Back simply finishes the activity; the callback is enabled from creation and tied to this
     * activity's lifecycle.
     */
    private fun backPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * apply writes asynchronously; App.premiumSubscription is not changed here and is only re-read
     * in onCreate.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Returns early when already connected. Any setup result resets the retry counter, but only an
     * OK result goes on to the subscription check and price loading. Other response codes end here
     * with no retry.
     */
    private fun connectPremiumClientLoc() {
        if (bClientLoc != null && bClientLoc!!.isReady) {
            return
        }
        bClientLoc!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingRetryCount = 0
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkAlreadySubPremiumLoc()
                    if (already) {
                        showMessage(
                            binding.btnGetPremium,
                            getString(R.string.already_subscribed)
                        )
                        Toast.makeText(
                            this@GpsTrackerActivity,
                            getString(R.string.already_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Loads the discounted product's prices into the promo card and enables
                        // btnGetPremium.
                        showPremiumLoc()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Each disconnect schedules another attempt with a longer delay.
                scheduleReconnect()
            }
        })
    }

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
        billingRetryCount++

        Handler(Looper.getMainLooper()).postDelayed({
            // The posted reconnect can fire after the user has left, so it is skipped once the
            // activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                connectPremiumClientLoc()
            }
        }, delay)
    }

    /**
     * Only subscription purchases are queried. Every returned purchase marks already and is passed
     * to verifyPremiumPurchaseLoc, which acknowledges it only if it is still unacknowledged.
     */
    private fun checkAlreadySubPremiumLoc() {
        bClientLoc!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases.isNotEmpty()
            ) {
                already = true
                for (pu in purchases) {
                    purchasedSub = pu.products[0]
                    verifyPremiumPurchaseLoc(pu)
                }
            }
        }
    }

    //load premium subscription plan
    private fun showPremiumLoc() {
        // Exactly one product is requested, the id from discount_weekly_id, so
        // DetailsListPremiumLoc holds at most one entry.
        val productListPremiumLoc: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productListPremiumLoc.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(R.string.discount_weekly_id))
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val queryProductDetailsParamsPremiumLoc = QueryProductDetailsParams.newBuilder()
            .setProductList(productListPremiumLoc)
            .build()


        bClientLoc!!.queryProductDetailsAsync(queryProductDetailsParamsPremiumLoc)
        { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clear and update data lists
                DetailsListPremiumLoc.clear()
                // Cleared first so a repeat call replaces the previous query result.
                DetailsListPremiumLoc.addAll(productDetailsList)

                // Extract subscription offer details
                for (details in DetailsListPremiumLoc) {
                    // The !! assumes every returned product is a subscription; one-time products
                    // have no subscription offer details.
                    premiumDetailsLoc.addAll(details.subscriptionOfferDetails!!)
                }

                if (premiumDetailsLoc.isNotEmpty()) {
                    // Posting to the main looper keeps the view updates on the UI thread whichever
                    // thread delivers this callback; the button is enabled only after the 1000 ms
                    // delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.btnGetPremium.isEnabled = true
                        // Get pricing phases for the first subscription plan
                        val offerDetails = premiumDetailsLoc[0]
                        val pricingPhases = offerDetails.pricingPhases.pricingPhaseList

                        // With two or more phases, phase 0 is taken as the introductory price and
                        // phase 1 as the regular price, which is shown struck through.
                        if (pricingPhases.size >= 2) {
                            // Discount or Trial Exists
                            val discountedPrice = pricingPhases[0].formattedPrice
                            val originalPrice = pricingPhases[1].formattedPrice

                            binding.tvDiscountedPrice.text = discountedPrice
                            binding.tvOriginalPrice.text = originalPrice
                            binding.tvOriginalPrice.paintFlags =
                                binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            val discountedAmount = pricingPhases[0].priceAmountMicros
                            val originalAmount = pricingPhases[1].priceAmountMicros

                            // Micros are Longs and the division truncates: original 4990000 and
                            // discounted 1990000 give 300000000 / 4990000 = 60, shown as 60% OFF.
                            // An original of zero or one not above the discount shows Special
                            // Offer and also avoids dividing by zero.
                            if (originalAmount > 0 && discountedAmount < originalAmount) {
                                val discountPercent =
                                    ((originalAmount - discountedAmount) * 100) / originalAmount
                                binding.tvPercent.text = "${discountPercent.toInt()}% OFF"
                            } else {
                                binding.tvPercent.text = "Special Offer"
                            }
                            Log.d("TAGDiscount", "Discount Found")
                        } else if (pricingPhases.size == 1) {
                            // Only one pricing phase. It is usually pure price (no discount)
                            binding.tvDiscountedPrice.text = pricingPhases[0].formattedPrice
                            // A single phase has no regular price to strike through, so that view
                            // is hidden.
                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                            Log.d("TAGDiscount", "No Discount")
                        } else {
                            // No pricing phases found
                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvPercent.text = "Remove Ads \uD83D\uDC51"
                        }

                    }, 1000)

                } else {
                    // Reached when the query succeeded but returned no offers; a non-OK query
                    // result shows nothing at all.
                    Toast.makeText(
                        callContext, getString(R.string.subs_not_loaded_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Acknowledges only purchases that are PURCHASED and not yet acknowledged; pending and already
     * acknowledged ones are skipped, so the flag is saved only on a first successful
     * acknowledgement. Play Billing refunds purchases that stay unacknowledged, and both the
     * purchase listener and the startup query pass purchases here.
     */
    fun verifyPremiumPurchaseLoc(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        if (!purchase.isAcknowledged) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                bClientLoc!!.acknowledgePurchase(
                    acknowledgePurchaseParams
                ) { billingResult: BillingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Saved under the same key onCreate reads; the in-memory
                        // App.premiumSubscription stays unchanged until the screen is recreated.
                        saveBooleanPreference(PURCHASED, true)
                        // The acknowledgement callback may arrive off the UI thread; the delayed
                        // post and runOnUiThread keep the snackbar, toast and card hiding on the
                        // main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            runOnUiThread {
                                showMessage(
                                    binding.btnGetPremium,
                                    getString(R.string.updating_settings_subs)
                                )
                                Toast.makeText(this, "Subscribed Successfully ", Toast.LENGTH_SHORT)
                                    .show()
                                binding.cardPremiumSc.visibility = View.GONE
                            }
                        }, 1000)
                    }
                }
            }
        }
    }

    private fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Always uses the first offer's token of the product. launchBillingFlow needs the Activity,
     * taken from callActivity set in onCreate, and the outcome arrives in
     * purchasesUpdatedListenerLoc.
     */
    private fun launchPremiumPurchaseFlowLoc(productDetails: ProductDetails) {
        productDetails.subscriptionOfferDetails

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                // for a list of offers that are available to the user
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        bClientLoc!!.launchBillingFlow(callActivity!!, billingFlowParams)
    }

}
