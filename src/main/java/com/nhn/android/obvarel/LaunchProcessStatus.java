/*
 * Names the launch steps and outcomes, each with an int code: 100s start a step, 200s are errors
 * and forced logouts, 300s are login modes, 400s are destinations and 500 handles disconnection.
 * fromInt maps a code back to its constant.
 */
package com.nhn.android.obvarel;

import java.util.HashMap;
import java.util.Map;

public enum LaunchProcessStatus {

    START_LAUNCH(100),
    START_NETWORK_CHECK(101),
    START_LOGIN_CHECK(102),

    APP_ERROR(201),
    NETWORK_DISCONNECTED(202),
    LOGOUT_REMOVED_ACCOUT(203),
    LOGOUT_REMOVED_NAVERAPP(204),
    LOGIN_FAIL(205),

    SIMPLE_LOGIN(301),
    GENERAL_LOGIN(302),
    SHOWING_LOGOUT_PROGRESS(303),

    GO_HOME(401),
    GO_TO_USAGE_AGREEMENT(402),
    GO_TO_CONFIG_MSG_AUTO_SAVE(403),

    HANDLE_DISCONNETED_STATUS(501),
    UN_DEFINED(999),
    TERMINATE(888);

    private final static Map<Integer, LaunchProcessStatus> statusByValue = new HashMap<Integer, LaunchProcessStatus>();

    static {
        // Runs after every constant exists. Each code is distinct, so no entry overwrites another.
        for (LaunchProcessStatus status : LaunchProcessStatus.values()) {
            statusByValue.put(status.getIntValue(), status);
        }
    }

    private int intValue;

    LaunchProcessStatus(int value) {
        intValue = value;
    }

    /**
     * 값으로 enum 조회
     *
     * @param value 값
     * @return enum
     */
    public static LaunchProcessStatus fromInt(int value) {
        LaunchProcessStatus status = statusByValue.get(value);
        // Any code without a constant, such as 0 or 600, yields UN_DEFINED instead of null.
        return (null != status) ? status : UN_DEFINED;
    }

    /**
     * @return int 값 취득
     */
    public int getIntValue() {
        return intValue;
    }
}
