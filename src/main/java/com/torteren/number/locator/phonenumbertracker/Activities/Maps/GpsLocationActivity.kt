/*
 * Shows the device's last known position on a map, fills in coordinate and reverse-geocoded
 * address fields, and lets the user copy or share the address; leaving the screen may first show
 * an interstitial ad. onCreate builds the ad dialog and back handler, while onStart checks
 * location permission, wires the buttons and requests the map asynchronously. getCurrentLocation
 * is reached from the permission grant path and from onMapReady, and the map, lat and lng fields
 * are the state those callbacks share. Reverse geocoding runs on a plain background thread and
 * posts every view update back through runOnUiThread.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Maps

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityGpsLocationBinding

import java.io.IOException
import java.util.Locale

class GpsLocationActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityGpsLocationBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Matched in onRequestPermissionsResult so only this screen's location request is handled here
     * and other codes go to super.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    /**
     * Assigned only inside permission(), so it must have run before onRequestPermissionsResult
     * reads it.
     */
    private lateinit var dialog: Dialog
    /**
     * Both stay null until updateLocationViews stores a fix; getCurrentLocation later reads them
     * with !! right after that call.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * Read for the "Purchased" flag, which decides whether back navigation may show an ad.
     */
    val preferences by lazy { getSharedPreferences("MyPref", Context.MODE_PRIVATE) }
    private lateinit var interHelper: InterstitialHelper
    private var prefHelper: MyPrefHelper? = null
    /**
     * Null until onMapReady runs; getCurrentLocation skips moving the camera while it is still
     * null.
     */
    private var map: GoogleMap? = null
    private var adDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGpsLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Full-screen transparent dialog handed to InterstitialHelper; back can cancel it but
        // outside taps cannot.
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        // Cached in App here and again in onStart, so a purchase made while the screen was stopped
        // is picked up on return.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        interHelper= InterstitialHelper(this, adDialog!!)
        backPressed()
    }

    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen after granting permission elsewhere
        // fetches the location again.
        permissionCheck()
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        Helper.logFirebaseEvent(this,"GpsLocation_screen_view","User view the Gps location screen ")
        // Listeners are set in onStart, so each start replaces the previous ones rather than
        // adding more.
        binding.copy.setOnClickListener {
            Helper.logFirebaseEvent(this,"Copy_GpsLocation_screen_Click","User click on Copy button in the Gps location screen")
            val address = binding.tvAddress.text.toString()
            try {
                // Only touches the clipboard while the activity is still alive; otherwise the user
                // just sees a toast.
                if (!isFinishing && !isDestroyed) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Address", address)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "Address copied to clipboard", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Cannot copy address at this time", Toast.LENGTH_SHORT).show()
                }
            } catch (e: SecurityException) {
                Log.e("GpsLocationActivity", "Failed to copy to clipboard: ${e.message}")
                Toast.makeText(
                    this,
                    "Failed to copy address due to security restrictions",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.share.setOnClickListener {
            Helper.logFirebaseEvent(this,"Share_GpsLocation_screen_Click","User click on Share button in the Gps location screen ")
            // Reads the same tvAddress view as the copy button, only looked up by id instead of
            // through the binding.
            val address = findViewById<TextView>(R.id.tvAddress).text.toString()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, address)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Address"))
        }

        binding.btnBack.setOnClickListener { backInterstitial() }

        // Requested on each start; every onMapReady callback reassigns map and fetches the
        // location again.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_7) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }
    private fun updateLocationViews(location: Location) {
        // Stored before geocoding because getCurrentLocation builds the camera target from these
        // fields.
        lat = location.latitude
        lng = location.longitude
        binding.tvLatitude.text = lat.toString()
        binding.tvLongitude.text = lng.toString()
        // With no geocoder backend the coordinates still show, but all four address fields get
        // placeholders and no thread is started.
        if (!Geocoder.isPresent()) {
            Log.e("GpsLocationActivity", "Geocoder service is not available on this device")
            binding.tvAddress.text = "Address unavailable"
            binding.tvCity.text = "City unavailable"
            binding.tvCountry.text = "Country unavailable"
            binding.tvPostalCode.text = "Postal code unavailable"
            showToast("Geocoder service is not available")
            return
        }
        val geocoder = Geocoder(this, Locale.getDefault())
        // Copied into locals so the background thread works on this fix even if a later fix
        // overwrites the fields.
        val latitude = lat!!
        val longitude = lng!!
        Thread {
            try {
                @Suppress("DEPRECATION")
                val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
                // Views may only be changed on the UI thread, so results are posted back rather
                // than set here.
                runOnUiThread {
                    if (!addresses.isNullOrEmpty()) {
                        val address = addresses[0]
                        // Each part falls back on its own: an address with a locality but no
                        // postal code shows the city and "Unknown Postal Code".
                        binding.tvAddress.text = address.getAddressLine(0) ?: "Unknown Address"
                        binding.tvCity.text = address.locality ?: "Unknown City"
                        binding.tvCountry.text = address.countryName ?: "Unknown Country"
                        binding.tvPostalCode.text = address.postalCode ?: "Unknown Postal Code"
                    } else {
                        binding.tvAddress.text = "Address unavailable"
                        binding.tvCity.text = "City unavailable"
                        binding.tvCountry.text = "Country unavailable"
                        binding.tvPostalCode.text = "Postal code unavailable"
                        showToast("Unable to retrieve address")
                    }
                }
            } catch (e: IOException) {
                Log.e("GpsLocationActivity", "IOException in Geocoder: ${e.message}")
                runOnUiThread {
                    binding.tvAddress.text = "Address unavailable"
                    binding.tvCity.text = "City unavailable"
                    binding.tvCountry.text = "Country unavailable"
                    binding.tvPostalCode.text = "Postal code unavailable"
                    showToast("Failed to retrieve address due to network error")
                }
            } catch (e: SecurityException) {
                Log.e("GpsLocationActivity", "SecurityException in Geocoder: ${e.message}")
                runOnUiThread {
                    binding.tvAddress.text = "Address unavailable"
                    binding.tvCity.text = "City unavailable"
                    binding.tvCountry.text = "Country unavailable"
                    binding.tvPostalCode.text = "Postal code unavailable"
                    showToast("Failed to retrieve address due to security restrictions")
                }
            } catch (e: Exception) {
                Log.e("GpsLocationActivity", "Unexpected error in Geocoder: ${e.message}")
                runOnUiThread {
                    binding.tvAddress.text = "Address unavailable"
                    binding.tvCity.text = "City unavailable"
                    binding.tvCountry.text = "Country unavailable"
                    binding.tvPostalCode.text = "Postal code unavailable"
                    showToast("Failed to retrieve address")
                }
            }
        }.start()
    }
    private fun permissionCheck() {
        // The client is created here on every check, before getCurrentLocation can use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Granted: fetch the location and read the consent value; not granted: show the
        // explanation dialog unless isPermissionRequested is set.
        if (checkLocationPermissions()) {
            getCurrentLocation()
            prefHelper = MyPrefHelper(applicationContext)
            prefHelper?.getConsentValue()
        } else {
            if (!isPermissionRequested) {
                permission()
            }
        }
    }
    private var isPermissionRequested = false
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        try {
            // lastLocation is the cached fix and can be null when none exists yet, which leads to
            // the "Location not available" toast.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    location?.let {
                        updateLocationViews(it)
                        // The camera moves only if the map is ready; if it is not, onMapReady's
                        // own call to this method centers it later.
                        if (map != null) {
                            val latLng = LatLng(lat!!, lng!!)
                            // Zoom 17 keeps the view at street level around the fix.
                            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                            showLottieAtLocation(latLng)
                        }
                    } ?: showToast("Location not available")
                }
        } catch (e: SecurityException) {
            // Covers permission being revoked between the check and the call.
            showToast("Location permission denied")
        }
    }
    private fun permission() {
        dialog = Dialog(this)
        dialog.setContentView(R.layout.gps_permission_dialog)
        // Cannot be dismissed by back or outside taps; "Don't allow" only closes it without asking
        // the system.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val allow = dialog.findViewById<TextView>(R.id.positiveButton)
        val dontAllow = dialog.findViewById<TextView>(R.id.NegativwButton)
        dontAllow.setOnClickListener { dialog.dismiss() }
        allow.setOnClickListener {
            // Closed before the system prompt so both dialogs are not shown at once.
            dialog.dismiss()
            requestLocationPermissions()
        }
        val lp = WindowManager.LayoutParams()
        // Starts from the window's current attributes, then widens to full width and wraps the
        // height.
        lp.copyFrom(dialog.window!!.attributes)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.attributes = lp
        dialog.show()

    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun checkLocationPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("Missing Permissions","InflateParams")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only index 0 is checked because a single permission is requested; an empty array
            // means the request was interrupted and counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog.dismiss()
                getCurrentLocation()
            } else {
                // Nothing else happens on denial; the next onStart checks again.
                showToast("Location permission denied")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showLottieAtLocation(latLng: LatLng) {
        // Converts the coordinate to screen pixels for the map's current camera.
        val projection = map!!.projection
        val screenPoint: Point = projection.toScreenLocation(latLng)
        binding.lottieMarker.visibility = View.VISIBLE
        // Offsets by half the width and the full height so the view's bottom centre sits on the
        // point: point (540, 960) with a 100×120 marker gives x 490, y 840.
        binding.lottieMarker.x = screenPoint.x.toFloat() - (binding.lottieMarker.width / 2)
        binding.lottieMarker.y = screenPoint.y.toFloat() - binding.lottieMarker.height
        // Keep the marker pinned to the location while the camera moves
        map!!.setOnCameraMoveListener {
            val updatedPoint: Point = map!!.projection.toScreenLocation(latLng)
            binding.lottieMarker.x = updatedPoint.x.toFloat() - (binding.lottieMarker.width / 2)
            binding.lottieMarker.y = updatedPoint.y.toFloat() - binding.lottieMarker.height
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before fetching so getCurrentLocation finds the map and can move the camera.
        map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        getCurrentLocation()

    }
    private fun backInterstitial() {
        // Reads the "show" flag and the ad unit id from this screen's remote-config section.
        val parameterKey = Remote_Config.inter_back_gps_location_sc.key
        val isFeatureVisible =
            RemoteConfigRepository.getBooleanFromSec(parameterKey, "show")
        val adUnitId = RemoteConfigRepository.getKeyFromSec(
            parameterKey,
            "inter_id"
        )
        // Milliseconds since SplashActivity.timerPrevious: if that was 10,000 ms ago and
        // "full_screen_ad_time" is 30,000, the ad is skipped and the screen finishes at once.
        val currentTimeLong = System.currentTimeMillis() - SplashActivity.timerPrevious
        val presentLong = RemoteConfigRepository.getLong("full_screen_ad_time")
        // An ad is tried only with internet, enough elapsed time, no premium flag and the
        // section's "show" flag set; every other branch finishes immediately.
        if (Helper.internet(this) && currentTimeLong >= presentLong && !App.premiumSubscription) {
            if (isFeatureVisible) {
                // finish() runs from the helper's completion callback, so the screen closes only
                // after the ad step ends.
                interHelper.loadInterstitial(adUnitId,"Interstitial_gps_location_time") {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
    private fun backPressed() {
        // Enabled callback tied to this activity's lifecycle, so system back and btnBack both go
        // through backInterstitial.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }

}
