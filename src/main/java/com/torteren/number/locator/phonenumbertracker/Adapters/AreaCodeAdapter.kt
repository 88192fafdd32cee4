/*
 * Shows area codes in a RecyclerView as cards that expand to show coordinates, with at most one
 * card open at a time. A tap on a card flips that item's isExpanded flag in currentList and sends
 * a partial rebind that only changes the detail panel and chevron. updateList and filterList swap
 * in a new list by computing a DiffUtil diff off the main thread and then applying it.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelAreaCode
import com.torteren.number.locator.phonenumbertracker.databinding.ItemAreaCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AreaCodeAdapter(
    private val context: Context,
    private var currentList: ArrayList<ModelAreaCode> = arrayListOf()
) : RecyclerView.Adapter<AreaCodeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAreaCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardRoot.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder's item is being removed or a
                // layout is pending, so such taps are ignored.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) toggleExpansion(pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAreaCodeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.binding) {
            tvCity.text = item.city
            tvAreaCodeIcon.text = item.areaCode
            val lat1 = item.latitude.toString()
            // The coordinate's text form is cut to seven characters, so 40.712776 shows as
            // "40.7127", and a negative value loses one digit to its minus sign.
            tvDetailLatitude.text = lat1.take(7)

            val long1 = item.longitude.toString()
            tvDetailLongitude.text = long1.take(7)

            layoutDetail.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            ivChevron.rotation = if (item.isExpanded) 180f else 0f
        }
    }

    private fun toggleExpansion(position: Int) {
        val item = currentList[position]
        val wasExpanded = item.isExpanded

        // Only one item stays expanded: collapse any other open item first
        val currentExpandedIndex = currentList.indexOfFirst { it.isExpanded && it != item }
        // The index is -1 when no other card is open. Tapping the card that is already open just
        // collapses it, because wasExpanded is true.
        if (currentExpandedIndex != -1) {
            currentList[currentExpandedIndex].isExpanded = false
            // The payload string must match the check in the payload overload of onBindViewHolder,
            // or the card gets a full rebind instead.
            notifyItemChanged(currentExpandedIndex, "expansion_payload")
        }

        item.isExpanded = !wasExpanded
        notifyItemChanged(position, "expansion_payload")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, and an empty payload list means a full bind.
        if (payloads.isNotEmpty() && payloads[0] == "expansion_payload") {
            val item = currentList[position]
            with(holder.binding) {
                layoutDetail.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                ivChevron.rotation = if (item.isExpanded) 180f else 0f
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    suspend fun updateList(newList: ArrayList<ModelAreaCode>) {
        // Only the diff runs on Dispatchers.Default. The list swap and dispatch run after resuming
        // on the caller's dispatcher, which must be the main thread.
        val diffResult = withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(AreaCodeDiffCallback(currentList, newList))
        }
        // The list is replaced before the updates are dispatched, so the size and binds that
        // follow read the new list.
        currentList = newList
        diffResult.dispatchUpdatesTo(this)
    }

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

        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            val oldItem = old[oldPos]
            val newItem = new[newPos]
            // Identity is the area code and city together, so one code shared by two cities gives
            // two separate items.
            return oldItem.areaCode == newItem.areaCode && oldItem.city == newItem.city
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            return old[oldPos] == new[newPos]
        }
    }

}
