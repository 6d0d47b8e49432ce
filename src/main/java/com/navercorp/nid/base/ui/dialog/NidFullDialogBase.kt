/*
 * Base dialog fragment that shows its content as a full-screen, transparent window with no
 * dimming, and sends the back key to a hook that subclasses can override. onCreateDialog builds
 * the dialog with the fragment's theme and registers a back callback. onViewCreated then sizes the
 * window once the content view exists.
 */
package com.navercorp.nid.base.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment

@Keep
open class NidFullDialogBase : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ComponentDialog(requireContext(), theme)
        // The callback is always enabled and consumes every back press, so back does not dismiss
        // the dialog unless a subclass's onBackButtonPressed does it.
        dialog.onBackPressedDispatcher.addCallback(dialog, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackButtonPressed()
            }
        })
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View created 될 때 사이즈 설정
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Does nothing by default, so back is a no-op for this dialog unless overridden.
     */
    open fun onBackButtonPressed() {
    }

    @Keep
    open class DismissCallback() : Parcelable {

        constructor(parcel: Parcel) : this()

        open fun onDismiss() {}
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        companion object CREATOR : Parcelable.Creator<DismissCallback> {
            override fun createFromParcel(parcel: Parcel): DismissCallback = DismissCallback(parcel)
            override fun newArray(size: Int): Array<DismissCallback?> = arrayOfNulls(size)
        }
    }
}
