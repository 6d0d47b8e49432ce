/*
 * Binds R.layout.config_sms_save_method, whose root is a LinearLayout, so getRoot, the root field
 * and the final cast all use that type. bind resolves nine descendants by id in a fixed order: two
 * RelativeLayouts, two RadioButtons and five TextViews. Each goes into a public final field.
 * Construction succeeds only when all nine are present. Otherwise bind throws naming the first
 * absent id, and the later lookups are skipped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SmsSaveMethodBinding implements ViewBinding {
  /**
   * Typed LinearLayout; if the layout's root were another class, the cast at the end of bind would
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutSmsSaveAuto;

  @NonNull
  public final RelativeLayout layoutSmsSaveConfirm;

  @NonNull
  public final RadioButton rdoSmsSaveAuto;

  @NonNull
  public final RadioButton rdoSmsSaveConfirm;

  @NonNull
  public final TextView txtSmsComment1;

  @NonNull
  public final TextView txtSmsNotice1;

  @NonNull
  public final TextView txtSmsNotice2;

  @NonNull
  public final TextView txtSmsSaveAuto;

  @NonNull
  public final TextView txtSmsSaveConfirm;

  /**
   * Private, so instances only come from bind. The call in bind must keep this order: neighbouring
   * parameters share types (two RelativeLayouts, two RadioButtons, five TextViews), so swapped
   * arguments would compile unnoticed.
   */
  private SmsSaveMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutSmsSaveAuto, @NonNull RelativeLayout layoutSmsSaveConfirm,
      @NonNull RadioButton rdoSmsSaveAuto, @NonNull RadioButton rdoSmsSaveConfirm,
      @NonNull TextView txtSmsComment1, @NonNull TextView txtSmsNotice1,
      @NonNull TextView txtSmsNotice2, @NonNull TextView txtSmsSaveAuto,
      @NonNull TextView txtSmsSaveConfirm) {
    this.rootView = rootView;
    this.layoutSmsSaveAuto = layoutSmsSaveAuto;
    this.layoutSmsSaveConfirm = layoutSmsSaveConfirm;
    this.rdoSmsSaveAuto = rdoSmsSaveAuto;
    this.rdoSmsSaveConfirm = rdoSmsSaveConfirm;
    this.txtSmsComment1 = txtSmsComment1;
    this.txtSmsNotice1 = txtSmsNotice1;
    this.txtSmsNotice2 = txtSmsNotice2;
    this.txtSmsSaveAuto = txtSmsSaveAuto;
    this.txtSmsSaveConfirm = txtSmsSaveConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsSaveMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsSaveMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it;
    // addView attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.config_sms_save_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsSaveMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutSmsSaveAuto;
      // The inferred type is RelativeLayout, so a view with this id but of another class throws
      // ClassCastException here, not the missing-id exception.
      RelativeLayout layoutSmsSaveAuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsSaveAuto == null) {
        break missingId;
      }

      id = R.id.layoutSmsSaveConfirm;
      RelativeLayout layoutSmsSaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsSaveConfirm == null) {
        break missingId;
      }

      id = R.id.rdoSmsSaveAuto;
      // The two RadioButtons are bound as independent fields; bind does nothing to link their
      // checked states.
      RadioButton rdoSmsSaveAuto = ViewBindings.findChildViewById(rootView, id);
      if (rdoSmsSaveAuto == null) {
        break missingId;
      }

      id = R.id.rdoSmsSaveConfirm;
      RadioButton rdoSmsSaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rdoSmsSaveConfirm == null) {
        break missingId;
      }

      id = R.id.txtSmsComment1;
      TextView txtSmsComment1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsComment1 == null) {
        break missingId;
      }

      // Example: if txtSmsNotice1 is absent, the five earlier lookups succeed, id holds
      // R.id.txtSmsNotice1 at the break, and the remaining three are never checked.
      id = R.id.txtSmsNotice1;
      TextView txtSmsNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsNotice1 == null) {
        break missingId;
      }

      id = R.id.txtSmsNotice2;
      TextView txtSmsNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsNotice2 == null) {
        break missingId;
      }

      id = R.id.txtSmsSaveAuto;
      TextView txtSmsSaveAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsSaveAuto == null) {
        break missingId;
      }

      // Last lookup; once it succeeds all nine children are non-null.
      id = R.id.txtSmsSaveConfirm;
      TextView txtSmsSaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsSaveConfirm == null) {
        break missingId;
      }

      // The only remaining failure is the root cast, which throws ClassCastException if the root
      // is not a LinearLayout.
      return new SmsSaveMethodBinding((LinearLayout) rootView, layoutSmsSaveAuto, layoutSmsSaveConfirm,
          rdoSmsSaveAuto, rdoSmsSaveConfirm, txtSmsComment1, txtSmsNotice1, txtSmsNotice2,
          txtSmsSaveAuto, txtSmsSaveConfirm);
    }
    // Reached only through a break; getResourceName converts the recorded id, the first missing
    // one, into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
