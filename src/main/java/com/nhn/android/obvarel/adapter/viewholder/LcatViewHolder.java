package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Caches one category row's icon, name and selection background views, each searched once in this
 * root.
 */
public class LcatViewHolder {

    private View rootView;
    private TextView lcatNameText;
    private ImageView lcatIcon;
    private View selectBackground;

    public LcatViewHolder() { }

    public LcatViewHolder(View view) {
        rootView = view;
    }

    public ImageView getLcatIcon() {
        if (lcatIcon == null)
            lcatIcon = (ImageView) rootView.findViewById(R.id.lcat_icon);
        return lcatIcon;
    }

    public TextView getLcatNameTextView() {
        if (lcatNameText == null)
            lcatNameText = (TextView) rootView.findViewById(R.id.lcat_name);
        return lcatNameText;
    }

    /**
     * Returned as a plain View, so any view type under select_on_lcat works.
     */
    public View getSelectOnLcatBackground() {
        if (selectBackground == null)
            selectBackground = rootView.findViewById(R.id.select_on_lcat);
        return selectBackground;
    }
}
