/*
 * Binds the calculate_save layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds the two RelativeLayouts, the ListView and
 * the Button under that root and stores them in final fields. Nothing here re-inflates or
 * refreshes views, so the fields point at the views of the one tree the binding was built from.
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

public final class CalculateSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calculateListHeader;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ListView listCalculate;

  @NonNull
  public final Button saveCalucate;

  private CalculateSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calculateListHeader, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull ListView listCalculate, @NonNull Button saveCalucate) {
    this.rootView = rootView;
    this.calculateListHeader = calculateListHeader;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.listCalculate = listCalculate;
    this.saveCalucate = saveCalucate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, so the
    // call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.calculate_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateSaveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.calculate_list_header;
      RelativeLayout calculateListHeader = ViewBindings.findChildViewById(rootView, id);
      if (calculateListHeader == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.list_calculate;
      ListView listCalculate = ViewBindings.findChildViewById(rootView, id);
      if (listCalculate == null) {
        break missingId;
      }

      id = R.id.save_calucate;
      Button saveCalucate = ViewBindings.findChildViewById(rootView, id);
      if (saveCalucate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new CalculateSaveBinding((RelativeLayout) rootView, calculateListHeader,
          goMonthlySmryPage, listCalculate, saveCalucate);
    }
    // This runs only after a break. If list_calculate and save_calucate are both absent, the
    // message names list_calculate, because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
