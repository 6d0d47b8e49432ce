/*
 * Looks up the bottom-sheet behavior of the modal's dialog on every call. It returns null when
 * there is no dialog, the dialog is not a BottomSheetDialog, or the design bottom-sheet view is
 * missing.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class LoginModalBottomSheetProvider(
    private val modalView: NidLoginModalView,
) : () -> BottomSheetBehavior<View>? {
    override fun invoke(): BottomSheetBehavior<View>? {
        return (modalView.dialog as? BottomSheetDialog)
            ?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
    }
}
