/*
 * Binds the login modal layout to typed fields, so callers reach its thirteen child views without
 * their own id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child under that root and either returns a
 * fully populated binding or throws, naming the first id it could not find. All fields are final
 * and set once through the private constructor, so an instance exists only when every child was
 * found.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.idp.ui.view.NidSocialLoginContainer;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidFindIdGuideMessageView;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

public final class NidLoginModalViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the given
     * view to ConstraintLayout only after all lookups succeed, so a root of another type fails
     * there with ClassCastException.
     */
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat buttonContainer;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, but this final
     * field keeps referring to the stub, not to the view that replaced it.
     */
    @NonNull
    public final ViewStub customToast;

    @NonNull
    public final NidFindIdGuideMessageView findIdGuideMessage;

    @NonNull
    public final NidModalHandleView handle;

    @NonNull
    public final NidModalHeaderView header;

    @NonNull
    public final NidRoundedButtonView loginButton;

    @NonNull
    public final NidLoginFormView loginForm;

    @NonNull
    public final LinearLayout loginFormContainer;

    @NonNull
    public final PasskeyButton passkeyButton;

    @NonNull
    public final NidSocialLoginContainer socialLoginContainer;

    @NonNull
    public final LinearLayoutCompat socialLoginContainerLayout;

    @NonNull
    public final LinearLayoutCompat toastContainer;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     */
    private NidLoginModalViewBinding(ConstraintLayout root,
            LinearLayoutCompat buttonContainer,
            ConstraintLayout contentView, ViewStub customToast,
            NidFindIdGuideMessageView findIdGuideMessage,
            NidModalHandleView handle, NidModalHeaderView header,
            NidRoundedButtonView loginButton, NidLoginFormView loginForm,
            LinearLayout loginFormContainer, PasskeyButton passkeyButton,
            NidSocialLoginContainer socialLoginContainer,
            LinearLayoutCompat socialLoginContainerLayout,
            LinearLayoutCompat toastContainer) {
        this.root = root;
        this.buttonContainer = buttonContainer;
        this.contentView = contentView;
        this.customToast = customToast;
        this.findIdGuideMessage = findIdGuideMessage;
        this.handle = handle;
        this.header = header;
        this.loginButton = loginButton;
        this.loginForm = loginForm;
        this.loginFormContainer = loginFormContainer;
        this.passkeyButton = passkeyButton;
        this.socialLoginContainer = socialLoginContainer;
        this.socialLoginContainerLayout = socialLoginContainerLayout;
        this.toastContainer = toastContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static NidLoginModalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root's layout attributes.
        // Forcing attach to false keeps the return value as the inflated root rather than parent,
        // which the cast in bind relies on.
        View root = inflater.inflate(R.layout.nid_login_modal_view, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidLoginModalViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step stores its id first, then searches the views under rootView. The first null
        // breaks out, so later lookups never run and only the first missing view is reported.
        missingId: {
            id = R.id.buttonContainer;
            LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.customToast;
            ViewStub customToast = ViewBindings.findChildViewById(rootView, id);
            if (customToast == null) {
                break missingId;
            }

            id = R.id.findIdGuideMessage;
            NidFindIdGuideMessageView findIdGuideMessage = ViewBindings.findChildViewById(rootView, id);
            if (findIdGuideMessage == null) {
                break missingId;
            }

            id = R.id.handle;
            NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.header;
            NidModalHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.loginButton;
            NidRoundedButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.loginForm;
            NidLoginFormView loginForm = ViewBindings.findChildViewById(rootView, id);
            if (loginForm == null) {
                break missingId;
            }

            id = R.id.loginFormContainer;
            LinearLayout loginFormContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginFormContainer == null) {
                break missingId;
            }

            id = R.id.passkeyButton;
            PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
            if (passkeyButton == null) {
                break missingId;
            }

            id = R.id.socialLoginContainer;
            NidSocialLoginContainer socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialLoginContainer == null) {
                break missingId;
            }

            id = R.id.socialLoginContainerLayout;
            LinearLayoutCompat socialLoginContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (socialLoginContainerLayout == null) {
                break missingId;
            }

            id = R.id.toastContainer;
            LinearLayoutCompat toastContainer = ViewBindings.findChildViewById(rootView, id);
            if (toastContainer == null) {
                break missingId;
            }

            return new NidLoginModalViewBinding((ConstraintLayout) rootView, buttonContainer,
                    contentView, customToast, findIdGuideMessage, handle, header, loginButton,
                    loginForm, loginFormContainer, passkeyButton, socialLoginContainer,
                    socialLoginContainerLayout, toastContainer);
        }
        // Reached only through a break. For example, if every lookup up to handle succeeds but
        // header is absent, id still equals R.id.header here. getResourceName then gives a
        // qualified name ending in id/header, and the message is "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
