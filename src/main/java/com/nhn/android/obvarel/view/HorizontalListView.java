package com.nhn.android.obvarel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row list: the adapter's items side by side, scrolled sideways by dragging or by scrollRelativeTo, a tap
 * on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** Pixels scrolled from the start of the first item. */
    private int offset;
    private int selection = INVALID_POSITION;
    /** setSelection asked for the selected item to be scrolled into view at the next layout. */
    private boolean showSelection;
    private boolean dataChanged;
    private final GestureDetector gestures;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollRelativeTo((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickItemAt((int) e.getX());
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offset = 0;
        selection = INVALID_POSITION;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return selection >= 0 && selection < getChildCount() ? getChildAt(selection) : null;
    }

    /** Scrolls so that the item at position is in view. */
    @Override
    public void setSelection(int position) {
        selection = position;
        showSelection = true;
        requestLayout();
    }

    /** Scrolls by dx pixels (negative: towards the first item), within the list's ends. */
    public void scrollRelativeTo(int dx) {
        offset += dx;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean clickItemAt(int x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return performItemClick(child, i, adapter.getItemId(i));
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillItems();
        }
        int height = 0;
        int vertical = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height + vertical, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** One child per item, the old children handed back to the adapter for reuse. */
    private void fillItems() {
        dataChanged = false;
        int count = adapter == null ? 0 : adapter.getCount();
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int visible = right - left - getPaddingLeft() - getPaddingRight();
        int total = 0;
        int selLeft = 0;
        int selRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (i == selection) {
                selLeft = total;
                selRight = total + getChildAt(i).getMeasuredWidth();
            }
            total += getChildAt(i).getMeasuredWidth();
        }
        if (showSelection && selection >= 0 && selection < getChildCount()) {
            showSelection = false;
            if (selLeft < offset) {
                offset = selLeft;
            } else if (selRight > offset + visible) {
                offset = selRight - visible;
            }
        }
        offset = Math.max(0, Math.min(offset, total - visible));
        int x = getPaddingLeft() - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
