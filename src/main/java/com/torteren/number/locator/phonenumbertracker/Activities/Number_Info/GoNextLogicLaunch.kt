/*
 * Starts the result screen for a looked-up number, then resets the search form on the calling
 * activity. Country name and dial code are read from the activity's text views at launch time, so
 * those views must already show the chosen country.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Number_Info

import android.content.Intent

import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.ResultLocatorActivity
import com.torteren.number.locator.phonenumbertracker.R

class GoNextLogicLaunch(
    private val activity: PhoneNumberLocatorActivity,
    private val numberWithCountryCode: String?,
    private val timeZoneId: String?,
    private val timeZoneName: String?
) {
    fun launch() {
        val intent = Intent(activity, ResultLocatorActivity::class.java).apply {
            // The same value goes under both number keys, so the result screen can read either
            // one; it may be null.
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
        activity.binding.editTextNo.setText(null)
    }
}
