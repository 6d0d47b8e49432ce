/*
 * Mutable static settings shared by the login module; the NLoginConfigurator setters overwrite
 * them, and the values here hold until those setters run.
 */
package com.nhn.android.login;

import androidx.annotation.Keep;

public class LoginDefine {
	public static String serviceName = "defaultsvc";
	public static String serviceCode = "001";

	public static boolean nnbCookieEnabled = false;
	public static boolean useGroupId = true;

	public static boolean ssoLoginEnabled = true;

	/**
	 * Replaced by setTimeout without any range check.
	 */
	public static int timeout = 10000;

	/**
	 * Kept by name under code shrinking; the deprecated disableFacebookLogin sets it to false.
	 */
	@Keep
    public static boolean SHOW_BTN_SNS_LOGIN_FACEBOOK = true;

	public static boolean socialLoginTermsPopupEnabled = false;

    public static boolean transitionAnimationEnabled = false;
    /**
     * These ids are zero until setUseTransitionAnimation sets them together with the enabled flag.
     */
    public static int enterAnimResId;
    public static int exitAnimResId;
    public static int popEnterAnimResId;
    public static int popExitAnimResId;
    public static boolean transitionReverse;

	public static Class<?> loginActivityClass;
    public static Class<?> loginSubActivityClass;
    public static Class<?> loginThirdActivityClass;
    public static Class<?> loginFourthActivityClass;
    public static Class<?> loginFifthActivityClass;

    public static boolean orientationLocked = false;
    public static int lockedOrientation;

	public static boolean enabledByDefault = true;

	/**
	 * -1 marks an unset id; setTitleImgResId replaces all three at once.
	 */
	public static int titleImgResId = -1;
	public static int titleImgWidthResId = -1;
	public static int titleImgHeightResId = -1;

	public static boolean otherSigningApp = false;

	/**
	 * Set from the btob argument of the six-argument setConfiguration, not from its legacyFlag
	 * argument.
	 */
	public static boolean legacyFlag = false;
}
