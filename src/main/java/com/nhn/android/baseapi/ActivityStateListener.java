package com.nhn.android.baseapi;

import android.content.Intent;

/**
 * Hears the lifecycle events of the activity it is added to (CommonBaseFragmentActivity,
 * AutoViewActivity), through ActivityStateController.
 */
public interface ActivityStateListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onPause();

    void onDestroy();

    void onBackKeyPressed();
}
