/*
 * Opens a Mapillary map page in a WebView centred on the place named by the WONDER_NAME extra.
 * onCreate shows the name and calls setupWebView, which configures the WebView. It then geocodes
 * the name in lifecycleScope through getLatLngFromName and loads the map at zoom 15, or at the
 * default centre at zoom 6 when the lookup gives nothing or throws. When a page finishes, a panel
 * is swapped for the WebView after two seconds, and invisibleMapillarySearchBar injects script
 * that hides the site's search box and some map controls. isSWSearchBarInvisible is reset for each
 * page and set from that script's result.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder

import android.graphics.Bitmap
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityMapillaryBinding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the wonder named by the "WONDER_NAME" extra on the Mapillary map page, centred on the
 * Geocoder's position for that name (or a default centre when the lookup fails).
 */
class MapillaryActivity : BaseActivity() {

    companion object {
        /**
         * Fallback map centre, used with zoom 6 instead of 15 when no position is found for the
         * name.
         */
        private const val DEFAULT_LAT = 20.5937
        private const val DEFAULT_LNG = 78.9629
    }

    private lateinit var binding: ActivityMapillaryBinding
    private var isSWSearchBarInvisible = false
    /**
     * Last URL built by setupWebView; the error path loads the default URL without storing it
     * here.
     */
    private var mapillaryUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMapillaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ImageTraffic.setOnClickListener {
            finish()
        }

        // A missing extra becomes an empty name, which getLatLngFromName rejects, so the default
        // centre is shown.
        val wonderName = intent.getStringExtra("WONDER_NAME").orEmpty()
        Helper.log_d("TagMap", wonderName)
        binding.countryNameSeven.text = wonderName

        setupWebView(wonderName)
    }

    private fun setupWebView(wonderName: String) {
        val settings: WebSettings = binding.webViewMapillary.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        // Serves cached copies whenever they are present, even stale ones, and goes to the network
        // only otherwise.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.databaseEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        binding.webViewMapillary.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webViewMapillary.webViewClient = object : WebViewClient() {

            // Loads every link in this same WebView and returns true, so navigation never hands
            // off to an outside browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isSWSearchBarInvisible = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Each finished page posts its own 2-second delay before hiding consStreet and
                // showing the WebView; later finishes repeat the same swap.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.consStreet.visibility = View.GONE
                    binding.webViewMapillary.visibility = View.VISIBLE
                }, 2000)

                invisibleMapillarySearchBar(view)
            }
        }

        lifecycleScope.launch {
            try {
                val latLng = getLatLngFromName(wonderName)
                // Example: a name geocoded to 27.17, 78.04 gives a query with lat=27.17, lng=78.04
                // and z=15.
                mapillaryUrl = if (latLng != null) {
                    val (lat, lng) = latLng
                    "https://www.mapillary.com/app/?focus=map&lat=$lat&lng=$lng&z=15"
                } else {
                    Log.e("TAG_map", "Geocoder failed, using default location")
                    "https://www.mapillary.com/app/?focus=map&lat=${DEFAULT_LAT}&lng=${DEFAULT_LNG}&z=6"
                }
                binding.webViewMapillary.loadUrl(mapillaryUrl)
            } catch (e: Exception) {
                Log.e("TAG_map", "Unexpected error: ${e.message}")
                binding.webViewMapillary
                    .loadUrl("https://www.mapillary.com/app/?focus=map&lat=${DEFAULT_LAT}&lng=${DEFAULT_LNG}&z=6")
            }
        }
    }

    /**
     * The script hides every element matching a list of selectors, plus the nearest div around any
     * input whose placeholder mentions search. It returns whether anything was hidden, and if
     * nothing was found it retries once inside the page after 800 ms. The Kotlin side runs it once
     * more after 1500 ms to catch elements that appear later.
     */
    private fun invisibleMapillarySearchBar(webView: WebView) {
        val jsCode =
            """javascript:(function() {
    function hideSearchBar() {
        var selectors = [
            '.navbar-search',
            '.search-container',
            '.SearchInput',
            '[data-testid="search-box"]',
            'input[type="search"]',
            '.m-shell-header__search',
            '.MuiInputBase-root',
            '.MapStyleButton',
            '.LocationButton'
        ];
        var found = false;
        for (var i = 0; i < selectors.length; i++) {
            var elements = document.querySelectorAll(selectors[i]);
            for (var j = 0; j < elements.length; j++) {
                elements[j].style.display = 'none';
                elements[j].style.visibility = 'hidden';
                found = true;
            }
        }
        var inputs = document.querySelectorAll('input');
        for (var k = 0; k < inputs.length; k++) {
            var placeholder = inputs[k].getAttribute('placeholder') || '';
            if (placeholder.toLowerCase().includes('search')) {
                var parent = inputs[k].closest('div');
                if (parent) {
                    parent.style.display = 'none';
                    found = true;
                }
            }
        }
        return found;
    }
    var success = hideSearchBar();
    if (!success) {
        setTimeout(hideSearchBar, 800);
    }
    return success;
})()"""

        // evaluateJavascript hands back the value as a JSON string, so the flag is true only for
        // the literal "true"; the in-page 800 ms retry never updates it.
        webView.evaluateJavascript(jsCode) { result ->
            isSWSearchBarInvisible = result == "true"
        }

        webView.postDelayed({
            webView.evaluateJavascript(jsCode, null)
        }, 1500)
    }

    /**
     * Returns the first geocoder match as latitude and longitude, or null for a blank name, no
     * match or an IOException. The blocking lookup runs on the IO dispatcher, and any other
     * exception reaches the caller's catch.
     */
    private suspend fun getLatLngFromName(name: String): Pair<Double, Double>? {
        if (name.isBlank()) return null
        try {
            val geocoder = Geocoder(this)
            // Uses the blocking overload, deprecated on newer API levels; hence the suppression
            // and the IO dispatcher.
            @Suppress("DEPRECATION")
            val addresses = withContext(Dispatchers.IO) {
                geocoder.getFromLocationName(name, 1)
            }
            if (!addresses.isNullOrEmpty()) {
                val location = addresses[0]
                return Pair(location.latitude, location.longitude)
            }
            return null
        } catch (e: IOException) {
            Log.e("TAG_map", "Geocoder IOException: ${e.message}")
            return null
        }
    }
}
