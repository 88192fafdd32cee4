/*
 * Time zone record; currentTime and offset default to empty strings when omitted.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class TimeZoneData(
    val timeZoneId: String,
    val displayName: String,
    val country: String,
    val currentTime: String = "",
    val offset: String = ""
)
