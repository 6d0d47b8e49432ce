package com.nhn.android.navernotice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the notice screens: notice dates and versions, the last check time, links.
 */
public class NoticeUtils {

    private static final String PREF_NAME = "naver_notice";

    private static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getNewNoticeCountUpdateTime(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(NaverNoticeDefine.PREF_KEY_NOTICE_COUNT_UPDATE, 0L);
    }

    public static void setNewNoticeCountUpdateTime(Context context, long time) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putLong(NaverNoticeDefine.PREF_KEY_NOTICE_COUNT_UPDATE, time).apply();
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** New when its exposure started after the last check. */
    public static boolean isNewNotice(Context context, NaverNotice notice, long lastCheckTime) {
        Date start = parseDate(notice.getExpsStartDate());
        return start != null && start.getTime() > lastCheckTime;
    }

    /** Valid from its start date through its end date; a missing date leaves that side open. */
    public static boolean isValidNotice(NaverNotice notice) {
        long now = System.currentTimeMillis();
        Date start = parseDate(notice.expsStartDate);
        Date end = parseDate(notice.expsEndDate);
        return (start == null || start.getTime() <= now)
                && (end == null || now < end.getTime() + 24L * 60 * 60 * 1000);
    }

    /** True when this app's version code is at least the notice's update version. */
    public static boolean isLatestVersion(Context context, NaverNotice notice) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode >= Integer.parseInt(notice.updateVersion.trim());
        } catch (Exception e) {
            return true;
        }
    }

    /** Opens the notice's link, or the app's store page when it has none. */
    public static void updateApp(Activity activity, NaverNotice notice) {
        String link = notice.getLinkURL();
        if (TextUtils.isEmpty(link) || "null".equalsIgnoreCase(link)) {
            link = "market://details?id=" + activity.getPackageName();
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the URL in the notice browser. */
    public static void showLink(Activity activity, String url) {
        Intent intent = new Intent(activity, NaverNoticeBrowser.class);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    public static void showAlertDialog(String message, Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    /** Keeps the manager's request settings across the process being recreated. */
    public static void saveImportantBundleState(Bundle outState) {
        outState.putString(NaverNoticeDefine.BUNDLE_USER_AGENT, NaverNoticeManager.userAgent);
        outState.putString(NaverNoticeDefine.BUNDLE_REFERER, NaverNoticeManager.referer);
        outState.putString(NaverNoticeDefine.BUNDLE_SERVER_DOMAIN, NaverNoticeManager.serverDomain);
        outState.putString(NaverNoticeDefine.BUNDLE_APP_NAME, NaverNoticeManager.appName);
    }

    public static void restoreImportantBundleState(Bundle savedState) {
        if (savedState == null) {
            return;
        }
        NaverNoticeManager.userAgent = savedState.getString(NaverNoticeDefine.BUNDLE_USER_AGENT, NaverNoticeManager.userAgent);
        NaverNoticeManager.referer = savedState.getString(NaverNoticeDefine.BUNDLE_REFERER, NaverNoticeManager.referer);
        NaverNoticeManager.serverDomain = savedState.getString(NaverNoticeDefine.BUNDLE_SERVER_DOMAIN, NaverNoticeManager.serverDomain);
        NaverNoticeManager.appName = savedState.getString(NaverNoticeDefine.BUNDLE_APP_NAME, NaverNoticeManager.appName);
    }
}
