/*
 * Binds the custom_dialog_01 layout, a RelativeLayout root holding a message TextView and a
 * dismiss Button. inflate builds the tree and passes its root to bind, which finds both children
 * by id in turn. bind throws a NullPointerException naming the first child that is absent. On
 * success the returned object keeps all three views for callers to fill in and wire up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CustomDialog01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final Button dialogDismissButton;

  private CustomDialog01Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView customDialogMessage, @NonNull Button dialogDismissButton) {
    this.rootView = rootView;
    this.customDialogMessage = customDialogMessage;
    this.dialogDismissButton = dialogDismissButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialog01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialog01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialog01Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means one lookup failed: with custom_dialog_message found but
    // dialogDismiss_button missing, id holds the latter and the message names it.
    missingId: {
      id = R.id.custom_dialog_message;
      TextView customDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (customDialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogDismiss_button;
      Button dialogDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismissButton == null) {
        break missingId;
      }

      return new CustomDialog01Binding((RelativeLayout) rootView, customDialogMessage,
          dialogDismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
