/*
 * Binds the agreement page layout: it holds the root LinearLayout together with a button, six
 * checkboxes, five images, six row layouts, one plain view and one text view. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or by calling bind on a tree
 * they inflated themselves. bind resolves all twenty children by id in a fixed order and either
 * builds the binding or throws for the first one not found. An instance holds only final
 * references and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class FinancialAgreementPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final CheckBox cbAllAgree;

  @NonNull
  public final CheckBox cbNaverFinancialTerms;

  @NonNull
  public final CheckBox cbNaverPersonalizationProvide;

  @NonNull
  public final CheckBox cbPersonalInfoNaver;

  @NonNull
  public final CheckBox cbPersonalInfoNaverFinancial;

  @NonNull
  public final CheckBox cbPersonalizationInfo;

  /**
   * Typed as plain View, so any widget class found under this id satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View hrOptionalProvision;

  @NonNull
  public final ImageView ivArrowNaverFinancialTerms;

  @NonNull
  public final ImageView ivArrowNaverPersonalizationProvide;

  @NonNull
  public final ImageView ivArrowPersonalInfoNaver;

  @NonNull
  public final ImageView ivArrowPersonalInfoNaverFinancial;

  @NonNull
  public final ImageView ivArrowPersonalizationInfo;

  /**
   * Six row layouts follow; the binding stores each one on its own and links none of them to the
   * checkboxes or images.
   */
  @NonNull
  public final LinearLayout llAllAgree;

  @NonNull
  public final LinearLayout llNaverFinancialTerms;

  @NonNull
  public final LinearLayout llNaverPersonalizationProvide;

  @NonNull
  public final LinearLayout llPersonalInfoNaver;

  @NonNull
  public final LinearLayout llPersonalInfoNaverFinancial;

  @NonNull
  public final LinearLayout llPersonalizationInfo;

  @NonNull
  public final TextView tvOptionalProvisionInclude;

  private FinancialAgreementPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull CheckBox cbAllAgree, @NonNull CheckBox cbNaverFinancialTerms,
      @NonNull CheckBox cbNaverPersonalizationProvide, @NonNull CheckBox cbPersonalInfoNaver,
      @NonNull CheckBox cbPersonalInfoNaverFinancial, @NonNull CheckBox cbPersonalizationInfo,
      @NonNull View hrOptionalProvision, @NonNull ImageView ivArrowNaverFinancialTerms,
      @NonNull ImageView ivArrowNaverPersonalizationProvide, @NonNull ImageView ivArrowPersonalInfoNaver,
      @NonNull ImageView ivArrowPersonalInfoNaverFinancial, @NonNull ImageView ivArrowPersonalizationInfo,
      @NonNull LinearLayout llAllAgree, @NonNull LinearLayout llNaverFinancialTerms,
      @NonNull LinearLayout llNaverPersonalizationProvide, @NonNull LinearLayout llPersonalInfoNaver,
      @NonNull LinearLayout llPersonalInfoNaverFinancial, @NonNull LinearLayout llPersonalizationInfo,
      @NonNull TextView tvOptionalProvisionInclude) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.cbAllAgree = cbAllAgree;
    this.cbNaverFinancialTerms = cbNaverFinancialTerms;
    this.cbNaverPersonalizationProvide = cbNaverPersonalizationProvide;
    this.cbPersonalInfoNaver = cbPersonalInfoNaver;
    this.cbPersonalInfoNaverFinancial = cbPersonalInfoNaverFinancial;
    this.cbPersonalizationInfo = cbPersonalizationInfo;
    this.hrOptionalProvision = hrOptionalProvision;
    this.ivArrowNaverFinancialTerms = ivArrowNaverFinancialTerms;
    this.ivArrowNaverPersonalizationProvide = ivArrowNaverPersonalizationProvide;
    this.ivArrowPersonalInfoNaver = ivArrowPersonalInfoNaver;
    this.ivArrowPersonalInfoNaverFinancial = ivArrowPersonalInfoNaverFinancial;
    this.ivArrowPersonalizationInfo = ivArrowPersonalizationInfo;
    this.llAllAgree = llAllAgree;
    this.llNaverFinancialTerms = llNaverFinancialTerms;
    this.llNaverPersonalizationProvide = llNaverPersonalizationProvide;
    this.llPersonalInfoNaver = llPersonalInfoNaver;
    this.llPersonalInfoNaverFinancial = llPersonalInfoNaverFinancial;
    this.llPersonalizationInfo = llPersonalizationInfo;
    this.tvOptionalProvisionInclude = tvOptionalProvisionInclude;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree is inflated without parent layout params and is left unattached.
   */
  @NonNull
  public static FinancialAgreementPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialAgreementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root, while false keeps the
    // root detached; addView attaches it only when attachToParent is set, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.financial_agreement_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, from btn_agree to tv_optional_provision_include; changing that
   * order changes which id is reported when several views are absent.
   */
  @NonNull
  public static FinancialAgreementPageBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // Each step stores id before its lookup, so on a break id names the view that was just not
    // found. For example, if every view through cb_personalization_info resolves but
    // hr_optional_provision does not, id equals R.id.hr_optional_provision when control leaves the
    // block.
    missingId: {
      id = R.id.btn_agree;
      // The variable's type sets the generic return type of findChildViewById, so a view with this
      // id but of another class throws ClassCastException instead of taking the missing-view path.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.cb_all_agree;
      CheckBox cbAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAllAgree == null) {
        break missingId;
      }

      id = R.id.cb_naver_financial_terms;
      CheckBox cbNaverFinancialTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbNaverFinancialTerms == null) {
        break missingId;
      }

      id = R.id.cb_naver_personalization_provide;
      CheckBox cbNaverPersonalizationProvide = ViewBindings.findChildViewById(rootView, id);
      if (cbNaverPersonalizationProvide == null) {
        break missingId;
      }

      id = R.id.cb_personal_info_naver;
      CheckBox cbPersonalInfoNaver = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalInfoNaver == null) {
        break missingId;
      }

      id = R.id.cb_personal_info_naver_financial;
      CheckBox cbPersonalInfoNaverFinancial = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalInfoNaverFinancial == null) {
        break missingId;
      }

      id = R.id.cb_personalization_info;
      CheckBox cbPersonalizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalizationInfo == null) {
        break missingId;
      }

      id = R.id.hr_optional_provision;
      View hrOptionalProvision = ViewBindings.findChildViewById(rootView, id);
      if (hrOptionalProvision == null) {
        break missingId;
      }

      id = R.id.iv_arrow_naver_financial_terms;
      ImageView ivArrowNaverFinancialTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNaverFinancialTerms == null) {
        break missingId;
      }

      id = R.id.iv_arrow_naver_personalization_provide;
      ImageView ivArrowNaverPersonalizationProvide = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNaverPersonalizationProvide == null) {
        break missingId;
      }

      id = R.id.iv_arrow_personal_info_naver;
      ImageView ivArrowPersonalInfoNaver = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPersonalInfoNaver == null) {
        break missingId;
      }

      id = R.id.iv_arrow_personal_info_naver_financial;
      ImageView ivArrowPersonalInfoNaverFinancial = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPersonalInfoNaverFinancial == null) {
        break missingId;
      }

      id = R.id.iv_arrow_personalization_info;
      ImageView ivArrowPersonalizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPersonalizationInfo == null) {
        break missingId;
      }

      id = R.id.ll_all_agree;
      LinearLayout llAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAllAgree == null) {
        break missingId;
      }

      id = R.id.ll_naver_financial_terms;
      LinearLayout llNaverFinancialTerms = ViewBindings.findChildViewById(rootView, id);
      if (llNaverFinancialTerms == null) {
        break missingId;
      }

      id = R.id.ll_naver_personalization_provide;
      LinearLayout llNaverPersonalizationProvide = ViewBindings.findChildViewById(rootView, id);
      if (llNaverPersonalizationProvide == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_naver;
      LinearLayout llPersonalInfoNaver = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfoNaver == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_naver_financial;
      LinearLayout llPersonalInfoNaverFinancial = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfoNaverFinancial == null) {
        break missingId;
      }

      id = R.id.ll_personalization_info;
      LinearLayout llPersonalizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalizationInfo == null) {
        break missingId;
      }

      id = R.id.tv_optional_provision_include;
      TextView tvOptionalProvisionInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalProvisionInclude == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FinancialAgreementPageBinding((LinearLayout) rootView, btnAgree, cbAllAgree,
          cbNaverFinancialTerms, cbNaverPersonalizationProvide, cbPersonalInfoNaver,
          cbPersonalInfoNaverFinancial, cbPersonalizationInfo, hrOptionalProvision,
          ivArrowNaverFinancialTerms, ivArrowNaverPersonalizationProvide, ivArrowPersonalInfoNaver,
          ivArrowPersonalInfoNaverFinancial, ivArrowPersonalizationInfo, llAllAgree,
          llNaverFinancialTerms, llNaverPersonalizationProvide, llPersonalInfoNaver,
          llPersonalInfoNaverFinancial, llPersonalizationInfo, tvOptionalProvisionInclude);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound page.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
