/*
 * Drag-handle widget for a modal whose handle acts as a click target only for accessibility users.
 * setAccessibility labels it as a button and routes its clicks through onHandleClick, which passes
 * them to the caller's listener only while system accessibility is enabled. addAccessibilityFocus
 * and clearAccessibilityFocus switch whether the handle is exposed to accessibility services.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.Keep

import com.navercorp.nid.login.databinding.NidModalHandleViewBinding
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

internal class NidModalHandleView : LinearLayout {
    private val binding = NidModalHandleViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Taps made while accessibility is off are swallowed, so the handle does nothing for plain
     * touch users.
     */
    private fun onHandleClick(listener: OnClickListener, view: View) {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            listener.onClick(view)
        }
    }

    fun addAccessibilityFocus() {
        binding.handle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun clearAccessibilityFocus() {
        binding.handle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    @Keep
    fun setAccessibility(description: String, listener: OnClickListener) {
        binding.handle.setAccessibilityButtonInfo()
        binding.handle.contentDescription = description
        binding.handle.setOnClickListener { onHandleClick(listener, view = it) }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
