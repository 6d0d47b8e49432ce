/*
 * Static helpers that describe the host app and device and act on them. They launch an app through
 * a custom scheme with a market fallback, exit the process after a delay, and read the app label,
 * version, package name, device model and OS release. They also check night mode and whether
 * certain packages are present. Most lookups go through getPackageManager. Several read the shared
 * NidAppContext.ctx instead of a passed context, so that context must already be set. The
 * deprecated isNaverApp overloads chain down to isNaverSearchApp.
 */
package com.navercorp.nid.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidConstants

@Keep
class AppUtil {
    companion object {
        /**
         * 네이버 앱을 실행한다. 설치되어 있지 않으면 마켓으로 이동한다.
         */
        @JvmStatic
        fun callNaverApp(context: Context) {
            // The explicit setPackage means only that package can resolve the intent. If it is not
            // installed, startActivity throws ActivityNotFoundException, and the catch opens its
            // store page instead.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("naversearchapp://default?version=5")
            intent.setPackage("com.nhn.android.search")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.nhn.android.search")
                    )
                )
            }
        }

        /**
         * 앱 종료 (500ms 후 finishAffinity 및 프로세스 종료)
         */
        @JvmStatic
        fun exit(activity: Activity?) {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one, such as the main thread. activity!! is evaluated only when the
            // runnable fires 500 ms later. At that point every activity in the task affinity is
            // finished and then the process is killed.
            Handler().postDelayed({
                ActivityCompat.finishAffinity(activity!!)
                System.exit(0)
            }, 500)
        }

        /**
         * Application name 반환
         * @return Application name
         */
        @JvmStatic
        fun getApplicationName(context: Context): String {
            // Any exception from the label lookup, for example NameNotFoundException, is printed
            // and answered with "NAVER".
            return try {
                getApplicationLabel(context) ?: "NAVER"
            } catch (e: Exception) {
                e.printStackTrace()
                "NAVER"
            }
        }

        /**
         * Application version 반환
         * @return Application version
         */
        @JvmStatic
        fun getApplicationVersion(): String? {
            // Uses the global NidAppContext rather than a parameter and queries with flags 0.
            // versionName can be null, hence the nullable return. NameNotFoundException is not
            // caught here and reaches the caller.
            val ctx = NidAppContext.ctx
            val pn = ctx.packageName
            val pm = getPackageManager(ctx)
            return pm.getPackageInfo(pn, 0).versionName
        }

        /**
         * 단말 모델
         */
        @JvmStatic
        fun getModel(): String {
            return Build.MODEL
        }

        /**
         * PackageManager
         */
        @JvmStatic
        fun getPackageManager(context: Context): PackageManager {
            return context.packageManager
        }

        /**
         * Package name
         */
        @JvmStatic
        fun getPackageName(context: Context): String? {
            return context.packageName
        }

        /**
         * 단말 release 버전
         */
        @JvmStatic
        fun getRelease(): String {
            return Build.VERSION.RELEASE
        }

        /**
         * 현재 Application이 다크모드인지 체크
         */
        @Deprecated(
            "Use NidSystemInfo.isDarkMode(context)",
            ReplaceWith("NidSystemInfo.isDarkMode()", "com.navercorp.nid.utils.NidSystemInfo")
        )
        fun isDarkMode(context: Context): Boolean {
            return when {
                // An app-wide AppCompat override takes precedence. Only when it is neither YES nor
                // NO (for example follow-system or unspecified) does the system configuration
                // decide.
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> {
                    true
                }
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO -> {
                    false
                }
                else -> {
                    // The mask keeps only the night bits of uiMode and drops the UI type bits, so
                    // the result compares directly with UI_MODE_NIGHT_YES.
                    val currentNightMode =
                        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    currentNightMode == Configuration.UI_MODE_NIGHT_YES
                }
            }
        }

        /**
         * Facebook 앱 설치 여부 확인
         */
        @JvmStatic
        fun isInstalledFacebookApp(context: Context): Boolean {
            var isInstalledFacebookApp = false
            // getApplicationInfo throws NameNotFoundException for an absent package, so reaching
            // the assignment below means the lookup found it. Otherwise the flag stays false.
            try {
                val pm = getPackageManager(context)
                pm.getApplicationInfo("com.facebook.katana", 0)
                isInstalledFacebookApp = true
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return isInstalledFacebookApp
        }

        /**
         * 현재 앱이 네이버앱인지 확인
         */
        @JvmStatic
        @Deprecated(
            "This method was deprecated.",
            ReplaceWith("isNaverApp()")
        )
        /**
         * The context argument is ignored; the result comes entirely from the global context via
         * isNaverApp().
         */
        fun isNaverApp(context: Context): Boolean {
            return isNaverApp()
        }

        /**
         * 네이버 검색앱(naver, lite) 여부 확인
         */
        fun isNaverSearchApp(): Boolean {
            val currentPackageName = NidAppContext.ctx.packageName
            // A prefix match, so any package name that begins with this string counts, including
            // suffixed variants.
            return currentPackageName.startsWith("com.nhn.android.search")
        }

        /**
         * 현재 앱이 네이버앱(네이버 or 라이트)인지 확인
         */
        @Deprecated(
            "This method was deprecated.", ReplaceWith("isNaverSearchApp()")
        )
        fun isNaverApp(): Boolean {
            val currentPackageName = NidAppContext.ctx.packageName
            // True on an exact match in the constant list, or otherwise on the prefix match in
            // isNaverSearchApp.
            return currentPackageName in NidConstants.naverappPackageNameList
                    || isNaverSearchApp()
        }

        private fun getApplicationInfo(context: Context): ApplicationInfo {
            val pm = getPackageManager(context)
            // Looks the app up by its own package name with flags 0; used only to obtain the label
            // below.
            return pm.getApplicationInfo(context.applicationInfo.packageName, 0)
        }

        private fun getApplicationLabel(context: Context): String {
            val pm = getPackageManager(context)
            val info = getApplicationInfo(context)
            return pm.getApplicationLabel(info).toString()
        }
    }
}
