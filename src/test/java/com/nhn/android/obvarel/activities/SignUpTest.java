package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Arrays;

import com.nhn.android.obvarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void anIdLoggedInOnTheLoginInfoScreenAfterALogoutThereStartsWhileOneTheLoginScreenVerifiedLeavesNothingToLaterVisits()
            throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("first");

        device.click(R.id.go_config_page);
        device.click(R.id.loginStatusInfo);
        logsOutOnTheLoginInfoScreen(device);
        device.click(R.id.view_add);
        device.logIn("second", "secret");
        passesTheStart(device, device.click(R.id.button_back));
        device.click(R.id.go_config_page);
        assertEquals("second", ((TextView) device.top().findViewById(R.id.naverUserId)).getText().toString());

        // a logout from the app's menu: its login screen (100) takes and verifies the next id
        device.menu(15);
        device.clickInDialog(R.id.positive);
        device.click(R.id.view_add);
        passesTheStart(device, device.logIn("third", "secret"));
        device.click(R.id.go_config_page);
        device.click(R.id.loginStatusInfo);
        int started = device.started().size();
        assertEquals(ConfigActivity.class, device.click(R.id.button_back).getClass());
        assertEquals(started, device.started().size());
    }

    /** On the login info screen: the logged-in id's menu, its logout, OK. */
    private static void logsOutOnTheLoginInfoScreen(Device device) {
        device.top().findViewById(R.id.buttonLayout).performClick();
        device.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.logout).performClick();
        device.settle();
        device.clickInDialog(R.id.positive);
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
