/*
 * Holds one notice as the notice service returns it in JSON. Jackson fills it through the
 * @JsonProperty field names, and the app reads it through ordinary getters. The same class is
 * written back to JSON when a notice is cached. Because every annotated field is serialized,
 * noticeType also survives the round trip even though it has no accessor. Apart from the plain
 * getters and setters, only getAppUpdateVersionCodeAsInt does any work: it turns the string
 * version code into a number.
 */
package com.nhn.android.obvarel.notice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

/**
 * Response fields with no matching property are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppNotice {
    @JsonProperty("id")
    private long id; // 공지 번호
    @JsonProperty("title")
    private String title; // 공지 타이틀
    @JsonProperty("isNew")
    private boolean isNew; // 신규 공지 여부
    @JsonProperty("appNoticeCode")
    private String appNoticeCode; // 앱 공지 코드 (NORMAL, UPDATE)
    @JsonProperty("appOsCode")
    private String appOsCode; // 앱 OS 코드
    @JsonProperty("appPopupDisplay")
    private boolean appPopupDisplay; // 인트로 팝업 노출 여부
    @JsonProperty("appPopupContent")
    private String appPopupContent; // 인트로 팝업 노출 내용
    @JsonProperty("appLink")
    private String appLink; // 앱 스토어 링크
    /**
     * Together with appPopupDisplay, decides whether a dialog is shown at all; when true, the
     * update dialog has no later button.
     */
    @JsonProperty("appUpdateForce")
    private boolean appUpdateForce; // 강제 업데이트 여부
    @JsonProperty("appUpdateStore")
    private boolean appUpdateStore; // 스토어 여부
    @JsonProperty("appUpdateVersionCode")
    private String appUpdateVersionCode; // 업데이트 버전코드
    @JsonProperty("appUpdateVersionName")
    private String appUpdateVersionName; // 업데이트 버전명
    /**
     * Has no getter or setter; Jackson reads and writes it through the annotated field.
     */
    @JsonProperty("noticeType")
    private String noticeType; // 공지 타입

    public String getAppLink() {
        return appLink;
    }

    public String getAppNoticeCode() {
        return appNoticeCode;
    }

    public String getAppOsCode() {
        return appOsCode;
    }

    public String getAppPopupContent() {
        return appPopupContent;
    }

    public String getAppUpdateVersionCode() {
        return appUpdateVersionCode;
    }

    /**
     * Returns 0 when the code is null, blank or not an integer: "170" gives 170, while "1.7" and
     * "" give 0. A value beyond int range, such as "3000000000", also throws NumberFormatException
     * and so gives 0.
     */
    public int getAppUpdateVersionCodeAsInt() {
        int appVersionCode = 0;
        try {
            if (StringUtils.isNotBlank(appUpdateVersionCode)) {
                appVersionCode = Integer.parseInt(appUpdateVersionCode);
            }
        } catch (NumberFormatException e) {
            // 숫자 변환 실패 시 0 반환
        }
        return appVersionCode;
    }

    public String getAppUpdateVersionName() {
        return appUpdateVersionName;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAppPopupDisplay() {
        return appPopupDisplay;
    }

    public boolean isAppUpdateForce() {
        return appUpdateForce;
    }

    public boolean isAppUpdateStore() {
        return appUpdateStore;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppNoticeCode(String appNoticeCode) {
        this.appNoticeCode = appNoticeCode;
    }

    public void setAppOsCode(String appOsCode) {
        this.appOsCode = appOsCode;
    }

    public void setAppPopupContent(String appPopupContent) {
        this.appPopupContent = appPopupContent;
    }

    public void setAppPopupDisplay(boolean appPopupDisplay) {
        this.appPopupDisplay = appPopupDisplay;
    }

    public void setAppUpdateForce(boolean appUpdateForce) {
        this.appUpdateForce = appUpdateForce;
    }

    public void setAppUpdateStore(boolean appUpdateStore) {
        this.appUpdateStore = appUpdateStore;
    }

    public void setAppUpdateVersionCode(String appUpdateVersionCode) {
        this.appUpdateVersionCode = appUpdateVersionCode;
    }

    public void setAppUpdateVersionName(String appUpdateVersionName) {
        this.appUpdateVersionName = appUpdateVersionName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
