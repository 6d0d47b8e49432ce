package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.databinding.NidRadioButtonViewBinding

/**
 * One choice of the logout popup: a round mark that shows whether it is checked, and its text.
 */
class NidRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = NidRadioButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    var isChecked: Boolean = false
        private set

    var text: CharSequence
        get() = binding.message.text
        set(value) {
            binding.message.text = value
        }

    init {
        binding.icon.isClickable = false
        setUnChecked()
    }

    fun setChecked() {
        isChecked = true
        binding.icon.setBackgroundColor(Color.parseColor("#03C75A"))
    }

    fun setUnChecked() {
        isChecked = false
        binding.icon.setBackgroundColor(Color.parseColor("#DDDDDD"))
    }

    /** Colours [highlight] where it appears in the text. */
    fun setHighlightText(highlight: String, color: Int) {
        val message = binding.message.text.toString()
        val start = message.indexOf(highlight)
        if (highlight.isEmpty() || start < 0) return
        binding.message.text = SpannableString(message).apply {
            setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
