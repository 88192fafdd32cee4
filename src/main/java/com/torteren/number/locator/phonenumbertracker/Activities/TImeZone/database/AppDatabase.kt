/*
 * Keeps a single process-wide Room database holding the favorite time zone table, built on the
 * first getInstance call and reached through timeZoneDao.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TimeZoneEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun timeZoneDao(): TimeZoneDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The unlocked read skips locking once the database exists, and the second check
            // inside synchronized stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "world_clock_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
