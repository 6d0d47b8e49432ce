/*
 * A ConstraintLayout that inflates its binding layout into itself during construction. The setters
 * then reach the root, logo and title views through that binding.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.navercorp.nid.login.databinding.NidSocialLoginHorizontalButtonBinding

class NidSocialLoginHorizontalButton : ConstraintLayout {

    /**
     * Both constructors set this, so the setters' non-null assertions hold once construction
     * finishes.
     */
    private var binding: NidSocialLoginHorizontalButtonBinding? = null

    constructor(context: Context) : super(context) {
        binding = NidSocialLoginHorizontalButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NidSocialLoginHorizontalButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setClickListener(listener: View.OnClickListener) {
        // The listener goes on the binding's root rather than on the logo or title alone.
        binding!!.root.setOnClickListener(listener)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding!!.logo.apply {
            // The icon becomes the logo's background and is resolved through the root view's
            // context.
            background = ContextCompat.getDrawable(binding!!.root.context, iconRes)
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding!!.title.apply {
            text = binding!!.root.context.getString(titleRes)
        }
    }

    fun setTitle(title: String) {
        binding!!.title.apply {
            text = title
        }
    }
}
