package com.navercorp.nid.login

import android.app.Activity

/**
 * Ends a screen of a social-login join or update flow and tells its caller the flow succeeded.
 */
object NidActivityManager {
    @JvmStatic
    fun finishActivityIDPJoinSuccess(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    @JvmStatic
    fun finishActivityIDPUpdateSuccess(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
