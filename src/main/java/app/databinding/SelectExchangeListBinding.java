/*
 * Binds the popup_select_exchange_list layout: a RelativeLayout root holding a cancel Button and a
 * GridView. Inflating goes through bind, which finds the button first and then the grid. bind
 * throws a NullPointerException naming whichever of the two it finds missing first. Otherwise the
 * returned binding holds both views for callers to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SelectExchangeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectCurrencyCancel;

  @NonNull
  public final GridView gvSelectExchangeList;

  private SelectExchangeListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectCurrencyCancel, @NonNull GridView gvSelectExchangeList) {
    this.rootView = rootView;
    this.btnSelectCurrencyCancel = btnSelectCurrencyCancel;
    this.gvSelectExchangeList = gvSelectExchangeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.popup_select_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExchangeListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If btn_select_currency_cancel is missing, the break leaves id on it and the grid is never
    // searched, so the message names the button even when both views are absent.
    missingId: {
      id = R.id.btn_select_currency_cancel;
      Button btnSelectCurrencyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCurrencyCancel == null) {
        break missingId;
      }

      id = R.id.gv_select_exchange_list;
      GridView gvSelectExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (gvSelectExchangeList == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws a ClassCastException
      // here.
      return new SelectExchangeListBinding((RelativeLayout) rootView, btnSelectCurrencyCancel,
          gvSelectExchangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
