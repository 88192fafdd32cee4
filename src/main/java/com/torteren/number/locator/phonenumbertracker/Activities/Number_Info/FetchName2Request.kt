/*
 * A Volley GET request that returns the response body as a String and sends fixed JSON headers,
 * with the caller's key under the "api" header.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class FetchName2Request(url: String,
                        private val key: String,
                        listener: Response.Listener<String>,
                        errorListener: Response.ErrorListener)
    : StringRequest(Request.Method.GET, url, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        // A new map is built on every call, so callers always get these three entries.
        val headers = hashMapOf<String, String>()
        headers["api"]=key
        headers["Content-Type"]="application/json"
        headers["Accept"]="application/json"
        return headers
    }

}
