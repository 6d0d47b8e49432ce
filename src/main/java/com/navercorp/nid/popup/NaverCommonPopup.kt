/*
 * Wraps an AppCompat AlertDialog that is built once, at construction, from a title, a message and
 * two optional buttons, and offers show, dismiss and restyling of the positive button. The nested
 * Builder collects the texts and click listeners, resolving string resource ids through its
 * context, and create() hands them to the constructor. The dialog is created but not shown until
 * show(), which also stops it from being cancelled by the back key or an outside touch. The button
 * styling methods work on the dialog's own button views, so they belong after show().
 */
package com.navercorp.nid.popup

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import v2.R

@Keep
class NaverCommonPopup(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    positiveButtonText: CharSequence?,
    positiveButtonListener: DialogInterface.OnClickListener?,
    negativeButtonText: CharSequence?,
    negativeButtonListener: DialogInterface.OnClickListener?,
) {

    /**
     * Assigned once in init and never cleared in this class, so the null-safe calls below always
     * find a dialog.
     */
    private var dialog: AlertDialog? = null

    init {
        // Texts and listeners the Builder left null are passed through as null, and the style
        // resource gives the dialog its theme.
        dialog = AlertDialog.Builder(context, R.style.Nid_Theme_Common_Popup).run {
            setTitle(title)
            setMessage(message)

            setPositiveButton(positiveButtonText, positiveButtonListener)
            setNegativeButton(negativeButtonText, negativeButtonListener)

            create()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Wraps the button's current text in a bold span that covers all of it; for example, a
     * 2-character label gets a span from 0 to 2. Text set on the button later replaces the span.
     */
    fun makePositiveButtonBold() {
        dialog?.let {
            val positiveButton = it.getButton(DialogInterface.BUTTON_POSITIVE)
            val buttonText = SpannableString(positiveButton.text)
            buttonText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                buttonText.length,
                0,
            )
            positiveButton.text = buttonText
        }
    }

    /**
     * 긍정 버튼의 색을 사용자가 정한색으로 변경하는 함수
     */
    fun setPositiveButtonColor(colorString: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        dialog?.let {
            val positiveButton = it.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.parseColor(colorString))
        }
    }

    fun show() {
        // Returns without showing when the dialog's context is an Activity that is already
        // finishing.
        val ctx = dialog?.context ?: return
        if (ctx is Activity) {
            if (ctx.isFinishing) {
                return
            }
        }

        dialog?.apply {
            show()
            // Cancellation is turned off after show(), so neither the back key nor a touch outside
            // closes the popup; only a button click or dismiss() does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    @Keep
    class Builder(val context: Context) {

        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButtonText: CharSequence? = null
        private var positiveButtonListener: DialogInterface.OnClickListener? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonListener: DialogInterface.OnClickListener? = null

        fun create(): NaverCommonPopup {
            return NaverCommonPopup(
                context,
                title,
                message,
                positiveButtonText,
                positiveButtonListener,
                negativeButtonText,
                negativeButtonListener,
            )
        }

        /**
         * Bolds only a title that is already set, so call it after setTitle. With no title it does
         * nothing, and a later setTitle replaces the bold text.
         */
        fun makeTitleBold(): Builder {
            title?.let {
                val spanTitle = SpannableString(it)
                spanTitle.setSpan(StyleSpan(Typeface.BOLD), 0, spanTitle.length, 0)
                title = spanTitle
            }
            return this
        }

        fun setMessage(@StringRes resId: Int) = setMessage(context.getString(resId))

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setNegativeButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener?) =
            setNegativeButton(context.getString(resId), listener)

        fun setNegativeButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?,
        ): Builder {
            negativeButtonText = text
            negativeButtonListener = listener
            return this
        }

        fun setPositiveButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener?) =
            setPositiveButton(context.getString(resId), listener)

        fun setPositiveButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?,
        ): Builder {
            positiveButtonText = text
            positiveButtonListener = listener
            return this
        }

        fun setTitle(@StringRes resId: Int) = setTitle(context.getString(resId))

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }
    }
}
