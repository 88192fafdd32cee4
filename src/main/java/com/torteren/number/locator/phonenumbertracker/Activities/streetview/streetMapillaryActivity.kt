/*
 * Shows the Mapillary web map in a WebView, centred on a country name passed in the intent.
 * onCreate reads the name, puts it on the label and hands it to setupWebView. setupWebView
 * configures the WebView and attaches a client, then starts a coroutine that geocodes the name off
 * the main thread and loads a Mapillary URL built from the coordinates or from the companion
 * defaults. Each time a page finishes loading, the client reveals the WebView after two seconds
 * and injects a script that hides search controls. isSWSearchBarInvisible is cleared when a page
 * starts and set from that script's first result.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.streetview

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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityStreetMapillaryBinding
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class streetMapillaryActivity : BaseActivity() {


    companion object {
        // Default map centre used when geocoding fails
        private const val DEFAULT_LAT = 20.5937
        private const val DEFAULT_LNG = 78.9629
    }

    private lateinit var binding: ActivityStreetMapillaryBinding
    /**
     * Written only by the callback of the first hide attempt and cleared in onPageStarted, so it
     * describes the current page alone.
     */
    private var isSWSearchBarInvisible = false
    /**
     * Holds the URL built on the geocoded or geocoder-null path; the generic-exception path loads
     * the default URL without storing it here.
     */
    private var mapillaryUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStreetMapillaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so edge-to-edge content does not sit under the
        // status and navigation bars; returning the insets unconsumed passes them on to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ImageTraffic.setOnClickListener {
            finish()
        }

        // Get the country name from Intent
        val countryName = intent.getStringExtra("country_name")

        // The encoded form goes to the log; the label and the Geocoder get the name as picked.
        val countryNameEncoded = URLEncoder.encode(countryName, "UTF-8")
        Helper.log_d("TagMap", countryNameEncoded.toString())
        // A missing extra makes toString() give the text "null", which is then shown here and sent
        // to the Geocoder.
        binding.countryName.text = countryName.toString()

        setupWebView(countryName.toString())
    }

    private fun setupWebView(countryName: String) {
        intent.getStringExtra("WONDER_NAME")
        val settings: WebSettings = binding.webViewMapillary.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        // Cached resources are used even when stale, and the network is used only for what is not
        // cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.databaseEnabled = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false


        // Use a hardware layer for the WebView
        binding.webViewMapillary.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        binding.webViewMapillary.webViewClient = object : WebViewClient() {

            // Loading the URL into the same view and returning true keeps link navigation inside
            // this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset flag on new page
                isSWSearchBarInvisible = false
            }

            // This runs for every finished load, so each new page schedules its own reveal and
            // injects the hide script again.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                val handler = Handler(Looper.getMainLooper())
                // After 2000 ms the consStreet placeholder is hidden and the WebView shown, so the
                // map's scripts have time to draw after onPageFinished.
                handler.postDelayed({
                    binding.consStreet.visibility = View.GONE
                    binding.webViewMapillary.visibility = View.VISIBLE

                }, 2000) // 2000ms = 2 seconds

               invisibleMapillarySearchBar(view)
            }
        }

        // lifecycleScope cancels this job when the activity is destroyed. CancellationException is
        // rethrown so that cancellation is not handled as a lookup failure and the default URL is
        // not loaded.
        lifecycleScope.launch {
            try {
                val latLng = getLatLngFromCountry(countryName)

                // For example, lat 48.85 and lng 2.35 give ...&lat=48.85&lng=2.35&z=6; the zoom is
                // always 6.
                if (latLng != null) {
                    val (lat, lng) = latLng

                    // Open Mapillary at the coordinates
                    mapillaryUrl = "https://www.mapillary.com/app/?focus=map&lat=$lat&lng=$lng&z=6"

                    binding.webViewMapillary.loadUrl(mapillaryUrl)
                } else {

                    // Use default location
                    Log.e("TAG_map", "Geocoder failed, using default location")
                    // Same URL shape built from the companion defaults, used when the lookup
                    // returns null for no match or an IOException.
                    mapillaryUrl = "https://www.mapillary.com/app/?focus=map&lat=${DEFAULT_LAT}&lng=${DEFAULT_LNG}&z=6"

                    binding.webViewMapillary.loadUrl(mapillaryUrl)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception from the lookup or the load also falls back to the default
                // centre.
                Log.e("TAG_map", "Unexpected error: ${e.message}")
                binding.webViewMapillary
                    .loadUrl("https://www.mapillary.com/app/?focus=map&lat=${DEFAULT_LAT}&lng=${DEFAULT_LNG}&z=6")
            }
        }
    }

    /**
     * Hides elements that match a list of CSS selectors, and the nearest enclosing div of any
     * input whose placeholder contains "search". The function is stored on window so that later
     * calls can run it again.
     */
    private fun invisibleMapillarySearchBar(webView: WebView) {
        val jsCode =
            """javascript:(function() {
    function hideSearchBar() {
        // Try multiple approaches to hide the search bar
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
        
        // Try each selector
        for (var i = 0; i < selectors.length; i++) {
            var elements = document.querySelectorAll(selectors[i]);
            if (elements && elements.length > 0) {
                for (var j = 0; j < elements.length; j++) {
                    elements[j].style.display = 'none';
                    elements[j].style.visibility = 'hidden';
                    elements[j].style.opacity = '0';
                    elements[j].style.height = '0';
                    elements[j].style.padding = '0';
                    elements[j].style.margin = '0';
                    elements[j].setAttribute('disabled', 'true');
                    found = true;
                }
            }
        }
        
        // Additional approach: Find by placeholder text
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
    
    window.hideSearchBar = hideSearchBar;
    
    // Try to hide immediately
    var success = hideSearchBar();
    
    // If not found, try again after a short delay (for dynamic content)
    if (!success) {
        setTimeout(hideSearchBar, 800);
    }
    return success;
})()"""

        // evaluateJavascript returns the script's result as JSON text, so a boolean true arrives
        // as the string "true"; any other result, including a failed script, sets false.
        webView.evaluateJavascript(jsCode) { result ->
            isSWSearchBarInvisible = result == "true"
        }

        // Try again after a delay
        webView.postDelayed({
            webView.evaluateJavascript("javascript:(function() { hideSearchBar(); })()", null)
        }, 1500)
    }


    // Looks up the coordinates of a country name with the Geocoder
    private suspend fun getLatLngFromCountry(countryName: String): Pair<Double, Double>? {
        // Returns the first match's coordinates, or null on no match or an IOException; other
        // exceptions reach the caller's generic catch.
        try {
            // Use Geocoder to get coordinates for the country
            val geocoder = Geocoder(this)
            // The synchronous lookup blocks on I/O, so it runs on Dispatchers.IO and then resumes
            // on the main thread. The suppression covers this deprecated overload.
            @Suppress("DEPRECATION")
            val addresses = withContext(Dispatchers.IO) {
                geocoder.getFromLocationName(countryName, 1)
            }

            // With maxResults set to 1, index 0 is the only candidate, and a null or empty list
            // means the name was not found.
            if (addresses != null && addresses.isNotEmpty()) {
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
