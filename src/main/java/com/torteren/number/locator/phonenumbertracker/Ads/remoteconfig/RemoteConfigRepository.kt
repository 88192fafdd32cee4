/*
 * Loads one JSON document from Firebase Remote Config and serves typed values from the parsed copy
 * in activeConfig. fetchOnce gets an instance from getRemoteConfig and starts fetchAndActivate.
 * Its task listeners hand off to handleFetchResult or handleFetchError, which replace activeConfig
 * and post to state. Every failure path applies the bundled default JSON and posts Success(false),
 * so the getters always have an object to read.
 */
package com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Utils.App
import org.json.JSONException
import org.json.JSONObject

/**
 * Central source of truth for Firebase Remote Config.
 *
 * The [getXXX] methods read from the cached [activeConfig]; [state] reports
 * the progress and outcome of [fetchOnce].
 */
object RemoteConfigRepository {

    private const val TAG = "RemoteConfigRepo"

    // ── Cached full JSON (replaced after each fetch attempt) ──────────────────
    @Volatile
    var activeConfig: JSONObject = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
        private set

    /**
     * postValue lets any thread report. Values posted close together may be merged, so an observer
     * can see Success without ever seeing Loading.
     */
    private val _state = MutableLiveData<RemoteConfigState>(RemoteConfigState.Idle)
    val state: LiveData<RemoteConfigState> = _state

    @Volatile
    private var isFetched = false

    /**
     * Fetches Remote Config unless a fetch has already completed.
     * Once fetched, later calls only post [RemoteConfigState.Success] with `false`.
     */
    fun fetchOnce() {
        if (isFetched) {
            _state.postValue(RemoteConfigState.Success(false)) // already loaded
            return
        }

        // Any unexpected error falls back to the default JSON
        try {
            // A null instance means getRemoteConfig threw. In that case the defaults are applied
            // and no fetch is attempted.
            val remoteConfig = getRemoteConfig() ?: run {
                activeConfig = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
                _state.postValue(RemoteConfigState.Success(false))
                return
            }

            _state.postValue(RemoteConfigState.Loading)
            val configKey = Remote_Config.Real_Json.key

            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    isFetched = true
                    // The complete listener runs on both success and failure, so handleFetchResult
                    // itself chooses the defaults when the task failed.
                    handleFetchResult(task, remoteConfig, configKey)
                }
                .addOnFailureListener { exception ->
                    isFetched = false
                    // This listener runs only on failure, in addition to the complete listener. It
                    // clears the flag and applies the defaults again.
                    handleFetchError(exception)
                }
        } catch (e: Exception) {
            isFetched = false
            Log.e(TAG, "Unexpected error in fetchOnce", e)
            activeConfig = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
            _state.postValue(RemoteConfigState.Success(false))
        }
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig? {
        return try {
            // An instance from App is used as it is. Otherwise the global instance gets a
            // 3600-second minimum fetch interval, during which fetches serve cached values, plus
            // defaults for both keys.
            App.remoteConfig ?: FirebaseRemoteConfig.getInstance().also { config ->
                config.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build()
                )
                // Both setters are asynchronous and are not awaited before fetchAndActivate runs.
                config.setDefaultsAsync(
                    mapOf(
                        Remote_Config.Real_Json.key to RemoteConfigDefaults.DEFAULT_JSON,
                        Remote_Config.Test_Json.key to RemoteConfigDefaults.DEFAULT_JSON,
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get Remote Config", e); null
        }
    }

    private fun handleFetchResult(
        task: Task<Boolean>,
        remoteConfig: FirebaseRemoteConfig,
        configKey: String
    ) {
        val raw = when {
            // A blank string falls back to the defaults, yet the state still reports
            // Success(true). The flag follows task.isSuccessful, not the Boolean result of the
            // task.
            task.isSuccessful -> remoteConfig.getString(configKey).ifBlank {
                RemoteConfigDefaults.DEFAULT_JSON
            }
            else -> {
                Log.w(TAG, "RemoteConfig fetch failed, using defaults", task.exception)
                RemoteConfigDefaults.DEFAULT_JSON
            }
        }
        // A malformed server string is caught here, and the defaults are applied with
        // Success(false).
        try {
            activeConfig = JSONObject(raw)
            _state.postValue(RemoteConfigState.Success(task.isSuccessful))
        } catch (e: JSONException) {
            Log.e(TAG, "JSON parse failed, using defaults", e)
            activeConfig = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
            _state.postValue(RemoteConfigState.Success(false))
        }
    }

    private fun handleFetchError(exception: Exception) {
        Log.e(TAG, "RemoteConfig fetch failed", exception)
        activeConfig = JSONObject(RemoteConfigDefaults.DEFAULT_JSON)
        _state.postValue(RemoteConfigState.Success(false))
    }

    // ── Convenience getters — always use cached activeConfig ──────────────────

    fun getBoolean(key: String, default: Boolean = false): Boolean =
        activeConfig.optBoolean(key, default)

    fun getString(key: String, default: String = ""): String =
        activeConfig.optString(key, default)

    fun getInt(key: String, default: Int = 0): Int =
        activeConfig.optInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long =
        activeConfig.optLong(key, default)

    fun getSection(key: String): JSONObject? =
        activeConfig.optJSONObject(key)

    fun getKeyFromSec(section: String, key: String): String =
        getSection(section)?.optString(key) ?: ""

    /**
     * A missing section yields true, but a present section without the key yields false, because
     * optBoolean defaults to false.
     */
    fun getBooleanFromSec(section: String, key: String): Boolean =
        getSection(section)?.optBoolean(key) ?: true

    fun getIntFromSec(section: String, key: String): Int =
        getSection(section)?.optInt(key) ?: 0
}
