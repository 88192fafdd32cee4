/*
 * Shows the device's current address and lets the user type or pick a destination, then sends that
 * destination's coordinates to the Google Maps app for navigation. onCreate wires the map-pick
 * buttons, the full-screen ad dialog and back handling, and onStart sets the click listeners and
 * runs the permission check, which either reads the last known location or shows a permission
 * dialog. Geocoder lookups run on background threads and post their results back with
 * runOnUiThread. Picked places return through onActivityResult under request code 1001. Leaving by
 * either back route goes through backInterstitial, which may show an interstitial before finish.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Maps

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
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

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityRouteFinderBinding

import java.io.IOException
import java.util.Locale

class RouteFinderActivity : BaseActivity() {

    private lateinit var geocoder: Geocoder
    private lateinit var currentLocationTextView: TextView
    private lateinit var binding: ActivityRouteFinderBinding
    /**
     * Opened lazily on first access; onCreate reads only the "Purchased" flag from it into
     * App.premiumSubscription.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    lateinit var myPreferences: MyPreferences

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    companion object {
        /**
         * Matched in onRequestPermissionsResult so that results of other permission requests fall
         * through to the superclass.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 123
        var openMapDestination = false
    }

    /**
     * Permission dialog, rebuilt on each permission() call; onRequestPermissionsResult dismisses
     * it when a location permission is granted.
     */
    private lateinit var dialog: Dialog

    private lateinit var prefHelper: MyPrefHelper
    /**
     * Set true only when the user taps the address view to ask again; from then on, later onStart
     * runs no longer show the dialog automatically.
     */
    private var isPermissionRequested = false
    /**
     * Full-screen transparent dialog handed to InterstitialHelper; onDestroy closes it if it is
     * still showing.
     */
    private var adDialog: Dialog? = null

    private lateinit var interHelper: InterstitialHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRouteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so that content drawn edge to edge is not hidden
        // under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }



        // Both pick buttons use request code 1001; the mode flag sent here is read back from the
        // result intent to decide which field gets the address.
        binding.imgOpenMap1.setOnClickListener {
            val intent = Intent(this, PickLocationActivity::class.java)
            intent.putExtra("is_destination_mode", false) // i.e., current location mode
            startActivityForResult(intent, 1001)
        }

        binding.imgOpenMap2.setOnClickListener {
            val intent = Intent(this, PickLocationActivity::class.java)
            intent.putExtra("is_destination_mode", true)
            startActivityForResult(intent, 1001)
        }
        // The non-null assertions below hold because adDialog was assigned on this line.
        adDialog = Dialog(this).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        // Back can close it, but taps outside it cannot.
        adDialog?.setCancelable(true)

        // Read before the helper is built, so backInterstitial sees the stored purchase state.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        interHelper = InterstitialHelper(this, adDialog!!)

        // Registers the lifecycle-bound callback that routes system back through backInterstitial.
        backPressed()

    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, for example on return from Maps, so
        // the listeners are set again and the permission check runs again.
        clickListner()
        permissionCheck()

        // Runs after permissionCheck has already built the location client; the early return only
        // skips creating prefHelper.
        if (!isGooglePlayServicesAvailable()) {
            Toast.makeText(this, "Google Play Services is not available on this device.", Toast.LENGTH_LONG)
                .show()
            return
        }
        prefHelper = MyPrefHelper(applicationContext)

    }

    /**
     * Binds the address view, location client and geocoder, then reads the location when either
     * permission is held. Otherwise, unless the user already asked by tapping, it makes the
     * address view tappable to re-ask and opens the permission dialog.
     */
    private fun permissionCheck() {
        currentLocationTextView = findViewById(R.id.currentLocationTextView)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        currentLocationTextView = findViewById(R.id.currentLocationTextView)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Uses the default locale, so returned address lines follow the device language.
        geocoder = Geocoder(this, Locale.getDefault())

        if (checkLocationPermissions()) {
            getCurrentLocation()
        } else if (!isPermissionRequested) {
            currentLocationTextView.setOnClickListener {
                if (!checkLocationPermissions()) {
                    permission()
                    isPermissionRequested = true
                }
            }

            permission()
        }


    }
    private fun permission() {
        // Closes any earlier dialog first, so repeated calls leave at most one open.
        if (::dialog.isInitialized) dialog.dismiss()
        dialog = Dialog(this)
        dialog.setContentView(R.layout.final_permission_dialog)
        // Neither back nor an outside tap closes it; on a denied request the dialog stays open
        // until No is pressed.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val yesBtn = dialog.findViewById<TextView>(R.id.YesBtn)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)

        yesBtn.setOnClickListener {
            requestLocationPermissions()
        }

        noBtn.setOnClickListener {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }

        // Copies the current window attributes and then overrides only the size, so the dialog
        // fills the screen.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window!!.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        dialog.window!!.attributes = layoutParams
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun checkLocationPermissions(): Boolean {
        // Either fine or coarse permission is enough to return true.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermissions() {
        // Asks for both at once; the answer arrives in onRequestPermissionsResult under
        // LOCATION_PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    private fun clickListner() {

        binding.btnBack.setOnClickListener {
            backInterstitial()
        }
        binding.navigateButton.setOnClickListener {
            // Trimmed so that input made only of spaces counts as empty and gets the prompt toast.
            val destinationAddress = binding.destinationEditText.text.toString().trim()
            if (destinationAddress.isNotEmpty()) {
                Helper.logFirebaseEvent(
                    this,
                    "RootFinder_navigation_button_click",
                    "User click navigation button on RootFinder screen"
                )
                navigateToDestination(destinationAddress)
            } else {
                showToast("Please enter a destination address")
            }
            // The field is cleared in both branches, after the text has already been passed on.
            binding.destinationEditText.text.clear()
        }

    }

    private fun navigateToDestination(destinationAddress: String) {
        // Forward geocoding blocks, so it runs on a new thread; every view or toast change is
        // posted back with runOnUiThread.
        Thread {
            try {
                // Asks for at most one match. For example, a match at 48.858, 2.294 gives the URI
                // "google.navigation:q=48.858,2.294".
                val destinationAddressList = geocoder.getFromLocationName(destinationAddress, 1)
                runOnUiThread {
                    if (!destinationAddressList.isNullOrEmpty()) {
                        val destinationLocation = destinationAddressList[0]
                        val latitude = destinationLocation.latitude
                        val longitude = destinationLocation.longitude

                        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Limits the intent to the Maps package; resolveActivity returns null when
                        // that app is missing, which leads to the toast branch.
                        mapIntent.setPackage("com.google.android.apps.maps")

                        if (mapIntent.resolveActivity(packageManager) != null) {

                            Log.d(
                                "TAGcheckAddress",
                                "navigateToDestination: Destination found - Lat: $latitude, Lng: $longitude"
                            )
                            startActivity(mapIntent)
                            // Set only after Maps has been launched.
                            App.onAnyAdClick = true
                        } else {
                            Log.d("TAGcheckAddress", "No Google Maps app installed")

                            showToast("Google Maps not installed")
                        }
                    } else {
                        Log.d("TAGcheckAddress", "Destination not found: $destinationAddress")
                        showToast("Destination not found")
                    }
                }
            } catch (e: IOException) {
                Log.e("TAGcheckAddress", "Error getting destination coordinates", e)
                runOnUiThread { showToast("Error getting destination coordinates") }
            }
        }.start()
    }

    private fun getCurrentLocation() {
        try {
            // Returns the last cached fix, which may be null when the device has none yet; no
            // fresh location is requested.
            val locationResult = fusedLocationClient.lastLocation
            locationResult.addOnSuccessListener { location ->
                if (location != null) {
                    displayAddress(location)
                } else {
                    showToast("Location not available")
                }
            }
        } catch (e: SecurityException) {
            showToast("Location permission denied")
        }
    }

    private fun displayAddress(location: Location) {
        // Reverse geocoding on a worker thread, showing only the first address line of the first
        // match.
        Thread {
            try {
                val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                runOnUiThread {
                    if (!addressList.isNullOrEmpty()) {
                        val address = addressList[0].getAddressLine(0)
                        currentLocationTextView.text = address
                    } else {
                        showToast("Address not found")
                    }
                }
            } catch (e: IOException) {
                runOnUiThread { showToast("Error retrieving address") }
            }
        }.start()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Any single grant is enough, which matches checkLocationPermissions accepting coarse
            // alone.
            if (grantResults.isNotEmpty() && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                dialog.dismiss()
                getCurrentLocation()
            } else {
                showToast("Location permission denied")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Only SUCCESS counts; states such as an update being required return false.
        return resultCode == ConnectionResult.SUCCESS
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is used only for code 1001 with RESULT_OK and an intent present; a cancelled
        // pick changes nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val isDestination = data.getBooleanExtra("is_destination_mode", false)
            // A missing address extra shows as "Unknown location"; a missing mode flag defaults to
            // false and fills the current-location field.
            val address = data.getStringExtra("selected_address") ?: "Unknown location"
            val latitude = data.getDoubleExtra("latitude", 0.0)
            val longitude = data.getDoubleExtra("longitude", 0.0)

            if (isDestination) {
                binding.destinationEditText.setText(address)
            } else {
                binding.currentLocationTextView.setText(address)
            }
        }
    }

    /**
     * Shows an interstitial only when there is internet, the Remote Config "show" flag is set, the
     * user is not premium, and the time since SplashActivity.timerPrevious has reached
     * "full_screen_ad_time". For example, 45000 ms elapsed against a limit of 30000 takes the ad
     * path, where finish runs in the helper's callback; otherwise it finishes at once.
     */
    private fun backInterstitial(){
        val backButton = Remote_Config.inter_back_route_finder_sc.key
        var action = RemoteConfigRepository.getBooleanFromSec(backButton, "show")
        var adIdKey = RemoteConfigRepository.getKeyFromSec(backButton, "inter_id")
        val time = System.currentTimeMillis() - SplashActivity.timerPrevious
        var remoteTime = RemoteConfigRepository.getLong("full_screen_ad_time")
        if (Helper.internet(this) && time >= remoteTime && !App.premiumSubscription && action){
            interHelper.loadInterstitial(adIdKey, "Interstitial_back_world_time") {
                finish()
            }
        }else {
            finish()
        }
    }
    private fun backPressed(){
        // Enabled from creation and tied to this activity's lifecycle, so it replaces the default
        // back action.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                backInterstitial()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing a still-showing dialog here keeps its window from outliving the activity.
        if (adDialog?.isShowing == true){
            adDialog?.dismiss()
        }
    }
}
