/*
 * Applies the login module's forward enter and exit animations to this activity's next transition,
 * but only while LoginDefine.TURN_ON_TRANSITION is on.
 */
package com.navercorp.nid.utils

import android.app.Activity

import androidx.annotation.Keep

import com.navercorp.nid.login.LoginDefine

@Keep
fun Activity.overridePendingTransition() {
    if (LoginDefine.TURN_ON_TRANSITION) {
        overridePendingTransition(
            LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
        )
    }
}
