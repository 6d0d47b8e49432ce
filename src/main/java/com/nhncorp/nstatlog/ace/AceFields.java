/*
 * Carries one log entry's values from a logging method into AceClient.buildUrl. The constructor
 * sets the log type and screen name, and each with* setter returns this so values can be chained
 * in one expression. Fields never set stay null, and buildUrl then leaves out their optional
 * parameters.
 */
package com.nhncorp.nstatlog.ace;

public class AceFields {
    private LogType logType;
    private String screenName;

    private String eventCategory;
    private String eventAction;
    /**
     * Sent as e_val; depending on the log type it holds an event label, a timing number as text, a
     * campaign term or an exception's solution flag.
     */
    private String eventValue;

    private String campaignName;
    private String campaignSource;
    private String campaignMedia;

    /**
     * JSON text of one or more orders, as produced by AceClient.ordersToJson.
     */
    private String order;
    /**
     * Set by JsAceClient; when null, buildUrl omits vs.
     */
    private String jsLibraryVersion;

    /**
     * Log type and screen name are the only values given at construction; buildUrl reads the log
     * type's code without a null check.
     */
    public AceFields(LogType logType, String screenName) {
        this.logType = logType;
        this.screenName = screenName;
    }

    public String getCampaignMedia() {
        return campaignMedia;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignSource() {
        return campaignSource;
    }

    public String getEventAction() {
        return eventAction;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventValue() {
        return eventValue;
    }

    public String getJsLibraryVersion() {
        return jsLibraryVersion;
    }

    public LogType getLogType() {
        return logType;
    }

    public String getOrder() {
        return order;
    }

    public String getScreenName() {
        return screenName;
    }

    public AceFields withCampaignMedia(String campaignMedia) {
        this.campaignMedia = campaignMedia;
        return this;
    }

    public AceFields withCampaignName(String campaignName) {
        this.campaignName = campaignName;
        return this;
    }

    public AceFields withCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
        return this;
    }

    public AceFields withEventAction(String eventAction) {
        this.eventAction = eventAction;
        return this;
    }

    public AceFields withEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

    public AceFields withEventValue(String eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    public AceFields withJsLibraryVersion(String jsLibraryVersion) {
        this.jsLibraryVersion = jsLibraryVersion;
        return this;
    }

    public AceFields withOrder(String order) {
        this.order = order;
        return this;
    }
}
