/*
 * Activity extension helpers that start another app through an intent or write to the clipboard,
 * catching the failures each expects and showing a toast or logging instead of crashing.
 * saveContact and the SMS path check resolveActivity before launching, while the dial path catches
 * ActivityNotFoundException. dialogAskedUser puts call and message behind a confirmation dialog,
 * and nothing is launched until allow is tapped. loadResultBanner returns its AdView at once, so
 * the caller can keep it and destroy it later. The ad is set up afterwards, and its listener
 * writes the shared App.onAnyAdClick flag.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.Result_Info

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.number.locator.phonenumbertracker.R
import com.torteren.number.locator.phonenumbertracker.Utils.App

// The number actions of ResultInfoActivity and HistoryLocateActivity (save as a contact, copy, and call or
// text after the user agrees; a null name saves the number alone) and their banner.
internal fun Activity.saveContact(number: String, name: String?) {
    // A SecurityException here is only logged, so the user sees no message if the insert is
    // refused.
    try {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        // With a null name the intent carries only the PHONE extra, so no name is pre-filled.
        if (name != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        // If no app handles ACTION_INSERT for raw contacts, a toast is shown and startActivity is
        // never called.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "No app can handle this action", Toast.LENGTH_SHORT).show()
        }
    } catch (e: SecurityException) {
        Log.d("Error", e.toString())
    }
}

internal fun Activity.copyTextToClipboard(text: String) {
    // Empty text returns before the clipboard is touched, and no toast is shown.
    if (text.isEmpty()) return
    try {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Phone Number", text))
        Toast.makeText(this, "Number copied to clipboard!", Toast.LENGTH_SHORT).show()
    } catch (e: SecurityException) {
        // A SecurityException gets the foreground-specific message, and any other exception falls
        // to the generic branch below.
        Log.e("Clipboard", "Clipboard access denied", e)
        Toast.makeText(this, "Failed to copy (app not in foreground)", Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        Log.e("Clipboard", "Unknown clipboard error", e)
        Toast.makeText(this, "Copy failed", Toast.LENGTH_SHORT).show()
    }
}

/**
 * btn is "c" for a call or "m" for a message.
 */
internal fun Activity.dialogAskedUser(btn: String, number: String) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_intro_feature)
    // The window is full width and as tall as its content, with a transparent background, so only
    // what the layout itself draws is visible.
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Back presses and outside taps do not close it, so only the two buttons below can dismiss it.
    dialog.setCancelable(false)
    dialog.show()
    val allowBtn = dialog.findViewById<TextView>(R.id.allow_btn)
    val cancelBtn = dialog.findViewById<TextView>(R.id.cancel_btn)
    val title = dialog.findViewById<TextView>(R.id.title)
    val mess = dialog.findViewById<TextView>(R.id.message)
    // Any btn other than "c" or "m" keeps the layout's default texts, and allow then only
    // dismisses.
    if (btn == "c") {
        title.text = getString(R.string.title_call)
        mess.text = getString(R.string.message_call)
    } else if (btn == "m") {
        title.text = getString(R.string.title_message)
        mess.text = getString(R.string.m_message)
    }
    allowBtn.setOnClickListener {
        // The dialog is dismissed first, so it closes whether or not the launch below succeeds.
        dialog.dismiss()
        if (btn == "c") {
            try {
                // ACTION_DIAL only opens a dialer with the number filled in and does not place the
                // call. For example, "+447700900123" becomes "tel:+447700900123".
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number}")))
            } catch (e: ActivityNotFoundException) {
                Log.e("Error", "Dialer not found", e)
                Toast.makeText(this, "No app found to make calls", Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                Log.e("Error", "Permission issue", e)
                Toast.makeText(this, "Permission denied for making calls", Toast.LENGTH_SHORT).show()
            }
        } else if (btn == "m") {
            // fromParts encodes the number as the scheme-specific part of an "sms:" URI, so
            // characters such as "+" are kept as data.
            val intentMessage = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null))
            // Unlike the dial path, this one resolves first, so only a SecurityException can still
            // be raised by startActivity.
            if (intentMessage.resolveActivity(packageManager) != null) {
                try {
                    startActivity(intentMessage)
                } catch (e: SecurityException) {
                    Log.e("Error", "Permission issue", e)
                    Toast.makeText(this, "Permission denied for sending SMS", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "No messaging app found to send SMS", Toast.LENGTH_SHORT).show()
            }
        }
    }
    cancelBtn.setOnClickListener { dialog.dismiss() }
}

// The result screens' medium-rectangle banner: loaded once its container is laid out; the placeholder hides when
// it loads.
internal fun Activity.loadResultBanner(container: ViewGroup, placeholder: View, id: String): AdView {
    // The AdView joins the container at once, but its size, unit id and request are set only on
    // the first layout pass.
    val adView = AdView(this)
    container.addView(adView)
    // Global layout callbacks fire on every layout pass, and this flag, captured by the listener,
    // makes the ad set up and load only once.
    var initialLayoutComplete = false
    container.viewTreeObserver.addOnGlobalLayoutListener {
        if (!initialLayoutComplete) {
            initialLayoutComplete = true
            // MEDIUM_RECTANGLE is the fixed 300x250 dp size.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            adView.adUnitId = id
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    // App.onAnyAdClick becomes true after a click and false again when the ad
                    // closes or fails to load.
                    App.onAnyAdClick = true
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    App.onAnyAdClick = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    App.onAnyAdClick = false
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The placeholder is hidden only on a successful load, and after a failure it
                    // stays visible.
                    placeholder.visibility = View.GONE
                }
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    }
    // This returns before any ad has loaded, and the caller keeps the view so it can destroy it.
    return adView
}
