/*
 * Round compound button built from an inflated binding made of a root view and a logo view. It
 * forwards the click listener, the icon with its content description, and the accessibility mode
 * to those child views.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.compat.ResourceCompat
import com.navercorp.nid.login.databinding.NidSocialLoginRoundButtonBinding

internal class NidSocialLoginRoundButton : ConstraintLayout {
    private val binding: NidSocialLoginRoundButtonBinding
    constructor(context: Context): super(context) {
        binding = NidSocialLoginRoundButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = NidSocialLoginRoundButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Reapplies the current mode now that binding exists, so children get any mode that was
        // set while the super constructor ran.
        setImportantForAccessibility(importantForAccessibility)
    }
    fun setClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
    fun setIcon(
        @DrawableRes iconId: Int,
        @StringRes description: Int
    ) {
        // The icon is applied as the logo's background drawable, and the description string
        // resource is resolved to text at once.
        binding.logo.background = ResourceCompat.getDrawable(binding.root.context, iconId)
        binding.logo.contentDescription = binding.root.context.getString(description)

    }
    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        // Kotlin assigns binding only after super() returns. A call from the base constructor
        // therefore sees null here despite the non-null type, and returning early avoids a crash.
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return
        binding.root.importantForAccessibility = mode
        binding.logo.importantForAccessibility = mode
    }
}
