package com.torteren.number.locator.phonenumbertracker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the ad consent result saved by the splash screen in "MyPref".
 */
public class MyPrefHelper {

    private static final String PREF_NAME = "MyPref";
    private static final String KEY_CONSENT = "consentAllowed";

    private final SharedPreferences preferences;

    public MyPrefHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False until a consent result has been saved.
     */
    public Boolean getConsentValue() {
        return preferences.getBoolean(KEY_CONSENT, false);
    }

    public void setConsentValue(String key, Boolean value) {
        preferences.edit().putBoolean(key, value != null && value).apply();
    }
}
