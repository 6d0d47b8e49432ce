/*
 * Inflates the nid_language_popup layout, or binds a copy that already exists, and keeps its
 * LinearLayout root and four TextView children. bind looks up cn, en, ko and tw in that order.
 * Each lookup must succeed before the next runs, and the private constructor is called only when
 * all four are found. A missing id ends the call with a NullPointerException naming that id, so no
 * binding ever holds a null field.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidLanguagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView ko;

  @NonNull
  public final TextView tw;

  private NidLanguagePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cn,
      @NonNull TextView en, @NonNull TextView ko, @NonNull TextView tw) {
    this.rootView = rootView;
    this.cn = cn;
    this.en = en;
    this.ko = ko;
    this.tw = tw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives the LinearLayout itself;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.nid_language_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLanguagePopupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.ko;
      TextView ko = ViewBindings.findChildViewById(rootView, id);
      if (ko == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. For example, binding a view whose root is a
      // FrameLayout finds all four children and then throws ClassCastException here.
      return new NidLanguagePopupBinding((LinearLayout) rootView, cn, en, ko, tw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
