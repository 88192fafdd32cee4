/*
 * Sets up navigation in onCreate and refreshes four groups of figures on every onStart, writing
 * each value straight into a binding text view. RAM comes from ActivityManager.MemoryInfo, storage
 * from StatFs on the data directory, hardware from Build and Runtime, and the display from
 * WindowMetricsCalculator together with DisplayMetrics. Each "used" figure is total minus
 * available, and formatFileSize chooses its unit.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityHardwareDeviceInfoBinding
import java.util.Locale
import kotlin.math.sqrt

/**
 * Device overview: RAM, internal storage, hardware and display details; txtS opens the software
 * details and txtH the OS update screen.
 */
class DeviceInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityHardwareDeviceInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHardwareDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.btnBackPress.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.txtS.setOnClickListener {
            startActivity(Intent(this, SoftWareInfoActivity::class.java))
        }
        binding.txtH.setOnClickListener {
            startActivity(Intent(this, OsUpdateActivity::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        // Memory and storage change while the app runs, so every value is read again on each start.
        showRamInfo()
        showStorageInfo()
        showHardwareInfo()
        showDisplayInfo()
    }

    private fun showRamInfo() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Both values are in bytes; used RAM is their difference.
        val total = memoryInfo.totalMem
        val available = memoryInfo.availMem
        binding.tvRam.text = Formatter.formatFileSize(this, total)
        binding.tvAvailRam.text = Formatter.formatFileSize(this, available)
        binding.tvUsedRam.text = Formatter.formatFileSize(this, total - available)
    }

    private fun showStorageInfo() {
        // Measures the internal data partition, not external or removable storage.
        val stat = StatFs(Environment.getDataDirectory().path)
        // Block count times block size gives bytes; for example, 30,000,000 blocks of 4096 bytes
        // is about 122.9 billion bytes.
        val total = stat.blockCountLong * stat.blockSizeLong
        // Counts only the blocks that apps may use, so total minus this also includes any space
        // reserved from apps.
        val available = stat.availableBlocksLong * stat.blockSizeLong
        binding.tvAvailableRam.text = Formatter.formatFileSize(this, total)
        binding.tvAvailableStorage.text = Formatter.formatFileSize(this, available)
        binding.tvUsedStorage.text = Formatter.formatFileSize(this, total - available)
    }

    private fun showHardwareInfo() {
        binding.txt1.text = "${Build.MANUFACTURER} ${Build.MODEL}"
        binding.txt2.text = Build.HARDWARE
        // The first ABI in the list is the device's preferred one; "--" appears if the list is
        // empty.
        val abi = Build.SUPPORTED_ABIS.firstOrNull() ?: "--"
        // The number of processors currently available to the runtime.
        binding.txt3.text = "${Runtime.getRuntime().availableProcessors()} cores ($abi)"
    }

    private fun showDisplayInfo() {
        // Maximum window metrics give the whole display area whatever the window mode, with the
        // system bars included.
        val bounds = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(this).bounds
        val width = bounds.width()
        val height = bounds.height()
        val metrics = resources.displayMetrics
        binding.txt4.text = "$width x $height"
        // densityDpi is the density bucket; the diagonal below uses the physical xdpi and ydpi
        // instead.
        binding.txt5.text = "${metrics.densityDpi} dpi"
        // Diagonal from the physical pixel densities, e.g. 1080 x 2400 at 400 dpi is about 6.6".
        val widthInches = width / metrics.xdpi
        val heightInches = height / metrics.ydpi
        val diagonal = sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        binding.txt6.text = String.format(Locale.getDefault(), "%.1f\"", diagonal)
    }
}
