/*
 * Binds the list of DeviceInfo entries handed over at construction; no method replaces it, so this
 * adapter only ever shows that one list.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.DataClasses.DeviceInfo
import com.torteren.number.locator.phonenumbertracker.databinding.ItemOsUpdateBinding

/**
 * Shows each DeviceInfo as a title row with its value beside it.
 */
class DeviceInfoAdapter(
    private val items: List<DeviceInfo>
) : RecyclerView.Adapter<DeviceInfoAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemOsUpdateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOsUpdateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * Both texts are set on every bind, so a recycled row never keeps the previous entry's title
     * or value.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            txt1.text = item.title
            txtversion.text = item.value
        }
    }
}
