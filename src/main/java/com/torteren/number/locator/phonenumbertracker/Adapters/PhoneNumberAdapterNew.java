/*
 * Shows saved phone-number lookups as a read-only list: each row displays the combined number, a
 * blurred name, the date and colored initials. Tapping a row opens HistoryLocateActivity for that
 * number. onBindViewHolder reads the entity at the row's position from the list field.
 * setPhoneNumberList replaces that list wholesale and redraws every row. Binding wires only the
 * row tap, and the launching context is left open.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.HistoryLocateActivity;
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase;
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity;
import com.torteren.number.locator.phonenumbertracker.R;

import java.util.List;
import java.util.TimeZone;

public class PhoneNumberAdapterNew extends RecyclerView.Adapter<PhoneNumberAdapterNew.PhoneNumberViewHolder> {

    private List<PhoneNumberEntity> phoneNumberList;
    private AppDatabase appDatabase;
    private Context context;

    public PhoneNumberAdapterNew(Context context, List<PhoneNumberEntity> phoneNumberList, AppDatabase appDatabase) {
        this.phoneNumberList = phoneNumberList;
        this.appDatabase = appDatabase;
        this.context = context;
    }

    @NonNull
    @Override
    public PhoneNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates history_new_sample; its ids must match the ones the view holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_new_sample, parent, false);
        return new PhoneNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneNumberViewHolder holder, int position) {
        PhoneNumberEntity phoneNumber = phoneNumberList.get(position);
        holder.tvPhoneNumber.setText(phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
        holder.tvname.setText(phoneNumber.getNameMain());
        holder.tvdate.setText(phoneNumber.getDate());

        // The blur is reapplied on every bind so recycled rows keep it. API 31 and later use
        // RenderEffect; earlier releases use a BlurMaskFilter on a software layer, because mask
        // filters are not drawn under hardware acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP);
            holder.tvname.setRenderEffect(blurEffect);
        }else {
            holder.tvname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
            holder.tvname.getPaint().setMaskFilter(blurMaskFilter);
        }

        // Selection is what lets a marquee-ellipsized TextView scroll, if the layout enables it.
        holder.tvname.setSelected(true);

        // Generate and set colored initials
        String name = phoneNumber.getNameMain();
        // Blank or null names show "NA". One word gives up to its first two letters; several words
        // give the first and last initials, so "ana de souza" shows "AS".
        if (name != null && !name.trim().isEmpty()) {
            String[] words = name.trim().split("\\s+");
            String initials;

            if (words.length == 1) {
                initials = words[0].substring(0, Math.min(2, words[0].length()));
            } else {
                initials = words[0].substring(0, 1) + words[words.length - 1].substring(0, 1);
            }

            // Pick a color based on the item position
            int[] colors = {R.color.avatar_blue, R.color.avatar_purple, R.color.avatar_red,
                    R.color.avatar_green, R.color.avatar_orange, R.color.avatar_teal};
            // Color follows position modulo six: position 8 gives 8 % 6 = 2, avatar_red.
            int colorRes = colors[position % colors.length];
            int color = ContextCompat.getColor(context, colorRes);

            // Set the background color
            holder.tvFlag.getBackground().setTint(color);

            holder.tvFlag.setText(initials.toUpperCase());
        } else {
            // Only the text changes here, so the background keeps the tint from the view's
            // previous binding.
            holder.tvFlag.setText("NA");
        }

        // The device's default time zone, read at bind time, is sent rather than one for the
        // number's country.
        TimeZone defaultTimeZone = TimeZone.getDefault();
        String timezoneId = defaultTimeZone.getID();
        String timezoneName = defaultTimeZone.getDisplayName();

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, HistoryLocateActivity.class);
            intent.putExtra("number",phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
            intent.putExtra("numberWithCountryCode",phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
            intent.putExtra("country_code",phoneNumber.getCountryCode());
            intent.putExtra("name",phoneNumber.getNameMain());
            intent.putExtra("id",timezoneId);
            intent.putExtra("timeName",timezoneName);
            // The calling context is not finished, so going back returns to this list.
            context.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return phoneNumberList.size();
    }
    /**
     * Keeps the caller's list object itself and redraws all rows.
     */
    public void setPhoneNumberList(List<PhoneNumberEntity> phoneNumberList){
        this.phoneNumberList = phoneNumberList;
        notifyDataSetChanged();
    }


    // ViewHolder class for RecyclerView
    public static class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhoneNumber;
        ImageView imgDelete;
        TextView tvname,tvdate,tvFlag;

        public PhoneNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.phoneNumberSearch);
            imgDelete = itemView.findViewById(R.id.delete);
            tvname = itemView.findViewById(R.id.txtNameLoc);
            tvdate = itemView.findViewById(R.id.txtDateLoc);
            tvFlag = itemView.findViewById(R.id.iconPhone);

        }
    }

}
