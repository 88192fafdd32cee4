package com.torteren.number.locator.phonenumbertracker.DataBase

import androidx.room.Entity
import androidx.room.PrimaryKey

// 2. Entity data class.
@Entity(tableName = "phone_numbers")
data class PhoneNumberZeroEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val countryCode: String,
    val phoneNumber: String,
    val nameMain : String ?= "",
    val date: String,
    val profileIconResId: Int
)
