/*
 * Loads a list of Wonder records from a remote config JSON string once, when the view model is
 * created, and exposes the result and any failure message as LiveData. The init block starts the
 * fetch in viewModelScope. On success, categories holds the decoded list and error is set to null.
 * On any failure, categories becomes an empty list and error holds a message, so observers should
 * check both values.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.sevenwonder.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.torteren.number.locator.phonenumbertracker.DataClasses.Wonder
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class WonderViewModel : ViewModel() {

    private val _categories = MutableLiveData<List<Wonder>>()
    val categories: LiveData<List<Wonder>> = _categories

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        fetchCategories()
    }

    private fun fetchCategories() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // With a 100 second minimum interval, a fetch made within that window of the last one
            // may return the cached values.
            minimumFetchIntervalInSeconds = 100
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        viewModelScope.launch {
            try {
                // Suspends until the fetched values are active, so the getString below reads them;
                // a fetch failure throws here and lands in the general catch.
                remoteConfig.fetchAndActivate().await()


                val categoriesJson = remoteConfig.getString("seven_wonder")
                Log.d("seven_wonderModel", "Fetched JSON: $categoriesJson")

                // Entries are decoded leniently: unknown JSON keys are skipped, and a null or
                // unknown enum value for a non-null property that has a default is replaced by
                // that default.
                val json = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    coerceInputValues = true
                }
                val categoryList = json.decodeFromString(
                    ListSerializer(Wonder.serializer()),

                    categoriesJson
                )

                _categories.value = categoryList
                _error.value = null // Clear any previous error
            } catch (e: SerializationException) {
                Log.e("MainViewModel", "Serialization error", e)
                _error.value = "Failed to parse categories: ${e.message}"
                _categories.value = emptyList()
            } catch (e: Exception) {
                Log.e("MainViewModel", "General error", e)
                _error.value = "Failed to fetch categories: ${e.message}"
                _categories.value = emptyList()
            }
        }
    }
}
