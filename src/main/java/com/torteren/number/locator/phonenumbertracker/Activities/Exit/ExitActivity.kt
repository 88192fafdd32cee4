/*
 * Shows an exit screen that lists saved phone numbers and keeps the exit button locked behind a
 * five-second countdown. onCreate inflates the binding first, then wires the listeners and loads
 * the data in clickListener, then starts the timer; both later steps read binding, so this order
 * must stay. The history list is read from the database off the main thread, and the result
 * switches the screen between a list and an empty state. The timer lives in a field so onDestroy
 * can cancel it.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Exit

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.SearchHistoryActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumFourthActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.numberlocator.NumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.NumberHistoryAdapterNew
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityExitBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExitActivity : BaseActivity() {

    private var adapter: NumberHistoryAdapterNew?= null
    /**
     * Holds the running countdown so onDestroy can cancel it; it is null before the timer starts
     * and after the activity is destroyed.
     */
    private var exitTimer: CountDownTimer? = null
    var db: AppDatabase? = null
    lateinit var binding: ActivityExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, because edge-to-edge lets content draw
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        clickListener()
        startExitCountdown()
    }

    private fun clickListener(){

        binding.llViewAllExit.setOnClickListener {
            startActivity(Intent(this,SearchHistoryActivity::class.java))
            finish()
        }

        binding.emptyCons.setOnClickListener {
            startActivity(Intent(this,NumberLocatorActivity::class.java))
            finish()
        }


        binding.recyclerHistory1.layoutManager = LinearLayoutManager(this)
        db = AppDatabase.getDatabase(this)
        // The query runs on the IO dispatcher, and the result comes back on the main thread before
        // any view is touched; the coroutine is tied to the activity's lifecycle.
        lifecycleScope.launch {
            // Get saved numbers from the database
            val phoneNumbers = withContext(Dispatchers.IO) {
                db!!.phoneNumberDao().getAllPhoneNumbers()
            }
            // A null list and an empty list both show the empty state, whose click opens the
            // number locator.
            if (!phoneNumbers.isNullOrEmpty()) {
                binding.emptyCons.visibility= View.GONE
                binding.constraintLayout16.visibility= View.VISIBLE
                binding.recyclerHistory1.visibility= View.VISIBLE

                adapter = NumberHistoryAdapterNew(this@ExitActivity, phoneNumbers, db)
                binding.recyclerHistory1.adapter = adapter
            } else {
                // No saved numbers, show the empty state
                binding.emptyCons.visibility= View.VISIBLE
                binding.constraintLayout16.visibility= View.GONE
                binding.recyclerHistory1.visibility= View.GONE
            }
        }




        // The banner shows only when the user has no premium subscription and the remote flag is
        // true; subscribers never see it, whatever the flag says.
        val showConfig = RemoteConfigRepository.getBooleanFromSec(
            Remote_Config.enable_Premium.key,
            "show",
        )
        if (!App.premiumSubscription){
            if (showConfig){
                binding.premiumBanner.visibility=View.VISIBLE
            }
            else{
                binding.premiumBanner.visibility=View.GONE
            }
        }
        else{
            binding.premiumBanner.visibility=View.GONE
        }
        binding.premiumBanner.setOnClickListener {
            startActivity(Intent(this,PremiumFourthActivity::class.java))
            finish()
        }

        // Closes this activity and every activity below it in the task; the click only works once
        // the countdown has re-enabled this view.
        binding.exitCons.setOnClickListener {
            finishAffinity()
        }

        // The close button opens search history instead of only finishing this screen.
        binding.exitClose.setOnClickListener {
            startActivity(Intent(this@ExitActivity, SearchHistoryActivity::class.java))
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun startExitCountdown() {
        // disable until countdown finished
        binding.exitCons.isEnabled = false

        // ensure TextView is visible
        binding.tvExit.visibility = View.VISIBLE

        val totalMillis = 5_000L
        // A 16 ms interval keeps the progress bar moving smoothly, with about 300 ticks across
        // five seconds.
        exitTimer = object : CountDownTimer(totalMillis, 16L) { // tick every ~frame
            override fun onTick(millisUntilFinished: Long) {
                // update seconds text
                val secondsLeft = (millisUntilFinished / 1000).toInt() + 1
                binding.tvExit.text = "$secondsLeft"

                // update progress (1..0)
                val progress = millisUntilFinished.toFloat() / totalMillis.toFloat()
                binding.rectProgress.setProgress(progress)
            }

            // Sets the bar to exactly zero, since the last onTick leaves a value above zero.
            override fun onFinish() {
                // final state
                binding.rectProgress.setProgress(0f)
                binding.tvExit.text = getString(R.string.exit)
                binding.exitCons.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops any later onTick or onFinish call from touching the views of a
        // destroyed activity.
        exitTimer?.cancel()
        exitTimer = null
        super.onDestroy()
    }

}
