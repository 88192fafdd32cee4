/*
 * Covers the settings screen, language choice, exit screen and notifications, building every next
 * screen from the intent the previous one recorded. started() finds that intent and
 * settingsFromMain() reaches settings the way a user does, from MainActivity. The JVM default
 * locale is captured when the test instance is made and restored after each test, so a locale
 * change made by the language flow does not reach later tests. The notification test also
 * initialises WorkManager by hand before checking that an incoming message queues work.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Setting

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.torteren.number.locator.phonenumbertracker.Activities.Exit.ExitActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Language.LanguageSecondActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.PremiumFourthActivity
import com.torteren.number.locator.phonenumbertracker.Activities.privacy.PrivacyPolicyActivity
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.FCM.FirebaseMessagingService
import com.torteren.number.locator.phonenumbertracker.FCM.MsgWorker
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.NotificationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SettingsExitNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so this captures the locale in force before that
     * test's body runs.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Advances the main looper's fake clock by ms and runs every task due on the way; with 0 it
     * runs only tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Skips intents for other screens; throws NoSuchElementException when no recorded intent
     * targets cls, which makes a bare call an assertion.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == cls.name }

    private fun settingsFromMain(): Activity {
        // The 100 ms idle lets MainActivity's short delayed posts run before the settings button
        // is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(100) }.get()
        main.findViewById<View>(R.id.setting).performClick()
        return Robolectric.buildActivity(AboutAppActivity::class.java, started(main, AboutAppActivity::class.java))
            .setup().get()
    }

    @Test
    fun settings_privacyOpensPolicyPage_feedbackLowRatingEmails_fiveStarsStore() {
        val settings = settingsFromMain()
        settings.findViewById<View>(R.id.consPrivacyPolicy).performClick()
        val privacy = Robolectric.buildActivity(
            PrivacyPolicyActivity::class.java, started(settings, PrivacyPolicyActivity::class.java)
        ).setup().get()
        // The page must load exactly the URL the activity publishes as its constant.
        assertEquals(
            PrivacyPolicyActivity.PRIVACY_POLICY_URL,
            shadowOf(privacy.findViewById<WebView>(R.id.webviewID)).lastLoadedUrl
        )

        // Opens a fresh rating dialog on every call, so several ratings can be checked against the
        // same settings screen.
        fun rateAndSubmit(stars: Float): Intent {
            settings.findViewById<View>(R.id.consFeedback).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
            // Only ratings below 3 must show the apology text.
            if (stars < 3) assertEquals(app.getString(R.string.we_re_sorry_to_hear_that), dialog.findViewById<TextView>(R.id.tvRatingMessage).text.toString())
            dialog.findViewById<Button>(R.id.btnSubmit).performClick()
            idle()
            // Returns whatever the submit started, or null if it started nothing.
            return shadowOf(settings).nextStartedActivity
        }
        // A low rating must produce a chooser wrapping a SENDTO intent, read here from
        // EXTRA_INTENT; the !! fails the test when no wrapped intent is present.
        val email = rateAndSubmit(2f).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        // Five stars must go straight to the store page for this package, with no chooser in
        // between.
        assertEquals("market://details?id=${app.packageName}", rateAndSubmit(5f).dataString)
    }

    @Test
    fun settingsLanguage_choiceReturnsToSettingsAndApplies() {
        val settings = settingsFromMain()
        settings.findViewById<View>(R.id.consAppLanguage).performClick()
        // The static flag must be raised as soon as language is opened from settings, so the
        // language screen knows where to return.
        assertTrue(AboutAppActivity.fromsetting)
        val language = Robolectric.buildActivity(
            LanguageSecondActivity::class.java, started(settings, LanguageSecondActivity::class.java)
        ).setup().also { idle(3_500) }.get()
        language.findViewById<View>(R.id.acLanguage_btnFrench).performClick()
        language.findViewById<View>(R.id.imgGO).performClick()
        idle()
        val back = Robolectric.buildActivity(AboutAppActivity::class.java, started(language, AboutAppActivity::class.java))
            .setup().get()
        // The flag must be cleared on the way back, or a later visit to the language screen would
        // also return to settings.
        assertFalse(AboutAppActivity.fromsetting)
        // The rebuilt settings screen must use the chosen language in its own resources.
        assertEquals("fr", back.resources.configuration.locales[0].language)
    }

    @Test
    fun homeBack_opensExitWithHistory_premiumBanner_exitEnabledAfterCountdown() {
        val dao = AppDatabase.getDatabase(app).phoneNumberDao()
        // Room rejects queries on the main thread by default, so the insert runs on a worker
        // thread, and join() waits for it to finish.
        thread { dao.insert(PhoneNumberEntity("+92", "3001234567", "Ali", "01/01/2025", 0)) }.join()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(100) }.get()
        // Back on the home screen must open the exit screen rather than close the app.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = Robolectric.buildActivity(ExitActivity::class.java, started(main, ExitActivity::class.java))
            .setup().get()
        val exitButton = exit.findViewById<View>(R.id.exitCons)
        // The exit button must start disabled while its countdown runs.
        assertFalse(exitButton.isEnabled)
        val history = exit.findViewById<RecyclerView>(R.id.recyclerHistory1)
        // History loads off the main thread, so this waits up to 50 rounds of 20 ms real sleep,
        // about one second, idling after each sleep so the posted adapter assignment runs.
        for (i in 0 until 50) {
            if (history.adapter != null) break
            Thread.sleep(20); idle()
        }
        // Exactly the one row inserted above must be listed.
        assertEquals(1, history.adapter?.itemCount)

        // 5.1 s of fake time carries the countdown past its end, after which the button must be
        // enabled and its label must read as exit.
        idle(5_100)
        assertTrue(exitButton.isEnabled)
        assertEquals(exit.getString(R.string.exit), exit.findViewById<TextView>(R.id.tvExit).text.toString())
        exit.findViewById<View>(R.id.premiumBanner).performClick()
        // Used as an assertion: throws unless the banner started PremiumFourthActivity.
        started(exit, PremiumFourthActivity::class.java)
    }

    @Test
    fun notifications_welcomeOnTheAppsChannel_fcmNotificationOpensMain_dataEnqueuesMsgWorker() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The permission is granted first so that, when the app's callback checks it, the grant is
        // real.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Simulates the user accepting the request; the callback must then post the welcome
        // notification, which the 600 ms idle lets run.
        main.onRequestPermissionsResult(123, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(600)
        // Id 1001 is the welcome notification; both its channel and the registered channel must be
        // NotificationUtils.CHANNEL_ID.
        val welcome = shadowOf(manager).getNotification(1001)
        assertEquals(NotificationUtils.CHANNEL_ID, welcome.channelId)
        assertEquals(NotificationUtils.CHANNEL_ID, manager.getNotificationChannel(welcome.channelId).id)

        // What the manifest's InitializationProvider does at process start, which Robolectric does not run.
        val workManager = try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManagerInitializer().create(app) }
        // An intent in the shape the messaging service receives, carrying a notification body and
        // also a custom data extra, so both the notification path and the data path are exercised.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "sender").putExtra("gcm.n.body", "Track this number").putExtra("kind", "sync")
        // create() then startCommand() delivers the intent, as the system would when a message
        // arrives.
        Robolectric.buildService(FirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        // The message notification is expected under id 0, on the default channel, opening
        // MainActivity when tapped.
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("Track this number", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        // WorkManager tags each request with its worker's class name, so this query finds the work
        // the data part queued; get() waits up to 5 s and must find exactly one.
        val work = workManager.getWorkInfosByTag(MsgWorker::class.java.name).get(5, TimeUnit.SECONDS)
        assertEquals(1, work.size)
    }
}
