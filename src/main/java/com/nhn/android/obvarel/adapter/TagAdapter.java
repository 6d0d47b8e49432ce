/*
 * Shows tag names, one per view from tag_column, adding a comma after every name but the last so
 * they read as a list. Views are reused but have no holder, so the name view is found on each
 * bind.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.Tag;

import java.util.List;

/**
 * 태그 표시를 위한 list view 용 어댑터 클래스.
 */
public class TagAdapter extends BaseAdapter {

    private Context context;
    List<Tag> tags;

    public TagAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        if (tags == null) {
            return 0;
        } else {
            return tags.size();
        }
    }

    @Override
    public Tag getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public List<Tag> getTagList() {
        return tags;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tag tag = getItem(position);

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.tag_column, null);
        }

        TextView tagNameTextView = (TextView) convertView.findViewById(R.id.tv_tag_name);

        // 마지막 열인지 여부를 확인하여 , 표시합니다.
        if (position == tags.size() - 1) {
            tagNameTextView.setText(tag.getTagName());
        } else {
            tagNameTextView.setText(tag.getTagName() + ",");
        }
        return convertView;
    }

    /**
     * Replaces the list without a redraw; callers must notify.
     */
    public void setLcatList(List<Tag> tags) {
        this.tags = tags;
    }
}
