package com.navercorp.nid.utils

import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Screen readers announce the view as the given class; an empty name leaves the role out.
 */
fun View.setAccessibilityInfo(className: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
        }
    })
}

/**
 * Screen readers announce the view as a button.
 */
fun View.setAccessibilityButtonInfo() = setAccessibilityInfo(Button::class.java.name)

/**
 * Shows the popup below [anchor], moved by the offsets in pixels.
 */
fun PopupWindow.show(anchor: View, xOff: Int, yOff: Int) = showAsDropDown(anchor, xOff, yOff)
