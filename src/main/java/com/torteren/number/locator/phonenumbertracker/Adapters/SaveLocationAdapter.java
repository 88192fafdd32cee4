/*
 * Lists saved locations, turning each stored "Lat:…, Lng:…" string into a street address through
 * the adapter's Geocoder. Each row has buttons to delete, share or open the location in
 * SaveLocationActivity. The view holder is an inner class so bindData can reach that Geocoder; it
 * writes the display text and a tag holding what share sends. Delete asks for confirmation,
 * removes the row from the database on a background thread, then edits the shared list and
 * notifies the RecyclerView on the main thread.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.Activities.Maps.SaveLocationActivity;
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationDatabase;
import com.torteren.number.locator.phonenumbertracker.DataBase.SaveLocationEntity;
import com.torteren.number.locator.phonenumbertracker.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveLocationAdapter extends RecyclerView.Adapter<SaveLocationAdapter.SaveLocationViewHolder> {
    private List<SaveLocationEntity> saveLocationList;
    private SaveLocationDatabase saveLocationDatabase;
    private Context context;
    private Geocoder geocoder;

    public SaveLocationAdapter(Context context,List<SaveLocationEntity> saveLocationList, SaveLocationDatabase saveLocationDatabase) {
        this.saveLocationList = saveLocationList;
        this.saveLocationDatabase = saveLocationDatabase;
        this.context = context;
        // Built once with the device locale, so addresses come back in that language and every
        // bind reuses the same instance.
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    @NonNull
    @Override
    public SaveLocationAdapter.SaveLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_location_sample, parent, false);
        return new SaveLocationAdapter.SaveLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaveLocationAdapter.SaveLocationViewHolder holder, int position) {
        holder.bindData(saveLocationList.get(position));
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than bind time, so it reflects earlier
                // deletions; NO_POSITION (-1) is rejected by showDeleteDialog.
                int position = holder.getAdapterPosition();
                showDeleteDialog(position);
            }
        });


        holder.imgShare.setOnClickListener(view -> {
            // The tag is the geocoded address when one was found, else the saved location string,
            // never a status message. The "location" extra below uses the displayed text.
            shareLocation(holder.tvLatLong.getTag().toString());
        });

        holder.imgNext.setOnClickListener(view -> {
            Intent intent = new Intent(context, SaveLocationActivity.class);
            intent.putExtra("location",holder.tvLatLong.getText().toString());
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return saveLocationList.size();
    }

    public class SaveLocationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLatLong ;
        private ImageView imgDelete,imgShare,imgNext;
        public SaveLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLatLong = itemView.findViewById(R.id.tvlatLng);
            imgDelete = itemView.findViewById(R.id.deleteUp);
            imgShare = itemView.findViewById(R.id.shareup);
            imgNext = itemView.findViewById(R.id.nextUp);
        }
        /**
         * Tags the raw string first, so share has something to send on every failure path; only a
         * successful lookup replaces the tag with the address.
         */
        public void bindData(SaveLocationEntity saveLocationEntity){
            String location = saveLocationEntity.getLocation();
            tvLatLong.setTag(location);

            try{
                // Expects "Lat: <number>, Lng: <number>": "Lat: 12.5, Lng: -3.25" splits into
                // "Lat: 12.5" and " Lng: -3.25", giving 12.5 and -3.25. Fewer than two parts stops
                // with a format message, and any parts after the second are ignored.
                String[] parts = location.split(",");
                if (parts.length<2){
                    tvLatLong.setText("Invalid location format");
                    return;
                }

                String latPart = parts[0].replace("Lat:", "").trim();
                String lngPart = parts[1].replace("Lng:", "").trim();

                double latitude = Double.parseDouble(latPart);
                double longitude = Double.parseDouble(lngPart);

                // Runs synchronously on the binding thread and asks for at most one match. An
                // IOException, for example with no network, shows the error text instead.
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);

                if (!addressList.isEmpty()){
                    Address address = addressList.get(0);
                    String formattedAddress = address.getAddressLine(0);
                    tvLatLong.setText(formattedAddress);
                    tvLatLong.setTag(formattedAddress);

                }else {
                tvLatLong.setText("Location not found");
                }
            } catch (IOException e) {
                e.printStackTrace();
                tvLatLong.setText("Error retrieving location");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Non-numeric coordinates such as "Lat: abc" end up here.
                tvLatLong.setText("Invalid latitude/longitude format");
            }

        }
    }
    @SuppressLint("ResourceAsColor")
    private void showDeleteDialog(int position) {
        // Rejects -1 and out-of-range positions with a toast before any dialog is built.
        if (saveLocationList.isEmpty() || position < 0 || position >= saveLocationList.size()) {
            Toast.makeText(context, "No locations available to delete!", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView btnNo = dialog.findViewById(R.id.btnNo);
        TextView btnYes = dialog.findViewById(R.id.btnYes);

        btnNo.setOnClickListener(v -> dialog.dismiss());

        btnYes.setOnClickListener(v -> {
            // Checked again on Yes because the list may have shrunk while the dialog was open; if
            // the check fails, nothing happens and the dialog stays open.
            if (position != -1 && position < saveLocationList.size()) {
                SaveLocationEntity saveLocationEntity = saveLocationList.get(position);

                // A new single-thread executor runs the delete off the main thread; shutdown after
                // execute lets that task finish before the thread ends.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    saveLocationDatabase.saveLocationDao().deleteById(saveLocationEntity.getId());

                    // List edits and notify calls run on the main looper, where RecyclerView
                    // expects them. The toast and dismiss follow whether or not the position was
                    // still in range.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (position < saveLocationList.size()) {
                            saveLocationList.remove(position);
                            notifyItemRemoved(position);
                            // Rebinds rows from the removed index onward; their delete listeners
                            // read positions at click time anyway.
                            notifyItemRangeChanged(position, saveLocationList.size());
                        }
                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    });
                });
                executorService.shutdown();
            }
        });

        dialog.show();
    }


    private void shareLocation(String location) {
        // TextUtils.isEmpty treats null and "" alike; any other text goes to a system chooser as
        // text/plain.
        if (!TextUtils.isEmpty(location)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is the Location: " + location);
            shareIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(shareIntent, "Share password via"));
        } else {
            Toast.makeText(context, "No password to share!", Toast.LENGTH_SHORT).show();
        }
    }
}
