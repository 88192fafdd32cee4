/*
 * Exercises the map and location screens against a device fixed by @Before: location permissions
 * granted, GPS on, a known simulated fix, and a Google Maps activity registered so that navigation
 * and geo intents resolve. Screens are reached by tapping cards on the GPS tracker hub, and open()
 * checks that the tap started the expected screen. mapOf() gets each screen's GoogleMap by idling
 * until its async callback runs. Database and address lookups finish off the main thread, so tests
 * wait with idleUntil(), and savedLocations() reads the saved-location table on a worker thread.
 */
package com.torteren.number.locator.phonenumbertracker.Maps

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torteren.number.locator.phonenumbertracker.Activities.Location.SavedLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.GpsLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.PickLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.RouteFinderActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SatelliteActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SaveLocationActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Maps.TrafficActivity
import com.torteren.number.locator.phonenumbertracker.Activities.gpstracker.GpsTrackerActivity
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationDatabase
import com.torteren.number.locator.phonenumbertracker.NearByPlaces.NearBy1Activity
import com.torteren.number.locator.phonenumbertracker.NearByPlaces.NearByActivity
import com.torteren.number.locator.phonenumbertracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MapsLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held so that tests can turn the GPS provider off and on through its shadow.
     */
    private val locationManager = app.getSystemService(LocationManager::class.java)

    @Before
    fun deviceAtMallRoadWithGpsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The fix is stamped with the current time, so code that ignores stale fixes still
            // accepts it.
            latitude = 31.5497; longitude = 74.3436; time = System.currentTimeMillis()
        })
        // Google Maps installed, for the navigation and search intents.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // Both a registered activity and a matching filter are needed before intents aimed at this
        // package resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        // The two schemes cover the navigation intent and the nearby-search intent the tests
        // check.
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation"); addDataScheme("geo")
        })
    }

    /**
     * Runs every main-looper task already due, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background database work finish and its posts run. */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 100 rounds of 20 ms fake time plus 20 ms real sleep, about two seconds of each,
        // returning as soon as the condition holds; if it never does, the caller's next assertion
        // reports the failure.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (condition()) return; Thread.sleep(20) }
        idle()
    }

    /**
     * The hub every card-driven test starts from.
     */
    private fun tracker() = Robolectric.buildActivity(GpsTrackerActivity::class.java).setup().get()

    /**
     * Unlike a search through every started intent, this requires the very next started intent to
     * target T, so any screen started in between fails the test.
     */
    private inline fun <reified T : Activity> open(from: Activity, card: Int): T {
        from.findViewById<View>(card).performClick()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    /**
     * getMapAsync delivers the map through a posted callback, so the idle is what runs it; the !!
     * fails the test if the map never became ready.
     */
    private fun mapOf(activity: FragmentActivity, id: Int): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Runs the query on its own thread, because Room rejects main-thread queries by default; get()
     * blocks until the list is read.
     */
    private fun savedLocations() = Executors.newSingleThreadExecutor().submit(Callable {
        SaveLocationDatabase.getLocationDatabase(app).saveLocationDao().getAllPhoneNumbers().map { it.location }
    }).get()

    @Test
    fun pickedDestinationReturnsToRouteFinderWhichNavigatesThere() {
        val route = open<RouteFinderActivity>(tracker(), R.id.cardRouteFinder)
        // The current address is resolved off the main thread, so the test waits until the field
        // is filled.
        idleUntil { text(route, R.id.currentLocationTextView).isNotEmpty() }
        assertEquals("Mall Road, Lahore", text(route, R.id.currentLocationTextView))

        route.findViewById<View>(R.id.imgOpenMap2).performClick()
        // The picker is started for a result, so the request is kept to deliver the reply back
        // later.
        val request = shadowOf(route).nextStartedActivityForResult
        assertEquals(PickLocationActivity::class.java.name, request.intent.component?.className)
        // Fixes the guidance flag before the picker is built, so the picker always starts from the
        // same guidance state.
        app.getSharedPreferences("MyPrefSecond", 0).edit().putBoolean("save_location_guidance_shown", false).commit()
        val pick = Robolectric.buildActivity(PickLocationActivity::class.java, request.intent).setup().get()
        idle()
        // performMapClick sends the tap to the picker's map click listener, as a user's tap would.
        mapOf(pick, R.id.mapSaveLocation).performMapClick(LatLng(33.7077, 73.0498))
        pick.findViewById<View>(R.id.add).performClick()

        // The reply must carry the address, both coordinates to within 1e-9, and a flag marking
        // the pick as the destination.
        val result = shadowOf(pick).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals("Blue Area, Islamabad", result.getStringExtra("selected_address"))
        assertEquals(33.7077, result.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(73.0498, result.getDoubleExtra("longitude", 0.0), 1e-9)
        assertTrue(result.getBooleanExtra("is_destination_mode", false))

        // Delivers the reply matched to the original request, so the route screen's result handler
        // runs.
        shadowOf(route).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertEquals("Blue Area, Islamabad", text(route, R.id.destinationEditText))
        // Filling the destination must leave the current-location field unchanged.
        assertEquals("Mall Road, Lahore", text(route, R.id.currentLocationTextView))

        route.findViewById<View>(R.id.navigateButton).performClick()
        // The navigation intent is started after background work, so the test waits until one is
        // queued.
        idleUntil { shadowOf(route).peekNextStartedActivity() != null }
        val navigation = shadowOf(route).nextStartedActivity
        // The intent must encode the picked coordinates as latitude,longitude and be addressed to
        // the Maps package.
        assertEquals("google.navigation:q=33.7077,73.0498", navigation.dataString)
        assertEquals("com.google.android.apps.maps", navigation.`package`)
    }

    @Test
    fun savedPlaceIsListedWithItsAddressAndThenDeleted() {
        // Saved rows store coordinates in this text form, so membership in the saved strings
        // proves the save.
        fun savedKarachi() = "Lat: 24.8138, Lng: 67.03" in savedLocations()
        val save = Robolectric.buildActivity(SaveLocationActivity::class.java, Intent(app, SaveLocationActivity::class.java)).setup().get()
        idle()
        mapOf(save, R.id.mapSaveLocation).performMapClick(LatLng(24.8138, 67.03))
        // Coordinates are shown through Double's own text form, so 67.03 appears as "67.03" rather
        // than with padded digits.
        assertEquals("Lat: 24.8138, Lng: 67.03", text(save, R.id.edtaddlat))
        assertEquals("Clifton, Karachi", text(save, R.id.edtaddloc))
        save.findViewById<View>(R.id.add).performClick()
        // The save runs off the main thread, so the test waits for the row to appear before
        // checking the toast.
        idleUntil { savedKarachi() }
        assertEquals("Location Successfully Saved", ShadowToast.getTextOfLatestToast())

        // 1 GB free on the data partition, which the list checks before reading the database.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 262144, 262144)
        // Saving must then open the saved-places list.
        val listIntent = shadowOf(save).nextStartedActivity
        assertEquals(SavedLocationActivity::class.java.name, listIntent.component?.className)
        val saved = Robolectric.buildActivity(SavedLocationActivity::class.java, listIntent).setup().get()
        val list = saved.findViewById<RecyclerView>(R.id.recyclerSaved)
        idleUntil { list.childCount > 0 }
        // The new place is expected as the last row of the list.
        val row = list.getChildAt(list.childCount - 1)
        assertEquals("Clifton, Karachi", row.findViewById<TextView>(R.id.tvlatLng).text.toString())

        // The count before the delete, so the test can check that exactly one row is removed.
        val before = list.adapter!!.itemCount
        row.findViewById<View>(R.id.deleteUp).performClick()
        // The delete only happens after the confirm dialog's yes button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        idleUntil { list.adapter!!.itemCount == before - 1 }
        assertEquals(before - 1, list.adapter!!.itemCount)
        // The row must be gone from the database as well as from the list.
        assertFalse(savedKarachi())
    }

    @Test
    fun reopenedSavedPlaceIsSavedAgainWithItsCoordinates() {
        // Opens the save screen with only an address, so the screen must resolve that address back
        // to coordinates.
        val save = Robolectric.buildActivity(SaveLocationActivity::class.java,
            Intent(app, SaveLocationActivity::class.java).putExtra("location", "Blue Area, Islamabad")).setup().get()
        // Called only so the map becomes ready and the screen's map setup runs.
        mapOf(save, R.id.mapSaveLocation)
        assertEquals("Blue Area, Islamabad", text(save, R.id.edtaddloc))
        save.findViewById<View>(R.id.add).performClick()
        idleUntil { "Lat: 33.7077, Lng: 73.0498" in savedLocations() }
        // The saved list is the failure message, so a mismatch shows what was actually stored.
        assertTrue(savedLocations().toString(), "Lat: 33.7077, Lng: 73.0498" in savedLocations())
    }

    /** A user who allows only the approximate location starts at it, on a later visit and right after the request. */
    @Test
    fun approximateLocationAloneIsEnoughToSaveWhereTheUserIs() {
        // With only coarse permission held, a later visit must still start at the device's
        // location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val later = Robolectric.buildActivity(SaveLocationActivity::class.java).setup().get()
        mapOf(later, R.id.mapSaveLocation)
        assertEquals("Lat: 31.5497, Lng: 74.3436", text(later, R.id.edtaddlat))

        // With both permissions refused, the screen must ask for them on its first visit.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val first = Robolectric.buildActivity(SaveLocationActivity::class.java).setup().get()
        mapOf(first, R.id.mapSaveLocation)
        val request = shadowOf(first).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The two results pair by position with request.requestedPermissions; the shadow grant
        // just made matches the granted one, so the app's own permission check agrees.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals("Lat: 31.5497, Lng: 74.3436", text(first, R.id.edtaddlat))
    }

    @Test
    fun gpsLocationShowsAndCopiesTheAddressOfTheSetLocation() {
        // The screen must show the fix's coordinates at once; the address fields fill in later, so
        // the test waits for the city.
        val gps = open<GpsLocationActivity>(tracker(), R.id.card_Time_Zone)
        assertEquals("31.5497", text(gps, R.id.tvLatitude))
        assertEquals("74.3436", text(gps, R.id.tvLongitude))
        idleUntil { text(gps, R.id.tvCity).isNotEmpty() }
        assertEquals("Mall Road, Lahore", text(gps, R.id.tvAddress))
        assertEquals("Lahore", text(gps, R.id.tvCity))
        assertEquals("Pakistan", text(gps, R.id.tvCountry))
        assertEquals("54000", text(gps, R.id.tvPostalCode))

        // Copy must put the full address on the clipboard as the first clip item.
        gps.findViewById<View>(R.id.copy).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Mall Road, Lahore", clip.getItemAt(0).text.toString())
        // Share must wrap a text intent holding the address in a chooser.
        gps.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(gps).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("Mall Road, Lahore", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun trafficAndSatelliteMapsOpenAtTheUsersLocationAsAsked() {
        // GPS off: the traffic card asks for GPS instead of opening the map.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val hub = tracker()
        hub.findViewById<View>(R.id.cardTrafficFinder).performClick()
        // With GPS off, the card must start nothing and show a dialog instead.
        assertEquals(null, shadowOf(hub).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val traffic = open<TrafficActivity>(hub, R.id.cardTrafficFinder)
        val trafficMap = mapOf(traffic, R.id.mapTraffic)
        // The traffic map must open with traffic on, as a normal map centred on the fix.
        assertTrue(trafficMap.isTrafficEnabled)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, trafficMap.mapType)
        assertEquals(LatLng(31.5497, 74.3436), trafficMap.cameraPosition.target)
        assertEquals(View.VISIBLE, traffic.findViewById<View>(R.id.constraintLayout4).visibility)
        // The toggle must turn the traffic layer off and hide the panel along with it.
        traffic.findViewById<View>(R.id.ic_traffic).performClick()
        assertFalse(trafficMap.isTrafficEnabled)
        assertEquals(View.GONE, traffic.findViewById<View>(R.id.constraintLayout4).visibility)

        // A paid user (the app's own "Purchased" preference) reaches the satellite map.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("Purchased", true).commit()
        // A fresh hub is built after the flag is written, so the gate reads the paid state.
        val satellite = open<SatelliteActivity>(tracker(), R.id.cardSatellite)
        val satelliteMap = mapOf(satellite, R.id.mapSatellite)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, satelliteMap.mapType)
        assertEquals(LatLng(31.5497, 74.3436), satelliteMap.cameraPosition.target)
        // The satellite map must show a single marker, centred on the device's location.
        assertEquals(1, satelliteMap.markers.size)
    }

    @Test
    fun unpaidUserIsKeptFromTheSatelliteMapEvenAfterVisitingOtherScreens() {
        val hub = tracker()
        hub.findViewById<View>(R.id.cardSatellite).performClick()
        // An unpaid tap may start another screen, but never the satellite map.
        assertNotEquals(SatelliteActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)

        // Visiting the hub's other screens and coming back leaves the gate in force.
        open<RouteFinderActivity>(hub, R.id.cardRouteFinder)
        open<GpsLocationActivity>(hub, R.id.card_Time_Zone)
        open<NearByActivity>(hub, R.id.cardNearBy)
        hub.findViewById<View>(R.id.cardSatellite).performClick()
        assertNotEquals(SatelliteActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
    }

    @Test
    fun nearbyTapSendsTheMapsSearchForItsTerm() {
        val nearBy = open<NearByActivity>(tracker(), R.id.cardNearBy)
        val food = open<NearBy1Activity>(nearBy, R.id.btn1)
        val grid = food.findViewById<RecyclerView>(R.id.recycler_view_places)
        // The first category screen must show exactly four places.
        assertEquals(4, grid.childCount)
        // Tapping the second place must send a Maps search for its term, addressed to the Maps
        // package.
        grid.getChildAt(1).performClick()
        val search = shadowOf(food).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        assertEquals("geo:0,0?q=Coffee", search.dataString)
        assertEquals("com.google.android.apps.maps", search.`package`)
    }
}
