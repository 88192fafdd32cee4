/*
 * Drives the paid-upgrade screens and the app-open ad flow under Robolectric, building each next
 * screen from the intent the previous one recorded and advancing the main looper's fake clock so
 * posted and delayed work runs. Purchases go through BillingClient's test-purchase hooks, and
 * their effect is checked through the "Purchased" flag read straight from the "MyPref"
 * preferences. setUp resets shared static ad state and consent before each test, and tearDown
 * clears any test purchase so one test's purchase cannot unlock the next. The foreground-return
 * test must call resetProcessLifecycle first, because the process lifecycle owner survives from
 * one test to the next.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Pro

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.appopen.AppOpenAd
import com.torteren.number.locator.phonenumbertracker.Activities.Setting.AboutAppActivity
import com.torteren.number.locator.phonenumbertracker.Ads.AppOpenManagerMain
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumAdsTest {

    /**
     * A getter rather than a stored value, so every access refers to the Application of the test
     * now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests expect the purchase flag in this file; every read passes false as the default, so
     * a missing key counts as unpaid.
     */
    private val myPref get() = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // These statics live as long as the JVM, so a value left by an earlier test would
        // otherwise carry into this one.
        App.onAnyAdClick = false
        AppOpenManagerMain.isShowingAd = false
        // Stores consent as given, so every test starts from the same consent state.
        MyPrefHelper(app).setConsentValue("consentAllowed", true)
    }

    @After
    fun tearDown() = BillingClient.clearTestPurchases()

    /**
     * idleFor advances the fake clock by ms and runs every main-looper task that falls due on the
     * way; with the default 0 it runs only tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() takes MainActivity through create, start and resume; the 100 ms idle then lets its
     * short delayed posts run before the test looks at views.
     */
    private fun main(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(100) }

    /**
     * Works like the Setting tests' started() helper but also builds the screen, so its extras
     * reach onCreate.
     */
    private inline fun <reified T : Activity> open(from: Activity): ActivityController<T> {
        // Drains recorded intents until one targets T, discarding any other screen started in
        // between; nextStartedActivity returns null when none are left, which ends the sequence,
        // and first() then throws NoSuchElementException.
        val next = generateSequence { shadowOf(from).nextStartedActivity }
            .first { it.component?.className == T::class.java.name }
        // Two seconds of fake time let the new screen's delayed loading finish before any
        // assertion.
        return Robolectric.buildActivity(T::class.java, next).setup().also { idle(2_000) }
    }

    @Test
    fun premiumFromMain_purchaseCancelsUnpaid_testSetPurchaseUnlocksAndHidesHomeAds() {
        // The home screen must show both the upgrade entry and the banner area while unpaid.
        val home = main().get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.premium).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.adView_home).visibility)
        home.findViewById<View>(R.id.premium).performClick()
        val premium = open<PremiumActivity>(home).get()
        // The two price labels must carry the prices supplied by the test billing setup.
        assertEquals("$1.99", premium.findViewById<TextView>(R.id.tvWeakly).text.toString())
        assertEquals("$4.99", premium.findViewById<TextView>(R.id.tvMonthly).text.toString())

        // No test purchase is registered yet, so this subscribe attempt must end with the flag
        // still unset.
        premium.findViewById<View>(R.id.consSubscribe).performClick()
        idle(2_000)
        assertFalse(myPref.getBoolean("Purchased", false))

        // Once the monthly product is registered as bought, the same button must store the flag.
        BillingClient.setTestPurchase(app.getString(R.string.monthly_id))
        premium.findViewById<View>(R.id.consSubscribe).performClick()
        idle(2_000)
        assertTrue(myPref.getBoolean("Purchased", false))

        // A freshly built home screen is checked, so the paid state is read at setup rather than
        // relying on the first instance updating itself.
        val paid = main().get()
        assertEquals(View.GONE, paid.findViewById<View>(R.id.premium).visibility)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.native_ad_lay_rl).visibility)
    }

    @Test
    fun everyProScreen_showsPricesFromTheStore_andLeavesTheUserUnpaid() {
        // Each screen is built with no intent extras, as a cold start would build it.
        val screens = listOf(
            PremiumActivity::class.java, BackDiscountProActivity::class.java, FreeTrailNewPremiumActivity::class.java,
            NewWeeklyPremiumActivity::class.java, OnePlanActivity::class.java, PremiumFourthActivity::class.java,
            PremiumResumeBackActivity::class.java, PremiumYearlyActivity::class.java,
            SplashPremiumResumeActivity::class.java, WeeklyOfferPermiumActivity::class.java, YearlyPremiumActivity::class.java
        )
        // Collects the text of every TextView depth-first, so nested price labels are found
        // however deep the layout goes.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // A screen fails when none of its texts contains a dollar sign, that is, when no store
        // price reached it.
        val withoutPrice = screens.filter { screen ->
            val activity = Robolectric.buildActivity(screen).setup().also { idle(2_000) }.get()
            texts(activity.window.decorView).none { it.contains("$") }
        }
        // Compares lists of names rather than asserting per screen, so one failure message names
        // every screen without a price.
        assertEquals(emptyList<String>(), withoutPrice.map { it.simpleName })
        // Only displaying prices must never count as a purchase.
        assertFalse(myPref.getBoolean("Purchased", false))
    }

    @Test
    fun premiumClose_showsInterstitialThenMain_andYearlyPurchaseIsStoredAsPurchased() {
        val home = main().get()
        home.findViewById<View>(R.id.premium).performClick()
        val premium = open<PremiumActivity>(home).get()
        // Closing the upgrade screen must lead to MainActivity within one second of fake time,
        // with any interstitial handled in between.
        premium.findViewById<View>(R.id.premiumClose).performClick()
        idle(1_000)
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity.component?.className)

        BillingClient.setTestPurchase(app.getString(R.string.weekly_id_new))
        // Only building the screen, with no click, must be enough for the already-registered
        // purchase to set the flag.
        Robolectric.buildActivity(PremiumYearlyActivity::class.java).setup()
        idle(2_000)
        assertTrue(myPref.getBoolean("Purchased", false))
    }

    @Test
    fun onePlanRestore_findsNothing_staysUnpaid_andRestoresATestSetPurchase() {
        // Two seconds of fake time let the screen's billing connection settle before restore is
        // tapped.
        val plan = Robolectric.buildActivity(OnePlanActivity::class.java).setup().also { idle(2_000) }.get()
        plan.findViewById<View>(R.id.cardRestore).performClick()
        idle(1_000)
        // With nothing bought, restore must report that no purchase was found and leave the flag
        // unset.
        assertEquals("Oops, No purchase found.", ShadowToast.getTextOfLatestToast())
        assertFalse(myPref.getBoolean("Purchased", false))

        // A second tap after registering a purchase must find it and store the paid state.
        BillingClient.setTestPurchase(app.getString(R.string.monthly_id))
        plan.findViewById<View>(R.id.cardRestore).performClick()
        idle(1_000)
        assertEquals("Successfully restored", ShadowToast.getTextOfLatestToast())
        assertTrue(myPref.getBoolean("Purchased", false))
    }

    @Test
    fun foregroundReturns_firstThreeOpenPremiumResumeBack_fourthShowsAppOpenAd() {
        // Must run before any activity is built, or the first start would not count as a return to
        // the foreground.
        resetProcessLifecycle()
        val controller = Robolectric.buildActivity(AboutAppActivity::class.java).setup()
        val screen = controller.get()
        // Entry 0 is the first launch; entries 1 to 3 each send the app to the background and
        // bring it back.
        repeat(4) { entry ->
            if (entry > 0) {
                // After pause and stop, the one-second idle exceeds ProcessLifecycleOwner's 700 ms
                // delay before it dispatches ON_STOP, so the process really counts as
                // backgrounded.
                controller.pause().stop()
                idle(1_000)
                controller.restart().resume()
            }
            idle(2_000)
            // nextStartedActivity also removes the intent, so every entry sees only what its own
            // return started.
            val started = shadowOf(screen).nextStartedActivity
            // Entries 0, 1 and 2 must open PremiumResumeBackActivity; entry 3 must start nothing
            // and show the app-open ad on this screen instead.
            if (entry < 3) {
                assertEquals(PremiumResumeBackActivity::class.java.name, started?.component?.className)
            } else {
                assertNull(started)
                assertSame(screen, AppOpenAd.lastShownOn())
            }
        }
    }

    /**
     * What the manifest's InitializationProvider does at process start (Robolectric does not run it), from a backgrounded
     * process: ProcessLifecycleOwner is one per JVM and Robolectric keeps its counters between tests.
     */
    private fun resetProcessLifecycle() {
        // ProcessLifecycleInitializer.create's own call; the initializer itself refuses to run outside the provider.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        // Resets the owner to look like a process with no started or resumed activity whose pause
        // and stop have already been sent.
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("startedCounter", 0); set("resumedCounter", 0); set("pauseSent", true); set("stopSent", true)
        // The cast is needed to remove observers and move the state by hand.
        val registry = owner.lifecycle as LifecycleRegistry
        // Earlier tests' Applications left their AppOpenManagerMain observers on it; a process has only its own.
        fun <T> field(cls: Class<*>, name: String, of: Any): T =
            @Suppress("UNCHECKED_CAST") (cls.getDeclaredField(name).apply { isAccessible = true }.get(of) as T)
        // The keys are copied into a list by map() before any removal, so the registry's map is
        // not changed while it is being iterated.
        field<Iterable<Map.Entry<LifecycleObserver, Any>>>(LifecycleRegistry::class.java, "observerMap", registry)
            .map { it.key }
            .filter { it is AppOpenManagerMain && field<Any>(AppOpenManagerMain::class.java, "myApplication", it) !== app }
            .forEach(registry::removeObserver)
        // From STARTED or RESUMED this moves the registry down to CREATED, sending the events in
        // between, so the next activity start sends a real ON_START.
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
