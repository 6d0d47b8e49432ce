/*
 * Wraps an inflated card header layout, holding its root and two text views so callers reach them
 * as fields instead of looking them up each time. Both inflate overloads build the view tree and
 * hand it to bind, which looks up each child by id and either returns a binding or throws an
 * exception naming the first child it could not find.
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

public final class ConfigCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCardCorpName;

  @NonNull
  public final TextView txtCardName;

  private ConfigCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtCardCorpName, @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.txtCardCorpName = txtCardCorpName;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, but the inflater never attaches it;
    // addView does that only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.config_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCardHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // If txtCardCorpName is found but txtCardName is not, id still holds R.id.txtCardName at the
    // break, so the exception names that view.
    missingId: {
      id = R.id.txtCardCorpName;
      TextView txtCardCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCorpName == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ConfigCardHeaderBinding((RelativeLayout) rootView, txtCardCorpName, txtCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
