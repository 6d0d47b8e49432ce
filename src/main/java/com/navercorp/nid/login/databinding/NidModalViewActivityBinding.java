/*
 * Binds the modal activity layout to its single required child, outside, under a ConstraintLayout
 * root. With one lookup, bind checks it inline instead of using a labeled block.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidModalViewActivityBinding implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final View outside;

    private NidModalViewActivityBinding(ConstraintLayout root, View outside) {
        this.root = root;
        this.outside = outside;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with no parent supplying layout params.
     */
    @NonNull
    public static NidModalViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidModalViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the returned view is this layout's root, which bind casts.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_modal_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidModalViewActivityBinding bind(@NonNull View rootView) {
        int id = R.id.outside;
        View outside = ViewBindings.findChildViewById(rootView, id);
        // Missing outside fails immediately, with the id's qualified resource name in the message.
        if (outside == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast runs only after outside is found, so a non-ConstraintLayout root fails here
        // with ClassCastException.
        return new NidModalViewActivityBinding((ConstraintLayout) rootView, outside);
    }
}
