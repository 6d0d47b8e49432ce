/*
 * Shows a framework AlertDialog whose whole content is an inflated custom layout, so the icon,
 * title, message, buttons and any extra view are set directly on the binding's views. The
 * constructor inflates the binding and attaches its root to a dialog with a transparent window
 * background. The nested Builder stores texts, icon and listeners, and build() copies them onto a
 * new popup's views. Each button click handler the builder installs dismisses the popup after
 * running any user listener. show() skips a finishing Activity and never lets an outside touch
 * close the dialog.
 */
package com.navercorp.nid.popup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import b3.NidCustomPopupBinding
import v2.R

@Keep
class NidCustomPopup(
    val context: Context,
) {

    private var dialog: AlertDialog? = null
    private var _binding: NidCustomPopupBinding? = null

    /**
     * Non-null from init onward, because _binding is set in the constructor and this class never
     * clears it.
     */
    private val binding get() = _binding!!

    init {
        _binding = NidCustomPopupBinding.inflate(LayoutInflater.from(context))

        // 팝업 레이아웃
        dialog = AlertDialog.Builder(context, R.style.Nid_Theme_Custom_popup).create().apply {
            setView(binding.root)
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * 팝업 버튼에 접근성 텍스트를 설정하는 함수
     * 두번째 인자의 기본값은 null이며, null이면 negative 버튼의 접근성 텍스트는 변경하지 않음
     */
    fun setButtonDescription(positiveContentDescription: String, negativeContentDescription: String? = null) {
        binding.positive.contentDescription = positiveContentDescription
        if (negativeContentDescription != null) {
            binding.negative.contentDescription = negativeContentDescription
        }
    }

    fun setNegativeButtonTypeface(typeface: Typeface) {
        binding.negative.typeface = typeface
    }

    fun setPositiveButtonTypeface(typeface: Typeface) {
        binding.positive.typeface = typeface
    }

    /**
     * 팝업의 컨텐츠 부분을 대체할 때 사용하는 함수
     *
     * 레이아웃의 너비는 별도로 bulider로 설정할 수 없으므로 필요하다면 xml로 설정해주세요
     */
    fun setView(view: View) {
        // Hides the built-in content area and appends the view to the container; calling it twice
        // leaves both added views in the container.
        binding.content.visibility = View.GONE
        binding.container.addView(view)
    }

    @JvmOverloads
    fun show(cancelable: Boolean = false) {
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }

        dialog?.apply {
            show()
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    @Keep
    class Builder(val context: Context) {

        @DrawableRes
        private var iconId: Int? = null
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: CharSequence? = null
        private var positiveButtonListener: View.OnClickListener? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonListener: View.OnClickListener? = null

        /**
         * Runs once per build() on a new popup. Views change only for fields that were set, so
         * unset parts keep the visibility the layout gives them.
         */
        private fun apply(popup: NidCustomPopup) {
            iconId?.let { iconId ->
                if (iconId > 0) {
                    popup.binding.icon.visibility = View.VISIBLE
                    popup.binding.icon.setImageResource(iconId)
                }
            }
            title?.let {
                popup.binding.title.visibility = View.VISIBLE
                popup.binding.title.text = it
            }
            message?.let {
                popup.binding.message.visibility = View.VISIBLE
                popup.binding.message.text = it
            }
            positiveButtonText?.let { text ->
                popup.binding.positive.visibility = View.VISIBLE
                popup.binding.positive.text = text
                popup.binding.positive.setOnClickListener { popup.dismiss() }
            }
            // Runs after the text block, so a given listener replaces the plain dismiss handler:
            // the listener runs first, then the popup closes. A listener with no text is still
            // attached, and the button's visibility is left unchanged.
            positiveButtonListener?.let {
                popup.binding.positive.setOnClickListener { v ->
                    it.onClick(v)
                    popup.dismiss()
                }
            }
            negativeButtonText?.let { text ->
                if (text.isNotEmpty()) {
                    popup.binding.negative.visibility = View.VISIBLE
                    popup.binding.negative.text = text
                    popup.binding.negative.setOnClickListener { popup.dismiss() }
                }
            }
            negativeButtonListener?.let {
                popup.binding.negative.setOnClickListener { v ->
                    it.onClick(v)
                    popup.dismiss()
                }
            }
            // INVISIBLE rather than GONE hides the close view while keeping its layout space.
            popup.binding.close.visibility = View.INVISIBLE
        }

        fun build() = NidCustomPopup(context).apply { apply(this) }

        fun setIcon(@DrawableRes resId: Int): Builder {
            this.iconId = resId
            return this
        }

        fun setMessage(@StringRes resId: Int) = setMessage(context.getString(resId))

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setNegativeButton(@StringRes resId: Int, listener: View.OnClickListener?) =
            setNegativeButton(context.getString(resId), listener)

        fun setNegativeButton(
            text: CharSequence,
            listener: View.OnClickListener?,
        ): Builder {
            negativeButtonText = text
            negativeButtonListener = listener
            return this
        }

        fun setPositiveButton(@StringRes resId: Int, listener: View.OnClickListener?) =
            setPositiveButton(context.getString(resId), listener)

        fun setPositiveButton(
            text: CharSequence,
            listener: View.OnClickListener?,
        ): Builder {
            positiveButtonText = text
            positiveButtonListener = listener
            return this
        }

        fun setTitle(@StringRes resId: Int) =
            setTitle(context.getString(resId))

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
    }
}
