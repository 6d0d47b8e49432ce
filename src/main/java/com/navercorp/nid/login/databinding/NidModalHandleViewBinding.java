/*
 * Binds the modal handle layout to its two children, a RelativeLayout and a LinearLayout under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind returns a
 * binding only when both children are found, and throws naming the missing one otherwise.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidModalHandleViewBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot and cast from the view passed to bind.
     */
    private final ConstraintLayout root;

    @NonNull
    public final RelativeLayout handle;

    @NonNull
    public final LinearLayout outside;

    private NidModalHandleViewBinding(ConstraintLayout root,
            RelativeLayout handle, LinearLayout outside) {
        this.root = root;
        this.handle = handle;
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
    public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the inflated root, not parent, reaches bind's cast.
        View root = inflater.inflate(R.layout.nid_modal_handle_view, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidModalHandleViewBinding bind(@NonNull View rootView) {
        int id;
        // handle is looked up before outside. If both are missing, only handle's name appears in
        // the exception.
        missingId: {
            id = R.id.handle;
            RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.outside;
            LinearLayout outside = ViewBindings.findChildViewById(rootView, id);
            if (outside == null) {
                break missingId;
            }

            return new NidModalHandleViewBinding((ConstraintLayout) rootView, handle, outside);
        }
        // id here is whichever lookup broke out, turned into its qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
