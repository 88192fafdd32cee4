/*
 * Sends a Volley POST whose body is a caller-built JSON string rather than a JSONObject, with the
 * key in an "api" header, and parses the reply as a JSONObject for the listener.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class ApiJsonRequest(
    url: String,
    private val key: String,
    private val requestBody: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * A new map is built on each call, and the key is sent as is under the header name "api".
     */
    override fun getHeaders(): MutableMap<String, String> {
        return hashMapOf(
            "api" to key,
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )
    }

    /**
     * This override makes the null body passed to the superclass unused: the string goes out as
     * UTF-8 bytes with no check that it is valid JSON.
     */
    override fun getBody(): ByteArray {
        return requestBody.toByteArray(Charsets.UTF_8)
    }
}
