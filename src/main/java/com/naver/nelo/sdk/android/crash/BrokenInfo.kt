package com.naver.nelo.sdk.android.crash

import android.os.Parcel
import android.os.Parcelable
import com.naver.nelo.sdk.android.log.Log2

/**
 * What CrashHandler hands to CrashReportDialog in its intent: the crash, its ready-built log and
 * the dialog's icon, title and text.
 */
class BrokenInfo() : Parcelable {
    @JvmField var throwable: Throwable? = null
    @JvmField var log: Log2? = null
    var dialogIcon: Int = 0
    var dialogTitle: String? = null
    var dialogText: String? = null

    fun getLog(): Log2 = log!!

    private constructor(parcel: Parcel) : this() {
        throwable = parcel.readSerializable() as Throwable?
        log = parcel.readSerializable() as Log2?
        dialogIcon = parcel.readInt()
        dialogTitle = parcel.readString()
        dialogText = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(throwable)
        dest.writeSerializable(log)
        dest.writeInt(dialogIcon)
        dest.writeString(dialogTitle)
        dest.writeString(dialogText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrokenInfo> {
            override fun createFromParcel(parcel: Parcel) = BrokenInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BrokenInfo>(size)
        }
    }
}
