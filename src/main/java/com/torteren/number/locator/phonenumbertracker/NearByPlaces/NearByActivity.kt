/*
 * Nearby-places hub screen: four category buttons each log an analytics event and open one of the
 * NearBy1–NearBy4 screens. Both back routes, the toolbar button and system back through a
 * dispatcher callback, go to backInterstitial, which may show an interstitial ad before finishing.
 * The ad is gated by connectivity, time since SplashActivity.timerPrevious, the premium flag and a
 * remote-config switch. onCreate must build the ad dialog before creating InterstitialHelper,
 * because the helper is given that dialog, and onDestroy dismisses the dialog if it is still up.
 */
package com.torteren.number.locator.phonenumbertracker.NearByPlaces

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityNearByBinding

class NearByActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNearByBinding
    /**
     * Lazy, so the preferences are opened only on first access, which happens in onCreate after a
     * context exists.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    }
    private lateinit var interHelper: InterstitialHelper
    private var adDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearByBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Full-screen transparent dialog for the ad; back can cancel it, but touches outside it
        // cannot.
        adDialog = Dialog(this)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.setContentView(R.layout.dialog_ad)
        adDialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(true)

        // The "Purchased" preference defaults to false, so a missing value counts as not premium;
        // backInterstitial reads this global flag.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        interHelper = InterstitialHelper(this, adDialog!!)
        App.premiumSubscription = preferences.getBoolean("Purchased", false)

        // The callback is registered enabled and never disabled, so system back never finishes
        // this activity directly; it always goes through backInterstitial.
        backPressed()
    }

    override fun onStart() {
        super.onStart()

        binding.btnBack.setOnClickListener {
            backInterstitial()
        }

        binding.btn1.setOnClickListener {
            Helper.logFirebaseEvent(
                this@NearByActivity,
                "Food_Drink_Clicks",
                "User click on Food and Drinks button in Nearby Screen "
            )
            val intent = Intent(this, NearBy1Activity::class.java)
            // If the target screen is already in the back stack, everything above it is cleared
            // and the existing instance is reused instead of stacking a duplicate.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.btn2.setOnClickListener {
            Helper.logFirebaseEvent(
                this@NearByActivity,
                "ThingsToDo_Clicks",
                "User click on Thinks to do button in Nearby Screen "
            )
            val intent = Intent(this, NearBy2Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.btn3.setOnClickListener {
            Helper.logFirebaseEvent(
                this@NearByActivity,
                "Shopping_Clicks",
                "User click on shopping button in Nearby Screen "
            )
            val intent = Intent(this, NearBy3Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.btn4.setOnClickListener {
            Helper.logFirebaseEvent(
                this@NearByActivity,
                "Services_Clicks",
                "User click on Services button in Nearby Screen "
            )
            val intent = Intent(this, NearBy4Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

    }

    private fun backInterstitial() {
        // Each screen has its own remote-config section; "show" switches the ad on and "inter_id"
        // supplies the ad unit id.
        val key = Remote_Config.inter_back_nearby_places_sc.key
        val show = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val id = RemoteConfigRepository.getKeyFromSec(key, "inter_id")
        // Both values are in milliseconds. Example: with timerPrevious 10,000 and now 40,000,
        // elapsed is 30,000; a full_screen_ad_time of 20,000 passes, while 45,000 would skip the
        // ad.
        val interstitialTimer = System.currentTimeMillis() - SplashActivity.timerPrevious
        val interTime = RemoteConfigRepository.getLong("full_screen_ad_time")
        if (Helper.internet(this) && interstitialTimer >= interTime
            && !App.premiumSubscription && show
        ) {
            // finish is passed as the completion callback, so the activity closes only when the
            // helper invokes it.
            interHelper.loadInterstitial(id, "Interstitial_back_world_time") { finish() }
        } else {
            // If any condition fails (offline, too soon, premium, or "show" off), the screen
            // closes at once without an ad.
            finish()
        }
    }

    private fun backPressed() {
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }

    /**
     * A dialog still showing when its activity is destroyed would leak its window, so it is
     * dismissed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adDialog?.isShowing == true) {
            adDialog?.dismiss()
        }
    }
}
