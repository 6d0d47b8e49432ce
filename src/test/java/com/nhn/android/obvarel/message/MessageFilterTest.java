package com.nhn.android.obvarel.message;

import static org.junit.Assert.assertEquals;

import com.navercorp.nid.NidAppContext;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.contants.MsgFilteringResultType;
import com.nhn.android.obvarel.handler.FilterWordHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageFilterTest {
    static final String PAYMENT = "[Web발신]\n신한카드(1234)승인 홍*동\n12,000원 일시불\n12/15 12:34 스타벅스";
    static final String CHAT = "내일 회의는 10시에 시작합니다";

    /** The user the login SDK keeps after a login: the word lists are per user. */
    static void loggedInAs(String id) {
        NidAppContext.init(RuntimeEnvironment.getApplication());
        NidLoginPreferenceManager.INSTANCE.setAccountInfoEffectiveId(id);
    }

    @Before
    public void setUp() {
        loggedInAs("tester");
    }

    @Test
    public void paymentMessagesPassTheAssetListsAndOthersDoNot() {
        assertEquals(MsgFilteringResultType.SYSTEM_FILTER, MessageFilter.isAcceptableMessage(PAYMENT));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(CHAT));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage("신한카드(1234)승인거절 12,000원 한도초과"));
    }

    @Test
    public void storedReliableAndSpamWordsDecideForTheUserWhoStoredThem() {
        FilterWordHandler words = new FilterWordHandler(RuntimeEnvironment.getApplication());
        words.insertReliableword(MbookApplication.getNaverId(), "회의");
        words.insertSpamword(MbookApplication.getNaverId(), "스타벅스");

        assertEquals(MsgFilteringResultType.USER_FILTER, MessageFilter.isAcceptableMessage(CHAT));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(PAYMENT));

        loggedInAs("other");
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(CHAT));
        assertEquals(MsgFilteringResultType.SYSTEM_FILTER, MessageFilter.isAcceptableMessage(PAYMENT));
    }

    @Test
    public void storedWordsMatchWithTheirSpacesAndSigns() {
        FilterWordHandler words = new FilterWordHandler(RuntimeEnvironment.getApplication());
        words.insertReliableword(MbookApplication.getNaverId(), "1+1 행사");
        words.insertSpamword(MbookApplication.getNaverId(), "12,000원 일시불");

        assertEquals(MsgFilteringResultType.USER_FILTER, MessageFilter.isAcceptableMessage("편의점 1+1 행사 안내"));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(PAYMENT));
    }
}
