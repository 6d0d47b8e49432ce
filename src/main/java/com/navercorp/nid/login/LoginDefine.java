package com.navercorp.nid.login;

/**
 * Process-wide settings of the login SDK; initialize() writes the service ones, the rest keep
 * these defaults.
 */
public class LoginDefine {
    public static final String ENCODE_MODE_URL = "UTF-8";

    public static String SVC = "defaultsvc";
    public static String VERSION = "8.2.2";
    public static String LINK_URL_CKEY = "";
    public static boolean MANAGING_NNB = false;

    public static boolean DEVELOPER_VERSION = false;

    /**
     * Connect and read timeout of the sign-in requests, in milliseconds.
     */
    public static int TIMEOUT = 10000;

    /**
     * Seconds after the last refresh before the SSO check refreshes the login cookies again.
     */
    public static long COOKIE_REFRESH_TIME = 3600;

    public static boolean USE_SSO_LOGIN = true;
    public static boolean USE_GROUP_ID = true;
    public static boolean isOtherSigningApp = false;

    public static boolean SHOW_TITLE_BACKBTN = true;
    public static boolean IS_TRANSITION_WEBVIEW = false;
    public static boolean TURN_ON_TRANSITION = false;
    public static int FORWARD_ENTER_ANIMATION_RES_ID = 0;
    public static int FORWARD_EXIT_ANIMATION_RES_ID = 0;
}
