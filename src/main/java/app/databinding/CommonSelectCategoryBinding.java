/*
 * Gives typed access to the seven child views of the common_select_category layout and to its
 * RelativeLayout root. inflate builds the tree from the layout and passes its root to bind. bind
 * can also be given an existing root: it looks up each required ID beneath that root and builds
 * the binding only once every view is found, otherwise it throws with the missing view's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.HorizontalListView;

public final class CommonSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountEnableInScatGridviewBtn;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final HorizontalListView lcatList;

  @NonNull
  public final LinearLayout notiNotUseAccount;

  @NonNull
  public final LinearLayout notiUseAccount;

  @NonNull
  public final GridView scatGrid;

  private CommonSelectCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountEnableInScatGridviewBtn, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivRightArrow, @NonNull HorizontalListView lcatList,
      @NonNull LinearLayout notiNotUseAccount, @NonNull LinearLayout notiUseAccount,
      @NonNull GridView scatGrid) {
    this.rootView = rootView;
    this.accountEnableInScatGridviewBtn = accountEnableInScatGridviewBtn;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.lcatList = lcatList;
    this.notiNotUseAccount = notiNotUseAccount;
    this.notiUseAccount = notiUseAccount;
    this.scatGrid = scatGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false lets the inflater build the root's layout params
    // from the parent, yet return the layout's own root rather than the parent, which is what bind
    // expects. Attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is absent and the break exits the block, id
    // still names that view for the message below.
    missingId: {
      id = R.id.account_enable_in_scat_gridview_btn;
      RelativeLayout accountEnableInScatGridviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountEnableInScatGridviewBtn == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lcat_list;
      HorizontalListView lcatList = ViewBindings.findChildViewById(rootView, id);
      if (lcatList == null) {
        break missingId;
      }

      id = R.id.noti_not_use_account;
      LinearLayout notiNotUseAccount = ViewBindings.findChildViewById(rootView, id);
      if (notiNotUseAccount == null) {
        break missingId;
      }

      id = R.id.noti_use_account;
      LinearLayout notiUseAccount = ViewBindings.findChildViewById(rootView, id);
      if (notiUseAccount == null) {
        break missingId;
      }

      id = R.id.scat_grid;
      GridView scatGrid = ViewBindings.findChildViewById(rootView, id);
      if (scatGrid == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new CommonSelectCategoryBinding((RelativeLayout) rootView,
          accountEnableInScatGridviewBtn, ivLeftArrow, ivRightArrow, lcatList, notiNotUseAccount,
          notiUseAccount, scatGrid);
    }
    // For example, a layout without lcat_list passes three lookups and breaks on the fourth, and
    // the message ends with that ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
