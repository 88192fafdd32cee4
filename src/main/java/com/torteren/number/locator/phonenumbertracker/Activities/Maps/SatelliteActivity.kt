/*
 * Gets the map from its fragment asynchronously. When the map is ready, it switches to satellite
 * imagery and then either reads the last known location or asks for fine location permission
 * first. Both routes end in showLastLocation, which centres the camera and adds a marker. map
 * stays null until onMapReady, which is why every map call goes through a safe call.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.google.android.gms.maps.model.MarkerOptions
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySatelliteBinding

/**
 * Satellite imagery centred on the device's last known location.
 */
class SatelliteActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivitySatelliteBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Null until onMapReady assigns it.
     */
    private var map: GoogleMap? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // The launcher is only started from onMapReady, so map is already set when this
                // runs.
                showLastLocation()
            } else {
                showToast("Location permission denied")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySatelliteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ImageSatellite.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The cast fails at runtime if the layout has no SupportMapFragment with id mapSatellite.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapSatellite) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        if (hasLocationPermission()) {
            showLastLocation()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The permission check happens in the callers, which lint cannot see; the catch below covers a
     * permission revoked in between.
     */
    @SuppressLint("MissingPermission")
    private fun showLastLocation() {
        try {
            // lastLocation is null when no fix is cached yet.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    location?.let {
                        val latLng = LatLng(it.latitude, it.longitude)
                        // Zoom 17 is street level. Every call adds another marker without removing
                        // earlier ones.
                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                        map?.addMarker(MarkerOptions().position(latLng).title("Current location"))
                    } ?: showToast("Location not available")
                }
        } catch (e: SecurityException) {
            showToast("Location permission denied")
        }
    }

    /**
     * A short toast, used for both denial and a missing location.
     */
    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
