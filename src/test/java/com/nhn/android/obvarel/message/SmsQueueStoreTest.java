package com.nhn.android.obvarel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nhn.android.obvarel.model.Msg;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsQueueStoreTest {

    private static List<Msg> queuedFor(SmsQueueStore store, String userId) {
        return store.getUnaddedMsgMessageList().stream()
                .filter(m -> userId.equals(m.getUserId())).collect(Collectors.toList());
    }

    @Test
    public void keepsQueuedMessagesUntilTheyAreSent() {
        SmsQueueStore store = SmsQueueStore.getInstance(RuntimeEnvironment.getApplication());
        Msg msg = new Msg("queue-user", "1588-0000", "[카드] 승인 12,000원 편의점", 1700000000000L, true);
        msg.setRegDtm("20991231235959");
        store.addSmsIntoQueue(msg);
        Msg rejected = new Msg("queue-user", "1588-0000", "[카드] 승인 취소", 1700000001000L, false);
        rejected.setStatus(Msg.STATUS_FAIL_AT_SENDING);
        rejected.setRegDtm("20991231235959");
        store.addSmsIntoQueue(rejected);

        List<Msg> queued = queuedFor(store, "queue-user");
        assertEquals(1, queued.size());
        Msg read = queued.get(0);
        assertEquals("[카드] 승인 12,000원 편의점", read.getMsgBody());
        assertEquals(1700000000000L, read.getTimestampMillis());
        assertEquals("20991231235959", read.getRegDtm());
        assertTrue(read.isForceParsing());

        store.updateMessageStatus(read.getId(), Msg.STATUS_SUCCESS_IN_SENDING);
        store.removeAllSuccessfullySentMessages();
        assertTrue(queuedFor(store, "queue-user").isEmpty());
    }
}
