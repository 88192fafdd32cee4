/*
 * Runs the number-lookup screens end to end against a local lookup server: the locator hub and
 * PhoneNumberLocatorActivity, the request-limit dialog, PhoneNumberInfoActivity and the welcome
 * screen. LookupTestSetup rewrites the default remote config so every lookup link points at the
 * server, then makes RemoteConfigRepository load it afresh. Each test fills in a screen, picks a
 * country by faking CcpPickerActivity's result and searches. It then catches the result screen's
 * intent with nextStarted and builds that screen from it. Lookups answer on other threads and save
 * history rows in Room, so waitFor keeps the main looper running until the expected screen or row
 * appears, and the history table is emptied before and after each test.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.torteren.number.locator.phonenumbertracker.Activities.Pro.OnePlanActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultInfoActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Welcome.WelcomeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Activities.numberlocator.NumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigDefaults
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import lookup.LookupServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Starts the local lookup server (stubs/java/lookup/LookupServer) and makes the app's remote config point its
 * lookup links at it, through a remote-config file as a run would (RemoteConfigRepository fetches once per
 * process, so its fetched flag is cleared first). edit may change the config before it is written.
 */
internal object LookupTestSetup {
    /**
     * Returns the port from this call's LookupServer.start(0), which every link written below
     * uses.
     */
    fun apply(edit: (JSONObject) -> Unit = {}): Int {
        val port = LookupServer.start(0)
        val base = "http://127.0.0.1:$port"
        val key = LookupServer.key()
        // Starts from the built-in defaults so every key the app reads is present, then replaces
        // only the links and key of three groups.
        val config = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
        // All three link groups point at the same server and use the same key.
        config.getJSONObject("links_sim_info").put("link1", "$base/sim/lookup.php").put("link2", "$base/sim/name")
            .put("link3", "$base/api/UserHandler").put("key", key)
        config.getJSONObject("links_lookUp").put("link1", "$base/sim/name").put("link2", "$base/lookup/econ")
            .put("link3", "$base/api/UserHandler").put("key", key)
        config.getJSONObject("links_Id_Card_info").put("link", "$base/sim/lookup.php").put("key", key)
        // Called after the links are set, so an edit can also override them.
        edit(config)
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // The config is wrapped under the key the app reads its JSON from.
        file.writeText(JSONObject().put(Remote_Config.Real_Json.key, config).toString())
        System.setProperty("remoteConfig.file", file.path)
        // The field is static, so setBoolean takes a null receiver.
        RemoteConfigRepository::class.java.getDeclaredField("isFetched").apply { isAccessible = true }.setBoolean(null, false)
        RemoteConfigRepository.fetchOnce()
        // Runs anything fetchOnce posted to the main thread, so the new links are in place before
        // a screen opens.
        shadowOf(Looper.getMainLooper()).idle()
        return port
    }
}

@RunWith(RobolectricTestRunner::class)
class NumberLookupTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the preferences afresh rather than holding one instance.
     */
    private val prefs get() = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // With validation on, the locator validates the number for the chosen country, which is
        // what rejects "12345" below.
        LookupTestSetup.apply { it.put("enable_validation", true) }
        // Free space on the device's data partition (the app checks it before saving history).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        // Also run here, not only after each test, so a row left by an earlier test class cannot
        // leak in.
        clearHistory()
    }

    /** The history database is a process-wide singleton, so each test starts and leaves it empty. */
    @After
    fun clearHistory() {
        // Room refuses queries on the main thread by default, and Robolectric runs tests there, so
        // the work goes to another thread. get blocks until it is done and rethrows any failure.
        Executors.newSingleThreadExecutor().submit {
            val dao = AppDatabase.getDatabase(context).phoneNumberDao()
            dao.getAllPhoneNumbers().forEach { dao.deleteById(it.id) }
        }.get()
    }

    /** Runs the main looper (and its clock) until cond holds; the lookups answer on Volley's threads. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // Fails after 20 s with "timed out waiting for" followed by the name.
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            // idleFor advances the looper's clock by 100 ms, so delayed posts run too, while the
            // sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Each round drains the shadow's queue of started intents, dropping those for other classes,
     * until one for target turns up. Intents that don't match are consumed and cannot be read
     * later.
     */
    private fun nextStarted(activity: Activity, target: Class<*>): Intent {
        var found: Intent? = null
        waitFor(target.simpleName) {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == target.name }?.also { found = it } != null
        }
        // Non-null here, since waitFor returns only after found was set.
        return found!!
    }

    /**
     * Clicks the country field and checks that it launched the picker for a result. It then hands
     * back the extras the picker returns (name, dial code, ISO code and an empty flag), as if the
     * user had picked that country.
     */
    private fun pickCountry(activity: Activity, ccpLayout: android.view.View, name: String, code: String, iso: String) {
        ccpLayout.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CcpPickerActivity::class.java.name, pick.intent.component?.className)
        shadowOf(activity).receiveResult(
            pick.intent, Activity.RESULT_OK,
            Intent().putExtra("COUNTRY_NAME", name).putExtra("DIAL_CODE", code).putExtra("ISO2_CODE", iso).putExtra("FLAG", "")
        )
    }

    /**
     * Returns null while no row exists for the number.
     */
    private fun history(number: String): PhoneNumberEntity? =
        Executors.newSingleThreadExecutor().submit<PhoneNumberEntity?> {
            AppDatabase.getDatabase(context).phoneNumberDao().getPhoneNumber(number)
        }.get()

    private fun historyNames(): List<String?> =
        Executors.newSingleThreadExecutor().submit<List<String?>> {
            // Returns names only, for a search whose stored number key the test does not fix.
            AppDatabase.getDatabase(context).phoneNumberDao().getAllPhoneNumbers().map { it.nameMain }
        }.get()

    @Test
    fun locatorLooksUpKnownUnknownAndInvalidNumbers() {
        // NumberSearch on the hub starts the locator, and its intent is built into a real activity
        // below.
        val hub = Robolectric.buildActivity(NumberLocatorActivity::class.java).setup().get()
        hub.findViewById<android.view.View>(R.id.NumberSearch).performClick()
        val locator = Robolectric.buildActivity(PhoneNumberLocatorActivity::class.java, nextStarted(hub, PhoneNumberLocatorActivity::class.java))
            .setup().get()

        // The disclaimer is asked once, on the first visit.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnAgree).performClick()
        // Agreeing stores Agreed, which later tests set directly to skip the dialog.
        assertTrue(prefs.getBoolean("Agreed", false))
        pickCountry(locator, locator.binding.ccpLayout, "Pakistan", "+92", "PK")
        // The dial code shown comes from the picker result.
        assertEquals("+92", locator.binding.tvDialCode.text.toString())

        val number = locator.binding.editTextNo
        number.setText("12345")
        locator.binding.btnSearch1.performClick()
        // No result screen opens; the error stays on the field.
        assertEquals("Invalid number for Pakistan", number.error.toString())

        number.setText("3001234567")
        locator.binding.btnSearch1.performClick()
        // The intent carries the dial code separately from the number.
        val known = nextStarted(locator, ResultLocatorActivity::class.java)
        assertEquals("+92", known.getStringExtra("country_code"))
        val result = Robolectric.buildActivity(ResultLocatorActivity::class.java, known).setup().get()
        assertEquals("Ali Raza", result.findViewById<TextView>(R.id.name).text.toString())
        // Rebuilding the screen from the same intent with +36 shows that the country comes from
        // the country_code extra.
        val hungarian = Robolectric.buildActivity(ResultLocatorActivity::class.java, Intent(known).putExtra("country_code", "+36"))
            .setup().get()
        assertEquals("Hungary", hungarian.findViewById<TextView>(R.id.tv_country).text.toString())
        // History is written in the background after the result appears, so it is polled.
        waitFor("history") { history("3001234567")?.nameMain == "Ali Raza" }

        // Result actions: call asks first, then dials; copy puts code and number on the clipboard.
        result.findViewById<android.view.View>(R.id.call_btn).performClick()
        // The call button first shows a dialog, and only allow dials.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.allow_btn).performClick()
        val dial = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI carries the number without its country code. The copy below joins the two:
        // +92 and 3001234567 give +923001234567.
        assertEquals("tel:3001234567", dial.dataString)
        result.findViewById<android.view.View>(R.id.copy_btn_main).performClick()
        assertEquals("+923001234567",
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString())

        // A number no service knows: the previous name must not carry over.
        number.setText("3009999999")
        locator.binding.btnSearch1.performClick()
        val unknown = Robolectric.buildActivity(ResultLocatorActivity::class.java, nextStarted(locator, ResultLocatorActivity::class.java))
            .setup().get()
        // The screen shows Unknown Person, while the history row stores Unknown.
        assertEquals("Unknown Person", unknown.findViewById<TextView>(R.id.name).text.toString())
        waitFor("history") { history("3009999999")?.nameMain == "Unknown" }
    }

    @Test
    fun limitDialogPastRequestLimitLeadsToOnePlan() {
        // A count of 30 with a reset time of now puts the user past the request limit in a window
        // that has not yet run out. commit writes synchronously, so the screen sees the values.
        prefs.edit().putBoolean("Agreed", true).putInt(App.KEY_REQUEST_COUNT, 30)
            .putLong(App.KEY_LAST_RESET, System.currentTimeMillis()).commit()
        val locator = Robolectric.buildActivity(PhoneNumberLocatorActivity::class.java).setup().get()
        pickCountry(locator, locator.binding.ccpLayout, "Pakistan", "+92", "PK")
        locator.binding.editTextNo.setText("3001234567")
        locator.binding.btnSearch1.performClick()
        // The search shows the limit dialog instead of a result.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.go).performClick()
        assertEquals(OnePlanActivity::class.java.name, shadowOf(locator).nextStartedActivity.component?.className)
        // Going to the plan also closes the locator.
        assertTrue(locator.isFinishing)
    }

    @Test
    fun numberInfoShowsNameAndCarrier() {
        prefs.edit().putBoolean("Agreed", true).commit()
        // fromHome is passed as the home screen would pass it.
        val info = Robolectric.buildActivity(
            PhoneNumberInfoActivity::class.java,
            Intent(context, PhoneNumberInfoActivity::class.java).putExtra("fromHome", true)
        ).setup().get()
        pickCountry(info, info.findViewById(R.id.ccp_layout), "Pakistan", "+92", "PK")
        info.findViewById<EditText>(R.id.phone_number_edt).setText("3211234567")
        info.findViewById<android.view.View>(R.id.locator_locate_id).performClick()
        val result = Robolectric.buildActivity(ResultInfoActivity::class.java, nextStarted(info, ResultInfoActivity::class.java))
            .setup().get()
        // Name and carrier come from the server's answer for this number, and the country from the
        // chosen +92.
        assertEquals("Sara Ahmed", result.binding.textViewName.text.toString())
        assertEquals("Jazz", result.binding.textViewCarrier.text.toString())
        assertEquals("Pakistan", result.binding.textViewCountry.text.toString())
        waitFor("history") { history("3211234567")?.nameMain == "Sara Ahmed" }
    }

    @Test
    fun welcomeLookupFallsThroughToTheAwsLookup() {
        prefs.edit().putBoolean("Agreed", true).commit()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The welcome screen uses the country picker widget directly, so the country is set on the
        // widget rather than through CcpPickerActivity.
        welcome.binding.ccp.setCountryForNameCode("PK")
        welcome.findViewById<EditText>(R.id.phone_number_edt).setText("3451234567")
        welcome.findViewById<android.view.View>(R.id.locator_locate_id).performClick()
        val intent = nextStarted(welcome, ResultInfoActivity::class.java)
        // Here the number extra holds the dial code and number joined.
        assertEquals("+923451234567", intent.getStringExtra("number"))
        val result = Robolectric.buildActivity(ResultInfoActivity::class.java, intent).setup().get()
        assertEquals("Bilal Khan", result.binding.textViewName.text.toString())
        // Checked by name, since the test does not fix the stored form of this number.
        waitFor("history") { historyNames().contains("Bilal Khan") }
    }
}
