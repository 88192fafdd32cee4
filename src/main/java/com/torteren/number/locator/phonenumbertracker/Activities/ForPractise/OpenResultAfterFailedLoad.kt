/*
 * Runs when the ad fails to load: it starts the result screen with the number, country, name and
 * time-zone extras, finishes this activity, then clears the counter and restores the search
 * button.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ForPractise

import android.content.Intent
import com.torteren.number.locator.phonenumbertracker.Activities.Number_Info.PhoneNumberLocatorActivity
import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.R

/**
 * Open ResultLocatorActivity when ad fails to load
 */
internal fun PractiseActivity.openResultAfterFailedLoad(
    numberWithCountryCode: String,
    timeZoneId: String,
    timeZoneName: String,
) {
    val intent = Intent(this, ResultLocatorActivity::class.java).apply {
        putExtra("number", numberWithCountryCode)
        putExtra("numberWithCountryCode", numberWithCountryCode)
        // ccp must be non-null at this point, or the !! throws before the result screen is
        // started.
        putExtra("country", ccp!!.selectedCountryName)
        putExtra("country_code", ccp!!.selectedCountryCodeWithPlus)
        putExtra("name", PhoneNumberLocatorActivity.nameRE)
        putExtra("id", timeZoneId)
        putExtra("timeName", timeZoneName)
    }

    startActivity(intent)
    finish()

    // The counter goes back to 0 after finish(), because finish() does not stop the rest of this
    // function.
    counter = 0
    binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
}
