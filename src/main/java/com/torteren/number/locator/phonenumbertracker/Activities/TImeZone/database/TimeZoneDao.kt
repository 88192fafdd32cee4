/*
 * Declares the Room access to favorite time zones: the full list comes back as a Flow that emits
 * again whenever the table changes, while writes and the id lookup are suspend calls.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeZoneDao {
    @Query("SELECT * FROM favorite_time_zones ORDER BY addedTimestamp DESC")
    fun getAllFavoriteTimeZones(): Flow<List<TimeZoneEntity>>
    
    /**
     * REPLACE means adding an existing timeZoneId overwrites that row, addedTimestamp included,
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeZone(timeZone: TimeZoneEntity)
    
    @Delete
    suspend fun deleteTimeZone(timeZone: TimeZoneEntity)
    
    @Query("SELECT * FROM favorite_time_zones WHERE timeZoneId = :timeZoneId")
    suspend fun getTimeZoneById(timeZoneId: String): TimeZoneEntity?
}
