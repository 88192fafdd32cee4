/*
 * Area code record with city, province, country and coordinates; its mutable isExpanded, false by
 * default, takes part in equals and hashCode.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class ModelAreaCode(
    val areaCode: String,
    val city: String,
    val province: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    var isExpanded: Boolean = false
)
