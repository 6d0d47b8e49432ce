package com.navercorp.nid.account;

import com.navercorp.nid.login.cookie.NidCookieManager;

/**
 * Id forms of a sign-in account: a personal id ("user", or "user" with the service's own mail
 * domain) or a group id ("member@group", whose effective id is the part before '@').
 */
public class NaverAccount {
    private static final String MAIL_DOMAIN = "@" + NidCookieManager.URI_NAVER.substring(1);

    /**
     * Drops the service's own mail domain from the id.
     */
    public static String getRidOfNaverEmail(String id) {
        if (id != null && id.toLowerCase().endsWith(MAIL_DOMAIN)) {
            return id.substring(0, id.length() - MAIL_DOMAIN.length());
        }
        return id;
    }

    /**
     * True for an id with a domain other than the service's own.
     */
    public static boolean isGroupId(String id) {
        String rid = getRidOfNaverEmail(id);
        return rid != null && rid.indexOf('@') > 0;
    }

    public static String getEffectiveIdFromFullId(String id) {
        String rid = getRidOfNaverEmail(id);
        return isGroupId(rid) ? rid.substring(0, rid.indexOf('@')) : rid;
    }
}
