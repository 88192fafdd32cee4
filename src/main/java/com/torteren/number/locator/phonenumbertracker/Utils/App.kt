/*
 * Application subclass that sets up Firebase and an app-open ad lifecycle listener when the
 * process starts, then installs an uncaught exception handler. In onCreate, initializeFirebase
 * creates the default FirebaseApp if none exists, enables Analytics and Crashlytics, configures
 * Remote Config and registers AppOpenManagerMain for activity callbacks. Each service step catches
 * its own exceptions. A throw from initializeApp skips all the later setup. The companion object
 * holds process-wide flags and the shared Remote Config instance read elsewhere.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torteren.number.locator.phonenumbertracker.Ads.AppOpenManagerMain
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigDefaults

class App : Application() {

    val TAG = "AppMain"
    var context: Context? = null


    override fun onCreate() {
        super.onCreate()
        context = this
        initializeFirebase()
        // Runs after Firebase setup, so the handler it captures as the previous default is
        // whichever one is installed by then.
        setupCrashHandler()
    }


    private fun initializeFirebase() {
        try {
            // Calls initializeApp only when no FirebaseApp exists yet, so a second default
            // instance is never created.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this)
            }

            initializeFirebaseServices()
            // Runs only if the code above did not throw, so the app-open manager is attached after
            // the Firebase services.
            setOpenAd()
            Log.d("AppMain", "Firebase initialization completed")
        } catch (e: Exception) {
            Log.e("AppMain", "Firebase initialization failed", e)
        }
    }

    private fun initializeFirebaseServices() {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
            Log.d(TAG, "Firebase Analytics initialized")
        } catch (e: Exception) {
            Log.e(TAG, "Firebase Analytics initialization failed: ${e.message}", e)
        }

        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            Log.d(TAG, "Firebase Crashlytics initialized")
        } catch (e: Exception) {
            Log.e(TAG, "Firebase Crashlytics initialization failed: ${e.message}", e)
        }

        try {
            // If getInstance throws, the lateinit remoteConfig stays unset, and any later read of
            // App.remoteConfig throws UninitializedPropertyAccessException.
            remoteConfig = FirebaseRemoteConfig.getInstance()
            // Fetched values are reused for at least 3600 seconds (one hour) before a new fetch
            // goes to the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)

            // Both the real and the test key default to the same JSON, so either key yields that
            // JSON before any fetch completes.
            remoteConfig.setDefaultsAsync(
                mapOf(
                    Remote_Config.Real_Json.key to RemoteConfigDefaults.DEFAULT_JSON,
                    Remote_Config.Test_Json.key to RemoteConfigDefaults.DEFAULT_JSON
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setOpenAd() {
        try {
            registerActivityLifecycleCallbacks(AppOpenManagerMain(this))
        } catch (e: Exception) {
            Log.e(TAG, "Firebase Remote Config initialization failed: ${e.message}", e)
        }
    }

    private fun setupCrashHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Logs and swallows only a NoClassDefFoundError whose message names
        // org/apache/http/ProtocolVersion. Every other throwable goes to the previous handler, and
        // nothing happens if there was none.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->

            val msg = throwable.message

            if (throwable is NoClassDefFoundError && msg != null) {

                if (msg.contains("org/apache/http/ProtocolVersion")) {
                    Log.e("GMS_CRASH", "Suppressed GMS apache crash", throwable)
                    return@setDefaultUncaughtExceptionHandler
                }
            }

            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    companion object {
        lateinit var remoteConfig: FirebaseRemoteConfig
        var isFromAd = false
        var onAnyAdClick = false
        val KEY_REQUEST_COUNT = "request_count"
        val KEY_LAST_RESET = "last_reset"
        /**
         * Nullable but starts as false, so readers must treat null apart from false.
         */
        var fromWelcom: Boolean? = false
        var fromDialog = false
        var premiumSubscription: Boolean = false
    }
}
