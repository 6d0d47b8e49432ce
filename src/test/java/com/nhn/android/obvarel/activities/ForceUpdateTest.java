package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import com.nhn.android.obvarel.stub.ApiServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class ForceUpdateTest {

    @Test
    public void theForcedUpdateNoticeStopsTheStartWithItsDialog() throws Exception {
        Device.startServers();
        ApiServer.addNotice("UPDATE", "New version", "Please update to go on.", true, "999");
        Device device = new Device(null);
        assertEquals(IntroActivity.class, device.launch().getClass());
        assertEquals(Collections.singletonList(IntroActivity.class), device.started());
        assertEquals("New version|Please update to go on.|지금 업데이트", Device.dialogText());
    }
}
