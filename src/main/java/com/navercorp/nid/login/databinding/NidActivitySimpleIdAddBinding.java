/*
 * Binds the views of the nid_activity_simple_id_add layout to typed fields. Its field set matches
 * NidActivityLoginBinding without the list, social login and simple-login views. The inflate
 * overloads build the tree and call bind. bind checks the required views in order and throws on
 * the first absent one. The container and loginFormContainer views are stored unchecked and may be
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;

public final class NidActivitySimpleIdAddBinding implements ViewBinding {
  /**
   * The bound view cast to NestedScrollView, so this layout's root must have that type or bind
   * fails with a ClassCastException.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Stored without a null check in bind, so it is null when the tree has no such id.
   */
  @Nullable
  public final LinearLayout container;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  /**
   * Also unchecked, so callers must null-check it before adding or changing children.
   */
  @Nullable
  public final LinearLayout loginFormContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasskeyButton passkeyButton;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final NidFoundAndJoinView viewFoundAndJoin;

  /**
   * Reached only from bind once all eight required views are found, so only the two optional
   * containers may arrive as null.
   */
  private NidActivitySimpleIdAddBinding(NestedScrollView rootView,
      ImageView buttonBack, LinearLayout container, Button loginButton,
      NidLoginFormView loginForm, LinearLayout loginFormContainer,
      ImageView logo, PasskeyButton passkeyButton,
      TextView textErrorMessage, NidFooterView viewFooter,
      NidFoundAndJoinView viewFoundAndJoin) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.container = container;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.logo = logo;
    this.passkeyButton = passkeyButton;
    this.textErrorMessage = textErrorMessage;
    this.viewFooter = viewFooter;
    this.viewFoundAndJoin = viewFoundAndJoin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control, while parent can still supply layout
    // parameters.
    View root = inflater.inflate(R.layout.nid_activity_simple_id_add, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding bind(@NonNull View rootView) {
    // Optional views may stay null; a missing required view breaks out and is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing.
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

      // The cast needs a NestedScrollView root, and container and loginFormContainer are forwarded
      // even if null.
      return new NidActivitySimpleIdAddBinding((NestedScrollView) rootView, buttonBack, container,
          loginButton, loginForm, loginFormContainer, logo, passkeyButton, textErrorMessage,
          viewFooter, viewFoundAndJoin);
    }
    // Reported by its package-qualified resource name, and it is the first missing required view
    // in lookup order; with passkeyButton and viewFooter both absent, passkeyButton is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
