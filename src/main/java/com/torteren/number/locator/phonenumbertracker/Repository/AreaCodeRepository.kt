/*
 * Loads area-code rows once from a bundled JSON asset, turns them into ModelAreaCode objects
 * grouped by country, and answers country-name lookups from that in-memory cache. ensureCacheReady
 * has to succeed before resolveCountry can return rows. Until then, or after a failed load,
 * lookups yield an empty list.
 */
package com.torteren.number.locator.phonenumbertracker.Repository

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object AreaCodeRepository {

    // Pre-built map: key = original country name from JSON (e.g. "United States")
    //                value = list of ModelAreaCode with correct display fields
    private var cachedData:        Map<String, List<ModelAreaCode>>? = null
    // key = lower-cased country name, value = original country name
    private var preLowercasedKeys: Map<String, String>?              = null 
    private val mutex = Mutex()

    suspend fun ensureCacheReady(context: Context): Boolean = withContext(Dispatchers.IO) {
        // Fast path that skips the lock once a load has succeeded.
        if (cachedData != null) return@withContext true
        mutex.withLock {
            // Checked again under the lock, so a caller that waited for another load returns
            // without rereading the asset.
            if (cachedData != null) return@withContext true
            try {
                val jsonString = context.assets.open("area_codes.json")
                    .bufferedReader().use { it.readText() }

                val type = object : TypeToken<Map<String, List<RawAreaCode>>>() {}.type
                val raw: Map<String, List<RawAreaCode>> = Gson().fromJson(jsonString, type)

                val built = raw.mapValues { (_, rows) ->
                    rows.map { row ->
                        ModelAreaCode(
                            areaCode  = row.area_code ?: "—",
                            city      = row.city      ?: "—",
                            province  = row.province  ?: row.state ?: "—",
                            country   = row.country   ?: "—",
                            latitude  = row.latitude,
                            longitude = row.longitude,
                            isExpanded     = false
                        )
                    }
                }
                // If two names lowercase to the same string, associateBy keeps the later one.
                // cachedData is assigned last because it is what the null checks test.
                preLowercasedKeys = built.keys.associateBy { it.lowercase(Locale.getDefault()) }
                cachedData = built
                true
            } catch (e: Exception) {
                Log.e("AreaCodeRepository", "buildCache failed", e)
                // Neither map is assigned on failure, so a later call retries the load.
                false
            }
        }
    }

    
    /**
     * Resolve a country name to its area-code rows: exact match first, then
     * case-insensitive match, then the first partial match.
     *
     * @param countryName  The country name to look up
     */
    suspend fun resolveCountry(
        countryName: String
    ): List<ModelAreaCode> = withContext(Dispatchers.Default) {  // Default dispatcher — CPU work
        val cache     = cachedData        ?: return@withContext emptyList()
        val preLookup = preLowercasedKeys ?: return@withContext emptyList()

        cache[countryName]?.let { return@withContext it }

        val lower = countryName.trim().lowercase(Locale.getDefault())
        // For example, " united states " becomes "united states", which maps back to an "United
        // States" key if the JSON has one.
        preLookup[lower]?.let { key -> return@withContext cache[key] ?: emptyList() }

        // Substring match in either direction, and the first key in map order wins. A blank query
        // becomes "", which every key contains, so it returns the first country.
        val partial = preLookup.keys.firstOrNull { it.contains(lower) || lower.contains(it) }
        return@withContext partial?.let { key -> preLookup[key] }?.let { cache[it] } ?: emptyList()
    }
}
