/*
 * Binds the custom_dialog_02 layout's message text view and dismiss button to fields, so calling
 * code can set the message and attach a click handler without its own lookups. inflate builds the
 * tree and passes its root to bind. bind finds both children in order and throws naming the first
 * absent one; otherwise it builds the binding, and getRoot returns its RelativeLayout root.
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

public final class CustomDialog02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final Button dialogDismissButton;

  private CustomDialog02Binding(@NonNull RelativeLayout rootView,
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
  public static CustomDialog02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialog02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets this layout's root; any attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialog02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first missing view, the break skips the return and leaves id set to that view's id
    // for the error below.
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

      // The root is cast to RelativeLayout here, so a root of another type fails with
      // ClassCastException only after both lookups pass.
      return new CustomDialog02Binding((RelativeLayout) rootView, customDialogMessage,
          dialogDismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
