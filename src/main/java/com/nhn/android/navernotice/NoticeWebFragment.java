package com.nhn.android.navernotice;

import android.content.Intent;

import com.nhn.android.minibrowser.MiniWebViewFragment;

/**
 * The web fragment of NaverNoticeBrowser: also reads the notice's type ("intent_notice") and its
 * close option ("closeOption") from the intent.
 */
public class NoticeWebFragment extends MiniWebViewFragment {

    /** Types 3 and 4 are events. */
    public boolean isEventType = false;
    public String closeOption = null;

    @Override
    public void setIntentData(Intent intent) {
        super.setIntentData(intent);
        int type = intent.getIntExtra(NaverNoticeDefine.INTENT_NOTICE, 0);
        isEventType = type == 3 || type == 4;
        closeOption = intent.getStringExtra(NaverNoticeDefine.KEY_CLOSE_OPTION);
    }
}
