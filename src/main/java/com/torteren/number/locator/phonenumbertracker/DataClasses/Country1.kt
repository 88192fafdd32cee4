/*
 * Holds one country's name, iso2Code, iso3Code, dial code and flag as strings.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class Country1(
    val countryName: String,
    val iso2Code: String,
    val iso3Code: String,
    val dialCode: String,
    val flag: String
)
