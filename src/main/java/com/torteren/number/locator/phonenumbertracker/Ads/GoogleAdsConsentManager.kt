/*
 * Wraps the User Messaging Platform consent flow behind one shared instance. getInstance creates
 * the manager once under a lock and keeps the ConsentInformation obtained from the first context
 * passed in. gatherConsent first requests a consent info update; on success it loads and shows the
 * consent form if one is needed. On either path the listener is called with the form error, or
 * with null when there is none. The two properties read the current consent state on each access,
 * and showPrivacyOptionsForm lets the user reopen their choices.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleAdsConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Not cached; it queries the stored consent state each time it is read, so it reflects the
     * outcome of the latest gatherConsent.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(2)
            .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID") // Replace with test device ID
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // The first lambda runs when the update succeeds and chains into showing the form; the
        // second runs on failure and reports the error straight to the listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { formError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            },
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener,
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleAdsConsentManager? = null

        fun getInstance(context: Context): GoogleAdsConsentManager {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from creating two managers.
                instance ?: GoogleAdsConsentManager(context).also { instance = it }
            }
        }
    }
}
