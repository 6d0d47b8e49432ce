/*
 * Exposes AceClient logging to WebView JavaScript through @JavascriptInterface methods. Each
 * method mirrors an AceClient one but builds AceFields itself, stamps it with the stored
 * jsLibraryVersion and calls client.request directly. The version is shared state between calls:
 * pages should call setJsLibraryVersion before logging, or vs is omitted. Timing accepts only a
 * double, so whole numbers arrive as, for example, "3.0".
 */
package com.nhncorp.nstatlog.ace;

import android.webkit.JavascriptInterface;

public class JsAceClient {
    /**
     * Null until setJsLibraryVersion is called; read by every logging method below.
     */
    private String jsLibraryVersion;

    private AceClient client;

    public JsAceClient(AceClient aceClient) {
        this.client = aceClient;
    }

    @JavascriptInterface
    public void campaign(String screenName, String campaignName, String campaignSource, String campaignMedia) {
        this.campaign(screenName, campaignName, campaignSource, campaignMedia, null);
    }

    /**
     * The string is passed on as the order parameter unchanged.
     */
    @JavascriptInterface
    public void ecommerce(String screenName, String ecommerce) {
        AceFields fields = new AceFields(LogType.ECOMMERCE, screenName).withOrder(ecommerce)
                .withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void event(String screenName, String eventCategory, String eventAction) {
        this.event(screenName, eventCategory, eventAction, null);
    }

    @JavascriptInterface
    public void exception(String screenName, String description, String isFatal) {
        this.exception(screenName, description, isFatal, null);
    }

    /**
     * Lets page script check the network type that decides whether np is sent.
     */
    @JavascriptInterface
    public boolean isWifiConnected() {
        return client.isWifiConnected();
    }

    @JavascriptInterface
    public void nClick(String screenName, String eventCategory, String eventAction, String eventValue) {
        AceFields fields = new AceFields(LogType.NCLICK, screenName).withEventCategory(eventCategory)
                .withEventAction(eventAction).withEventValue(eventValue).withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void setJsLibraryVersion(String jsLibraryVersion) {
        this.jsLibraryVersion = jsLibraryVersion;
    }

    @JavascriptInterface
    public void site(String screenName) {
        AceFields fields = new AceFields(LogType.SITE, screenName).withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void timing(String screenName, String eventCategory, String eventAction, double eventValue) {
        AceFields fields = new AceFields(LogType.TIMING, screenName).withEventCategory(eventCategory)
                .withEventAction(eventAction).withEventValue(String.valueOf(eventValue))
                .withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void campaign(String screenName, String campaignName, String campaignSource, String campaignMedia,
                         String campaignTerm) {
        // The campaign term goes into e_val, as in AceClient.
        AceFields fields = new AceFields(LogType.CAMPAIGN, screenName).withCampaignName(campaignName)
                .withCampaignSource(campaignSource).withCampaignMedia(campaignMedia).withEventValue(campaignTerm)
                .withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void event(String screenName, String eventCategory, String eventAction, String label) {
        AceFields fields = new AceFields(LogType.EVENT, screenName).withEventCategory(eventCategory)
                .withEventAction(eventAction).withEventValue(label).withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void exception(String screenName, String description, String isFatal, String isSolution) {
        // Reuses the event slots: description as e_cat, isFatal as e_act, isSolution as e_val.
        AceFields fields = new AceFields(LogType.EXCEPTION, screenName).withEventCategory(description)
                .withEventAction(isFatal).withEventValue(isSolution).withJsLibraryVersion(jsLibraryVersion);
        client.request(fields);
    }

    @JavascriptInterface
    public void ecommerce(String screenName, String orderId, String productId, String productName, int cnt, long price) {
        OrderField order = new OrderField().withOrderId(orderId).withProductId(productId)
                .withProductName(productName).withCount(cnt).withPrice(price);
        // Reuses AceClient's serializer so a single item is still sent as a one-element JSON
        // array.
        String ecommerce = client.ordersToJson(new OrderField[]{order});
        this.ecommerce(screenName, ecommerce);
    }
}
