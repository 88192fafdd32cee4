/*
 * Shows details of the current Wi-Fi connection on one screen. Each onStart logs a screen-view
 * event, gets the Wi-Fi NetworkInfo from ConnectivityManager, reloads the consent value and the
 * stored purchase flag, then fills five text views from WifiManager's connection info. The layout
 * and inset padding are set up once in onCreate, so the binding exists before onStart reads it.
 * updateWifiDetails turns the RSSI into a quality label through getSignalStrengthText.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityWifiInfoBinding

class WifiInfoActivity : BaseActivity() {

    var firebaseAnalytics: FirebaseAnalytics?=null
    private lateinit var binding: ActivityWifiInfoBinding
    private lateinit var prefHelper: MyPrefHelper
    lateinit var myPreferences: MyPreferences

    /**
     * Created on first access, which is in onStart, after the activity has a context for
     * getSharedPreferences.
     */
    val preferences : SharedPreferences by lazy()
    {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding=ActivityWifiInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge on, content would draw under the system bars, so the root is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        Helper.logFirebaseEvent(this, "WifiInfo_screen_view", "User view the Wifi Info")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Rebuilt on every start. Any use of prefHelper before the first onStart would throw,
        // because it is lateinit.
        prefHelper=MyPrefHelper(applicationContext)

        prefHelper.getConsentValue()

        // Falls back to false when "Purchased" was never stored.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)

        updateWifiDetails(networkInfo)

        binding.btnBackWifi.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }


    }

    private fun updateWifiDetails(networkInfo: NetworkInfo?) {
        // A null networkInfo and a disconnected one both fall through to the placeholder branch.
        if (networkInfo?.isConnected == true) {
            val wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo: WifiInfo? = wifiManager.connectionInfo

            // When the network is connected but the info is null or the SSID is empty, no view is
            // updated, so the views keep their earlier text.
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.ssid)) {
                val networkName = connectionInfo.getSSID()
                // Converts the integer address into dotted form.
                val ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress())
                val macAddress = connectionInfo.getBSSID()
                val linkSpeed: String = connectionInfo.getLinkSpeed().toString()
                val networkId: String = connectionInfo.getNetworkId().toString()
                val signalStrength: String = connectionInfo.getRssi().toString()

                val rssi =  connectionInfo.rssi
                binding.txt1.text = networkName
                binding.txt2.text = signalStrength
                // Shows the same RSSI value as txt2, but as a quality label.
                binding.txt3.text = getSignalStrengthText(rssi)
                binding.txt4.text = linkSpeed
                binding.txt5.text = ipAddress
            }
        } else {

            // If not connected to Wi-Fi
            binding.txt1.text = "--"
            binding.txt2.text = "--"
            binding.txt3.text = "--"
            binding.txt4.text = "--"
            binding.txt5.text = "__"
        }
    }

    /**
     * The thresholds are checked from the top and the first match wins. For example, -50 gives
     * excellent, -55 gives good, -65 gives weak, and -75 falls through to worst.
     */
    private fun getSignalStrengthText(rssi: Int): String {
        return when {
            rssi >=-50-> getString(R.string.signal_strength_is_excellent)// Very good signal
            rssi >= -60 -> getString(R.string.good)// Good signal
            rssi >= -70 -> getString(R.string.weak)// Weak signal
            else -> getString(R.string.worst)// Very weak signal
        }
    }


}
