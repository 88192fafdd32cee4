/*
 * Lets the user pin a point on a map and returns it to the calling screen as a result Intent
 * carrying latitude, longitude, an address string and the destination flag from the launching
 * Intent. onCreate inflates the layout, requests the map asynchronously and may start a first-run
 * tutorial. The add button stays disabled until that tutorial ends, or is enabled at once if a
 * shared-preferences flag says it already ran. onMapReady centres the camera on the last known
 * location and records each map tap in selectedLatLng. returnSelectedLocation reverse-geocodes
 * that point, sets the result and closes.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Maps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityPickLocationBinding
import java.util.Locale

class PickLocationActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Read from the launching Intent (default false) and only echoed back in the result, so this
     * screen behaves the same in both modes.
     */
    private var isDestinationMode: Boolean = false

    private lateinit var binding: ActivityPickLocationBinding
    private var googleMap: GoogleMap? = null
    /**
     * Stays null until the first map tap, and the add click refuses to return a result while it is
     * null.
     */
    private var selectedLatLng: LatLng? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var geocoder: Geocoder
    /**
     * True only from the start of the tutorial until its finish or cancel callback, where it is
     * reset together with enabling the add button.
     */
    private var isGuidanceShowing = false

    companion object {
        const val REQUEST_PICK_LOCATION = 1001
        /**
         * Keys shared with callers: the first four name result extras, and EXTRA_IS_DESTINATION is
         * also read from the launch Intent.
         */
        const val EXTRA_LAT = "latitude"
        const val EXTRA_LNG = "longitude"
        const val EXTRA_SELECTED_ADDRESS = "selected_address"
        const val EXTRA_IS_DESTINATION = "is_destination_mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isDestinationMode = intent.getBooleanExtra(EXTRA_IS_DESTINATION, false)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        geocoder = Geocoder(this, Locale.getDefault())
        // The safe cast yields null if the fragment is absent or of another type; getMapAsync is
        // then skipped, onMapReady never runs and no point can be picked.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapSaveLocation) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        // Disable the add button initially
        disableAddButton()

        // Show guidance first
        showAppGuidance()

        // Checks run in order: a ready selection returns, otherwise the tutorial message wins over
        // the missing-selection message.
        binding.add.setOnClickListener {
            // Only allow returning location if guidance is not showing
            if (!isGuidanceShowing && selectedLatLng != null) {
                returnSelectedLocation()
            } else if (isGuidanceShowing) {
                Toast.makeText(this, "Please complete the tutorial first", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Please select a location on the map", Toast.LENGTH_SHORT).show()
            }
        }

        binding.imageView5.setOnClickListener {
            finish()
        }
    }

    private fun disableAddButton() {
        binding.add.isEnabled = false
        binding.add.alpha = 0.5f
    }

    private fun enableAddButton() {
        binding.add.isEnabled = true
        binding.add.alpha = 1.0f
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        googleMap?.uiSettings?.isZoomControlsEnabled = true

        // Only fine location permission is checked here; without it the my-location layer stays
        // off and the camera keeps its default position, but tapping to pick still works.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = true
            moveToCurrentLocation()
        } else {
            Toast.makeText(this, "Location permission not granted", Toast.LENGTH_SHORT).show()
        }

        // clear() removes every earlier marker, so the map holds at most one pin, always the
        // latest tap, shown at zoom level 15.
        googleMap?.setOnMapClickListener { latLng ->
            selectedLatLng = latLng
            googleMap?.clear()
            googleMap?.addMarker(MarkerOptions().position(latLng).title("Selected location"))
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    private fun moveToCurrentLocation() {
        // lastLocation can deliver null when no fix is cached, in which case neither the camera
        // nor the address field changes.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

                // Geocoder errors are swallowed, leaving edtaddloc with whatever text it had.
                try {
                    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (!addresses.isNullOrEmpty()) {
                        // This fills the field with the device's current address, not the tapped
                        // point; the tapped point is geocoded separately on return.
                        binding.edtaddloc.setText(addresses[0].getAddressLine(0))
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * With no selection the let block is skipped, so no result is set and the activity stays open.
     */
    private fun returnSelectedLocation() {
        selectedLatLng?.let { latLng ->
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_IS_DESTINATION, isDestinationMode)

            try {
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                // When no address comes back, the coordinates are formatted instead, e.g. a tap at
                // 40.0, -3.5 gives "Lat: 40.0, Lng: -3.5"; the catch branch below uses the same
                // format.
                val address = if (!addresses.isNullOrEmpty()) {
                    // An address whose first line is null falls back to the fixed label rather
                    // than to coordinates.
                    addresses[0].getAddressLine(0) ?: "Selected location"
                } else {
                    "Lat: ${latLng.latitude}, Lng: ${latLng.longitude}"
                }
                resultIntent.putExtra(EXTRA_SELECTED_ADDRESS, address)
            } catch (e: Exception) {
                resultIntent.putExtra(
                    EXTRA_SELECTED_ADDRESS,
                    "Lat: ${latLng.latitude}, Lng: ${latLng.longitude}"
                )
            }

            // Raw coordinates are always added as doubles, whatever the geocoding outcome, so
            // callers can rely on them even when the address is only a fallback.
            resultIntent.putExtra(EXTRA_LAT, latLng.latitude)
            resultIntent.putExtra(EXTRA_LNG, latLng.longitude)

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun showAppGuidance() {
        // The flag reads inverted: its default true means the tutorial has not run yet, and it is
        // written false once the tutorial ends.
        val sharedPrefSecond = getSharedPreferences("MyPrefSecond", MODE_PRIVATE)
        val saveLocationFirstTime = sharedPrefSecond.getBoolean("save_location_guidance_shown", true)

        if (!saveLocationFirstTime) {
            // Enable button if guidance already shown
            enableAddButton()
            return
        }

        // Set guidance flag to true
        isGuidanceShowing = true

        // Posting defers the tutorial to a later main-thread pass so the map fragment and add
        // button are laid out before TapTargetView reads their positions.
        binding.root.post {
            val mapView = findViewById<View>(R.id.mapSaveLocation)

            // Two steps in order, map then add button; both are cancelable(false), so the user
            // must tap through rather than dismiss by tapping outside.
            val sequence = TapTargetSequence(this@PickLocationActivity)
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
                        binding.add,
                        "Save Your Location",
                        "After selecting a location on the map, tap here to save it"
                    )
                        .outerCircleColor(R.color.new_grey1)
                        .outerCircleAlpha(0.90f)
                        .targetCircleColor(android.R.color.transparent)
                        .titleTextSize(22)
                        .descriptionTextSize(14)
                        .titleTextColor(android.R.color.black)
                        .descriptionTextColor(android.R.color.black)
                        .drawShadow(false)
                        .cancelable(false)
                        .tintTarget(false)
                        .transparentTarget(true)
                )
                .listener(object : TapTargetSequence.Listener {
                    // Both finish and cancel clear the showing flag, enable the button and persist
                    // false, so later launches skip straight to an enabled button.
                    override fun onSequenceFinish() {
                        // Guidance completed - enable the button
                        isGuidanceShowing = false
                        enableAddButton()

                        sharedPrefSecond.edit()
                            .putBoolean("save_location_guidance_shown", false)
                            .apply()
                    }

                    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                        // Step progression
                    }

                    // Handled identically to finishing, so an interrupted tutorial is not shown
                    // again either.
                    override fun onSequenceCanceled(lastTarget: TapTarget) {
                        // Guidance canceled - enable the button anyway
                        isGuidanceShowing = false
                        enableAddButton()

                        sharedPrefSecond.edit()
                            .putBoolean("save_location_guidance_shown", false)
                            .apply()
                    }
                })
            sequence.start()
        }
    }
}
