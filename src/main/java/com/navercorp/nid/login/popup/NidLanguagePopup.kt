/*
 * Shows a small dropdown popup below an anchor view where the user picks one of four locales, and
 * reports the pick through the language callback. Construction inflates the layout and sets up the
 * window once, so showAsDropDown can be called right away. Each choice's click handler closes the
 * popup, then passes its Locale to the callback. Sizes and offsets are given in dp and turned into
 * pixels with the activity's display metrics.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.NidLanguageCallback
import com.navercorp.nid.login.databinding.NidLanguagePopupBinding
import java.util.Locale

class NidLanguagePopup @JvmOverloads constructor(
    val activity: Activity,
    val callback: NidLanguageCallback,
) {
    /**
     * Property initializers run before the init block, so binding and popupWindow already exist
     * when setupPopup uses them.
     */
    private val binding = NidLanguagePopupBinding.inflate(LayoutInflater.from(activity))
    private val popupWindow = PopupWindow(activity)

    init {
        setupPopup()
    }

    private fun setupPopup() {
        popupWindow.contentView = binding.root
        // 93 by 133 dp is scaled by the screen density and truncated by toInt; at density 3 that
        // gives 279 by 399 px.
        popupWindow.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            93f,
            activity.resources.displayMetrics
        ).toInt()

        popupWindow.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            133f,
            activity.resources.displayMetrics
        ).toInt()

        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                binding.root.context,
                R.color.transparent
            )
        )

        binding.ko.setOnClickListener(::onKoreanClicked)
        binding.en.setOnClickListener(::onEnglishClicked)
        binding.cn.setOnClickListener(::onChineseClicked)
        binding.tw.setOnClickListener(::onTaiwaneseClicked)
    }

    private fun onKoreanClicked(view: View) {
        // The popup is dismissed before the callback runs, so it is closed even if the callback
        // recreates or leaves the activity.
        popupWindow.dismiss()
        callback.changeLocale(Locale.KOREA)
    }

    private fun onEnglishClicked(view: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.ENGLISH)
    }

    private fun onChineseClicked(view: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.CHINA)
    }

    private fun onTaiwaneseClicked(view: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.TAIWAN)
    }

    fun showAsDropDown(anchor: View) {
        // The negative x offset moves the popup left of the anchor's left edge; at density 3, -15
        // dp becomes -45 px, and the 6 dp drop becomes 18 px.
        val xOff = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            -15f,
            activity.resources.displayMetrics
        ).toInt()

        val yOff = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            activity.resources.displayMetrics
        ).toInt()

        popupWindow.showAsDropDown(anchor, xOff, yOff)
    }

    companion object {
        const val TAG = "NidLanguagePopup"
    }
}
