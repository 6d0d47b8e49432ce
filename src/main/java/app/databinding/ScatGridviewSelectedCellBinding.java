/*
 * Binds the scat_gridview_selected_cell layout: a RelativeLayout root with one TextView and one
 * ImageView. inflate builds the cell and calls bind. bind looks up both children by id and returns
 * a binding only when both are present; otherwise it throws, naming the first one it could not
 * find.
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

public final class ScatGridviewSelectedCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final ImageView userScat;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ScatGridviewSelectedCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scatName, @NonNull ImageView userScat) {
    this.rootView = rootView;
    this.scatName = scatName;
    this.userScat = userScat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScatGridviewSelectedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScatGridviewSelectedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the cell, then attaches it below only when asked.
    View root = inflater.inflate(R.layout.scat_gridview_selected_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScatGridviewSelectedCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // scat_name is checked before user_scat, so it is the id reported when both are missing.
      id = R.id.scat_name;
      TextView scatName = ViewBindings.findChildViewById(rootView, id);
      if (scatName == null) {
        break missingId;
      }

      id = R.id.user_scat;
      ImageView userScat = ViewBindings.findChildViewById(rootView, id);
      if (userScat == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a RelativeLayout.
      return new ScatGridviewSelectedCellBinding((RelativeLayout) rootView, scatName, userScat);
    }
    // Reached only by a break. If user_scat is absent, the message ends in id/user_scat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
