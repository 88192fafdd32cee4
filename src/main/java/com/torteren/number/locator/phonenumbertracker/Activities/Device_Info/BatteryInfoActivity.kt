/*
 * Keeps battery figures current only while the screen is visible: it registers a receiver for
 * battery-changed broadcasts in onStart and removes it in onStop. The sticky intent returned at
 * registration and every later broadcast both go through showBatteryInfo. That method reads extras
 * from the intent, reads the charge counter and the current from BatteryManager, and uses
 * statusText and healthText to turn constants into labels. isReceiverRegistered links onStart and
 * onStop, so the receiver is unregistered only after a registration.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityBatteryInfoBinding
import java.util.Locale

/**
 * Battery level, status, health, technology, voltage, temperature, capacity and current, kept up
 * to date from ACTION_BATTERY_CHANGED while the screen is visible.
 */
class BatteryInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityBatteryInfoBinding
    /**
     * Checked in onStop because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private var isReceiverRegistered = false

    /**
     * Kept in a field so that onStop unregisters the same instance that onStart registered.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showBatteryInfo(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBatteryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.backButton.setOnClickListener {
            // Goes through the dispatcher, so any back callbacks registered on it still apply.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // ACTION_BATTERY_CHANGED is sticky: registering returns the last broadcast at once, and
        // the receiver then gets every later change until onStop.
        val sticky = ContextCompat.registerReceiver(
            this,
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        isReceiverRegistered = true
        sticky?.let { showBatteryInfo(it) }
    }

    override fun onStop() {
        super.onStop()
        if (isReceiverRegistered) {
            unregisterReceiver(batteryReceiver)
            isReceiverRegistered = false
        }
    }

    private fun showBatteryInfo(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // A raw level scaled to a percentage; for example, level 45 on scale 50 gives 90. A
        // missing level or a zero scale gives 0 rather than dividing by zero.
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else 0
        binding.percentage.text = "$percent%"
        binding.progressBarb.progress = percent

        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // The extra is in tenths of a degree Celsius, so 312 becomes 31.2 °C.
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        binding.bStatus.text = String.format(
            Locale.getDefault(), "%s (%.1f °C)", statusText(status), temperature
        )
        binding.batteryH.text =
            healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN))
        binding.batteryType.text =
            intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)?.takeIf { it.isNotEmpty() } ?: "--"
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        // A missing extra shows as "0 mV", not as "--".
        binding.batteryVoltage.text = "$voltage mV"

        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The charge counter is the charge left in µAh; scaled up by the level it estimates the
        // full capacity, e.g. 2,000,000 µAh at 50% gives 4000 mAh.
        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // toLong keeps the multiplication from overflowing Int; for example, 30,000,000 µAh × 100
        // exceeds Int.MAX_VALUE. The percent > 0 check also avoids division by zero.
        binding.batteryCapacity.text = if (chargeCounter > 0 && percent > 0) {
            "${chargeCounter.toLong() * 100 / percent / 1000} mAh"
        } else {
            "--"
        }
        // CURRENT_NOW is in µA, positive while charging and negative while discharging;
        // Integer.MIN_VALUE means the device does not report it.
        val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        // Integer division truncates toward zero, so -1,234,567 µA is shown as -1234 mA.
        binding.batteryCurrent.text = if (currentNow != Int.MIN_VALUE) "${currentNow / 1000} mA" else "--"
    }

    /**
     * Any status not listed here, including BATTERY_STATUS_UNKNOWN, becomes "Unknown".
     */
    private fun statusText(status: Int): String = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
        BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
        BatteryManager.BATTERY_STATUS_FULL -> "Full"
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"
        else -> "Unknown"
    }

    /**
     * Health constants not listed here, such as BATTERY_HEALTH_UNKNOWN, fall through to "Unknown".
     */
    private fun healthText(health: Int): String = when (health) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
        BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
        BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
        else -> "Unknown"
    }
}
