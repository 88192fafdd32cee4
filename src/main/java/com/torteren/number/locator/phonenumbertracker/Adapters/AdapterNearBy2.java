/*
 * Shows place categories as rows with a name and an icon, and opens a map search when a row is
 * tapped. A fixed switch picks the search term from the row's adapter position, not from the list
 * item's own name, so the list order must match the nine terms. openMap first targets the Google
 * Maps app with a geo query. When that app cannot take the intent, it opens a web search URL
 * instead. Both paths set App's onAnyAdClick flag after starting the activity.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces;
import com.torteren.number.locator.phonenumbertracker.R;
import com.torteren.number.locator.phonenumbertracker.Utils.App;

import java.util.ArrayList;

public class AdapterNearBy2 extends RecyclerView.Adapter<AdapterNearBy2.MyViewHolder> {
    private ArrayList<ModelNearPlaces> list = new ArrayList<>();
    Context context;

    public AdapterNearBy2(Context context, ArrayList<ModelNearPlaces> ModelArrayList) {
        this.context = context;
        // Keeps the caller's list itself, so the empty list the field started with is discarded.
        this.list = ModelArrayList;
    }


    @Override
    public int getItemViewType(int position) {
        // Falls back to the default type, so every row uses the same layout.
        return super.getItemViewType(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false gives the row the parent's layout params and leaves
        // attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_places, parent, false);
        return new MyViewHolder(view);


    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvName.setText(list.get(position).getNamePlace());
        holder.icon.setImageResource(list.get(position).getIcon());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_place);
            tvName = itemView.findViewById(R.id.tv_place_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Positions above 8, and the -1 returned while a row has no adapter position, match no
            // case, so the tap does nothing.
            switch (getAdapterPosition()) {


                case 0:
                    openMap("parks");
                    break;

                case 1:
                    openMap("Gyms");
                    break;

                case 2:
                    openMap("Arts");
                    break;
                case 3:
                    openMap("Attractions");
                    break;
                case 4:
                    openMap("Nightlife");
                    break;
                case 5:
                    openMap("Live music");
                    break;
                case 6:
                    openMap("Movies");
                    break;
                case 7:
                    openMap("Museums");
                    break;
                case 8:
                    openMap("Libraries");
                    break;



            }


        }
    }


    /**
     * For "parks" the query becomes geo:0,0?q=parks; the term is appended as it is, without
     * encoding.
     */
    private void openMap(String address) {

        String addressToOpen = address;

// Build the URI for the Google Maps app
        String mapsUri = "geo:0,0?q=" + addressToOpen;

// Create an intent with the URI
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUri));

// Set the package to the Google Maps app
        mapIntent.setPackage("com.google.android.apps.maps");

        // resolveActivity returns null when no activity in the Maps package accepts the intent,
        // and control then goes to the web URL branch.
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            // Start the Maps activity if the Google Maps app is installed
         context.startActivity(mapIntent);
            App.Companion.setOnAnyAdClick(true);
        } else {
            // If Google Maps is not installed, open the address in any available app
            String fallbackUrl = "https://www.google.com/maps/search/?api=1&query=" + addressToOpen;
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            context.startActivity(fallbackIntent);
            App.Companion.setOnAnyAdClick(true);
        }
    }


}
