/*
 * Shows favorite time zones as rows with a display name, the country with its offset, and the
 * current time, and reports taps through onItemClick. Rows arrive through the ListAdapter base's
 * submitList, which runs DiffCallback to decide which rows were added, removed, moved or changed.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at that position
 * to the holder's bind.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.TimeZoneData
import com.torteren.number.locator.phonenumbertracker.databinding.ItemFavoriteBinding

class FavoriteTimeZonesAdapter(
    private val onItemClick: (TimeZoneData) -> Unit
) : ListAdapter<TimeZoneData, FavoriteTimeZonesAdapter.FavoriteTimeZoneViewHolder>(DiffCallback) {

    /* ================= DIFF CALLBACK ================= */

    companion object DiffCallback : DiffUtil.ItemCallback<TimeZoneData>() {

        /**
         * Rows are matched by timeZoneId alone, so an entry whose time or offset changes keeps its
         * row and is rebound rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: TimeZoneData,
            newItem: TimeZoneData
        ): Boolean {
            return oldItem.timeZoneId == newItem.timeZoneId
        }

        override fun areContentsTheSame(
            oldItem: TimeZoneData,
            newItem: TimeZoneData
        ): Boolean {
            // Uses equals on the whole item; a false result for a matched pair makes the row
            // rebind with the new item.
            return oldItem == newItem
        }
    }

    /* ================= VIEW HOLDER ================= */

    inner class FavoriteTimeZoneViewHolder(
        private val binding: ItemFavoriteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(timeZone: TimeZoneData) {

            binding.apply {
                tvCityName.text = timeZone.displayName
                // Country and offset share one view, joined by a single space; for example,
                // "Japan" and "UTC+9" give "Japan UTC+9".
                tvCountry.text = timeZone.country + " " + timeZone.offset
                tvTime.text = timeZone.currentTime
                // A TextView set to marquee ellipsizing scrolls only while selected, so both
                // long-text views are marked selected on every bind.
                tvCountry.isSelected = true
                tvCityName.isSelected = true


                // The listener is replaced on each bind, so a recycled row reports the item it
                // shows now and not the one it held before.
                root.setOnClickListener {
                    onItemClick(timeZone)
                }

            }

        }

    }

    /* ================= ADAPTER METHODS ================= */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteTimeZoneViewHolder {

        val binding = ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FavoriteTimeZoneViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FavoriteTimeZoneViewHolder,
        position: Int
    ) {

        holder.bind(getItem(position))

    }

}
