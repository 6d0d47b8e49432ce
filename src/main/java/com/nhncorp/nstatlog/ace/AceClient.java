/*
 * Builds tracking request URLs for app events and queues each one on an executor. Each public
 * logging method fills an AceFields with a LogType and its values and calls request, which
 * combines buildUrl and buildHeaders into an HttpGetRequest run on the executor. Device data is
 * read from ClientInfo once, at construction. The previous event time is shared state: every URL
 * swaps it for the current time, and saveLastEventTime stores it so the sequence continues across
 * restarts.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;
import com.nhncorp.nstatlog.CookieRepository;
import com.nhncorp.nstatlog.WebkitCookieRepository;
import com.nhncorp.nstatlog.httpclient.AndroidConnectorFactory;
import com.nhncorp.nstatlog.httpclient.ConnectionOptions;
import com.nhncorp.nstatlog.httpclient.HttpConnector;
import com.nhncorp.nstatlog.httpclient.HttpGetRequest;
import com.nhncorp.nstatlog.util.CookieUtils;
import com.nhncorp.nstatlog.util.EncodeUtils;
import com.nhncorp.nstatlog.util.ParamBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AceClient {
    public static final String TAG = "aceClient";

    public static final String ACE_HOST_REAL = "ace.naver.com";
    public static final String ACE_HOST_TEST = "alpha-ace.naver.com";

    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    private static final int READ_TIMEOUT_MS = 10 * 1000;
    private static final String COOKIE_NAME = "NID_SES";
    private static final String LOCALE = Locale.getDefault().toString();

    private final String baseUrl;
    private final String deviceId;
    private final String userAgent;

    private String resolution;
    private String networkOperatorName;
    private String appName;

    private ConnectivityManager connectivityManager;

    private final HttpConnector connector;
    private CookieRepository cookieRepository;
    private ExecutorService executor;
    /**
     * Milliseconds of the previous request, sent as bt on the next one; -1 until a stored value is
     * loaded.
     */
    private long lastEventTime = -1L;

    private ParamRepository paramRepository;
    /**
     * initCookieRepository clears it when the cookie repository cannot be created; buildHeaders
     * reads cookies only while it is true.
     */
    private boolean useLoginCookie;

    /**
     * Calls the overridable buildUserAgent and init during construction, so subclass overrides run
     * before the subclass's own fields are set; DummyAceClient relies on this to skip init with a
     * null context.
     */
    public AceClient(Context context, String baseUrl, ClientInfo aceClientInfo, ExecutorService executor,
                     boolean withLoginCookie) {
        this.baseUrl = ensureScheme(baseUrl);
        this.userAgent = buildUserAgent(aceClientInfo);
        this.deviceId = aceClientInfo.getDeviceId();
        this.appName = aceClientInfo.getAppName();
        this.resolution = aceClientInfo.getResolution();
        this.networkOperatorName = aceClientInfo.getNetworkOperatorName();
        this.connector = AndroidConnectorFactory.create(new ConnectionOptions().withConnectTimeout(
            CONNECT_TIMEOUT_MS).withReadTimeout(READ_TIMEOUT_MS));
        this.executor = executor;

        this.useLoginCookie = withLoginCookie;
        // Runs last because initCookieRepository reads baseUrl and useLoginCookie, set above.
        init(context);
    }

    /**
     * Keeps the last event time in the given repository instead of the shared preferences.
     */
    public AceClient(Context context, String baseUrl, ClientInfo aceClientInfo, ExecutorService executor,
                     ParamRepository paramRepository, boolean withLoginCookie) {
        // init, run inside this(...), has already created a SharedPrefParamRepository and loaded
        // its time; both are replaced here, so the given repository's stored time wins.
        this(context, baseUrl, aceClientInfo, executor, withLoginCookie);
        this.paramRepository = paramRepository;
        lastEventTime = paramRepository.loadTime();
    }

    /**
     * Because encodeValue passes null through, an absent optional field produces no parameter at
     * all.
     */
    private void appendParam(StringBuilder builder, String key, String value) {
        if (value != null) {
            builder.append("&").append(key).append("=").append(value);
        }
    }

    /**
     * Every value is quoted and inserted without escaping; order id A1, product P, name N, count
     * 2, price 500 gives {"oid":"A1","pid":"P","name":"N","cnt":"2","price":"500"}, and a null
     * string property is written as null inside the quotes.
     */
    private String orderToJson(OrderField order) {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"");
        builder.append("oid").append("\":\"").append(order.getOrderId()).append("\",\"");
        builder.append("pid").append("\":\"").append(order.getProductId()).append("\",\"");
        builder.append("name").append("\":\"").append(order.getProductName()).append("\",\"");
        builder.append("cnt").append("\":\"").append(order.getCount()).append("\",\"");
        builder.append("price").append("\":\"").append(order.getPrice()).append("\"}");
        return builder.toString();
    }

    /**
     * A Cookie header carrying only the NID_SES value is added when login cookies are on and the
     * stored cookie string contains it.
     */
    private Map<String, Object> buildHeaders() {
        Map<String, Object> headers = ParamBuilder.newParams(ParamBuilder.pair("User-Agent", userAgent));
        headers.put("Accept", "*/*");
        if (useLoginCookie) {
            String nidSes = CookieUtils.findCookieValue(cookieRepository.getCookie(), COOKIE_NAME);
            if (nidSes != null) {
                headers.put("Cookie", COOKIE_NAME + "=" + nidSes);
            }
        }
        return headers;
    }

    /**
     * sn, app, sr and ln are appended unconditionally, so a null value there is written by
     * StringBuilder as the text null; only fields sent through appendParam are dropped when null.
     */
    private String buildUrl(AceFields fields) {
        StringBuilder url = new StringBuilder(baseUrl);
        url.append("/m?");
        url.append("sn=").append(encodeValue(fields.getScreenName()));
        url.append("&t=").append(fields.getLogType().getValue());
        url.append("&app=").append(encodeValue(appName));

        appendParam(url, "ni", encodeValue(deviceId));

        // Read and swap happen under the instance lock so concurrent requests each get a distinct
        // previous time; if the last request was at 1000 and this one at 1500, the URL gets
        // bt=1000&nt=1500 and the field becomes 1500.
        long curTime = System.currentTimeMillis();
        long lastEventTime;
        synchronized (this) {
            lastEventTime = this.lastEventTime;
            this.lastEventTime = curTime;
        }
        url.append("&bt=").append(lastEventTime);
        url.append("&nt=").append(curTime);
        url.append("&sr=").append(encodeValue(resolution));
        url.append("&ln=").append(encodeValue(LOCALE));

        appendParam(url, "e_cat", encodeValue(fields.getEventCategory()));
        appendParam(url, "e_act", encodeValue(fields.getEventAction()));
        appendParam(url, "e_val", encodeValue(fields.getEventValue()));

        appendParam(url, "cp_name", encodeValue(fields.getCampaignName()));
        appendParam(url, "cp_src", encodeValue(fields.getCampaignSource()));
        appendParam(url, "cp_media", encodeValue(fields.getCampaignMedia()));

        appendParam(url, "order", encodeValue(fields.getOrder()));
        // Network state is read when the URL is built, not when it is sent; np is added only when
        // neither Wi-Fi nor WiMAX is connected.
        boolean wifi = isWifiConnected();
        url.append("&wi=" + (wifi ? 1 : 0));

        if (!wifi) {
            appendParam(url, "np", encodeValue(networkOperatorName));
        }

        url.append("&va=2.4.9");
        // Present only when the fields carry a JS library version, as JsAceClient sets; this
        // class's own logging methods never set it.
        appendParam(url, "vs", encodeValue(fields.getJsLibraryVersion()));

        return url.toString();
    }

    /**
     * Any exception while creating the WebkitCookieRepository turns login cookies off instead of
     * failing construction.
     */
    private synchronized void initCookieRepository(Context context) {
        if (!useLoginCookie) {
            return;
        }
        try {
            this.cookieRepository = new WebkitCookieRepository(baseUrl, context);
        } catch (Exception e) {
            this.useLoginCookie = false;
        }
    }

    private String encodeValue(String val) {
        if (val == null) {
            return val;
        }
        return EncodeUtils.encodeUtf8(val);
    }

    protected String ensureScheme(String baseUrl) {
        String lower = baseUrl.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            baseUrl = "http://" + baseUrl;
        }
        return baseUrl;
    }

    public void campaign(String screenName, String campaignName, String campaignSource, String campaignMedia) {
        this.campaign(screenName, campaignName, campaignSource, campaignMedia, null);
    }

    /**
     * Writes a comma before every object but the first: no orders give "[]", two give
     * "[{...},{...}]". Package-private so JsAceClient can reuse it.
     */
    String ordersToJson(OrderField[] orders) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        boolean empty = true;
        for (OrderField order : orders) {
            if (!empty) {
                builder.append(',');
            }
            builder.append(orderToJson(order));
            empty = false;
        }
        builder.append(']');
        return builder.toString();
    }

    public void ecommerce(String screenName, String ecommerce) {
        AceFields fields = new AceFields(LogType.ECOMMERCE, screenName).withOrder(ecommerce);
        this.request(fields);
    }

    public void event(String screenName, String eventCategory, String eventAction) {
        this.event(screenName, eventCategory, eventAction, null);
    }

    public void exception(String screenName, String description, String isFatal) {
        this.exception(screenName, description, isFatal, null);
    }

    /**
     * Format is "aceApps (os; model; app; version)"; overridable because the constructor calls it.
     */
    protected String buildUserAgent(ClientInfo clientInfo) {
        String appName = clientInfo.getAppName();
        String appVersion = clientInfo.getAppVersion();
        return String.format("aceApps (%s; %s; %s; %s)", clientInfo.getOsVersion(), clientInfo.getDeviceModel(),
                             appName, appVersion);
    }

    /**
     * The context is dereferenced here, so a subclass passing null must override this. The
     * parameter repository's stored time seeds lastEventTime.
     */
    protected void init(Context context) {
        initCookieRepository(context);

        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        paramRepository = new SharedPrefParamRepository(context);
        lastEventTime = paramRepository.loadTime();
    }

    public boolean isUseLoginCookie() {
        return useLoginCookie;
    }

    /**
     * When the device reports neither network type the result is false.
     */
    public boolean isWifiConnected() {
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo wimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

        if (wifi == null && wimax == null) {
            return false;
        }

        return ((wifi != null) && wifi.isConnected()) || ((wimax != null) && wimax.isConnected());
    }

    public void nClick(String screenName, String eventCategory, String eventAction, String eventValue) {
        AceFields fields = new AceFields(LogType.NCLICK, screenName).withEventCategory(
            eventCategory).withEventAction(eventAction).withEventValue(eventValue);
        this.request(fields);
    }

    /**
     * URL and headers are built on the calling thread, so timestamps, network state and cookie
     * reflect the moment of the call; only the HttpGetRequest runs later on the executor.
     */
    public void request(AceFields fields) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String startMessage = "Start : " + fields.getLogType() + " Log from " + fields.getScreenName();
        }
        String url = buildUrl(fields);
        Map<String, Object> headers = buildHeaders();
        Runnable loggingWork = new HttpGetRequest(url, headers, connector, TAG);
        executor.execute(loggingWork);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String executedMessage = "Executed : " + fields.getLogType() + " Log from " +
                       fields.getScreenName();
        }
    }

    /**
     * Does nothing when no repository exists.
     */
    public void saveLastEventTime() {
        if (paramRepository == null) {
            return;
        }

        paramRepository.saveTime(lastEventTime);
        String message = "saveLastEventTime : " + lastEventTime;
    }

    public void setCookieRepository(CookieRepository cookieRepository) {
        this.cookieRepository = cookieRepository;
    }

    public void setUseLoginCookie(boolean withCookie) {
        this.useLoginCookie = withCookie;
    }

    public void site(String screenName) {
        AceFields fields = new AceFields(LogType.SITE, screenName);
        this.request(fields);
    }

    /**
     * This overload gives "2" for 2; the double overload gives "2.0".
     */
    public void timing(String screenName, String eventCategory, String eventAction, long eventValue) {
        AceFields fields = new AceFields(LogType.TIMING, screenName).withEventCategory(
            eventCategory).withEventAction(eventAction).withEventValue(String.valueOf(eventValue));
        this.request(fields);
    }

    public void campaign(String screenName, String campaignName, String campaignSource, String campaignMedia,
                         String campaignTerm) {
        // The campaign term travels as e_val, since AceFields has no separate term field.
        AceFields fields = new AceFields(LogType.CAMPAIGN, screenName).withCampaignName(
            campaignName).withCampaignSource(campaignSource).withCampaignMedia(campaignMedia).withEventValue(campaignTerm);
        this.request(fields);
    }

    public void event(String screenName, String eventCategory, String eventAction, String label) {
        AceFields fields = new AceFields(LogType.EVENT, screenName).withEventCategory(
            eventCategory).withEventAction(eventAction).withEventValue(label);
        this.request(fields);
    }

    /**
     * Reuses the event slots: description as e_cat, isFatal as e_act, isSolution as e_val.
     */
    public void exception(String screenName, String description, String isFatal, String isSolution) {
        AceFields fields = new AceFields(LogType.EXCEPTION, screenName).withEventCategory(
            description).withEventAction(isFatal).withEventValue(isSolution);
        this.request(fields);
    }

    /**
     * Wraps the single item in a one-element array, so the order parameter is always a JSON array.
     */
    public void ecommerce(String screenName, String orderId, String productId, String productName, int cnt, long price) {
        OrderField order = new OrderField().withOrderId(orderId).withProductId(productId).withProductName(
            productName).withCount(cnt).withPrice(price);
        this.ecommerce(screenName, order);
    }

    public void timing(String screenName, String eventCategory, String eventAction, double eventValue) {
        AceFields fields = new AceFields(LogType.TIMING, screenName).withEventCategory(
            eventCategory).withEventAction(eventAction).withEventValue(String.valueOf(eventValue));
        this.request(fields);
    }

    /**
     * A null array logs nothing; an empty array sends "[]" as the order.
     */
    public void ecommerce(String screenName, OrderField... orders) {
        if (orders == null) {
            return;
        }
        String ecommerce = ordersToJson(orders);
        this.ecommerce(screenName, ecommerce);
    }
}
