/*
 * Receives Firebase Cloud Messaging pushes and handles the two payload parts separately. A
 * non-empty data map enqueues a one-time MsgWorker through WorkManager. A notification part with a
 * body is shown as a local notification that opens MainActivity. A message carrying both parts
 * triggers both paths. New registration tokens are passed to subRegistrationToServer.
 */
package com.torteren.number.locator.phonenumbertracker.FCM

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.torteren.number.locator.phonenumbertracker.MainActivity
import com.torteren.number.locator.phonenumbertracker.R

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    val TAG = "MyFirebaseMsgService"
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.e(TAG, "from: " + message!!.from)
        if (message.data.isNotEmpty()) {
            Log.e(TAG, "Message payLoad: " + message.data)
            schedule()
        }
        if (message.notification != null) {
            Log.e(TAG, "Message Notification Body: " + message.notification!!.body)
            // The body is nullable even when the notification part exists, so a notification
            // without text posts nothing.
            message!!.notification!!.body?.let {
                Log.d(TAG, "Message Notification Body: $it")
                subNotification(it)
            }
        }

    }


    override fun onNewToken(token: String) {
        Log.e(TAG, "onNewToken")
        subRegistrationToServer(token)
    }

    fun schedule() {
        val workRequest =
            OneTimeWorkRequest
                .Builder(MsgWorker::class.java)
                .build()
        // The request is queued with WorkManager and runs apart from this service's lifetime.
        WorkManager.getInstance(this).beginWith(workRequest).enqueue()
    }


    fun subRegistrationToServer(token: String) {

    }

    fun handleNowFcm() {
        Log.e(TAG, "Short live work is done: ")
    }


    fun subNotification(messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE stops the
        // receiver from altering the wrapped intent.
        val pendingIntent = PendingIntent.getActivities(
            this,
            0,
            arrayOf(intent),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notify_ic)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every message is harmless.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                "Reachable Title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }


}
