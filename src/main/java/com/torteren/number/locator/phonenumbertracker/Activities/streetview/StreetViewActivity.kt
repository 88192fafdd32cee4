/*
 * Lets the user pick a country in a picker, shows the chosen name, and opens
 * streetMapillaryActivity with that name in the "country_name" extra. Both the on-screen back
 * button and system back go through backInterstitial. That path either shows an interstitial
 * through InterstitialHelper and then finishes, or finishes at once. onCreate must build adDialog
 * in initDialog before handing it to InterstitialHelper, and onDestroy dismisses the dialog if it
 * is still showing.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.streetview

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityStreetViewBinding

class StreetViewActivity : BaseActivity() {
    private lateinit var binding: ActivityStreetViewBinding
    private var adDialog: Dialog? = null
    private lateinit var interHelper: InterstitialHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStreetViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, this padding keeps the content out from under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Sets the label from the picker's default country, because the change listener below only
        // fires on later selections.
        val countryName=binding.ccp.selectedCountryName
        binding.tvSelected.text="Selected Country: $countryName"
        binding.ccp.setOnCountryChangeListener {
            binding.tvSelected.text="Selected Country: ${binding.ccp.selectedCountryName}"
        }
        binding.locatorLocateId.setOnClickListener {
            // Without a connection the click does nothing and shows no message.
            if (Helper.internet(this)) {
                Helper.log_d("TagSearch", "clicked ${binding.ccp.selectedCountryName}")
                val countryName=binding.ccp.selectedCountryName
                val intent = Intent(this, streetMapillaryActivity::class.java)
                intent.putExtra("country_name", countryName)
                startActivity(intent)
            }
        }
        // initDialog must come first: the !! on the next line throws if adDialog is still null.
        initDialog()
        interHelper= InterstitialHelper(this,adDialog!!)
        binding.btnBack.setOnClickListener { backInterstitial() }
        backPressed()

    }
    private fun initDialog(){
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        // The window is non-null after setContentView. The dialog fills the screen over a
        // transparent background, and the cancel settings below let back close it but not an
        // outside touch.
        adDialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        interHelper= InterstitialHelper(this,adDialog!!)
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
    }
    private fun backInterstitial(){
        // The show flag and the ad unit id both come from this screen's section of remote config.
        val showAd = RemoteConfigRepository.getBooleanFromSec(Remote_Config.inter_back_street_view_sc.key, "show")
        val interId = RemoteConfigRepository.getKeyFromSec(Remote_Config.inter_back_street_view_sc.key, "inter_id")
        // Milliseconds since SplashActivity.timerPrevious. For example, 30000 ms elapsed against a
        // full_screen_ad_time of 60000 skips the ad and just finishes.
        val newTimer = System.currentTimeMillis() - SplashActivity.timerPrevious
        val timer = RemoteConfigRepository.getLong("full_screen_ad_time")

        // All four conditions must hold for an ad; finish is passed as the callback so the
        // activity closes once the ad flow ends.
        if (Helper.internet(this) && newTimer >= timer && !App.premiumSubscription && showAd) {
            interHelper.loadInterstitial(interId, "Interstitial_back_world_time") { finish() }
        } else {
            finish()
        }

    }
    private fun backPressed() {
        // Enabled from the start, so it always replaces the default back behaviour with the ad
        // check.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                backInterstitial()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing stops its window from outliving the destroyed
        // activity.
        if (adDialog != null && adDialog!!.isShowing) {
            adDialog?.dismiss()
        }

    }
}
