package com.nhn.android.navernotice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the app's notices from the notice server (JSON, keys in NaverNoticeDefine) on a worker
 * thread and reports them on the main thread to the completed handler: the list with status 0, or
 * no list with 1 (network) or 2 (server).
 */
public class NaverNoticeManager {

    public interface NoticeCompletedListener {
        void onCompletedNaverNotice(Long statusCode, List<NaverNotice> noticeList);
    }

    private static final int TIMEOUT_MS = 10000;

    /** Sent with every request to the notice and click servers. */
    public static String userAgent;
    public static String referer;
    public static String clickTrackingId;
    /** Notice server base URL; the system property "navernotice.server" sets it. */
    public static String serverDomain = System.getProperty("navernotice.server");
    public static String appName;

    private static NaverNoticeManager instance;

    protected List<NaverNoticeData> noticeList;
    protected long statusCode = NaverNoticeArchiveManager.EXCUTE_NORMAL;
    Context appContext;
    private boolean justCheckBrandNewNotice = true;
    private NoticeCompletedListener completedListener;

    protected NaverNoticeManager() {
    }

    public static synchronized NaverNoticeManager getInstance() {
        if (instance == null) {
            instance = new NaverNoticeManager();
        }
        return instance;
    }

    public void setCompletedNaverNoticeHandler(NoticeCompletedListener listener) {
        completedListener = listener;
    }

    /** True asks for the newest notice only, false for the whole list. */
    protected void setJustCheckBrandNewNotice(boolean justCheck) {
        justCheckBrandNewNotice = justCheck;
    }

    protected String buildRequestUrl() {
        int count = justCheckBrandNewNotice ? 1 : NaverNoticeDefine.DEFAULT_NOTICE_COUNT;
        return serverDomain + "/notice/list?appName=" + appName + "&os=android&target=" + NaverNoticeDefine.TARGET_ALL
                + "&version=" + NaverNoticeDefine.NOTICE_SERVER_API_VERSION + "&count=" + count;
    }

    public void requestNaverNotice(Context context) {
        appContext = context.getApplicationContext();
        final String url = buildRequestUrl();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                long status = NaverNoticeArchiveManager.EXCUTE_NORMAL;
                List<NaverNoticeData> notices = null;
                try {
                    notices = parseNotices(fetch(url));
                } catch (IOException e) {
                    status = NaverNoticeArchiveManager.EXCUTE_ERROR_NETWORK;
                } catch (JSONException e) {
                    status = NaverNoticeArchiveManager.EXCUTE_ERROR_SERVER;
                }
                final long resultStatus = status;
                final List<NaverNoticeData> result = notices;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        statusCode = resultStatus;
                        if (result != null) {
                            noticeAction(result);
                        } else {
                            noticeList = null;
                        }
                        notifyCompleted();
                    }
                });
            }
        }, "NaverNotice").start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (referer != null) {
                connection.setRequestProperty("Referer", referer);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** An "error" object in the answer counts as a server error. */
    static List<NaverNoticeData> parseNotices(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        if (root.has(NaverNoticeDefine.JSON_ERROR)) {
            throw new JSONException(root.getJSONObject(NaverNoticeDefine.JSON_ERROR).optString(NaverNoticeDefine.JSON_MSG));
        }
        JSONArray array = root.getJSONObject(NaverNoticeDefine.JSON_RESULT).getJSONArray(NaverNoticeDefine.JSON_NOTICE);
        List<NaverNoticeData> notices = new ArrayList<NaverNoticeData>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            NaverNoticeData notice = new NaverNoticeData();
            notice.type = item.optInt(NaverNoticeDefine.JSON_TYPE);
            notice.title = item.optString(NaverNoticeDefine.JSON_TITLE, null);
            notice.body = item.optString(NaverNoticeDefine.JSON_BODY, null);
            notice.content = item.optString(NaverNoticeDefine.JSON_CONTENT, null);
            notice.linkURL = item.optString(NaverNoticeDefine.JSON_LINK_URL, null);
            notice.provide = item.optString(NaverNoticeDefine.JSON_PROVIDE, null);
            notice.updateVersion = item.optString(NaverNoticeDefine.JSON_UPDATE_VERSION, null);
            notice.expsStartDate = item.optString(NaverNoticeDefine.JSON_EXPS_START_DATE, null);
            notice.expsEndDate = item.optString(NaverNoticeDefine.JSON_EXPS_END_DATE, null);
            notices.add(notice);
        }
        return notices;
    }

    /** Keeps the received notices and marks each valid or not. */
    public void noticeAction(List<NaverNoticeData> notice) {
        noticeList = notice;
        for (NaverNoticeData data : notice) {
            data.setValidNotice(isValidNotice(data));
        }
    }

    protected boolean isValidNotice(NaverNoticeData notice) {
        return NoticeUtils.isValidNotice(notice);
    }

    protected void notifyCompleted() {
        if (completedListener != null) {
            completedListener.onCompletedNaverNotice(statusCode,
                    noticeList == null ? null : new ArrayList<NaverNotice>(noticeList));
        }
    }
}
