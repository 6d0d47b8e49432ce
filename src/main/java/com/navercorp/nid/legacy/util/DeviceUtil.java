/*
 * Static helpers for device identifiers, locale strings, intent checks and timestamps. The two
 * device-id methods pick a source by API level and hash it with md5. getLocale builds on
 * getConfiguredLocale. getCorrectedTimeStamp combines the seconds from getTimeStamp with server
 * and device timestamps that the preference manager stored at login.
 */
package com.navercorp.nid.legacy.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.navercorp.nid.NidAppContext;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.AppUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {
    /**
     * Below API 23, a non-null context gives a UUID built from the telephony device id and SIM
     * serial, where a null value becomes the text "null" through concatenation; a null context
     * gives the build fingerprint. From API 23 the result is the md5 of ANDROID_ID. Any null or
     * empty outcome becomes "00000000".
     */
    public static String getUniqueDeviceId(Context context) {
        String pushDeviceId = "00000000";

        if (Build.VERSION.SDK_INT < 23) {
            TelephonyManager tm = null;
            String deviceId = null;
            String tmSerial = null;

            if (context != null) {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                // The high 64 bits are the device id's hash code; the low 64 bits combine that
                // hash shifted left by 32 with the serial's hash code.
                UUID deviceUuid = new UUID(deviceId.hashCode(), ((long) deviceId.hashCode() << 32) | tmSerial.hashCode());
                pushDeviceId = deviceUuid.toString();
            } else {
                pushDeviceId = Build.FINGERPRINT;
            }
        } else {
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (android_id != null) {
                pushDeviceId = md5(android_id);
            }
        }

        if (TextUtils.isEmpty(pushDeviceId)) {
            pushDeviceId = "00000000";
        }

        return pushDeviceId;
    }

    /**
     * Below API 23 this prefers the telephony device id, otherwise ANDROID_ID unless it equals one
     * of two fixed values, and md5-hashes the choice; it returns null when neither is usable. From
     * API 23 it hashes ANDROID_ID, or returns "00000000" when that is null.
     */
    public static String getUniqueDeviceIdAceClient(Context context) {
        String deviceId = null;

        if (Build.VERSION.SDK_INT < 23) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();

            if (deviceId == null) {
                final String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                if (!"000000000000000".equals(androidId)) {
                    if (!"9774d56d682e549c".equals(androidId)) {
                        deviceId = androidId;
                    }
                }
            }


            if (deviceId != null) {
                deviceId = md5(deviceId);
            }

        } else {
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (android_id != null) {
                deviceId = md5(android_id);
            } else {
                deviceId = "00000000";
            }
        }

        return deviceId;
    }

    /**
     * Returns the digest as lowercase hex without leading zeros, so it can be shorter than 32
     * characters; if MD5 is unavailable the input is returned unchanged.
     */
    public static String md5(String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes(), 0, s.length());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            BigInteger bigint = new BigInteger(1, messageDigest);
            String hashtext = bigint.toString(16);

            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * @return the locale of the current configuration
     */
    public static Locale getConfiguredLocale(Context context) {
        Locale currentLocale;
        // From API 24 the configuration holds a locale list and its first entry is used; earlier
        // releases expose a single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            currentLocale = context.getResources().getConfiguration().locale;
        }

        return currentLocale;
    }

    /**
     * An empty locale string yields "ko_KR". If URL-encoding changes the string, as the '#' in a
     * script locale such as "sr_RS_#Latn" would, only language and country are kept, giving
     * "sr_RS".
     */
    public static String getLocale(Context context) {
        Locale currentLocale = getConfiguredLocale(context);

        String strLocale = currentLocale.toString();
        if (TextUtils.isEmpty(strLocale)) {
            return "ko_KR";
        }

        try {
            if (!strLocale.equalsIgnoreCase(URLEncoder.encode(strLocale, "utf-8"))) {
                strLocale = currentLocale.getLanguage() + "_" + currentLocale.getCountry();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return strLocale;
    }

    /**
     * True when any activity resolving the action belongs to a package whose name ends with this
     * app's package name; a query failure returns false.
     */
    public static boolean hasOwnActivityForAction(Context context, String action) {
        try {
            Intent intent = new Intent(action);

            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA);
            String myPackageName = context.getPackageName();
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (LoginDefine.DEVELOPER_VERSION)
                    String.format("action=%s resolve activity by %s:%s", action, resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);

                if (resolveInfo.activityInfo.packageName.endsWith(myPackageName)) {
                    return true;
                }

            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isOAuth2ndIntentEnabled(Context mContext) {
        return hasOwnActivityForAction(mContext, "com.naver.android.action.OAUTH2_LOGIN");
    }

    public static boolean isOAuthIntentEnabled(Context mContext) {
        return hasOwnActivityForAction(mContext, "com.nhn.android.search.action.OAUTH2_LOGIN");
    }

    /**
     * Tests only the language code of the configured locale, so Korean with any country counts.
     */
    public static boolean isKorean(Context mContext) {
        String languageCode = getConfiguredLocale(mContext).getLanguage();
        return languageCode.startsWith("ko");
    }

    /**
     * Seconds since the epoch; integer division drops the milliseconds, so 1999 ms gives 1.
     */
    public static long getTimeStamp() {
        long timeStamp = 0L;
        try {
            timeStamp = System.currentTimeMillis() / 1000;
        } catch (Exception e) {
        }

        return timeStamp;
    }

    public static String getTimeStampString() {
        return String.valueOf(getTimeStamp());
    }

    public static String getDeviceModel() {
        return AppUtil.getModel().replaceAll("\\s", "");
    }

    /**
     * Always returns the same fixed string; nothing is read from the device.
     */
    public static String getPushDeviceId() {
        return "gcm_device_id";
    }

    public static String getAndroidVersion() {
        StringBuilder androidVersionBuilder = new StringBuilder();
        androidVersionBuilder.append("Android ");
        androidVersionBuilder.append(AppUtil.getRelease());
        String androidVersion = androidVersionBuilder.toString();

        return androidVersion;
    }

    /**
     * Uses the app-wide context from NidAppContext.
     */
    public static String getCorrectedTimeStamp() {
        return getCorrectedTimeStamp(NidAppContext.getCtx());
    }

    /**
     * Offsets the stored server time by the local seconds elapsed since login. With server 1000,
     * login device time 900 and now 960, the gap of 60 is under 120, giving 1060; with now 1100
     * the gap is 200 and plain local time is returned. The abs check also applies the limit when
     * the clock moved backward. Stored values must parse as longs, or NumberFormatException is
     * thrown.
     */
    public static String getCorrectedTimeStamp(Context c) {
        // 기준시
        String referenceTime = NidLoginPreferenceManager.INSTANCE.getLoginResultInfoServerTimestamp();
        // 로그인 시점의 local time
        String loginTime = NidLoginPreferenceManager.INSTANCE.getLoginResultInfoDeviceTimestamp();
        // 현재 local time
        long currentTime = DeviceUtil.getTimeStamp();

        if (TextUtils.isEmpty(referenceTime) || TextUtils.isEmpty(loginTime)) {
            return Long.toString(currentTime);
        }

        // 로그인 시점과 현재의 local time이 2분 이상 차이가 날 경우 그냥 local time을 사용
        if (Math.abs(Long.parseLong(loginTime) - currentTime) < 120) {
            return Long.toString((currentTime - Long.parseLong(loginTime)) + Long.parseLong(referenceTime));
        } else {
            return Long.toString(currentTime);
        }
    }
}
