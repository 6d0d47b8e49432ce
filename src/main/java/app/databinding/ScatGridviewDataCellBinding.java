/*
 * Binds the views of a grid cell layout holding one text view and one image view to typed fields.
 * The inflate overloads create the layout and pass its root to bind. bind looks up both children
 * by ID and returns an instance only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class ScatGridviewDataCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final ImageView userScat;

  private ScatGridviewDataCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView scatName,
      @NonNull ImageView userScat) {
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
  public static ScatGridviewDataCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScatGridviewDataCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done separately, so the
    // returned binding wraps the cell's root, not the parent.
    View root = inflater.inflate(R.layout.scat_gridview_data_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScatGridviewDataCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A missing view breaks out with id set to the failed lookup. If the text view is absent, the
    // image view is never searched and the message names scat_name.
    missingId: {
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

      // The unchecked cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ScatGridviewDataCellBinding((RelativeLayout) rootView, scatName, userScat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
