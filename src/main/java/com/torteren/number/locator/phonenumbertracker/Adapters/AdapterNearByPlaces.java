/*
 * Shows service categories as name-and-icon rows and starts a map search for the tapped row. The
 * click handler turns adapter positions 0 to 10 into fixed search terms, so the order of the bound
 * list must line up with the switch. openMap encodes the term and prefers the Google Maps app
 * through a geo query. It falls back to a web maps URL when that resolves and otherwise shows a
 * toast. App's onAnyAdClick flag is set whenever either intent is started.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelNearPlaces;
import com.torteren.number.locator.phonenumbertracker.R;
import com.torteren.number.locator.phonenumbertracker.Utils.App;

import java.util.ArrayList;

public class AdapterNearByPlaces extends RecyclerView.Adapter<AdapterNearByPlaces.MyViewHolder> {
    private ArrayList<ModelNearPlaces> list = new ArrayList<>();
    Context context;

    public AdapterNearByPlaces(Context context, ArrayList<ModelNearPlaces> ModelArrayList) {
        this.context = context;
        // Stores the passed list itself in place of the empty default one.
        this.list = ModelArrayList;

    }


    @Override
    public int getItemViewType(int position) {
        // Returns the base type, so one layout serves all rows.
        return super.getItemViewType(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The false flag keeps the inflated row unattached; RecyclerView attaches it after it has
        // taken the parent's layout params.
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

            // Eleven positions are handled; higher ones, and -1 for a holder without a position,
            // match nothing and the tap is ignored.
            switch (getAdapterPosition()) {


                case 0:
                    openMap("Hotels");
                    break;
                case 1:
                    openMap("Atms");
                    break;
                case 2:
                    openMap("Beauty salons");
                    break;
                case 3:
                    openMap("Car rental");
                    break;
                case 4:
                    openMap("Car Wash");
                    break;
                case 5:
                    openMap("Dry Clean");
                    break;
                case 6:
                    openMap("Gas Stations");
                    break;
                case 7:
                    openMap("Hospitals");
                    break;
                case 8:
                    openMap("Mail and Shipping");
                    break;
                case 9:
                    openMap("Parking");
                    break;
                // The last case needs no break because nothing follows it in the switch.
                case 10:
                    openMap("Pharmacy");


            }


        }
    }


    /**
     * "Gas Stations" encodes to Gas%20Stations, so the Maps query is geo:0,0?q=Gas%20Stations and
     * the web URL ends in query=Gas%20Stations.
     */
    private void openMap(String address) {

        String addressToOpen = address;

        // Build the URI for the Google Maps app
        String mapsUri = "geo:0,0?q=" + Uri.encode(addressToOpen);

        // Create an intent with the URI
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUri));

        // Set the package to the Google Maps app
        mapIntent.setPackage("com.google.android.apps.maps");

        // Check if Google Maps is installed
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
            App.Companion.setOnAnyAdClick(true);
        } else {
            // Fallback to a browser with a Google Maps URL
            String fallbackUrl = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(addressToOpen);
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            // resolveActivity returns null when no installed app can show the web URL, and in that
            // case only the toast appears.
            if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(fallbackIntent);
                App.Companion.setOnAnyAdClick(true);
            } else {
                // Show a message if no browser or app is available
                Toast.makeText(context, "No application available to open the map", Toast.LENGTH_SHORT).show();
            }
        }

       
    }
}
