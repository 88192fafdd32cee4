package com.torteren.number.locator.phonenumbertracker.DataBase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved location, stored as the "Lat: ..., Lng: ..." text.
 */
@Entity(tableName = "save_locations")
data class SaveLocationEntity(
    val location: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
