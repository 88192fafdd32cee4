/*
 * Shows the device's software and build identifiers from Build, each in its own labelled text
 * view. onCreate inflates the layout and pads the root by the system bar insets. onStart then
 * calls init, which wires the back button and fills every field.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySoftWareInfoBinding

class SoftWareInfoActivity : BaseActivity() {
    private lateinit var binding: ActivitySoftWareInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySoftWareInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root view with id main is padded by the system bar insets, so edge-to-edge content
        // stays clear of the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        // init runs on every onStart, so the listener and texts are set again each time the screen
        // returns; the Build values are fixed, so the text stays the same.
        init()
    }

    private fun init() {
        binding.btnBackPress.setOnClickListener {
            finish()
        }
        // Marking the fingerprint and display views as selected lets marquee scrolling run for
        // these long values when their layout uses marquee ellipsizing.
        binding.txtFinger.isSelected = true
        binding.txtDisplay.isSelected = true
        binding.txtversion.text = Build.VERSION.RELEASE
        binding.txtBoard.text = Build.BOARD
        binding.txtBuild.text = Build.ID
        binding.txtModel.text = Build.MODEL
        binding.txtMenufacrure.text = Build.MANUFACTURER
        binding.txtBrand.text = Build.BRAND
        binding.txtdevice.text = Build.DEVICE
        binding.txtFinger.text = Build.FINGERPRINT
        binding.txtDisplay.text = Build.DISPLAY
        binding.txtBoot.text = Build.BOOTLOADER
        binding.txtProduct.text = Build.PRODUCT
    }
}
