/*
 * Lists shopping categories as name-and-icon rows and opens a map search for the tapped row. Each
 * adapter position from 0 to 8 maps to a fixed search term, whatever the bound item's name is.
 * openMap URL-encodes the term and tries the Google Maps app with a geo query. If no Maps activity
 * resolves, it tries a web maps URL, and it shows a toast when that cannot be opened or building
 * it throws. App's onAnyAdClick flag is set right after an activity is started.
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

public class AdapterNearBy3 extends RecyclerView.Adapter<AdapterNearBy3.MyViewHolder> {
    private ArrayList<ModelNearPlaces> list = new ArrayList<>();
    Context context;

    public AdapterNearBy3(Context context, ArrayList<ModelNearPlaces> ModelArrayList) {
        this.context = context;
        // The caller's list is stored as given, replacing the empty default list.
        this.list = ModelArrayList;

    }


    @Override
    public int getItemViewType(int position) {
        // Every row shares the default view type and so one layout.
        return super.getItemViewType(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but with attach set to false lets RecyclerView add the row
        // itself while keeping the parent's layout params.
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

            // Any position outside 0 to 8, including -1 when the holder has no adapter position,
            // matches no case and the tap has no effect.
            switch (getAdapterPosition()) {


                case 0:
                    openMap("Groceries");
                    break;

                case 1:
                    openMap("Beauty supplies");
                    break;

                case 2:
                    openMap("Car dealers");
                    break;
                case 3:
                    openMap("Home and Garden");
                    break;
                case 4:
                    openMap("Apparel");
                    break;
                case 5:
                    openMap("Shopping Center");
                    break;
                case 6:
                    openMap("Electronics");
                    break;
                case 7:
                    openMap("Sports Goods");
                    break;
                case 8:
                    openMap("Convenience store");
                    break;


            }


        }
    }


    /**
     * "Beauty supplies" is encoded to Beauty%20supplies, which gives geo:0,0?q=Beauty%20supplies
     * for the Maps app.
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
            try {
                String fallbackUrl = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(addressToOpen);
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                // Checking resolution first lets the case with no app end in a toast instead of a
                // launch.
                if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(fallbackIntent);
                    App.Companion.setOnAnyAdClick(true);
                } else {
                    // Show a message if no browser or app is available
                    Toast.makeText(context, "No browser or Google Maps installed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception from building or starting the fallback intent ends here with a
                // toast and a printed stack trace; the Maps branch above is outside this try.
                Toast.makeText(context, "Unable to open map", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
