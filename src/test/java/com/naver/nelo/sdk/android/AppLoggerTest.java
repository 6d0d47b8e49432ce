package com.naver.nelo.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.naver.nelo.sdk.android.crash.CrashReportDialog;
import com.nhn.android.obvarel.stub.Collected;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** NELO as MbookApplication starts it: the app's logs and crashes reach the collector. */
@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    @Before
    public void collector() throws Exception {
        Collected.collectorOnWifi();
    }

    @Test
    public void anErrorTheAppLogsReachesTheCollector() throws Exception {
        AppLogger.get().e("budget save failed", new IllegalStateException("no budget"));

        JSONObject log = Collected.await(AppLogger::flush, l -> "budget save failed".equals(l.optString("body")));
        assertNotNull(log);
        assertEquals("ERROR", log.getString("logLevel"));
        assertEquals("YOUR_NELO_APP_ID", log.getString("txtToken"));
        assertTrue(log.getString("Exception").contains("no budget"));
    }

    @Test
    public void anUncaughtExceptionIsSentAsACrashReport() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker crashed");
        });
        worker.start();
        worker.join();

        JSONObject crash = Collected.await(AppLogger::flush,
                l -> l.has("logLevel") && "java.lang.IllegalStateException: worker crashed".equals(l.optString("body")));
        assertNotNull(crash);
        assertEquals("FATAL", crash.getString("logLevel"));
        assertEquals("CrashDump", crash.getString("logSource"));
        assertTrue(crash.getString("DmpData").contains("worker crashed"));
    }

    @Test
    public void theBackKeyClosesTheCrashDialog() {
        CrashReportDialog screen = Robolectric.buildActivity(CrashReportDialog.class).setup().get();
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }
}
