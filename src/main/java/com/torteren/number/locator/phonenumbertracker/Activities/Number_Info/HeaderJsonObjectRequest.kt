/*
 * Sends an optional JSON body as a Volley POST, parses the reply as a JSON object, and attaches
 * the given value as an api header.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class HeaderJsonObjectRequest(
    url: String,
    jsonRequest: JSONObject?,
    private val header: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url,
    jsonRequest,
    listener,
    errorListener
) {
    /**
     * Returns a new map on each call that holds only these two entries.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["api"] = header.toString()
        headers["Content-Type"] = "application/json"
        return headers
    }
}
