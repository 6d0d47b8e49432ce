/*
 * Lists messages with a checkbox each and keeps the user's choice as a set of message ids rather
 * than positions. toggleChecked and selectAllMsg change that set and refresh the list, and
 * bindView reads it back to tick each box. The getSelected methods read the set against the
 * current message list. Each row also shows the month/day and an English weekday worked out from
 * the message timestamp.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.MsgReviewViewHolder;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MsgReviewAdapater extends BaseAdapter {

	private static final String TRANSPARENT_BG_COLOR = "#00000000";
	private static final String HIGHLIGHT_BG_COLOR = "#33d5d2be";
	private Context context;
	private List<Msg> msgList;
	/**
	 * Holds ids rather than positions, so a selection survives a reordered or replaced msgList;
	 * ids of messages no longer listed stay here until the set is cleared.
	 */
	private Set<Integer> selectedMsgIds;

	public MsgReviewAdapater(Context context, List<Msg> msgReviewList) {
		this.context = context;

		if (msgReviewList != null) {
			this.msgList = msgReviewList;
		} else {
			this.msgList = new ArrayList<Msg>();
		}

		selectedMsgIds = new HashSet<Integer>();
	}

	private boolean isEvenPosition(int position) {
		return position % 2 == 0;
	}

	private void bindView(View convertView, final int position) {
		Msg item = getItem(position);

		MsgReviewViewHolder holder = (MsgReviewViewHolder) convertView.getTag();
		// Even positions stay transparent and odd positions get the highlight band.
		String bgColor = isEvenPosition(position) ? TRANSPARENT_BG_COLOR : HIGHLIGHT_BG_COLOR;
		String smsYmd = "";
		// The timestamp is formatted as yyyyMMdd in the device's default time zone, so characters
		// 4-5 hold the month and characters 6-7 the day.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date(item.getTimestampMillis());
		String sendDate = simpleDateFormat.format(date);

		// Set on every bind so a reused checkbox never keeps the state of the row it showed
		// before.
		holder.getSelectSmsCheckBox().setChecked(selectedMsgIds.contains(item.getId()));
		holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));
		smsYmd = DateUtil.convertCompactMonthOrDay(sendDate.substring(4, 6)) + "/" + DateUtil.convertCompactMonthOrDay(sendDate.substring(6));
		holder.getTvSmsYmd().setText(smsYmd);
		// The English short weekday name is upper-cased before display.
		holder.getTvSmsDayOfWeek().setText(DateUtil.getDayOfWeekShortName(sendDate, Locale.ENGLISH).toUpperCase());
		holder.getTvSmsBody().setText(item.getMsgBody());
	}

	@Override
	public int getCount() {
		return msgList.size();
	}

	@Override
	public Msg getItem(int position) {
		return msgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<Integer> getSelectedIdList() {
		// A copy in HashSet iteration order, not list order, which may still hold ids no longer in
		// msgList.
		List<Integer> selectedIdList = new ArrayList<Integer>(selectedMsgIds);

		return selectedIdList;
	}

	/**
	 * Joins selected bodies in list order with ';' after each one, so selected bodies "a" and "b"
	 * give "a;b;" and no selection gives "".
	 */
	public String getSelectedMsgBodies() {
		StringBuffer msgBodyBuffer = new StringBuffer();

		for (Msg msg : msgList) {
			if (selectedMsgIds.contains(msg.getId())) {
				msgBodyBuffer.append(msg.getMsgBody());
				msgBodyBuffer.append(";");
			}
		}

		return msgBodyBuffer.toString();
	}

	public int getSelectedMsgCount() {
		return selectedMsgIds.size();
	}

	/**
	 * Only messages still in msgList are returned, in list order.
	 */
	public List<Msg> getSelectedMsgList() {
		List<Msg> selectedMsgs = new ArrayList<Msg>();

		for (Msg msg : msgList) {
			if (selectedMsgIds.contains(msg.getId())) {
				selectedMsgs.add(msg);
			}
		}

		return selectedMsgs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sms_review_row, parent, false);
			convertView.setTag(new MsgReviewViewHolder(convertView));
		}

		bindView(convertView, position);

		return convertView;
	}

	/**
	 * The set is cleared first, so false deselects everything and true selects exactly the
	 * messages currently listed.
	 */
	public void selectAllMsg(boolean isSelected) {
		selectedMsgIds.clear();

		if (isSelected) {
			for (Msg msg : msgList) {
				selectedMsgIds.add(msg.getId());
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Replaces the message list by reference without redrawing, and the selected ids are kept.
	 */
	public void setFilterWordList(List<Msg> msgReviewList) {
		this.msgList = msgReviewList;
	}

	/**
	 * Flips this message's membership by id, then redraws so bindView updates its checkbox.
	 */
	public void toggleChecked(int position) {
		Msg msg = getItem(position);

		if (selectedMsgIds.contains(msg.getId())) {
			selectedMsgIds.remove(msg.getId());
		} else {
			selectedMsgIds.add(msg.getId());
		}

		notifyDataSetChanged();
	}
}
