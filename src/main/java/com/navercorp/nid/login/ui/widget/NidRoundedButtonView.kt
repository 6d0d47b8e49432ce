/*
 * Rounded-button wrapper that passes enabled state, clicks and text to its inner button and shows
 * a progress animation. Enabled state drives the text's color and weight: setEnabled recolors the
 * text, updates the inner button, then rebuilds the label so enabled text is bold and disabled
 * text is normal. The resource-based setText applies that styling; the String overload sets plain
 * text, which stays unstyled until the next setEnabled.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidRoundedButtonViewBinding

internal class NidRoundedButtonView : LinearLayout {
    private val binding = NidRoundedButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads the inner button's enabled flag, so that flag must be updated first, as setEnabled
     * does; the span covers the whole text, e.g. 0 to 5 for a five-letter label.
     */
    private fun updateButtonText(text: String) {
        val spannable = SpannableString(text)
        if (binding.button.isEnabled) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
        } else {
            spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
        }
        binding.button.text = spannable
    }

    fun addAccessibilityFocus() {
        binding.button.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun clearAccessibilityFocus() {
        binding.button.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Answers from the inner button, not from the container's own flag.
     */
    override fun isEnabled(): Boolean {
        return binding.button.isEnabled
    }

    /**
     * Hides the animation before pausing it, so a paused animation is not left on screen.
     */
    fun pauseAnimation() {
        binding.progressAnimation.visibility = GONE
        binding.progressAnimation.pauseAnimation()
    }

    fun playAnimation() {
        binding.progressAnimation.visibility = VISIBLE
        binding.progressAnimation.playAnimation()
    }

    fun setAccessibility(text: String) {
        binding.button.contentDescription = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            binding.button.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.nid_rounded_button_view_selector_enabled_button_text)
            )
        } else {
            binding.button.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.nid_rounded_button_view_selector_disabled_button_text)
            )
        }
        binding.button.isEnabled = enabled
        // toString drops any earlier span, so the style is rebuilt from plain text for the new
        // state.
        updateButtonText(text = binding.button.text.toString())
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    fun setText(@StringRes resId: Int) {
        val text = binding.root.context.getString(resId)
        updateButtonText(text)
    }

    fun setText(text: String) {
        binding.button.text = text
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
