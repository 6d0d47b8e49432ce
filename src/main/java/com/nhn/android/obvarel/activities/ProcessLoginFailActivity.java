/*
 * On each resume, logs the user out through the base class, then closes itself.
 */
package com.nhn.android.obvarel.activities;

//
// 로그인 실패시호출
//

public class ProcessLoginFailActivity extends MBookBaseActivity {


    public void onResume() {

        super.onResume();

        doLogOut();

        finish();

    }

}
