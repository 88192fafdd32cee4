/*
 * Builds the intent for the result screen from the activity's current country views and the given
 * number and time zone, starts it, and then clears the search input. The static name on the
 * activity is read when launch runs, not when this object is built.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.content.Intent

import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.R

class GoToResultLaunch(
    private val activity: PhoneNumberLocatorActivity,
    private val numberWithCountryCode: String?,
    private val timeZoneId: String?,
    private val timeZoneName: String?
) {

    fun launch() {
        val intent = Intent(activity, ResultLocatorActivity::class.java).apply {
            putExtra("number", numberWithCountryCode)
            putExtra("numberWithCountryCode", numberWithCountryCode)
            putExtra("country", activity.binding.tvCountry.text.toString())
            putExtra("country_code", activity.binding.tvDialCode.text.toString())
            putExtra("name", PhoneNumberLocatorActivity.nameRE)
            putExtra("id", timeZoneId)
            putExtra("timeName", timeZoneName)
        }

        activity.startActivity(intent)
        activity.counter = 0
        activity.binding.btnSearch1.setBackgroundResource(R.drawable.done_bg)
        // Setting null leaves the field empty. The number sent above came in through the
        // constructor, not from this view, so clearing it here does not change the extras.
        activity.binding.editTextNo.setText(null)
    }
}
