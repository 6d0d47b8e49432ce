package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import java.util.Arrays;

import com.nhn.android.obvarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class SignUpTest {

    @Test
    public void aNewUserPassesTheAgreementsAndTheSmsChoiceToTheMonthAndComesBackStraightThere() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.launch();
        assertEquals(FinancialAgreementActivity.class, device.logIn("newcomer", "secret").getClass());
        device.click(R.id.ll_all_agree);
        assertEquals(MBookAgreementActivity.class, device.click(R.id.btn_agree).getClass());
        device.click(R.id.mbook_terms_agree_check);
        assertEquals(ConfigSmsAutoSaveActivity.class, device.click(R.id.mbook_terms_agree_button).getClass());
        device.click(R.id.disable_sms_auto_save);
        assertEquals(MonthlySmryActivity.class, device.press(DialogInterface.BUTTON_POSITIVE).getClass());

        device.relaunch();
        assertEquals(Arrays.asList(IntroActivity.class, MonthlySmryActivity.class), device.started());
    }
}
