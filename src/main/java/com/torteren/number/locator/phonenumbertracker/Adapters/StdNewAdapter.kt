/*
 * Shows area-code rows with city, province, code and coordinates, where tapping a card expands its
 * detail section and collapses another expanded row. Expansion is kept in each item's isExpanded
 * flag and redrawn through the "expansion_payload" partial bind. updateList and filterList replace
 * the whole list: they compute a DiffUtil diff on Dispatchers.Default, then swap currentList and
 * dispatch the changes to this adapter.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import com.torteren.number.locator.phonenumbertracker.databinding.ItemStdCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StdNewAdapter(
    private val context: Context,
    private var currentList: ArrayList<ModelAreaCode> = ArrayList()
) : RecyclerView.Adapter<StdNewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemStdCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardRoot.setOnClickListener {
                // adapterPosition is read at tap time and is NO_POSITION while the holder is being
                // removed or awaiting layout, so such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleExpansion(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemStdCodeBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    // Return the correct size
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.apply {
            tvCity.text = item.city
            tvProvince.text = item.province
            tvAreaCode.text = item.areaCode
            tvAreaCodeIcon.text = item.areaCode
            // Coordinates are cut to their first seven characters, not rounded; for example,
            // 31.520370 shows as "31.5203" and -122.4194 shows as "-122.41".
            tvDetailLatitude.text = "${item.latitude}".take(7)
            tvDetailLongitude.text = "${item.longitude}".take(7)
            layoutDetail.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            ivChevron.rotation = if (item.isExpanded) 180f else 0f
        }
    }

    /**
     * Works like an accordion. With row 2 open, tapping row 5 collapses row 2 and expands row 5,
     * each with a payload notify. Tapping row 2 while it is open finds no other open row, because
     * the !== check excludes the row itself, so row 2 simply closes.
     */
    private fun toggleExpansion(position: Int) {
        val item = currentList[position]
        val expand = !item.isExpanded

        // Close previous expanded
        val previousIndex = currentList.indexOfFirst { it.isExpanded && it !== item }
        if (previousIndex != -1) {
            currentList[previousIndex].isExpanded = false
            notifyItemChanged(previousIndex, "expansion_payload")
        }

        // Toggle current
        item.isExpanded = expand
        notifyItemChanged(position, "expansion_payload")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. A bind carrying "expansion_payload" updates just the
        // detail visibility and the chevron and leaves the text alone; any other bind falls
        // through to the full bind.
        if (payloads.isNotEmpty() && payloads[0] == "expansion_payload") {
            val item = currentList[position]
            holder.binding.layoutDetail.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            holder.binding.ivChevron.rotation = if (item.isExpanded) 180f else 0f
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Call this on the main thread. withContext resumes on the caller's dispatcher, so the list
     * swap and dispatchUpdatesTo run there. currentList is set before dispatching so that binds
     * triggered by the notifications read the new list.
     */
    suspend fun updateList(newList: ArrayList<ModelAreaCode>) {

        val diffResult = withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(AreaCodeDiffCallback(currentList, newList))
        }

        currentList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Follows the same steps as updateList. The filtered list itself becomes currentList, so the
     * isExpanded flags on its items are the ones displayed and toggled.
     */
    suspend fun filterList(filtered: ArrayList<ModelAreaCode>) {
        val diffResult = withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(AreaCodeDiffCallback(currentList, filtered))
        }
        currentList = filtered
        diffResult.dispatchUpdatesTo(this)
    }

    private class AreaCodeDiffCallback(
        private val old: List<ModelAreaCode>,
        private val new: List<ModelAreaCode>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        /**
         * Two entries count as the same row only when both areaCode and city match, so two cities
         * sharing one code remain separate rows.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int) =
            old[oldPos].areaCode == new[newPos].areaCode && old[oldPos].city == new[newPos].city
        /**
         * Uses equals on the whole item; a false result for a matched pair triggers a full rebind
         * of that row.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            old[oldPos] == new[newPos]
    }
}
