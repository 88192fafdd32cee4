/*
 * Defines one favorite time zone row keyed by timeZoneId, whose addedTimestamp defaults to
 * creation time in milliseconds and sets the newest-first list order.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_time_zones")
data class TimeZoneEntity(
    @PrimaryKey val timeZoneId: String,
    val displayName: String,
    val country: String,
    val offset: String,
    val addedTimestamp: Long = System.currentTimeMillis()
)
