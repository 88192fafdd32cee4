/*
 * Hides the status and navigation bars of the given activity's window in sticky immersive mode.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity

object FullScreenUtil {

    fun hideNavigationBar(activity: AppCompatActivity) {
        // The assignment replaces any flags already set on the decor view instead of adding to
        // them. With IMMERSIVE_STICKY, a swipe shows the bars briefly before they hide again.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }
}
