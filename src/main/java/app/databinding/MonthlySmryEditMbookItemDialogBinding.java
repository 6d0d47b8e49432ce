/*
 * Binds the monthly_smry_edit_mbook_item_dialog layout, whose root is a LinearLayout holding four
 * RelativeLayout children. inflate creates the tree and calls bind. bind looks up each child by id
 * and returns a binding in which every field is non-null, or throws naming the missing id. getRoot
 * returns the LinearLayout with its own type, so callers need no cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class MonthlySmryEditMbookItemDialogBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, this root is a LinearLayout, and both getRoot and the cast in
   * bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addFrequentUseMbookItem;

  @NonNull
  public final RelativeLayout copyMbookItem;

  @NonNull
  public final RelativeLayout modifyMbookItem;

  @NonNull
  public final RelativeLayout removeMbookItem;

  /**
   * Private, so each instance comes from bind with all four views already verified.
   */
  private MonthlySmryEditMbookItemDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addFrequentUseMbookItem, @NonNull RelativeLayout copyMbookItem,
      @NonNull RelativeLayout modifyMbookItem, @NonNull RelativeLayout removeMbookItem) {
    this.rootView = rootView;
    this.addFrequentUseMbookItem = addFrequentUseMbookItem;
    this.copyMbookItem = copyMbookItem;
    this.modifyMbookItem = modifyMbookItem;
    this.removeMbookItem = removeMbookItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryEditMbookItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false. The result is detached
    // and ready to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryEditMbookItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that root is the layout's LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.monthly_smry_edit_mbook_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryEditMbookItemDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // Lookups run from add_frequent_use_mbook_item to remove_mbook_item, and the first failure
      // stops the rest.
      id = R.id.add_frequent_use_mbook_item;
      RelativeLayout addFrequentUseMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (addFrequentUseMbookItem == null) {
        break missingId;
      }

      id = R.id.copy_mbook_item;
      RelativeLayout copyMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (copyMbookItem == null) {
        break missingId;
      }

      id = R.id.modify_mbook_item;
      RelativeLayout modifyMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (modifyMbookItem == null) {
        break missingId;
      }

      id = R.id.remove_mbook_item;
      RelativeLayout removeMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (removeMbookItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all four children
      // are present.
      return new MonthlySmryEditMbookItemDialogBinding((LinearLayout) rootView,
          addFrequentUseMbookItem, copyMbookItem, modifyMbookItem, removeMbookItem);
    }
    // For example, with copy_mbook_item missing, the first lookup passes, the second breaks, and
    // the message ends in id/copy_mbook_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
