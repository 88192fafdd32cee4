/*
 * Shows the phone numbers saved in the app database as a list, or an empty panel that opens the
 * locator screen when nothing is stored. The toolbar back button and the system back gesture share
 * one exit path, which may show an interstitial ad before the activity finishes. onCreate must
 * build the ad dialog before the InterstitialHelper receives it. onStart reloads the list on an IO
 * dispatcher each time the screen becomes visible.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.numberlocator.NumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.PhoneNumberAdapter
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivitySearchHistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchHistoryBinding
    /**
     * Replaced with a new adapter on every onStart load that returns a non-empty list.
     */
    private var adapter: PhoneNumberAdapter?= null
    private var adDialog: Dialog? = null
    /**
     * Assigned in onStart. While it is null, the safe calls below give a null list, which both the
     * loader and backInterstitial treat as no history.
     */
    var db: AppDatabase? = null
    private lateinit var interHelper: InterstitialHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySearchHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Under edge-to-edge, the system bar insets become padding on the root view so the content
        // does not sit beneath the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        backPressed()
        // Must run before the next line, because the helper is given adDialog!!, which would throw
        // if the dialog were still null.
        dialogInit()
        interHelper = InterstitialHelper(this, adDialog!!)
    }

    override fun onStart() {
        super.onStart()
        // These listeners are set in onStart, so each start replaces the previous ones.
        binding.emptyCons.setOnClickListener {
            val intent = Intent(this, NumberLocatorActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a NumberLocatorActivity already in the task and
            // removes the activities above it, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("fromHome", true)
            startActivity(intent)
            Helper.logFirebaseEvent(this,"Search_info_button_click_History_screen","User click on the search info button in search history screen")
        }
        Helper.logFirebaseEvent(this,"SearchHistory_screen_view","User view the search History screen")

        binding.btnBackHis.setOnClickListener {
            backInterstitial()
        }

        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        db= AppDatabase.getDatabase(this)
        // The query runs on the IO dispatcher, and the view updates after withContext resumes on
        // lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                db?.phoneNumberDao()?.getAllPhoneNumbers()
            }
            // Both a null result (no database or DAO) and an empty list show the empty panel.
            if (!list.isNullOrEmpty()) {
                binding.emptyCons.visibility = View.GONE
                binding.recyclerHistory.visibility = View.VISIBLE
                adapter = PhoneNumberAdapter(this@SearchHistoryActivity, list, db)
                binding.recyclerHistory.adapter = adapter
            } else {
                binding.emptyCons.visibility = View.VISIBLE
                binding.recyclerHistory.visibility = View.GONE
            }
        }
    }

    private fun dialogInit() {
        adDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        adDialog?.setContentView(R.layout.dialog_ad)
        // The dialog fills the screen with a transparent window. Outside touches cannot dismiss
        // it, but the back key can.
        adDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
    }

    private fun backInterstitial() {
        lifecycleScope.launch {
            // Queries again so the ad decision reflects the stored numbers at exit time, not the
            // list loaded in onStart.
            val list = withContext(Dispatchers.IO) {
                db?.phoneNumberDao()?.getAllPhoneNumbers()
            }
            val splitInter = Remote_Config.inter_back_history.key
            val showInter = RemoteConfigRepository.getBooleanFromSec(splitInter, "show")
            val Id = RemoteConfigRepository.getKeyFromSec(splitInter, "inter_id")
            val currentTime = System.currentTimeMillis()
            val timeFreqCap = RemoteConfigRepository.getLong("full_screen_ad_time")
            // Example: if timerPrevious is 20,000 ms before now and the cap is 30,000, then 20,000
            // < 30,000, so the ad is skipped and the activity finishes at once.
            val diff = currentTime - SplashActivity.timerPrevious
            // The ad is only shown when there is search history to leave behind
            if (Helper.internet(this@SearchHistoryActivity) && diff >= timeFreqCap && !App.premiumSubscription && showInter && !list.isNullOrEmpty()) {
                // finish is passed as the completion callback, so the activity closes only when
                // the helper invokes it.
                interHelper.loadInterstitial(Id, "Interstitial_back_history") {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    private fun backPressed() {
        // The enabled callback is tied to this activity's lifecycle and replaces the default back
        // behaviour with the ad-aware exit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backInterstitial()
            }
        })
    }
}
