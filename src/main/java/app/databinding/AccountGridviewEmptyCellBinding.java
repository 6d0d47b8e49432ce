/*
 * Wraps the root RelativeLayout of the account_gridview_empty_cell layout, and keeps only that
 * root with no child views. Both inflate overloads inflate the layout and hand the result to bind,
 * which checks for null, casts the view and stores it. getRoot then returns that same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.obvarel.R;

public final class AccountGridviewEmptyCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AccountGridviewEmptyCellBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountGridviewEmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountGridviewEmptyCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is left false here and done by addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.account_gridview_empty_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountGridviewEmptyCellBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new AccountGridviewEmptyCellBinding((RelativeLayout) rootView);
    }
}
