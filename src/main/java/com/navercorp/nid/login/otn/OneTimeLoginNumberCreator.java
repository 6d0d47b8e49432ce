package com.navercorp.nid.login.otn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a OneTimeLoginNumber from its Parcel.
 */
public class OneTimeLoginNumberCreator implements Parcelable.Creator<OneTimeLoginNumber> {
    @Override
    public OneTimeLoginNumber createFromParcel(Parcel in) {
        return new OneTimeLoginNumber(in);
    }

    @Override
    public OneTimeLoginNumber[] newArray(int size) {
        return new OneTimeLoginNumber[size];
    }
}
