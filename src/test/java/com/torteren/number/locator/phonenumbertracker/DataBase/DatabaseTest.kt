/*
 * Runs a round trip through each of three Room stores, phone history, saved locations and
 * favourite time zones, and checks that an insert can be read back and then removed. The first two
 * tests call the DAOs inside runBlocking on Dispatchers.IO, because Room rejects queries on the
 * main thread by default. The time-zone test goes through WorldClockRepository and reads
 * favourites as a Flow, taking its first emission as the current state.
 */
package com.torteren.number.locator.phonenumbertracker.DataBase

import org.robolectric.RuntimeEnvironment
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.TimeZoneEntity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository
import com.torteren.number.locator.phonenumbertracker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.AppDatabase as WorldClockDatabase

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun phoneHistoryInsertListAndDelete() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(context).phoneNumberDao()
        // insert returns the new row id as a Long, which deleteById below takes as an Int.
        val id = dao.insert(PhoneNumberEntity("+1", "4165550123", "Ali", "10:00", R.drawable.ic_profile))
        assertEquals("Ali", dao.getPhoneNumber("4165550123")?.nameMain)
        assertTrue(dao.getAllPhoneNumbers().any { it.phoneNumber == "4165550123" })
        dao.deleteById(id.toInt())
        // After the delete, a lookup by the same number must return null rather than a stale row.
        assertNull(dao.getPhoneNumber("4165550123"))
    }

    @Test
    fun savedLocationsInsertListAndDelete() = runBlocking(Dispatchers.IO) {
        val dao = SaveLocationDatabase.getLocationDatabase(context).saveLocationDao()
        // Only the first id is kept, so one of the two rows can be deleted alone.
        val first = dao.insert(SaveLocationEntity("Lat: 1.0, Lng: 2.0"))
        dao.insert(SaveLocationEntity("Lat: 3.0, Lng: 4.0"))
        dao.deleteById(first.toInt())
        // Only the second location may remain; the check is on the location strings, in list
        // order.
        assertEquals(listOf("Lat: 3.0, Lng: 4.0"), dao.getAllPhoneNumbers().map { it.location })
        dao.deleteAll()
        // deleteAll must leave no rows behind.
        assertTrue(dao.getAllPhoneNumbers().isEmpty())
    }

    @Test
    fun favouriteTimeZonesAddListAndRemove() = runBlocking {
        val repository = WorldClockRepository(WorldClockDatabase.getInstance(context).timeZoneDao())
        val tokyo = TimeZoneEntity("Asia/Tokyo", "Japan Standard Time", "Japan", "GMT+09:00")
        repository.addTimeZoneToFavorites(tokyo)
        assertTrue(repository.isTimeZoneFavorite("Asia/Tokyo"))
        // first() takes the Flow's current emission, which must list only the added zone.
        assertEquals(listOf("Asia/Tokyo"), repository.getFavoriteTimeZones().first().map { it.timeZoneId })
        repository.removeTimeZoneFromFavorites(tokyo)
        // After removal, the next emission must be empty.
        assertTrue(repository.getFavoriteTimeZones().first().isEmpty())
    }
}
