/*
 * Immutable country record with name, code, phone code and an Int flagResource.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class CountryInfo(
    val countryName: String,
    val countryCode: String,
    val phoneCode: String,
    val flagResource: Int
)
