/*
 * Room database with a single entity table, shared as one lazily built instance per process
 * through getDatabase.
 */
package com.torteren.number.locator.phonenumbertracker.DataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PhoneNumberZeroEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun phoneNumberDao(): PhoneNumberDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built.
            // The second null check inside the lock stops two threads from each building an
            // instance.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "phone_number_database" // The name of the database file
                )
                    .fallbackToDestructiveMigration() // Re-creates the DB if you change version without migration

                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
