/*
 * Registers the one notification channel that notifications posted under CHANNEL_ID need on
 * Android 8.0 and later; it can run at every start.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationUtils {

    /**
     * Public for notification builders; changing it makes a new channel beside the old one.
     */
    const val CHANNEL_ID = "default_channel_id"
    private const val CHANNEL_NAME = "General"
    private const val CHANNEL_DESCRIPTION = "App notifications"

    /**
     * Creates the app's default channel on Android 8.0 and above; creating an existing id again
     * keeps the user's settings.
     */
    fun createNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so older versions return first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = CHANNEL_DESCRIPTION
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
