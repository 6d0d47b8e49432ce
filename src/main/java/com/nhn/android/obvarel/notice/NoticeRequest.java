/*
 * Holds the query parameters for the notice service and turns them into a GET URL or a parameter
 * map. Callers fill a NoticeRequestBuilder, whose enum-typed setters store each enum's wire
 * string, and build() checks the required fields before returning the request. buildUrl then puts
 * serviceCode into the path placeholder and appends the other fields as query parameters. Required
 * fields are always sent; optional ones only when they are set. NoticeManager uses this class with
 * Android, Korean, all priorities and a one-week window.
 */
package com.nhn.android.obvarel.notice;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 공지사항 API 요청 파라미터를 생성하는 클래스
 */
public class NoticeRequest {

    /**
     * OS 코드 열거형
     */
    public enum OsCode {
        ANDROID("ANDROID"),
        IOS("IOS");

        /**
         * The wire string sent to the service; here each constant's value equals its name.
         */
        private final String value;

        OsCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 공지사항 코드 열거형
     */
    public enum NoticeCode {
        NORMAL("NORMAL"),
        UPDATE("UPDATE");

        private final String value;

        NoticeCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 공지사항 우선순위 열거형
     */
    public enum NoticePriority {
        ALL("ALL"),
        NORMAL("NORMAL"),
        PINNED("PINNED"),
        EMERGENCY("EMERGENCY");

        private final String value;

        NoticePriority(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 언어 코드 열거형
     */
    public enum Language {
        KOREAN("ko"),
        ENGLISH("en"),
        CHINESE_SIMPLIFIED("zh-chs"),
        CHINESE_TRADITIONAL("zh-cht"),
        JAPANESE("ja"),
        THAI("th"),
        SPANISH_LATIN("es-419"),
        SPANISH("es"),
        INDONESIAN("id"),
        VIETNAMESE("vi"),
        FRENCH("fr");

        /**
         * The lang strings sent to the service; these differ from the constant names, for example
         * KOREAN sends "ko".
         */
        private final String value;

        Language(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 정렬 타입 열거형
     */
    public enum OrderType {
        REG_DATE("REG_DATE"),
        MOD_DATE("MOD_DATE"),
        CATEGORY("CATEGORY");

        private final String value;

        OrderType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 검색 타입 열거형
     */
    public enum SearchType {
        TITLE("TITLE"),
        CONTENTS("CONTENTS"),
        TITLE_AND_CONTENTS("TITLE_AND_CONTENTS");

        /**
         * Reached only through the builder's searchType; NoticeManager sets none, so its requests
         * carry no search parameters.
         */
        private final String value;

        SearchType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // 필수 파라미터
    private String serviceCode;
    /**
     * build() rejects the request if any of these required strings is empty or if newNoticeHour is
     * not positive.
     */
    private String osCode;
    private String osVer;
    private String appVer;
    private String noticePriority;
    /**
     * Primitive, so it defaults to 0, which build() rejects; it must be set to a positive number
     * of hours.
     */
    private long newNoticeHour;

    // 선택 파라미터
    private String appNoticeCode;
    /**
     * Boxed so that null means not set and the parameter is left out, while false is still sent as
     * "false".
     */
    private Boolean appPopupDisplay;
    private Boolean appUpdateForce;
    private Integer categoryId;
    private Integer sectionId;
    private Boolean isTicker;
    private String lang;
    private String searchType;
    private String searchValue;
    private String orderType;

    // private 생성자 - Builder 패턴 사용
    private NoticeRequest() {}

    /**
     * URL 빌드
     *
     * @return 완성된 URL
     */
    @NonNull
    public String buildUrl(String baseUrl) {
        // serviceCode를 URL 경로에 포함
        String processedBaseUrl = baseUrl.replace("{serviceCode}", serviceCode);

        // Every "{serviceCode}" in the base URL is replaced by serviceCode, which build() required
        // to be non-empty; a base URL without the placeholder is left as is. Uri.Builder keeps the
        // base path and percent-encodes each appended value.
        Uri.Builder builder = Uri.parse(processedBaseUrl).buildUpon();

        // GET 파라미터 추가
        builder.appendQueryParameter("osCode", osCode);
        // Parameters appear in code order. For NoticeManager's normal-notice request the query
        // becomes
        // osCode=ANDROID&osVer=<release>&appVer=165&noticePriority=ALL&newNoticeHour=168&appNoticeCode=NORMAL&isTicker=false&lang=ko&orderType=REG_DATE.
        builder.appendQueryParameter("osVer", osVer);
        builder.appendQueryParameter("appVer", appVer);
        builder.appendQueryParameter("noticePriority", noticePriority);
        builder.appendQueryParameter("newNoticeHour", String.valueOf(newNoticeHour));

        // Optional strings are skipped when null or empty; boxed values are skipped only when
        // null.
        if (!TextUtils.isEmpty(appNoticeCode)) {
            builder.appendQueryParameter("appNoticeCode", appNoticeCode);
        }

        if (appPopupDisplay != null) {
            builder.appendQueryParameter("appPopupDisplay", String.valueOf(appPopupDisplay));
        }

        if (appUpdateForce != null) {
            builder.appendQueryParameter("appUpdateForce", String.valueOf(appUpdateForce));
        }

        if (categoryId != null) {
            builder.appendQueryParameter("categoryId", String.valueOf(categoryId));
        }

        if (sectionId != null) {
            builder.appendQueryParameter("sectionId", String.valueOf(sectionId));
        }

        if (isTicker != null) {
            builder.appendQueryParameter("isTicker", String.valueOf(isTicker));
        }

        if (!TextUtils.isEmpty(lang)) {
            builder.appendQueryParameter("lang", lang);
        }

        if (!TextUtils.isEmpty(searchType)) {
            builder.appendQueryParameter("searchType", searchType);
        }

        if (!TextUtils.isEmpty(searchValue)) {
            builder.appendQueryParameter("searchValue", searchValue);
        }

        if (!TextUtils.isEmpty(orderType)) {
            builder.appendQueryParameter("orderType", orderType);
        }

        return builder.build().toString();
    }

    // Getter 메서드들
    @Nullable
    public String getAppNoticeCode() {
        return appNoticeCode;
    }

    @Nullable
    public Boolean getAppPopupDisplay() {
        return appPopupDisplay;
    }

    @Nullable
    public Boolean getAppUpdateForce() {
        return appUpdateForce;
    }

    @Nullable
    public String getAppVer() {
        return appVer;
    }

    @Nullable
    public Integer getCategoryId() {
        return categoryId;
    }

    @Nullable
    public Boolean getIsTicker() {
        return isTicker;
    }

    @Nullable
    public String getLang() {
        return lang;
    }

    public long getNewNoticeHour() {
        return newNoticeHour;
    }

    @Nullable
    public String getNoticePriority() {
        return noticePriority;
    }

    @Nullable
    public String getOrderType() {
        return orderType;
    }

    @Nullable
    public String getOsCode() {
        return osCode;
    }

    @Nullable
    public String getOsVer() {
        return osVer;
    }

    /**
     * GET 요청용 Map 제공
     *
     * @return 요청 파라미터 맵
     */
    @NonNull
    public Map<String, String> getParameterMap() {
        // Same keys and rules as the query in buildUrl, but without serviceCode and without URL
        // encoding; HashMap gives no fixed order.
        Map<String, String> params = new HashMap<>();

        params.put("osCode", osCode);
        params.put("osVer", osVer);
        params.put("appVer", appVer);
        params.put("noticePriority", noticePriority);
        params.put("newNoticeHour", String.valueOf(newNoticeHour));

        if (!TextUtils.isEmpty(appNoticeCode)) {
            params.put("appNoticeCode", appNoticeCode);
        }

        if (appPopupDisplay != null) {
            params.put("appPopupDisplay", String.valueOf(appPopupDisplay));
        }

        if (appUpdateForce != null) {
            params.put("appUpdateForce", String.valueOf(appUpdateForce));
        }

        if (categoryId != null) {
            params.put("categoryId", String.valueOf(categoryId));
        }

        if (sectionId != null) {
            params.put("sectionId", String.valueOf(sectionId));
        }

        if (isTicker != null) {
            params.put("isTicker", String.valueOf(isTicker));
        }

        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }

        if (!TextUtils.isEmpty(searchType)) {
            params.put("searchType", searchType);
        }

        if (!TextUtils.isEmpty(searchValue)) {
            params.put("searchValue", searchValue);
        }

        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }

        return params;
    }

    @Nullable
    public String getSearchType() {
        return searchType;
    }

    @Nullable
    public String getSearchValue() {
        return searchValue;
    }

    @Nullable
    public Integer getSectionId() {
        return sectionId;
    }

    @Nullable
    public String getServiceCode() {
        return serviceCode;
    }

    public static class NoticeRequestBuilder {
        /**
         * Each builder owns one request, and build() returns that same object, so setter calls
         * made after build still change it.
         */
        private NoticeRequest request = new NoticeRequest();

        public NoticeRequestBuilder appNoticeCode(NoticeCode code) {
            // A null enum throws NullPointerException from getValue; the same holds for every
            // enum-typed setter.
            request.appNoticeCode = code.getValue();
            return this;
        }

        public NoticeRequestBuilder appPopupDisplay(Boolean display) {
            request.appPopupDisplay = display;
            return this;
        }

        public NoticeRequestBuilder appUpdateForce(Boolean force) {
            request.appUpdateForce = force;
            return this;
        }

        public NoticeRequestBuilder appVer(String appVer) {
            request.appVer = appVer;
            return this;
        }

        /**
         * 요청 객체 생성
         *
         * @return 생성된 NoticeRequest 객체
         * @throws IllegalStateException 필수 파라미터가 누락된 경우
         */
        public NoticeRequest build() {
            // Checks run in field order and the first missing value throws; for example, a missing
            // serviceCode fails before osCode is examined.
            if (TextUtils.isEmpty(request.serviceCode)) {
                throw new IllegalStateException("serviceCode is required");
            }
            if (TextUtils.isEmpty(request.osCode)) {
                throw new IllegalStateException("osCode is required");
            }
            if (TextUtils.isEmpty(request.osVer)) {
                throw new IllegalStateException("osVer is required");
            }
            if (TextUtils.isEmpty(request.appVer)) {
                throw new IllegalStateException("appVer is required");
            }
            if (TextUtils.isEmpty(request.noticePriority)) {
                throw new IllegalStateException("noticePriority is required");
            }
            // 168 passes; the default 0 or any negative value throws.
            if (request.newNoticeHour <= 0) {
                throw new IllegalStateException("newNoticeHour must be greater than 0");
            }

            return request;
        }

        public NoticeRequestBuilder categoryId(int categoryId) {
            // Autoboxed, so once this is called the parameter is always sent, including 0.
            request.categoryId = categoryId;
            return this;
        }

        public NoticeRequestBuilder isTicker(boolean isTicker) {
            // isTicker(false) still sends isTicker=false, since only null is skipped.
            request.isTicker = isTicker;
            return this;
        }

        public NoticeRequestBuilder lang(Language lang) {
            request.lang = lang.getValue();
            return this;
        }

        public NoticeRequestBuilder newNoticeHour(long hours) {
            request.newNoticeHour = hours;
            return this;
        }

        public NoticeRequestBuilder noticePriority(NoticePriority priority) {
            request.noticePriority = priority.getValue();
            return this;
        }

        public NoticeRequestBuilder orderType(OrderType orderType) {
            request.orderType = orderType.getValue();
            return this;
        }

        public NoticeRequestBuilder osCode(OsCode code) {
            request.osCode = code.getValue();
            return this;
        }

        public NoticeRequestBuilder osVer(String osVer) {
            request.osVer = osVer;
            return this;
        }

        public NoticeRequestBuilder searchType(SearchType type) {
            request.searchType = type.getValue();
            return this;
        }

        public NoticeRequestBuilder searchValue(String value) {
            request.searchValue = value;
            return this;
        }

        public NoticeRequestBuilder sectionId(int sectionId) {
            request.sectionId = sectionId;
            return this;
        }

        public NoticeRequestBuilder serviceCode(String serviceCode) {
            request.serviceCode = serviceCode;
            return this;
        }
    }
}
