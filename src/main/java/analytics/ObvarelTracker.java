/*
 * Wraps an analytics tracker. Static init configures it with a build mode and a cookie supplier,
 * and getInstance lazily creates one shared object. That object sends click events, builds a
 * user-agent string from the installed package version, and records data-load start and end times.
 * getDataLoadDuration is end minus start, so dataLoadStart must run before dataLoadEnd for a
 * meaningful value.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.ntracker.ntrackersdk.NTracker;
import com.navercorp.ntracker.ntrackersdk.CollectOption;
import com.navercorp.ntracker.ntrackersdk.BuildMode;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.MbookBuildConfig;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.exception.ExceptionUtils;

import com.naver.nelo.sdk.android.AppLogger;

public class ObvarelTracker {

    private static final String NCLICK_SERVICE_CODE = "YOUR_NCLICK_SERVICE_CODE";
    private static final String NCLICK_REFERER = "client://obvarel";
    private static final String APP_NAME = "Obvarel";
    private static final String TRACKER_APP_ID = "YOUR_TRACKER_APP_ID";
    private static final String TRACKER_COMPANY_ID = "YOUR_TRACKER_COMPANY_ID";
    private static final String TRACKER_SERVICE_ID = "YOUR_TRACKER_SERVICE_ID";

    /**
     * Created on the first getInstance call and then returned unchanged on every later call.
     */
    private static ObvarelTracker instance = null;
    private long dataLoadEndMillis;
    private long dataLoadStartMillis;

    /**
     * Called by the cookie provider set in init. The false argument is passed straight to
     * getNidCookie.
     */
    private static String getNidCookie2() {
        return NidCookieManager.getInstance().getNidCookie(false);
    }

    public static ObvarelTracker getInstance() {
        if (instance == null) {
            instance = new ObvarelTracker();
        }
        return instance;
    }

    public static void init(Context context) {
        // DEV_MODE true selects DEBUG; otherwise RELEASE.
        BuildMode buildMode = !MbookBuildConfig.DEV_MODE ? BuildMode.RELEASE : BuildMode.DEBUG;
        // DISABLE_ADID is the only collect option added before configure runs.
        Set collectOptions = new HashSet();
        collectOptions.add(CollectOption.DISABLE_ADID);
        NTracker.configure(context, "YOUR_TRACKER_APP_ID", "YOUR_TRACKER_COMPANY_ID", "YOUR_TRACKER_SERVICE_ID", buildMode, collectOptions);
        // The lambda calls getNidCookie2 each time it runs, so it reads the cookie at that moment
        // instead of capturing one value here.
        NTracker.setCookieProvider(() -> {
            return getNidCookie2();
        });
    }

    public void dataLoadEnd() {
        setDataLoadEndMillis(System.currentTimeMillis());
    }

    public void dataLoadStart() {
        setDataLoadStartMillis(System.currentTimeMillis());
    }

    /**
     * Example: start 1000 and end 1250 give 250 ms. If dataLoadEnd has not run since the last
     * start, the result is stale or negative.
     */
    public long getDataLoadDuration() {
        return getDataLoadEndMillis() - getDataLoadStartMillis();
    }

    public long getDataLoadEndMillis() {
        return this.dataLoadEndMillis;
    }

    public long getDataLoadStartMillis() {
        return this.dataLoadStartMillis;
    }

    public String getNClicksReferer() {
        return NCLICK_REFERER;
    }

    public String getUserAgent() {
        // "0.0.0" is kept when the lookup throws or packageInfo is null. With versionName "3.2.1"
        // the result is "Obvarel/3.2.1". A null versionName formats as "Obvarel/null".
        String versionName = "0.0.0";
        try {
            Context context = MbookApplication.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            // The failure is logged at info level and swallowed, so the method still returns a
            // string.
            AppLogger.get().i(ExceptionUtils.getMessage(e), e);
        }
        return String.format("Obvarel/%s", versionName);
    }

    public void requestNClick(String clickCode, int rank, int subRank) {
        // The page info carries only the fixed referer; its other fields are empty strings or
        // null.
        NTracker.Web.PageInfo webPageInfo = new NTracker.Web.PageInfo("", null, NCLICK_REFERER, null, "", null);
        // rank and subRank are sent as decimal strings; for example, 3 and 0 become "3" and "0".
        NTracker.Web.ClickInfo webClickInfo = new NTracker.Web.ClickInfo(NCLICK_SERVICE_CODE, clickCode, String.valueOf(rank), String.valueOf(subRank), "about%3Ablank", null);
        NTracker.trackEvent(new NTracker.Web.Click(webClickInfo, webPageInfo));
    }

    public void setDataLoadEndMillis(long millis) {
        this.dataLoadEndMillis = millis;
    }

    public void setDataLoadStartMillis(long millis) {
        this.dataLoadStartMillis = millis;
    }
}
