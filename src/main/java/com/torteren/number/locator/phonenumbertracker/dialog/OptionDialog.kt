/*
 * Holds the settings for a reward-or-premium choice dialog and builds the dialog on demand. The
 * chained setters store callbacks, a cancelable flag and an optional custom layout. show() then
 * creates a new Dialog each time it is called and wires three clicks: the ad button runs the
 * positive action after a one-second loading animation, the premium button runs the negative
 * action, and the close icon only dismisses. dismiss() and isShowing() act on the most recent
 * Dialog that show() created.
 */
package com.torteren.number.locator.phonenumbertracker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.torteren.number.locator.phonenumbertracker.R

class OptionDialog(private val context: Context) {

    private var title: String? = null
    private var message: String? = null
    private var icon: Int? = null
    private var positiveButtonText: String? = "OK"
    private var negativeButtonText: String? = null

    /**
     * The click listeners read these fields when tapped, not when show() runs, so setting an
     * action after show() still affects the open dialog.
     */
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    /**
     * Null until show() runs, so dismiss() does nothing and isShowing() returns false before the
     * first show.
     */
    private var dialog: Dialog? = null
    private var cancelable = true
    /**
     * Inflated once by setCustomView and reused by every show() call.
     */
    private var dialogView: View? = null

    fun setPositiveButton(action: (() -> Unit)? = null): OptionDialog {
        positiveAction = action
        return this
    }

    fun setNegativeButton( action: (() -> Unit)? = null): OptionDialog {
        negativeAction = action
        return this
    }

    fun setCancelable(cancelable: Boolean): OptionDialog {
        this.cancelable = cancelable
        return this
    }

    fun setIcon(iconResId: Int): OptionDialog {
        this.icon = iconResId
        return this
    }

    fun setCustomView(layoutResId: Int): OptionDialog {
        dialogView = LayoutInflater.from(context).inflate(layoutResId, null)
        return this
    }

    fun show(): Dialog {
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = dialogView ?: LayoutInflater.from(context).inflate(R.layout.dialog_decision, null)
        (view.parent as? ViewGroup)?.removeView(view)
        // None of these lookups is null-checked, so any layout used here must contain all four
        // ids.
        val btnShowAd = view.findViewById<ConstraintLayout>(R.id.btnShowAd)
        val btnBuyPremium = view.findViewById<ConstraintLayout>(R.id.btnBuyPremium)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)

        lottie.visibility = View.GONE
        btnShowAd.setOnClickListener {
            // Show the loading animation for a second before running the positive action
            lottie.visibility = View.VISIBLE
            // Stays disabled for the one-second wait, so repeated taps cannot queue the positive
            // action more than once.
            btnShowAd.isEnabled=false
            Handler().postDelayed({
                // The action runs before the dismiss, so it can still use the dialog state.
                positiveAction?.invoke()
                dialog?.dismiss()
                btnShowAd.isEnabled=true
            }, 1000)

        }
        ivClose.setOnClickListener {
                dialog?.dismiss()
        }
        btnBuyPremium.setOnClickListener {
            // Does not dismiss the dialog; the caller's action decides what happens next.
            negativeAction?.invoke()
        }

        dialog?.setContentView(view)
        dialog?.setCancelable(cancelable)
        // A colour value of 0 is fully transparent, so the layout's own background shows instead
        // of the default window frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.show()
        return dialog!!
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }
}
