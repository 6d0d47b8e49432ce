package com.nhn.android.obvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MbookApplicationTest {

    @Test
    public void startsAsTheManifestsApplicationAndReportsItsVersionName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MbookApplication);
        assertEquals(BuildConfig.VERSION_NAME, MbookApplication.getCurAppVersionName());
        assertEquals("Money Book", MbookApplication.getContext().getString(R.string.app_name));
    }
}
