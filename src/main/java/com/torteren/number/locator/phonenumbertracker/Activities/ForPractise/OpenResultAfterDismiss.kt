/*
 * Opens ResultLocatorActivity after a full-screen ad is dismissed. It passes the number, the
 * country chosen in ccp, the name held in PhoneNumberLocatorActivity and the time zone, then
 * closes this screen and resets the search state. It must run on the main thread with ccp set,
 * because both ccp reads use !! and throw otherwise.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import android.content.Intent
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.R

/**
 * Destination screen after ad dismiss
 */
internal fun PractiseActivity.openResultAfterDismiss(
    numberWithCountryCode: String,
    timeZoneId: String,
    timeZoneName: String,
) {
    val intent = Intent(this, ResultLocatorActivity::class.java).apply {
        putExtra("number", numberWithCountryCode)
        // The same number is stored under two keys, so a reader of either key gets it.
        putExtra("numberWithCountryCode", numberWithCountryCode)
        putExtra("country", ccp!!.selectedCountryName)
        putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
        putExtra("name", PhoneNumberLocatorActivity.nameRE)
        putExtra("id", timeZoneId)
        putExtra("timeName", timeZoneName)
    }

    startActivity(intent)
    // finish() does not return early from this function, so the reset below still runs on this
    // instance.
    finish()

    // Reset counter / search button state
    counter = 0
    binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
}
