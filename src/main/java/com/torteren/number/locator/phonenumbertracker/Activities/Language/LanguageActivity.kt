/*
 * Shows a list of language cards, highlights the code stored under "selected_language" in the
 * "MyPrefs" preferences, and lets the user pick another before continuing. Almost all setup
 * happens in onStart: it reads preferences, reports a view event, reveals the go button after a
 * delay, loads a remote-config driven native or banner ad, and attaches the click listeners.
 * Tapping a card only moves the highlight through changeCardViewStrokeCard, which tracks the
 * current card in selectedCard. The go button maps that card back to a code, saves it and calls
 * moveNext. moveNext also handles back presses: it reads remote config values and the intro-seen
 * flag, starts the next activity and finishes this one.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Language

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityLanguageBinding
import kotlinx.coroutines.launch

/**
 * Relies on onStart having run before any click: the lateinit preference fields, the listeners and
 * the initial highlight are all set there. Since onStart runs on every return to the foreground,
 * listeners and the ad are set up again each time.
 */
class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    /**
     * Receives the Boolean result of each commit() call, which reports whether the write was
     * stored, rather than the value written.
     */
    var selectLang = false
    lateinit var myPreferences: MyPreferences
    /**
     * The card currently drawn as selected. It is null until underlineLanguageCardStroke runs in
     * onStart, and changeCardViewStrokeCard is its only writer.
     */
    var selectedCard: ConstraintLayout? = null
    /**
     * sharedPreferences and preference below both open the same "MyPrefs" file, while the lazy
     * preferences property opens a separate file named "MyPref".
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var adView: AdView? = null
    lateinit var preference: SharedPreferences
    private var prefHelper: MyPrefHelper? = null

    /**
     * Guards the global layout listener in loadBanner so it configures the AdView only once. Each
     * loadBanner call resets it to false.
     */
    private var initialLayoutComplete = false
    /**
     * Opened on first access, which happens in onStart when "Purchased" is read.
     */
    val preferences: SharedPreferences by lazy {
        this.getSharedPreferences(
            "MyPref",
            MODE_PRIVATE
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Also reapplied from onWindowFocusChanged each time the window regains focus.
        myFullScreenActivities(this@LanguageActivity)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this@LanguageActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reassigned on every onStart, so these handles always refer to the current "MyPrefs" file
        // before the listeners that use them are attached.
        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        myPreferences = MyPreferences(this)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Clears "languageSelect" on every start. The go button and moveNext set it back to true
        // when the user leaves.
        selectLang = sharedPreferences.edit().putBoolean("languageSelect", false).commit()

        // Defaults to "en" when nothing has been saved. underlineLanguageCardStroke also falls
        // back to English for unknown codes, so whenever a non-null code is read, some card is
        // highlighted and selectedCard is set before the go button can be tapped.
        val language = sharedPreferences.getString("selected_language", "en")
        if (language != null) {
            underlineLanguageCardStroke(language)
        }

        // Reads "Purchased" from the "MyPref" file, not from "MyPrefs", with a default of true.
        // nativeAd, called below, skips all ads when this is true.
        App.premiumSubscription = preferences.getBoolean("Purchased", true)

        // Reports a different event depending on whether the screen was reached from settings.
        // moveNext resets this flag after using it.
        if (AboutAppActivity.fromsetting) {
            Helper.logFirebaseEvent(
                this@LanguageActivity,
                "Language_screen_view_Setting",
                "User view the Language screen from Setting "
            )

        } else {
            Helper.logFirebaseEvent(
                this@LanguageActivity,
                "Language_screen_view",
                "User view the Language screen from Splash "
            )

        }

        // Reveals the go button 3000 ms after each onStart. Until then its visibility is whatever
        // the layout or an earlier run left.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progress.visibility = View.GONE
            binding.imgGO.visibility = View.VISIBLE
        }, 3000)
        nativeAd()


        // selectedCard!! depends on onStart having highlighted a card. Every branch of
        // getLanguageCodeFromCardStroke returns a non-null string, so the let block always runs.
        binding.imgGO.setOnClickListener {
            val languageFoundation =
                getLanguageCodeFromCardStroke(selectedCard!!)

            languageFoundation?.let {
                saveSelectedLanguage(it)
                saveLanguagePreference(it)
            }
            // commit() writes synchronously. moveNext writes the same key again.
            selectLang = sharedPreferences.edit().putBoolean("languageSelect", true).commit()
            myPreferences.setFirstTimeLaunchLangugeScreen(false)
            // moveNext starts the next activity and calls finish() before checkRemoteConfig
            // launches. Its coroutine is in lifecycleScope, which is cancelled once this activity
            // is destroyed.
            moveNext()

            checkRemoteConfig()
        }




   // Each card listener only moves the highlight. Nothing is saved until the go button is tapped.
   binding.acLanguageBtnIndonesian.setOnClickListener {
                binding.acLanguageBtnIndonesian.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnEnglish.setOnClickListener {
                binding.acLanguageBtnEnglish.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnThai.setOnClickListener {
                binding.acLanguageBtnThai.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnGerman.setOnClickListener {
                binding.acLanguageBtnGerman.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnPersian.setOnClickListener {
                binding.acLanguageBtnPersian.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnTurkish.setOnClickListener {
                binding.acLanguageBtnTurkish.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnFrench.setOnClickListener {
                binding.acLanguageBtnFrench.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnItalian.setOnClickListener {
                binding.acLanguageBtnItalian.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnFilipino.setOnClickListener {
                binding.acLanguageBtnFilipino.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnVietnamese.setOnClickListener {
                binding.acLanguageBtnVietnamese.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnMalay.setOnClickListener {
                binding.acLanguageBtnMalay.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnSwahili.setOnClickListener {
                binding.acLanguageBtnSwahili.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnHindi.setOnClickListener {
                binding.acLanguageBtnHindi.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnArabic.setOnClickListener {
                binding.acLanguageBtnArabic.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnUrdu.setOnClickListener {
                binding.acLanguageBtnUrdu.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnPolish.setOnClickListener {
                binding.acLanguageBtnPolish.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnBengali.setOnClickListener {
                binding.acLanguageBtnBengali.let { it1 -> changeCardViewStrokeCard(it1) }
            }

            binding.acLanguageBtnSpanish.setOnClickListener {
                binding.acLanguageBtnSpanish.let { it1 -> changeCardViewStrokeCard(it1) }
            }




    }

    /**
     * Runs the suspending RemoteConfigRepository.fetchOnce inside lifecycleScope, so the call is
     * tied to this activity's lifecycle instead of blocking the click handler.
     */
    private fun checkRemoteConfig() {
        lifecycleScope.launch {
            RemoteConfigRepository.fetchOnce()
        }
    }


    /**
     * Resets the previous card to the unselected drawable before marking the new one. If the same
     * card is tapped twice, it is first reset and then marked again, so it ends up selected.
     */
    private fun changeCardViewStrokeCard(newSelectedCard: ConstraintLayout) {
        val previousCard =
            selectedCard
        previousCard?.background =
            resources.getDrawable(R.drawable.language_cons_bg)
        newSelectedCard.background =
            resources.getDrawable(R.drawable.bg_btn_language)

        selectedCard = newSelectedCard
    }


    /**
     * Maps a card's view id back to the code that underlineLanguageCardStroke expects. Both tables
     * must stay in step; for example, Persian is "ira" in both, so a saved code restores the same
     * card on the next start.
     */
    private fun getLanguageCodeFromCardStroke(cardView: ConstraintLayout): String? {
        return when {
            cardView.id == R.id.acLanguage_btnEnglish -> "en"
            cardView.id == R.id.acLanguage_btnThai -> "th"
            cardView.id == R.id.acLanguage_btnIndonesian -> "in"
            cardView.id == R.id.acLanguage_btnGerman -> "de"
            cardView.id == R.id.acLanguage_btnPersian -> "ira"
            cardView.id == R.id.acLanguage_btnTurkish -> "tr"
            cardView.id == R.id.acLanguage_btnFrench -> "fr"
            cardView.id == R.id.acLanguage_btnItalian -> "it"
            cardView.id == R.id.acLanguage_btnFilipino -> "fil"
            cardView.id == R.id.acLanguage_btnVietnamese -> "vi"
            cardView.id == R.id.acLanguage_btnMalay -> "ms"
            cardView.id == R.id.acLanguage_btnSwahili -> "sw"
            cardView.id == R.id.acLanguage_btnHindi -> "hi"
            cardView.id == R.id.acLanguage_btnArabic -> "ar"
            cardView.id == R.id.acLanguage_btnUrdu -> "ur"
            cardView.id == R.id.acLanguage_btnPolish -> "pl"
            cardView.id == R.id.acLanguage_btnBengali -> "bn"
            cardView.id == R.id.acLanguage_btnSpanish -> "es"

            else -> ""
        }
    }

    /**
     * apply() writes in the background. The "languageSelect" writes elsewhere use commit(), which
     * writes synchronously.
     */
    private fun saveSelectedLanguage(languageCode: String) {
        val editor = sharedPreferences.edit()
        editor.putString("selected_language", languageCode)
        editor.apply()
    }

    /**
     * Highlights the card for a stored code. Any code not listed, for example "ja", falls back to
     * the English card.
     */
    private fun underlineLanguageCardStroke(languageCode: String) {
        when (languageCode) {
            "en" -> changeCardViewStrokeCard(binding.acLanguageBtnEnglish)
            "th" -> changeCardViewStrokeCard(binding.acLanguageBtnThai)
            "in" -> changeCardViewStrokeCard(binding.acLanguageBtnIndonesian)
            "de" -> changeCardViewStrokeCard(binding.acLanguageBtnGerman)
            "ira" -> changeCardViewStrokeCard(binding.acLanguageBtnPersian)
            "tr" -> changeCardViewStrokeCard(binding.acLanguageBtnTurkish)
            "fr" -> changeCardViewStrokeCard(binding.acLanguageBtnFrench)
            "it" -> changeCardViewStrokeCard(binding.acLanguageBtnItalian)
            "fil" -> changeCardViewStrokeCard(binding.acLanguageBtnFilipino)
            "vi" -> changeCardViewStrokeCard(binding.acLanguageBtnVietnamese)
            "ms" -> changeCardViewStrokeCard(binding.acLanguageBtnMalay)
            "sw" -> changeCardViewStrokeCard(binding.acLanguageBtnSwahili)
            "hi" -> changeCardViewStrokeCard(binding.acLanguageBtnHindi)
            "ar" -> changeCardViewStrokeCard(binding.acLanguageBtnArabic)
            "ur" -> changeCardViewStrokeCard(binding.acLanguageBtnUrdu)
            "pl" -> changeCardViewStrokeCard(binding.acLanguageBtnPolish)
            "bn" -> changeCardViewStrokeCard(binding.acLanguageBtnBengali)
            "es" -> changeCardViewStrokeCard(binding.acLanguageBtnSpanish)

            else -> changeCardViewStrokeCard(binding.acLanguageBtnEnglish)
        }
    }

    /**
     * Hides the go button with INVISIBLE so it keeps its layout space while progress shows. After
     * 3000 ms it swaps back and fades the button in from alpha 0 to 1 over 400 ms.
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
     * Loads an ad only when consent is given, the device is online, the remote "show" flag is set
     * and the user is not premium. The remote "ad_type" then selects a native ad (2) or a banner
     * (1).
     */
    private fun nativeAd() {

        // Created here on first use; later onStart calls replace it with a new helper.
        prefHelper = MyPrefHelper(this.applicationContext)

        // Only a value equal to true lets ads load. Anything else takes the branch that hides the
        // ad layouts.
        val consentValue = prefHelper!!.getConsentValue()
        val showAd = RemoteConfigRepository.getBooleanFromSec(
            "languge_screen_ad", "show"
        )

        val adTypeRc = RemoteConfigRepository.getIntFromSec(
            "languge_screen_ad", "ad_type"
        )
        val bannerIdRc = RemoteConfigRepository.getKeyFromSec(
            "languge_screen_ad", "banner_id"
        )
        val nativeIdRc = RemoteConfigRepository.getKeyFromSec(
            "languge_screen_ad", "native_id"
        )
        if (consentValue == true && Helper.internet(this@LanguageActivity) && showAd && !App.premiumSubscription) {

            // Any ad type other than 1 or 2 falls through both branches and leaves the ad views as
            // the layout set them.
            if (adTypeRc == 2) {
                binding.plholderHome.visibility = View.GONE

                // Fills nativeContainer1 and uses shimmerViewContainer1 as the loading view,
                // passing the remote native id.
                AdMedium.getNewMediamNativeAd(
                    applicationContext,
                    this,
                    nativeIdRc.toString(),
                    binding.nativeContainer1,
                    binding.shimmerViewContainer1,
                    "",
                    ""
                )

            } else if (adTypeRc == 1) {
                binding.plholderHome.visibility = View.VISIBLE
                binding.adViewHome.visibility = View.VISIBLE

                // loadBanner only attaches the AdView here. The request is sent later from the
                // layout listener, so the hiding below happens before any banner loads.
                loadBanner(
                    bannerIdRc.toString()
                )

                binding.plholderHome.visibility = View.GONE
                binding.shimmerViewContainer1.visibility = View.GONE
            }
        } else {
            binding.plholderHome.visibility = View.GONE
            binding.nativeAdLayRl.visibility = View.GONE
        }

    }


    /**
     * Destroys and detaches any previous AdView first, so repeated calls (one per onStart) keep a
     * single banner in adViewHome. The ad unit id and size are set inside the layout callback, on
     * each new AdView, before loadAd.
     */
    fun loadBanner(id: String) {
        adView?.let {
            it.destroy()
            binding.adViewHome.removeView(it)
        }
        initialLayoutComplete = false
        adView = AdView(this@LanguageActivity)
        binding.adViewHome.addView(adView)
       val viewTreeObserver = binding.adViewHome.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener {
            // The listener is never removed. This flag makes it act on the first layout after each
            // loadBanner call only, so later passes neither reconfigure nor reload the ad.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true

               adView?.adUnitId = id.toString()
                // The size is fixed at MEDIUM_RECTANGLE rather than measured from the container.
                adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)

                val adRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)

               // Assigned right after loadAd within the same main-thread callback. Load results
               // arrive asynchronously, so they still reach this listener.
               adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // Set to true on a click and back to false when the ad closes or fails to
                        // load. onResume also sets it to true.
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
                        // Hides the placeholder only once a banner has actually loaded.
                        binding.plholderHome.visibility = View.GONE                    }
                }
            }
        }
    }

    /**
     * Measures the banner container and reads the screen density. The value returned is
     * MEDIUM_RECTANGLE.
     */
    private fun getAdSize(): AdSize {
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds

        var adWidthPixels = binding.adViewHome.width.toFloat()
        // The width is 0 before the container's first layout pass, so the current window width
        // from WindowMetricsCalculator is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }
        val density = resources.displayMetrics.density
        return AdSize.MEDIUM_RECTANGLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from an opened ad.
        App.onAnyAdClick = true

    }

    /**
     * Back does not return to the previous screen. It follows the same forward navigation as the
     * go button, including marking the language screen as done.
     */
    override fun onBackPressed() {
        moveNext()
    }

    /**
     * Routes by remote config. For example, show=true with screen_type=1 opens WelcomeActivity;
     * show=true with screen_type=2 opens MainActivity if the intro was seen, otherwise
     * IntroActivity; show=false or any other type opens MainActivity. A visit from settings skips
     * all of this.
     */
    private fun moveNext() {
     val WelcomeScreenShow = RemoteConfigRepository.getBooleanFromSec(
           Remote_Config.Welcome.key, "show"
        )
        val WelcomeScreenType = RemoteConfigRepository.getIntFromSec(
            Remote_Config.Welcome.key, "screen_type"
        )
        // Written with commit() so the flag is stored before the next activity starts.
        selectLang = sharedPreferences.edit().putBoolean("languageSelect", true).commit()
        // Read from "MyPrefs" with a default of false, so the intro counts as unseen until it is
        // stored.
        val isIntroSeen = preference.getBoolean("is_intro_seen", false)

            Log.d("CheckIntro", "moveNext: "+isIntroSeen)
            myPreferences.setFirstTimeLaunchLangugeScreen(false)
            // Navigate to the appropriate activity based on the selected flow type

       Log.d("TAG_Next", "moveNext: " +WelcomeScreenShow  + " "+WelcomeScreenType+" "+ AboutAppActivity.fromsetting)
            // Returning to settings resets the flag first, so the next visit from the splash flow
            // is not mistaken for a settings visit.
            if (AboutAppActivity.fromsetting) {
                AboutAppActivity.fromsetting = false
                // This assigns the Activity's own intent property through setIntent; there is no
                // local variable of that name.
                intent = Intent(this@LanguageActivity, AboutAppActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                // Flow type 1 and any other value route the same way.
                val premium_screen_after_flow =
                    RemoteConfigRepository.getIntFromSec(
                        Remote_Config.premium_screen_after_splash_flow.key, "flow_type"
                    )

                // Both branches of this check contain the same routing, so the flow_type value
                // does not change the destination.
                if (premium_screen_after_flow == 1) {

                    if (WelcomeScreenShow && WelcomeScreenType == 1) {
                        Helper.logFirebaseEvent(
                            this@LanguageActivity,
                            "Language_to_WelcomePakScreen",
                            "User move Language to Welcome Pak screen "
                        )
                        intent = Intent(this@LanguageActivity, WelcomeActivity::class.java)
                        // With CLEAR_TOP and SINGLE_TOP, an existing WelcomeActivity in the task
                        // has the activities above it cleared and receives the intent in
                        // onNewIntent instead of being recreated.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    } else if (WelcomeScreenShow && WelcomeScreenType == 2) {
                        // The intro is shown only once. After "is_intro_seen" is stored,
                        // screen_type 2 goes straight to MainActivity.
                        if (isIntroSeen) {
                            Helper.logFirebaseEvent(
                                this@LanguageActivity,
                                "language_to_phoneInfo",
                                "User move language to intro info screen "
                            )
                            intent = Intent(this@LanguageActivity, MainActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                            finish()
                        } else {
                            intent = Intent(this@LanguageActivity, IntroActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        // Reached when the welcome screen is disabled or its screen_type is
                        // neither 1 nor 2.
                        Helper.logFirebaseEvent(
                            this@LanguageActivity,
                            "language_to_Homw",
                            "User move language to intro Home screen "
                        )
                        intent = Intent(this@LanguageActivity, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                }else {
                    // Same routing as the flow_type 1 branch above, including the events reported
                    // and the intent flags.
                    if (WelcomeScreenShow && WelcomeScreenType == 1) {
                        Helper.logFirebaseEvent(
                            this@LanguageActivity,
                            "Language_to_WelcomePakScreen",
                            "User move Language to Welcome Pak screen "
                        )
                        intent = Intent(this@LanguageActivity, WelcomeActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    } else if (WelcomeScreenShow && WelcomeScreenType == 2) {
                        if (isIntroSeen) {
                            Helper.logFirebaseEvent(
                                this@LanguageActivity,
                                "language_to_phoneInfo",
                                "User move language to intro info screen "
                            )
                            intent = Intent(this@LanguageActivity, MainActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                            finish()
                        } else {
                            intent = Intent(this@LanguageActivity, IntroActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        Helper.logFirebaseEvent(
                            this@LanguageActivity,
                            "language_to_Homw",
                            "User move language to intro Home screen "
                        )
                        intent = Intent(this@LanguageActivity, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }
