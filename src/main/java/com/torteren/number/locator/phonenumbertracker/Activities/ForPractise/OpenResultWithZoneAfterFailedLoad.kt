package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read the default time zone → open result activity on Main thread
 */
internal suspend fun PractiseActivity.openResultWithZoneAfterFailedLoad(numberWithCountryCode: String) {
    // The zone is read on the caller's dispatcher; only the Intent and activity work switch to
    // Main.
    val tz = TimeZone.getDefault()
    val timeZoneId = tz.id
    val timeName = tz.displayName

    withContext(Dispatchers.Main) {
        openResultAfterFailedLoad(numberWithCountryCode, timeZoneId, timeName)
    }
}
