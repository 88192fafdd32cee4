/*
 * A Volley POST request whose JSON object body is serialized by the parent class, adding the
 * caller's key as the "api" header.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Welcome

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import java.util.HashMap

import org.json.JSONObject

class WelcomeActivityHeaderRequest (
    url: String,
    jsonBody: JSONObject,
    val header : String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, jsonBody, listener, errorListener) {

    /**
     * Replaces the default headers with a new map on every call; unlike the string-body variant,
     * no Accept header is sent.
     */
    override fun getHeaders(): MutableMap<String, String > {
        var headers = HashMap<String, String>()
        headers.put("api", header.toString())
        headers.put("Content-Type", "application/json")

        return headers
    }
}
