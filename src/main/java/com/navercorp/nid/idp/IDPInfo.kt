package com.navercorp.nid.idp

import android.view.View
import androidx.annotation.DrawableRes

/**
 * A provider's icon for the login screen's social login row, and what a tap on it does.
 */
class IDPInfo(
    @DrawableRes val iconResId: Int,
    val clickListener: View.OnClickListener,
)
