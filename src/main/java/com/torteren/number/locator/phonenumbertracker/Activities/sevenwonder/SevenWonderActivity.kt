/*
 * Lists wonders from WonderViewModel and opens MapillaryActivity with the tapped wonder's name.
 * onCreate first builds a full-screen, transparent ad dialog and then creates InterstitialHelper,
 * because the helper is given that dialog. It then wires the list and its observers. The header
 * image finishes the activity at once, while back presses go through backInterstitial, which may
 * hand off to the helper before finishing. onDestroy dismisses the dialog if it is still showing.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder.viewmodel.WonderViewModel
import com.torteren.number.locator.phonenumbertracker.Adapters.WonderAdapters
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySevenWonderBinding

class SevenWonderActivity : BaseActivity() {
    private lateinit var binding: ActivitySevenWonderBinding
    private var adDialog: Dialog? = null
    /**
     * Lazy, so the preferences are opened on first use, which is in onCreate when the premium flag
     * is read.
     */
    val preferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    private lateinit var interHelper: InterstitialHelper
    private val viewModel: WonderViewModel by viewModels()
    private lateinit var categoryAdapter: WonderAdapters
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySevenWonderBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        adDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        // Fills the screen with a transparent background so that only the dialog_ad layout is
        // visible.
        adDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps leave the dialog open, but the back key can still close it because it stays
        // cancelable.
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)
        // A missing "Purchased" entry reads as true, which sets premium and so skips the back
        // interstitial.
        App.premiumSubscription = preferences.getBoolean("Purchased", true)
         // Must follow the dialog setup above, because the helper receives that dialog.
         interHelper = InterstitialHelper(this, adDialog!!)

        setupRecyclerView()
        observeCategories()

        binding.ImageTraffic.setOnClickListener {
            finish()
        }
        backPressed()
    }

    private fun setupRecyclerView() {
        // Each tap passes only the category name to MapillaryActivity, under the "WONDER_NAME"
        // extra.
        categoryAdapter = WonderAdapters { category ->
            val intent = Intent(this, MapillaryActivity::class.java)
            intent.putExtra("WONDER_NAME", category.name)
            startActivity(intent)
        }

        binding.rvWonders.apply {
            layoutManager = LinearLayoutManager(this@SevenWonderActivity)
            adapter = categoryAdapter
        }
    }

    private fun observeCategories() {
        // The spinner shows and the list stays hidden until categories or error first emits.
        binding.progressBar.visibility = View.VISIBLE
        binding.rvWonders.visibility = View.GONE
        viewModel.categories.observe(this) { categories ->
            binding.progressBar.visibility = View.GONE
            // An empty list only adds a toast, and the list is still shown and given the empty
            // result.
            if (categories.isEmpty()) {
                Toast.makeText(this, "No categories available", Toast.LENGTH_LONG).show()
            }
               binding.rvWonders.visibility = View.VISIBLE
            categoryAdapter.submitList(categories)
        }

        // On error the spinner hides but the list stays hidden, and a null error shows no toast.
        viewModel.error.observe(this) { error ->
            binding.progressBar.visibility = View.GONE
            error?.let {
                    Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        }
    }
    private fun backInterstitial() {
        val remoteKey = Remote_Config.inter_back_seven_wonders_sc.key

        val showInterstitial = RemoteConfigRepository.getBooleanFromSec(remoteKey, "show")
        val adId = RemoteConfigRepository.getKeyFromSec(remoteKey, "inter_id")

        val currentTime = System.currentTimeMillis()
        // Milliseconds since SplashActivity.timerPrevious. For example, with full_screen_ad_time
        // at 30000, a back press 20000 ms after that mark skips the ad and finishes at once.
        val time = currentTime - SplashActivity.timerPrevious
        val adTime = RemoteConfigRepository.getLong("full_screen_ad_time")

        // Verify all conditions: Internet, Time Gap, Premium Status, and JSON "show" flag
        if (Helper.internet(this) && time >= adTime && !App.premiumSubscription && showInterstitial) {
            // finish runs in the helper's callback, so the activity closes only after the helper
            // calls back.
            interHelper.loadInterstitial(adId, "Interstitial_back_world_time") {
                finish()
            }
        } else {
            finish() // Exit immediately if ads are disabled or not ready
        }
    }
    private fun backPressed() {
        // Tied to this activity's lifecycle and enabled from the start, so every back press runs
        // backInterstitial instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing so it does not outlive the activity's window.
        if (adDialog != null && adDialog!!.isShowing) {
            adDialog!!.dismiss()
        }
    }
}
