/*
 * Shows asset-status rows in five layouts from AssetStatusRowLayout.LAYOUT, chosen by each row's
 * layoutType. On every bind, the name and total are written, with the total formatted under the
 * current decimal preference. Types 0 to 3 then color the total for debt or asset, and type 4
 * instead sets a debt or asset icon. Rows of any type other than 0 or 1 get a touch listener that
 * consumes every event.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AssetStatusRowViewHolder;
import com.nhn.android.obvarel.contants.AssetStatusRowLayout;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.AssetStatusRow;
import com.nhn.android.obvarel.util.AmtValueUtil;

import java.util.List;

public class AssetStatusListAdapter extends BaseAdapter {

    private static final String ASSET_COLOR = "#27688c";
    private static final String DEBT_COLOR = "#ce4145";

    private LayoutInflater layoutInflater;
    private Context context;
    private List<AssetStatusRow> assetStatusRows;

    public AssetStatusListAdapter(Context context, List<AssetStatusRow> assetStatusRows) {
        this.context = context;
        this.assetStatusRows = assetStatusRows;
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        this.layoutInflater = ((AppCompatActivity)context).getLayoutInflater();
    }

    @Override
    public int getViewTypeCount() {
        // Five view types are declared, so every row's layoutType must be 0 to 4; it also indexes
        // AssetStatusRowLayout.LAYOUT.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return this.assetStatusRows.get(position).getLayoutType();
    }

    @Override
    public AssetStatusRow getItem(int position) {
        return this.assetStatusRows.get(position);
    }

    @Override
    public int getCount() {
        return this.assetStatusRows.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindRow(View view, AssetStatusRow item) {

        AssetStatusRowViewHolder vh = (AssetStatusRowViewHolder) view.getTag();

        vh.getAssetStatusNameTextView().setText(item.getAssetStatusName());

        // The decimal preference is read from PreferenceHandler on every bind, so a changed
        // setting shows up on the next redraw.
        vh.getTotalAmtTextView().setText(
                AmtValueUtil.convertDoubleAmtToStr(
                        PreferenceHandler.getInstance(this.context).isDecimalEnable(), item.getTotalAmt()
                ));

        // Cases 0 to 3 all choose DEBT_COLOR or ASSET_COLOR from isIsdebt. Case 4 leaves the text
        // color as inflated and swaps the face icon instead. Any other type gets no styling.
        switch (item.getLayoutType()) {
            case 0 : {
                if (item.isIsdebt()) {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(DEBT_COLOR));
                } else {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(ASSET_COLOR));
                }
                break;
            }
            case 1 : {
                if (item.isIsdebt()) {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(DEBT_COLOR));
                } else {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(ASSET_COLOR));
                }
                break;
            }
            case 2 : {
                if (item.isIsdebt()) {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(DEBT_COLOR));
                } else {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(ASSET_COLOR));
                }
                break;
            }
            case 3 : {
                if (item.isIsdebt()) {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(DEBT_COLOR));
                } else {
                    vh.getTotalAmtTextView().setTextColor(Color.parseColor(ASSET_COLOR));
                }
                break;
            }
            case 4 : {
                if (item.isIsdebt()) {
                    vh.getFaceIconImageView().setImageResource(R.drawable.icon_30);
                } else {
                    vh.getFaceIconImageView().setImageResource(R.drawable.icon_29);
                }
                break;
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        int layoutType = getItemViewType(position);

        if (view == null) {
            // The row is inflated with no parent, so the layout's root layout parameters are not
            // applied.
            view = layoutInflater.inflate(AssetStatusRowLayout.LAYOUT[layoutType], null);
            view.setTag(new AssetStatusRowViewHolder(view));
        }

        AssetStatusRow item = getItem(position);

        this.bindRow(view, item);

        // Returning true from onTouch consumes the event before the view's own touch handling, so
        // these rows do not react to presses. Views of types 0 and 1 never receive this listener,
        // because recycling stays within a view type.
        if (layoutType != 0 && layoutType != 1) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        return view;

    }

    /**
     * Unlike the other setters, this one refreshes the list immediately.
     */
    public void setAssetStatusRowList(List<AssetStatusRow> newAssetStatusRowList) {
        this.assetStatusRows = newAssetStatusRowList;
        this.notifyDataSetChanged();
    }

}
