/*
 * Wraps the account_gridview_add_cell layout: inflate builds the view tree and passes it to bind,
 * which finds the add_icon child and keeps it with the root. Callers then use the public icon
 * field and the whole cell from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * account_gridview_add_cell Layout을 보여주는 클래스입니다.
 *
 * @see ViewBinding
 */
public final class AccountGridviewAddCellBinding implements ViewBinding {
  /**
   * Root of the cell; bind casts the view it is given, so the layout's top-level element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /*
   @see ImageView id는 @+id/add_icon가 됩니다.
  */
  @NonNull
  public final ImageView addIcon;

  private AccountGridviewAddCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountGridviewAddCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGridviewAddCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when attachToParent is true, so parent must be
    // non-null in that case or addView is called on null.
    View root = inflater.inflate(R.layout.account_gridview_add_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGridviewAddCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      return new AccountGridviewAddCellBinding((RelativeLayout) rootView, addIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
