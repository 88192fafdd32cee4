/*
 * Issues a Volley GET whose reply comes back as a string, sending the supplied key in an api
 * header and asking for a JSON response.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class ApiKeyStringRequest(
    url: String,
    private val key: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> =
        hashMapOf(
            "api" to key,
            "Accept" to "application/json"
        )
}
