/*
 * Keeps three first-launch flags in the private MyPref file, which MyPrefHelper also uses for
 * consent. Getters default to true, so a fresh install counts as a first launch until a setter
 * stores false; each setter writes with apply.
 */
package com.torteren.number.locator.phonenumbertracker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-launch flags for the intro, language and policy screens, kept in "MyPref".
 */
public class MyPreferences {

    private static final String PREF_NAME = "MyPref";
    /**
     * Renaming a key makes existing installs read the default true again.
     */
    private static final String KEY_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String KEY_FIRST_TIME_LAUNCH_LANG_SCREEN = "IsFirstTimeLaunchLangScreen";
    private static final String KEY_FIRST_TIME_LAUNCH_POLICY_SCREEN = "IsFirstTimeLaunchPolicyScreen";

    private final SharedPreferences preferences;

    public MyPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean(KEY_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply updates memory at once and disk in the background, so an immediate read sees the
        // new value.
        preferences.edit().putBoolean(KEY_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunchLangScreen() {
        return preferences.getBoolean(KEY_FIRST_TIME_LAUNCH_LANG_SCREEN, true);
    }

    public void setFirstTimeLaunchLangugeScreen(boolean isFirstTime) {
        preferences.edit().putBoolean(KEY_FIRST_TIME_LAUNCH_LANG_SCREEN, isFirstTime).apply();
    }

    public void setFirstTimeLaunchPolicyScreen(boolean isFirstTime) {
        preferences.edit().putBoolean(KEY_FIRST_TIME_LAUNCH_POLICY_SCREEN, isFirstTime).apply();
    }
}
