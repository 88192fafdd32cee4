package com.torteren.number.locator.phonenumbertracker.Activities.Intro

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.card.MaterialCardView
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.NewWeeklyPremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.SplashPremiumResumeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.AdClass
import com.torteren.number.locator.phonenumbertracker.Adapters.IntroSlidesAdapter
import com.torteren.number.locator.phonenumbertracker.Ads.InterstitialAdHelper
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataClasses.Intro
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityIntroBinding

/**
 * Runs the onboarding screen: three slides in a ViewPager2 with one dot per slide and a Next/Get
 * Started button, plus an optional native or banner ad below them. Finishing the slides or tapping
 * skip stores the intro-completion flags and calls goToHome, which picks the next screen from
 * remote config and may show an interstitial first.
 */
class IntroActivity : BaseActivity() {

    lateinit var binding: ActivityIntroBinding
    /**
     * Backed by the "MyPrefs" file, where every completion path writes is_intro_seen. This is a
     * different file from the lazily opened "MyPref" below, which is read only for the "Purchased"
     * flag.
     */
    lateinit var preference: SharedPreferences
    lateinit var introSlideAdapter: IntroSlidesAdapter
    lateinit var myPreferences: MyPreferences

    val preferences: SharedPreferences by lazy {
        getSharedPreferences("MyPref", MODE_PRIVATE)
    }
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var nativeContainer: MaterialCardView
    /**
     * Created in adFunction, which onCreate calls before any button can be tapped. goToHome reads
     * the stored consent value through it with a safe call.
     */
    private var prefHelper: MyPrefHelper? = null

    private var adView: AdView? = null
    /**
     * The banner's global layout listener fires on every layout pass. This flag makes sure the ad
     * unit, size and request are set up only on the first pass.
     */
    private var initialLayoutComplete = false
    /**
     * Full-screen, transparent, title-less dialog built in onCreate and handed to
     * InterstitialAdHelper. It must exist before that helper is constructed, because it is passed
     * with a non-null assertion.
     */
    private var adDialog: Dialog? = null
    private lateinit var interstitialAdManager: InterstitialAdHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        myFullScreenActivities(this)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because edge-to-edge is enabled, the system bar insets are applied as padding on the
        // root view so the slides and button are not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        adDialog = Dialog(this)
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog?.setContentView(R.layout.dialog_ad)
        adDialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.setCancelable(true)
        interstitialAdManager = InterstitialAdHelper(this, adDialog!!)

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container1)
        nativeContainer = findViewById(R.id.native_container)
        val next = findViewById<TextView>(R.id.btnNext)
        preference = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Set before adFunction runs, because adFunction's ad check reads App.premiumSubscription.
        App.premiumSubscription = preferences.getBoolean("Purchased", true)
        // introMethod creates myPreferences, which the next and skip buttons and onBackPressed all
        // use.
        introMethod()
        adFunction()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            myFullScreenActivities(this)
        }
    }


    private fun introMethod() {
        val list = listOf(
            Intro(
                getString(R.string.title1),
                getString(R.string.description1),
                R.drawable.intro_111
            ),
            Intro(
                getString(R.string.title2),
                getString(R.string.description2),
                R.drawable.intro_222
            ),
            Intro(
                getString(R.string.title3),
                getString(R.string.description3),
                R.drawable.intro_333
            ),
            )
        // Stored in the field before setUpIndicator and updateButtonText are called, since both
        // read its itemCount.
        introSlideAdapter = IntroSlidesAdapter(list)
        var introSliderViewPager: ViewPager2 = findViewById<ViewPager2>(R.id.introSliderViewPager)
        introSliderViewPager.adapter = introSlideAdapter
        // Adds one dot per slide, all inactive. A dot only turns active when onPageSelected calls
        // setCurrentIndicator.
        setUpIndicator()
        myPreferences = MyPreferences(this)
        // Sets the first label. With three slides the last index is 2, so page 0 shows "Next".
        updateButtonText(this, introSliderViewPager.getCurrentItem())
        introSliderViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentIndicator(position)
                updateButtonText(this@IntroActivity, position)
            }
        })
        binding.btnNext.setOnClickListener {
            // With three slides, taps on page 0 or 1 move forward one page. On page 2, 2 + 1 < 3
            // is false, so the flags are saved and goToHome runs.
            if (introSliderViewPager.currentItem + 1 < introSlideAdapter.itemCount) {
                introSliderViewPager.setCurrentItem(introSliderViewPager.currentItem + 1)
            } else {
                myPreferences.setFirstTimeLaunch(false)
                myPreferences.setFirstTimeLaunchPolicyScreen(false)
                val editor: SharedPreferences.Editor = preference.edit()
                editor.putBoolean("is_intro_seen", true)
                editor.apply()
                editor.commit()
                goToHome()
            }
        }
        val imageView = findViewById<ImageView>(R.id.skip)
        // Records the same first-launch and intro-seen flags as finishing the slides, then
        // moves on to the next screen the same way.
        imageView.setOnClickListener {
            myPreferences.setFirstTimeLaunch(false)
            myPreferences.setFirstTimeLaunchPolicyScreen(false)
            val editor: SharedPreferences.Editor = preference.edit()
            editor.putBoolean("is_intro_seen", true)
            editor.apply()
            editor.commit()
            goToHome()
        }
    }

    /**
     * Compares the position with the last index, itemCount - 1. For example, position 2 of 3
     * slides gets "Get Started" and every earlier page gets "Next". It reads the adapter and
     * binding through the passed activity.
     */
    private fun updateButtonText(introActivity: IntroActivity, position: Int) {
        val lastItemIndex = introActivity.introSlideAdapter.itemCount - 1
        if (position == lastItemIndex) {
            introActivity.binding.btnNext.text = "Get Started"
        } else {
            introActivity.binding.btnNext.text = "Next"
        }
    }

    /**
     * Shows an ad only when stored consent is true, the device is online and the user is not
     * premium. The Intro_Ad section of remote config then decides: with show true, ad_type 1 loads
     * a native ad into nativeContainer with a shimmer, and ad_type 2 loads a medium-rectangle
     * banner. Any other case hides the whole ad area, nativeAdLayRl.
     */
    private fun adFunction() {
        prefHelper = MyPrefHelper(applicationContext)
        val consentValue = prefHelper!!.consentValue!!
        if (consentValue) {
            if (Helper.internet(this@IntroActivity) && !App.premiumSubscription) {
                val remoteKey = Remote_Config.Intro_Ad.key
                val isAdAllow: Boolean = RemoteConfigRepository.getBooleanFromSec(remoteKey, "show")
                val nativeAdUnitId: String? = RemoteConfigRepository.getKeyFromSec(remoteKey, "native_id")
                val nativeBannerAdUnitId: String? = RemoteConfigRepository.getKeyFromSec(remoteKey, "banner_id")
                val nativeAdType: Int = RemoteConfigRepository.getIntFromSec(remoteKey, "ad_type")
                // The native path passes both the container and the shimmer to AdClass, then makes
                // both visible here.
                if (isAdAllow && nativeAdType == 1) {
                    if (applicationContext != null) {
                        AdClass.getNewMediaNativeAd(
                            this@IntroActivity,
                            this@IntroActivity,
                            nativeAdUnitId.toString(),
                            nativeContainer,
                            shimmerFrameLayout
                        )
                    }
                    shimmerFrameLayout.visibility = View.VISIBLE
                    nativeContainer.visibility = View.VISIBLE
                } else if (isAdAllow && nativeAdType == 2) {
                    shimmerFrameLayout.visibility = View.GONE
                    nativeContainer.visibility = View.GONE
                    binding.adViewHomeIntro.visibility = View.VISIBLE
                    loadBanner(nativeBannerAdUnitId.toString())
                } else {
                    binding.nativeAdLayRl.visibility = View.GONE
                }
            } else {
                binding.nativeAdLayRl.visibility = View.GONE
            }
        } else {
            binding.nativeAdLayRl.visibility = View.GONE
        }

    }


    /**
     * Adds the AdView to the host at once, but sets its unit id and MEDIUM_RECTANGLE size and
     * starts loading only on the host's first global layout. The listener is never removed, so
     * initialLayoutComplete keeps that setup to a single run.
     */
    fun loadBanner(id: String) {
        adView = AdView(this@IntroActivity)
        binding.adViewHomeIntro.addView(adView)
        val treeObserver = binding.adViewHomeIntro.viewTreeObserver
        treeObserver?.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                adView?.adUnitId = id.toString()
                adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)


                // Create an ad request.
                val adRequest = AdRequest.Builder().build()

                adView?.loadAd(adRequest)
                // Sets App.onAnyAdClick to true on a click and back to false on close or on a load
                // failure. A successful load hides the placeholder view.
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
                        binding.plholderHome.visibility = View.GONE
                    }
                }
            }
        }

    }


    /**
     * Back writes the same completion flags as skip, but makes no screen change here.
     */
    override fun onBackPressed() {
        myPreferences.setFirstTimeLaunch(false)
        myPreferences.setFirstTimeLaunchPolicyScreen(false)
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putBoolean("is_intro_seen", true)
        editor.apply()
        editor.commit()
    }

    /**
     * Builds one ImageView per slide, all sharing one LayoutParams with 5-pixel left and right
     * margins, and appends them in slide order to indicatorContainer.
     */
    private fun setUpIndicator() {
        val indicators = arrayOfNulls<ImageView>(introSlideAdapter.itemCount)
        val layoutManager = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager.setMargins(5, 0, 5, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.let {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.indicator_inactive
                    )
                )
                it.layoutParams = layoutManager
                findViewById<LinearLayout>(R.id.indicatorContainer).addView(it)
            }
        }
    }

    /**
     * Walks every child of indicatorContainer and gives the active drawable only to the child
     * whose index equals the page position. This relies on the container holding exactly the
     * ImageView dots that setUpIndicator added, in slide order, because each child is cast to
     * ImageView.
     */
    private fun setCurrentIndicator(position: Int) {
        val indicatorContainer = findViewById<LinearLayout>(R.id.indicatorContainer)
        val childCount = indicatorContainer.childCount
        for (i in 0 until childCount) {
            val imageView = indicatorContainer.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.indicator_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.indicator_inactive
                    )
                )
            }
        }
    }

    /**
     * Logs an analytics event, then opens MainActivity with CLEAR_TOP and SINGLE_TOP so an
     * existing MainActivity in the task is reused and the activities above it are cleared. It then
     * finishes this screen.
     */
    private fun navigate() {
        Helper.logFirebaseEvent(
            this,
            "Intro_to_phoneInfo",
            "User move language to intro Home screen "
        )
        // Assigns the activity's own intent property instead of a local variable.
        intent = Intent(this@IntroActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Marks the intro as seen again, then picks the destination class from remote config. It then
     * either asks the interstitial helper to handle the move or starts the destination directly
     * and finishes.
     */
    private fun goToHome() {
        val consentValue: Boolean? = prefHelper?.consentValue
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putBoolean("is_intro_seen", true)
        editor.apply()
        editor.commit()
        val isAdAllow: Boolean =
            RemoteConfigRepository.getBooleanFromSec(Remote_Config.Inter_inter_onboarding.key, "show")
        val interId: String? =
            RemoteConfigRepository.getKeyFromSec(Remote_Config.Inter_inter_onboarding.key, "inter_id")
        // Milliseconds since SplashActivity.timerPrevious, compared below with
        // full_screen_ad_time. For example, if the last mark was 20000 ms ago and the limit is
        // 15000, then 20000 >= 15000 and the time rule allows an interstitial.
        val timer = System.currentTimeMillis() - SplashActivity.timerPrevious
        val allowTimerBreak = RemoteConfigRepository.getLong("full_screen_ad_time")
        val nextScreenIntent: Class<*>
        val screenFlow: Int =
            RemoteConfigRepository.getIntFromSec(Remote_Config.premium_screen_after_splash_flow.key, "flow_type")
        // With flow_type 2, a language screen is shown only if this is the first launch of the
        // language screen: screen_type 1 opens LanguageActivity and 2 opens
        // LanguageSecondActivity, each after logging an event. Every other case goes to
        // MainActivity.
        if (screenFlow == 2) {
            val languageAdKey = Remote_Config.language_screen.key
            val languageAdAllow: Boolean = RemoteConfigRepository.getBooleanFromSec(languageAdKey, "show")
            val languageAdType: Int = RemoteConfigRepository.getIntFromSec(languageAdKey, "screen_type")
            nextScreenIntent = if (myPreferences.isFirstTimeLaunchLangScreen) {
                if (languageAdAllow && languageAdType == 1) {
                    Helper.logFirebaseEvent(
                        this,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    LanguageActivity::class.java
                } else if (languageAdAllow && languageAdType == 2) {
                    Helper.logFirebaseEvent(
                        this,
                        "Splash_to_language",
                        "User move splash to language screen "
                    )
                    LanguageSecondActivity::class.java
                } else {
                    MainActivity::class.java
                }
            } else {
                MainActivity::class.java
            }

        } else {
            // Any other flow_type uses the premium_screen section. When show is true, ad_type 1 to
            // 4 select one of four premium screens; any other value, or show false, falls back to
            // MainActivity.
            val premiumAd = Remote_Config.premium_screen.key
            val premiumAdAllow: Boolean = RemoteConfigRepository.getBooleanFromSec(premiumAd, "show")
            val premiumAdType: Int = RemoteConfigRepository.getIntFromSec(premiumAd, "ad_type")
            nextScreenIntent = if (premiumAdAllow) {
                when (premiumAdType) {
                    1 -> {
                        OnePlanActivity::class.java
                    }

                    2 -> {
                        SplashPremiumResumeActivity::class.java
                    }

                    3 -> {
                        NewWeeklyPremiumActivity::class.java
                    }

                    4 -> {
                        PremiumActivity::class.java
                    }

                    else -> {
                        MainActivity::class.java
                    }
                }
            } else {
                MainActivity::class.java
            }

        }


        // Online, the interstitial path is taken only when the time rule passes, show is true and
        // consent is exactly true. A null consent counts as false. Otherwise the destination
        // starts directly.
        if (Helper.internet(this@IntroActivity)) {
            if (timer >= allowTimerBreak && isAdAllow && consentValue == true) {
                interstitialAdManager.loadInterstitial(
                    "",
                    nextScreenIntent,
                    interId.toString(),
                    "",
                    ""
                )
            } else {
                startActivity(Intent(this@IntroActivity, nextScreenIntent))
                finish()
            }
        } else {
            // Offline, no ad is attempted: the destination starts immediately and this screen
            // finishes.
            Intent(this@IntroActivity, nextScreenIntent).apply {
                startActivity(this)
                finish()
            }
        }

    }


}
