/*
 * Binds a caller-supplied list of ModelNearPlaces to rows showing an icon and a name, and each
 * row's holder handles its own taps. onClick reads the tapped position and maps positions 0 to 3
 * onto fixed search words. openMap sends that word to the Google Maps app as a geo query, and
 * falls back to a web map search in the browser. Both paths set App.onAnyAdClick before leaving
 * the screen.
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

/**
 * Lists the food categories of the near-by screens. A tap opens a map search for the category
 * tied to the row's position, not to the row's data.
 */
public class AdapterNearBy1 extends RecyclerView.Adapter<AdapterNearBy1.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * show after a notify call.
     */
    private ArrayList<ModelNearPlaces> list = new ArrayList<>();
    Context context;

    public AdapterNearBy1(Context context, ArrayList<ModelNearPlaces> ModelArrayList) {
        this.context = context;
        this.list = ModelArrayList;
    }

    /**
     * Returns the default type, so every row uses the same item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

        /**
         * Positions above 3, and NO_POSITION (-1) during a layout change, match no case and do
         * nothing.
         */
        @Override
        public void onClick(View v) {
            switch (getAdapterPosition()) {
                case 0:
                    openMap("Restaurants");
                    break;
                case 1:
                    openMap("Coffee");
                    break;
                case 2:
                    openMap("Takeout");
                    break;
                case 3:
                    openMap("Delivery");
                    break;
            }
        }
    }

    /**
     * A geo URI with 0,0 and a q parameter asks the maps app to search for the text; "Coffee"
     * gives geo:0,0?q=Coffee. resolveActivity returns null when no installed Google Maps activity
     * can take the intent, and the browser search is used instead.
     */
    private void openMap(String address) {
        String addressToOpen = address;
        String mapsUri = "geo:0,0?q=" + addressToOpen;
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUri));
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
            App.Companion.setOnAnyAdClick(true);
        } else {
            String fallbackUrl = "https://www.google.com/maps/search/?api=1&query=" + addressToOpen;
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            context.startActivity(fallbackIntent);
            App.Companion.setOnAnyAdClick(true);
        }
    }
}
