/*
 * Keeps the tracker's persistent state in one private SharedPreferences file: first-open time,
 * sampling, previous session and environment data, click IDs, install referrer details and a
 * collection flag. init must run before any property is used, because both lateinit fields are
 * read directly and throw otherwise. Every write goes through the private edit helper, which
 * commits synchronously. Setting installReferrerInfo also passes the referrer to
 * updateClickLinkInfo, so click IDs can come from an opened link or from the install referrer.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Patterns
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

object SharedPreferenceManager {
    private const val SHARED_PREFERENCES_NAME = "NTracker_SharedPreference"
    private const val PREFS_MODE = Context.MODE_PRIVATE
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appContext: Context

    private const val KEY_FIRST_OPEN_TIME = "NTracker_FirstOpenTime"
    private const val KEY_SAMPLING_INFO = "NTracker_SamplingInfo"
    private const val KEY_PREVIOUS_APP_VERSION = "NTracker_Previous_App_Version"
    private const val KEY_PREVIOUS_OS_VERSION = "NTracker_Previous_OS_Version"
    private const val KEY_PREVIOUS_SESSION_INFO = "NTracker_Previous_Session_Info"
    private const val KEY_GFA_CLICK_ID = "NTracker_GFA_Click_ID"
    private const val KEY_SA_CLICK_ID = "NTracker_SA_Click_ID"

    // install referrer
    private const val KEY_INSTALL_REFERRER_FETCH_TIME = "NTracker_InstallReferrer_FetchTime"
    private const val KEY_INSTALL_REFERRER_URL = "NTracker_InstallReferrer_URL"
    private const val KEY_INSTALL_REFERRER_CLICK_TIME = "NTracker_InstallReferrer_Click_Time"
    private const val KEY_INSTALL_REFERRER_INSTALL_TIME = "NTracker_InstallReferrer_Install_Time"

    // flags
    private const val KEY_ADID_COLLECTED = "NTracker_ADID_Collected"

    const val GFA_CLICK_ID_PARAM = "gfa_click_id"
    const val SA_CLICK_ID_PARAM = "sa_click_id"

    private val TAG = SharedPreferenceManager::class.java.simpleName

    /**
     * The context is kept for reading a second preferences file in initTS; calling init again
     * replaces both fields.
     */
    fun init(context: Context) {
        appContext = context
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, PREFS_MODE)
    }

    /**
     * Takes a lambda over the framework editor; commit blocks until written and its boolean result
     * is ignored.
     */
    private inline fun SharedPreferences.edit(l: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        l(editor)
        editor.commit()
    }

    // 유저의 첫 오픈 시간
    val initTS: Long
        get() {
            // A missing key reads as -1; the first read fills it from the "ace-param-repo" time
            // when that is positive, otherwise from the current clock, and persists it so every
            // later read returns the same value.
            var ts = sharedPreferences.getLong(KEY_FIRST_OPEN_TIME, -1)

            if (ts < 0) {
                // update from ace id module
                val aceRepo = appContext.getSharedPreferences("ace-param-repo", Context.MODE_PRIVATE)
                val initSnapShot = aceRepo.getLong("time", -1)

                if (initSnapShot > 0) {
                    NTrackerLog.d(TAG, "update init ts to $initSnapShot (using ace time)")
                    sharedPreferences.edit {
                        putLong(KEY_FIRST_OPEN_TIME, initSnapShot)
                    }
                    return initSnapShot
                }

                ts = System.currentTimeMillis()

                // update from now
                NTrackerLog.d(TAG, "update init ts to $ts")
                sharedPreferences.edit {
                    putLong(KEY_FIRST_OPEN_TIME, ts)
                }
            }
            return ts
        }

    // 최근 샘플링 정보
    var samplingInfo: String
        get() = sharedPreferences.getString(KEY_SAMPLING_INFO, "") ?: ""
        set(value) {
            sharedPreferences.edit {
                putString(KEY_SAMPLING_INFO, value)
            }
        }

    // 이전 세션 정보
    var previousSessionInfo: PreviousSessionInfo?
        get() {
            val json = sharedPreferences.getString(KEY_PREVIOUS_SESSION_INFO, null)
            return PreviousSessionInfo.fromJSONString(json)
        }
        set(value) {
            sharedPreferences.edit {
                // Writing null stores a null string, which SharedPreferences treats as removing
                // the key.
                putString(KEY_PREVIOUS_SESSION_INFO, value?.toJSONString())
            }
        }

    // 이전 환경 정보
    var envInfo: EnvironmentInfo
        get() {
            val osVersion = sharedPreferences.getString(KEY_PREVIOUS_OS_VERSION, null)
            val appVersion = sharedPreferences.getString(KEY_PREVIOUS_APP_VERSION, null)
            return EnvironmentInfo(appVersion, osVersion)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_PREVIOUS_OS_VERSION, value.osVersion)
                putString(KEY_PREVIOUS_APP_VERSION, value.appVersion)
            }
        }

    val clickLinkData: Map<String, Any>?
        get() {
            val gfaClickId = sharedPreferences.getString(KEY_GFA_CLICK_ID, null)
            val saClickId = sharedPreferences.getString(KEY_SA_CLICK_ID, null)
            // listOfNotNull drops IDs that are missing or empty, e.g. gfa "abc" and sa "" give
            // only gfa_click_id to "abc".
            val clickLinkData = listOfNotNull(
                gfaClickId?.takeIf { it.isNotEmpty() }?.let { GFA_CLICK_ID_PARAM to gfaClickId },
                saClickId?.takeIf { it.isNotEmpty() }?.let { SA_CLICK_ID_PARAM to saClickId }
            )
            // Returns null instead of an empty map when neither ID is non-empty; `or` evaluates
            // both sides but gives the same result as ||.
            return if (gfaClickId.isNullOrEmpty().not() or saClickId.isNullOrEmpty().not()) {
                clickLinkData.toMap()
            } else {
                null
            }
        }

        /* install referrer feature */
    // boolean, 유입경로를 수집하였는지 여부
    val installReferrerFetched: Boolean
        get() {
            // True once installReferrerInfo has been set to a non-null value, the only path that
            // writes a positive fetch time; it stays true even when the stored referrer reads back
            // as null.
            return sharedPreferences.getLong(KEY_INSTALL_REFERRER_FETCH_TIME, 0) > 0
        }

    /**
     * Each ID is overwritten only when its parameter is present, so a link carrying one ID keeps
     * the other stored ID; an empty value is stored but clickLinkData ignores it.
     */
    fun updateClickLinkInfo(uri: Uri) {
        try {
            val gfaClickId = uri.getQueryParameter(GFA_CLICK_ID_PARAM)
            gfaClickId?.let {
                NTrackerLog.d(TAG, "update $GFA_CLICK_ID_PARAM : $gfaClickId")
                sharedPreferences.edit {
                    putString(KEY_GFA_CLICK_ID, gfaClickId)
                }
            }
            val saClickId = uri.getQueryParameter(SA_CLICK_ID_PARAM)
            saClickId?.let {
                NTrackerLog.d(TAG, "update $SA_CLICK_ID_PARAM : $saClickId")
                sharedPreferences.edit {
                    putString(KEY_SA_CLICK_ID, saClickId)
                }
            }
        } catch (e: Exception) {
            // Opaque URIs make getQueryParameter throw; the URI and message are logged and the
            // remaining updates are skipped.
            NTrackerLog.e(TAG, uri.toString())
            e.localizedMessage?.let {
                NTrackerLog.e(TAG, it)
            }
        }
    }

    var installReferrerInfo: InstallReferrerFetcher.InstallReferrerInfo?
        get() {
            val url = sharedPreferences.getString(KEY_INSTALL_REFERRER_URL, "") ?: ""
            val clickTimeStamp = sharedPreferences.getLong(KEY_INSTALL_REFERRER_CLICK_TIME, 0)
            val installTimeStamp = sharedPreferences.getLong(KEY_INSTALL_REFERRER_INSTALL_TIME, 0)

            // An empty URL or any non-positive time yields null, which covers the empty record
            // written for unsupported devices.
            return if (url.isNotEmpty() && clickTimeStamp > 0 && installTimeStamp > 0) {
                InstallReferrerFetcher.InstallReferrerInfo(url, clickTimeStamp, installTimeStamp)
            } else {
                null
            }
        }
        set(value) {
            NTrackerLog.d(TAG, "update install referrer. ($value)")
            // A null value commits an empty edit and leaves the stored referrer data unchanged.
            sharedPreferences.edit {
                value?.let {
                    putLong(KEY_INSTALL_REFERRER_FETCH_TIME, System.currentTimeMillis())
                    putString(KEY_INSTALL_REFERRER_URL, value.referrer)
                    putLong(KEY_INSTALL_REFERRER_CLICK_TIME, value.clickTimeStamp)
                    putLong(KEY_INSTALL_REFERRER_INSTALL_TIME, value.installTimestamp)
                }
            }

            // Only referrers that mention either parameter name are parsed for click IDs.
            value?.referrer?.let { referrer ->
                if (referrer.contains(GFA_CLICK_ID_PARAM) || referrer.contains(SA_CLICK_ID_PARAM)) {
                    // getQueryParameter decodes %3A back, so an ID such as a:b is stored with its
                    // colon.
                    val encodedReferrer = referrer.replace(":", "%3A")
                    // A referrer matching a web URL is parsed as is; otherwise it is a query
                    // string, e.g. gfa_click_id=x&k=v becomes ?gfa_click_id=x&k=v and yields
                    // gfa_click_id x.
                    val uri = if (Patterns.WEB_URL.matcher(encodedReferrer).matches()) {
                        Uri.parse(encodedReferrer)
                    } else {
                        // a bare query string is given a leading '?' so it parses as a query
                        Uri.parse(if (!encodedReferrer.startsWith('?')) "?$encodedReferrer" else encodedReferrer)
                    }
                    updateClickLinkInfo(uri)
                }
            }
        }

    var adidCollected: Boolean
        get() = sharedPreferences.getBoolean(KEY_ADID_COLLECTED, false)
        set(valueChanged) {
            sharedPreferences.edit {
                putBoolean(KEY_ADID_COLLECTED, valueChanged)
            }
        }
}
