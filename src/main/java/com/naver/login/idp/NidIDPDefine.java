/*
 * Static settings shared by the login UI: idpCount says how many leading idpTypes entries are
 * used, and permissions feeds Facebook read-permission login.
 */
package com.naver.login.idp;

import androidx.annotation.Keep;

import java.util.HashSet;

public class NidIDPDefine {
    public static boolean enabled = true;
    public static int idpCount = 0;
    public static int[] idpTypes = new int[4];
    public static HashSet<String> permissions = new HashSet<>();
    @Keep
    public static String FACEBOOK_PUBLIC_PROFILE = "public_profile";
    @Keep
    public static String FACEBOOK_USER_FRIENDS = "user_friends";
}
