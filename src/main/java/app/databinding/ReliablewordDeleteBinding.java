/*
 * Holds typed references to the root RelativeLayout and seven child views of
 * R.layout.config_sms_reliableword_delete, so callers can reach them without repeated lookups.
 * inflate builds the view tree and passes its root to bind. bind resolves every child by id and
 * either returns a fully populated instance or throws, so no instance ever exists with a missing
 * view. Every field is final and set once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReliablewordDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSelection;

  @NonNull
  public final Button deleteReliableword;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final RelativeLayout layerReliablewordList;

  @NonNull
  public final Button layerToggleSelection;

  @NonNull
  public final ListView lstReliablewordList;

  @NonNull
  public final RelativeLayout reliablewordListHeader;

  private ReliablewordDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSelection, @NonNull Button deleteReliableword,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull RelativeLayout layerReliablewordList,
      @NonNull Button layerToggleSelection, @NonNull ListView lstReliablewordList,
      @NonNull RelativeLayout reliablewordListHeader) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.deleteReliableword = deleteReliableword;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.layerReliablewordList = layerReliablewordList;
    this.layerToggleSelection = layerToggleSelection;
    this.lstReliablewordList = lstReliablewordList;
    this.reliablewordListHeader = reliablewordListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReliablewordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReliablewordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false so the returned view is the layout root rather
    // than the parent. The root is then attached by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.config_sms_reliableword_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReliablewordDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the error
    // path with id still holding the id that was not found. For example, if both btn_selection and
    // lstReliablewordList are absent, only btn_selection is reported, because it is checked first.
    missingId: {
      id = R.id.btn_selection;
      RelativeLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.delete_reliableword;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      Button deleteReliableword = ViewBindings.findChildViewById(rootView, id);
      if (deleteReliableword == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.layerReliablewordList;
      RelativeLayout layerReliablewordList = ViewBindings.findChildViewById(rootView, id);
      if (layerReliablewordList == null) {
        break missingId;
      }

      id = R.id.layer_toggle_selection;
      Button layerToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (layerToggleSelection == null) {
        break missingId;
      }

      id = R.id.lstReliablewordList;
      ListView lstReliablewordList = ViewBindings.findChildViewById(rootView, id);
      if (lstReliablewordList == null) {
        break missingId;
      }

      id = R.id.reliableword_list_header;
      RelativeLayout reliablewordListHeader = ViewBindings.findChildViewById(rootView, id);
      if (reliablewordListHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ReliablewordDeleteBinding((RelativeLayout) rootView, btnSelection,
          deleteReliableword, goMonthlySmryPage, layerReliablewordList, layerToggleSelection,
          lstReliablewordList, reliablewordListHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
