/*
 * Shows a checkable list of Msg entries and keeps the user's choice in two sets, one of message
 * ids and one of Msg objects, which outlive row recycling. Each bind installs a fresh checkbox
 * listener before restoring the checked state. That listener updates both sets and writes the
 * selected count into the register button owned by the parent view. Callers read the selected,
 * unselected or all ids, or toggle everything with selectAllMsg.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReviewMsgViewHolder;
import com.nhn.android.obvarel.model.Msg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @description : sms-등록 건에 대한 리스트 화면 어댑터
 */
public class ReviewMsgAdpater extends BaseAdapter {
	private Context context;
	/**
	 * Updated together on every toggle: bindRow restores check state from the id set, while the
	 * button count comes from the Msg set.
	 */
	private Set<Integer> selectedIds;
	private Set<Msg> selectedMsgs;
	private List<Msg> msgList;
	/**
	 * Only this adapter's checkbox listener rewrites this button's text.
	 */
	private Button registButton;	//"선택내역 등록(n)" 메세지 하단 뷰

	public ReviewMsgAdpater(Context context, Button btnRegistSmsFromParentView, List<Msg> reviewMsgList) {
		this.context = context;
		this.registButton = btnRegistSmsFromParentView;
		this.msgList = reviewMsgList;
		this.selectedIds = new HashSet<>();
		this.selectedMsgs = new HashSet<>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.popup_review_sms_row, parent, false);
			convertView.setTag(new ReviewMsgViewHolder(convertView));
		}

		bindRow(convertView, position);

		return convertView;
	}

	private void bindRow(View convertView, final int position) {
		final Msg msg = getItem(position);

		ReviewMsgViewHolder viewHolder = (ReviewMsgViewHolder) convertView.getTag();
		// The listener is replaced before setChecked so a recycled checkbox cannot report a change
		// for the message it showed earlier. setChecked then fires this listener only when the
		// state actually changes.
		viewHolder.getSelectSmsCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int id = msg.getId();
				if (isChecked) {
					selectedIds.add(id);
					selectedMsgs.add(getItem(position));
				} else {
					selectedIds.remove(id);
					selectedMsgs.remove(getItem(position));
				}

				// Example: three checked messages give "선택내역 등록(3)".
				String regBtnText = String.format("선택내역 등록(%s)", selectedMsgs.size());
				registButton.setText(regBtnText);
			}
		});
		viewHolder.getSelectSmsCheckBox().setChecked(selectedIds.contains(msg.getId()));
		viewHolder.getSmsMsgBodyTextView().setText(getItem(position).getMsgBody());
	}

	/**
	 * Ids in list order, with duplicates kept.
	 */
	public List<Integer> getAllMsgIdList() {
		List<Integer> idList = new ArrayList<>();
		Iterator<Msg> iterator = msgList.iterator();
		while (iterator.hasNext()) {
			Msg msg = iterator.next();
			idList.add(msg.getId());
		}

		return idList;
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
		// Built from HashSet contents, so the order of the returned ids is unspecified; the same
		// holds for getSelectedMsgMsgList.
		return new ArrayList<>(selectedIds);
	}

	public int getSelectedMsgCount() {
		return selectedMsgs.size();
	}

	public List<Msg> getSelectedMsgMsgList() {
		return new ArrayList<>(selectedMsgs);
	}

	//선택되지 않은 메세지 ID 목록
	public List<Integer> getUnSelectedMsgIdList() {
		List<Integer> unSelectedIdList = new ArrayList<>();

		// The set difference relies on Msg equals and hashCode; the result follows HashSet order,
		// not list order, and equal messages collapse to one id.
		Set<Msg> msgListSet = new HashSet<>(msgList);
		msgListSet.removeAll(selectedMsgs);

		Iterator<Msg> iterator = msgListSet.iterator();
		while (iterator.hasNext()) {
			Msg msg = iterator.next();
			unSelectedIdList.add(msg.getId());
		}
		return unSelectedIdList;

	}

	public void selectAllMsg(boolean isChecked) {
		// Both sets are cleared first so that unchecking everything leaves nothing selected.
		selectedIds.clear();
		selectedMsgs.clear();

		if (isChecked) {
			//전체선택
			selectedMsgs = new HashSet<>(msgList);
			Iterator<Msg> iterator = selectedMsgs.iterator();
			while (iterator.hasNext()) {
				Msg msg = iterator.next();
				selectedIds.add(msg.getId());
			}
		}

		// 데이터 갱신
		notifyDataSetChanged();
	}
}
