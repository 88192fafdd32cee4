/*
 * Room database that stores SaveLocationEntity rows in its own file, separate from the phone
 * number database, with one lazily created process-wide instance.
 */
package com.torteren.number.locator.phonenumbertracker.DataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * At version 1 with destructive fallback, raising the version without a migration wipes every
 * saved location.
 */
@Database(entities = [SaveLocationEntity::class], version = 1, exportSchema = false)
abstract class SaveLocationDatabase : RoomDatabase() {

    abstract fun saveLocationDao(): SaveLocationDao

    companion object {
        @Volatile
        private var INSTANCE: SaveLocationDatabase? = null

        fun getLocationDatabase(context: Context): SaveLocationDatabase {
            return INSTANCE ?: synchronized(this) {
                // Only the first caller under the lock builds the instance. Passing the
                // application context keeps the cached database from holding an Activity.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SaveLocationDatabase::class.java,
                    "Save_Location_database" // The name of the database file
                )
                    .fallbackToDestructiveMigration() // Re-creates the DB if you change version without migration

                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
