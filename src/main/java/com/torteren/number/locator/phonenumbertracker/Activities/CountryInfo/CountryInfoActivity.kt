/*
 * Shows a searchable list of countries built from the bundled area_codes.json asset, and opens
 * DetailsActivity for the country a user taps. onCreate only sets up the layout and the
 * edge-to-edge padding. The parsing and list setup happen in init, which onStart calls. init turns
 * the asset into Country objects holding City entries, hands them to CountryAdapter, and attaches
 * a SearchView listener that filters that same parsed list.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Adapters.CountryAdapter
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityCountryInfoBinding
import com.torteren.number.locator.phonenumbertracker.models.City
import com.torteren.number.locator.phonenumbertracker.models.Country
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class CountryInfoActivity : BaseActivity() {
    lateinit var countryAdapter: CountryAdapter
    private lateinit var binding: ActivityCountryInfoBinding
    private val TAG = "CountryInfo"
    /**
     * Set only after the asset parses as JSON; it stays null if opening, reading or parsing fails.
     */
    private var countryJson: JSONObject? = null // To store the entire JSON data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCountryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the status and navigation bars, so the root
        // view is padded by their insets; the insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on each onStart, coming back to the screen re-reads the asset and
        // replaces the adapter and the search listener, which also drops any filtered view.
        init()
    }

    private fun init() {

        binding.imageBack.setOnClickListener { finish() }
        logAvailableAssets()
        loadCountryDetailsJson()
        // Tapping the card expands the SearchView, focuses it and asks the input method to show
        // the keyboard, so the whole card acts as the search field.
        binding.cardSearch.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT)
        }

    }

    private fun logAvailableAssets() {
        try {
            val assetList = assets.list("area_codes.json")
            Log.d(TAG, "Available assets: ${assetList?.joinToString(", ")}")
        } catch (e: IOException) {
            Log.e(TAG, "Error listing assets: ${e.message}")
        }
    }

    private fun loadCountryDetailsJson() {
        val jsonString: String
        try {
            val `is` = assets.open("area_codes.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            // The asset bytes are decoded as UTF-8 before being parsed as one JSON object.
            jsonString = String(buffer, charset("UTF-8"))
            Log.d(TAG, "JSON content: $jsonString") // Log the JSON content
            val jsonObject = JSONObject(jsonString)
            countryJson = jsonObject // Store the JSON object for later use

            // Convert JSON object to a list of Country objects
            val countries = mutableListOf<Country>()
            // Each top-level key becomes one Country, and its value must be an array of city
            // objects. A value that is not an array makes getJSONArray throw, and the
            // JSONException handler below then skips the adapter and search setup entirely.
            val keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val countryCode = keys.next()
                val cityArray = jsonObject.getJSONArray(countryCode)
                val cities = mutableListOf<City>()
                for (i in 0 until cityArray.length()) {
                    val cityObject = cityArray.getJSONObject(i)
                    // Missing fields fall back to defaults: area code -1, coordinates 0.0, and
                    // province tries "province", then "state", then "Unknown Province". For
                    // example {"area_code": 212, "state": "NY"} gives province NY, city Unknown
                    // City and latitude 0.0.
                    cities.add(City(
                        areaCode = cityObject.optInt("area_code", -1),
                        city = cityObject.optString("city", "Unknown City"),
                        province = cityObject.optString("province", cityObject.optString("state", "Unknown Province")),
                        country = cityObject.optString("country", "Unknown country"),
                        latitude = cityObject.optDouble("latitude", 0.0),
                        longitude = cityObject.optDouble("longitude", 0.0)
                    ))
                }
                countries.add(Country(countryCode, cities))
            }

            // Set up RecyclerView
            countryAdapter = CountryAdapter(countries) { country ->
                Log.d(TAG, "loadCountryDetailsJson: ${country.name}")
                val detailsIntent = Intent(this, DetailsActivity::class.java)
                detailsIntent.putExtra("Countryinfo", country.name)
                startActivity(detailsIntent)
            }
            binding.recyclerViewCountry.layoutManager = LinearLayoutManager(this)
            binding.recyclerViewCountry.adapter = countryAdapter

            // Set up search functionality
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit handling to the SearchView, because filtering
                    // already happens on each text change.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filters the full captured list, not the last result, so deleting characters
                    // widens the list again. Null or empty text matches every name, and "ca" keeps
                    // any name containing ca in any letter case.
                    val filteredCountries = countries.filter { it.name.contains(newText ?: "", ignoreCase = true) }
                    countryAdapter.updateCountries(filteredCountries)
                    return true
                }
            })

            Log.d(TAG, "Successfully loaded country details JSON.")
        } catch (ex: IOException) {
            // Both failure paths only log, so the RecyclerView gets no adapter and the search box
            // gets no listener.
            Log.e(TAG, "IOException while loading JSON: ${ex.message}")
            ex.printStackTrace()
        } catch (e: JSONException) {
            Log.e(TAG, "JSONException while parsing JSON: ${e.message}")
            e.printStackTrace()
        }
    }

}
