package com.torteren.number.locator.phonenumbertracker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.TimeZoneData
import com.torteren.number.locator.phonenumbertracker.databinding.ItemTimezoneBinding

/**
 * Shows one row per TimeZoneData and passes the tapped item to onItemClick. Rows are matched
 * across list updates by timeZoneId.
 */
class TimeZoneAdapter(
    private val onItemClick: (TimeZoneData) -> Unit
) : ListAdapter<TimeZoneData, TimeZoneAdapter.TimeZoneViewHolder>(DiffCallback) {
    
    /**
     * ViewHolder for displaying a TimeZoneData item.
     *
     * @param binding ViewBinding for the item layout.
     */
    inner class TimeZoneViewHolder(private val binding: ItemTimezoneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(timeZone: TimeZoneData) {
            binding.apply {
                tvCityName.text = timeZone.displayName
                tvCountry.text = timeZone.country
                tvTime.text = timeZone.currentTime
                tvOffset.text = timeZone.offset
                // A TextView set to marquee scrolls only while it is selected, so long country and
                // city names scroll instead of staying cut off.
                tvCountry.isSelected = true
                tvCityName.isSelected = true
                // Set click listener for the item
                root.setOnClickListener {
                    onItemClick(timeZone)
                }

            }
        }
    }

    /**
     * Creates a new ViewHolder for the item layout.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the item.
     * @return A new TimeZoneViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = ItemTimezoneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeZoneViewHolder(binding)
    }

    /**
     * Binds data from a TimeZoneData item to the provided holder.
     *
     * @param holder The ViewHolder used to display the item.
     * @param position The position of the item within the adapter.
     */
    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        val timeZone = getItem(position)
        holder.bind(timeZone)
    }

    /**
     * Callback for determining whether two TimeZoneData items are the same or not.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TimeZoneData>() {
        /**
         * Determines whether two TimeZoneData items represent the same item.
         *
         * @param oldItem The old TimeZoneData item.
         * @param newItem The new TimeZoneData item.
         * @return True if the items represent the same item, false otherwise.
         */
        override fun areItemsTheSame(oldItem: TimeZoneData, newItem: TimeZoneData): Boolean {
            // Identity is timeZoneId alone. Two entries with the same id are treated as one row.
            return oldItem.timeZoneId == newItem.timeZoneId
        }

        /**
         * Determines whether the contents of two TimeZoneData items are the same or not.
         *
         * @param oldItem The old TimeZoneData item.
         * @param newItem The new TimeZoneData item.
         * @return True if the contents are the same, false otherwise.
         */
        override fun areContentsTheSame(oldItem: TimeZoneData, newItem: TimeZoneData): Boolean {
            // Any difference that equals() sees, such as a new currentTime, causes the row to be
            // rebound.
            return oldItem == newItem
        }
    }
}
