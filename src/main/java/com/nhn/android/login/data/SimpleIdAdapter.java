/*
 * Binds simple-login ids to list rows, each showing the id, a delete button, two check icons and a
 * layout that is shown or hidden per item. The managing and allEnabled flags set in initialize
 * decide which rows are clickable and how the id is colored. Each row is tagged "login|position"
 * and each delete button "del|position", so the two listeners, which are shared across all rows,
 * get the position through the tag.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.R;

import java.util.ArrayList;

/**
 * 간편로그인 아이디 목록을 표시하는 adapter
 */
public class SimpleIdAdapter extends ArrayAdapter<SimpleIdData> {
    public LayoutInflater layoutInflater;
    public Context context;
    /**
     * With managing on and allEnabled off, rows whose item has confidentFlag set are disabled.
     */
    public boolean managing;
    public boolean allEnabled = false;
    public View.OnClickListener defaultClickListener;
    public View.OnClickListener deleteClickListener;

    public SimpleIdAdapter(Context context,
                           ArrayList<SimpleIdData> deviceInfoData,
                           boolean managing,
                           boolean multiEnabled,
                           boolean checkboxDisable,
                           View.OnClickListener defaultClickListener,
                           View.OnClickListener deleteClickListener) {
        // Resource id 0 is passed to ArrayAdapter because getView inflates its own row layout.
        super(context, 0, deviceInfoData);
        initialize(context, managing, multiEnabled, defaultClickListener, deleteClickListener);
    }

    /**
     * Must run before getView because it sets layoutInflater; it can be called again to switch
     * modes.
     */
    public final void initialize(Context mContext,
                                 boolean managing,
                                 boolean multiEnabled,
                                 View.OnClickListener defaultClickListener,
                                 View.OnClickListener deleteClickListener) {
        context = mContext;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.managing = managing;
        this.allEnabled = multiEnabled;
        this.defaultClickListener = defaultClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View inflateView = convertView;
        // A recycled convertView is reused, so every view property below is set on each call;
        // otherwise a reused row would show the previous item's state.
        if (convertView == null) {
            inflateView = layoutInflater.inflate(R.layout.nloginresource_listview_row_simple_id, parent, false);
        }

        SimpleIdData resData = getItem(position);
        inflateView.setTag("login|" + position);

        // A row is clickable unless managing is on, allEnabled is off and the item is confident:
        // managing true, allEnabled false and confidentFlag true gives a disabled row.
        if (!managing || allEnabled || !resData.confidentFlag) {
            inflateView.setEnabled(true);
            inflateView.setOnClickListener(defaultClickListener);
        } else {
            inflateView.setEnabled(false);
        }

        if (resData != null) {
            AppCompatImageView defaultCheck = (AppCompatImageView) inflateView.findViewById(R.id.nloginglobal_simple_id_default_check_icon);
            // The icon and its tint are reset on every bind because rows are recycled.
            defaultCheck.setImageResource(R.drawable.nid_login_simple_id_unchecked);
            defaultCheck.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_default_check), PorterDuff.Mode.SRC_IN);

            AppCompatImageView loggedCheck = (AppCompatImageView) inflateView.findViewById(R.id.nloginglobal_simple_id_managing_check_icon);
            loggedCheck.setImageResource(R.drawable.nid_login_simple_id_checked);
            loggedCheck.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_logged_check), PorterDuff.Mode.SRC_IN);

            TextView tvField = (TextView) inflateView.findViewById(R.id.nloginglobal_simple_id_managing_tv_field);
            ImageButton deleteBtn = (ImageButton) inflateView.findViewById(R.id.nloginglobal_simple_id_managing_btn_delete);
            RelativeLayout simpleLoginIdLayout = (RelativeLayout) inflateView.findViewById(R.id.nloginresource_simple_id_managing_is_onlyloginid);

            deleteBtn.setTag("del|" + position);
            deleteBtn.setOnClickListener(deleteClickListener);
            // The accessibility label is a string resource formatted with the item's id.
            deleteBtn.setContentDescription(String.format(context.getResources().getString(R.string.nloginresource_description_textview_delete_id), resData.tryId));
            Drawable deleteDrawable = context.getDrawable(R.drawable.nloginresource_btn_delete);
            deleteDrawable.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_delete_button), PorterDuff.Mode.SRC_IN);
            deleteBtn.setImageDrawable(deleteDrawable);
            // The delete button is shown only for ids that NidAccountManager reports as shared.
            if (!NidAccountManager.isSharedLoginId(resData.tryId)) {
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
            }
            tvField.setText(resData.tryId);
            tvField.setContentDescription(String.format(context.getResources().getString(R.string.nloginresource_description_textview_simple_login), resData.tryId));
            // The layout under nloginresource_simple_id_managing_is_onlyloginid is shown only when
            // simpleIdEnabled is set.
            simpleLoginIdLayout.setVisibility(resData.simpleIdEnabled ? View.VISIBLE : View.GONE);

            int defaultIdColor;
            try {
                // Below Android M, the one-argument getColor is used; from M on, the overload with
                // a null theme is used, and the catch falls back to the one-argument form.
                defaultIdColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.getResources().getColor(R.color.simple_id_adapter_default_id) : context.getResources().getColor(R.color.simple_id_adapter_default_id, null);
            } catch (Exception e) {
                defaultIdColor = context.getResources().getColor(R.color.simple_id_adapter_default_id);
            }
            int loggedIdColor;
            try {
                loggedIdColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.getResources().getColor(R.color.simple_id_adapter_logged_id) : context.getResources().getColor(R.color.simple_id_adapter_logged_id, null);
            } catch (Exception e) {
                loggedIdColor = context.getResources().getColor(R.color.simple_id_adapter_logged_id);
            }

            // The logged check and logged color appear only for confident items in managing mode;
            // otherwise the check is INVISIBLE, so it keeps its space in the row, and the default
            // color is used.
            if (managing && resData.confidentFlag) {
                loggedCheck.setVisibility(View.VISIBLE);
                tvField.setTextColor(loggedIdColor);
            } else {
                loggedCheck.setVisibility(View.INVISIBLE);
                tvField.setTextColor(defaultIdColor);
            }
        }
        return inflateView;
    }
}
