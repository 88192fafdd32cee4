/*
 * Binds a list of ModelStd rows into a RecyclerView, each row showing a country and its STD code
 * with share and copy buttons. onCreateViewHolder inflates item_std, and MyViewHolder caches the
 * row's views. onBindViewHolder fills the texts and attaches click handlers that use the row's
 * values. filterList swaps in a filtered list and forces a full rebind.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.DataClasses.ModelStd;
import com.torteren.number.locator.phonenumbertracker.R;

import java.util.ArrayList;

public class StdAdapter extends RecyclerView.Adapter<StdAdapter.MyViewHolder> {

    Context context;
    /**
     * Holds the caller's list itself, not a copy, so the adapter shows whatever that list contains
     * when it next rebinds; filterList replaces this reference.
     */
    private ArrayList<ModelStd> list;

    public StdAdapter(Context context, ArrayList<ModelStd> ModelArrayList) {
        this.context = context;
        this.list = new ArrayList<>();
        this.list = ModelArrayList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.country.setText(list.get(position).getCountry());
        holder.stdCode.setText(list.get(position).getStdCode());


        // These values are captured by the click listeners below, and the listeners are set again
        // on every bind, so a recycled holder always acts on the row it currently shows.
        String countryName = list.get(position).getCountry();
        String stdCode = list.get(position).getStdCode();

        holder.shareIsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is two lines: country X with code 12 gives "Country: X" then
                // "STD Code: 12"; the chooser lets the user pick the receiving app.
                String shareBody = "Country: "+countryName+"\n"+"STD Code: "+stdCode;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        holder.copyIsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Country and code are joined with no separator, so X and 12 are copied as "X12".
                String text = countryName+stdCode;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public int getItemCount() {
        Log.d("TAGgetItemCount", "getItemCount: "+list.size());
        return list.size();
    }

    public void filterList(ArrayList<ModelStd> filteredNames) {
        // notifyDataSetChanged rebinds every visible row, because the adapter does not work out
        // which rows differ between the old and new lists.
        list = filteredNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_std, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView country;
        TextView stdCode;
        ImageView shareIsd, copyIsd;
        RelativeLayout itemIsd;

        /**
         * Looks up the row views once per holder so every later bind can reuse them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            this.country = (TextView) itemView.findViewById(R.id.country_std);
            this.stdCode = (TextView) itemView.findViewById(R.id.code_std);
            this.shareIsd = (ImageView) itemView.findViewById(R.id.shareIsd);
            this.copyIsd = (ImageView) itemView.findViewById(R.id.copyIsd);
            this.itemIsd = (RelativeLayout) itemView.findViewById(R.id.item_view_layout_isd);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }
}
