/*
 * Binds the smry_cur_graph_year layout and holds its RelativeLayout root plus ten public view
 * fields: nine children found by id, and smryCurGraph, which is the root itself. inflate builds
 * the tree and delegates to bind. bind checks every child before building the instance, so a
 * constructed binding never has a null field. The field set matches the graph, face-icon and
 * amount part of the monthly binding, without its button, menu or hope-goal views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SmryCurGraphYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView defaultFaceIcon;

  @NonNull
  public final RelativeLayout faceIcon;

  @NonNull
  public final ImageView finalFaceIcon;

  @NonNull
  public final TextView incomeTotalAmt;

  @NonNull
  public final TextView leftBalanceAmt;

  @NonNull
  public final TextView midBalanceAmt;

  @NonNull
  public final RelativeLayout outgoGraphBar;

  @NonNull
  public final TextView outgoTotalAmt;

  @NonNull
  public final TextView rightBalanceAmt;

  /**
   * Same object as root; bind fills it from the root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout smryCurGraph;

  /**
   * Argument order must match bind's call. Several TextView and RelativeLayout parameters would
   * accept each other's views without a compile error.
   */
  private SmryCurGraphYearBinding(@NonNull RelativeLayout root,
      @NonNull ImageView defaultFaceIcon, @NonNull RelativeLayout faceIcon,
      @NonNull ImageView finalFaceIcon, @NonNull TextView incomeTotalAmt,
      @NonNull TextView leftBalanceAmt, @NonNull TextView midBalanceAmt,
      @NonNull RelativeLayout outgoGraphBar, @NonNull TextView outgoTotalAmt,
      @NonNull TextView rightBalanceAmt, @NonNull RelativeLayout smryCurGraph) {
    this.root = root;
    this.defaultFaceIcon = defaultFaceIcon;
    this.faceIcon = faceIcon;
    this.finalFaceIcon = finalFaceIcon;
    this.incomeTotalAmt = incomeTotalAmt;
    this.leftBalanceAmt = leftBalanceAmt;
    this.midBalanceAmt = midBalanceAmt;
    this.outgoGraphBar = outgoGraphBar;
    this.outgoTotalAmt = outgoTotalAmt;
    this.rightBalanceAmt = rightBalanceAmt;
    this.smryCurGraph = smryCurGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmryCurGraphYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmryCurGraphYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.smry_cur_graph_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmryCurGraphYearBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // The first lookup that returns null leaves id pointing at that child. For example, id stays
      // at final_face_icon if the first two children are found and that one is not.
      id = R.id.default_face_icon;
      ImageView defaultFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultFaceIcon == null) {
        break missingId;
      }

      id = R.id.face_icon;
      RelativeLayout faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.final_face_icon;
      ImageView finalFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (finalFaceIcon == null) {
        break missingId;
      }

      id = R.id.income_total_amt;
      TextView incomeTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (incomeTotalAmt == null) {
        break missingId;
      }

      id = R.id.left_balance_amt;
      TextView leftBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (leftBalanceAmt == null) {
        break missingId;
      }

      id = R.id.mid_balance_amt;
      TextView midBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (midBalanceAmt == null) {
        break missingId;
      }

      id = R.id.outgo_graph_bar;
      RelativeLayout outgoGraphBar = ViewBindings.findChildViewById(rootView, id);
      if (outgoGraphBar == null) {
        break missingId;
      }

      id = R.id.outgo_total_amt;
      TextView outgoTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalAmt == null) {
        break missingId;
      }

      id = R.id.right_balance_amt;
      TextView rightBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (rightBalanceAmt == null) {
        break missingId;
      }

      // Taken straight from the root, so this step cannot fail and leaves id unchanged. The casts
      // here and below throw ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout smryCurGraph = (RelativeLayout) rootView;

      return new SmryCurGraphYearBinding((RelativeLayout) rootView, defaultFaceIcon, faceIcon,
          finalFaceIcon, incomeTotalAmt, leftBalanceAmt, midBalanceAmt, outgoGraphBar, outgoTotalAmt,
          rightBalanceAmt, smryCurGraph);
    }
    // Resolves the failing id to its resource name for the exception message, so a layout missing
    // right_balance_amt reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
