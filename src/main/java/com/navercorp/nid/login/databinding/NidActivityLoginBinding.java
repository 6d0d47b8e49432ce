/*
 * Binds the views of the nid_activity_login layout to typed fields, so callers reach each view
 * without repeated lookups. The two inflate overloads build the view tree and pass its root to
 * bind. bind looks up every child by id, stops at the first required one that is missing, and
 * otherwise hands all views to the private constructor. Fields marked NonNull are guaranteed
 * present in any returned binding. Fields marked Nullable are never checked and may hold null.
 * Every field is final and set once, so one binding describes exactly one inflated tree.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;
import com.navercorp.nid.login.widget.SocialLoginContainer;

public final class NidActivityLoginBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to NestedScrollView, so a layout whose root is some other
   * type fails with a ClassCastException inside bind.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * bind stores whatever the lookup returns without a check, so this is null when the tree has no
   * view with this id and callers must test it first.
   */
  @Nullable
  public final LinearLayout container;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  @Nullable
  public final LinearLayout loginFormContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasskeyButton passkeyButton;

  /**
   * Unchecked like container, so callers must null-check it before attaching an adapter or layout
   * manager.
   */
  @Nullable
  public final RecyclerView recyclerView;

  @NonNull
  public final SocialLoginContainer socialLoginContainer;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final NidFoundAndJoinView viewFoundAndJoin;

  /**
   * Also taken as found, with no check, so it can be null in a returned binding.
   */
  @Nullable
  public final LinearLayout viewSimpleLogin;

  /**
   * Only bind calls this, and only after every NonNull view was found, so none of those arguments
   * is null here.
   */
  private NidActivityLoginBinding(NestedScrollView rootView,
      ImageView buttonBack, LinearLayout container, Button loginButton,
      NidLoginFormView loginForm, LinearLayout loginFormContainer,
      ImageView logo, PasskeyButton passkeyButton,
      RecyclerView recyclerView, SocialLoginContainer socialLoginContainer,
      TextView textErrorMessage, NidFooterView viewFooter,
      NidFoundAndJoinView viewFoundAndJoin, LinearLayout viewSimpleLogin) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.container = container;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.logo = logo;
    this.passkeyButton = passkeyButton;
    this.recyclerView = recyclerView;
    this.socialLoginContainer = socialLoginContainer;
    this.textErrorMessage = textErrorMessage;
    this.viewFooter = viewFooter;
    this.viewFoundAndJoin = viewFoundAndJoin;
    this.viewSimpleLogin = viewSimpleLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters, leaving
    // attachment to the explicit step below.
    View root = inflater.inflate(R.layout.nid_activity_login, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivityLoginBinding bind(@NonNull View rootView) {
    // Optional views may stay null; a missing required view breaks out and is reported by its id.
    int id;
    // Each step writes its id into id before looking it up, so after a break the variable names
    // exactly the view that was not found.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.social_login_container;
      SocialLoginContainer socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_found_and_join;
      NidFoundAndJoinView viewFoundAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewFoundAndJoin == null) {
        break missingId;
      }

      id = R.id.view_simple_login;
      LinearLayout viewSimpleLogin = ViewBindings.findChildViewById(rootView, id);

      // The cast needs the layout root to be a NestedScrollView, and the three unchecked views are
      // passed on even when they are null.
      return new NidActivityLoginBinding((NestedScrollView) rootView, buttonBack, container,
          loginButton, loginForm, loginFormContainer, logo, passkeyButton, recyclerView,
          socialLoginContainer, textErrorMessage, viewFooter, viewFoundAndJoin, viewSimpleLogin);
    }
    // Reached only through a break, so the message names the first missing required view in lookup
    // order; if logo and viewFooter were both absent, it would name logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
