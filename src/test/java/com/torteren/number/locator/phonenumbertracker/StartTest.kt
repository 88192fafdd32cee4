/*
 * Drives the app under Robolectric from its launcher activity, SplashActivity, and follows it
 * screen by screen. After each step the test lets the main looper's clock run until the app starts
 * another of its own activities, checks which one, and builds it itself, so each screen's timers
 * and clicks decide the path. The first-launch tests pick a language, check that it is saved and
 * applied in the intro, then tap through the intro and premium screens to MainActivity. The
 * later-launch tests mark the language screen as done so splash leads straight to MainActivity,
 * then tap cards whose screens open after the interstitial. MobileAds.failLoads and the default
 * Locale are static, so restore() puts them back after each test.
 */
package com.torteren.number.locator.phonenumbertracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.MobileAds
import com.torteren.number.locator.phonenumbertracker.Compass.CompassActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Intro.IntroActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Splash.SplashActivity
import com.torteren.number.locator.phonenumbertracker.Activities.numberlocator.NumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Fragment.HomeFragment
import com.torteren.number.locator.phonenumbertracker.Fragment.NotificationFragment
import com.torteren.number.locator.phonenumbertracker.Utils.MyPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** The app's classes are instrumented too, so their System.currentTimeMillis runs on the looper's clock (ad intervals). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.torteren.number.locator.phonenumbertracker"])
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken when the test instance is built, before the test runs, so restore() can undo any
     * default locale the run changed.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restore() {
        MobileAds.failLoads = false
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun firstLaunchTapsThroughLanguageIntroAndPremiumToMainWithTheLanguageSaved() {
        val main = firstLaunch(R.id.acLanguage_btnGerman, "de", "Jede Nummer orten")
        // There must be exactly one HomeFragment, since homeLabel's single() lookup fails on none
        // or on two.
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().size)
        assertEquals("Nummernortung", homeLabel(main, R.id.number_location))
    }

    @Test
    fun arabicChosenOnFirstLaunchShowsIntroAndHomeInArabicRightToLeft() {
        val main = firstLaunch(R.id.acLanguage_btnArabic, "ar", "حدّد موقع أي رقم")
        assertEquals("تحديد موقع الرقم", homeLabel(main, R.id.number_location))
        // Arabic must also switch the window's layout direction, read from the decor view after
        // setup.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
    }

    /** Picks the language, checks the intro's first title in it, and taps on through the intro and premium to Main. */
    private fun firstLaunch(languageButton: Int, code: String, introTitle: String): MainActivity {
        launch()
        val language = open<LanguageSecondActivity>(nextScreen())
        idle(Duration.ofSeconds(3)) // the GO button shows after its progress
        language.findViewById<View>(languageButton).performClick()
        language.findViewById<View>(R.id.imgGO).performClick()

        val intro = open<IntroActivity>(nextScreen())
        // The choice is read straight from the "MyPrefs" file under "selected_language", so the
        // language screen must have written it by the time the intro starts.
        assertEquals(code, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_language", null))
        // The intro's own resources must already use the chosen locale, so the language is applied
        // when the screen is created and not only saved.
        assertEquals(code, intro.resources.configuration.locales[0].language)
        assertEquals(introTitle, intro.findViewById<TextView>(R.id.title).text.toString())
        // Each Next tap is followed by 300 ms of looper time for the page change; after the third
        // tap the premium screen must be the next one started.
        repeat(3) { intro.findViewById<View>(R.id.btnNext).performClick(); idle(Duration.ofMillis(300)) }

        val premium = open<PremiumActivity>(nextScreen())
        idle(Duration.ofSeconds(1)) // the close button shows after a second
        premium.findViewById<View>(R.id.premiumClose).performClick()

        // The type comes from the return type, so this is open<MainActivity>, which asserts that
        // the intent names MainActivity.
        return open(nextScreen())
    }

    @Test
    fun skippingTheIntroLeadsOnAsFinishingItDoes() {
        launch()
        val language = open<LanguageSecondActivity>(nextScreen())
        idle(Duration.ofSeconds(3))
        language.findViewById<View>(R.id.imgGO).performClick()
        open<IntroActivity>(nextScreen()).findViewById<View>(R.id.skip).performClick()
        open<PremiumActivity>(nextScreen())
    }

    /**
     * Takes a card's label to be the first child of the card's view group; the cast throws
     * ClassCastException if that child is not a TextView.
     */
    private fun homeLabel(main: MainActivity, card: Int): String =
        (fragment<HomeFragment>(main).requireView().findViewById<ViewGroup>(card).getChildAt(0) as TextView).text.toString()

    @Test
    fun laterLaunchGoesStraightToMainWhereHomeAndExploreCardsStartTheirScreensThroughTheInterstitial() {
        val main = laterLaunch()
        idle(Duration.ofSeconds(10)) // past full_screen_ad_time since the splash ad

        fragment<HomeFragment>(main).requireView().findViewById<View>(R.id.number_location).performClick()
        assertNull(startedScreen()) // not at once: the interstitial's callbacks lead on
        open<NumberLocatorActivity>(nextScreen())

        // Ten more seconds, so the interval since the interstitial just shown passes before the
        // second card.
        idle(Duration.ofSeconds(10))
        main.findViewById<View>(R.id.navigation_notifications).performClick()
        // Half a second lets the bottom navigation's fragment change run, so the
        // fragment<NotificationFragment> lookup finds it.
        idle(Duration.ofMillis(500))
        fragment<NotificationFragment>(main).requireView().findViewById<View>(R.id.cardCompass).performClick()
        assertNull(startedScreen())
        open<CompassActivity>(nextScreen())
    }

    @Test
    fun whenAdsFailToLoadTheSplashAndACardStillLeadOn() {
        // With failLoads set, ad loads fail; splash must still reach Main, and the card must still
        // open its screen without an ad.
        MobileAds.failLoads = true
        val main = laterLaunch()
        idle(Duration.ofSeconds(10))
        fragment<HomeFragment>(main).requireView().findViewById<View>(R.id.number_location).performClick()
        open<NumberLocatorActivity>(nextScreen())
    }

    private fun laterLaunch(): MainActivity {
        MyPreferences(app).setFirstTimeLaunchLangugeScreen(false) // as the language screen leaves it
        launch()
        return open(nextScreen())
    }

    private fun launch() {
        // An explicit intent with ACTION_MAIN and the LAUNCHER category, as the home screen sends
        // it.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        open<SplashActivity>(launcher)
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        // The app must have started exactly T; comparing class names catches a wrong screen before
        // it is built.
        assertEquals(T::class.java.name, intent.component?.className)
        // setup() runs create, start, postCreate, resume and visible, so the screen is in front as
        // after a real start.
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        idle(Duration.ofMillis(100))
        return activity
    }

    /**
     * single() fails unless exactly one attached fragment has type T.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Runs the app's timers until it starts one of its own screens (within 30 s of app time). */
    private fun nextScreen(): Intent {
        // 120 rounds of 250 ms give the 30 s bound; each round first checks the intents already
        // started, then advances the clock.
        repeat(120) {
            startedScreen()?.let { return it }
            idle(Duration.ofMillis(250))
        }
        fail("no screen started")
        // fail() already throws; this throw lets the function end without returning an Intent, as
        // Kotlin cannot see that fail never returns.
        throw AssertionError()
    }

    /** The next of the app's own screens started so far, passing over requests to the system (permissions). */
    private fun startedScreen(): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }

    private fun idle(time: Duration) {
        // Advances the paused main looper's clock by the given time and runs the tasks due within
        // it in time order.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        Thread.sleep(5) // lets the app's background threads post to the main looper
    }
}
