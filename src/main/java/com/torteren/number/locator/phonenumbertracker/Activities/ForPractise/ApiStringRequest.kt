/*
 * Issues a Volley GET that carries the key in an "api" header and passes the raw response text to
 * the listener; the class is open so it can be subclassed.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

open class ApiStringRequest(
    url: String,
    private val key: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.GET,
    url,
    listener,
    errorListener
) {

    /**
     * Returning this map drops any default headers, and no Content-Type is set because this GET
     * sends no body.
     */
    override fun getHeaders(): Map<String, String> {
        return hashMapOf(
            "api" to key,
            "Accept" to "application/json"
        )
    }
}
