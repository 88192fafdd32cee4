/*
 * Holds one raw JSON row, whose null text fields AreaCodeRepository replaces with display
 * defaults.
 */
package com.torteren.number.locator.phonenumbertracker.Repository

internal data class RawAreaCode(
    val area_code: String?,
    val city: String?,
    val province: String?,
    val state: String?,
    val country: String?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
