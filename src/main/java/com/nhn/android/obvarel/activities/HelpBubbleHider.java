/*
 * Hides the help bubble layer of a ReportAccountDetailActivity when run; that activity posts it
 * twenty seconds after showing the bubble.
 */
package com.nhn.android.obvarel.activities;

import android.view.View;

class HelpBubbleHider implements Runnable {
    final ReportAccountDetailActivity activity;

    HelpBubbleHider(final ReportAccountDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.layerBubbleHelp.setVisibility(View.INVISIBLE);
    }
}
