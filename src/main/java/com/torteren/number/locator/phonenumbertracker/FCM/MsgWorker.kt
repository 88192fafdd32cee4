/*
 * WorkManager task enqueued when a push carries data. doWork only logs and reports success, so no
 * retry is scheduled.
 */
package com.torteren.number.locator.phonenumbertracker.FCM

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MsgWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private val TAG = "MyWorker"
    override fun doWork(): Result {
        Log.e(TAG, "doWork: Perform long running task....")
        return Result.success()
    }
}
