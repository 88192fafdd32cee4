/*
 * Lists saved phone-number lookups and opens the locate screen when a row is tapped. Each row
 * shows the full number, a blurred name, a date and an initials badge. onBindViewHolder does all
 * the per-row work: it applies the blur by API level and derives up to two initials and a
 * background color that cycles by position. It also attaches a click listener that passes the
 * number, country code, name and device time zone to HistoryLocateActivity, then finishes the host
 * activity. setPhoneNumberList replaces the whole list and rebinds every row.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.HistoryLocateActivity;
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase;
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity;
import com.torteren.number.locator.phonenumbertracker.R;

import java.util.List;
import java.util.TimeZone;

public class NumberHistoryAdapterNew extends RecyclerView.Adapter<NumberHistoryAdapterNew.PhoneNumberViewHolder> {

    private List<PhoneNumberEntity> phoneNumberList;
    private AppDatabase appDatabase;
    private Context context;

    public NumberHistoryAdapterNew(Context context, List<PhoneNumberEntity> phoneNumberList, AppDatabase appDatabase) {
        this.phoneNumberList = phoneNumberList;
        this.appDatabase = appDatabase;
        this.context = context;
    }

    @Override
    public PhoneNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_new_sample, parent, false);
        return new PhoneNumberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhoneNumberViewHolder holder, int position) {
        PhoneNumberEntity entity = phoneNumberList.get(position);

        // Country code and number are joined with no separator, so the row shows them as one
        // string.
        holder.tvPhoneNumber.setText(entity.getCountryCode() + entity.getPhoneNumber());
        holder.tvname.setText(entity.getNameMain());
        holder.tvdate.setText(entity.getDate());

        // On API 31 and above RenderEffect blurs the whole view; older versions blur the text
        // glyphs through a paint mask filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect effect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP);
            holder.tvname.setRenderEffect(effect);
        } else {
            // The software layer is needed because mask filters are not applied when the view is
            // drawn with hardware acceleration.
            holder.tvname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            BlurMaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
            holder.tvname.getPaint().setMaskFilter(filter);
        }

        holder.tvname.setSelected(true);

        // The time zone is the device default, read at bind time rather than stored with the
        // entry, so every row passes the same zone.
        TimeZone timeZone = TimeZone.getDefault();
        String timeZoneId = timeZone.getID();
        String timeZoneName = timeZone.getDisplayName();

        String name = entity.getNameMain();
        if (name != null && !name.trim().isEmpty()) {
            // Splitting the trimmed name on runs of whitespace keeps empty parts out; "anna maria
            // lee" gives three parts and the initials AL.
            String[] parts = name.trim().split("\\s+");
            String initials;

            if (parts.length == 1) {
                // Single name → take first 2 letters or just 1
                String single = parts[0];
                // A one-word name gives its first two letters, or its only letter when it has just
                // one, so "jo" becomes JO.
                initials = single.substring(0, Math.min(2, single.length()));
            } else {
                // Multi name → first letter of first + last name
                initials = parts[0].substring(0, 1) + parts[parts.length - 1].substring(0, 1);
            }

            initials = initials.toUpperCase();
            holder.tvFlag.setText(initials);

            // Pick background color
            int[] colors = {
                    R.color.avatar_blue,
                    R.color.avatar_purple,
                    R.color.avatar_red,
                    R.color.avatar_green,
                    R.color.avatar_orange,
                    R.color.avatar_teal
            };
            // The color cycles through the six entries by row position, so position 7 takes index
            // 7 % 6 = 1, avatar_purple.
            int colorRes = colors[position % colors.length];
            holder.tvFlag.getBackground().setTint(
                    ContextCompat.getColor(context, colorRes)
            );

        } else {
            holder.tvFlag.setText("NA");
        }


        // --- Item click opens the locate screen ---
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, HistoryLocateActivity.class);
            // Both number extras get the same joined string of country code and number.
            intent.putExtra("number", entity.getCountryCode() + entity.getPhoneNumber());
            intent.putExtra("numberWithCountryCode", entity.getCountryCode() + entity.getPhoneNumber());
            intent.putExtra("country_code", entity.getCountryCode());
            intent.putExtra("name", entity.getNameMain());
            intent.putExtra("id", timeZoneId);
            intent.putExtra("timeName", timeZoneName);
            context.startActivity(intent);
            // The host is finished only when the context is an Activity; with any other context
            // the new screen is simply started.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return phoneNumberList.size();
    }

    public static class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhoneNumber;
        ImageView imgDelete, imageView36;
        TextView tvname, tvdate;
        TextView tvFlag;

        public PhoneNumberViewHolder(View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.phoneNumberSearch);
            imgDelete = itemView.findViewById(R.id.delete);
            tvname = itemView.findViewById(R.id.txtNameLoc);
            tvdate = itemView.findViewById(R.id.txtDateLoc);
            tvFlag = itemView.findViewById(R.id.iconPhone);
        }
    }



    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setPhoneNumberList(List<PhoneNumberEntity> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
        notifyDataSetChanged();
    }
}
