/*
 * Builds world-clock data for the UI. At construction it turns each platform time zone ID that
 * contains a slash into a TimeZoneData with a readable city name, a region, the current time and a
 * standard UTC offset, then publishes the list sorted by city name. Favourites come from the
 * repository as a flow and are mapped to the same shape, with a freshly formatted time on each
 * emission. They are exposed as LiveData. Adding a favourite stores an entity without the time,
 * which is recomputed when the favourites are read.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.database.TimeZoneEntity
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository
import com.torteren.number.locator.phonenumbertracker.DataClasses.TimeZoneData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WorldClockViewModel(private val repository: WorldClockRepository) : ViewModel() {

    private val _allTimeZones = MutableLiveData<List<TimeZoneData>>()
    private val _selectedTimeZone = MutableLiveData<TimeZoneData>()

    val allTimeZones: LiveData<List<TimeZoneData>> = _allTimeZones
    val selectedTimeZone: LiveData<TimeZoneData> = _selectedTimeZone

    /**
     * The time is computed when the repository emits, so it stays a snapshot until the favourites
     * change again.
     */
    val favoriteTimeZones = repository.getFavoriteTimeZones().map { entities ->
        entities.map { entity ->
            TimeZoneData(
                timeZoneId = entity.timeZoneId,
                displayName = entity.displayName,
                country = entity.country,
                currentTime = getCurrentTimeForTimeZone(entity.timeZoneId),
                offset = entity.offset
            )
        }
    }.asLiveData()

    init {
        loadAllTimeZones()
    }

    /**
     * Runs once from init, so each entry's currentTime is the moment the ViewModel was created.
     * IDs without a slash are dropped.
     */
    private fun loadAllTimeZones() {
        val timeZoneIds = TimeZone.getAvailableIDs()
            .filter { it.contains("/") }
            .map { timeZoneId ->
                createTimeZoneData(timeZoneId)
            }
            .sortedBy { it.displayName }

        _allTimeZones.value = timeZoneIds
    }

    fun setSelectedTimeZone(timeZoneData: TimeZoneData) {
        _selectedTimeZone.value = timeZoneData
    }

    fun addToFavorites(timeZoneData: TimeZoneData) {
        // The write is launched in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes. The current time is not part of the stored entity.
        viewModelScope.launch {
            val entity = TimeZoneEntity(
                timeZoneId = timeZoneData.timeZoneId,
                displayName = timeZoneData.displayName,
                country = timeZoneData.country,
                offset = timeZoneData.offset
            )
            repository.addTimeZoneToFavorites(entity)
        }
    }

    private fun createTimeZoneData(timeZoneId: String): TimeZoneData {
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        return TimeZoneData(
            timeZoneId = timeZoneId,
            displayName = getDisplayName(timeZoneId),
            country = getCountryName(timeZoneId),
            currentTime = getCurrentTimeForTimeZone(timeZoneId),
            offset = formatOffset(timeZone)
        )
    }

    /**
     * Unknown IDs fall back to GMT, as TimeZone.getTimeZone does. The formatter's zone, not the
     * calendar's, decides which clock is rendered.
     */
    fun getCurrentTimeForTimeZone(timeZoneId: String): String {
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        val calendar = Calendar.getInstance(timeZone)
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(calendar.time)
    }

    private fun getDisplayName(timeZoneId: String): String {
        // Keeps the last segment and turns underscores into spaces, so
        // "America/Argentina/Buenos_Aires" gives "Buenos Aires".
        return timeZoneId.split("/").last().replace("_", " ")
    }

    private fun getCountryName(timeZoneId: String): String {
        return try {
            val country = timeZoneId.split("/").first()
            // The first segment is passed as a country code. If this throws, the raw segment is
            // returned instead.
            Locale("", country).displayCountry
        } catch (e: Exception) {
            timeZoneId.split("/").first()
        }
    }

    private fun formatOffset(timeZone: TimeZone): String {
        // rawOffset ignores daylight saving, so a label stored with a favourite stays right all
        // year; minutes are kept: +5:30 is 19800000 ms, which shows as "UTC+5:30".
        val totalMinutes = timeZone.rawOffset / (1000 * 60)
        val sign = if (totalMinutes < 0) "-" else "+"
        // Integer division truncates toward zero, so the absolute value is taken before splitting.
        // For example, -12600000 ms gives -210 minutes, which is 3 hours and 30 minutes, shown as
        // "UTC-3:30".
        val hours = Math.abs(totalMinutes) / 60
        val minutes = Math.abs(totalMinutes) % 60
        return if (minutes == 0) String.format("UTC%s%d", sign, hours)
        else String.format("UTC%s%d:%02d", sign, hours, minutes)
    }
}
