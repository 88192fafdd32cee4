/*
 * Covers the search history list, the country picker, and the SIM and CNIC lookups. The history
 * and picker tests build their screens directly, lay out the RecyclerView so rows exist, click
 * them and read the intent or result the screen produced. The lookup tests first call lookupReady,
 * which points the remote config at the local lookup server and sets consent, agreement and free
 * storage. Each search is then followed with nextStarted to its result screen, and savedName reads
 * the history row the search left. Database reads and writes go through io, and waitFor keeps the
 * main looper and its clock moving while work finishes on other threads.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.HistoryLocateActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultCnicActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultSimActivity
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigDefaults
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lookup.LookupServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class SimCnicHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs up to 400 rounds, each with 100 ms of looper clock and a 25 ms sleep, so 40 s of looper
     * time in all, before the test fails with the name.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Blocks the calling thread while block runs on the IO dispatcher, which keeps Room queries
     * off the main thread.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * RecyclerView creates and binds row views only during layout, so getChildAt returns nothing
     * until this runs. Call it again after the data changes.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** N5: the history lists the saved searches; a row opens its details; delete (after its dialog) removes the row. */
    @Test
    fun historyListsOpensAndDeletesRows() {
        val dao = AppDatabase.getDatabase(app).phoneNumberDao()
        io {
            // Empties the table first, because the database is shared across tests.
            dao.getAllPhoneNumbers().forEach { dao.deleteById(it.id) }
            // This row, inserted first, is expected at position 0 in the list below.
            dao.insert(PhoneNumberEntity("+92", "3001234567", "Ali Raza", "2024-01-01 10:00:00", R.drawable.ic_profile))
            dao.insert(PhoneNumberEntity("+92", "3211234567", "Sara Ahmed", "2024-01-02 10:00:00", R.drawable.ic_profile))
        }

        val history = Robolectric.buildActivity(SearchHistoryActivity::class.java,
            Intent(app, SearchHistoryActivity::class.java)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerHistory)
        // The list loads from the database in the background.
        waitFor("history rows") { list.adapter?.itemCount == 2 }
        layOut(list)
        val first = list.getChildAt(0)
        assertEquals("+923001234567", first.findViewById<TextView>(R.id.phoneNumberSearch).text.toString())
        // The icon shows the initials of the saved name, so a two-word name gives two letters.
        assertEquals("AR", first.findViewById<TextView>(R.id.iconPhone).text.toString())

        first.findViewById<View>(R.id.delete).performClick()
        // Delete asks first, and only yes removes the row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        waitFor("row deleted") { list.adapter?.itemCount == 1 }
        // Only the second number remains in the table.
        assertEquals(listOf("3211234567"), io { dao.getAllPhoneNumbers() }.map { it.phoneNumber })

        // Laid out again so the remaining row is bound at position 0.
        layOut(list)
        list.getChildAt(0).performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(HistoryLocateActivity::class.java.name, opened.component?.className)
        // The opened screen gets the number with its code, plus the saved name.
        assertEquals("+923211234567", opened.getStringExtra("number"))
        assertEquals("Sara Ahmed", opened.getStringExtra("name"))
    }

    /** N6: the picker, opened from the number locator screen, filters by its search field and returns the tapped country. */
    @Test
    fun pickerReturnsChosenCountryToCaller() {
        val caller = Robolectric.buildActivity(PhoneNumberLocatorActivity::class.java).setup().get()
        // Tapping the country field starts the picker for a result, not as a plain start.
        caller.findViewById<View>(R.id.ccp_layout).performClick()
        val pickerIntent = shadowOf(caller).nextStartedActivityForResult
        assertEquals(CcpPickerActivity::class.java.name, pickerIntent.intent.component?.className)

        val picker = Robolectric.buildActivity(CcpPickerActivity::class.java, pickerIntent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvCountries)
        // The country list loads in the background, so more than 200 entries means it has filled.
        waitFor("countries") { (list.adapter?.itemCount ?: 0) > 200 }
        // Typing filters the adapter right away, so no wait is needed before counting.
        picker.findViewById<TextView>(R.id.etSearch).text = "pakis"
        assertEquals(1, list.adapter?.itemCount)
        layOut(list)
        list.getChildAt(0).performClick()

        // The tapped country comes back as the result, and the picker finishes.
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        assertEquals("+92", result.getStringExtra(CcpPickerActivity.EXTRA_DIAL_CODE))
        assertEquals("PK", result.getStringExtra(CcpPickerActivity.EXTRA_ISO2_CODE))

        // Hands the picker's own result to the caller, which fills in its country and dial-code
        // labels.
        shadowOf(caller).receiveResult(pickerIntent.intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pakistan", caller.findViewById<TextView>(R.id.tv_country).text.toString())
        assertEquals("+92", caller.findViewById<TextView>(R.id.tv_dial_code).text.toString())
        assertFalse(result.getStringExtra(CcpPickerActivity.EXTRA_FLAG).isNullOrEmpty())
    }

    /**
     * A getter, so each use opens the preferences afresh.
     */
    private val prefs get() = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /** As after the splash (consent given) and the screens' disclaimer (agreed), with the lookup server running. */
    private fun lookupReady() {
        // The server's port goes into the base address for every link.
        val base = "http://127.0.0.1:${LookupServer.start(0)}"
        val config = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
        config.getJSONObject("links_sim_info").put("link1", "$base/sim/lookup.php").put("link2", "$base/sim/name")
            .put("link3", "$base/api/UserHandler").put("key", LookupServer.key())
        // Only the SIM and ID-card links are rewritten; the other groups keep their defaults.
        config.getJSONObject("links_Id_Card_info").put("link", "$base/sim/lookup.php").put("key", LookupServer.key())
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        file.writeText(JSONObject().put(Remote_Config.Real_Json.key, config).toString())
        System.setProperty("remoteConfig.file", file.path)
        // The repository fetches once per process; a run starts afresh.
        RemoteConfigRepository::class.java.getDeclaredField("isFetched").apply { isAccessible = true }.setBoolean(null, false)
        RemoteConfigRepository.fetchOnce()
        MyPrefHelper(app).setConsentValue("consentAllowed", true)
        prefs.edit().putBoolean("Agreed", true).commit()
        // Sets free space on the data partition, which is checked before history is saved.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
    }

    /**
     * Drains the started-intent queue each round until an intent for target appears; intents for
     * other classes are lost.
     */
    private fun nextStarted(activity: Activity, target: Class<*>): Intent {
        var found: Intent? = null
        waitFor(target.simpleName) {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == target.name }?.also { found = it } != null
        }
        return found!!
    }

    /**
     * Waits until a row for the number exists and returns its name, so a null result means the row
     * was saved without a name.
     */
    private fun savedName(number: String): String? {
        var row: PhoneNumberEntity? = null
        waitFor("history row $number") { row = io { AppDatabase.getDatabase(app).phoneNumberDao().getPhoneNumber(number) }; row != null }
        return row!!.nameMain
    }

    /** N3: a number link1 knows gives its card and name; one no link knows runs link1, link2, link3 and gets the placeholder card. */
    @Test
    fun simLookupFoundAndNotFound() {
        lookupReady()
        val sim = Robolectric.buildActivity(SimActivity::class.java).setup().get()
        val edit = sim.findViewById<EditText>(R.id.phone_number_edt)
        // Entered with its leading zero, while the history row below is found under the number
        // without it.
        edit.setText("03001234567")
        sim.findViewById<View>(R.id.search).performClick()
        val found = nextStarted(sim, ResultSimActivity::class.java)
        // The name travels to the result screen as an extra.
        assertEquals("Ali Raza", found.getStringExtra("name"))
        assertEquals("Ali Raza", savedName("3001234567"))

        val result = Robolectric.buildActivity(ResultSimActivity::class.java, found).setup().get()
        // The heading shows the number as typed.
        assertEquals("Details of Number:03001234567", result.findViewById<TextView>(R.id.number).text.toString())
        // The card is HTML loaded into the WebView, so the name is looked for in that data.
        assertTrue(shadowOf(result.findViewById<WebView>(R.id.webviewSim)).lastLoadDataWithBaseURL.data.contains("Ali Raza"))
        result.findViewById<View>(R.id.consMoreDetails).performClick()
        val more = nextStarted(result, HistoryLocateActivity::class.java)
        // More details passes the number with +92 and without the leading zero.
        assertEquals("+923001234567", more.getStringExtra("number"))
        val details = Robolectric.buildActivity(HistoryLocateActivity::class.java, more).setup().get()
        assertEquals("Ali Raza", details.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Pakistan", details.findViewById<TextView>(R.id.tv_country).text.toString())

        edit.setText("03009999999")
        sim.findViewById<View>(R.id.search).performClick()
        val unknown = nextStarted(sim, ResultSimActivity::class.java)
        // number_valid false and the placeholder card mark a number that no link knew.
        assertFalse(unknown.getBooleanExtra("number_valid", true))
        assertTrue(unknown.getStringExtra("html_data")!!.contains("Unknown Person"))
        // The row is saved, but without a name.
        assertEquals(null, savedName("3009999999"))
    }

    /** N4: a registered CNIC gives its numbers' card and saves its owner's name; an unknown one the placeholder; a short one is refused. */
    @Test
    fun cnicLookupFoundUnknownAndMalformed() {
        lookupReady()
        val cnic = Robolectric.buildActivity(CnicActivity::class.java).setup().get()
        val edit = cnic.findViewById<EditText>(R.id.phone_number_edt)
        edit.setText("35202123")
        cnic.findViewById<View>(R.id.search).performClick()
        // Eight digits are refused on the spot: the error is set and nothing is started.
        assertEquals("Number must be exactly 13 digits", edit.error.toString())
        assertEquals(null, shadowOf(cnic).nextStartedActivity)

        edit.setText("3520212345671")
        cnic.findViewById<View>(R.id.search).performClick()
        val found = nextStarted(cnic, ResultCnicActivity::class.java)
        // number_valid true marks a found record.
        assertTrue(found.getBooleanExtra("number_valid", false))
        assertEquals("Usman Tariq", savedName("3520212345671"))
        val result = Robolectric.buildActivity(ResultCnicActivity::class.java, found).setup().get()
        val html = shadowOf(result.findViewById<WebView>(R.id.webviewID)).lastLoadDataWithBaseURL.data
        // The card lists the numbers registered to the CNIC along with the owner's name.
        assertTrue(html, html.contains("923331234567") && html.contains("Usman Tariq"))
        // imageView5 leads back to MainActivity.
        result.findViewById<View>(R.id.imageView5).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)

        // The screen finished when it opened the result; the user comes back to a new one.
        val again = Robolectric.buildActivity(CnicActivity::class.java).setup().get()
        again.findViewById<EditText>(R.id.phone_number_edt).setText("1111111111111")
        again.findViewById<View>(R.id.search).performClick()
        val unknown = nextStarted(again, ResultCnicActivity::class.java)
        // Same outcome as the unknown SIM: a placeholder result and a history row without a name.
        assertFalse(unknown.getBooleanExtra("number_valid", true))
        assertEquals(null, savedName("1111111111111"))
    }
}
