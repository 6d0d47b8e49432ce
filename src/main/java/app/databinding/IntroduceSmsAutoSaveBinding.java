/*
 * Binds the views of the SMS auto-save introduction layout: a title section, a shadow section, a
 * button section and footer, and the enable and disable choices. inflate builds the tree from
 * R.layout.introduce_sms_auto_save and passes it to bind. bind looks up each section by ID, stops
 * at the first one missing, and then builds the immutable binding around the root RelativeLayout.
 * Callers use getRoot to show the screen and the public fields to attach handlers.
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

public final class IntroduceSmsAutoSaveBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout disableSmsAutoSave;

  @NonNull
  public final RelativeLayout enableSmsAutoSave;

  @NonNull
  public final RelativeLayout footerSection;

  @NonNull
  public final LinearLayout selectBtnSection;

  @NonNull
  public final LinearLayout shadowSection;

  @NonNull
  public final RelativeLayout titleSection;

  /**
   * Private so that instances come only from bind, which guarantees that no argument is null.
   */
  private IntroduceSmsAutoSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout disableSmsAutoSave, @NonNull RelativeLayout enableSmsAutoSave,
      @NonNull RelativeLayout footerSection, @NonNull LinearLayout selectBtnSection,
      @NonNull LinearLayout shadowSection, @NonNull RelativeLayout titleSection) {
    this.rootView = rootView;
    this.disableSmsAutoSave = disableSmsAutoSave;
    this.enableSmsAutoSave = enableSmsAutoSave;
    this.footerSection = footerSection;
    this.selectBtnSection = selectBtnSection;
    this.shadowSection = shadowSection;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceSmsAutoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceSmsAutoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself reaches bind; the parent, if given, still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.introduce_sms_auto_save, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceSmsAutoSaveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id naming that view;
    // any views after it are never searched.
    missingId: {
      id = R.id.disable_sms_auto_save;
      // Searches below the root, not the root itself. A view of another class with this ID throws
      // ClassCastException.
      RelativeLayout disableSmsAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (disableSmsAutoSave == null) {
        break missingId;
      }

      id = R.id.enable_sms_auto_save;
      RelativeLayout enableSmsAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (enableSmsAutoSave == null) {
        break missingId;
      }

      id = R.id.footer_section;
      RelativeLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.select_btn_section;
      LinearLayout selectBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (selectBtnSection == null) {
        break missingId;
      }

      id = R.id.shadowSection;
      LinearLayout shadowSection = ViewBindings.findChildViewById(rootView, id);
      if (shadowSection == null) {
        break missingId;
      }

      id = R.id.title_section;
      RelativeLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // Casting the root after the lookups means a missing child is reported before a wrong root
      // type.
      return new IntroduceSmsAutoSaveBinding((RelativeLayout) rootView, disableSmsAutoSave,
          enableSmsAutoSave, footerSection, selectBtnSection, shadowSection, titleSection);
    }
    // Translates the failed ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
