/*
 * Immutable record pairing a place name and Int image resource with latitude and longitude.
 */
package com.torteren.number.locator.phonenumbertracker.DataClasses

data class FamousPlace(
    val name: String,
    val imageResourceId: Int,
    val latitude: Double,
    val longitude: Double
)
