/*
 * Converts between one delimited address string and an array of EncodedString values.
 * extractFromString splits on a regex and wraps each piece, and join reads each element's string
 * back and joins them with a plain delimiter.
 */
package com.nhn.android.obvarel.message.mms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.message.mms.pdu.EncodedString;

/**
 * Methods are synchronized on the class, so calls run one at a time.
 */
public class MmsAddressUtil {
    @Nullable
    public static synchronized EncodedString[] extractFromString(String addressString, @NonNull String regex) {
        if (TextUtils.isEmpty(addressString)) {
            return null;
        }

        // The split takes a regular expression, so a delimiter such as "|" needs escaping, and
        // trailing empty pieces are dropped, e.g. "a;b;" split on ";" gives two addresses.
        String[] addressArray = addressString.split(regex);
        EncodedString[] encodedStringArray = new EncodedString[addressArray.length];

        for (int i = 0; i < addressArray.length; ++i) {
            encodedStringArray[i] = new EncodedString(addressArray[i]);
        }

        return encodedStringArray;
    }

    /**
     * A null or empty array returns null, not an empty string.
     */
    public static synchronized String join(EncodedString[] array, @NonNull String delimiter) {
        if (array == null || array.length == 0) {
            return null;
        }

        String[] rawStringArray = new String[array.length];

        for (int i = 0; i < array.length; ++i) {
            rawStringArray[i] = array[i].getString();
        }

        return TextUtils.join(delimiter, rawStringArray);
    }
}
