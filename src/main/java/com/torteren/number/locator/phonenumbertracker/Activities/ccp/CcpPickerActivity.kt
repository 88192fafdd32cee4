/*
 * Lets the user pick a country and hands it back through the activity result. onCreate wires the
 * list adapter and the search field, then starts loadCountries, which parses the raw JSON off the
 * main thread into allCountries. Both the end of loading and every keystroke run filter, which
 * passes a fresh subset to the adapter. A row tap goes to returnCountry, which sets RESULT_OK and
 * closes the screen. Alongside this, adsManager decides whether to show a medium-rectangle banner,
 * and onDestroy releases that banner.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.ccp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.Activities.base.BaseActivity
import com.torteren.number.locator.phonenumbertracker.Ads.Remote_Config
import com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig.RemoteConfigRepository
import com.torteren.number.locator.phonenumbertracker.DataClasses.Country1
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App
import com.torteren.number.locator.phonenumbertracker.Utils.Helper
import com.torteren.number.locator.phonenumbertracker.Utils.MyPrefHelper
import com.torteren.number.locator.phonenumbertracker.databinding.ActivityCcpPickerBinding
import com.torteren.number.locator.phonenumbertracker.databinding.ItemCountryBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Country picker. Lists the countries of res/raw/countries with a search field and returns the
 * tapped one to the caller as the extras COUNTRY_NAME, DIAL_CODE, FLAG and ISO2_CODE.
 */
class CcpPickerActivity : BaseActivity() {

    /**
     * Keys under which returnCountry puts the picked country; callers read the result with the
     * same keys.
     */
    companion object {
        const val EXTRA_COUNTRY_NAME = "COUNTRY_NAME"
        const val EXTRA_DIAL_CODE = "DIAL_CODE"
        const val EXTRA_FLAG = "FLAG"
        const val EXTRA_ISO2_CODE = "ISO2_CODE"
    }

    private lateinit var binding: ActivityCcpPickerBinding
    /**
     * Full parsed list; filter always works from this and never from what the adapter currently
     * shows. It stays empty until loadCountries finishes.
     */
    private val allCountries = mutableListOf<Country1>()
    private lateinit var adapter: CountryPickerAdapter
    private var adView: AdView? = null
    /**
     * Set on the first layout pass of the ad container so the banner is configured and requested
     * only once, even though the layout listener keeps firing.
     */
    private var initialLayoutComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCcpPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing lets content run
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        adapter = CountryPickerAdapter { country -> returnCountry(country) }
        binding.rvCountries.layoutManager = LinearLayoutManager(this)
        binding.rvCountries.adapter = adapter

        // Filters on every change of the search text; the other two callbacks are required by
        // TextWatcher but do nothing.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filter(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        loadCountries()
        adsManager()
    }

    private fun loadCountries() {
        lifecycleScope.launch {
            // Parsing runs on the IO dispatcher, and the rest of the block runs back on the main
            // thread of lifecycleScope, where allCountries and the views may be touched.
            val countries = withContext(Dispatchers.IO) { readCountries() }
            allCountries.clear()
            allCountries.addAll(countries)
            // Re-applies whatever is already typed, so text entered while loading was still
            // running is honoured instead of the full list being shown.
            filter(binding.etSearch.text?.toString().orEmpty())
        }
    }

    /**
     * Returns an empty list when the resource can't be read or any entry isn't a JSON object, and
     * the picker then shows no rows. Missing keys become empty strings through optString.
     */
    private fun readCountries(): List<Country1> {
        return try {
            val json = resources.openRawResource(R.raw.countries)
                .bufferedReader().use { it.readText() }
            val array = JSONArray(json)
            val list = ArrayList<Country1>(array.length())
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val iso2 = item.optString("iso2Code").uppercase(Locale.ROOT)
                var dialCode = item.optString("dialCode").trim()
                // Normalises the dial code: "44" and " 44 " both become "+44", "+1" is kept, and
                // an empty code stays empty.
                if (dialCode.isNotEmpty() && !dialCode.startsWith("+")) dialCode = "+$dialCode"
                list.add(
                    Country1(
                        countryName = item.optString("countryName"),
                        iso2Code = iso2,
                        iso3Code = item.optString("iso3Code"),
                        dialCode = dialCode,
                        flag = item.optString("flag").ifEmpty { flagEmoji(iso2) }
                    )
                )
            }
            list
        } catch (e: Exception) {
            Log.e("CcpPicker", "Failed to read countries", e)
            emptyList()
        }
    }

    /**
     * Builds a flag from two Unicode regional indicator symbols by offsetting each letter from 'A'
     * onto U+1F1E6. For "US", 'U' is 20 past 'A', giving U+1F1FA, and 'S' gives U+1F1F8. Anything
     * other than two characters yields an empty string. The caller upper-cases the code first,
     * because lower-case letters would land outside the 26 indicator symbols.
     */
    private fun flagEmoji(iso2: String): String {
        if (iso2.length != 2) return ""
        val first = Character.codePointAt(iso2, 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(iso2, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }

    /**
     * A country matches if its name contains the query, its ISO2 code equals the query exactly, or
     * its dial code without '+' starts with the query's digits. Typing "+44" gives text "+44" and
     * digits "44", so only the dial-code test can match. An empty or blank query shows every
     * country.
     */
    private fun filter(query: String) {
        val text = query.trim().lowercase(Locale.getDefault())
        val digits = text.removePrefix("+")
        val filtered = if (text.isEmpty()) {
            allCountries.toList()
        } else {
            allCountries.filter {
                it.countryName.lowercase(Locale.getDefault()).contains(text) ||
                        it.iso2Code.lowercase(Locale.getDefault()) == text ||
                        (digits.isNotEmpty() && it.dialCode.removePrefix("+").startsWith(digits))
            }
        }
        adapter.submit(filtered)
    }

    /**
     * Finishing right after setResult delivers these extras to the caller's result callback.
     */
    private fun returnCountry(country: Country1) {
        val data = Intent().apply {
            putExtra(EXTRA_COUNTRY_NAME, country.countryName)
            putExtra(EXTRA_DIAL_CODE, country.dialCode)
            putExtra(EXTRA_FLAG, country.flag)
            putExtra(EXTRA_ISO2_CODE, country.iso2Code)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * The banner shows only when consent is given, the device is online, this screen's remote
     * config section has show set, the user is not subscribed and a banner id is configured.
     * Otherwise both the placeholder and the ad container are hidden.
     */
    private fun adsManager() {
        val consent = MyPrefHelper(this).consentValue
        val key = Remote_Config.m_rec_ccp_sc.key
        val isShow = RemoteConfigRepository.getBooleanFromSec(key, "show")
        val bannerId = RemoteConfigRepository.getKeyFromSec(key, "banner_id")
        if (consent == true && Helper.internet(this) && isShow && !App.premiumSubscription && bannerId.isNotEmpty()) {
            binding.plholderHome.visibility = View.VISIBLE
            binding.adViewHome.visibility = View.VISIBLE
            loadBanner(bannerId)
        } else {
            binding.plholderHome.visibility = View.GONE
            binding.adViewHome.visibility = View.GONE
        }
    }

    /**
     * The AdView is added at once, but its size, unit id, listener and request wait for the
     * container's first global layout.
     */
    private fun loadBanner(id: String) {
        adView = AdView(this)
        binding.adViewHome.addView(adView)
        binding.adViewHome.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView?.adUnitId = id
                // Keeps the shared App.onAnyAdClick flag true from an ad click until the ad
                // closes; a failed load also clears it.
                adView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        App.onAnyAdClick = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        App.onAnyAdClick = false
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        App.onAnyAdClick = false
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The placeholder only covers the slot until an ad arrives.
                        binding.plholderHome.visibility = View.GONE
                    }
                }
                adView?.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * adView is null when no banner was requested; otherwise it is destroyed before the activity
     * goes away.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    private class CountryPickerAdapter(
        private val onClick: (Country1) -> Unit
    ) : RecyclerView.Adapter<CountryPickerAdapter.ViewHolder>() {

        private val items = mutableListOf<Country1>()

        class ViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces the whole contents and redraws every row, so passing an empty list clears the
         * screen.
         */
        fun submit(list: List<Country1>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val country = items[position]
            holder.binding.tvFlag.text = country.flag
            holder.binding.tvCountryName.text = country.countryName
            holder.binding.tvDialCode.text = country.dialCode
            holder.binding.tvIso2.text = country.iso2Code
            // The listener captures the country bound at this moment and is replaced on each
            // rebind, so a recycled row reports its current item.
            holder.binding.root.setOnClickListener { onClick(country) }
        }
    }
}
