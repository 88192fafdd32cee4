package com.torteren.number.locator.phonenumbertracker.Activities.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.Utils.FullScreenUtil
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import java.util.Locale

/**
 * Base of the app's screens: applies the language saved by the language screens ("MyPrefs",
 * "selected_language") to every screen and offers the shared full-screen and config helpers.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        appContext = newBase.applicationContext ?: newBase
        super.attachBaseContext(localizedContext(newBase))
    }

    fun myFullScreenActivities(activity: AppCompatActivity) {
        FullScreenUtil.hideNavigationBar(activity)
    }

    fun hideSystemUI(activity: Activity) {
        Helper.hideSystemUI(activity)
    }

    fun showSystemUI(activity: Activity) {
        Helper.showSystemUI(activity)
    }

    /**
     * Stores the code and makes it the default locale; screens created from now on are shown in
     * it through attachBaseContext.
     */
    fun saveLanguagePreference(languageCode: String) {
        getSharedPreferences(LANGUAGE_PREFS, MODE_PRIVATE).edit()
            .putString(KEY_SELECTED_LANGUAGE, languageCode)
            .apply()
        if (languageCode.isNotEmpty()) {
            Locale.setDefault(Locale(languageCode))
        }
    }

    private fun localizedContext(base: Context): Context {
        val languageCode = base.getSharedPreferences(LANGUAGE_PREFS, MODE_PRIVATE)
            .getString(KEY_SELECTED_LANGUAGE, null)
        if (languageCode.isNullOrEmpty()) return base
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    companion object {
        private const val LANGUAGE_PREFS = "MyPrefs"
        private const val KEY_SELECTED_LANGUAGE = "selected_language"

        private var appContext: Context? = null

        /**
         * The consent result saved by the splash screen; false until a screen has been attached.
         */
        fun isConsentAllowed(): Boolean {
            val context = appContext ?: return false
            return MyPrefHelper(context).consentValue ?: false
        }

        /**
         * The remote config value of the key as text: a section's JSON, or "" when it is missing.
         */
        fun isAdEnableString(config: Remote_Config): String =
            RemoteConfigRepository.getString(config.key)

        fun isAdEnableLong(config: Remote_Config): Long =
            RemoteConfigRepository.getLong(config.key)
    }
}
