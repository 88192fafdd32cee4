/*
 * onCreate looks up three sensors, and onResume registers either the rotation-vector sensor alone
 * or, lacking it, the accelerometer and magnetometer together; onPause unregisters them all. Every
 * event flows through onSensorChanged into rotationMatrix, which both paths share. updateAzimuth
 * turns that matrix into a heading that rotates the dial and fills the label. On the fallback path
 * lowPass smooths each sensor's readings, and nothing is drawn until both sensors have reported at
 * least once.
 */
package com.torteren.number.locator.phonenumbertracker.Compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityCompassBinding

/**
 * Compass: turns the dial by the device azimuth, taken from the rotation-vector sensor or else
 * from the accelerometer and magnetometer, and names the heading.
 */
class CompassActivity : BaseActivity(), SensorEventListener {
    private lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    private var rotationSensor: Sensor? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null

    /**
     * Smoothed accelerometer and magnetometer readings; each has-flag marks whether its array has
     * received a first value.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    /**
     * Filled by either sensor path and read by updateAzimuth; orientation receives azimuth, pitch
     * and roll.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    /**
     * Headings for each 45-degree sector, starting at north and going clockwise.
     */
    private val directionNames = intArrayOf(
        R.string.sotw_north,
        R.string.sotw_northeast,
        R.string.sotw_east,
        R.string.sotw_southeast,
        R.string.sotw_south,
        R.string.sotw_southwest,
        R.string.sotw_west,
        R.string.sotw_northwest
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ImageCompass.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    override fun onResume() {
        super.onResume()
        val rotation = rotationSensor
        val accel = accelerometer
        val magnet = magnetometer
        // The rotation-vector sensor is preferred, and the pair is registered only when it is
        // missing, so the two paths never feed rotationMatrix at once. With neither available, the
        // toast shows on every resume and the dial stays still.
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI)
        } else if (accel != null && magnet != null) {
            sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(this, magnet, SensorManager.SENSOR_DELAY_UI)
        } else {
            Toast.makeText(this, "Compass sensor not available on this device", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sensors keep running (and draining the battery) until unregistered.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                updateAzimuth()
            }
            Sensor.TYPE_ACCELEROMETER -> {
                // The flag is still false on the first reading, so lowPass copies that reading
                // unsmoothed before the flag is set.
                lowPass(event.values, gravity, hasGravity)
                hasGravity = true
                updateFromAccelAndMagnet()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                lowPass(event.values, geomagnetic, hasGeomagnetic)
                hasGeomagnetic = true
                updateFromAccelAndMagnet()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun lowPass(input: FloatArray, output: FloatArray, initialised: Boolean) {
        // Smooths the raw readings so the dial does not jitter; the first reading is taken as is.
        for (i in 0 until 3) {
            // With ALPHA 0.15, a stored 10 and a new reading of 20 give 10 + 0.15 * 10 = 11.5, so
            // the output moves 15% of the way toward each new reading.
            output[i] = if (initialised) output[i] + ALPHA * (input[i] - output[i]) else input[i]
        }
    }

    private fun updateFromAccelAndMagnet() {
        // Both vectors need at least one reading before a matrix can be built.
        if (!hasGravity || !hasGeomagnetic) return
        // getRotationMatrix fails while the device is in free fall or near a strong magnet.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            updateAzimuth()
        }
    }

    private fun updateAzimuth() {
        SensorManager.getOrientation(rotationMatrix, orientation)
        // orientation[0] is the azimuth in radians from -PI to PI; it becomes 0..359 degrees.
        val azimuth = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        // The dial turns opposite to the heading: facing 90 degrees sets rotation to -90, which
        // keeps its north mark pointing north.
        binding.mainImageHands.rotation = -azimuth
        // Truncates the fraction, so 45.9 shows as 45.
        val degrees = azimuth.toInt()
        // Each name covers 45 degrees centred on its heading, e.g. 337.5..22.5 is north.
        val index = (((azimuth + 22.5f) / 45f).toInt()) % directionNames.size
        binding.sotwLabel.text = "$degrees° ${getString(directionNames[index])}"
    }

    companion object {
        /**
         * Smoothing factor for lowPass: smaller values steady the dial more but make it follow
         * turns more slowly.
         */
        private const val ALPHA = 0.15f
    }
}
