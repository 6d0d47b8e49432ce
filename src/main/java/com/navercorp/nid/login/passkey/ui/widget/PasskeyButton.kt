/*
 * A ConstraintLayout that inflates the passkey button layout into itself, and setFullText replaces
 * its label with the full-text string resource.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.PasskeyButtonBinding

class PasskeyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Because attachToRoot is true, the inflated views become children of this view while it is
     * being constructed.
     */
    private val binding = PasskeyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFullText() {
        binding.text.setText(R.string.passkey_button_full_text)
    }
}
