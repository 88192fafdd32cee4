/*
 * Holds process-wide ad and lookup settings in one singleton, filled by parsing JSON strings
 * passed to its load functions. Each loader builds a JSONObject and then assigns fields one key at
 * a time. Several loaders write the same fields (show, adType, appOpenId, link1, key and others),
 * so the last call wins. A missing key, wrong type or malformed string throws JSONException, which
 * is printed and swallowed. Fields assigned before the failing key keep their new values, and the
 * rest keep their previous ones. No field is ever reset between calls.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import org.json.JSONException
import org.json.JSONObject

object AdConfig {

    // Google Admob Ad Ids
    var interId: String? = null
    var appOpenId: String? = null
    var rewardedID: String? = null
    var nativeId: String? = null
    var bannerId: String? = null
    /**
     * show and adType are written by most loaders, so they reflect whichever loader ran last, not
     * a particular ad format.
     */
    var show: Boolean = false
    var adType: Int = 0


    /**
     * Reads appopen_id first. If inter_id is absent, appOpenId is already updated but interId,
     * show and adType are not.
     */
    fun loadInterAppOpen(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            appOpenId = jsonObject.getString("appopen_id")
            interId = jsonObject.getString("inter_id")
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    /**
     * Reads the same two keys, in the same order, as loadFromJson below.
     */
    fun loadAppOpen(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            appOpenId = jsonObject.getString("appopen_id")
            show = jsonObject.getBoolean("show")

        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    fun loadFromJson(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            appOpenId = jsonObject.getString("appopen_id")
            show = jsonObject.getBoolean("show")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    /**
     * Reads the same four keys as loadFromJsonSec. For example, if banner_id and native_id are
     * present but show is missing, both ids change while show and adType keep their old values.
     */
    fun loadFromJsonPremium(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            bannerId = jsonObject.getString("banner_id")
            nativeId = jsonObject.getString("native_id")
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    fun loadFromJsonSec(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            bannerId = jsonObject.getString("banner_id")
            nativeId = jsonObject.getString("native_id")
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    fun loadFromJsonNAtive(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            nativeId = jsonObject.getString("native_id")
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    /**
     * Stores screen_type into adType, so after this call adType holds that value rather than an
     * ad_type value.
     */
    fun loadFromWelcome(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("screen_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    fun loadFromJsonInter(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            interId = jsonObject.getString("inter_id")
            show = jsonObject.getBoolean("show")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    fun loadFromJsonbanner(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            bannerId = jsonObject.getString("banner_id")
            show = jsonObject.getBoolean("show")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }


    /**
     * Filled by both loadJson and loadJsonLookup. Only the latter sets enable, and only the former
     * reads used_links.
     */
    var link1: String? = null
    var link2: String? = null
    var link3: String? = null
    var key: String? = null
    var awsEnable: Boolean = false
    var used_link: Int = 0

    fun loadJson(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            link1 = jsonObject.getString("link1")
            link2 = jsonObject.getString("link2")
            link3 = jsonObject.getString("link3")
            key = jsonObject.getString("key")
            // The JSON key is used_links while the field is used_link. It is read before
            // aws_api_enable, so a missing used_links also leaves awsEnable unchanged.
            used_link = jsonObject.getInt("used_links")
            awsEnable = jsonObject.getBoolean("aws_api_enable")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Set only by loadJsonLookup, from the econ_purchased key.
     */
    var enable: Boolean = false

    fun loadJsonLookup(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            link1 = jsonObject.getString("link1")
            link2 = jsonObject.getString("link2")
            link3 = jsonObject.getString("link3")
            awsEnable = jsonObject.getBoolean("aws_api_enable")
            // Here key is read last, after enable; in loadJson it comes before the integer and the
            // flag, so the same missing key leaves different fields untouched.
            enable = jsonObject.getBoolean("econ_purchased")
            key = jsonObject.getString("key")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    var link: String? = null


    /**
     * Writes the shared key field, overwriting any key loaded earlier by loadJson or
     * loadJsonLookup.
     */
    fun loadJsonCnic(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            link = jsonObject.getString("link")
            key = jsonObject.getString("key")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    var title: String? = null
    var subtitle: String? = null

    fun loadJsonText(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            title = jsonObject.getString("title")
            subtitle = jsonObject.getString("subtitle")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }


    /**
     * Changes only show and adType and leaves every id as it was.
     */
    fun loadJsonForPremium(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")

        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

    /**
     * Only loader that sets rewardedID.
     */
    fun loadJsonInterReward(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            interId = jsonObject.getString("inter_id")
            rewardedID = jsonObject.getString("reward_id")
            show = jsonObject.getBoolean("show")
            adType = jsonObject.getInt("ad_type")
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        }
    }

}
