/*
 * Binds the modal header layout to four typed children under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves the children
 * in a fixed order and returns a binding only if all four exist; otherwise it throws with the
 * first missing id's name. All fields are final and set once in the private constructor.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidAddOtherIdView;
import com.navercorp.nid.login.ui.widget.NidFindAndSignUpView;

public final class NidModalHeaderViewBinding implements ViewBinding {
    /**
     * Private root, exposed by getRoot. bind casts to ConstraintLayout only after the four lookups
     * pass.
     */
    private final ConstraintLayout root;

    @NonNull
    public final NidAddOtherIdView addOtherId;

    @NonNull
    public final NidFindAndSignUpView findAndSignUp;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final RelativeLayout option;

    private NidModalHeaderViewBinding(ConstraintLayout root,
            NidAddOtherIdView addOtherId, NidFindAndSignUpView findAndSignUp,
            AppCompatImageView logo, RelativeLayout option) {
        this.root = root;
        this.addOtherId = addOtherId;
        this.findAndSignUp = findAndSignUp;
        this.logo = logo;
        this.option = option;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with no parent to supply layout params for the root.
     */
    @NonNull
    public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the inflater returns this layout's root rather than parent.
        // Attaching, when requested, is done in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_modal_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidModalHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        // Order is addOtherId, findAndSignUp, logo, option, with each id stored before its search.
        // The first null breaks out and skips the rest.
        missingId: {
            id = R.id.addOtherId;
            NidAddOtherIdView addOtherId = ViewBindings.findChildViewById(rootView, id);
            if (addOtherId == null) {
                break missingId;
            }

            id = R.id.findAndSignUp;
            NidFindAndSignUpView findAndSignUp = ViewBindings.findChildViewById(rootView, id);
            if (findAndSignUp == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.option;
            RelativeLayout option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            return new NidModalHeaderViewBinding((ConstraintLayout) rootView, addOtherId,
                    findAndSignUp, logo, option);
        }
        // Example: if addOtherId and findAndSignUp are found but logo is not, id equals R.id.logo
        // here. The message is "Missing required view with ID: " plus its qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
