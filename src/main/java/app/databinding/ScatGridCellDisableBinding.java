/*
 * Wraps the scat_gridview_data_cell_disable layout, exposing its RelativeLayout root, the scatName
 * text and the userScat image as non-null fields. inflate builds the views, and bind checks both
 * ids before constructing the holder.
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

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScatGridCellDisableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final ImageView userScat;

  private ScatGridCellDisableBinding(@NonNull RelativeLayout rootView, @NonNull TextView scatName,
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
  public static ScatGridCellDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScatGridCellDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the cell it returns is the one bound; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scat_gridview_data_cell_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScatGridCellDisableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scat_name;
      TextView scatName = ViewBindings.findChildViewById(rootView, id);
      if (scatName == null) {
        break missingId;
      }

      // Checked after scat_name, so when both views are missing the exception names scat_name.
      id = R.id.user_scat;
      ImageView userScat = ViewBindings.findChildViewById(rootView, id);
      if (userScat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ScatGridCellDisableBinding((RelativeLayout) rootView, scatName, userScat);
    }
    // id holds whichever lookup failed, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
