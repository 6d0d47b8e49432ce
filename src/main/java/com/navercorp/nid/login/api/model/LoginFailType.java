package com.navercorp.nid.login.api.model;

/**
 * Why the last login failed, kept to decide whether an automatic login may be tried again.
 */
public enum LoginFailType {
    NONE("NONE", true),
    AUTHFAIL("AUTHFAIL", false),
    CANCEL("CANCEL", false),
    INTERNAL("INTERNAL", true);

    public final String value;
    private final boolean autoLoginAbled;

    LoginFailType(String value, boolean autoLoginAbled) {
        this.value = value;
        this.autoLoginAbled = autoLoginAbled;
    }

    public String getValue() {
        return value;
    }

    public boolean isAutoLoginAbled() {
        return autoLoginAbled;
    }

    /**
     * Null or an unknown text gives NONE.
     */
    public static LoginFailType fromString(String text) {
        for (LoginFailType type : values()) {
            if (type.value.equalsIgnoreCase(text)) {
                return type;
            }
        }
        return NONE;
    }
}
