package com.nhn.android.login.ui.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.nhn.android.login.R;
import com.nhn.android.login.connection.CommonConnection;

/**
 * Holds one shared progress dialog and one shared alert dialog for the whole process. Each has its
 * own lock, and showing a new one dismisses the one on screen.
 */
public class NLoginTabletDialog {
	
	//-------------------------------------------------------------------------------------------
	// Progress dialog
	//-------------------------------------------------------------------------------------------
	public	static ProgressDialog			progressDialog = null;
	public	static AlertDialog				alertDialog = null;
	public static Object					mProgressDialogSync = new Object();
	public static Object					mAlertDialogSync = new Object();

	/**
	 * 프로그래스 다이얼로그 취소
	 * 
	 * @return	true : 성공	false : 실패
	 */																								
	public synchronized static boolean hideProgressDlg() {
		// Returns false when no progress dialog is held. It also returns false when hiding or
		// dismissing throws, and in that case the reference is kept.
		synchronized (mProgressDialogSync) {
			if (progressDialog == null) {
				return false;
			}

			try {
				progressDialog.hide();
				progressDialog.dismiss();
				progressDialog = null;
				return true;
			} catch (Exception e) {}
		}
		return false;
	}																								
	
	//-------------------------------------------------------------------------------------------

	
	//-------------------------------------------------------------------------------------------
	// Alert Dialog
	//-------------------------------------------------------------------------------------------

	/**
	 * 표시 중인 confirm dialog를 닫는다.
	 */
	public void hideConfirmDlg() {
		// The reference is not cleared here. The next showConfirmDlg dismisses it again before
		// building a new dialog.
		synchronized (mAlertDialogSync) {
			try {
				if (alertDialog != null) {
					alertDialog.dismiss();
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다.
	 * Title이 없는 형태가 생성된다.
	 * 
	 * @param	context				context
	 * @param	messageId			메시지 문자열 ID
	 * @param	positiveBntLabelId	selector에 붙을 버튼 라벨 문자열 ID
	 * @param	onClickListener		버튼 클릭시 이벤트 처리 리스너
	 */
	public void showConfirmDlgNoTitleOneBtn(Context context, int messageId, int positiveBntLabelId, DialogInterface.OnClickListener onClickListener) {
		// getString runs before showConfirmDlg's try block, so an unknown resource id throws to
		// the caller instead of being swallowed.
		showConfirmDlg(context, null, context.getString(messageId), positiveBntLabelId, onClickListener, -1, null);
	}

	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 없는 형태가 생성된다.
	 * 
	 * @param	context				context
	 * @param	message				메시지 문자열
	 * @param	positiveBntLabelId	selector에 붙을 버튼 라벨 문자열 ID
	 * @param	onClickListener		버튼 클릭시 이벤트 처리 리스너
	 */
	public void showConfirmDlgNoTitleOneBtn(Context context, String message, int positiveBntLabelId, DialogInterface.OnClickListener onClickListener) {
		showConfirmDlg(context, null, message, positiveBntLabelId, onClickListener, -1, null);
	}
	
	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 적용된 형태가 생성된다.
	 * 
	 * @param	context				context
	 * @param	titleId				다이얼로그 타이틀 ID
	 * @param	messageId			메시지 문자열 ID
	 */
	public void showConfirmDlgOneBtn(Context context, int titleId, int messageId) {
		showConfirmDlg(context, context.getString(titleId), context.getString(messageId), R.string.nloginglobal_common_ok, null, -1, null);
	}

	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 적용된 형태가 생성된다. <br>
	 * <br>
	 * Title과 메시지는 직접입력
	 * 
	 * @param	context				context
	 * @param	title				다이얼로그 타이틀
	 * @param	message				메시지 문자열
	 */
	public void showConfirmDlgTitleOneBtn(Context context, String title, String message) {
		showConfirmDlg(context, title, message, R.string.nloginglobal_common_ok, null, -1, null);
	}
	
	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 적용된 형태가 생성된다.
	 * 
	 * @param	context				context
	 * @param	titleId				다이얼로그 타이틀 ID
	 * @param	message				메시지 문자열
	 */
	public void showConfirmDlgTitleOneBtn(Context context, int titleId, String message) {
		showConfirmDlg(context, context.getString(titleId), message, R.string.nloginglobal_common_ok, null, -1, null);
	}	

	/////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////  두개의 버튼을 가지는 다이얼로그  //////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * slect 다이얼로그 : Cancel, OK 2개 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 없는 형태가 생성된다.
	 *
	 * @param	context						context
	 * @param	messageId					메시지 문자열 ID
	 * @param	positiveBtnOnClickListener	positive 버튼의 클릭시 동작하는 리스너
	 * @param 	negativeBtnOnClickListener	negative 버튼의 클릭시 동작하는 리스너
	 */
	public static void showConfirmDlgNoTitle2Btn(Context context, int messageId, DialogInterface.OnClickListener positiveBtnOnClickListener, DialogInterface.OnClickListener negativeBtnOnClickListener) {
		showConfirmDlg(context, null, context.getString(messageId), R.string.nloginglobal_common_ok, positiveBtnOnClickListener, R.string.nloginglobal_common_cancel, negativeBtnOnClickListener);
	}

	/**
	 * slect 다이얼로그 : Cancel, OK 2개 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 없는 형태가 생성된다.
	 *
	 * @param	context						context
	 * @param	messageId					메시지 문자열 ID
	 * @param	positiveBntLabelId			positive버튼 문자열 ID
	 * @param	positiveBtnOnClickListener	positive 버튼의 클릭시 동작하는 리스너
	 * @param 	negativeBtnOnClickListener	negative 버튼의 클릭시 동작하는 리스너
	 */
	public static void showConfirmDlgNoTitle2Btn(Context context, int messageId, int positiveBntLabelId, DialogInterface.OnClickListener positiveBtnOnClickListener, DialogInterface.OnClickListener negativeBtnOnClickListener) {
		showConfirmDlg(context, null, context.getString(messageId), positiveBntLabelId, positiveBtnOnClickListener, R.string.nloginglobal_common_cancel, negativeBtnOnClickListener);
	}

	/**
	 * slect 다이얼로그 : OK, Cancel 2개 버튼을 갖는 dialog를 생성한다. <br>
	 * titleId가 -1이면 타이틀이 없는 형태가 생성된다.
	 *
	 * @param	context						context
	 * @param	titleId						타이틀 문자열 ID (-1이면 타이틀 없음)
	 * @param	message						메시지 문자열
	 * @param	positiveBtnOnClickListener	positive 버튼의 클릭시 동작하는 리스너
	 * @param 	negativeBtnOnClickListener	negative 버튼의 클릭시 동작하는 리스너
	 */
	public static void showConfirmDlg(Context context, int titleId, String message, DialogInterface.OnClickListener positiveBtnOnClickListener, DialogInterface.OnClickListener negativeBtnOnClickListener) {
		// -1 means no title. Any other value is resolved with getString and must be a valid string
		// id.
		showConfirmDlg(context, -1 != titleId ? context.getString(titleId) : null, message, R.string.nloginglobal_common_ok, positiveBtnOnClickListener, R.string.nloginglobal_common_cancel, negativeBtnOnClickListener);
	}

	/**
	 * slect 다이얼로그 : Cancel, OK 2개 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 있는 형태가 생성된다.
	 * 이미 생성된 confirm다이얼로그를 삭제하고 새로 만들어준다.
	 *
	 * @param	context						context
	 * @param	titleString					타이틀 문자열
	 * @param	message						메시지 문자열
	 * @param	positiveBntLabelId			positive버튼 문자열 ID
	 * @param	positiveBtnOnClickListener	positive 버튼의 클릭시 동작하는 리스너
	 * @param	negativeBntLabelId			negative버튼 문자열 ID
	 * @param 	negativeBtnOnClickListener	negative 버튼의 클릭시 동작하는 리스너
	 * @param	neutralBntLabelId			neutral버튼 문자열 ID
	 * @param	neutralBtnOnClickListener	neutral 버튼의 클릭시 동작하는 리스너
	 */
	public static synchronized void showConfirmDlg(Context context, String titleString, String message, int positiveBntLabelId, DialogInterface.OnClickListener positiveBtnOnClickListener, int negativeBntLabelId, DialogInterface.OnClickListener negativeBtnOnClickListener, int neutralBntLabelId, DialogInterface.OnClickListener neutralBtnOnClickListener) {

		synchronized (mAlertDialogSync) {

			try {
				// A dialog still on screen is dismissed first, so only one alert is shown at a
				// time.
				if (alertDialog != null) {
					alertDialog.dismiss();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				// An empty title is treated like null, so no title is set.
				if (titleString != null && 0 < titleString.length()) {
					builder.setTitle(titleString);
				}
				builder.setMessage(message);
				// The positive button is always added. With a null listener, a click only closes
				// the dialog.
				builder.setPositiveButton(positiveBntLabelId, positiveBtnOnClickListener);
				//negative btn은 옵션이므로 , -1이 인자로 넘어오면 이벤트는 발생하지 않는다.
				if (negativeBntLabelId != -1) {
					builder.setNegativeButton(negativeBntLabelId, negativeBtnOnClickListener);
				}

				if (neutralBntLabelId != -1) {
					builder.setNeutralButton(neutralBntLabelId, neutralBtnOnClickListener);
				}
				// Any failure while building or showing, such as a window token that is no longer
				// valid, is swallowed and no dialog appears.
				alertDialog = builder.create();
				alertDialog.show();
			} catch (Exception e) {
			}
	    }
	}

	/**
	 * select 다이얼로그 : confirm, cancel 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 없고 악션은 ok, cancel button에 리스너 처리한다.
	 *
	 * @param	context						context
	 * @param	message						메시지 문자열
	 * @param	positiveBtnOnClickListener	positive button 클릭지 동작하는 이벤트 처리핸들러
	 * @param	negativeBtnOnClickListener	negative button 클릭지 동작하는 이벤트 처리핸들러
	 */
	public static void showConfirmDlgNoTitle2Btn(Context context, String message, DialogInterface.OnClickListener positiveBtnOnClickListener, DialogInterface.OnClickListener negativeBtnOnClickListener) {
		showConfirmDlg(context, null, message, R.string.nloginglobal_common_ok, positiveBtnOnClickListener, R.string.nloginglobal_common_cancel, negativeBtnOnClickListener);
	}

	/**
	 * select 다이얼로그 : confirm, cancel 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 없고 message와 positiveBtn 문자열이 설정되고 negative button 문자열은 디폴트 값이 사용되는 일반적인 case
	 *
	 * @param	context						context
	 * @param	messageId					메시지 string resource ID
	 * @param	positiveBntLabelId			positive button 문자열 리소스 ID
	 * @param	onClickListener				버튼 클릭시 처리 핸들러
	 */
	public static void showConfirmDlgNoTitle2Btn(Context context, int messageId, int positiveBntLabelId, DialogInterface.OnClickListener onClickListener) {
		showConfirmDlg(context, null, context.getString(messageId), positiveBntLabelId, onClickListener, R.string.nloginglobal_common_cancel, null);
	}

	/**
	 * slect 다이얼로그 : Cancel, OK 2개 버튼을 갖는 dialog를 생성한다. <br>
	 * 타이틀이 있는 형태가 생성된다.
	 *
	 * @param	context						context
	 * @param	titleString					타이틀 문자열
	 * @param	message						메시지 문자열
	 * @param	positiveBntLabelId			positive버튼 문자열 ID
	 * @param	positiveBtnOnClickListener	positive 버튼의 클릭시 동작하는 리스너
	 * @param 	negativeBntLabelId			negative버튼 문자열 ID
	 * @param 	negativeBtnOnClickListener	negative 버튼의 클릭시 동작하는 리스너
	 */
	public static void showConfirmDlg(Context context, String titleString, String message, int positiveBntLabelId, DialogInterface.OnClickListener positiveBtnOnClickListener, int negativeBntLabelId, DialogInterface.OnClickListener negativeBtnOnClickListener) {
		// Forms with one or two buttons reach the full version with -1 and null, so no neutral
		// button is added.
		showConfirmDlg(context, titleString, message, positiveBntLabelId, positiveBtnOnClickListener, negativeBntLabelId, negativeBtnOnClickListener, -1, null);
	}

	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 없는 형태가 생성된다. <br> <br>
	 *버튼 문자열은 string resource에 설정되어있는 값을 사용한다. <br>
	 * Ok 버튼 : R.string.nloginglobal_common_ok <br>
	 *
	 * @param	context				context
	 * @param	resString			메시지 문자열
	 * @param	positiveListener	버튼 클릭시 이벤트처리  핸들러
	 */
	public static void showConfirmDlgNoTitleOneBtn(Context context, String resString, DialogInterface.OnClickListener positiveListener) {
		showConfirmDlg(context, null, resString, R.string.nloginglobal_common_ok, positiveListener, -1, null);
	}

	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 없는 형태가 생성된다. <br> <br>
	 *버튼 문자열은 string resource에 설정되어있는 값을 사용한다. <br>
	 * Ok 버튼 : R.string.nloginglobal_common_ok <br>
	 *
	 * @param	context				context
	 * @param	resString			메시지 문자열
	 */
	public static void showConfirmDlgNoTitleOneBtn(Context context, String resString) {
		showConfirmDlg(context, null, resString, R.string.nloginglobal_common_ok, null, -1, null);
	}

	/**
	 * Alert Dialog : 한개의 Button만 갖는 confirm dialog를 생성한다. <br>
	 * Title이 없는 형태가 생성된다. <br> <br>
	 *버튼 문자열은 string resource에 설정되어있는 값을 사용한다. <br>
	 * Ok 버튼 : R.string.nloginglobal_common_ok <br>
	 *
	 * @param	context				context
	 * @param	resId				메시지 문자열 ID
	 */
	public static void showConfirmDlgNoTitleOneBtn(Context context, int resId) {
		showConfirmDlg(context, null, context.getString(resId), R.string.nloginglobal_common_ok, null, -1, null);
	}

	/////////////////////////////Progress Dialog///////////////////////////////////////
	/**
	 * Progress Dialog : Progress Dialog 생성
	 *
	 * @param	context				context
	 * @param	messageId  			메시지 문자열 ID
	 * @param	onCancelListener
	 */
	public static boolean showProgressDlg(Context context, int messageId, OnCancelListener onCancelListener) {
		return showProgressDlg(context, context.getString(messageId), onCancelListener);
	}

	public static boolean showProgressDlg(Context context, int messageId, OnCancelListener onCancelListener, boolean isOutsideCancelable) {
		return showProgressDlg(context, context.getString(messageId), onCancelListener, isOutsideCancelable);
	}

		/**
	 * Progress Dialog : Progress Dialog 생성
	 *
	 * @param	context				context
	 * @param	message  			메시지 문자열
	 */
	public static boolean showProgressDlg(Context context, String message, OnCancelListener onCancelListener) {
		// This overload leaves isOutsideCancelable false.
		return showProgressDlg(context, message, onCancelListener, false);
	}

	public static boolean showProgressDlg(Context context, String message, OnCancelListener onCancelListener, boolean isOutsideCancelable) {
		synchronized (mProgressDialogSync) {
			try {
				if (progressDialog != null) {
					progressDialog.hide();
					progressDialog.dismiss();
				}

				// A null or empty message uses the library's dialog theme. A non-empty message
				// uses the default theme.
				if (null != message && !message.isEmpty()) {
					progressDialog = new ProgressDialog(context);
				} else {
					progressDialog = new ProgressDialog(context, R.style.nloginresource_common_style_dialogtheme);
				}
				progressDialog.setIndeterminate(true);
				progressDialog.setMessage(message);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

				if (isOutsideCancelable) {
					progressDialog.setCancelable(false);
				}

				// Without a caller listener, cancelling the dialog cancels network connections on
				// a new thread, so the UI thread is not blocked.
				if (onCancelListener == null) {

					onCancelListener = new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// 취소시 통신 중인 것을 취소 시킨다.
							(new Thread(new Runnable() {
								@Override
								public void run() {
									try {

										CommonConnection.cancelConnection();
										CommonConnection.cancelConnection();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})).start();
						}
					};
				}
				progressDialog.setOnCancelListener(onCancelListener);
				// Touches outside the dialog never cancel it, whatever isOutsideCancelable is.
				progressDialog.setCanceledOnTouchOutside(false);
				// Clears the shared reference when this dialog goes away, so a later
				// hideProgressDlg returns false.
				progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						synchronized (mProgressDialogSync) {
							if (progressDialog == dialog) {
								progressDialog = null;
							}
						}
					}
				});
				progressDialog.show();
			}
			catch (Exception e) {
				// Returns false only when creating or showing throws. Every other path returns
				// true.
				return false;
			}
		}
		return true;
	}																										//	Progress Dialog 생성

}
