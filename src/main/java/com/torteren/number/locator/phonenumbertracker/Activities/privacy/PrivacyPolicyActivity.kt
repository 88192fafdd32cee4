/*
 * Opens the fixed policy URL in an in-app WebView only when Helper.internet reports a connection;
 * offline, it hides the spinner and shows a toast, leaving the page blank. setupWebView runs
 * before loadUrl so the settings and progress handling apply to the first page. The toolbar back
 * button and the system back gesture both go through onBackPressedDispatcher and so reach the same
 * callback. That callback walks the WebView history before finishing.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.privacy

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.Helper

/**
 * Shows the app's privacy policy page in a WebView. Back first steps back through the pages
 * visited inside the WebView, then closes the screen.
 */
class PrivacyPolicyActivity : BaseActivity() {

    companion object {
        const val PRIVACY_POLICY_URL = "https://privacy-policy.example/home"
    }

    private lateinit var webView: WebView
    /**
     * Shown from each page start to its finish, and hidden on a main-frame error or when offline.
     */
    private var progressBar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_privacy_policy)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        webView = findViewById(R.id.webviewID)
        progressBar = findViewById(R.id.progressBar)
        findViewById<ImageView>(R.id.btn_back_pl).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setupWebView()
        if (Helper.internet(this)) {
            webView.loadUrl(PRIVACY_POLICY_URL)
        } else {
            progressBar?.visibility = View.GONE
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressBar?.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only a failure of the page itself hides the spinner. Failed images or scripts of
                // a page that is still loading leave it running until onPageFinished.
                if (request.isForMainFrame) {
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }
}
