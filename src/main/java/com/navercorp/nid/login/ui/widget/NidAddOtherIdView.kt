/*
 * Layout-only widget: it inflates its bound layout into itself when built and adds no state or
 * behavior.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.navercorp.nid.login.databinding.NidAddOtherIdViewBinding

internal class NidAddOtherIdView : ConstraintLayout {
    /**
     * Runs after either super constructor, so context is already set when inflating.
     */
    init {
        NidAddOtherIdViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
