/*
 * Holds server endpoints and flags for each build variant in enums keyed RELEASE, STAGE, TEST and
 * DEV. The generated build constants call these enums' getters. onServer lets a system property
 * redirect the API and chart URLs.
 */
package com.nhn.android.obvarel;

/**
 * Mbook Config
 */
public final class MbookConfig {

    /**
     * The one setting for the servers' host: when the system property obvarel.server is set (e.g.
     * http://127.0.0.1:8080), it replaces the scheme and host of the API, chart, notice and agreement
     * status URLs; unset, they keep their own. The URL constants read it once, when their classes load.
     */
    public static final String SERVER_PROPERTY = "obvarel.server";

    /**
     * Returns url unchanged when the property is null or empty.
     */
    public static String onServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server.replaceAll("/+$", "") + url.replaceFirst("^[a-z]+://[^/]+", "");
    }

    public enum Server {
        RELEASE(
                "https://api.service.example/obvaRelMobileApps/obvarel/",
                ".json",
                "https://book.service.example/chart/",
                "cc.service.example",
                "https://ace.service.example"
        ),

        STAGE(
                "https://api.service.example/obvaRelMobileApps/obvarel/v2_",
                ".json",
                "https://stg-book.service.example/chart/",
                "cc.service.example",
                "https://ace.service.example"
        ),

        TEST(
                "https://dev.api.service.example/obvaRelMobileApps/obvarel/",
                ".json",
                "https://dev-book.service.example/chart/",
                "alpha-cc.service.example",
                "https://alpha-ace.service.example"
        ),

        DEV
                (
                        "https://dev.api.service.example/obvaRelMobileApps/obvarel/",
                        ".json",
                        "https://dev-book.service.example/chart/",
                        "alpha-cc.service.example",
                        "https://alpha-ace.service.example"
                );

        private final String apiUrl;
        private final String apiExtension;
        private final String chartUrl;
        private final String nclicksDomain;
        private final String aceDomain;

        private Server(String api, String apiExt, String chart, String clicks, String ace) {
            this.apiUrl = api;
            this.apiExtension = apiExt;
            this.chartUrl = chart;
            this.nclicksDomain = clicks;
            this.aceDomain = ace;
        }

        /**
         * The ace and nclicks values bypass onServer; only getApiUrl and getChartUrl apply the
         * override.
         */
        public String getAceDomain() {
            return aceDomain;
        }

        public String getApiExtension() {
            return apiExtension;
        }

        /**
         * Callers add a path and apiExtension to this base.
         */
        public String getApiUrl() {
            return onServer(apiUrl);
        }

        public String getChartUrl() {
            return onServer(chartUrl);
        }

        public String getNclicksDomain() {
            return nclicksDomain;
        }
    }

    public enum DevMode {
        RELEASE(false),
        STAGE(false),
        TEST(true),
        DEV(true);

        private final boolean devMode;

        private DevMode(boolean devMode) {
            this.devMode = devMode;
        }

        public boolean getDevMode() {
            return devMode;
        }
    }

    public enum NaverNotice {
        /**
         * The int is a server type passed on as NOTICE_MANAGER_SERVER_TYPE; RELEASE and STAGE
         * share 0, and TEST and DEV share 2.
         */
        RELEASE(0), // real
        STAGE(0), // beta
        TEST(2), // alpha
        DEV(2);  // dev

        private final int serverType;

        private NaverNotice(int serverType) {
            this.serverType = serverType;
        }

        public int getServerType() {
            return serverType;
        }
    }

}
