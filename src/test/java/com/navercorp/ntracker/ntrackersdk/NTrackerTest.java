package com.navercorp.ntracker.ntrackersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import com.nhn.android.obvarel.stub.Collected;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.ObvarelTracker;

/** The click event the app sends through ObvarelTracker.requestNClick. */
@RunWith(RobolectricTestRunner.class)
public class NTrackerTest {

    @Test
    public void aClickEventReachesTheAnalyticsCollector() throws Exception {
        Collected.collectorOnWifi();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d5a77e1d");
        ObvarelTracker.init(RuntimeEnvironment.getApplication());
        ObvarelTracker.getInstance().requestNClick("bud.save", 3, 1);

        JSONObject log = Collected.await(() -> { }, l -> l.optJSONArray("evts") != null
                && "bud.save".equals(l.optJSONArray("evts").optJSONObject(0).optString("click_area")));
        assertNotNull(log);
        JSONObject event = log.getJSONArray("evts").getJSONObject(0);
        assertEquals("click", event.getString("type"));
        assertEquals("YOUR_NCLICK_SERVICE_CODE", event.getString("click_nsc"));
        assertEquals("3", event.getString("click_rank"));
        assertEquals("client://obvarel", event.getString("page_ref"));
        assertEquals("YOUR_TRACKER_APP_ID", log.getJSONObject("env").getString("app_id"));
    }
}
