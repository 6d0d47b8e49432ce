/*
 * Stand-in for the URL-signing library (outside code that no registry serves): signs a request URL
 * with HMAC-SHA256 so that a server holding the same key can check it. Only the member the app calls.
 */
package com.naver.api.security.client;

import com.naver.api.util.Type;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MACManager {

    /**
     * Returns url with two query parameters added: signTime (epoch millis) and signature, the
     * URL-safe Base64 HMAC-SHA256 of url + signTime under key.
     */
    public static String getEncryptUrl(String url, Type type, String key) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] digest = mac.doFinal((url + time).getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        return url + (url.contains("?") ? "&" : "?") + "signTime=" + time
                + "&signature=" + URLEncoder.encode(signature, "UTF-8");
    }
}
