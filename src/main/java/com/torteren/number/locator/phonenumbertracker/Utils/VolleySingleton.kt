package com.torteren.number.locator.phonenumbertracker.Utils

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley queue for the whole process, built on the application context.
 */
object VolleySingleton {

    @Volatile
    private var requestQueue: RequestQueue? = null

    fun getRequestQueue(context: Context): RequestQueue {
        return requestQueue ?: synchronized(this) {
            requestQueue ?: Volley.newRequestQueue(context.applicationContext ?: context)
                .also { requestQueue = it }
        }
    }

    /**
     * Cancels every queued or running request with this tag; does nothing before the queue exists.
     */
    fun cancelAllRequests(tag: String) {
        requestQueue?.cancelAll(tag)
    }
}
