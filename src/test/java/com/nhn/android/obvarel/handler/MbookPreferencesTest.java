package com.nhn.android.obvarel.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MbookPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Sets the account id the login SDK keeps, which MbookApplication.getNaverId reads. */
    private MbookPreferences logIn(String id) {
        NidLoginPreferenceManager.INSTANCE.setAccountInfoEffectiveId(id);
        return MbookPreferences.getInstance(context);
    }

    @Test
    public void keepsEachUsersSettingsApart() {
        MbookPreferences alice = logIn("pref-alice");
        alice.setLockEnable(true);
        alice.setMsgSaveMethod(MbookPreferences.MSG_SAVE_CONFIRM);
        alice.setLastUsedCurrencyCode("EUR");

        MbookPreferences bob = logIn("pref-bob");
        assertFalse(bob.isLockEnable());
        assertEquals(MbookPreferences.MSG_SAVE_AUTO, bob.getMsgSaveMethod());
        assertEquals("USD", bob.getLastUsedCurrencyCode());
        bob.setLastUsedCurrencyCode("JPY");

        alice = logIn("pref-alice");
        assertTrue(alice.isLockEnable());
        assertEquals(MbookPreferences.MSG_SAVE_CONFIRM, alice.getMsgSaveMethod());
        assertEquals("EUR", alice.getLastUsedCurrencyCode());
    }

    @Test
    public void sendsTheMonthStartDayToTheServerAndDropsADayOutOfRange() throws Exception {
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_AUT=pref-carol");
        MbookApi.registerMbookUser(null);
        MbookPreferences carol = logIn("pref-carol");

        carol.setMonthStartDay(25);
        carol.setMonthStartDay(32);
        assertEquals(25, carol.getMonthStartDay());
        assertEquals(25, MbookApi.getMbookUser().getMonthStartDay());
    }
}
