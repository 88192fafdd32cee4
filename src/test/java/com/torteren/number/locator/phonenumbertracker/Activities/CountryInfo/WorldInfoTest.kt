/*
 * Drives the app's information screens end to end under Robolectric: each test builds an activity,
 * works its views, then follows the Intent it starts into the next screen and builds that one too.
 * Loading that finishes later is awaited with waitUntil, which advances the paused main looper in
 * 50 ms steps and fails after 20 seconds of real time. row() builds on waitUntil so an adapter row
 * is read only once its view holder exists, and texts() flattens a view tree into its strings, so
 * rows are checked without knowing their item layouts. The remote-config test points the app at a
 * temporary file through the remoteConfig.file system property, and forgetConfig clears it after
 * every test so the setting does not carry into later tests.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.hbb20.CountryCodePicker
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.TimeZoneActivity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.TimeZoneHistoryActivity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.WorldTimeActivity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.AppDatabase
import com.torteren.number.locator.phonenumbertracker.Activities.ccp.CcpPickerActivity
import com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder.MapillaryActivity
import com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder.SevenWonderActivity
import com.torteren.number.locator.phonenumbertracker.Activities.streetview.StreetViewActivity
import com.torteren.number.locator.phonenumbertracker.Activities.streetview.streetMapillaryActivity
import com.torteren.number.locator.phonenumbertracker.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Country info, famous places, ISD/STD codes, world time, seven wonders and street view, from their screens. */
@RunWith(RobolectricTestRunner::class)
class WorldInfoTest {
    /**
     * The Robolectric application, used to open assets, read started activities, reach system
     * services and open the database.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, including those that never set the property; clearing an absent key
     * returns null without error.
     */
    @After
    fun forgetConfig() {
        System.clearProperty("remoteConfig.file")
    }

    /**
     * The deadline is checked only while check is false, so a condition already true returns at
     * once; each loop runs the looper tasks due in the next 50 ms, then sleeps 20 ms so work on
     * other threads can advance.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * findViewHolderForAdapterPosition stays null until that position is laid out, so the lookup
     * is repeated only after the wait has seen it non-null.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first, in child order; EditText and Button count as TextView, so their text is
     * included. A row holding "Toronto" and "416" in nested layouts yields ["Toronto", "416"].
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun countrySearchAndDetailsListItsAreaCodes() {
        val info = Robolectric.buildActivity(CountryInfoActivity::class.java).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.recyclerViewCountry)
        // 20 is the full list before any filter; the query below must cut it to one.
        waitUntil("countries") { (list.adapter?.itemCount ?: 0) == 20 }
        // With submit false only the text-change listener fires, and the count is asserted right
        // after, so the filter has to apply without waiting.
        info.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("cana", false)
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()

        // nextStartedActivity removes the intent it returns, so each click is read exactly once.
        val sent = shadowOf(info).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, sent.component?.className)
        assertEquals("Canada", sent.getStringExtra("Countryinfo"))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, sent).setup().get()
        val count = details.findViewById<TextView>(R.id.tv_area_count)
        // Waits past an initial "0 areas": "0 areas" keeps waiting, "5 areas" ends the wait.
        waitUntil("area codes") { count.text.endsWith("areas") && !count.text.startsWith("0") }
        val rows = details.findViewById<RecyclerView>(R.id.recyclerViewCountry).row(0).texts()
        assertTrue(rows.toString(), "Toronto" in rows && "416" in rows)
    }

    @Test
    fun famousPlaceOpensTheMapAtItsCoordinates() {
        val places = Robolectric.buildActivity(FamousPlacesActivity::class.java).setup().get()
        val grid = places.findViewById<RecyclerView>(R.id.famPlacesrecyclerView)
        // The Great Buddha, in Kamakura, right after St. Basil's in Moscow.
        for ((position, name, lat, lng) in listOf(Place(4, "Eiffel Tower", 48.8588, 2.2944), Place(17, "Great Buddha", 35.3167, 139.5358))) {
            // Only laid-out positions get view holders, so without the scroll row(17) would time
            // out.
            grid.scrollToPosition(position)
            val place = grid.row(position)
            assertTrue(name in place.texts())
            place.findViewById<View>(R.id.cardView).performClick()

            // Read from the application's shadow, which records the start whichever context made
            // it.
            val sent = shadowOf(app).nextStartedActivity
            assertEquals(MapActivity::class.java.name, sent.component?.className)
            val map = Robolectric.buildActivity(MapActivity::class.java, sent).setup().get()
            var google: GoogleMap? = null
            (map.supportFragmentManager.findFragmentById(R.id.map_6) as SupportMapFragment).getMapAsync { google = it }
            // getMapAsync hands over the map in a later looper task, never inside the call.
            waitUntil("map") { google != null }
            val target = google!!.cameraPosition.target
            // A 1e-9 tolerance means the camera must sit exactly on the stored coordinates, not
            // merely near them.
            assertEquals(name, lat, target.latitude, 1e-9)
            assertEquals(name, lng, target.longitude, 1e-9)
        }
    }

    /**
     * Being a data class gives the component functions the loop above destructures.
     */
    private data class Place(val position: Int, val name: String, val lat: Double, val lng: Double)

    /** ISD and STD screens: Canada first, the picker's country next, a search narrows, an unknown term empties, rows expand. */
    @Test
    fun isdAndStdSearchNarrowsAndUnknownTermShowsEmptyState() {
        /**
         * Both screens share every view id used here, so one body checks each.
         */
        for (screen in listOf(IsdActivity::class.java, StdActivity::class.java)) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            val count = activity.findViewById<TextView>(R.id.tv_area_count)
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView_isd)
            val empty = activity.findViewById<View>(R.id.layout_empty_state)
            val search = activity.findViewById<EditText>(R.id.ed_isd_code)
            // Expected counts come from the same asset the screens read; if its Canada array held
            // 40 entries, the text awaited is "40 areas".
            val codes = org.json.JSONObject(app.assets.open("area_codes.json").reader().readText())
            waitUntil("Canada in ${screen.simpleName}") { count.text == "${codes.getJSONArray("Canada").length()} areas" }

            activity.findViewById<View>(R.id.cardCountry).performClick()
            // receiveResult is given the same intent, which routes the reply to this pending
            // request.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CcpPickerActivity::class.java.name, picker.intent.component?.className)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putExtra("COUNTRY_NAME", "Pakistan").putExtra("DIAL_CODE", "+92"))
            waitUntil("Pakistan") { count.text == "${codes.getJSONArray("Pakistan").length()} areas" }

            search.setText("Lahore")
            waitUntil("search") { count.text == "1 areas" }
            val row = list.row(0)
            assertTrue(row.texts().toString(), "Lahore" in row.texts())
            row.findViewById<View>(R.id.card_root).performClick()
            // The row is looked up again on each check, since a rebind after the click can give
            // position 0 a different view.
            waitUntil("expanded row") { list.row(0).findViewById<View>(R.id.layout_detail).visibility == View.VISIBLE }
            assertEquals(View.GONE, empty.visibility)

            search.setText("Atlantis")
            // Zero matches must hide the list and show the empty state.
            waitUntil("empty state") { count.text == "0 areas" }
            assertEquals(View.VISIBLE, empty.visibility)
            assertEquals(View.GONE, list.visibility)
        }
    }

    @Test
    fun favouriteFromTimeZoneHistoryIsStoredAndShown() {
        val world = Robolectric.buildActivity(WorldTimeActivity::class.java).setup().get()
        // Opens the history screen for a result rather than as a plain start.
        world.findViewById<View>(R.id.textViewAdd).performClick()
        val request = shadowOf(world).nextStartedActivityForResult
        assertEquals(TimeZoneHistoryActivity::class.java.name, request.intent.component?.className)

        val history = Robolectric.buildActivity(TimeZoneHistoryActivity::class.java, request.intent).setup().get()
        // Depth-first, returning the first view of the type, which finds the history screen's only
        // list and field without their ids.
        fun ViewGroup.find(type: Class<*>): View? = (0 until childCount).asSequence().map { getChildAt(it) }
            .firstNotNullOfOrNull { if (type.isInstance(it)) it else (it as? ViewGroup)?.find(type) }
        val root = history.findViewById<ViewGroup>(R.id.main)
        val zones = root.find(RecyclerView::class.java) as RecyclerView
        (root.find(EditText::class.java) as EditText).setText("Kolkata")
        waitUntil("Kolkata") { zones.adapter?.itemCount == 1 }
        // Kolkata's row shows its offset UTC+5:30.
        assertTrue("UTC+5:30" in zones.row(0).texts())
        (root.find(EditText::class.java) as EditText).setText("Tokyo")
        waitUntil("one zone") { zones.adapter?.itemCount == 1 && "Tokyo" in zones.row(0).texts() }
        zones.row(0).performClick()
        assertTrue(history.isFinishing)
        // The click both finishes the screen and sets the chosen id as its result.
        assertEquals("Asia/Tokyo", shadowOf(history).resultIntent.getStringExtra("timeZoneId"))

        // Passes the history screen's own result code and intent back to the request made above.
        shadowOf(world).receiveResult(request.intent, shadowOf(history).resultCode, shadowOf(history).resultIntent)
        val dao = AppDatabase.getInstance(app).timeZoneDao()
        // runBlocking lets the suspend lookup run inside the plain check lambda.
        waitUntil("stored favourite") { runBlocking { dao.getTimeZoneById("Asia/Tokyo") } != null }
        val favourites = world.findViewById<RecyclerView>(R.id.recyler)
        // The elvis binds tighter than the comparison, so a missing adapter reads as 0 and keeps
        // waiting.
        waitUntil("shown favourite") { favourites.adapter?.itemCount ?: 0 > 0 && "Tokyo" in favourites.row(0).texts() }
        // This block is shown once at least one favourite exists.
        assertEquals(View.VISIBLE, world.findViewById<View>(R.id.constraintLayout4).visibility)
        // A tapped favourite fills the top card, whose time then keeps moving with the clock.
        favourites.row(0).performClick()
        assertEquals("Tokyo", world.findViewById<TextView>(R.id.tvTimeZone).text.toString())
        val time = world.findViewById<TextView>(R.id.tvText)
        val tapped = time.text.toString()
        // The wait advances the looper clock, so a running ticker changes the text; a static one
        // times out.
        waitUntil("top card ticking") { time.text.toString() != tapped }

        val grid = Robolectric.buildActivity(TimeZoneActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recyler)
        // A fresh TimeZoneActivity reads the same stored favourites, so any of its rows may hold
        // Tokyo.
        waitUntil("favourites grid") { (0 until (grid.adapter?.itemCount ?: 0)).any { "Tokyo" in grid.row(it).texts() } }
    }

    /** A wonder from the "seven_wonder" config opens MapillaryActivity; a street-view country opens streetMapillaryActivity. */
    @Test
    fun wonderAndStreetViewCountryOpenMapillaryAtTheirGeocodedPlace() {
        // deleteOnExit removes the file when the JVM ends, not when the test ends.
        val config = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // The seven_wonder value is a string holding a JSON array; the second entry has no
        // iconResId and must still produce a row.
        config.writeText("""{"seven_wonder":"[{\"name\":\"Taj Mahal\",\"iconResId\":\"taj\"},{\"name\":\"Atlantis\"}]"}""")
        System.setProperty("remoteConfig.file", config.path)

        val wonders = Robolectric.buildActivity(SevenWonderActivity::class.java).setup().get()
        val list = wonders.findViewById<RecyclerView>(R.id.rv_wonders)
        waitUntil("wonders") { list.adapter?.itemCount == 2 }
        assertTrue("Taj Mahal" in list.row(0).texts())
        list.row(0).performClick()
        val sent = shadowOf(wonders).nextStartedActivity
        assertEquals(MapillaryActivity::class.java.name, sent.component?.className)
        assertEquals("Taj Mahal", sent.getStringExtra("WONDER_NAME"))
        val mapillary = Robolectric.buildActivity(MapillaryActivity::class.java, sent).setup().get()
        val web = shadowOf(mapillary.findViewById<WebView>(R.id.webViewMapillary))
        waitUntil("wonder page") { web.lastLoadedUrl != null }
        // A geocoded wonder gets its own coordinates at zoom 15, while the fallback below uses
        // zoom 6.
        assertEquals("https://www.mapillary.com/app/?focus=map&lat=27.1751&lng=78.0421&z=15", web.lastLoadedUrl)
        // A name the geocoder can't place falls back to the default centre.
        list.row(1).performClick()
        val atlantis = Robolectric.buildActivity(MapillaryActivity::class.java, shadowOf(wonders).nextStartedActivity).setup().get()
        val atlantisWeb = shadowOf(atlantis.findViewById<WebView>(R.id.webViewMapillary))
        waitUntil("fallback page") { atlantisWeb.lastLoadedUrl != null }
        assertEquals("https://www.mapillary.com/app/?focus=map&lat=20.5937&lng=78.9629&z=6", atlantisWeb.lastLoadedUrl)

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Marks the active network as Wi-Fi so the street view screen sees a usable connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val street = Robolectric.buildActivity(StreetViewActivity::class.java).setup().get()
        // GB is chosen by code; the name the screen sends is read back from the intent rather than
        // assumed.
        street.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("GB")
        street.findViewById<View>(R.id.locator_locate_id).performClick()
        val streetIntent = shadowOf(street).nextStartedActivity
        assertNotNull("no street view started", streetIntent)
        assertEquals(streetMapillaryActivity::class.java.name, streetIntent.component?.className)
        val country = streetIntent.getStringExtra("country_name")!!
        // The label must echo exactly the name put in the intent.
        assertEquals("Selected Country: $country", street.findViewById<TextView>(R.id.tvSelected).text.toString())
        val streetMap = Robolectric.buildActivity(streetMapillaryActivity::class.java, streetIntent).setup().get()
        val streetWeb = shadowOf(streetMap.findViewById<WebView>(R.id.webViewMapillary))
        waitUntil("street page") { streetWeb.lastLoadedUrl != null }
        // The street page uses zoom 6, like the fallback, with the country's geocoded coordinates.
        assertEquals("https://www.mapillary.com/app/?focus=map&lat=55.3781&lng=-3.436&z=6", streetWeb.lastLoadedUrl)
    }
}
