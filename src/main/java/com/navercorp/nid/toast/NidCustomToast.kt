package com.navercorp.nid.toast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

/**
 * Short message of the login modals. Inflated into a layout (the modals' customToast stub), it
 * shows the message in place for the toast's duration; built from a context or a view, it shows
 * a system toast.
 */
class NidCustomToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    constructor(view: View) : this(view.context)

    private val hide = Runnable { visibility = GONE }

    @JvmOverloads
    fun show(message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (parent == null) {
            Toast.makeText(context, message, duration).show()
            return
        }
        removeCallbacks(hide)
        text = message
        visibility = VISIBLE
        postDelayed(hide, if (duration == Toast.LENGTH_LONG) 3500L else 2000L)
    }
}
