/*
 * Binds the views of the use_agree_page layout, a check box and a button alongside several section
 * layouts, to final fields. Instances come from the static inflate methods or from calling bind on
 * an existing tree. bind looks up all seven children in field order and throws with the resource
 * name of the first absent one; otherwise it passes them to the private constructor. The binding
 * keeps no state beyond these references and the root returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class UseAgreePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkSection;

  @NonNull
  public final RelativeLayout footerSection;

  @NonNull
  public final Button mbookTermsAgreeButton;

  @NonNull
  public final CheckBox mbookTermsAgreeCheck;

  @NonNull
  public final LinearLayout shadowSection;

  @NonNull
  public final RelativeLayout subTitleSection;

  @NonNull
  public final RelativeLayout titleSection;

  /**
   * Stores the references as given; bind, the only caller, has already ensured that none is null.
   */
  private UseAgreePageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout checkSection,
      @NonNull RelativeLayout footerSection, @NonNull Button mbookTermsAgreeButton,
      @NonNull CheckBox mbookTermsAgreeCheck, @NonNull LinearLayout shadowSection,
      @NonNull RelativeLayout subTitleSection, @NonNull RelativeLayout titleSection) {
    this.rootView = rootView;
    this.checkSection = checkSection;
    this.footerSection = footerSection;
    this.mbookTermsAgreeButton = mbookTermsAgreeButton;
    this.mbookTermsAgreeCheck = mbookTermsAgreeCheck;
    this.shadowSection = shadowSection;
    this.subTitleSection = subTitleSection;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseAgreePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no layout
    // params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseAgreePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_agree_page, parent, false);
    // When no parent is passed, attachToParent must stay false, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseAgreePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check breaks to the error path with id still set to the failed lookup, so a layout
    // missing both the button and the check box reports only the button, whose lookup comes first.
    missingId: {
      id = R.id.checkSection;
      RelativeLayout checkSection = ViewBindings.findChildViewById(rootView, id);
      if (checkSection == null) {
        break missingId;
      }

      id = R.id.footerSection;
      RelativeLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.mbook_terms_agree_button;
      Button mbookTermsAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (mbookTermsAgreeButton == null) {
        break missingId;
      }

      id = R.id.mbook_terms_agree_check;
      CheckBox mbookTermsAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbookTermsAgreeCheck == null) {
        break missingId;
      }

      id = R.id.shadowSection;
      LinearLayout shadowSection = ViewBindings.findChildViewById(rootView, id);
      if (shadowSection == null) {
        break missingId;
      }

      id = R.id.subTitleSection;
      RelativeLayout subTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSection == null) {
        break missingId;
      }

      id = R.id.titleSection;
      RelativeLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      return new UseAgreePageBinding((RelativeLayout) rootView, checkSection, footerSection,
          mbookTermsAgreeButton, mbookTermsAgreeCheck, shadowSection, subTitleSection,
          titleSection);
    }
    // Converts the id into its resource name for the message; this line is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
