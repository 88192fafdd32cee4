package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read the default time zone → open result activity on Main thread
 */
internal suspend fun PractiseActivity.openResultWithZoneAfterDismiss(numberWithCountryCode: String) {
    // displayName is the long name in the default locale, e.g. id Europe/Berlin gives Central
    // European Standard Time.
    val tz = TimeZone.getDefault()
    val timeZoneId = tz.id
    val timeName = tz.displayName

    withContext(Dispatchers.Main) {
        openResultAfterDismiss(numberWithCountryCode, timeZoneId, timeName)
    }
}
