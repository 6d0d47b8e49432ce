/*
 * Opens a URL in a Custom Tab tied to a chosen browser package, and lists the installed packages
 * that can serve one. getCustomTabPackages collects the activities that can view an http URL. It
 * keeps those whose package also resolves the Custom Tabs service action and whose application is
 * enabled. Each returned package name can then be passed to openCustomTab.
 */
package com.nhn.android.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsManager {
    public final Context context;

    public CustomTabsManager(Context context) {
        this.context = context;
    }

    /**
     * The stored context must be an Activity because it is cast for launchUrl; setPackage makes
     * the chosen browser open the tab instead of leaving the choice to the system.
     */
    public final void openCustomTab(String packageName, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        CustomTabsIntent customTab = builder.build();
        customTab.intent.setPackage(packageName);
        customTab.launchUrl((Activity) context, Uri.parse(url));
    }

    public static class CustomTabConst {
    }

    public static List<PackageInfo> getCustomTabPackages(Context context) {
        final PackageManager pm = context.getPackageManager();
        // Get default VIEW intent handler.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.example.com"));
        // Lists every activity that can view an http URL; flags 0 adds no extra filtering.
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);

        List<PackageInfo> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            String packageName = info.activityInfo.packageName;
            // Packages without the Custom Tabs service are skipped; a package that appears under
            // several matching activities is added once per activity.
            if (pm.resolveService(serviceIntent, 0) != null) {
                ApplicationInfo ai = null;
                try {
                    ai = pm.getApplicationInfo(info.activityInfo.packageName, 0);
                    if (ai.enabled) {
                        PackageInfo packageInfo = pm.getPackageInfo(info.activityInfo.packageName, 0);
                        packagesSupportingCustomTabs.add(packageInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return packagesSupportingCustomTabs;
    }

}
