/*
 * A Volley GET request that passes the caller's key in the "api" header, asks for JSON, and hands
 * the raw response text to the listener.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class WelcomeActivityStringRequest(
    url: String,
    private val key: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        return hashMapOf(
            "api" to key,
            "Accept" to "application/json"
        )
    }
}
