package com.navercorp.nid.idp

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * One provider's icon in the social login row.
 */
class IDPLoginLayout(context: Context, info: IDPInfo) : LinearLayout(context) {
    private val icon = ImageView(context).apply { setImageResource(info.iconResId) }

    init {
        addView(icon)
    }

    fun setIconOnClickListener(listener: View.OnClickListener) {
        icon.setOnClickListener(listener)
    }
}
