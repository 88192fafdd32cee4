/*
 * Runs the app once under Robolectric from its launcher activity and logs where it goes. run()
 * clears old pictures, sets up the remote config and the lookup server, and for a "later" launch
 * reloads saved preferences before anything starts. The loop then advances the main looper in STEP
 * increments and, for each intent that resolves to an activity of this package, reports the screen
 * in front and brings the new one up through start(). report() lists visible texts via
 * collectTexts and draws the decor view to a numbered PNG, while savePrefs and restorePrefs carry
 * every preferences file across runs as typed JSON.
 */
package com.torteren.number.locator.phonenumbertracker.harness

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * Runs the app from its launcher as the host would; not a test (surefire skips it unless named):
 *   mvn -B test -Dtest=RunApp [-Dlaunch=first|later] [-DremoteConfig.file=config.json]
 * Starts the MAIN/LAUNCHER activity, runs the main looper's timers, starts each activity the app starts and stops
 * once no new one is started for a while (a screen waiting for the user). Prints each screen reached (as last seen,
 * before the next one starts) and writes a PNG of it to target/run-app/. "later" restores the preferences the
 * previous run saved (target/run-app/prefs.json); the first launch starts with none. The lookup server stand-in
 * (stubs/java/lookup) runs on 127.0.0.1:8089 (-Dlookup.port), and the remote config defaults to stubs/remote-config.json.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.torteren.number.locator.phonenumbertracker"]) // the app's clock is the looper's
class RunApp {

    private val out = File("target/run-app")
    /**
     * Written by savePrefs at the end of every run, read by restorePrefs only for a "later"
     * launch.
     */
    private val prefsFile = File(out, "prefs.json")

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        out.mkdirs()
        // Only old pictures go; prefs.json stays so that a following "later" launch can restore
        // it.
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        val launch = System.getProperty("launch", "first")
        // Filled in only when not given on the command line, so an explicit -DremoteConfig.file
        // wins.
        if (System.getProperty("remoteConfig.file") == null) System.setProperty("remoteConfig.file", "stubs/remote-config.json")
        lookup.LookupServer.start(Integer.getInteger("lookup.port", 8089))
        println("RunApp: $launch launch, remote config file: ${System.getProperty("remoteConfig.file") ?: "none"}")
        // Runs before the launcher activity is built, so its first preference reads already see
        // the saved values.
        if (launch == "later") restorePrefs(app)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity of this package answers MAIN with LAUNCHER.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        var top = start(launcher.setClassName(app, info.name), null)
        var screens = 1
        var quiet = Duration.ZERO
        // The loop ends after REST without a new screen, or once MAX_SCREENS are started; screens
        // counts the launcher activity, so it starts at 1.
        while (quiet < REST && screens < MAX_SCREENS) {
            ShadowLooper.idleMainLooper(STEP.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5) // lets the app's background threads post to the main looper
            quiet += STEP
            // One started intent is taken per step; any others wait in the queue for later steps.
            val next = shadowOf(app).nextStartedActivity ?: continue
            // An explicit intent names its class; an implicit one counts only if it resolves to an
            // activity of this package, otherwise target stays null.
            val target = next.component?.className
                ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            // Requests for the system or other apps are logged and skipped, and do not reset the
            // quiet time.
            if (target == null) {
                println("-- the app asks the system for: $next (not started here)")
                continue
            }
            report(top.get())
            top = start(next.setClassName(app, target), top)
            screens++
            quiet = Duration.ZERO
        }
        // The last screen is reported here, since the loop reports a screen only when another
        // replaces it.
        report(top.get())
        println("== rests at ${top.get().javaClass.simpleName} (waits for the user, or the app has nothing more to start)")
        // Saved after both first and later runs, so each run leaves the state that the next
        // "later" launch starts from.
        savePrefs(app)
    }

    /** Starts an activity as the host does: the one in front pauses, the new one comes up, the old one stops. */
    private fun start(intent: Intent, previous: ActivityController<out Activity>?): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // An activity that has already been destroyed is neither paused nor stopped again.
        previous?.takeIf { !it.get().isDestroyed }?.pause()
        // The new activity is created, started, resumed and made visible before the old one stops,
        // the order in which the host moves them.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // An old activity that called finish() is stopped and destroyed; otherwise it is only
        // stopped, as one left behind a new screen.
        previous?.takeIf { !it.get().isDestroyed }?.let { if (it.get().isFinishing) it.stop().destroy() else it.stop() }
        // Runs what the lifecycle calls posted before the loop takes its next step.
        ShadowLooper.idleMainLooper()
        println("-> ${cls.name}")
        return controller
    }

    private fun report(activity: Activity) {
        // shots numbers the pictures in the order screens were reached: the third, of an activity
        // named X, gives 03-X.png.
        shots++
        val name = activity.javaClass.simpleName
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("== screen $shots: ${activity.javaClass.name}")
        texts.forEach { println("   | $it") }
        val metrics = activity.resources.displayMetrics
        // A window not laid out yet (size 0) is measured and laid out at the display size, since
        // createBitmap rejects a zero width or height.
        if (root.width == 0 || root.height == 0) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(out, "%02d-%s.png".format(shots, name))
        // The quality argument has no effect for lossless PNG.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: ${png.path})")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // no text.
        if (!view.isShown) return
        // Line breaks are flattened so that each text prints as one log line.
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ').trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun savePrefs(context: Context) {
        val all = JSONObject()
        // Each XML file in shared_prefs is one preferences name; reading it through
        // getSharedPreferences gives typed values.
        File(context.dataDir, "shared_prefs").listFiles { f -> f.name.endsWith(".xml") }?.forEach { file ->
            val name = file.name.removeSuffix(".xml")
            val entries = JSONObject()
            context.getSharedPreferences(name, Context.MODE_PRIVATE).all.forEach { (key, value) ->
                val type = when (value) {
                    is Boolean -> "boolean"; is Int -> "int"; is Long -> "long"; is Float -> "float"
                    is Set<*> -> "set"; else -> "string"
                }
                // Each entry is stored as a pair of type and value, so an Int 3 becomes ["int", 3]
                // and restorePrefs can choose the matching put call; a string set becomes a JSON
                // array.
                entries.put(key, JSONArray().put(type).put(if (value is Set<*>) JSONArray(value) else value))
            }
            all.put(name, entries)
        }
        // Replaces any earlier save; the indent of 2 keeps it readable.
        prefsFile.writeText(all.toString(2))
        println("preferences saved to ${prefsFile.path}")
    }

    private fun restorePrefs(context: Context) {
        if (!prefsFile.exists()) {
            println("no saved preferences at ${prefsFile.path}: starting as a first launch")
            return
        }
        val all = JSONObject(prefsFile.readText())
        all.keys().forEach { name ->
            val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            val entries = all.getJSONObject(name)
            entries.keys().forEach { key ->
                val (type, value) = entries.getJSONArray(key).let { it.getString(0) to it.get(1) }
                when (type) {
                    "boolean" -> editor.putBoolean(key, value as Boolean)
                    "int" -> editor.putInt(key, (value as Number).toInt())
                    "long" -> editor.putLong(key, (value as Number).toLong())
                    "float" -> editor.putFloat(key, (value as Number).toFloat())
                    "set" -> editor.putStringSet(key, (value as JSONArray).let { a -> (0 until a.length()).map(a::getString).toSet() })
                    else -> editor.putString(key, value.toString())
                }
            }
            // commit() writes synchronously, so the values are stored before the launcher activity
            // is built.
            editor.commit()
        }
        println("preferences restored from ${prefsFile.path}")
    }

    /**
     * Counts the screens reported in this run; only report() changes it.
     */
    private var shots = 0

    companion object {
        private val STEP = Duration.ofMillis(250)
        /**
         * Fifteen seconds without a new screen from the app, that is 60 steps of 250 ms, ends the
         * run.
         */
        private val REST = Duration.ofSeconds(15)
        /**
         * Ends the run after 20 screens even if the app keeps starting activities.
         */
        private const val MAX_SCREENS = 20
    }
}
