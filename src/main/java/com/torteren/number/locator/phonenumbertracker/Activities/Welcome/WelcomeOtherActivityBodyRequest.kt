/*
 * Sends a POST to the given URL with a caller-built string as the body, attaching the key as "api"
 * and delivering the reply as a parsed JSON object.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class WelcomeOtherActivityBodyRequest(
    url: String,
    private val key: String,
    private val requestBody: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        return hashMapOf(
            "api" to key,
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )
    }

    /**
     * Supplies the body itself because the parent was given null; the string is encoded as UTF-8.
     */
    override fun getBody(): ByteArray {
        return requestBody.toByteArray()
    }
}
