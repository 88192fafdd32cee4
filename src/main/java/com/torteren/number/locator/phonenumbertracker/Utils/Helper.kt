/*
 * Stateless helpers for screens: a connectivity check, an Analytics logger that never throws,
 * debug logs, short toasts, system-bar hiding and a text gradient. hideSystemUI and showSystemUI
 * act on the same insets controller of the activity's window, so each undoes the other.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.number.locator.phonenumbertracker.R

object Helper {

    private const val TAG = "Helper"

    /**
     * True when the active network runs over Wi-Fi, cellular, Ethernet or VPN, or reports
     * internet capability.
     */
    fun internet(context: Context): Boolean {
        // A missing or differently typed service yields false instead of an exception.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // No active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Any one listed transport is enough, so a Wi-Fi network returns true whether or not it
        // reports internet capability.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun logFirebaseEvent(context: Context, eventName: String, eventDescription: String) {
        // Failures, including any from getInstance, are logged under TAG and dropped.
        try {
            val bundle = Bundle()
            bundle.putString("event_description", eventDescription)
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        } catch (e: Exception) {
            Log.e(TAG, "logFirebaseEvent failed for $eventName", e)
        }
    }

    fun log_d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun hideSystemUI(activity: Activity) {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // An edge swipe shows the bars for a while; they then hide again by themselves.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun showSystemUI(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Paints the text with a horizontal gradient from g1 to g2 across its current width.
     */
    fun applyGradientToTextView(textView: TextView) {
        val context = textView.context
        // Width is that of the measured text, not the view, so after setText this call is needed
        // again to fit the gradient.
        val width = textView.paint.measureText(textView.text.toString())
        // coerceAtLeast keeps empty text, measured at 0, from giving a zero-length gradient; it
        // runs from x 0 to 1 instead.
        val shader = LinearGradient(
            0f, 0f, width.coerceAtLeast(1f), 0f,
            intArrayOf(
                ContextCompat.getColor(context, R.color.g1),
                ContextCompat.getColor(context, R.color.g2)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        // A new shader does not repaint by itself, hence invalidate.
        textView.paint.shader = shader
        textView.invalidate()
    }
}
