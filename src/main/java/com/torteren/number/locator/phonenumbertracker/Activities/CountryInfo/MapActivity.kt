/*
 * Shows a Google map centred on coordinates passed in the launching intent, and can open Street
 * View at the same point in the Google Maps app. onStart reads the "lat" and "lng" extras into
 * fields before it calls getMapAsync, and onMapReady reads those fields later to position the
 * camera. If Google Play Services is unavailable, onStart returns early, so neither the Street
 * View click handler nor the map is set up. A Lottie view is shown three seconds after start and
 * hidden two seconds after that. Both back paths clear App.onAnyAdClick.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityMapBinding

/**
 * Implements OnMapReadyCallback, so this activity receives the map once the fragment has loaded
 * it.
 */
class MapActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityMapBinding
    private lateinit var map: GoogleMap
    /**
     * onRequestPermissionsResult only acts on results that carry this request code.
     */
    private val LOCATION_REQUEST_CODE_LOC = 102
    /**
     * Stays null until onStart runs, and stays null after it if the intent has no extras at all.
     */
    private var lat: Double? = null // Latitude
    private var lng: Double? = null // Longitude
    private val TAG = "MapPlaces"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()

        Helper.logFirebaseEvent(this, "Map_Screen_View", "User view the Map screen")

        // Check the location permission
        requestLocationUpdates()

        // Handle intent extras
        val extras = intent.extras
        // getDouble returns 0.0 for a missing key, so extras without "lat" give 0.0 rather than
        // null, and onMapReady then centres on 0.0.
        lat = extras?.getDouble("lat")
        lng = extras?.getDouble("lng")
        Log.d(TAG, "Received Latitude: $lat, Longitude: $lng")

        // Lottie timing
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottieMap.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.lottieMap.visibility = View.GONE
            }, 2000)
        }, 3000)

        // Back button
        binding.btnBackPl.setOnClickListener {
            // Clears the app-wide flag before navigating back.
            App.onAnyAdClick = false
            onBackPressedDispatcher.onBackPressed()
        }

        // Check if Google Play Services is available
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(this, "Google Play Services is not available on this device.", Toast.LENGTH_LONG)
                .show()
            return
        }


        binding.textView13.setOnClickListener {
            // Construct the Google Street View URI
            val gmmIntentUri = Uri.parse("google.streetview:cbll=${this.lat},${this.lng}")
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                // Restricting the intent to the Maps package makes resolveActivity return null
                // when that app is not present, which leads to the toast branch.
                setPackage("com.google.android.apps.maps") // Ensure it's for Google Maps
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Launch in a new task
            }

            // Check if the Google Maps application is installed
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent) // Open Google Street View
            } else {
                Toast.makeText(
                    this,
                    "Street View is not supported or Google Maps is not installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Initialize the map
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_6) as SupportMapFragment
        // onMapReady is called back later on the main thread, after lat and lng have already been
        // set above.
        mapFragment.getMapAsync(this)
    }

    private fun requestLocationUpdates() {
        ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Results with any other request code go only to super; a grant for code 102 calls
     * requestLocationUpdates again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE_LOC) {
            // grantResults can be empty when the permission request is interrupted, so its size is
            // checked before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates()
            } else {
                Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Google Map setup */
    override fun onMapReady(googleMap: GoogleMap) {
        // Keeps the map object so code outside this callback can use it.
        map = googleMap
        map.mapType = GoogleMap.MAP_TYPE_NORMAL // Normal map type

        // Validate latitude and longitude
        if (lat != null && lng != null) {
            val location = LatLng(lat!!, lng!!) // Create LatLng with validated lat and lng
            // Moves the camera at once, without animation, to zoom level 16.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0f))
        } else {
            Toast.makeText(this, "Invalid location data", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reports true only for ConnectionResult.SUCCESS; a missing, disabled or outdated Play
     * Services install counts as unavailable.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        return resultCode == ConnectionResult.SUCCESS
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the same flag as the on-screen back button, but only after the default back
        // handling has run.
        App.onAnyAdClick = false
    }
}
