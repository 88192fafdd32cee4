/*
 * Shows Wonder items as rows with a name and a thumbnail, and passes the tapped row's item to
 * onCategoryClick. ListAdapter compares each submitted list against the old one using
 * CategoryDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder hands the item at
 * that position to CategoryViewHolder.bind.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.number.locator.phonenumbertracker.DataClasses.Wonder
import com.torteren.number.locator.phonenumbertracker.databinding.ItemWallpaperBinding

class WonderAdapters(
    private val onCategoryClick: (Wonder) -> Unit
) : ListAdapter<Wonder, WonderAdapters.CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemWallpaperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category)
    }

    inner class CategoryViewHolder(private val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Wonder) {
            binding.tvCategoryName.text = category.name
            
            // A non-empty URL is loaded through Glide. If that load fails, the local drawable from
            // getDrawableResId is shown, or the system info icon when it returns 0.
            if (category.thumbnailUrl.isNotEmpty()) {
                Glide.with(binding.ivCategoryThumbnail.context)
                    .load(category.thumbnailUrl)
                    .error(category.getDrawableResId(binding.root.context).takeIf { it != 0 } ?: android.R.drawable.ic_menu_info_details)
                    .into(binding.ivCategoryThumbnail)
            } else {
                // With no URL the image is set directly. A resId of 0 is treated as no drawable,
                // since 0 is never a valid resource ID.
                val resId = category.getDrawableResId(binding.root.context)
                binding.ivCategoryThumbnail.setImageResource(
                    if (resId != 0) resId else android.R.drawable.ic_menu_info_details
                )
            }

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<Wonder>() {
        override fun areItemsTheSame(oldItem: Wonder, newItem: Wonder): Boolean {
            // A row's identity is its name alone. Other field changes only trigger a rebind
            // through areContentsTheSame.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: Wonder, newItem: Wonder): Boolean {
            return oldItem == newItem
        }
    }
}
