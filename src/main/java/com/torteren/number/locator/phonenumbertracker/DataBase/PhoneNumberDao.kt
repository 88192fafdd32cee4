/*
 * Room queries for phone_numbers: insert-or-replace, a lookup by number, all rows once or as
 * LiveData, and delete by id.
 */
package com.torteren.number.locator.phonenumbertracker.DataBase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PhoneNumberDao {
    /**
     * Writes into the phone_numbers table; an id of 0 lets Room generate it. Returns the row ID.
     */
    @Insert(entity = PhoneNumberZeroEntity::class, onConflict = OnConflictStrategy.REPLACE)
    fun insert(phoneNumber: PhoneNumberEntity): Long

    /**
     * Returns null when no row has this exact number.
     */
    @Query("SELECT * FROM phone_numbers WHERE phoneNumber = :phoneNumber LIMIT 1")
    fun getPhoneNumber(phoneNumber: String): PhoneNumberEntity?

    @Query("SELECT * FROM phone_numbers")
    fun getAllPhoneNumbers(): List<PhoneNumberEntity>

    /**
     * Room re-runs this query and posts a new list after each change to the table.
     */
    @Query("SELECT * FROM phone_numbers")
    fun getAllPhoneNumbersLive(): LiveData<List<PhoneNumberEntity>>

    @Query("DELETE FROM phone_numbers WHERE id = :id")
    fun deleteById(id: Int)
}
