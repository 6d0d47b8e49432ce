/*
 * Wraps one inflated calculate_save_item_row layout and keeps direct references to its
 * RelativeLayout root and seven named children, so callers read fields instead of searching the
 * tree. Callers get an instance either through inflate, which builds the view tree and then hands
 * it to bind, or through bind on a tree they already hold. bind resolves every child before the
 * private constructor runs, so a constructed binding never carries a null field. A layout that
 * lacks any of the ids fails at bind time instead of later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CalculateSaveItemRowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot hands this same object back to
   * callers.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout reportItemBackground;

  @NonNull
  public final TextView txtItemAmt;

  @NonNull
  public final TextView txtItemDayOfWeek;

  @NonNull
  public final TextView txtItemDesc;

  @NonNull
  public final TextView txtItemDescSub;

  @NonNull
  public final TextView txtItemYmd;

  private CalculateSaveItemRowBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout layoutDate, @NonNull LinearLayout reportItemBackground,
      @NonNull TextView txtItemAmt, @NonNull TextView txtItemDayOfWeek,
      @NonNull TextView txtItemDesc, @NonNull TextView txtItemDescSub,
      @NonNull TextView txtItemYmd) {
    this.root = root;
    this.layoutDate = layoutDate;
    this.reportItemBackground = reportItemBackground;
    this.txtItemAmt = txtItemAmt;
    this.txtItemDayOfWeek = txtItemDayOfWeek;
    this.txtItemDesc = txtItemDesc;
    this.txtItemDescSub = txtItemDescSub;
    this.txtItemYmd = txtItemYmd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalculateSaveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateSaveItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here because inflate would then return the parent rather than the row root, which
    // bind needs. When attachToParent is true, parent must be non-null, since it is dereferenced.
    View root = inflater.inflate(R.layout.calculate_save_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateSaveItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.report_item_background;
      LinearLayout reportItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (reportItemBackground == null) {
        break missingId;
      }

      id = R.id.txtItemAmt;
      TextView txtItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAmt == null) {
        break missingId;
      }

      id = R.id.txtItemDayOfWeek;
      TextView txtItemDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtItemDesc;
      TextView txtItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDesc == null) {
        break missingId;
      }

      id = R.id.txtItemDescSub;
      TextView txtItemDescSub = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDescSub == null) {
        break missingId;
      }

      id = R.id.txtItemYmd;
      TextView txtItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (txtItemYmd == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root of the tree is not a RelativeLayout.
      return new CalculateSaveItemRowBinding((RelativeLayout) rootView, layoutDate,
          reportItemBackground, txtItemAmt, txtItemDayOfWeek, txtItemDesc, txtItemDescSub,
          txtItemYmd);
    }
    // Turns the last id tried into its resource name, so the message names the child that stopped
    // the chain. For example, it gives txtItemAmt's name when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
