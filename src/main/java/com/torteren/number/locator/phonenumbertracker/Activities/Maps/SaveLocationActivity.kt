/*
 * Lets the user pick a point on a map and store it in a local database, then opens the
 * saved-locations list, sometimes after a full-screen interstitial ad. onStart prepares a loading
 * dialog, reads the purchase flag, may run a first-use guide, and wires the buttons. It then asks
 * for the map asynchronously, and onMapReady positions it from a "location" extra, the device's
 * last location or a fixed default. A map tap places a single marker, fills both text fields and
 * sets selectedLocation, which the save button requires. map, selectedLocation, adDialog and
 * mInterstitialAd are shared between the callbacks, and the ad callbacks end the screen by
 * starting the list and calling finish.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Maps

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.Location.SavedLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationEntity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySaveLocationBinding
import java.util.Locale
import java.util.concurrent.Executors
import org.json.JSONException

class SaveLocationActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivitySaveLocationBinding

    private val TAG = "SaveLocation"
    /**
     * Lazy because getSharedPreferences needs the activity's context, which is attached only after
     * construction; the first read happens in onStart.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }

    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    /**
     * Both are requested together in one dialog; hasLocationPermission accepts either one.
     */
    private val neededPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySaveLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, the root view is padded by the system bar insets so content
        // is not drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        // A new full-screen, transparent, title-less dialog is built on each start and is shown as
        // a loading overlay while an interstitial loads; touching outside does not close it, but
        // back does.
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        // The stored purchase flag is copied into the app-wide App.premiumSubscription, which the
        // save handler reads to skip ads.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)


        showAppGuidance()


        // map is set only in onMapReady, so on the first start it is still null and this block is
        // skipped; it runs when the screen is started again, re-positioning the map with the same
        // rules as onMapReady.
        if (map != null) {
            if (intent.hasExtra("location")) {
                val locationname = intent.getStringExtra("location")
                geocodeLocation(locationname!!)
            } else {
                if (hasLocationPermission()) {
                    getAndShowCurrentLocation()
                } else {
                    requestLocationPermission()
                    showDefaultLocation()
                }
            }
        }

        // Registered before the Play Services check so the history button works even when the map
        // is never loaded.
        binding.history.setOnClickListener {
            startActivity(Intent(this, SavedLocationActivity::class.java))
        }

        // Returning here skips the map request and the save button listener, so map stays null and
        // saving is never wired.
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(
                this,
                "Google Play Services is not available on this device.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        Helper.logFirebaseEvent(
            this,
            "SavedLocation_screen_view",
            "User view savedLocation screen"
        )

        // The layout fragment must be a SupportMapFragment or this cast throws; getMapAsync later
        // calls onMapReady on this activity.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapSaveLocation) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.imageView5.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.add.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "SavedLocation_addLocation_button",
                "User click on the savedLocation button"
            )
            // selectedLocation is set only by a map tap, a geocoded extra or the device location;
            // the default camera position leaves it null, so saving still needs one of those.
            if (selectedLocation != null) {
                // The save is rejected only when both fields are empty; one filled field is
                // enough.
                if (binding.edtaddloc.text.toString().isEmpty() && binding.edtaddlat.text.toString().isEmpty()) {
                    Log.d(TAG, "edtaddloc is empty")
                    Toast.makeText(
                        this,
                        "First select the Location",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The coordinate text is what gets stored, for example "Lat: 40.1, Lng: -3.5",
                    // not the address line from edtaddloc.
                    val address = binding.edtaddlat.text.toString()

                    val db = SaveLocationDatabase.getLocationDatabase(this)
                    // The insert runs on a one-thread executor off the main thread; shutdown lets
                    // the queued insert finish and then frees the thread, and the navigation below
                    // does not wait for it.
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        val location = SaveLocationEntity(address)
                        db.saveLocationDao().insert(location)
                    }
                    executor.shutdown()

                    // An ad is considered only when online, not premium and the remote config
                    // section reports "show" as true; every other path shows a toast and goes
                    // straight to the list.
                    if (Helper.internet(this)) {
                        if (!App.premiumSubscription) {
                            val params = Remote_Config.inter_add_places_btn_f2.key
                            val showAd = RemoteConfigRepository.getBooleanFromSec(params, "show")
                            val adId = RemoteConfigRepository.getKeyFromSec(params, "inter_id")

                            if (showAd) {
                                // From here the ad callbacks, not this handler, open the list and
                                // finish the screen.
                                loadInterstitialMain(this, showAd, adId.toString())
                            } else {
                                Toast.makeText(
                                    this,
                                    "Location Successfully Saved",
                                    Toast.LENGTH_SHORT
                                ).show()
                                startActivity(Intent(this, SavedLocationActivity::class.java))
                                finish()
                            }
                        } else {
                            Toast.makeText(this, "Location Successfully Saved", Toast.LENGTH_SHORT)
                                .show()
                            startActivity(Intent(this, SavedLocationActivity::class.java))
                            finish()
                        }
                    } else {
                        Toast.makeText(this, "Location Successfully Saved", Toast.LENGTH_SHORT)
                            .show()
                        startActivity(Intent(this, SavedLocationActivity::class.java))
                        finish()
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    "First select the Location",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    var firebaseAnalytics: FirebaseAnalytics? = null
    var interAddLocation: Boolean? = null
    private var map: GoogleMap? = null
    private var selectedLocation: LatLng? = null




    /**
     * The guide runs while the stored flag is true, which is also its value when never written;
     * finishing or canceling the sequence writes false, so it appears at most until one complete
     * run.
     */
    private fun showAppGuidance() {
        val prefs = getSharedPreferences("MyPref", MODE_PRIVATE)
        val shown = prefs.getBoolean("save_location_guidance_shown", true)

        if (!shown) return

        // Posted so the map and button views are laid out and have screen positions before targets
        // are drawn around them.
        binding.root.post {
            val mapView = findViewById<View>(R.id.mapSaveLocation)
            val buttonView = binding.add

            // Two steps in order: first the map area, then the save button; neither can be
            // dismissed by tapping outside, so the user steps through both.
            val tapTargetSequence = TapTargetSequence(this)
                .targets(
                    TapTarget.forView(
                        mapView,
                        "Select a Location",
                        "Tap anywhere on the map to pin your desired location"
                    )
                        .outerCircleColor(R.color.grey)
                        .outerCircleAlpha(0.90f)
                        .targetCircleColor(android.R.color.white)
                        .titleTextSize(22)
                        .descriptionTextSize(14)
                        .titleTextColor(android.R.color.black)
                        .descriptionTextColor(android.R.color.black)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(false)
                        .transparentTarget(true),
                    TapTarget.forView(
                        buttonView,
                        "Save Your Location",
                        "After selecting a location on the map, tap here to save it"
                    )
                        .outerCircleColor(R.color.grey)
                        .outerCircleAlpha(0.90f)
                        .targetCircleColor(android.R.color.white)
                        .titleTextSize(22)
                        .descriptionTextSize(14)
                        .titleTextColor(android.R.color.black)
                        .descriptionTextColor(android.R.color.black)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(false)
                )
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        prefs.edit().putBoolean("save_location_guidance_shown", false).apply()
                    }

                    override fun onSequenceStep(
                        lastTarget: TapTarget,
                        targetClicked: Boolean
                    ) {
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget) {
                        prefs.edit().putBoolean("save_location_guidance_shown", false).apply()
                    }
                })
            tapTargetSequence.start()
        }
    }


    /**
     * Called once the map from getMapAsync is ready; a "location" extra wins over the device
     * location, and without permission the map shows the default view while the permission dialog
     * is up.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL



        if (intent.hasExtra("location")) {
            val locationName = intent.getStringExtra("location")
            Log.d(TAG, "onMapReady: Coming from intent → $locationName")
            geocodeLocation(locationName!!)
        } else {
            if (hasLocationPermission()) {
                enableMyLocationLayer()
                getAndShowCurrentLocation()
            } else {
                requestLocationPermission()
                // If permission is granted later, onRequestPermissionsResult moves the map to the
                // real location.
                showDefaultLocation() // fallback
            }
        }

        // Each tap clears earlier markers so exactly one marker shows, writes the raw coordinates,
        // looks up the address, and makes this point the one to save.
        map?.setOnMapClickListener { latLng ->

            map?.clear()
            map?.addMarker(
                MarkerOptions().position(latLng)
            )
            binding.edtaddlat.setText("Lat: ${latLng.latitude}, Lng: ${latLng.longitude}")
            geocodeLatLng(latLng)
            selectedLocation = latLng
        }
    }

    /**
     * Reverse-geocodes a point with the device locale, asking for at most one result, and writes
     * its first address line into edtaddloc.
     */
    private fun geocodeLatLng(latLng: LatLng) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // The lookup runs synchronously on the calling thread, which here is the main thread.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses!!.isNotEmpty()) {
                val address = addresses[0]
                binding.edtaddloc.setText(address.getAddressLine(0))
            } else {
                // With no result the address field is cleared, so an old address never stays next
                // to new coordinates.
                binding.edtaddloc.setText("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error finding location: ${e.message}", Toast.LENGTH_LONG).show()
            Log.e(TAG, "Error geocoding LatLng: ${e.message}")
        }
    }

    /**
     * Forward-geocodes a place name to its first match, then moves the map there and fills both
     * fields as a map tap would.
     */
    private fun geocodeLocation(locationName: String) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocationName(locationName, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val latLng = LatLng(address.latitude, address.longitude)
                Log.d(TAG, "geocodeLocation: $latLng")
                // Without a map nothing is shown or selected, so a name geocoded before the map is
                // ready is not kept.
                if (map != null) {
                    updateMapLocation(latLng)
                    binding.edtaddloc.setText(address.getAddressLine(0))
                    binding.edtaddlat.setText("Lat: ${latLng.latitude}, Lng: ${latLng.longitude}")
                    selectedLocation = latLng
                }
            } else {
                Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Geocoder: No results found for $locationName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error finding location: ${e.message}", Toast.LENGTH_LONG).show()
            Log.d(TAG, "Message: ${e.message}")
        }
    }

    /**
     * Clearing first keeps a single marker; zoom 15 frames roughly street level.
     */
    private fun updateMapLocation(location: LatLng) {
        map?.clear()
        map?.addMarker(MarkerOptions().position(location))
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPressedDispatcher.onBackPressed()
    }

    var adDialog: Dialog? = null


    var mInterstitialAd: InterstitialAd? = null

    /**
     * Shows the overlay dialog, loads an interstitial for adId and shows it as soon as it loads;
     * the overlay is dismissed and the list is opened when loading fails or the shown ad is
     * closed.
     */
    private fun loadInterstitialMain(context: Context, showAd: Boolean, adId: String) {

        adDialog?.show()
        try {
            if (showAd) {
                Log.d("TAG", "loadInterstitial: ")
                val adRequest: AdRequest = AdRequest.Builder().build()
                InterstitialAd.load(context, adId, adRequest, object :
                    InterstitialAdLoadCallback() {
                    // On a load failure the user is not held back: the overlay closes and the list
                    // opens as if no ad were configured.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        if (adDialog?.isShowing == true) adDialog!!.dismiss()
                        // App.onAnyAdClick is an app-wide flag set true while an ad is on screen
                        // or clicked and reset to false when the ad ends here.
                        App.onAnyAdClick = false
                        val intents = Intent(context, SavedLocationActivity::class.java)
                        startActivity(intents)
                        finish()
                        Log.e("TAGnumberLocation", "failed: ${loadAdError.message}")
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(this@SaveLocationActivity)
                            mInterstitialAd!!.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    // Closing the ad is what takes the user on to the list and
                                    // ends this screen.
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        mInterstitialAd = null
                                        if (adDialog?.isShowing == true) adDialog!!.dismiss()
                                        App.onAnyAdClick = false
                                        val intents =
                                            Intent(context, SavedLocationActivity::class.java)
                                        startActivity(intents)
                                        finish()
                                    }

                                    // On a show failure only the overlay is dismissed and the flag
                                    // reset; no navigation is done here.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        if (adDialog?.isShowing == true) adDialog!!.dismiss()
                                        App.onAnyAdClick = false
                                        Log.d(
                                            "TAGnumberLocation",
                                            "onAdFailedToShowFullScreenContent: "
                                        )
                                    }


                                    override fun onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent()
                                        App.onAnyAdClick = true
                                        Log.d("TAGnumberLocation", "onAdShowedFullScreenContent: 1")
                                    }

                                    override fun onAdClicked() {
                                        super.onAdClicked()
                                        App.onAnyAdClick = true
                                    }

                                }
                        } else {
                            val intents = Intent(context, SavedLocationActivity::class.java)
                            intents.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            context.startActivity(intents)
                            finish()
                        }
                    }
                })
            } else {
                if (adDialog?.isShowing == true) adDialog!!.dismiss()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            adDialog!!.dismiss()
        }
    }




    /**
     * Only ConnectionResult.SUCCESS counts as available; states such as "update required" are
     * treated as unavailable.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return result == ConnectionResult.SUCCESS
    }

    /**
     * Dismissing a dialog that is still showing avoids a leaked-window error when the activity is
     * destroyed, for example if it finishes while the ad overlay is up.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adDialog?.isShowing == true) adDialog?.dismiss()
    }


    private fun hasLocationPermission(): Boolean {
        // Fine or coarse location is enough: a user may grant only the approximate one.
        for (p in neededPermissions) {
            if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * The answer arrives in onRequestPermissionsResult with this request code.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            neededPermissions,
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * The lint warning is suppressed, so the permission is checked again here before the
     * my-location layer, which throws without it, is turned on.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocationLayer() {
        if (hasLocationPermission()) {
            map?.isMyLocationEnabled = true
            map?.uiSettings?.isMyLocationButtonEnabled = true
        }
    }

    /**
     * Uses the cached last fix from the fused provider rather than requesting a new one, so it can
     * return null, for example right after boot or when location was off.
     */
    @SuppressLint("MissingPermission")
    private fun getAndShowCurrentLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        try {
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    // Same result as a map tap: a single marker, coordinates, address and the
                    // selection to save.
                    updateMapLocation(latLng)
                    binding.edtaddlat.setText("Lat: ${latLng.latitude}, Lng: ${latLng.longitude}")
                    geocodeLatLng(latLng)
                    selectedLocation = latLng

                } else {
                    Log.w(TAG, "Last location was null → fallback")
                    showDefaultLocation()
                }
            }.addOnFailureListener { e: Exception ->
                Log.e(TAG, "getLastLocation failed", e)
                showDefaultLocation()
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "SecurityException → permission missing?", e)
        }
    }

    /**
     * A fixed fallback view at zoom 5; it moves only the camera, places no marker and leaves
     * selectedLocation unchanged.
     */
    private fun showDefaultLocation() {
        val defaultLatLng = LatLng(37.7749, -122.4194)
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(defaultLatLng, 5f)
        )
    }

    /**
     * Handles only the location request; the map is moved to the device location when the user
     * granted at least one of the two permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // For example, coarse granted but fine denied gives grantResults [GRANTED, DENIED], so
            // allGranted is false, yet hasLocationPermission is true and the location is shown. An
            // empty grantResults, as when the request is interrupted, leaves allGranted true.
            var allGranted = true
            for (r in grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted || hasLocationPermission()) {
                enableMyLocationLayer()
                getAndShowCurrentLocation()
            } else {
                Toast.makeText(
                    this,
                    "Location permission denied",
                    Toast.LENGTH_LONG
                ).show()
                // Keeps the map usable without permission; the user can still pick and save a
                // point by tapping.
                showDefaultLocation()
            }
        }
    }
}
