package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nhn.webkit.WebView;

/**
 * Builds the web screen: a head view, the body holding the WebView, a tail view, in a column, and
 * overlay views laid over the top and bottom. The adapter supplies each part; a null part is left
 * out.
 */
public class DefaultLayoutCreater {

    public interface ViewAdapter {
        View getHeadView(View view);

        View getBodyView(View view, WebView webView);

        View getTailView(View view);

        View getOverayHeadView(View view);

        View getOverayTailView(View view);

        View getLeftButton(View view);

        View getRightButton(View view);
    }

    /** Holds the WebView, or the adapter's own body view. */
    public ViewGroup bodyView = null;

    public View createView(Context context, WebView webView, ViewAdapter adapter) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View head = adapter.getHeadView(column);
        if (head != null) {
            column.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        bodyView = new FrameLayout(context);
        View body = adapter.getBodyView(bodyView, webView);
        bodyView.addView(body != null ? body : webView.getThis(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View tail = adapter.getTailView(column);
        if (tail != null) {
            column.addView(tail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        addOverlay(root, adapter.getOverayHeadView(null), Gravity.TOP);
        addOverlay(root, adapter.getOverayTailView(null), Gravity.BOTTOM);
        return root;
    }

    private static void addOverlay(FrameLayout root, View overlay, int gravity) {
        if (overlay != null) {
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
    }
}
