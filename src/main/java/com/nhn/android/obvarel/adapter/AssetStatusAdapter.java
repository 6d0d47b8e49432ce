/*
 * Feeds a list view with asset-status rows, each inflated from one of five layouts picked by the
 * row's layout type and bound through a view holder stored in the view's tag. getView inflates a
 * view only when none is recycled. bindRow then fills the name and amount on every call,
 * recolouring the amount for types 0 to 3 or swapping a face icon for type 4. Amounts follow the
 * decimal setting read from MbookPreferences at bind time, so a changed setting shows after the
 * next redraw. Rows of types 2 to 4 get a touch listener that swallows every touch.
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

import com.nhn.android.obvarel.contants.AssetStatusRowLayout;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AssetStatusViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetStatusRow;
import com.nhn.android.obvarel.util.AmountFormatter;

import java.util.List;

/**
 * 자산 현황 표시를 위한 list view 용 어댑터 클래스.
 */
public class AssetStatusAdapter extends BaseAdapter {

    private static final String ASSET_COLOR = "#27688c";
    private static final String DEBT_COLOR = "#ce4145";

    private Context context;
    private LayoutInflater inflater;
    private List<AssetStatusRow> rows;

    public AssetStatusAdapter(Context context, List<AssetStatusRow> rows) {
        this.context = context;
        this.rows = rows;
        // The cast requires the context to be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        inflater = ((AppCompatActivity) context).getLayoutInflater();
    }

    /**
     * Expects the view's tag to hold an AssetStatusViewHolder, which getView sets when it inflates
     * the view.
     */
    private void bindRow(View view, AssetStatusRow assetStatusRow) {
        AssetStatusViewHolder assetStatusViewHolder = (AssetStatusViewHolder) view.getTag();
        assetStatusViewHolder.getAssetStatusNameTextView().setText(assetStatusRow.getAssetStatusName());
        assetStatusViewHolder.getTotalAmtTextView().setText(
                AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(), assetStatusRow.getTotalAmt()));

        int laytoutType = assetStatusRow.getLayoutType();
        // Types 0 to 3 only recolour the amount, with DEBT_COLOR for debt rows and ASSET_COLOR
        // otherwise. Type 4 instead picks one of two face icons and leaves the amount colour as
        // its layout sets it. Any other type gets no extra styling.
        switch (laytoutType) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (assetStatusRow.isIsdebt()) {
                    assetStatusViewHolder.getTotalAmtTextView().setTextColor(Color.parseColor(DEBT_COLOR));
                } else {
                    assetStatusViewHolder.getTotalAmtTextView().setTextColor(Color.parseColor(ASSET_COLOR));
                }
                break;
            case 4:
                if (assetStatusRow.isIsdebt()) {
                    assetStatusViewHolder.getFaceIconImageView().setImageResource(R.drawable.icon_30);
                } else {
                    assetStatusViewHolder.getFaceIconImageView().setImageResource(R.drawable.icon_29);
                }
                break;
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public AssetStatusRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        AssetStatusRow assetStatusRow = rows.get(position);
        // Layout types must stay in 0..4. They are view types bounded by getViewTypeCount, and
        // they also index AssetStatusRowLayout.LAYOUT.
        return assetStatusRow.getLayoutType();
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutType = getItemViewType(position);
        // ListView hands back only views of the same view type, and the view type is the layout
        // type, so a recycled view's holder always matches its layout.
        if (convertView == null) {
            convertView = inflater.inflate(AssetStatusRowLayout.LAYOUT[layoutType], null);
            convertView.setTag(new AssetStatusViewHolder(convertView));
        }

        AssetStatusRow assetStatusRow = getItem(position);
        bindRow(convertView, assetStatusRow);

        // 선택 불가 레이아웃의 경우..
        switch (layoutType) {
            case 0:
            case 1:
                break;
            default:
                // 선택 리스너 처리
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Swaps in the new list and asks the list view to redraw.
     */
    public void setAssetStatusRowList(List<AssetStatusRow> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }
}
