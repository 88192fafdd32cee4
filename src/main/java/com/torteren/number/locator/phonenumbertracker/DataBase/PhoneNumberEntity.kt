package com.torteren.number.locator.phonenumbertracker.DataBase

/**
 * A saved search in the phone_numbers table (same columns as PhoneNumberZeroEntity, which
 * AppDatabase registers). The id is last so callers can pass the other values positionally.
 */
data class PhoneNumberEntity(
    val countryCode: String,
    val phoneNumber: String,
    val nameMain: String?,
    val date: String,
    val profileIconResId: Int,
    val id: Int = 0
)
