/*
 * Requests EditText focus, first enabling touch-mode focusability on SDK 27 and below.
 */
package com.navercorp.nid.login.ext

import android.os.Build
import android.widget.EditText

import androidx.annotation.Keep

@Keep
public fun EditText.requestFocusTextView() {
    if (Build.VERSION.SDK_INT <= 27) {
        this.isFocusableInTouchMode = true
    }
    this.requestFocus()
}
