/*
 * Drives the app's device-information screens under Robolectric: battery, compass, Wi-Fi, RAM and
 * storage with the software and OS screens, the GPS camera with its saved files, and the
 * blocked-numbers card on the main screen. Each test first plants system state in Robolectric's
 * shadows, such as sticky broadcasts, sensors, network and memory info, StatFs, Build fields and
 * the last known location. It then opens the screen through open and reads its labels with text.
 * When a screen starts another, the test takes the next started intent from the shadow and opens
 * it in turn, so each step of a flow sees the same application and shadow state. Background work
 * is awaited with idleUntil before its results are read.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Device_Info

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.number.locator.phonenumbertracker.Compass.CompassActivity
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R
import java.io.File
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {
    /**
     * The application behind every shadow in a test; state set on its system services is what the
     * opened activities see.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity named by the intent's component and runs it through setup (create,
     * start, resume, visible). It then drains the main looper so anything the screen posted while
     * starting has run before the test reads it. The intent must carry a component, because the !!
     * below throws on an implicit intent.
     */
    private fun <T : Activity> open(intent: Intent): T {
        // The cast is unchecked because the class is looked up by name at run time; a caller that
        // asks for the wrong T gets a ClassCastException where the result is assigned.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Going through the decor view lets the same lookup serve both whole screens and single list
     * rows.
     */
    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /**
     * A missing id ends in a NullPointerException, because findViewById's null result is used
     * straight away.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Waits for the screens' background (IO) work to post back to the main thread. */
    private fun idleUntil(condition: () -> Boolean) {
        // Runs up to 500 rounds of idling followed by a 10 ms sleep, about five seconds in all. If
        // the condition never holds, it returns without failing, and the test's next assertion
        // reports what is missing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun batteryScreenShowsTheBatteryBroadcastAndFollowsItsChanges() {
        // The broadcast is sticky, so the screen's receiver gets it as soon as it registers. Level
        // 80 on a scale of 200 is 40%, and a temperature of 312 in tenths of a degree is 31.2 °C,
        // as the expected labels show.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850)
        )
        val battery: BatteryInfoActivity = open(Intent(app, BatteryInfoActivity::class.java))
        // Capacity and current show "--" while the BatteryManager properties are unset.
        assertEquals(
            listOf("40%", "Discharging (31.2 °C)", "Good", "Li-ion", "3850 mV", "--", "--"),
            listOf(R.id.percentage, R.id.bStatus, R.id.batteryH, R.id.batteryType, R.id.batteryVoltage,
                R.id.batteryCapacity, R.id.batteryCurrent).map { text(battery, it) }
        )

        // Once the device reports charge and current, the next broadcast shows them.
        shadowOf(app.getSystemService(BatteryManager::class.java)).apply {
            // In µAh: 2,000,000 µAh of charge at the next broadcast's 50% gives the expected 4000
            // mAh capacity.
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000)
            // In µA: 1,500,000 µA is shown as 1500 mA.
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000)
        }
        // A plain broadcast this time, since the screen's receiver is already registered; it
        // arrives once the looper runs.
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        // Delivers the queued broadcast before the labels are read.
        ShadowLooper.idleMainLooper()
        assertEquals("50%", text(battery, R.id.percentage))
        assertTrue(text(battery, R.id.bStatus).startsWith("Charging"))
        assertEquals("4000 mAh", text(battery, R.id.batteryCapacity))
        assertEquals("1500 mA", text(battery, R.id.batteryCurrent))
    }

    @Test
    fun compassTurnsTheDialToTheHeadingAndNamesIt() {
        // Sensors are added before the compass opens, because the screen looks them up when it
        // starts.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val compass: CompassActivity = open(Intent(app, CompassActivity::class.java))
        // Lying flat with magnetic north off the device's left side: its top points east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // Gravity straight along the z axis means the device lies flat. A field whose horizontal
        // part points along -x puts magnetic north on the device's left, so its top faces 90°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-30f, 0f, -40f)).build())
        assertEquals("90° E", text(compass, R.id.sotw_label))
        // The dial turns by minus the heading, so its north mark stays on magnetic north; the
        // check allows 0.5° of error.
        assertEquals(-90f, compass.findViewById<View>(R.id.main_image_hands).rotation, 0.5f)

        // With a rotation-vector sensor that one is used; 350° still lies in north's sector.
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        // This sensor is added after the first compass was built, so only the second screen,
        // opened below, sees it.
        sensors.addSensor(rotation)
        val second: CompassActivity = open(Intent(app, CompassActivity::class.java))
        // A rotation-vector quaternion about z needs half the angle, as (0, 0, sin, cos). A 9.6°
        // counterclockwise turn gives a heading of 360 − 9.6 = 350.4°, which is shown as 350°.
        val halfTurn = Math.toRadians(9.6 / 2)
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, Math.sin(halfTurn).toFloat(), Math.cos(halfTurn).toFloat())).build()
        )
        assertEquals("350° N", text(second, R.id.sotw_label))
    }

    @Test
    fun wifiScreenShowsTheConnectionOrDashesOffWifi() {
        // A device without Wi-Fi has no Wi-Fi network info at all.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        // With the TYPE_WIFI info set to null, the screen shows dashes.
        val noWifi: WifiInfoActivity = open(Intent(app, WifiInfoActivity::class.java))
        assertEquals("--", text(noWifi, R.id.txt1))

        // A second screen, under the same null Wi-Fi info, checks the first four fields together.
        val offWifi: WifiInfoActivity = open(Intent(app, WifiInfoActivity::class.java))
        assertEquals(listOf("--", "--", "--", "--"), listOf(R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4).map { text(offWifi, it) })

        // From here on the Wi-Fi network counts as connected, the state in which the test expects
        // real values.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(
            ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("HomeNet")
            setRssi(-58)
            setLinkSpeed(72)
            // The address set here is what the screen prints in txt5.
            setInetAddress(InetAddress.getByName("192.168.1.20"))
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val onWifi: WifiInfoActivity = open(Intent(app, WifiInfoActivity::class.java))
        // The SSID keeps the quotes that WifiInfo puts around it, and an RSSI of −58 dBm is
        // labelled Good.
        assertEquals(
            listOf("\"HomeNet\"", "-58", "Good", "72", "192.168.1.20"),
            listOf(R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5).map { text(onWifi, it) }
        )
    }

    @Test
    fun deviceInfoShowsRamAndStorageAndLeadsToSoftwareAndOsScreens() {
        // Values are whole bytes. The expected labels show decimal gigabytes, so 6,000,000,000
        // becomes 6.00 GB, and used RAM is 6.00 − 2.50 = 3.50 GB.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 6_000_000_000L; availMem = 2_500_000_000L }
        )
        // 4096-byte blocks: 64 GB in all, 16 GB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 15_625_000, 3_906_250, 3_906_250)
        // Build fields are read when the screens open, so they are set beforehand.
        ShadowBuild.setModel("Pixel 7")
        ShadowBuild.setVersionRelease("15")
        // This is the value the OS screen is expected to list as the Android ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val device: DeviceInfoActivity = open(Intent(app, DeviceInfoActivity::class.java))
        // For storage, 15,625,000 × 4096 = 64,000,000,000 bytes and 3,906,250 × 4096 =
        // 16,000,000,000, giving 64.00 GB total, 16.00 GB free and 48.00 GB used.
        assertEquals(
            listOf("6.00 GB", "2.50 GB", "3.50 GB", "64.00 GB", "16.00 GB", "48.00 GB"),
            listOf(R.id.tvRam, R.id.tvAvailRam, R.id.tvUsedRam, R.id.tvAvailableRam, R.id.tvAvailableStorage, R.id.tvUsedStorage)
                .map { text(device, it) }
        )

        // Each click queues an intent on the shadow, and nextStartedActivity takes it off the
        // queue, so the two clicks are read in order.
        device.findViewById<View>(R.id.txtS).performClick()
        val software: SoftWareInfoActivity = open(shadowOf(device).nextStartedActivity)
        assertEquals("Pixel 7", text(software, R.id.txtModel))
        device.findViewById<View>(R.id.txtH).performClick()
        val os: OsUpdateActivity = open(shadowOf(device).nextStartedActivity)
        // Rows are taken by position: row 0 holds the Android version and row 3 the Android ID,
        // while rows 1 and 2 go unchecked.
        val rows = os.findViewById<RecyclerView>(R.id.rvOsDetail)
        // Joins each row's title and value as "title: value".
        val row = { i: Int -> rows.getChildAt(i).let { text(it, R.id.txt1) + ": " + text(it, R.id.txtversion) } }
        assertEquals(listOf("Android Version: 15", "Android ID: a1b2c3d4e5f60718"), listOf(row(0), row(3)))
    }

    @Test
    fun gpsCameraCaptureIsSavedWithItsOverlayAndListedInSavedFiles() {
        // Permissions are granted up front so the screen skips its permission requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // Only a network-provider fix is given. The screen reads it in background work, hence the
        // idleUntil below.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 51.5; longitude = -0.12 }
        )
        val camera: GpsCameraActivity = open(Intent(app, GpsCameraActivity::class.java))
        idleUntil { camera.latLongTextView.text.isNotEmpty() }
        // The label joins latitude and longitude with a hyphen, so a negative longitude reads as a
        // double hyphen.
        assertEquals("51.5033--0.1196", camera.latLongTextView.text.toString())

        // The capture button starts CaptureActivity, which saves a screenshot of the overlay in
        // the background.
        camera.findViewById<View>(R.id.capture).performClick()
        ShadowLooper.idleMainLooper()
        val capture: CaptureActivity = open(shadowOf(camera).nextStartedActivity)
        assertEquals("London Eye, London", text(capture, R.id.loc))
        // Captures are written into this folder under the cache directory.
        val folder = File(app.cacheDir, "Number Locator")
        // Waits for a non-empty file, then sleeps and idles so the write and its callbacks settle
        // before the folder must hold exactly one file.
        idleUntil { folder.listFiles()?.any { it.length() > 0 } == true }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name, saved.name.startsWith("screenshot_") && saved.length() > 0)

        capture.findViewById<View>(R.id.sharePre).performClick()
        // Share opens a chooser, and the intent to share rides inside it as EXTRA_INTENT.
        val share = shadowOf(capture).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The file is shared through a content URI under the app's provider authority and a
        // screenshots path, not as a file path.
        assertEquals("content://${app.packageName}.provider/screenshots/${saved.name}",
            share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString())

        // Back on the camera screen, the file button opens the saved-files list.
        camera.findViewById<View>(R.id.file).performClick()
        val files: SaveFileActivity = open(shadowOf(camera).nextStartedActivity)
        val grid = files.findViewById<RecyclerView>(R.id.recyclerSav)
        assertEquals(1, grid.adapter!!.itemCount)
        // Tapping the thumbnail opens it with ACTION_VIEW on the same URI the share used.
        grid.getChildAt(0).performClick()
        val view = shadowOf(files).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java), view.data)
    }

    @Test
    fun exploreBlockedNumbersCardOpensTheSystemScreen() {
        // Robolectric's TelecomManager hands this intent back when the app asks for the
        // manage-blocked-numbers screen.
        val blocked = Intent("android.telecom.action.MANAGE_BLOCKED_NUMBERS")
        shadowOf(app.getSystemService(TelecomManager::class.java)).setManageBlockNumbersIntent(blocked)
        val main: MainActivity = open(Intent(app, MainActivity::class.java))
        // Switching to the notifications tab shows the screen that holds cardBlock; idling lets
        // that switch finish.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.cardBlock).performClick()
        assertEquals(blocked.action, shadowOf(main).nextStartedActivity.action)
    }
}
