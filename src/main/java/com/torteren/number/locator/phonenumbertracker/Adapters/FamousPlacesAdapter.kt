package com.torteren.number.locator.phonenumbertracker.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.number.locator.phonenumbertracker.Activities.CountryInfo.MapActivity
import com.torteren.number.locator.phonenumbertracker.DataClasses.FamousPlace
import com.torteren.number.locator.phonenumbertracker.databinding.ItemFamousPlacesBinding

/**
 * Shows each famous place as an image card with its name. A tap opens MapActivity at the place's
 * coordinates, passed as the "lat" and "lng" extras. The context may be the application context,
 * so the activity is started in a new task.
 */
class FamousPlacesAdapter(
    private val places: ArrayList<FamousPlace>,
    private val context: Context
) : RecyclerView.Adapter<FamousPlacesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFamousPlacesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFamousPlacesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = places.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = places[position]
        with(holder.binding) {
            placeNameTextView.text = place.name
            backgroundImageView.setImageResource(place.imageResourceId)
            cardView.setOnClickListener {
                val intent = Intent(context, MapActivity::class.java).apply {
                    putExtra("lat", place.latitude)
                    putExtra("lng", place.longitude)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }
}
