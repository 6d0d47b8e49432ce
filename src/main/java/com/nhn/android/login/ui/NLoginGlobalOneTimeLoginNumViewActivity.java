/*
 * Shows a one-time login number for the signed-in account and counts down how long it stays valid.
 * A Handler drives the cycle. An update message starts a background task, which fetches a number
 * only when none is held or the held one reports not valid. On success the task posts a countdown
 * message, and its runnable refreshes the progress bar and remaining-time text once a second until
 * expiry, then requests another update. The number and a started flag survive recreation through
 * the saved instance state. Pausing stops the countdown and cancels the task, and failures open
 * dialogs offering retry, login or closing.
 */
package com.nhn.android.login.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.OneTimeLoginNumber;
import com.nhn.android.login.data.OneTimeLoginNumberManager;

@SuppressLint("LongLogTag")
public class NLoginGlobalOneTimeLoginNumViewActivity extends NLoginGlobalDefaultActivity {

	/**
	 * Message codes that messageHandler switches on: one starts a load task, the other starts the
	 * countdown.
	 */
	public static final int MSG_UPDATE_ONE_TIME_LOGIN_NUMBER = 0;
	public static final int MSG_COUNT_EXPIRED_TIME = 1;

	public TextView expiredTimeText;

	public ProgressBar expiryProgressBar;
	public TextView idText;
	public TextView contentText1;
	public TextView contentText2;

	/**
	 * Set to this in initViews and used as the Context from the handler, task and click code.
	 */
	public NLoginGlobalOneTimeLoginNumViewActivity activity;

	public OneTimeLoginNumberManager oneTimeLoginNumberManager;
	public OneTimeLoginNumber oneTimeLoginNumber;

	/**
	 * Becomes true on the first resume and is saved with the instance state, so the stored number
	 * is removed only once, even if the activity is recreated.
	 */
	public boolean isLoginActivityStarted = false;
	/**
	 * True from onPreExecute until onPostExecute, so update requests that arrive while a load is
	 * running are ignored.
	 */
	public boolean isLoading = false;
	public LoadingOneTimeLoginNumberTask loadingTask = null;

	// 핸들러
	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UPDATE_ONE_TIME_LOGIN_NUMBER:

				// A new task starts only when there is no task or the last one has finished
				// loading; cancelLoading nulls loadingTask so a later request can start fresh.
				if (loadingTask == null || isLoading == false) {
					loadingTask = new LoadingOneTimeLoginNumberTask();
					loadingTask.execute();
				}

				break;
			case MSG_COUNT_EXPIRED_TIME:
				// The first countdown tick runs 50 ms later; each tick after that schedules
				// itself.
				messageHandler.postDelayed(countdownRunnable, 50);
				break;
			default:
				break;
			}
		}
	};

	// 카운트 다운 장치
	public Runnable countdownRunnable = new Runnable() {

		@Override
		public void run() {
			long expires = oneTimeLoginNumber.getExpires();

			// Negative remaining time is clamped so the bar and text never show below zero. For
			// example, expires 37 shows 37 and ticks again in 1000 ms, while expires -2 shows 0
			// and requests an update.
			int displayExpires = (int) expires;
			if (displayExpires < 0)
				displayExpires = 0;
			expiryProgressBar.setProgress(displayExpires);

			expiredTimeText.setText(String.valueOf(displayExpires));

			// Ticks continue only while time remains. At zero or below, an update is requested,
			// and the task fetches again only if the number reports itself not valid.
			if (expires > 0)
				messageHandler.postDelayed(this, 1000);
			else
				sendUpdateMessage(NLoginGlobalOneTimeLoginNumViewActivity.this);
		}
	};

	public static void sendUpdateMessage(NLoginGlobalOneTimeLoginNumViewActivity instance) {
		// Locks the same monitor as the synchronized cancelLoading, so sending an update and
		// cancelling do not interleave.
		synchronized (instance) {
			Message msg = instance.messageHandler.obtainMessage(MSG_UPDATE_ONE_TIME_LOGIN_NUMBER, null);
			instance.messageHandler.sendMessage(msg);
		}
	}

	// 오버라이드 메소드
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nloginresource_activity_otnlogin_num_view);

		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the countdown and any running load while the screen is not visible; onResume sends
		// a fresh update.
		cancelLoading();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// A restored number that is still valid is shown again without a new fetch, because
			// doInBackground skips loading for it.
			oneTimeLoginNumber = savedInstanceState.getParcelable("LoginNumber");
			isLoginActivityStarted = savedInstanceState.getBoolean("isLoginActivityStarted");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 그룹 ID인 경우 OTN 뷰를 표시할수 없음
		String loginId = NLoginManager.getIdType();
		if ("OG".equals(loginId)) {
			finish();
			// Returning here means no update is sent, so nothing loads for a group ID.
			return;
		}

		if (isLoginActivityStarted == false) {
			isLoginActivityStarted = true;
			// The manager exists by now because onCreate runs initViews before the first resume.
			oneTimeLoginNumberManager.removeOneTimeLoginNumber(activity);
		}

		// Every resume requests a load, which restarts the countdown after a pause.
		sendUpdateMessage(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("LoginNumber", oneTimeLoginNumber);
		outState.putBoolean("isLoginActivityStarted", isLoginActivityStarted);
	}

	/**
	 * 클릭리스너 모음
	 */

	// 도움말 버튼
	private void onHelpClick(View v) {
		// The help page address is a string resource formatted with the device locale.
		String webUrl = String.format(activity.getString(R.string.nid_url_help_otn),
				DeviceUtil.getLocale(activity));
		NLoginGlobalUIManager.startWebviewActivity(activity, webUrl, false);
	}

	public void initViews() {
		activity = this;

		((LinearLayout) findViewById(R.id.nloginglobal_otn_view_btn_help))
				.setOnClickListener(v -> onHelpClick(v));

		contentText1 = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_content_1);
		contentText2 = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_content_2);

		expiryProgressBar = (ProgressBar) findViewById(R.id.nloginglobal_otn_progress);
		// Placeholder maximum until a successful load replaces it with getMaxExpires.
		expiryProgressBar.setMax(120);
		expiredTimeText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_expired_time);

		idText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_id);

		oneTimeLoginNumberManager = new OneTimeLoginNumberManager();
	}

	/**
	 * OTN 획득을 위한 AsyncTask
	 */

	public class LoadingOneTimeLoginNumberTask extends AsyncTask<String, String, String> {
		/**
		 * Set in onCancelled and checked in onPostExecute so a cancelled run does not show
		 * results.
		 */
		public boolean cancelled = false;

		/**
		 * Dialog button actions: retry requests another update, login opens the login screen,
		 * finish closes this one.
		 */
		public DialogInterface.OnClickListener retryClickListener = (dialog, i) -> retryLoading(dialog, i);
		public DialogInterface.OnClickListener loginClickListener = (dialog, i) -> startLoginActivity(dialog, i);
		public DialogInterface.OnClickListener finishClickListener = (dialog, i) -> finishActivity(dialog, i);

		@Override
		public void onCancelled() {
			super.onCancelled();
			hideProgressDlg();
			cancelled = true;
		}

		@Override
		public void onPreExecute() {
			isLoading = true;
			// The progress dialog's cancel callback runs cancelLoading, so backing out of the
			// dialog stops the task.
			showProgressDlg(activity,
					R.string.nloginglobal_otn_progress_dialog_msg, (dialog) -> onProgressCancel(dialog));
		}

		@Override
		public String doInBackground(String... params) {
			try {
				// cancel(true) interrupts this sleep, and the catch below then clears the number.
				Thread.sleep(1000);

				// The fetch sends all NID cookies, the full ID and the effective ID.
				if (oneTimeLoginNumber == null || oneTimeLoginNumber.isNotValid()) {
					// OTN에 필요한 쿠키 정보를 가져옴
					NidCookieManager cookieManager = NidCookieManager.getInstance();
					oneTimeLoginNumber = oneTimeLoginNumberManager.loadOneTimeLoginNumber(activity,
							cookieManager.getAllNidCookie(),
							NLoginManager.getNaverFullId(), NLoginManager.getEffectiveId());
				}
			} catch (Exception e) {
				// Any failure, interruption included, clears the number, so the next run fetches
				// anew and a completed run shows the generic failure dialog.
				oneTimeLoginNumber = null;
			}

			// The result is unused; the outcome is passed through the oneTimeLoginNumber field.
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			// Cleared first so a retry from a dialog shown below can start a new task.
			isLoading = false;
			hideProgressDlg();
			if (cancelled)
				return;

			if (oneTimeLoginNumber != null) {
				OneTimeLoginNumberManager.OneTimeNumberResponseStat status = oneTimeLoginNumber.getStatus();

				switch (status) {
				case SUCCESS:
					// Only a successful load starts the countdown.
					Message msg = messageHandler.obtainMessage(MSG_COUNT_EXPIRED_TIME, null);
					messageHandler.sendMessage(msg);

					if (oneTimeLoginNumber == null)
						return;

					String loginNumber = oneTimeLoginNumber.getLoginNumber();
					String id = NaverAccount.getLoginId(oneTimeLoginNumber.getId());
					// The first eight characters are split into two halves, so "12345678" shows
					// "1234" and "5678". A shorter number leaves the texts and the bar maximum
					// unchanged.
					if (loginNumber != null && loginNumber.length() >= 8) {
						expiryProgressBar.setMax(oneTimeLoginNumber.getMaxExpires());

						contentText1.setText(loginNumber.subSequence(0, 4));
						contentText2.setText(loginNumber.subSequence(4, 8));
					}

					if (id != null) {
						idText.setText(id);
					}
					break;

				case ERROR:
				case TIMESTAMP_EXPIRE:
					// 에러 메시지 이쁘게 만들어서 내보내기
					String errorDesc = oneTimeLoginNumber.getErrorDesc();
					if (errorDesc == null)
						errorDesc = "";

					// A null description becomes empty, giving the fixed message plus a space.
					// Confirm retries and cancel closes the screen.
					String dialogMsg = activity.getString(R.string.nloginglobal_otn_fail_dialog_msg_error) + " " + errorDesc;

					showConfirmDlg(activity,
							null, dialogMsg,
							R.string.nloginglobal_otn_fail_dialog_confirm_str, retryClickListener,
							R.string.nloginglobal_otn_fail_dialog_cancel_str, finishClickListener);
					break;
				case WRONG_AUTH:
					showErrorMsg(LoginErrorCode.OTNVIEW_WRONG_AUTH);
					break;
				case NEEDLOGIN:
					// Stops the countdown and the task before asking the user to log in.
					cancelLoading();

					showConfirmDlgNoTitle2Btn(activity,
							R.string.nloginglobal_signin_need_login,
							loginClickListener, finishClickListener);
					break;
				default:
					// Any other status gets the generic failure dialog with retry or close.
					showConfirmDlgNoTitle2Btn(activity,
							R.string.nloginglobal_otn_fail_dialog_msg, retryClickListener, finishClickListener);
					break;
				}
			} else {
				// Reached when the load failed or threw, leaving no number.
				showConfirmDlgNoTitle2Btn(activity,
						R.string.nloginglobal_otn_fail_dialog_msg, retryClickListener, finishClickListener);
			}
		}

		private void onProgressCancel(DialogInterface dialogInterface) {
			cancelLoading();
		}

		private void retryLoading(DialogInterface dialog, int which) {
			sendUpdateMessage(NLoginGlobalOneTimeLoginNumViewActivity.this);
		}

		private void startLoginActivity(DialogInterface dialog, int which) {
			NLoginManager.startLoginActivity(activity);
		}

		private void finishActivity(DialogInterface dialog, int which) {
			finish();
		}
	}

	/**
	 * Removes a pending countdown tick, cancels the task if it is not already cancelled and drops
	 * the reference so the next update creates a new task.
	 */
	public synchronized void cancelLoading() {
		messageHandler.removeCallbacks(countdownRunnable);
		if (loadingTask != null && loadingTask.isCancelled() == false) {
			loadingTask.cancel(true);
			loadingTask = null;
		}
	}

}
