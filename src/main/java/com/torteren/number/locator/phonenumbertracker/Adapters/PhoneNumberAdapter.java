/*
 * Shows saved phone-number lookups as a list and lets each row dial, copy, save as a contact,
 * message or delete its number, or reopen the lookup screen. onBindViewHolder fills a row from the
 * entity at its position and wires each button to the helpers showDeleteDialog,
 * copyTextToClipboard and dialogAskedUser. The list field is the state shared by binding, item
 * counting and deletion. setPhoneNumberList swaps that list wholesale, while a confirmed delete
 * removes one entry in place once the database row is gone. The helpers use the constructor's
 * context to start activities, show dialogs and reach system services.
 */
package com.torteren.number.locator.phonenumbertracker.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.locator.phonenumbertracker.Activities.Result_Info.HistoryLocateActivity;
import com.torteren.number.locator.phonenumbertracker.DataBase.AppDatabase;
import com.torteren.number.locator.phonenumbertracker.DataBase.PhoneNumberEntity;
import com.torteren.number.locator.phonenumbertracker.R;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhoneNumberAdapter extends RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder> {

    /**
     * Row index equals list index; a confirmed delete calls remove on this list, so the list
     * passed in must be mutable.
     */
    private List<PhoneNumberEntity> phoneNumberList;
    private AppDatabase appDatabase;
    /**
     * When this is an Activity, tapping a row also finishes it.
     */
    private Context context;

    public PhoneNumberAdapter(Context context, List<PhoneNumberEntity> phoneNumberList, AppDatabase appDatabase) {
        this.phoneNumberList = phoneNumberList;
        this.appDatabase = appDatabase;
        this.context = context;
    }

    @NonNull
    @Override
    public PhoneNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_sample, parent, false);
        return new PhoneNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneNumberViewHolder holder, int position) {
        PhoneNumberEntity phoneNumber = phoneNumberList.get(position);
        // Country code and number are joined with no separator, so "+1" and "5550100" give
        // "+15550100"; the same string is used for dialing, copying, saving, messaging and the
        // row-tap extras.
        holder.tvPhoneNumber.setText(phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
        holder.tvname.setText(phoneNumber.getNameMain());
        holder.tvdate.setText(phoneNumber.getDate());

        // API 31+ blurs the whole view with RenderEffect. Older releases need a software layer,
        // because BlurMaskFilter is not drawn under hardware acceleration. NORMAL blurs the glyphs
        // both inside and outside their edges. The effect is set on every bind, so recycled rows
        // always carry it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blurEffect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP);
            holder.tvname.setRenderEffect(blurEffect);
        }else {
            holder.tvname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
            holder.tvname.getPaint().setMaskFilter(blurMaskFilter);
        }

        // A TextView must be selected for marquee ellipsizing to scroll, if the layout enables it.
        holder.tvname.setSelected(true);
        holder.tvname.setSelected(true);

        // Generate and set colored initials
        String name = phoneNumber.getNameMain();
        // Null, empty or whitespace-only names skip the initials and show "NA".
        if (name != null && !name.trim().isEmpty()) {
            // Splitting the trimmed name on runs of whitespace yields no empty words, so each word
            // has at least one character and substring(0, 1) cannot fail.
            String[] words = name.trim().split("\\s+");
            String initials;

            // One word gives up to its first two characters; several words give the first letters
            // of the first and last word, so "mary ann lee" becomes "ML" after upper-casing.
            if (words.length == 1) {
                initials = words[0].substring(0, Math.min(2, words[0].length()));
            } else {
                initials = words[0].substring(0, 1) + words[words.length - 1].substring(0, 1);
            }

            // Pick a color based on the item position
            int[] colors = {R.color.avatar_blue, R.color.avatar_purple, R.color.avatar_red,
                    R.color.avatar_green, R.color.avatar_orange, R.color.avatar_teal};
            // Color follows position, not name: position 7 gives 7 % 6 = 1, avatar_purple, so a
            // row can change color when rows above it are deleted and it is rebound.
            int colorRes = colors[position % colors.length];
            int color = ContextCompat.getColor(context, colorRes);

            // Set the background color
            holder.imgflag.getBackground().setTint(color);

            holder.imgflag.setText(initials.toUpperCase());
        } else {
            // Only the text is set here; the background keeps whatever tint the recycled view last
            // received.
            holder.imgflag.setText("NA");
        }


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; showDeleteDialog checks it against
                // the list size before and after the database delete.
                showDeleteDialog(position);
            }
        });

        holder.linearcall.setOnClickListener(view -> {
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            intent1.setData(Uri.parse("tel:" + phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber()));
            // resolveActivity returns null when no installed app handles ACTION_DIAL, and the
            // toast is shown instead of starting the intent. ACTION_DIAL only fills in the dialer
            // and places no call.
            if (intent1.resolveActivity(context.getPackageManager())!=null){
                context.startActivity(intent1);
            }else {
                Toast.makeText(context,"No dialer app found",Toast.LENGTH_SHORT).show();
            }

        });

        holder.linearCopy.setOnClickListener(view -> {
            copyTextToClipboard(phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
        });

        holder.linearSave.setOnClickListener(view -> {
           try{
               Intent intent = new Intent(Intent.ACTION_INSERT);
               // ACTION_INSERT with the RawContacts content type opens a new-contact editor with
               // the phone field prefilled; the user still confirms the save there.
               intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
               intent.putExtra(ContactsContract.Intents.Insert.PHONE,phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());

               if (intent.resolveActivity(context.getPackageManager())!=null){
                   context.startActivity(intent);
               }else {
                   Toast.makeText(context,"No app can handle this action",Toast.LENGTH_SHORT).show();
               }
           }catch (SecurityException e){
                Log.d("Error",e.toString());
           }
        });

        holder.linearMsg.setOnClickListener(view -> {
            // "m" makes dialogAskedUser show the messaging wording and open an SMS intent once the
            // user allows it.
            dialogAskedUser("m",phoneNumber.getCountryCode()+phoneNumber.getPhoneNumber());
        });

        // The device's default time zone, read at bind time, is sent rather than one derived from
        // the number's country code.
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
            context.startActivity(intent);
            // Finishing the host activity takes it off the back stack, so going back from
            // HistoryLocateActivity does not come back to it.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }

        });


    }

    @Override
    public int getItemCount() {
        return phoneNumberList.size();
    }
    /**
     * The adapter keeps the caller's list object itself, so later deletions edit that same list.
     */
    public void setPhoneNumberList(List<PhoneNumberEntity> phoneNumberList){
        this.phoneNumberList = phoneNumberList;
        notifyDataSetChanged();
    }
    // Function to show a dialog confirming deletion of an entry
    @SuppressLint("ResourceAsColor")
    private void showDeleteDialog(int position) {
        // Create the dialog instance
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);

        // Set dialog window background to transparent and full screen
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A transparent background and MATCH_PARENT on both axes let dialog_delete's own layout
        // fill the screen instead of a framed dialog window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView btnNo = dialog.findViewById(R.id.btnNo);
        TextView btnYes = dialog.findViewById(R.id.btnYes);

        // Set up the "No" button to close the dialog
        btnNo.setOnClickListener(v -> dialog.dismiss());

        // Set up the "Yes" button to confirm the action
        btnYes.setOnClickListener(v -> {
            // Returns without dismissing, so the dialog stays open if the list has shrunk below
            // this position.
            if (position < 0 || position >= phoneNumberList.size()) {
                Log.e("Adapter", "Invalid position: " + position);
                return; // Safety check
            }

            PhoneNumberEntity phoneNumberInfo = phoneNumberList.get(position);
            // Disabling Yes stops a second tap from queuing another delete while the first is
            // still running.
            btnYes.setEnabled(false);

            // A new single-thread executor runs the database delete off the main thread; shutdown
            // after execute lets that queued task finish and then ends the thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                // Deletes by the id read from the list before the background work starts, so the
                // database row matches the entry the user confirmed.
                appDatabase.phoneNumberDao().deleteById(phoneNumberInfo.getId());

                // List edits and notify calls are posted to the main looper, where RecyclerView
                // expects adapter changes.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Re-check the position inside UI thread (important!)
                    if (position >= 0 && position < phoneNumberList.size()) {
                        phoneNumberList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds from the removed index onward so later rows capture their new
                        // positions; deleting position 1 of 5 rebinds from index 1 against the 4
                        // that remain.
                        notifyItemRangeChanged(position, phoneNumberList.size());
                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("PhoneNumberAdapter", "Invalid delete position on UI thread: " + position);
                    }
                    // Dismissing inside the posted update keeps the dialog up, with Yes disabled,
                    // until the delete has finished.
                    dialog.dismiss();
                });
            });
            executorService.shutdown();
        });

        // Show the dialog
        dialog.show();
    }


    // Function to copy text to clipboard
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * btn "c" words the dialog for the dialer and opens ACTION_DIAL; "m" words it for messaging
     * and opens an sms: URI. Any other value keeps the layout's default texts, and Allow then only
     * closes the dialog.
     */
    private void dialogAskedUser(String btn,String number) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_intro_feature);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) comes last, so neither the back key nor an outside touch closes the
        // dialog; only Allow and Cancel do.
        dialog.setCancelable(false);
        dialog.show();

        TextView allowBtn = dialog.findViewById(R.id.allow_btn);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        TextView title = dialog.findViewById(R.id.title);
        TextView msg = dialog.findViewById(R.id.message);

        if ("c".equals(btn)){
            title.setText(R.string.open_dialer);
            msg.setText(R.string.this_will_open_phone_dialer_to_call_this_number_do_you_agree_to_keep_using_this_feature);
        } else if ("m".equals(btn)) {
            title.setText(R.string.open_message_app);
            msg.setText(R.string.this_will_open_message_app_to_text_this_number_do_you_agree_to_keep_using_this_feature);
        }

        allowBtn.setOnClickListener(view -> {
            dialog.dismiss();
            if ("c".equals(btn)){
                Uri dialer = Uri.parse("tel:" + number);
                Intent intent = new Intent(Intent.ACTION_DIAL, dialer);
                try {
                    context.startActivity(intent);
                }catch (SecurityException e){
                    Log.d("Error",e.toString());
                }
            } else if ("m".equals(btn)) {
                try {
                    // Uri.fromParts encodes the number as the scheme-specific part, so a leading
                    // "+" is kept. ActivityNotFoundException is caught for devices with no
                    // messaging app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null));
                    context.startActivity(intent);
                }catch (SecurityException | ActivityNotFoundException e){
                    Log.d("Error",e.toString());
                }
            }
        });

        cancelBtn.setOnClickListener(view -> dialog.dismiss());
    }

    // ViewHolder class for RecyclerView
    public static class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhoneNumber;
        ImageView imgDelete;
        TextView tvname,tvdate,imgflag;
        LinearLayout linearcall,linearMsg,linearSave,linearCopy;

        public PhoneNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.phoneNumberSearch);
            imgDelete = itemView.findViewById(R.id.delete);
            tvname = itemView.findViewById(R.id.txtNameLoc);
            tvdate = itemView.findViewById(R.id.txtDateLoc);
            imgflag = itemView.findViewById(R.id.iconPhone);
            linearcall = itemView.findViewById(R.id.call_btn_history);
            linearMsg = itemView.findViewById(R.id.message_btn_history);
            linearSave = itemView.findViewById(R.id.save_btn_history);
            linearCopy = itemView.findViewById(R.id.copy_btn_main_history);
        }
    }

}
