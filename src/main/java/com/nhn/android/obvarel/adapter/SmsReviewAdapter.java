/*
 * Shows SMS messages as checkable rows and tracks the selection as a set of message ids, not
 * positions. toggleChecked and selectAllMsg change the set and redraw, and bindRow sets each
 * checkbox from set membership. The selected-list and selected-bodies getters walk the current
 * message list in order. The id list and the count come from the set itself.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.SmsReviewViewHolder;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * SMS Review Adapter
 */
public class SmsReviewAdapter extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String selectedColor = "#33d5d2be";

    private Context context;
    private List<Msg> messages;
    /**
     * Keyed by Msg.getId. Adding an id that is already present does nothing, so each message is
     * counted at most once.
     */
    private Set<Integer> selectedIds;

    /**
     * A null messageList becomes an empty list. The selection starts empty.
     */
    public SmsReviewAdapter(Context aContext, List<Msg> messageList) {
        this.context = aContext;
        if (messageList != null) {
            this.messages = messageList;
        } else {
            this.messages = new ArrayList<Msg>();
        }
        this.selectedIds = new HashSet<Integer>();
    }

    /**
     * Replaces the list without clearing selectedIds and without notifying. Ids that are not in
     * the new list stay in the set: getSelectedMsgCount and getSelectedIdList still include them,
     * but the body and message getters skip them. filterWordList must be non-null.
     */
    public void setFilterWordList(List<Msg> filterWordList) {
        this.messages = filterWordList;
    }

    // row
    private boolean isEvenRow(int position) {
        return (position % 2 == 0);
    }

    private void bindRow(View view, int position) {
        Msg item = getItem(position);
        SmsReviewViewHolder holder = (SmsReviewViewHolder) view.getTag();

        String rowBgrColor = transparentColor;
        if (isEvenRow(position)) {

        } else {
            rowBgrColor = selectedColor;
        }
        // The checkbox is set on every bind because a recycled row keeps its previous checked
        // state.
        holder.getSelectSmsCheckBox().setChecked(this.selectedIds.contains(item.getId()));
        holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));

        String smsYmdBrief = "";
        // The timestamp is formatted as yyyyMMdd in the default time zone. Characters 4–5 and 6
        // onward then give the month and day for the "/"-joined short date, the same way
        // AssetDetailAdapter2 does.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String sDate = formatter.format(new Date(item.getTimestampMillis()));
        smsYmdBrief = DateUtil.convertCompactMonthOrDay(sDate.substring(4, 6)) + "/"
                + DateUtil.convertCompactMonthOrDay(sDate.substring(6));

        holder.getTvSmsYmd().setText(smsYmdBrief);
        holder.getTvSmsDayOfWeek().setText(DateUtil.getDayOfWeekShortName(sDate, Locale.ENGLISH).toUpperCase());
        holder.getTvSmsBody().setText(item.getMsgBody());
    }

    public int getCount() {
        return this.messages.size();
    }

    public List<Integer> getSelectedIdList() {
        // Returns a copy, so callers cannot change the selection through it. The order follows
        // HashSet iteration, not list position.
        return new ArrayList<Integer>(this.selectedIds);
    }

    /**
     * Bodies come out in list order, each followed by ";", including the last one. Two selected
     * bodies "A" and "B" give "A;B;", and no selection gives "".
     */
    public String getSelectedMsgBodies() {
        StringBuffer smsBuffer = new StringBuffer();
        for (Msg msgItem : this.messages) {
            if (this.selectedIds.contains(msgItem.getId())) {
                smsBuffer.append(msgItem.getMsgBody());
                smsBuffer.append(";");
            }
        }
        return smsBuffer.toString();
    }

    public int getSelectedMsgCount() {
        return selectedIds.size();
    }

    public List<Msg> getSelectedMsgList() {
        List<Msg> selectedList = new ArrayList<Msg>();
        for (Msg msgItem : this.messages) {
            if (this.selectedIds.contains(msgItem.getId())) {
                selectedList.add(msgItem);
            }
        }
        return selectedList;
    }

    public Msg getItem(int position) {
        return this.messages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout parameters
            // without adding the row to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.sms_review_row, parent, false);
            SmsReviewViewHolder holder = new SmsReviewViewHolder(convertView);
            convertView.setTag(holder);
        }

        bindRow(convertView, position);

        return convertView;
    }

    /**
     * The set is cleared first. With false, nothing stays selected. With true, every id in the
     * current list is selected.
     */
    public void selectAllMsg(boolean withSelected) {
        this.selectedIds.clear();
        if (withSelected) {
            for (Msg msgItem : this.messages) {
                this.selectedIds.add(msgItem.getId());
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Flips the id of the message at position in or out of the set, then redraws so the checkbox
     * follows.
     */
    public void toggleChecked(int position) {
        Msg item = this.getItem(position);
        if (this.selectedIds.contains(item.getId())) {
            this.selectedIds.remove(item.getId());
        } else {
            this.selectedIds.add(item.getId());
        }
        notifyDataSetChanged();
    }

}
