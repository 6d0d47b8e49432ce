/*
 * Linear-layout widget that inflates its bound layout into itself and lets callers rotate the
 * bound icon, which the modal header uses to turn its find/sign-up arrow.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.navercorp.nid.login.databinding.NidFindAndSignUpViewBinding

internal class NidFindAndSignUpView : LinearLayout {
    private val binding = NidFindAndSignUpViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Rotation is in degrees about the icon's pivot; the header treats exactly 180 as the open
     * state.
     */
    fun setIconRotation(rotation: Float) {
        binding.icon.rotation = rotation
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
