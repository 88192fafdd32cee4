/*
 * Renders each Country row by working out its ISO2 code from the country's name, then deriving the
 * flag from that code and the dialling code from libphonenumber. PhoneNumberUtil is built on the
 * first onCreateViewHolder call and isoByName on first use, and every later bind shares both.
 * updateCountries swaps the whole list and redraws.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.databinding.ItemCountryBinding
import com.torteren.number.locator.phonenumbertracker.models.Country
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Lists countries by name with their ISO code, flag and dialling code, and passes the tapped
 * country to onCountryClick. A name that matches no region shows a white flag and no codes.
 */
class CountryAdapter(
    private var countries: List<Country>,
    private val onCountryClick: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    private var phoneUtil: PhoneNumberUtil? = null

    /**
     * Keys are lower-case English country names from the JDK locale data, e.g. "germany" maps to
     * "DE"; if two codes shared a name, the last one would win.
     */
    private val isoByName: Map<String, String> by lazy {
        Locale.getISOCountries().associateBy {
            Locale("", it).getDisplayCountry(Locale.ENGLISH).lowercase(Locale.ROOT)
        }
    }

    inner class ViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Created once from the application context, so the adapter holds no reference to the
         * activity.
         */
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(parent.context.applicationContext)
        }
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        val iso2 = isoCodeFor(country.name)
        // getCountryCodeForRegion gives 0 for a region libphonenumber doesn't know, so those rows,
        // like rows with no code, show no dial code. Example: "GB" gives 44, shown as "+44".
        val dialCode = if (iso2.isEmpty()) 0 else phoneUtil?.getCountryCodeForRegion(iso2) ?: 0
        with(holder.binding) {
            tvCountryName.text = country.name
            tvIso2.text = iso2
            tvFlag.text = getFlagEmoji(iso2)
            tvDialCode.text = if (dialCode > 0) "+$dialCode" else ""
            root.setOnClickListener { onCountryClick(country) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCountries(newCountries: List<Country>) {
        countries = newCountries
        notifyDataSetChanged()
    }

    /**
     * A two-letter alphabetic name is taken as the code itself, so "fr" gives "FR". Anything else
     * is looked up by English name without regard to case, giving an empty string when nothing
     * matches.
     */
    private fun isoCodeFor(name: String): String {
        val trimmed = name.trim()
        if (trimmed.length == 2 && trimmed.all { it.isLetter() }) return trimmed.uppercase(Locale.ROOT)
        return isoByName[trimmed.lowercase(Locale.ROOT)] ?: ""
    }

    private fun getFlagEmoji(countryCode: String): String {
        if (countryCode.length != 2) return "\uD83C\uDFF3\uFE0F"
        val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }
}
