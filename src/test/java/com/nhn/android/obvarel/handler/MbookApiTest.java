package com.nhn.android.obvarel.handler;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.util.ErrorUtils;

import api.exception.AppException;
import api.exception.WrappedException;
import exception.LoginException;
import exception.ServerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MbookApiTest {

    @Test
    public void anAnswerWithCode407TakesTheLoginRequiredPath() throws Exception {
        // a login cookie the server doesn't take (no NID_AUT/NID_SES): it answers code 407
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_JKL=expired");
        try {
            MbookApi.isMbookUser();
            fail("code 407 must not pass");
        } catch (WrappedException e) {
            // the screens log the user out and ask for a login again on this cause
            assertTrue(ActivityUtils.getOriginException(e) instanceof AppException);
        }
        try {
            SmsServerApi.addSmsIntoServerWithLog(new Msg("expired", "1588-0000", "승인 8,000원", 0L, false));
            fail("code 407 must not pass");
        } catch (ServerException e) {
            // the message services show the login-failure notification on this cause
            assertTrue(ErrorUtils.getOriginException(e) instanceof LoginException);
        }
    }
}
