/*
 * Checks a remote notice service for three kinds of announcement: a forced app update, an ordinary
 * update and a plain notice. It saves what it finds in SharedPreferences and later shows at most
 * one of them per call as a dialog. checkNoticesOnAppStart runs checkNotices on a new thread; each
 * check builds a URL through NoticeRequest, and fetchNotice downloads and parses an AppNotice.
 * Results are kept both in a field and as JSON under a prefs key, while boolean flags record what
 * is new. showOrderedDialog later reads those flags and the cached fields. The flags persist
 * across launches, and the cached notices are reloaded from JSON in the constructor.
 */
package com.nhn.android.obvarel.notice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookBuildConfig;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.notice.NoticeRequest.NoticeCode;
import com.nhn.android.obvarel.util.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class NoticeManager {
    /**
     * Sent as newNoticeHour in every request; 168 hours is 7 × 24, one week.
     */
    private static final long NEW_NOTICE_HOURS = 168;
    private static final int HTTP_OK = 200;
    private static final int CONNECT_TIMEOUT_MS = 4000;
    private static final int READ_TIMEOUT_MS = 10000;
    private static final String PREFS_NAME = "notice_manager_prefs";
    private static final String KEY_LAST_NOTICE_ID = "last_notice_id";
    /**
     * Summary flag set by any of the three checks and cleared only by clearNewMarker;
     * isNewNoticeMarker reads it.
     */
    private static final String KEY_IS_NEW_NOTICE_MARKER = "is_new_notice_marker";
    private static final String KEY_IS_NEW_NOTICE = "is_new_notice";

    private static final String KEY_IS_NEW_UPDATE = "is_new_update";
    private static final String KEY_IS_NEW_FORCE_UPDATE = "is_new_force_update";
    /**
     * Version code of the last ordinary update that was flagged; checkAppUpdate returns early when
     * the server reports this same code, so that update is not flagged again.
     */
    private static final String KEY_LAST_UPDATE_VERSION_CODE = "last_update_version_code";
    /**
     * JSON copies of the three cached notices, written by saveNotice and read back by loadNotice
     * in the constructor.
     */
    private static final String KEY_CURRENT_NOTICE_JSON = "current_notice_json";
    private static final String KEY_CURRENT_UPDATE_JSON = "current_update_json";
    private static final String KEY_CURRENT_FORCE_UPDATE_JSON = "current_force_update_json";
    private static final String LOG_TAG = "AppNoticeManager";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static NoticeManager instance;
    private static final String NOTICE_LATEST_URL =
            MbookBuildConfig.NOTICE_URL + "api/v1/services/moneybookapp/app-notices/latest";
    private static final String NOTICE_LIST_URL_PREFIX =
            MbookBuildConfig.NOTICE_URL + "notices/moneybookapp/";

    private final Context context;
    private final SharedPreferences prefs;
    private final OkHttpClient client;
    private final ObjectMapper mapper;
    /**
     * These three fields start from the saved JSON and are replaced by the save methods when a
     * check finds something newer. Each stays null if nothing was saved under its key or the saved
     * JSON fails to parse.
     */
    private AppNotice currentNotice; // 현재 공지사항
    private AppNotice currentUpdate; // 현재 업데이트 정보 (UPDATE)
    private AppNotice currentForceUpdate; // 현재 강제 업데이트 정보

    private NoticeManager(@NonNull Context context) {
        // Keeps the application context rather than the caller's, since this object lives as long
        // as the static instance.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
        this.mapper = new ObjectMapper();
        // Unknown JSON fields are ignored, and a JSON null for a primitive such as isNew becomes
        // false instead of failing the parse.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);

        // 저장된 현재 공지사항 및 업데이트 정보 불러오기
        this.currentNotice = loadNormalNotice();
        // Restoring the cached notices here lets showOrderedDialog work before, or without, a
        // network check in this process.
        this.currentUpdate = loadUpdateNotice();
        this.currentForceUpdate = loadForceUpdateNotice();
    }

    /**
     * 강제 업데이트 공지사항 확인 URL 생성
     */
    private String buildForceUpdateUrl() {
        // Passing true sends appUpdateForce=true, so this query asks only for forced updates.
        return buildNoticeUrl(NoticeCode.UPDATE, true);
    }

    /**
     * 일반 공지사항 확인 URL 생성
     */
    private String buildNormalNoticeUrl() {
        // Null leaves appUpdateForce out of the query entirely, so normal notices are not filtered
        // on it.
        return buildNoticeUrl(NoticeCode.NORMAL, null);
    }

    /**
     * NoticeManager 인스턴스를 가져옵니다.
     *
     * @param context 애플리케이션 컨텍스트
     * @return NoticeManager 인스턴스
     */
    @NonNull
    public static NoticeManager getInstance(@NonNull Context context) {
        // Only the first caller's context is used; contexts passed to later calls are ignored once
        // the instance exists.
        if (instance == null) {
            instance = new NoticeManager(context);
        }
        return instance;
    }

    /**
     * 기본 공지사항 확인 URL 생성
     */
    @NonNull
    private String buildNoticeUrl(NoticeCode noticeCode, Boolean appUpdateForce) {
        // Every field that NoticeRequest.build requires is set here, so build does not throw.
        // appPopupDisplay is null and is therefore left out of the URL. The appVer sent is the
        // same fixed 165 that both update checks compare against.
        return new NoticeRequest.NoticeRequestBuilder()
                .serviceCode("moneybookapp")
                .osCode(NoticeRequest.OsCode.ANDROID)
                .osVer(Build.VERSION.RELEASE)
                .appVer(String.valueOf(165))
                .appNoticeCode(noticeCode)
                .appPopupDisplay(null)
                .appUpdateForce(appUpdateForce)
                .isTicker(false)
                .noticePriority(NoticeRequest.NoticePriority.ALL)
                .newNoticeHour(NEW_NOTICE_HOURS) // 1주일
                .lang(NoticeRequest.Language.KOREAN)
                .orderType(NoticeRequest.OrderType.REG_DATE)
                .build()
                .buildUrl(NOTICE_LATEST_URL);
    }

    /**
     * 일반 업데이트 확인 URL 생성
     */
    private String buildUpdateUrl() {
        // False asks for updates not marked as forced, which keeps them apart from the results of
        // buildForceUpdateUrl.
        return buildNoticeUrl(NoticeCode.UPDATE, false);
    }

    /**
     * 실제 네트워크 요청 및 응답 처리를 수행하는 공통 메서드
     * @param url 요청 URL
     * @return AppNotice 객체, 오류 발생 시 null
     */
    @Nullable
    private AppNotice fetchNotice(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // Try-with-resources closes the response on every path; exceptions from execute, reading
        // the body or parsing are caught and logged below, and the method then returns null.
        try (Response response = client.newCall(request).execute()) {
            // A status other than 200, or a missing body, falls through to return null without
            // logging.
            if (response.code() == HTTP_OK && response.body() != null) {
                String body = response.body().string();
                return mapper.readValue(body, AppNotice.class);
            }
        } catch (Exception e) {
            AppLogger.get().e("Error parsing notice response: " + ExceptionUtils.getMessage(e), e);
        }
        return null;
    }

    /**
     * 강제 업데이트 확인
     */
    private void checkAppUpdateForce() {
        try {
            String noticeUrl = buildForceUpdateUrl();
            AppNotice appNotice = fetchNotice(noticeUrl);

            if (appNotice != null) {
                String versionCode = appNotice.getAppUpdateVersionCode();
                int latestVersion = 0;
                // A blank or non-numeric code leaves latestVersion at 0, which is never above 165
                // and so clears the flag. A numeric string too large for int throws, and the outer
                // catch leaves the flags as they were.
                if(StringUtils.isNotBlank(versionCode) && StringUtils.isNumeric(versionCode)) {
                    latestVersion = Integer.parseInt(versionCode);
                }
                int currentVersion = 165;

                // There is no last-seen check here: each run that finds, say, version 170 sets the
                // force flag and the marker again, even after the user has seen the dialog.
                if (latestVersion > currentVersion) {
                    // 새 강제 업데이트 정보를 현재 업데이트로 저장
                    saveForceUpdateNotice(appNotice);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(KEY_IS_NEW_FORCE_UPDATE, true);
                    editor.putBoolean(KEY_IS_NEW_NOTICE_MARKER, true);
                    editor.apply();

                    AppLogger.get().i("New update detected: " + latestVersion + " (current: " + currentVersion + ")");
                } else {
                    // A server version at or below 165 turns the force flag off but leaves the
                    // summary marker alone; a null response changes nothing.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(KEY_IS_NEW_FORCE_UPDATE, false);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            AppLogger.get().e("Error checking app update: " + ExceptionUtils.getMessage(e), e);
        }
    }

    /**
     * 일반 공지사항 확인
     */
    private void checkNormalNotice() {
        try {
            String normalNoticeUrl = buildNormalNoticeUrl();
            AppNotice appNotice = fetchNotice(normalNoticeUrl);

            // A notice is flagged only once: only notices marked isNew count, and one whose id
            // equals the stored id is ignored. With stored id 12, response id 15 stores 15 and
            // sets both flags; a second run returning 15 does nothing.
            if (appNotice != null && appNotice.isNew()) {
                // 새 공지사항이 있으면 저장
                long latestNoticeId = appNotice.getId();
                long lastShownNoticeId = prefs.getLong(KEY_LAST_NOTICE_ID, 0);
                if (latestNoticeId != lastShownNoticeId) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(KEY_LAST_NOTICE_ID, latestNoticeId);
                    editor.putBoolean(KEY_IS_NEW_NOTICE, true);
                    editor.putBoolean(KEY_IS_NEW_NOTICE_MARKER, true);
                    // saveNormalNotice writes the JSON through its own editor; the id and flags
                    // are applied just below.
                    saveNormalNotice(appNotice);
                    editor.apply();
                    AppLogger.get().i("New notice detected: " + latestNoticeId);
                }
            }
        } catch (Exception e) {
            AppLogger.get().e("Error checking notice update: " + ExceptionUtils.getMessage(e), e);
        }
    }

    private void checkAppUpdate() {
        try {
            String updateNoticeUrl = buildUpdateUrl();
            AppNotice appNotice = fetchNotice(updateNoticeUrl);

            if (appNotice != null) {
                String versionCode = appNotice.getAppUpdateVersionCode();
                int latestVersion = 0;
                // Blank or non-numeric codes give 0, as in the forced check.
                if(StringUtils.isNotBlank(versionCode) & StringUtils.isNumeric(versionCode)) {
                    latestVersion = Integer.parseInt(versionCode);
                }
                int lastShownVersion = prefs.getInt(KEY_LAST_UPDATE_VERSION_CODE, 0);

                // 이미 최신 버전으로 저장되어 있다면 업데이트 확인 skip
                if (latestVersion == lastShownVersion) {
                    return;
                }

                int currentVersion = 165;

                // Example: with stored 0, a server version of 170 against 165 saves the notice,
                // sets both flags and stores 170. The next run that returns 170 then exits early
                // above, even if the user has cleared the flag.
                if (latestVersion > currentVersion) {
                    // 새 업데이트 정보를 현재 업데이트로 저장
                    saveUpdateNotice(appNotice);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(KEY_IS_NEW_UPDATE, true);
                    editor.putBoolean(KEY_IS_NEW_NOTICE_MARKER, true);
                    editor.putInt(KEY_LAST_UPDATE_VERSION_CODE, latestVersion);
                    editor.apply();

                    AppLogger.get().i("New update detected: " + latestVersion + " (current: " + currentVersion + ")");
                } else {
                    // Versions at or below 165 clear the update flag but do not store the version,
                    // so the early-return comparison stays against the last flagged one.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(KEY_IS_NEW_UPDATE, false);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            AppLogger.get().e("Error checking app update: " + ExceptionUtils.getMessage(e), e);
        }
    }

    /**
     * 서버에서 새 공지사항이 있는지 확인
     */
    private void checkNotices() {
        // Each check catches its own exceptions, so a failure in one does not stop the next; this
        // catch covers only what escapes them.
        try {
            // 1. 강제 업데이트 확인 (별도의 플래그 사용)
            checkAppUpdateForce();

            // 2. 일반 업데이트 확인 (강제 업데이트 제외)
            checkAppUpdate();

            // 3. 일반 공지사항 확인
            checkNormalNotice();

        } catch (Exception e) {
            AppLogger.get().e("Error checking notices: " + ExceptionUtils.getMessage(e), e);
        }
    }

    /**
     * 앱 시작 시 확인 (백그라운드에서 실행)
     */
    public void checkNoticesOnAppStart() {
        // 네트워크 연결 확인
        if (!NetworkUtils.isActiveNetworkAvailable(context)) {
            AppLogger.get().w("Network not available, skipping notice check");
            return;
        }
        // The network calls run on a plain background thread so the caller is not blocked. Results
        // appear only through the prefs flags and the cached fields, so a showOrderedDialog call
        // made before the thread finishes sees the earlier state.
        new Thread(this::checkNotices).start();
    }

    /**
     * 모든 NEW 플래그와 뱃지를 제거합니다.
     */
    public void clearNewMarker() {
        // Clears the notice, update and summary flags. The force-update flag stays set, so a
        // pending forced update is still shown by showOrderedDialog.
        clearNewNoticeFlag();
        clearNewUpdateFlag();
        prefs.edit()
                .putBoolean(KEY_IS_NEW_NOTICE_MARKER, false)
                .apply();
    }

    /**
     * 일반 공지사항 NEW 플래그 제거
     */
    public void clearNewNoticeFlag() {
        prefs.edit()
                .putBoolean(KEY_IS_NEW_NOTICE, false)
                .apply();
    }

    /**
     * 업데이트 NEW 플래그 제거
     */
    public void clearNewUpdateFlag() {
        prefs.edit()
                .putBoolean(KEY_IS_NEW_UPDATE, false)
                .apply();
    }

    /**
     * 공지사항 열기
     */
    private void openNoticeLink(Context context, AppNotice appNotice, DialogInterface dialog, int which) {
        // The dialog is cancelled and the flag cleared even when context is null and no browser is
        // opened.
        dialog.cancel();
        // 공지사항을 열면 NEW 플래그 제거
        clearNewNoticeFlag();
        if (context == null) return;

        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        // The link is the notice list prefix followed by the notice id; for example, id 15 gives
        // NOTICE_LIST_URL_PREFIX + "15".
        String url = NOTICE_LIST_URL_PREFIX + appNotice.getId();
        webIntent.setData(Uri.parse(url));
        context.startActivity(webIntent);
    }

    /**
     * 공지사항 다이얼로그 닫기
     */
    private static void dismissNoticeDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * 업데이트 링크 열기
     */
    private void openUpdateLink(Context context, AppNotice appNotice, DialogInterface dialog, int which) {
        dialog.cancel();
        // 업데이트를 클릭하면 UPDATE NEW 플래그 제거
        clearNewUpdateFlag();
        if (context == null) return;
        // appLink is taken as received in the server response and opened with ACTION_VIEW.
        String appLink = appNotice.getAppLink();
        android.content.Intent appUpdateIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        appUpdateIntent.setData(android.net.Uri.parse(appLink));
        context.startActivity(appUpdateIntent);
    }

    /**
     * 업데이트 다이얼로그 닫기
     */
    private static void dismissUpdateDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Nullable
    private AppNotice loadForceUpdateNotice() {
        return loadNotice(KEY_CURRENT_FORCE_UPDATE_JSON);
    }

    @Nullable
    private AppNotice loadNormalNotice() {
        return loadNotice(KEY_CURRENT_NOTICE_JSON);
    }

    @Nullable
    private AppNotice loadUpdateNotice() {
        return loadNotice(KEY_CURRENT_UPDATE_JSON);
    }

    @Nullable
    private AppNotice loadNotice(String key) {
        try {
            // A missing key gives null without logging; stored JSON that does not parse is logged
            // and also gives null.
            String noticeJson = prefs.getString(key, null);
            if (noticeJson != null) {
                return mapper.readValue(noticeJson, AppNotice.class);
            }
        } catch (Exception e) {
            AppLogger.get().e("Error loading current notice: " + ExceptionUtils.getMessage(e), e);
        }
        return null;
    }

    /**
     * 강제 업데이트 정보 저장
     */
    private void saveForceUpdateNotice(AppNotice appNotice) {
        // The in-memory copy is updated first so the getters see it at once; the notice is then
        // written as JSON.
        this.currentForceUpdate = appNotice;
        saveNotice(KEY_CURRENT_FORCE_UPDATE_JSON, appNotice);
    }

    /**
     * 현재 공지사항을 SharedPreferences에 저장
     */
    private void saveNormalNotice(AppNotice appNotice) {
        this.currentNotice = appNotice;
        saveNotice(KEY_CURRENT_NOTICE_JSON, appNotice);
    }

    /**
     * 현재 업데이트 정보를 SharedPreferences에 저장
     */
    private void saveUpdateNotice(AppNotice appNotice) {
        this.currentUpdate = appNotice;
        saveNotice(KEY_CURRENT_UPDATE_JSON, appNotice);
    }

    private void saveNotice(String key, @Nullable AppNotice appNotice) {
        // A null notice writes nothing, so the earlier JSON under the key is kept.
        if (appNotice != null) {
            try {
                String json = mapper.writeValueAsString(appNotice);
                prefs.edit()
                        .putString(key, json)
                        .apply();
            } catch (Exception e) {
                AppLogger.get().e("Error saving current update notice: " + ExceptionUtils.getMessage(e), e);
            }
        }
    }

    /**
     * 강제 업데이트 정보 반환
     *
     * @return 강제 업데이트 정보 또는 null
     */
    @Nullable
    public AppNotice getCurrentForceUpdateNotice() {
        return currentForceUpdate;
    }

    /**
     * 현재 업데이트 정보 반환
     *
     * @return 업데이트 정보 또는 null
     */
    @Nullable
    public AppNotice getCurrentUpdateNotice() {
        return currentUpdate;
    }

    /**
     * 강제 업데이트 NEW 플래그 확인
     *
     * @return 새 강제 업데이트 여부
     */
    public boolean isNewForceUpdateNotice() {
        // Set only by checkAppUpdateForce; neither clearNewMarker nor showOrderedDialog turns it
        // off.
        return prefs.getBoolean(KEY_IS_NEW_FORCE_UPDATE, false);
    }

    /**
     * 일반 공지사항 NEW 플래그 확인
     *
     * @return 새 공지사항 여부
     */
    public boolean isNewNormalNotice() {
        return prefs.getBoolean(KEY_IS_NEW_NOTICE, false);
    }

    /**
     * 메뉴에서 전체 NEW 플래그 확인 (일반 공지사항 + 업데이트 + 강제공지)
     *
     * @return 새 공지사항 또는 업데이트 여부
     */
    public boolean isNewNoticeMarker() {
        return prefs.getBoolean(KEY_IS_NEW_NOTICE_MARKER, false);
    }

    /**
     * 업데이트 NEW 플래그 확인 (UPDATE 타입만)
     *
     * @return 새 업데이트 여부
     */
    public boolean isNewUpdateNotice() {
        return prefs.getBoolean(KEY_IS_NEW_UPDATE, false);
    }

    /**
     * 앱 시작 시 호출 - 순차적으로 다이얼로그 표시
     * 1. 강제 업데이트
     * 2. 일반 업데이트
     * 3. 일반 공지사항
     */
    public void showOrderedDialog(Context context) {
        // 1. 강제 업데이트가 있으면 표시
        if (isNewForceUpdateNotice()) {
            // The force flag is not cleared here, so this dialog appears on every call while the
            // flag stays true. The other two branches clear their flag first and so show their
            // dialog once.
            showNoticeDialog(context, currentForceUpdate);
        }
        // 2. 일반 업데이트가 있으면 표시
        else if (isNewUpdateNotice()) {
            // Only one dialog is shown per call; a pending normal notice waits for a later call,
            // after the update flag is off.
            clearNewUpdateFlag();
            showNoticeDialog(context, currentUpdate);
        }
        // 3. 일반 공지사항이 있으면 표시
        else if (isNewNormalNotice()) {
            clearNewNoticeFlag();
            showNoticeDialog(context, currentNotice);
        }
    }

    /**
     * 공지사항 다이얼로그 표시
     */
    private void showNoticeDialog(Context context, @Nullable AppNotice appNotice) {
        if (context == null) return;
        if (appNotice == null) return;
        // Nothing is shown unless the notice is a forced update or asks for a popup. The flag
        // cleared in showOrderedDialog stays cleared even when this returns early.
        if (!appNotice.isAppUpdateForce() && !appNotice.isAppPopupDisplay()) return;

        // The dialog kind follows appNoticeCode; any code other than NORMAL or UPDATE shows
        // nothing.
        if (StringUtils.equals(appNotice.getAppNoticeCode(),"NORMAL")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(appNotice.getTitle());
            builder.setMessage(appNotice.getAppPopupContent());
            // Not cancelable, so the dialog closes only through its buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_go),
                    (dialog, which) -> openNoticeLink(context, appNotice, dialog, which));
            builder.setNeutralButton(context.getResources().getString(R.string.notice_popup_cancel),
                    NoticeManager::dismissNoticeDialog);

            // A failure to show the dialog is caught and logged as a warning instead of reaching
            // the caller.
            try {
                builder.show();
            } catch (Exception e) {
                AppLogger.get().w("Notice Dialog show Failed", e);
            }
        } else if(StringUtils.equals(appNotice.getAppNoticeCode(), "UPDATE")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(appNotice.getTitle());
            builder.setMessage(appNotice.getAppPopupContent());
            builder.setCancelable(false);
            builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_update_now),
                    (dialog, which) -> openUpdateLink(context, appNotice, dialog, which));
            // 강제 업데이트 시 나중 버튼 비활성화
            if (!appNotice.isAppUpdateForce()) {
                // Without this button, a forced update dialog can be left only through the
                // positive button, which opens the store link.
                builder.setNeutralButton(context.getResources().getString(R.string.notice_popup_later),
                        NoticeManager::dismissUpdateDialog);
            }

            try {
                builder.show();
            } catch (Exception e) {
                AppLogger.get().w("Notice Dialog show Failed", e);
            }
        }
    }

}
