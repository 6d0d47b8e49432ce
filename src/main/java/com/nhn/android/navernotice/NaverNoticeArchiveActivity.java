/*
 * Shows the archive of notices in a list. On create, the activity registers itself with the
 * NaverNoticeManager singleton, requests the notices and shows a cancellable progress dialog. When
 * onCompletedNaverNotice arrives, the dialog is closed and one of three things happens: up to 30
 * valid notices are shown with collapsible bodies, an empty message is shown, or an error alert is
 * shown. The expandedNotices list is shared between row binding and click handling, so recycled
 * rows keep their open or closed state. After a successful load, the current time is saved as the
 * last-checked time and the new-notice count is refreshed.
 */
package com.nhn.android.navernotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.baseapi.CommonBaseFragmentActivity;
import com.nhn.android.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import res.R;

public class NaverNoticeArchiveActivity extends CommonBaseFragmentActivity implements
		NaverNoticeManager.NoticeCompletedListener, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	private List<NaverNotice> noticeList;

	private ProgressDialog progressDialog;
	/**
	 * Finishes the screen on a back tap, unless it is already finishing.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (!isFinishing()) {
				finish();
			}
		}
	};

	/**
	 * Holds the notices whose body is open. bindView reads it so that a recycled row shows the
	 * right state, toggleBody keeps it up to date, and onDestroy clears it.
	 */
	private List<NaverNotice> expandedNotices;
	/**
	 * Both spacing values are in dp and are turned into pixels by NoticeUtils.dp2px for the header
	 * and footer heights.
	 */
	private static final float expandedTopSpacing = 7f;
	private static final float bottomSpacing = 4f;
	/**
	 * Only the first 30 received entries are examined, and invalid ones among them are dropped.
	 * For example, 45 received with 3 invalid in the first 30 gives 27 rows.
	 */
	private static final int maxNoticeCount = 30;

	private static final int dividerColor = Color.rgb(220, 220, 221);
	private static final int titleTextColor = Color.rgb(46, 46, 46);
	private static final int disabledTextColor = Color.rgb(171, 171, 171);

	/**
	 * The activity is registered as the completion handler before the request is sent, so the
	 * result can reach onCompletedNaverNotice. Any exception is printed and swallowed, and if the
	 * request throws, no progress dialog is shown.
	 */
	private void init() {
		try {
			NaverNoticeManager noticeManager = NaverNoticeManager.getInstance();
			noticeManager.setCompletedNaverNoticeHandler(this);
			noticeManager.requestNaverNotice(this);
			showProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The field is set to null even when dismiss throws, so a later call does not try to dismiss
	 * the same dialog again.
	 */
	private void dismissProgressDialog() {
		// dismisses the loading dialog.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			Logger.e("dialog exception:", e.toString());
			progressDialog = null;
		}
	}

	private void setupBackButton() {
		Button backBtn = (Button) findViewById(R.id.naver_notice_title_back_button);
		backBtn.setOnClickListener(backClickListener);
	}

	/**
	 * The parameter hides the field of the same name. The field is replaced by a fresh list that
	 * holds only the accepted notices, and that list is what the adapter shows.
	 */
	private void showNotices(List<NaverNotice> noticeList) {
		this.noticeList = new ArrayList<NaverNotice>();

		// 목록을 표시한다.
		TextView emptyMsg = (TextView) findViewById(R.id.naver_notice_empty_msg);
		ListView lstView = (ListView) findViewById(R.id.naver_notice_listview);

		if (noticeList == null || noticeList.size() <= 0) {
			lstView.setVisibility(View.GONE);
			String emptyMsgString = getResources().getString(R.string.notice_msg_no_items);
			emptyMsg.setText(emptyMsgString);
			emptyMsg.setVisibility(View.VISIBLE);
		} else {
			emptyMsg.setVisibility(View.GONE);

			// This is read before markNoticesChecked saves the current time, so it still holds the
			// previous check time, and the adapter marks notices as NEW against it.
			final long newestNoticeCountUpdateTime = NoticeUtils.getNewNoticeCountUpdateTime(this);
			int size = Math.min(noticeList.size(), maxNoticeCount);
			for (int i = 0; i < size; ++i) {
				NaverNotice notice = noticeList.get(i);
				if (notice.getValidNotice()) {
					this.noticeList.add(notice);
				}
			}

			// add a header and a footer, so 1st and last items are spaced from
			// the border.
			View header = new View(this);
			int headerHeight = NoticeUtils.dp2px(this, expandedTopSpacing);
			AbsListView.LayoutParams headerParam = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
			header.setLayoutParams(headerParam);
			header.setBackgroundColor(dividerColor);
			// Passing false makes the spacer header and footer non-selectable, so taps on them do
			// nothing.
			lstView.addHeaderView(header, null, false);

			View footer = new View(this);
			int footerHeight = NoticeUtils.dp2px(this, bottomSpacing);
			AbsListView.LayoutParams footerParam = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
			footer.setLayoutParams(footerParam);
			footer.setBackgroundColor(dividerColor);
			lstView.addFooterView(footer, null, false);

			lstView.setAdapter(new NoticeAdapter(this, R.layout.naver_notice_archive_list_item,
					this.noticeList, newestNoticeCountUpdateTime));
		}
	}

	/**
	 * Saves the current time in milliseconds as the new last-checked time. The next visit then
	 * compares notices against it.
	 */
	private void markNoticesChecked() {
		// 마지막 확인한 시간을 저장한다.
		NoticeUtils.setNewNoticeCountUpdateTime(this,
				Calendar.getInstance().getTime().getTime());

		// The count update is posted to the UI thread because this can run from the manager's
		// completion callback.
		runOnUiThread(new Runnable() {
			public void run() {
				final NaverNoticeState noticeState = NaverNoticeState.getInstance();
				noticeState.updateNewNoticeCount();
			}
		});
	}

	private void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources()
				.getString(R.string.notice_msg_please_wait));

		progressDialog.setIndeterminate(true);
		// Cancelling the dialog, for example with back, ends the activity through onCancel.
		progressDialog.setOnCancelListener(this);
		progressDialog.show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		finish();
	}

	@Override
	public void onCompletedNaverNotice(Long statusCode, List<NaverNotice> noticeList) {
		// The dialog is dismissed before the finishing check, so it is closed even when the result
		// is ignored.
		dismissProgressDialog();

		if (isFinishing()) {
			return;
		}

		if (noticeList != null) {
			showNotices(noticeList);
			// This runs after showNotices, so the adapter has already captured the older check
			// time.
			markNoticesChecked();
		} else {
			// With a null list, status 1 shows a network error and status 2 shows a server API
			// error. Any other code shows no message.
			if (statusCode.longValue() == 1L) {
				final String errorMsg = getResources().getString(R.string.notice_popup_error_network);
				NoticeUtils.showAlertDialog(errorMsg, this, this);
			} else if (statusCode.longValue() == 2L) {
				final String errorMsg = getResources().getString(R.string.notice_popup_error_server_api);
				NoticeUtils.showAlertDialog(errorMsg, this, this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naver_notice_archive_activity);

		// This is created before init starts the request, because binding rows and toggling bodies
		// both use it.
		expandedNotices = new ArrayList<NaverNotice>();
		setupBackButton();
		init();
	}

	@Override
	protected void onDestroy() {
		if (expandedNotices != null) {
			expandedNotices.clear();
		}
		super.onDestroy();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Extra state is kept in step with the save done in onSaveInstanceState, and both go
		// through NoticeUtils.
		NoticeUtils.restoreImportantBundleState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		NoticeUtils.saveImportantBundleState(outState);
	}

	/**
	 * Builds one row per notice. A layout is inflated only when no recycled view is given, so
	 * bindView must set every part of a row again each time.
	 */
	private class NoticeAdapter extends BaseAdapter {
		private Context context;
		private int layoutResId;
		private List<NaverNotice> notices;
		private LayoutInflater inflater;
		private long newNoticeCountUpdateTime;

		/**
		 * A shared listener for every title card. It finds its row's notice and body through view
		 * tags set in bindView, then flips the checkbox and shows or hides the body to match.
		 */
		View.OnClickListener itemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == null) {
					return;
				}

				// Resource ids serve as unique tag keys, so both values can be stored on the same
				// view.
				final NaverNotice notice = (NaverNotice) v.getTag(R.string.key_notice_data);
				final ViewGroup bodyView = (ViewGroup) v.getTag(R.string.key_body_view);

				if (notice == null || bodyView == null) {
					return;
				}

				CheckBox chkBox = (CheckBox) v.findViewById(R.id.naver_notice_show_button);
				chkBox.setChecked(!chkBox.isChecked());
				toggleBody(chkBox.isChecked(), bodyView, notice);
			}
		};

		private NoticeAdapter(Context context, int inflatingLayout, List<NaverNotice> noticeList,
				long newNoticeCountUpdateTime) {
			super();
			this.context = context;
			this.layoutResId = inflatingLayout;
			this.notices = noticeList;
			this.inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.newNoticeCountUpdateTime = newNoticeCountUpdateTime;
		}

		public void bindView(View view, int position) {
			// When the position is out of range or the notice is null, the method returns and the
			// reused view keeps its old content.
			if (notices == null || position >= notices.size()) {
				return;
			}

			NaverNotice notice = notices.get(position);
			if (notice == null) {
				return;
			}

			// 타입
			TextView typeTextView = (TextView) view.findViewById(R.id.naver_notice_type);
			// An unknown type, or a null context, gives null here, and an empty label is shown.
			String noticeType = getNoticeTypeString(notice.getType());
			if (noticeType != null) {
				typeTextView.setText(noticeType);
			} else {
				typeTextView.setText("");
			}

			// 제목
			TextView titleTextView = (TextView) view.findViewById(R.id.naver_notice_title);
			if (NoticeUtils.isNewNotice(context, notice, newNoticeCountUpdateTime)) {
				titleTextView.setText(makeTitleTextWithNEW(notice.getTitle()));
			} else {
				titleTextView.setText(notice.getTitle());
			}

			// 날짜
			String expsDate;
			TextView dateTextView = (TextView) view.findViewById(R.id.naver_notice_date);
			expsDate = notice.getExpsStartDate();
			if (expsDate != null) {
				// Turns dashes into dots, for example "YYYY-MM-DD" becomes "YYYY.MM.DD". A null
				// date is passed through as is.
				expsDate = expsDate.replace('-', '.');
			}

			dateTextView.setText(expsDate);

			// 본문내용
			bindBody(view, notice);

			// show button & collapsable body
			boolean toggleviewStatus = expandedNotices.contains(notice);
			CheckBox chkBox = (CheckBox) view.findViewById(R.id.naver_notice_show_button);
			int bodyId = R.id.naver_notice_body_area;
			ViewGroup bodyView = (ViewGroup) view.findViewById(bodyId);
			// The checkbox and body are reset from expandedNotices on every bind, because the view
			// may be a recycled row.
			chkBox.setChecked(toggleviewStatus);
			toggleBody(toggleviewStatus, bodyView, notice);

			// we attach listener to clickable header, and keep references to
			// views.
			ViewGroup clickable = (ViewGroup) view.findViewById(R.id.naver_notice_title_card);
			// Tags the clickable header with the body view and the notice, so the shared
			// itemClickListener knows which row was tapped.
			clickable.setTag(R.string.key_body_view, view.findViewById(bodyId));
			clickable.setTag(R.string.key_notice_data, notice);
			clickable.setOnClickListener(itemClickListener);
		}

		/**
		 * Type 4 shows a fixed "check details" text. Other types show the plain body, or the
		 * content when the body is empty. The action button is hidden when the link is empty or
		 * the literal "null".
		 */
		private void bindBody(View default_view, NaverNotice notice) {
			if (default_view == null || notice == null) {
				return;
			}

			int noticeType = notice.getType();
			TextView body = (TextView) default_view.findViewById(R.id.naver_notice_body_text);
			if (noticeType == 4) {
				body.setText(context.getResources().getString(
						R.string.notice_list_check_details_by_button));
			} else {
				String bodyString = notice.getBody();
				String htmlString = notice.getContent();
				if (!TextUtils.isEmpty(bodyString)) {
					body.setText(bodyString);
				} else {
					body.setText(htmlString);
				}
			}

			Button show_more_btn = (Button) default_view.findViewById(R.id.naver_notice_body_button);

			String link = notice.getLinkURL();
			if (TextUtils.isEmpty(link) || "null".equalsIgnoreCase(link)) {
				show_more_btn.setVisibility(View.GONE);
				return;
			}

			switch (noticeType) {
				case 1:
					// The link is known to be non-empty here. The details button is hidden only
					// when provide equals "Y" (ignoring case) and isValidNotice returns false.
					if (TextUtils.isEmpty(link) || !"Y".equalsIgnoreCase(notice.getProvide())
							|| NoticeUtils.isValidNotice(notice)) {
						setShowMoreButton(show_more_btn, link);
					} else {
						show_more_btn.setTag(null);
						show_more_btn.setVisibility(View.GONE);
					}
					break;

				case 2:
					// Update notices get an enabled update button when the installed version is
					// not the latest. Its tag holds the notice, which the click handler passes to
					// updateApp. Otherwise a disabled "latest version" label is shown.
					final boolean needUpdate = !NoticeUtils.isLatestVersion(context, notice);
					show_more_btn.setEnabled(needUpdate);
					if (needUpdate) {
						String update_string = context.getResources().getString(
								R.string.notice_list_upadte_latest_version);
						show_more_btn.setText(update_string);
						show_more_btn.setEnabled(true);
						show_more_btn.setTextColor(titleTextColor);
						show_more_btn.setTag(notice);
						show_more_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NaverNotice notice = (NaverNotice) v.getTag();
								NoticeUtils.updateApp(NaverNoticeArchiveActivity.this, notice);
							}
						});
					} else {
						String latestVersion = context.getResources().getString(
								R.string.notice_list_using_latest_version);
						show_more_btn.setText(latestVersion);
						show_more_btn.setEnabled(false);
						show_more_btn.setTextColor(disabledTextColor);
						show_more_btn.setTag(null);
					}
					// The global sNeedUpdateBtnHidden flag overrides visibility for update
					// notices, whatever state was set above.
					show_more_btn.setVisibility((NaverNoticeState.sNeedUpdateBtnHidden ? View.GONE : View.VISIBLE));
					break;

				default:
					// The earlier return means the link is non-empty here, so this branch always
					// shows the details button.
					if (!TextUtils.isEmpty(link)) {
						setShowMoreButton(show_more_btn, link);
					} else {
						show_more_btn.setTag(null);
						show_more_btn.setVisibility(View.GONE);
					}
			}
		}

		/**
		 * Types 3 and 4 share the event label. The method returns null for other types or when the
		 * context is missing.
		 */
		public String getNoticeTypeString(int type) {
			if (context == null) {
				return null;
			}

			String type_str = null;
			Resources res = context.getResources();
			switch (type) {
				case 1:
					type_str = res.getString(R.string.notice_type_normal);
					break;
				case 2:
					type_str = res.getString(R.string.notice_type_update);
					break;
				case 3:
				case 4:
					type_str = res.getString(R.string.notice_type_event);
					break;
				default:
					break;
			}

			return type_str;
		}

		@Override
		public int getCount() {
			return notices != null ? notices.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the notice's title, not the notice itself.
			return notices.get(position).getTitle();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(layoutResId, parent, false);
			}

			bindView(convertView, position);
			return convertView;
		}

		/**
		 * Appends three spaces and puts the NEW icon over the last one. For example, "Hello" (5
		 * chars) becomes 8 chars, with the icon at index 7. An empty title returns null.
		 */
		public SpannableStringBuilder makeTitleTextWithNEW(String title_str) {
			if (TextUtils.isEmpty(title_str)) {
				return null;
			}

			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(title_str);
			SpannableString ss = new SpannableString("   "); // place holder

			ImageSpan imgpan = new ImageSpan(context, R.drawable.ic_new4);
			ss.setSpan(imgpan, ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.append(ss);

			return ssb;
		}

		public void setShowMoreButton(Button button, String url) {
			if (button == null || TextUtils.isEmpty(url)) {
				return;
			}

			String show_detail_string = context.getResources().getString(
					R.string.notice_list_show_details);
			button.setText(show_detail_string);
			button.setEnabled(true);
			button.setTextColor(titleTextColor);
			// The URL is kept in the button's tag and read back on click, so a recycled button
			// opens the link of its latest bind.
			button.setTag(url);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String url = (String) v.getTag();
					NoticeUtils.showLink(NaverNoticeArchiveActivity.this, url);
				}
			});

			button.setVisibility(View.VISIBLE);
		}

		/**
		 * contains is checked before add so a notice is not listed twice. Collapsing removes it,
		 * so later binds show the row closed.
		 */
		private void toggleBody(boolean show, ViewGroup bodyView, NaverNotice notice) {
			if (bodyView == null || notice == null) {
				return;
			}
			if (show) {
				if (!expandedNotices.contains(notice)) {
					expandedNotices.add(notice);
				}

				bodyView.setVisibility(View.VISIBLE);
			} else {
				expandedNotices.remove(notice);

				bodyView.setVisibility(View.GONE);
			}
		}
	}
}
