/*
 * Wraps the config_account_header layout, a RelativeLayout root holding two TextViews for an
 * account's name and amount, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads end in bind, which resolves each child by id once and fails fast with the
 * resource name of the first absent view. Instances come only from bind, so every field is
 * non-null after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAccountAmount;

  @NonNull
  public final TextView txtAccountName;

  private ConfigAccountHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAccountAmount, @NonNull TextView txtAccountName) {
    this.rootView = rootView;
    this.txtAccountAmount = txtAccountAmount;
    this.txtAccountName = txtAccountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams suited
    // to that parent without attaching. Attaching, if requested, happens on the next line, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.config_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigAccountHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one whose lookup failed.
    int id;
    missingId: {
      id = R.id.txtAccountAmount;
      TextView txtAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAmount == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type ends in a
      // ClassCastException here.
      return new ConfigAccountHeaderBinding((RelativeLayout) rootView, txtAccountAmount,
          txtAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
