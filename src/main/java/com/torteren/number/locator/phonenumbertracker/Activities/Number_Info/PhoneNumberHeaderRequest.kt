/*
 * Builds a Volley POST request that sends an optional JSON body, parses the reply as a JSONObject
 * and attaches the given key as an "api" header.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class PhoneNumberHeaderRequest (
    url: String,
    jsonRequest: JSONObject?,
    private val header: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST, url, jsonRequest,
    listener, errorListener) {

    /**
     * Builds a new header map on every call, holding only the api key and a JSON content type,
     * with no Accept header.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["api"] = header.toString()
        headers["Content-Type"] = "application/json"
        return headers
    }

}
