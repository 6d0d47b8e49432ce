package com.nhn.android.obvarel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchProcessStatusTest {

    @Test
    public void everyCodeMapsBackToItsStatusAndUnknownCodesAreUndefined() {
        for (LaunchProcessStatus status : LaunchProcessStatus.values()) {
            assertEquals(status, LaunchProcessStatus.fromInt(status.getIntValue()));
        }
        assertEquals(LaunchProcessStatus.UN_DEFINED, LaunchProcessStatus.fromInt(777));
    }
}
