/*
 * Builds a Volley GET request that returns the body as a string. It sends the given key in an
 * "api" header and asks for JSON through Accept, with no Content-Type header.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class PhoneNumberZawarRequest(
    url: String,
    private val key: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return hashMapOf(
            "api" to key,
            "Accept" to "application/json"
        )
    }
}
