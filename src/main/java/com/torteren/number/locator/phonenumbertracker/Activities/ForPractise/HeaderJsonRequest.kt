/*
 * Posts an optional JSONObject body with Volley, adding the key as an "api" header and a JSON
 * content type, and the listener receives the reply as a JSONObject.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

open class HeaderJsonRequest(
    url: String,
    jsonBody: JSONObject?,
    private val header: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url,
    jsonBody,
    listener,
    errorListener
) {
    /**
     * Unlike ApiJsonRequest, this sends no Accept header, and a null jsonBody means the POST is
     * sent with no body.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["api"] = header
        headers["Content-Type"] = "application/json"
        return headers
    }
}
