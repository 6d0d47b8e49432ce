package com.nhn.android.navernotice;

import android.content.Context;

/**
 * Notice state for the app's screens: how many valid notices are newer than the last check.
 */
public class NaverNoticeState {

    /** Hides the update button of update notices. */
    public static boolean sNeedUpdateBtnHidden = false;

    private static NaverNoticeState instance;

    public int newNoticeCount = 0;

    public static synchronized NaverNoticeState getInstance() {
        if (instance == null) {
            instance = new NaverNoticeState();
        }
        return instance;
    }

    /** Counts again from the manager's last received notices and the saved check time. */
    public void updateNewNoticeCount() {
        NaverNoticeManager manager = NaverNoticeManager.getInstance();
        Context context = manager.appContext;
        int count = 0;
        if (context != null && manager.noticeList != null) {
            long checkedTime = NoticeUtils.getNewNoticeCountUpdateTime(context);
            for (NaverNoticeData notice : manager.noticeList) {
                if (notice.getValidNotice() && NoticeUtils.isNewNotice(context, notice, checkedTime)) {
                    count++;
                }
            }
        }
        newNoticeCount = count;
    }
}
