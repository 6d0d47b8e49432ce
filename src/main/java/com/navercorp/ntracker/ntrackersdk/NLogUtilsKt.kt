/*
 * Gives activities and fragments a log name from their class's simple name and an instance id from
 * their hashCode.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Activity
import androidx.fragment.app.Fragment

internal fun Fragment.getNLogName(): String {
    return this.javaClass.simpleName
}

internal fun Fragment.getNLogInstanceId(): Int {
    return this.hashCode()
}

internal fun Activity.getNLogName(): String {
    return this.javaClass.simpleName
}

internal fun Activity.getNLogInstanceId(): Int {
    return this.hashCode()
}
