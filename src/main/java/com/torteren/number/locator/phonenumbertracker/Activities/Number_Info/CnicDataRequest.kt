/*
 * Builds a Volley GET request that returns the response body as a string and sends the given key
 * in an "api" header, along with JSON Content-Type and Accept headers.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class CnicDataRequest(
    url: String,
    private val key: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return hashMapOf(
            "api" to key,
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )
    }
}
