/*
 * Returns a one-time login number for a given id. A stored number from NidLoginPreferenceManager
 * is reused while it is valid; otherwise a new one is requested over the network, parsed and
 * stored. The nested status enum is shared with OneTimeLoginNumber for parsing and serialization.
 * removeOneTimeLoginNumber clears the stored number, and isValidApp returns true for any context.
 */
package com.navercorp.nid.login.otn;

import android.content.Context;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.api.NaverNidConnection;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

public class OneTimeLoginNumberManager {
    public enum OneTimeNumberResponseStat {
        SUCCESS("SUCCESS"), FAIL("FAIL"), WRONG_AUTH("WRONG_AUTH"), ERROR("ERROR"), TIMESTAMP_EXPIRE("TIMESTAMP_EXPIRE"), NEEDLOGIN("NEEDLOGIN");

        private final String value;

        OneTimeNumberResponseStat(String value) {
            this.value = value;
        }

        /**
         * Matches case-insensitively against each value, so "success" gives SUCCESS; null or
         * unknown text throws IllegalArgumentException instead of returning a default.
         */
        public static OneTimeNumberResponseStat fromString(String text) {
            if (text != null) {
                OneTimeNumberResponseStat[] rs = OneTimeNumberResponseStat.values();
                for (OneTimeNumberResponseStat r : rs) {
                    if (text.equalsIgnoreCase(r.getValue())) {
                        return r;
                    }
                }
            }
            throw new IllegalArgumentException("No constant with text " + text + " found");
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 현재 OTN Manager가 저장하고 있는 OTN 번호를 반환한다.<br>
     * 에러가 있는 OTN번호도 반환할 수 있다. <br>
     * 저장된 값이 없거나 유효하지 않으면 OTN번호를 서버로부터 다시 발급 받는다.(네트워크 필요)
     *
     * @return 현재 OTN번호
     * @see OneTimeLoginNumber
     */
    public OneTimeLoginNumber loadOneTimeLoginNumber(Context context, String token, String id, String groupId) {
        OneTimeLoginNumber oneTimeLoginNumber = null;
        LoginPreferenceManager pref = new LoginPreferenceManager(context);
        oneTimeLoginNumber = NidLoginPreferenceManager.INSTANCE.getOtn();

        // A missing stored number, or one that fails isValid, triggers a new request, and the
        // replacement is saved even when its status is FAIL.
        if (oneTimeLoginNumber == null || !oneTimeLoginNumber.isValid()) {
            String jsonStr = "";
            ResponseData responseData = new ResponseData();

            try {
                // On any exception jsonStr stays empty, and the empty string parses to the FAIL
                // defaults.
                jsonStr = new NaverNidConnection().requestOtnNumber(context, 8, true, null).mContent;
            } catch (Exception e) {
                NidLog.w("OneTimeLoginNumberManager", e);
            }

            oneTimeLoginNumber = new OneTimeLoginNumber(jsonStr);
            NidLoginPreferenceManager.INSTANCE.saveOtn(oneTimeLoginNumber);
        }

        // 이미 발급된 otn번호를 disable 하는 경우
        if (OneTimeNumberResponseStat.SUCCESS == oneTimeLoginNumber.getStatus() &&
                !oneTimeLoginNumber.getId().equalsIgnoreCase(id) &&
                !oneTimeLoginNumber.getId().equalsIgnoreCase(groupId)) {
            oneTimeLoginNumber.discardNum();
            oneTimeLoginNumber.setStatus(OneTimeNumberResponseStat.WRONG_AUTH);
        }
        return oneTimeLoginNumber;
    }

    /**
     * OneTimeLoginNumber를 삭제시킨다.
     */
    public void removeOneTimeLoginNumber(Context context) {
        LoginPreferenceManager pref = new LoginPreferenceManager(context);
        NidLoginPreferenceManager.INSTANCE.removeOtn();
    }

    /**
     * OTN번호를 리턴해도 되는지 체크한다.
     */
    public boolean isValidApp(Context context) {
        return true;
    }
}
