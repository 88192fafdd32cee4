/*
 * A Volley POST request that sends a caller-built string as the body and parses the reply as a
 * JSONObject, using the same "api" key and JSON headers as the GET request.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class FetchNameUsingLookUpRequest(url: String,
                                  private val key: String,
                                  private val requestBody: String,
                                  listener: Response.Listener<JSONObject>,
                                  errorListener: Response.ErrorListener)
    : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    override fun getHeaders(): HashMap<String, String> {
        val headers = hashMapOf<String, String>()
        headers["api"]=key
        headers["Content-Type"]="application/json"
        headers["Accept"]="application/json"
        return headers
    }

    /**
     * The superclass receives null for its JSON body, so the payload comes only from this
     * override, which encodes requestBody as UTF-8 bytes on each call.
     */
    override fun getBody(): ByteArray {
        return requestBody.toByteArray(charset("utf-8"))
    }
}
