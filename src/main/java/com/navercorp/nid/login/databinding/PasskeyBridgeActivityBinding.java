/*
 * Holds typed references to the five required views of the passkey bridge screen, rooted in a
 * ConstraintLayout: a TextureView, a button, two text views and a PasskeyBridgeNavigation. inflate
 * builds the view tree and hands it to bind. bind looks up each child in a fixed order and either
 * returns the holder or throws a NullPointerException naming the first missing id. Callers reach
 * the tree through getRoot and the public final fields.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyBridgeNavigation;

public final class PasskeyBridgeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView animation;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final PasskeyBridgeNavigation navigation;

  @NonNull
  public final AppCompatTextView title;

  private PasskeyBridgeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView animation, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView description, @NonNull PasskeyBridgeNavigation navigation,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.button = button;
    this.description = description;
    this.navigation = navigation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, when requested, happens through addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.passkey_bridge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    // Lookups run in the order animation, button, description, navigation, title. For example, if
    // the first three are found but navigation is not, id is R.id.navigation at the break and the
    // message reports that resource name.
    missingId: {
      id = R.id.animation;
      TextureView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.navigation;
      PasskeyBridgeNavigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PasskeyBridgeActivityBinding((ConstraintLayout) rootView, animation, button,
          description, navigation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
