package com.torteren.number.locator.phonenumbertracker.DataBase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

// 1. DAO (Database Access Object)
//The DAO defines the methods that access the database. You use annotations to map these methods to SQL queries.

@Dao
interface PhoneNumberZeroDao {
    /**
     * With id as the only key, inserting with id 0 always adds a new row, even for a repeated
     * number; the returned Long is the row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(phoneNumber: PhoneNumberZeroEntity): Long

    @Query("SELECT * FROM phone_numbers WHERE phoneNumber = :phoneNumber")
    fun getPhoneNumber(phoneNumber: String): PhoneNumberZeroEntity?

    @Query("SELECT * FROM phone_numbers")
    fun getAllPhoneNumbers(): List<PhoneNumberZeroEntity>

    // Delete by ID
    @Query("DELETE FROM phone_numbers WHERE id = :id")
    fun deleteById(id: Int)
}
