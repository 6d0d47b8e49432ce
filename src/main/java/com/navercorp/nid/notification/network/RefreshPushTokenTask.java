/*
 * Registers the device's push token with the login server as a background task. The constructor
 * records the token and a device identifier. doInBackground builds a form-encoded POST that
 * carries the login cookies and three parameters, then runs it synchronously through HttpClient.
 * The status code is stored in the inherited field, and the response text is passed to
 * onPostExecute, which only logs it.
 */
package com.navercorp.nid.notification.network;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.network.http.ContentType;
import com.navercorp.nid.network.http.HttpAsyncTaskBase;
import com.navercorp.nid.network.http.HttpClient;
import com.navercorp.nid.network.http.HttpMethod;

@Keep
public class RefreshPushTokenTask extends HttpAsyncTaskBase {
    private final String TAG = "RefreshPushTokenTask";
    private String deviceId;
    private String pushToken;

    public RefreshPushTokenTask(Context context, String pushToken) {
        super(context);
        NidLog.d(TAG, "called RefreshPushTokenTask()");
        this.pushToken = pushToken;
        // The device identifier is computed on the thread that creates the task, not in the
        // background.
        this.deviceId = DeviceUtil.getUniqueDeviceId(context);
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // Because the method is POST, getUrl adds no query string, and HttpClient writes pushType,
        // pushToken and deviceId as an "&"-joined form body.
        HttpClient httpClient = new HttpClient.Builder()
                .setMethod(HttpMethod.POST.name())
                .setUrl("https://auth.example/user2/api/push/device")
                .addHeaderRequestProperty("Cookie", NidCookieManager.getInstance().getAllNidCookie())
                .addHeaderRequestProperty(ContentType.CONTENT, ContentType.FORM_URL_ENCODED)
                .addParameter("pushType", "FCM")
                .addParameter("pushToken", this.pushToken)
                .addParameter("deviceId", this.deviceId)
                .build();
        httpClient.request();

        // Holds -10 if the response code could not be read, and 0 if the request stopped before a
        // response because of a connection or method error.
        this.statusCode = httpClient.getHttpStatusCode();
        NidLog.d(TAG, "doInBackground() | statusCode : " + this.statusCode);
        return httpClient.getBody();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The body is only logged, and no callback or state is updated from it here.
        NidLog.d(TAG, "onPostExecute() | result : " + result);
    }
}
