/*
 * Builds every activity listed in the package manifest, takes each through create, resume, pause,
 * stop and destroy, and collects only the failures that trace back to a missing resource or view.
 * Screens that fail for any other reason, such as missing caller extras, pass this test. The
 * failures are joined into one string, so a single assertion reports every broken screen at once.
 */
package com.torteren.number.locator.phonenumbertracker

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.provider.Settings
import android.view.InflateException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AllScreensTest {

    /** Screens that need their caller's extras may stop for want of them; none may stop for want of a resource. */
    @Test
    fun everyManifestActivityCreatesAndResumesWithItsResources() {
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID gives screens that read it a value instead of whatever the emulated
        // device returns.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val activities = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // A screen that completes its whole lifecycle maps to null and drops out of the list.
        val failures = activities.mapNotNull { info ->
            try {
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>).setup()
                // Runs posted work while the screen is resumed, so errors thrown by delayed setup
                // are caught here as well.
                ShadowLooper.idleMainLooper()
                controller.pause().stop().destroy()
                null
            } catch (t: Throwable) {
                // Walks the cause chain, because an inflation error is often wrapped in the
                // exception that actually surfaces; a chain with no resource error yields null and
                // is not reported.
                generateSequence(t) { it.cause }.firstOrNull(::isResourceError)?.let { "${info.name}: $it" }
            }
        }
        // Comparing against the empty string makes the failure message list every failing screen,
        // one per line.
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Counts as a resource error: a missing resource, an inflation failure, or a message that
     * points at a view lookup, a required view binding or ViewPager2.
     */
    private fun isResourceError(t: Throwable) = t is Resources.NotFoundException || t is InflateException ||
        t.message.orEmpty().let { "Missing required view" in it || "findViewById" in it || "ViewPager2" in it }
}
