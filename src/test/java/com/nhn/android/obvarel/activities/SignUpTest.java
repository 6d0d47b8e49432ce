package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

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
    public void aNewUserPassesTheAgreementsAndTheSmsChoiceToTheMonthAndComesBackStraightThereAsDoesAnIdAddedInSettings() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.launch();
        passesTheStart(device, device.logIn("newcomer", "secret"));

        device.relaunch();
        assertEquals(Arrays.asList(IntroActivity.class, MonthlySmryActivity.class), device.started());

        device.click(R.id.go_config_page);
        device.click(R.id.loginStatusInfo);
        device.click(R.id.view_add);
        device.logIn("another", "secret");
        passesTheStart(device, device.click(R.id.button_back));
        device.click(R.id.go_config_page);
        assertEquals("another", ((TextView) device.top().findViewById(R.id.naverUserId)).getText().toString());
    }

    /** From the screen after a new id's login: the financial agreement, the terms, the first-run SMS choice, the month. */
    private static void passesTheStart(Device device, Activity afterLogin) {
        assertEquals(FinancialAgreementActivity.class, afterLogin.getClass());
        device.click(R.id.ll_all_agree);
        assertEquals(MBookAgreementActivity.class, device.click(R.id.btn_agree).getClass());
        device.click(R.id.mbook_terms_agree_check);
        assertEquals(ConfigSmsAutoSaveActivity.class, device.click(R.id.mbook_terms_agree_button).getClass());
        device.click(R.id.disable_sms_auto_save);
        assertEquals(MonthlySmryActivity.class, device.press(DialogInterface.BUTTON_POSITIVE).getClass());
    }
}
