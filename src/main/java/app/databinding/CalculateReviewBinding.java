/*
 * Gives typed access to the views of the calculate_review layout: a RelativeLayout root holding
 * three RelativeLayout children, two Buttons and a ListView. Both inflate overloads build the view
 * tree and then call bind. bind can also be called directly on a view that already exists. It
 * looks up each child by id and returns a complete binding, or throws if a lookup fails. An
 * instance only holds references into the one view tree it was built from.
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

public final class CalculateReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSelection;

  @NonNull
  public final RelativeLayout calculateListHeader;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final Button layerToggleSelection;

  @NonNull
  public final ListView listCalculate;

  @NonNull
  public final Button saveCalucate;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been checked for null.
   */
  private CalculateReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSelection, @NonNull RelativeLayout calculateListHeader,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull Button layerToggleSelection,
      @NonNull ListView listCalculate, @NonNull Button saveCalucate) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.calculateListHeader = calculateListHeader;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.layerToggleSelection = layerToggleSelection;
    this.listCalculate = listCalculate;
    this.saveCalucate = saveCalucate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only lets the inflater build matching layout
    // params. Attaching happens below, so that bind gets the layout's own root rather than the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.calculate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_selection;
      RelativeLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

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

      id = R.id.layer_toggle_selection;
      Button layerToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (layerToggleSelection == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CalculateReviewBinding((RelativeLayout) rootView, btnSelection,
          calculateListHeader, goMonthlySmryPage, layerToggleSelection, listCalculate, saveCalucate);
    }
    // Only a break reaches this line, so id holds the first id, in the order above, that was not
    // found. For example, a missing list_calculate gives a message ending in id/list_calculate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
