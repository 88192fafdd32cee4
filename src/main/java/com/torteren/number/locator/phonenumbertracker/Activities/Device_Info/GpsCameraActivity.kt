/*
 * Shows a live camera preview with an overlay of street address, coordinates and timestamp, and
 * passes each captured photo plus that overlay text on to a preview screen. onCreate builds the ad
 * dialog, finds the views, wires the listeners and asks for camera and fine-location permission;
 * once both are granted, startCamera binds a preview and an image-capture use case through CameraX
 * while fetchLocation geocodes the last network fix off the main thread and writes the results
 * into the text views. The flags isCameraBound and isCameraInitialized gate capturing and
 * switching, and currentCameraSelector is read again on every rebind. Back navigation goes through
 * backInterstitial, which may show an interstitial before the screen finishes.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityGpsCameraBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GpsCameraActivity : BaseActivity() {
    private lateinit var binding: ActivityGpsCameraBinding
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraExecutor: ExecutorService

    companion object {
        private const val TAG = "GpsCameraActivity"
    }

    /**
     * False from the start of each bind until it succeeds, and after a failed bind; captureImage
     * refuses to shoot while it is false. Volatile makes a write on one thread visible to reads on
     * any other.
     */
    @Volatile
    private var isCameraBound: Boolean = false
    /**
     * Set true after the first successful bind and never reset, so toggleCamera can run again
     * while a later rebind is still pending.
     */
    private var isCameraInitialized = false
    private lateinit var captureButton: MaterialCardView
    private lateinit var containerLayout: ConstraintLayout
    lateinit var locationTextView: TextView
    lateinit var latLongTextView: TextView
    private lateinit var imageCapture: ImageCapture
    private lateinit var galleryButton: ImageView
    private lateinit var switchCameraButton: ImageView
    /**
     * startCamera reads this on every bind, and toggleCamera changes it before rebinding.
     */
    private var currentCameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private lateinit var camera: Camera
    private lateinit var backButton: ImageView
    private lateinit var flashButton: ImageView

    private lateinit var DateTimeTextView: TextView
    private var adDialog: Dialog? = null
    private lateinit var interHelper: InterstitialHelper
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Lazy, so the preferences file is opened on first use, which happens in onCreate.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences {
        return this.sharedPrefs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ActivityGpsCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Reads the "Purchased" flag with a default of true, so a missing key counts as premium,
        // and backInterstitial then skips the ad.
        App.premiumSubscription = getPreferences().getBoolean("Purchased", true)
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        // -1 is MATCH_PARENT in both directions, and color 0 is fully transparent, so the dialog's
        // content covers the screen without a frame background.
        adDialog!!.window!!.setLayout(-1, -1)
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        App.premiumSubscription = getPreferences().getBoolean("Purchased", true)
        // The helper receives the same dialog instance that onDestroy later dismisses.
        interHelper = InterstitialHelper(this, adDialog!!)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        cameraExecutor = Executors.newSingleThreadExecutor()
        // Order matters: views must be found before listeners are set and before
        // requestPermissions, because startCamera touches captureButton straight away when
        // permissions are already granted.
        initializeViews()
        setupListeners()
        requestPermissions()
        backPressed()
        Helper.logFirebaseEvent(
            this,
            "GpsCamera_screen_view",
            "User viewed the GPS camera screen"
        )
    }

    private fun initializeViews() {
        captureButton = findViewById(R.id.capture)
        containerLayout = findViewById(R.id.consSS)
        galleryButton = findViewById(R.id.file)
        switchCameraButton = findViewById(R.id.rotate)
        backButton = findViewById(R.id.back)
        locationTextView = findViewById(R.id.loc)
        latLongTextView = findViewById(R.id.LatlongCam)

        flashButton = findViewById(R.id.flash)
        DateTimeTextView = findViewById(R.id.tvDateTime)
        // Both stay disabled until startCamera completes a bind, so early taps do nothing.
        captureButton.isEnabled = false
        switchCameraButton.isEnabled = false
    }

    private fun setupListeners() {
        backButton.setOnClickListener {

            backInterstitial()
        }

        captureButton.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsCamera_capture_btn_click",
                "User clicked capture button"
            )
            captureImage()
        }

        galleryButton.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsCamera_files_btn_click",
                "User clicked files button"
            )

            interAndProceed()
        }

        switchCameraButton.setOnClickListener {
            Helper.logFirebaseEvent(
                this,
                "GpsCamera_toggleCamera_btn_click",
                "User clicked toggle camera button"
            )

            toggleCamera()
        }

        flashButton.setOnClickListener {
                Helper.logFirebaseEvent(
                    this,
                    "GpsCamera_toggleflashlight_btn_click",
                    "User clicked flashlight button"
                )
            toggleFlashlight()
        }
    }

    private fun interAndProceed() {
        // Finishing here means returning from the next screen does not land back on this one.
        startActivity(Intent(this, SaveFileActivity::class.java))
        finish()
    }

    private fun toggleFlashlight() {
        try {
            // Checks whether the device has any flash at all, not whether the currently selected
            // camera has one.
            val hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            if (!hasFlash) {
                showToast("No flashlight feature available")
                return
            }

            // Uses the camera from the last bind; if none has happened yet, the lateinit access
            // throws and the catch below shows the error toast. A null torch state counts as off,
            // so the torch is switched on.
            val isFlashOn = camera.cameraInfo.torchState.value == TorchState.ON
            camera.cameraControl.enableTorch(!isFlashOn)

            // The icon follows the state before the toggle: off before means on now, so
            // ic_flashlight is shown.
            if (!isFlashOn) {
                binding.flash.setImageResource(R.drawable.ic_flashlight)
            } else {
                binding.flash.setImageResource(R.drawable.ic_flashic)
            }
        } catch (e: Exception) {
            Helper.log_d("GpsCameraActivity", "Location fetch error, $e")
            showToast("Error toggling flashlight")
        }
    }

    private fun captureImage() {
        if (!isCameraBound || !::imageCapture.isInitialized) {
            showToast("Camera not ready")
            return
        }

        // Returns without any message when external cache storage is unavailable.
        val outputDirectory = externalCacheDir ?: return
        // The millisecond suffix gives each capture its own file name in the cache directory.
        val photoFile = File(outputDirectory, "captured_image_${System.currentTimeMillis()}.jpg")

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor, so reading the text views and starting the activity
        // happen on the UI thread.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val intent = Intent(this@GpsCameraActivity, CaptureActivity::class.java)
                    intent.putExtra("image_path", photoFile.absolutePath)

                    // The overlay texts are sent exactly as shown, so if the location has not
                    // arrived yet, whatever the layout initially holds is passed along.
                    intent.putExtra("location", locationTextView.text.toString())
                    intent.putExtra("latlng", latLongTextView.text.toString())
                    intent.putExtra("dateTime", DateTimeTextView.text.toString())

                    startActivity(intent)
                }

                override fun onError(exception: ImageCaptureException) {
                    showToast("Failed to capture image: ${exception.message}")
                }
            }
        )
    }

    /**
     * Used for the first start and for every camera switch; each call rebuilds both use cases from
     * scratch.
     */
    private fun startCamera() {
        captureButton.isEnabled = false
        isCameraBound = false

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the views can be changed directly inside it.
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()

                val preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build()
                preview.setSurfaceProvider(binding.surfaceView.surfaceProvider)

                imageCapture = ImageCapture.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                // Unbinding first lets a switch replace the old use cases on the same lifecycle
                // instead of trying to bind a second camera next to them.
                cameraProvider.unbindAll()

                // Binding to this activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                camera = cameraProvider.bindToLifecycle(
                    this@GpsCameraActivity,
                    currentCameraSelector,
                    preview,
                    imageCapture
                )

                isCameraBound = true
                captureButton.isEnabled = true
                switchCameraButton.isEnabled = true

                isCameraInitialized = true
                Helper.log_d("GpsCameraActivity", "Camera started successfully")

            } catch (e: Exception) {
                Helper.log_d("GpsCameraActivity", "Location fetch error, $e")
                showToast("Failed to start camera: ${e.message}")
                isCameraBound = false
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Example: on the back camera with a front camera present, the selector becomes front; from
     * front it always returns to back. Without a front camera it stays on back but still rebinds.
     */
    private fun toggleCamera() {
        if (!isCameraInitialized) {
            showToast("Camera is not ready yet")
            return
        }

        currentCameraSelector = if (currentCameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        startCamera()
    }

    /**
     * Only the permissions still missing are requested; if none are missing, the camera and
     * location start straight away.
     */
    private fun requestPermissions() {
         val requiredPermissions = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.CAMERA)
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (requiredPermissions.isNotEmpty()) {
            permissionLauncher.launch(requiredPermissions.toTypedArray())
        } else {
            startCamera()
            fetchLocation()
        }
    }

    /**
     * Registered in the property initializer, which runs during construction, before the activity
     * starts, so the launcher exists by the time onCreate launches it.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val deniedPermissions = permissions.filter { !it.value }

            // Denying either permission closes the screen, even if camera access alone was
            // granted.
            if (deniedPermissions.isNotEmpty()) {
                showToast("Required permissions denied. Cannot use camera.")
                finish()
            } else {
                // All permissions granted
                startCamera()
                fetchLocation()
            }
        }

    /**
     * Called only after an address is resolved, so the timestamp marks when the location text was
     * filled, not when the photo was taken. Format is day/month/year and 24-hour time.
     */
    fun updateDateTime() {
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val currentDate = sdf.format(Date())
        DateTimeTextView.text = currentDate
    }

    /**
     * Runs on the IO dispatcher because the Geocoder lookup blocks; every view update switches
     * back to Main.
     */
    private fun fetchLocation() {
        lifecycleScope.launch(Dispatchers.IO) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val permissionGranted = ContextCompat.checkSelfPermission(
                this@GpsCameraActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Permission is checked again inside the coroutine, and a missing grant ends it
            // silently.
            if (!permissionGranted) return@launch

            try {
                // Only the cached network-provider fix is read; no new location request is made,
                // so a device with no cached fix gets the "not available" toast.
                val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                location?.let {
                    val addressList = Geocoder(this@GpsCameraActivity, Locale.getDefault())
                        .getFromLocation(it.latitude, it.longitude, 1)
                    // An empty or null result leaves the text views unchanged and shows no toast;
                    // the elvis branch below fires only when the location itself is null.
                    if (!addressList.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            val address = addressList[0]
                            locationTextView.text = address.getAddressLine(0)
                            // Latitude and longitude come from the geocoded address and are joined
                            // with a hyphen.
                            latLongTextView.text = "${address.latitude}-${address.longitude}"
                            updateDateTime()
                        }
                    }
                } ?: withContext(Dispatchers.Main) {
                    showToast("Location not available")
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    showToast("Error fetching location")
                }
                Helper.log_d("GpsCameraActivity", "Location fetch error, $e")
            }
        }
    }

    /**
     * The ad shows only with a connection, a non-premium user, the remote flag on, and enough time
     * since SplashActivity.timerPrevious. Example: an elapsed difference of 10000 against a
     * configured minimum of 30000 skips the ad and finishes right away.
     */
    private fun backInterstitial() {
        val adKey = Remote_Config.inter_back_gps_camera_sc.key
        val isAdEnabled = RemoteConfigRepository.getBooleanFromSec(adKey, "show")
        val adId = RemoteConfigRepository.getKeyFromSec(adKey, "inter_id")
        val currentTime = System.currentTimeMillis()
        val adDisplayTime = currentTime - SplashActivity.timerPrevious
        val minAdDisplayTime = RemoteConfigRepository.getLong("full_screen_ad_time")

        if (Helper.internet(this) && adDisplayTime >= minAdDisplayTime && !App.premiumSubscription && isAdEnabled) {
            // finish is handed to the helper as its callback, so the screen closes through the ad
            // path rather than immediately.
            interHelper.loadInterstitial(adId, "Interstitial_back_world_time") {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun backPressed() {
        // Tied to this activity's lifecycle and enabled from the start, so system back always goes
        // through the interstitial check.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }

    fun showToast(message: String) {
        // Posting to the UI thread lets code running on background threads call this too.
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The provider is unbound only if startCamera ever obtained it, since reading the lateinit
        // field otherwise would throw.
        cameraExecutor.shutdown()
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
        // A dialog still showing is dismissed so its window does not outlive the activity.
        adDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
