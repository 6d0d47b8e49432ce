package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import com.navercorp.nid.login.normal.NidLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class FirstStartTest {

    @Test
    public void aFirstStartShowsTheLoginScreen() throws Exception {
        Device.startServers();
        assertEquals(NidLoginActivity.class, new Device(null).launch().getClass());
    }
}
