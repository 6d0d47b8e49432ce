/*
 * Bottom navigation bar for an in-app browser: it inflates its own layout, connects the back,
 * forward, refresh and exit buttons to an optional Callback during init, and passes each tap to
 * that Callback. Callers register the Callback through setCallback. Taps made before then do
 * nothing, because each listener uses a null-safe call.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.databinding.NidWebBrowserNavigationViewBinding

/**
 * Web browser navigation view.
 */
class NidWebBrowserNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing true as attachToRoot adds the inflated layout straight into this ConstraintLayout.
     */
    private val binding = NidWebBrowserNavigationViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var callback: Callback? = null

    init {
        binding.back.setOnClickListener {
            callback?.onBack()
        }
        // The forward button is turned half a turn once, here; nothing in this class resets that
        // rotation.
        binding.forward.rotation = 180f
        binding.forward.setOnClickListener {
            callback?.onForward()
        }
        binding.refresh.setOnClickListener {
            callback?.onRefresh()
        }
        binding.exit.setOnClickListener {
            callback?.onExit()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    @Keep
    fun showOnlyExitButton() {
        // INVISIBLE, unlike GONE, keeps the hidden buttons' space, so the exit button does not
        // move within the constraint layout.
        binding.back.visibility = View.INVISIBLE
        binding.forward.visibility = View.INVISIBLE
        binding.refresh.visibility = View.INVISIBLE
        binding.exit.visibility = View.VISIBLE
    }

    interface Callback {
        fun onBack()

        fun onForward()

        fun onRefresh()

        fun onExit()
    }
}
