package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo

import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.TimeZoneDao
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.TimeZoneEntity
import kotlinx.coroutines.flow.Flow

class WorldClockRepository(private val timeZoneDao: TimeZoneDao) {
    
    // Get all favorite time zones
    fun getFavoriteTimeZones(): Flow<List<TimeZoneEntity>> {
        // The list reflects later adds and removals without calling again.
        return timeZoneDao.getAllFavoriteTimeZones()
    }
    
    // Add time zone to favorites
    suspend fun addTimeZoneToFavorites(timeZone: TimeZoneEntity) {
        // If the zone is already a favorite, it moves to the top of the list.
        timeZoneDao.insertTimeZone(timeZone)
    }
    
    // Remove time zone from favorites
    suspend fun removeTimeZoneFromFavorites(timeZone: TimeZoneEntity) {
        // Only timeZoneId has to match; with no matching row nothing is removed.
        timeZoneDao.deleteTimeZone(timeZone)
    }
    
    // Check if a time zone is already in favorites
    suspend fun isTimeZoneFavorite(timeZoneId: String): Boolean {
        // A missing row gives null, so unknown ids report false.
        return timeZoneDao.getTimeZoneById(timeZoneId) != null
    }
}
