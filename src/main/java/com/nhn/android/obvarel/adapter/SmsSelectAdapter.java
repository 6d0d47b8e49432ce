/*
 * Shows messages as rows with a checkbox and body text. Selection is tracked in two parallel sets,
 * one of ids and one of Msg objects, kept in step by each checkbox listener and by selectAllMsg.
 * Every checkbox change rewrites the register button label with the selected count. List getters
 * build new lists, so callers can change them without touching the selection, and lists built from
 * the sets have no defined order.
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
import com.nhn.android.obvarel.adapter.viewholder.SmsSelectViewHolder;
import com.nhn.android.obvarel.model.Msg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmsSelectAdapter extends BaseAdapter {

    private List<Msg> msgs;
    private Set<Integer> selectedIds;
    private Set<Msg> selectedMsgs;
    private Context context;
    private Button registerButton;

    private void bindSmsRow(View convertView, final int position) {
        final Msg msg = getItem(position);
        SmsSelectViewHolder smsSelectViewHolder = (SmsSelectViewHolder) convertView.getTag();
        // The listener is replaced before setChecked below so that a state change caused by
        // rebinding a recycled row updates this row's message, not the one the view showed before.
        // Because the sets ignore repeated adds and missing removes, such a callback only restates
        // the current selection.
        smsSelectViewHolder.getSelectSmsCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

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
                registerButton.setText(String.format("선택내역 등록(%s)", selectedMsgs.size()));
            }
        });

        smsSelectViewHolder.getSelectSmsCheckBox().setChecked(selectedIds.contains(msg.getId()));
        smsSelectViewHolder.getSmsMsgBodyTextView().setText(getItem(position).getMsgBody());
    }

    public List<Integer> getAllMsgIdList() {
        List<Integer> allMsgIdList = new ArrayList<Integer>();
        for (Msg msg : msgs) {
            allMsgIdList.add(msg.getId());
        }
        return allMsgIdList;
    }

    @Override
    public int getCount() {
        return this.msgs.size();
    }

    public List<Integer> getSelectedIdList() {
        return new ArrayList<Integer>(selectedIds);
    }

    public int getSelectedMsgCount() {
        return selectedMsgs.size();
    }

    public List<Msg> getSelectedMsgMsgList() {
        return new ArrayList<Msg>(selectedMsgs);
    }

    public List<Integer> getUnSelectedMsgIdList() {

        List<Integer> unSelectedMsgIdList = new ArrayList<Integer>();

        // Relies on Msg equals and hashCode; duplicate messages collapse into one, and the ids
        // come out in set order.
        Set<Msg> unSelectedMsgs = new HashSet<Msg>(msgs);
        unSelectedMsgs.removeAll(selectedMsgs);

        for (Msg unSelectedMsg : unSelectedMsgs) {
            unSelectedMsgIdList.add(unSelectedMsg.getId());
        }

        return unSelectedMsgIdList;
    }

    @Override
    public Msg getItem(int position) {
        return this.msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.popup_review_sms_row, parent, false);
            SmsSelectViewHolder viewHolder = new SmsSelectViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        bindSmsRow(convertView, position);

        return convertView;
    }

    /**
     * msgs must be non-null, since getCount, getItem and the id getters read it directly.
     */
    public SmsSelectAdapter(Context mContext, Button registerButton, List<Msg> msgs) {
        this.context = mContext;
        this.registerButton = registerButton;
        this.msgs = msgs;
        this.selectedIds = new HashSet<Integer>();
        this.selectedMsgs = new HashSet<Msg>();
    }

    /**
     * Both sets are emptied first, so unchecking clears everything, and checking then selects
     * every message. The button label is not set here; it only changes when a checkbox listener
     * fires during the redraw triggered by notifyDataSetChanged.
     */
    public void selectAllMsg(boolean checked) {
        this.selectedIds.clear();
        this.selectedMsgs.clear();

        if (checked) {
            selectedMsgs = new HashSet<Msg>(msgs);
            for (Msg msg : selectedMsgs) {
                this.selectedIds.add(msg.getId());
            }
        }
        notifyDataSetChanged();
    }
}
