/*
 * Shows a settings screen with rows for language choice, feedback, store rating, privacy policy,
 * sharing, a premium banner and a notification-permission prompt. onCreate inflates the binding,
 * pads for the system bars, sets banner and permission-row visibility, and registers the back
 * handler. onStart then wires each row's click listener. The feedback dialog keeps its views local
 * and passes them to updateUIForRating whenever the stars change. Its submit button branches by
 * rating into an email, the store page or a log call. The toolbar back button and system back both
 * return to MainActivity with clear-top and single-top flags and finish this screen.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Setting

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.textfield.TextInputEditText
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumResumeBackActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Activities.privacy.PrivacyPolicyActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityAboutAppBinding

class AboutAppActivity : BaseActivity() {

    /**
     * Assigned in onCreate. The listeners set in onStart dereference it, and the lifecycle
     * guarantees onCreate runs first.
     */
    private lateinit var binding: ActivityAboutAppBinding
    /**
     * Set to this in onCreate and used as the context for every Intent built here, including
     * inside listeners and the back callback.
     */
    lateinit var mContext: Context
    private lateinit var prefHelper: MyPrefHelper
    private val TAG = "AboutAppActivity"
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so results for
     * other request codes are ignored by this screen.
     */
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 123

    companion object {
        /**
         * Companion fields are static, so they outlive this activity's finish(). fromsetting is
         * set to true just before either language screen is started.
         */
        var fromsetting = false
        var isIntro = false
    }

    /**
     * Opened lazily on first access, which is the read of "Purchased" in onCreate.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAboutAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enableEdgeToEdge lets content draw behind the status and navigation bars. Padding the
        // root by the bar insets keeps it clear of them, and returning the insets unconsumed lets
        // child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        mContext = this
        Helper.logFirebaseEvent(this, "Setting_Screen_view", "User view setting Screen")
        // A missing "Purchased" key counts as not purchased. The result is copied into the global
        // App.premiumSubscription.
        App.premiumSubscription = preferences.getBoolean("Purchased", false)
        val showBanner = RemoteConfigRepository.getBooleanFromSec(
            Remote_Config.enable_Premium.key, "show"
        )
        // In effect visibility follows showBanner alone. show=true gives VISIBLE for both premium
        // and non-premium users, and show=false gives GONE.
        if (!App.premiumSubscription && showBanner) {
            binding.premiumBanner.visibility = View.VISIBLE
        } else if (showBanner) {
            binding.premiumBanner.visibility = View.VISIBLE
        } else {
            binding.premiumBanner.visibility = View.GONE
        }
        prefHelper = MyPrefHelper(applicationContext)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that the prompt row
        // is always hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            binding.consNotiPermission.visibility =
                if (permissionGranted) View.GONE else View.VISIBLE
        } else {
            binding.consNotiPermission.visibility = View.GONE
        }
        // The permission is checked again at click time, since it may have changed since onCreate.
        // If it is already granted, or the device is below API 33, the click does nothing.
        binding.allowNotify.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionGranted = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                if (!permissionGranted) {
                    showNotificationPermissionDialog()
                }
            }
        }
        backPressed()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every onStart. Each set call replaces the previous listener,
        // so returning to the screen does not stack handlers.
        binding.btnBack.setOnClickListener {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
        binding.consAppLanguage.setOnClickListener {
            Helper.logFirebaseEvent(
                this@AboutAppActivity,
                "Setting_language_click",
                "User click on language button on setting screen "
            )
            // Both remote values are required: "show" must be true and "screen_type" must be 1 or
            // 2. Any other combination makes the language row click do nothing beyond logging.
            val languageConfig =
                RemoteConfigRepository.getBooleanFromSec(
                    Remote_Config.language_screen.key,
                    "show"
                )
            val languageScreenType =
                RemoteConfigRepository.getIntFromSec(
                    Remote_Config.language_screen.key,
                    "screen_type"
                )
            if (languageConfig && languageScreenType == 1) {
                Helper.logFirebaseEvent(
                    this,
                    "Splash_to_language",
                    "User move splash to language screen "
                )
                fromsetting = true
                // Assigns the activity's own intent property and then starts it through
                // getIntent(). finish() removes settings from the back stack.
                this.intent = Intent(mContext, LanguageActivity::class.java)
                startActivity(getIntent())
                finish()
            } else if (languageConfig && languageScreenType == 2) {
                fromsetting = true
                Helper.logFirebaseEvent(
                    this,
                    "Splash_to_language",
                    "User move splash to language screen "
                )
                this.intent = Intent(mContext, LanguageSecondActivity::class.java)
                startActivity(getIntent())
                finish()
            }
        }
        binding.consFeedback.setOnClickListener {
            showFeedbackDialog()
        }
        binding.consRateUs.setOnClickListener {
            // The market scheme is handled by an installed store app. If none exists,
            // startActivity throws and the catch opens the https store URL instead.
            val uri = Uri.parse("market://details?id=$packageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(myAppLinkToMarket)
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()))
            }
        }
        binding.consPrivacyPolicy.setOnClickListener {
            Helper.logFirebaseEvent(
                this@AboutAppActivity,
                "Setting_privacy_click",
                "User click on privacy button on setting screen "
            )
            // CLEAR_TOP with SINGLE_TOP reuses an existing PrivacyPolicyActivity in the task and
            // clears anything above it. This screen is not finished, so back returns here.
            val intent = Intent(mContext, PrivacyPolicyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        binding.consShareApp.setOnClickListener {

            Helper.logFirebaseEvent(
                this@AboutAppActivity,
                "Setting_share_click",
                "User click on share button on setting screen "
            )
            shareApp()
        }
        binding.premiumBanner.setOnClickListener {

            Helper.logFirebaseEvent(
                this@AboutAppActivity,
                "Setting_premium_click",
                "User click on premium button on setting screen "
            )
            startActivity(Intent(mContext, PremiumResumeBackActivity::class.java))
        }
        // The version text is a literal and is repeated in the sendFeedbackEmail body, so both
        // must change together.
        binding.txtExit.text = "Version 1.9.0"
    }

    private fun shareApp() {

        try {
            // Plain-text share sent through a system chooser. Any exception from building or
            // starting it is caught and ignored, so a failure shows nothing to the user.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.app_name)
            )
            // The link uses a fixed package id rather than packageName, unlike the rate-us and
            // openPlayStore links.
            val shareMessage =
                "\nTry this application\n\nhttps://play.google.com/store/apps/details?id=com.torteren.number.locator.phonenumbertracker\n\n"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(sendIntent, "choose  one"))
        } catch (e: Exception) {
        }
    }
    private fun showNotificationPermissionDialog() {
        // Full-screen dialog with a transparent window background, so the layout draws its own
        // card. setCancelable(false) means back or an outside tap will not close it; only
        // YesBtnNoti does.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.notification_dialog)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val yesBtnNoti = dialog.findViewById<TextView>(R.id.YesBtnNoti)

        // The custom dialog is dismissed first so it is gone when the system permission prompt
        // appears.
        yesBtnNoti.setOnClickListener {
            dialog.dismiss()
            requestNotificationPermission()
        }

        dialog.show()
    }
    private fun requestNotificationPermission() {
        // The answer arrives asynchronously in onRequestPermissionsResult with
        // NOTIFICATION_PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_REQUEST_CODE
        )
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated the same as a denial. The prompt row stays visible so the user can try
            // again.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                binding.consNotiPermission.visibility = View.VISIBLE
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show()
            } else {
                binding.consNotiPermission.visibility = View.GONE
                Toast.makeText(this, "Notification permission granted", Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun showFeedbackDialog() {
        // Inflated with a null parent because AlertDialog provides the container once setView
        // attaches it.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.feed_dack_dialog, null)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val ratingBar = dialogView.findViewById<RatingBar>(R.id.ratingBar)
        val tvRatingMessage = dialogView.findViewById<TextView>(R.id.tvRatingMessage)
        val tvSubtitle = dialogView.findViewById<TextView>(R.id.tvSubtitle)
        val ivIcon = dialogView.findViewById<ImageView>(R.id.ivIcon)
        val llFeedbackInput = dialogView.findViewById<LinearLayout>(R.id.llFeedbackInput)
        val etFeedback = dialogView.findViewById<TextInputEditText>(R.id.etFeedback)
        val tvCharCount = dialogView.findViewById<TextView>(R.id.tvCharCount)
        val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)

        // Rating bar listener
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            updateUIForRating(ivIcon, tvRatingMessage, tvSubtitle, llFeedbackInput, btnSubmit, rating)
        }

        // Initial update
        updateUIForRating(ivIcon, tvRatingMessage, tvSubtitle, llFeedbackInput, btnSubmit, ratingBar.rating)

        // Character count watcher
        etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Example: 400 characters shows "400/500" in warning_color, 451 shows error_color,
                // and exactly 350 stays hint_color because both checks are strictly greater-than.
                // Only the counter changes; length is not limited here.
                tvCharCount.text = "$length/500"

                // Change color based on length
                when {
                    length > 450 -> tvCharCount.setTextColor(ContextCompat.getColor(this@AboutAppActivity, R.color.error_color))
                    length > 350 -> tvCharCount.setTextColor(ContextCompat.getColor(this@AboutAppActivity, R.color.warning_color))
                    else -> tvCharCount.setTextColor(ContextCompat.getColor(this@AboutAppActivity, R.color.hint_color))
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        dialogView.findViewById<Button>(R.id.btnLater).setOnClickListener {
            dialog.dismiss()
        }
        // The rating is read at click time. Below 4 (e.g. 3.5) goes to email, exactly 5 goes to
        // the store, and 4 up to just under 5 only logs. The toast is shown right after starting
        // the intent, not after it succeeds.
        btnSubmit.setOnClickListener {
            val rating = ratingBar.rating
            val feedback = etFeedback.text.toString().trim()

            when {
                rating < 4 -> {
                    // Send feedback via email
                    sendFeedbackEmail(rating, feedback)
                    Helper.showToast(this, "Opening email app...")
                }
                rating == 5f -> {
                    // Direct to Play Store
                    openPlayStore()
                    Helper.showToast(this, "Opening Play Store...")
                }
                else -> {
                    // Ratings from 4 up to 5 - just acknowledge
                    submitRating(rating)
                    Helper.showToast(this, "Thank you for your rating!")
                }
            }
            // The dialog closes after every branch, including when the email chooser fails.
            dialog.dismiss()
        }


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
    /**
     * Maps the star value to bands: [0,3) sad, [3,4) neutral, [4,5) happy, 5 heart. The feedback
     * box is shown exactly for ratings below 4, which matches the submit branch that emails the
     * text. A value above 5 matches no branch and leaves the views unchanged.
     */
    private fun updateUIForRating(
        ivIcon: ImageView,
        tvMessage: TextView,
        tvSubtitle: TextView,
        llFeedbackInput: LinearLayout,
        btnSubmit: Button,
        rating: Float
    ) {
        when {
            rating < 3 -> {
                // Very Low - Sad
                ivIcon.setImageResource(R.drawable.face_sad)
                tvMessage.text = getString(R.string.we_re_sorry_to_hear_that)
                tvSubtitle.text = getString(R.string.tell_us_how_we_can_improve)
                tvSubtitle.visibility = View.VISIBLE
                llFeedbackInput.visibility = View.VISIBLE
                btnSubmit.text = getString(R.string.send_feedback)
            }
            rating < 4 -> {
                // Low-Normal - Slightly sad
                ivIcon.setImageResource(R.drawable.face_normal)
                tvMessage.text = getString(R.string.we_can_do_better)
                tvSubtitle.text = getString(R.string.share_your_suggestions)
                tvSubtitle.visibility = View.VISIBLE
                llFeedbackInput.visibility = View.VISIBLE
                btnSubmit.text = getString(R.string.send_feedback)
            }
            rating < 5 -> {
                // Normal - Happy
                ivIcon.setImageResource(R.drawable.face_happy)
                tvMessage.text = getString(R.string.thanks_for_your_support)
                tvSubtitle.text = getString(R.string.we_re_glad_you_re_enjoying_the_app)
                tvSubtitle.visibility = View.VISIBLE
                llFeedbackInput.visibility = View.GONE
                btnSubmit.text = getString(R.string.submit)
            }
            rating == 5f -> {
                // Heart Eyes - Emotional attachment
                ivIcon.setImageResource(R.drawable.face_heart)
                tvMessage.text = getString(R.string.wow_you_love_our_app)
                tvSubtitle.text = getString(R.string.please_rate_us_on_google_play)
                tvSubtitle.visibility = View.VISIBLE
                llFeedbackInput.visibility = View.GONE
                btnSubmit.text = getString(R.string.submit)
            }

        }
    }
    private fun sendFeedbackEmail(rating: Float, feedback: String) {
        // The rating is printed as a Float, so 3 stars appears as "3.0 stars". An empty feedback
        // string is still sent, leaving the Feedback section blank.
        val subject = "App Feedback - Rating: $rating stars"
        val body = """
        App Version: 1.9.0
        Device: ${Build.MODEL}
        Android Version: ${Build.VERSION.RELEASE}
        
        Rating: $rating stars
        
        Feedback:
        $feedback
    """.trimIndent()

        // ACTION_SENDTO with a bare mailto: URI limits the candidates to email apps. Recipient,
        // subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try {
            // If starting the chooser throws, the error is caught and reported with a toast
            // instead of crashing.
            startActivity(Intent.createChooser(intent, "Send feedback via"))
        } catch (e: Exception) {
            Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openPlayStore() {
        // The local val shadows the activity property with the same value. The market-then-https
        // fallback matches the rate-us row.
        val packageName = packageName
        try {
            val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri())
            startActivity(intent)
        }
    }

    /**
     * Only writes a log line through Helper.log_d; nothing is stored or sent.
     */
    private fun submitRating(rating: Float) {
        Helper.log_d("Feedback", "Submitted rating: $rating stars")
    }

    private fun backPressed() {
        // The callback is bound to this activity's lifecycle and is enabled from the start, so it
        // always intercepts system back. It mirrors btnBack: it brings MainActivity to the front
        // through clear-top and single-top, then finishes settings.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val intent = Intent(mContext, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            }
        )
    }
}
