/*
 * POSTs a JSON object, which the parent class serializes into the body, with the header value sent
 * under "api" and a JSON Content-Type.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class WelcomeOtherActivityHeaderRequest(
    url: String,
    jsonBody: JSONObject,
    val header: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, jsonBody, listener, errorListener) {

    /**
     * Builds a fresh map per call and sends no Accept header.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return hashMapOf(
            "api" to header.toString(),
            "Content-Type" to "application/json"
        )
    }
}
