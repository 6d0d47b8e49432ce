@file:JvmName("SpannableStringExtKt")

package com.navercorp.nid.core.ext

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import android.text.style.StyleSpan

/**
 * SpannableString 문자열 내 특정 문자열에 강조 효과를 적용하는 함수
 */
@Keep
fun SpannableString.setHighlight(
    highlightText: String,
    @ColorRes foregroundColor: Int? = null,
    stylePrimaryColor: Int? = null,
) {
    // Only the first occurrence is styled. An empty highlightText matches at 0 and gives
    // zero-length spans.
    val start = this.indexOf(highlightText)
    if (start == -1) {
        return
    }
    if (foregroundColor != null) {
        // foregroundColor is a resource id, resolved through the app context, not a colour value.
        val color = ContextCompat.getColor(NidAppContext.ctx, foregroundColor)
        // With INCLUSIVE_EXCLUSIVE, text typed at the start joins the span and text typed at the
        // end does not.
        this.setSpan(
            ForegroundColorSpan(color),
            start,
            start + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }
    // The style span, bold with stylePrimaryColor as its font weight adjustment, is added only on
    // Android 13 and later.
    if (stylePrimaryColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.setSpan(
            StyleSpan(1, stylePrimaryColor),
            start,
            start + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }
}
