/*
 * Shows a list of language cards, highlights the stored or current choice, and on the go button
 * saves the chosen code and routes to the next screen. Highlighting goes through
 * changeCardViewStrokeCard, which tracks the one highlighted card in selectedCard.
 * getLanguageCodeFromCardStroke and underlineLanguageCardStroke translate between card ids and
 * stored codes in opposite directions. onStart does all the wiring and also loads an ad chosen by
 * remote config through nativeAd or loadBanner. moveNext picks the next activity from the settings
 * flag, remote-config values and the intro-seen preference, and it is used by both the go button
 * and back press.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Language

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Activities.Intro.IntroActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Setting.AboutAppActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AdMedium
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityLanguageSecondBinding
import kotlinx.coroutines.launch

class LanguageSecondActivity : BaseActivity() {
    /**
     * Reads the "MyPref" file, which is separate from the "MyPrefs" file behind sharedPreferences
     * and preference; here it is only read for the "Purchased" flag.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    lateinit var binding: ActivityLanguageSecondBinding
    /**
     * Holds the Boolean returned by commit(), which reports whether the write reached storage, not
     * the value that was written.
     */
    var selectLang = false
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var myPreferences: MyPreferences
    private lateinit var prefHelper: MyPrefHelper
    private var adView: AdView? = null
    /**
     * Set by the first global layout pass after each loadBanner call, so that the ad request is
     * made once per banner.
     */
    private var initialLayoutComplete = false
    /**
     * Kept so the next loadBanner call can unregister the old listener before adding a new one.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var preference: SharedPreferences
    /**
     * The card that currently has the selected background, or null before the first highlight.
     * onStart highlights a card before the go button is clickable, which the non-null assertion in
     * the go handler relies on.
     */
    var selectedCard: ConstraintLayout? = null
    /**
     * Only inflates the layout and handles insets here; preferences, listeners and the ad are all
     * set up in onStart, so they are redone every time the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityLanguageSecondBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, content draws under the system bars, so the root is padded by
        // their insets. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // Re-apply fullscreen flags
            myFullScreenActivities(this@LanguageSecondActivity)
        }
    }

    override fun onStart() {
        super.onStart()

        myPreferences = MyPreferences(this@LanguageSecondActivity)
        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Resets "languageSelect" to false on every start; it only becomes true again in the go
        // handler or in moveNext.
        selectLang = sharedPreferences.edit().putBoolean("languageSelect", false).commit()
        val selectedLanguage = sharedPreferences.getString("selected_language", "en")
        // The null check only lets the stored language set the highlight on the first start. When
        // the user returns to this activity, the card they last tapped stays highlighted even if
        // it was never saved.
        if (selectedLanguage != null && selectedCard == null) {
            underlineLanguageCardStroke(selectedLanguage)
        }

        // The default of true means a missing "Purchased" key counts as premium, and nativeAd then
        // hides the ad views.
        App.premiumSubscription = preferences.getBoolean("Purchased", true)
        // AboutAppActivity.fromsetting is a shared static flag that picks the event name here.
        // moveNext clears it when it routes back to settings.
        if (AboutAppActivity.fromsetting) {
            Helper.logFirebaseEvent(
                this,
                "Language_screen_view_Setting",
                "User view the Language screen from Setting "
            )
        } else {
            Helper.logFirebaseEvent(
                this,
                "Language_screen_view",
                "User view the Language screen from Splash "
            )
        }


        // The go button stays hidden behind the progress indicator for 3000 ms after each start.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progress.visibility = View.GONE
            binding.imgGO.visibility = View.VISIBLE
        }, 3000)

        nativeAd()

        // Persists the highlighted card's code under "selected_language" and through
        // saveLanguagePreference, marks the language step as done, and routes onward. Every route
        // in moveNext calls finish().
        binding.imgGO.setOnClickListener {
            val languageCode = getLanguageCodeFromCardStroke(selectedCard!!)
            languageCode?.let { it1 ->
                saveSelectedLanguage(it1)
                saveLanguagePreference(it1)
            }
            selectLang = sharedPreferences.edit().putBoolean("languageSelect", true).commit()
            myPreferences.setFirstTimeLaunchLangugeScreen(false)
            moveNext()
            checkRemoteConfig()
        }
        // A card tap only moves the highlight; nothing is saved until the go button is pressed.
        binding.acLanguageBtnIndonesian.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnIndonesian)
        }
        binding.acLanguageBtnEnglish.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnEnglish)
        }
        binding.acLanguageBtnThai.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnThai)
        }
        binding.acLanguageBtnGerman.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnGerman)
        }
        binding.acLanguageBtnPersian.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnPersian)
        }
        binding.acLanguageBtnTurkish.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnTurkish)
        }
        binding.acLanguageBtnFrench.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnFrench)
        }
        binding.acLanguageBtnItalian.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnItalian)
        }
        binding.acLanguageBtnFilipino.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnFilipino)
        }
        binding.acLanguageBtnVietnamese.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnVietnamese)
        }
        binding.acLanguageBtnMalay.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnMalay)
        }
        binding.acLanguageBtnSwahili.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnSwahili)
        }
        binding.acLanguageBtnHindi.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnHindi)
        }
        binding.acLanguageBtnArabic.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnArabic)
        }
        binding.acLanguageBtnUrdu.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnUrdu)
        }
        binding.acLanguageBtnPolish.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnPolish)
        }
        binding.acLanguageBtnBengali.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnBengali)
        }
        binding.acLanguageBtnSpanish.setOnClickListener {
            changeCardViewStrokeCard(binding.acLanguageBtnSpanish)
        }
    }

    /**
     * Runs fetchOnce in a coroutine tied to this activity's lifecycle, so the click handler does
     * not wait for it.
     */
    private fun checkRemoteConfig() {
        lifecycleScope.launch {
            RemoteConfigRepository.fetchOnce()
        }
    }

    /**
     * Gives the previous card the default background and the new card the selected one. For
     * example, with English highlighted, a tap on Thai restores English to language_cons_bg and
     * sets Thai to bg_btn_language. Tapping the already selected card resets it and then reapplies
     * the selected background, so it stays highlighted.
     */
    private fun changeCardViewStrokeCard(newSelectedCard: ConstraintLayout) {
        // Deselect the previous background
        selectedCard?.background = resources.getDrawable(R.drawable.language_cons_bg)

        // Apply the new selected background
        newSelectedCard.background = resources.getDrawable(R.drawable.bg_btn_language)

        // Update the selected background
        selectedCard = newSelectedCard
    }


    /**
     * Must stay the exact inverse of underlineLanguageCardStroke. For example, the Persian card
     * saves "ira", and a stored "ira" highlights the Persian card again. Some codes such as "in",
     * "ira" and "fil" follow their own spelling, so any new language must be added to both
     * mappings.
     */
    private fun getLanguageCodeFromCardStroke(cardView: ConstraintLayout): String {
        return when (cardView.id) {
            R.id.acLanguage_btnEnglish -> "en"
            R.id.acLanguage_btnThai -> "th"
            R.id.acLanguage_btnIndonesian -> "in"
            R.id.acLanguage_btnGerman -> "de"
            R.id.acLanguage_btnPersian -> "ira"
            R.id.acLanguage_btnTurkish -> "tr"
            R.id.acLanguage_btnFrench -> "fr"
            R.id.acLanguage_btnItalian -> "it"
            R.id.acLanguage_btnFilipino -> "fil"
            R.id.acLanguage_btnVietnamese -> "vi"
            R.id.acLanguage_btnMalay -> "ms"
            R.id.acLanguage_btnSwahili -> "sw"
            R.id.acLanguage_btnHindi -> "hi"
            R.id.acLanguage_btnArabic -> "ar"
            R.id.acLanguage_btnUrdu -> "ur"
            R.id.acLanguage_btnPolish -> "pl"
            R.id.acLanguage_btnBengali -> "bn"
            R.id.acLanguage_btnSpanish -> "es"
            else -> ""
        }
    }

    /**
     * apply() writes asynchronously, unlike the commit() calls used for "languageSelect".
     */
    private fun saveSelectedLanguage(languageCode: String) {
        val editor = sharedPreferences.edit()
        editor.putString("selected_language", languageCode)
        editor.apply()
    }

    /**
     * Any code not listed falls back to the English card. For example, a stored "ja" highlights
     * English.
     */
    private fun underlineLanguageCardStroke(languageCode: String) {
        when (languageCode) {
            "en" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnEnglish)
            }

            "in" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnIndonesian)
            }

            "th" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnThai)
            }

            "de" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnGerman)
            }

            "ira" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnPersian)
            }

            "tr" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnTurkish)
            }

            "fr" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnFrench)
            }

            "it" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnItalian)
            }

            "fil" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnFilipino)
            }

            "vi" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnVietnamese)
            }

            "ms" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnMalay)
            }

            "sw" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnSwahili)
            }

            "hi" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnHindi)
            }

            "ar" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnArabic)
            }

            "ur" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnUrdu)
            }

            "pl" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnPolish)
            }

            "bn" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnBengali)
            }

            "es" -> {
                changeCardViewStrokeCard(binding.acLanguageBtnSpanish)
            }

            else -> {
                changeCardViewStrokeCard(binding.acLanguageBtnEnglish)
            }

        }
    }

    /**
     * Shows the progress indicator and hides the go button as INVISIBLE, which keeps its layout
     * space. After 3000 ms it swaps them and fades the button in from alpha 0 to 1 over 400 ms.
     */
    private fun showProgressAndThenGoButton() {
        binding.progress.visibility = View.VISIBLE
        binding.imgGO.visibility = View.INVISIBLE

        binding.imgGO.postDelayed({
            binding.progress.visibility = View.GONE
            binding.imgGO.visibility = View.VISIBLE

            binding.imgGO.alpha = 0f
            binding.imgGO.animate().alpha(1f).setDuration(400).start()
        }, 3000)
    }

    /**
     * All four settings come from the remote-config section "languge_screen_ad". An ad is only
     * attempted when consent is true, the device is online, "show" is true and the user is not
     * premium. prefHelper is created inside this method, so it is only initialized once nativeAd
     * has run.
     */
    private fun nativeAd() {
        // Retrieve consent value via MyPrefHelper
        prefHelper = MyPrefHelper(applicationContext)
        val consentValue = prefHelper.getConsentValue()
        val showAd = RemoteConfigRepository.getBooleanFromSec("languge_screen_ad", "show")
        val adType = RemoteConfigRepository.getIntFromSec("languge_screen_ad", "ad_type")
        val bannerId = RemoteConfigRepository.getKeyFromSec("languge_screen_ad", "banner_id")
        val nativeId = RemoteConfigRepository.getKeyFromSec("languge_screen_ad", "native_id")
        // Check if the user has consented, an internet connection is available, ads are enabled and the user isn't premium
        if (consentValue == true && Helper.internet(this) && showAd && !App.premiumSubscription) {
            // Only ad_type 2 (native) and 1 (banner) are handled. Any other value with all the
            // conditions met matches no branch, and the ad views keep their layout state.
            when (adType) {
                2 -> {
                    // Show native ad
                    binding.plholderHome.visibility = View.GONE
                    AdMedium.getNewMediamNativeAd(
                        applicationContext,
                        this,
                        nativeId.toString(),
                        binding.nativeContainer1,
                        binding.shimmerViewContainer1,
                        "",
                        ""
                    )
                }

                1 -> {
                    // Show banner ad
                    binding.plholderHome.visibility = View.VISIBLE
                    binding.adViewHome.visibility = View.VISIBLE
                    loadBanner(bannerId.toString())
                    binding.plholderHome.visibility = View.GONE
                    binding.shimmerViewContainer1.visibility = View.GONE
                }
            }
        } else {
            // Hide ad views if the conditions are not met
            binding.plholderHome.visibility = View.GONE
            // The native ad container is hidden only on this path.
            binding.nativeAdLayRl.visibility = View.GONE
        }
    }

    /**
     * Replaces any previous AdView in adViewHome and sets the new one's unit id, size and request
     * only on the first global layout pass after the call.
     */
    fun loadBanner(id: String) {
        // Removes and destroys the previous AdView and unregisters its layout listener, so
        // repeated calls do not stack views or listeners in adViewHome.
        adView?.let { binding.adViewHome.removeView(it) }
        adView?.destroy()
        layoutListener?.let { binding.adViewHome.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Reset so the new listener's first layout pass makes the request for the new AdView.
        initialLayoutComplete = false
        adView = AdView(this@LanguageSecondActivity)
        binding.adViewHome.addView(this.adView)

        val treeObserver = binding.adViewHome.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The layout listener stays registered and fires on every layout. This flag limits the
            // ad request to the first pass, and it is reset on each loadBanner call.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                adView?.adUnitId = id.toString()
                adView?.adSize = AdSize.MEDIUM_RECTANGLE
                val dd = AdRequest.Builder().build()
                adView?.loadAd(dd)
                // Clicks set the shared App.onAnyAdClick flag to true; a close or a load failure
                // sets it back to false.
                adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        App.onAnyAdClick = false
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Hides the placeholder once the banner has content to show.
                        binding.plholderHome.visibility = View.GONE
                    }
                }

            }
        }
        layoutListener = listener
        treeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**
     * Returns MEDIUM_RECTANGLE in every case, the same size loadBanner assigns.
     */
    private fun getAdSize(): AdSize {
        val bounds: Rect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        var adWidthPixels = binding.adViewHome.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }
        val density = resources.displayMetrics.density

        // Use the predefined ad sizes
        return AdSize.MEDIUM_RECTANGLE
    }

    /**
     * Back press uses the same routing as the go button but does not save the highlighted card's
     * language. Every route finishes this activity.
     */
    override fun onBackPressed() {
        moveNext()
    }

    /**
     * Also sets "languageSelect" to true and the first-launch flag to false, so the back path
     * records the step as done just like the go button. Worked route: not from settings, Welcome
     * "show" true, "screen_type" 2 and "is_intro_seen" false lead to IntroActivity; "show" false
     * leads to MainActivity.
     */
    private fun moveNext() {

        selectLang = sharedPreferences.edit().putBoolean("languageSelect", true).commit()
        // Read from the "MyPrefs" file, the same file as "languageSelect" and "selected_language".
        var seen = preference.getBoolean("is_intro_seen", false)
        Log.d("CheckIntro", "moveNext: $seen")

        myPreferences.setFirstTimeLaunchLangugeScreen(false)

        // Both values come from the Welcome remote-config section. A screen_type of 1 opens
        // WelcomeActivity and 2 opens the intro or home, but only when "show" is true.
        val show = RemoteConfigRepository.getBooleanFromSec(Remote_Config.Welcome.key, "show")
        val screenType = RemoteConfigRepository.getIntFromSec(Remote_Config.Welcome.key, "screen_type")
        Log.d("TAG_Next", "moveNext: $show $screenType ${AboutAppActivity.fromsetting}")

        // The flag is cleared before leaving, so the next time this activity is opened from splash
        // it logs the splash event and uses the remote-config routes.
        if (AboutAppActivity.fromsetting) {
            AboutAppActivity.fromsetting = false
            // Replaces the activity's own intent property with the outgoing Intent.
            intent = Intent(this@LanguageSecondActivity, AboutAppActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val flow = RemoteConfigRepository.getIntFromSec(
                Remote_Config.premium_screen_after_splash_flow.key,
                "flow_type"
            )
            // Flow 1 and all other flow_type values route identically.
            if (flow == 1) {
                if (show == true && screenType == 1) {
                    Helper.logFirebaseEvent(
                        this,
                        "Language_to_WelcomePakScreen",
                        "User move Language to Welcome Pak screen "
                    )
                    intent = Intent(this, WelcomeActivity::class.java)
                    // If WelcomeActivity is already in the task, CLEAR_TOP with SINGLE_TOP removes
                    // the activities above it and delivers this intent to the existing instance
                    // instead of creating a new one.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                } else if (show == true && screenType == 2) {
                    // Users who have already seen the intro go straight to MainActivity; everyone
                    // else goes to IntroActivity.
                    if (seen){
                        Helper.logFirebaseEvent(
                            this,
                            "language_to_phoneInfo",
                            "User move language to intro info screen "
                        )
                        intent = Intent(this, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }else{
                        intent = Intent(this, IntroActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Helper.logFirebaseEvent(
                        this,
                        "language_to_Homw",
                        "User move language to intro Home screen "
                    )
                    intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            } else {
                if (show == true && screenType == 1) {
                    Helper.logFirebaseEvent(
                        this,
                        "Language_to_WelcomePakScreen",
                        "User move Language to Welcome Pak screen "
                    )
                    intent = Intent(this, WelcomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                } else if (show == true && screenType == 2) {
                    if (seen){
                        Helper.logFirebaseEvent(
                            this,
                            "language_to_phoneInfo",
                            "User move language to intro info screen "
                        )
                        intent = Intent(this, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }else{
                        intent = Intent(this, IntroActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Helper.logFirebaseEvent(
                        this,
                        "language_to_Homw",
                        "User move language to intro Home screen "
                    )
                    intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Sets the shared ad-click flag to true on every resume, regardless of any ad event.
        App.onAnyAdClick = true
    }

    override fun onDestroy() {
        // Destroys the banner before the activity's own teardown.
        adView?.destroy()
        super.onDestroy()
    }

}
