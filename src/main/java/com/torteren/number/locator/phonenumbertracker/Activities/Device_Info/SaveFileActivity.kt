/*
 * Lists saved screenshot files from the app cache in a three-column grid, or shows an empty-state
 * message when there are none. onCreate inflates the layout and pads the root by the system bar
 * insets. onStart rescans the cache folder each time the screen becomes visible, builds a new
 * ScreenshotAdapter, and switches between the grid and the message.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.ScreenshotAdapter
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySaveFileBinding
import java.io.File

class SaveFileActivity : BaseActivity() {
    private lateinit var binding: ActivitySaveFileBinding
    private lateinit var screenshotAdapter: ScreenshotAdapter
    private lateinit var screenshotList: List<File>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySaveFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing places content under the system bars, so the root view with id main
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        // The scan runs in onStart rather than onCreate, so files added while the screen was
        // hidden appear when it returns.
        screenshotList = fetchScreenshots()
        screenshotAdapter = ScreenshotAdapter(screenshotList)
        binding.recyclerSav.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerSav.adapter = screenshotAdapter
        binding.backSave.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Exactly one of the empty message and the grid is visible.
        if (screenshotList.isEmpty()) {
            binding.txtsavedfiles.visibility = View.VISIBLE
            binding.recyclerSav.visibility = View.GONE
        } else {
            binding.txtsavedfiles.visibility = View.GONE
            binding.recyclerSav.visibility = View.VISIBLE
        }
    }

    private fun fetchScreenshots(): List<File> {
        // This local name hides the activity's cacheDir inside the function; the folder scanned is
        // "Number Locator" under the app cache.
        val cacheDir = File(cacheDir, "Number Locator")
        return if (cacheDir.exists() && cacheDir.isDirectory) {
            // Only names starting with "screenshot_" are kept; listFiles returns null on an I/O
            // error, which gives an empty list, and its order is not defined.
            cacheDir.listFiles { file ->
                file.name.startsWith("screenshot_")
            }?.toList() ?: emptyList()
        } else {
            emptyList()
        }
    }
}
