package com.nhn.android.obvarel.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.nhn.android.obvarel.MbookApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device values the LCS page-view request sends.
 */
public class DeviceUtil {

    /**
     * MD5 hex of the device's ANDROID_ID, or "00000000" when it has none.
     */
    public static String getUniqueDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return "00000000";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            return "00000000";
        }
    }

    /**
     * User-Agent of the app: platform, device model and app version.
     */
    public static String getLcsUserAgentValue(Context context) {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") "
                + context.getPackageName() + "/" + MbookApplication.getCurAppVersionName();
    }
}
