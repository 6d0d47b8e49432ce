/*
 * A ConstraintLayout that inflates its navigation layout into itself and passes clicks on the exit
 * control to a throttled listener set by the host.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.login.databinding.PasskeyBridgeNavigationBinding

class PasskeyBridgeNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PasskeyBridgeNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The action receives the clicked exit view, and setOnThrottledClickListener does the
     * throttling.
     */
    fun setExitClickListener(action: (view: View) -> Unit) {
        binding.exit.setOnThrottledClickListener { action(it) }
    }
}
