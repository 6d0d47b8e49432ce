/*
 * Binds the config_program_info layout, a RelativeLayout root with three TextViews and seven
 * RelativeLayout children, to public final fields. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves all ten children before it constructs the object, so a binding exists only when every
 * field is non-null. Otherwise it throws, and no partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * This class holds references only. Nothing here sets text or listeners, so the three TextViews
 * show whatever the layout defines until the caller writes to them.
 */
public final class ConfigProgramInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout confSetTitle;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final TextView curAppVersion;

  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final RelativeLayout goNaverMobileWeb;

  @NonNull
  public final TextView newAppVersion;

  @NonNull
  public final RelativeLayout showLicense;

  @NonNull
  public final RelativeLayout showPrivacyInformationPolicy;

  @NonNull
  public final RelativeLayout showTermsAndConditions;

  @NonNull
  public final RelativeLayout updateToNewAppVersion;

  private ConfigProgramInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confSetTitle, @NonNull TextView configTitle,
      @NonNull TextView curAppVersion, @NonNull RelativeLayout goHomeBtn,
      @NonNull RelativeLayout goNaverMobileWeb, @NonNull TextView newAppVersion,
      @NonNull RelativeLayout showLicense,
      @NonNull RelativeLayout showPrivacyInformationPolicy,
      @NonNull RelativeLayout showTermsAndConditions,
      @NonNull RelativeLayout updateToNewAppVersion) {
    this.rootView = rootView;
    this.confSetTitle = confSetTitle;
    this.configTitle = configTitle;
    this.curAppVersion = curAppVersion;
    this.goHomeBtn = goHomeBtn;
    this.goNaverMobileWeb = goNaverMobileWeb;
    this.newAppVersion = newAppVersion;
    this.showLicense = showLicense;
    this.showPrivacyInformationPolicy = showPrivacyInformationPolicy;
    this.showTermsAndConditions = showTermsAndConditions;
    this.updateToNewAppVersion = updateToNewAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when the root should be detached. The null parent means no parent layout
    // params are applied, and false keeps the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With a non-null parent, the inflater still builds layout
    // params from it, so the root has the right size once it is added.
    View root = inflater.inflate(R.layout.config_program_info, parent, false);
    if (attachToParent) {
      // Attaching happens as a separate step after inflation. attachToParent set to true requires
      // a non-null parent for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigProgramInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If conf_set_title and show_license are both
      // absent, only conf_set_title appears in the exception.
      id = R.id.conf_set_title;
      RelativeLayout confSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (confSetTitle == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.cur_app_version;
      TextView curAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (curAppVersion == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_naver_mobile_web;
      RelativeLayout goNaverMobileWeb = ViewBindings.findChildViewById(rootView, id);
      if (goNaverMobileWeb == null) {
        break missingId;
      }

      id = R.id.new_app_version;
      TextView newAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (newAppVersion == null) {
        break missingId;
      }

      id = R.id.show_license;
      RelativeLayout showLicense = ViewBindings.findChildViewById(rootView, id);
      if (showLicense == null) {
        break missingId;
      }

      id = R.id.show_privacy_information_policy;
      RelativeLayout showPrivacyInformationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (showPrivacyInformationPolicy == null) {
        break missingId;
      }

      id = R.id.show_terms_and_conditions;
      RelativeLayout showTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (showTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.update_to_new_app_version;
      RelativeLayout updateToNewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateToNewAppVersion == null) {
        break missingId;
      }

      // Every local here is non-null, because each null left the block through a break. The cast
      // requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new ConfigProgramInfoBinding((RelativeLayout) rootView, confSetTitle, configTitle,
          curAppVersion, goHomeBtn, goNaverMobileWeb, newAppVersion, showLicense,
          showPrivacyInformationPolicy, showTermsAndConditions, updateToNewAppVersion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and concat
    // appends that name to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
