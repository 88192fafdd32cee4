/*
 * Room queries for save_locations: insert-or-replace, read every row, and delete one row by id or
 * all rows.
 */
package com.torteren.number.locator.phonenumbertracker.DataBase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SaveLocationDao {
    /**
     * Id 0 lets Room assign a key; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: SaveLocationEntity): Long

    @Query("SELECT * FROM save_locations")
    fun getAllPhoneNumbers(): List<SaveLocationEntity>

    @Query("DELETE FROM save_locations")
    fun deleteAll()

    @Query("DELETE FROM save_locations WHERE id = :id")
    fun deleteById(id: Int)
}
