/*
 * Binds one row of the popup_select_exchange_row layout: a check box, a text view and a separator
 * view under a RelativeLayout root. A static inflate method builds the row, optionally adds it to
 * a parent and passes its root to bind. bind looks up the three children in order and either
 * constructs the binding or throws with the name of the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class PopupSelectExchangeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExchangeSelect;

  @NonNull
  public final TextView tvExchangeHname;

  /**
   * Held as a plain View, so a view of any class with this id satisfies bind's lookup.
   */
  @NonNull
  public final View vExchangeSeperator;

  private PopupSelectExchangeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExchangeSelect, @NonNull TextView tvExchangeHname,
      @NonNull View vExchangeSeperator) {
    this.rootView = rootView;
    this.cbExchangeSelect = cbExchangeSelect;
    this.tvExchangeHname = tvExchangeHname;
    this.vExchangeSeperator = vExchangeSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectExchangeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectExchangeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false, the call returns the row
    // itself, which is what bind needs.
    View root = inflater.inflate(R.layout.popup_select_exchange_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectExchangeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id naming the missing view; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.cb_exchange_select;
      CheckBox cbExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExchangeSelect == null) {
        break missingId;
      }

      id = R.id.tv_exchange_hname;
      TextView tvExchangeHname = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeHname == null) {
        break missingId;
      }

      id = R.id.v_exchange_seperator;
      View vExchangeSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vExchangeSeperator == null) {
        break missingId;
      }

      return new PopupSelectExchangeRowBinding((RelativeLayout) rootView, cbExchangeSelect,
          tvExchangeHname, vExchangeSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
