package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class LockTest {

    private static final int[] KEYS = {R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_four,
            R.id.key_five, R.id.key_six, R.id.key_seven, R.id.key_eight, R.id.key_nine};

    private static Activity pin(Device device, String digits) {
        for (char d : digits.toCharArray()) {
            device.click(KEYS[d - '0']);
        }
        return device.top();
    }

    @Test
    public void withTheLockOnTheStartAsksForThePinRefusesAWrongOneAndOpensTheMonthWithTheRightOne() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        Activity month = device.signUp("locker");
        // the lock is set as the settings' lock mode screen sets it: the lock screen in type 1, the PIN twice
        device.open(new Intent(month, LockActivity.class).putExtra("lockPageType", 1));
        pin(device, "1234");
        assertEquals(MonthlySmryActivity.class, pin(device, "1234").getClass());

        assertEquals(LockActivity.class, device.relaunch().getClass());
        Activity lock = pin(device, "4321");
        assertEquals(LockActivity.class, lock.getClass());
        TextView message = lock.findViewById(R.id.middle_copy_single_line);
        assertEquals("암호가 일치하지 않습니다", message.getText().toString());
        assertEquals(MonthlySmryActivity.class, pin(device, "1234").getClass());
    }
}
