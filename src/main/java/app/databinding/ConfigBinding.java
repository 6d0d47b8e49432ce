/*
 * Holds typed references to the views of the R.layout.config layout, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the view tree from that layout and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up every required child by resource id in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. When all are found, it casts the root to RelativeLayout
 * and passes everything to the private constructor, which only stores the references for the life
 * of that view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. Instances come only
 * from the static inflate and bind factories because the constructor is private, so every field of
 * a live instance has already passed the null check in bind.
 */
public final class ConfigBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed through getRoot. bind casts the
   * passed view to RelativeLayout, so a layout whose root is another type fails with
   * ClassCastException once all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.btnAccountEnable and first in the lookup order of bind. A root with no
   * children, or one that is not a ViewGroup, is therefore reported by this id.
   */
  @NonNull
  public final ImageButton btnAccountEnable;

  @NonNull
  public final ImageButton btnDecimalEnable;

  /**
   * Declared as ImageView, so a layout view of type ImageButton also satisfies it because
   * ImageButton extends ImageView; only ImageView members are reachable through this field.
   */
  @NonNull
  public final ImageView btnEnableLock;

  @NonNull
  public final ImageButton btnIncludeCardPayment;

  /**
   * Typed ImageView like btnEnableLock and btnSetStartDay, while the other btn fields are
   * ImageButton; changing a field's type means the layout view must be an instance of the new type
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnLoginStatusInfo;

  @NonNull
  public final ImageButton btnRecommendByKakaotalk;

  @NonNull
  public final ImageButton btnRecommendByLine;

  @NonNull
  public final ImageButton btnRecommendByOtherways;

  @NonNull
  public final ImageView btnSetStartDay;

  @NonNull
  public final ImageButton btnSmsAutoSave;

  @NonNull
  public final ImageButton btnSmsSaveMethod;

  /**
   * Bound from R.id.conf_set_title, whose underscored spelling differs from the field name, so
   * search the layout by that id rather than by this name.
   */
  @NonNull
  public final RelativeLayout confSetTitle;

  /**
   * Bound from R.id.config_title; a TextView or any subclass of it satisfies the lookup.
   */
  @NonNull
  public final TextView configTitle;

  /**
   * Bound from R.id.go_annual_summry_page and typed Button, so the view under that id must be a
   * Button or a subclass.
   */
  @NonNull
  public final Button goAnnualSummryPage;

  /**
   * Typed ImageView, not Button, although its id R.id.go_config_page sits among the Button-typed
   * go ids.
   */
  @NonNull
  public final ImageView goConfigPage;

  /**
   * Typed RelativeLayout although its name ends in Btn, so click handling goes through the
   * container, and only View and ViewGroup members are reachable here.
   */
  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final Button goMonthlySmryPage;

  @NonNull
  public final Button goStatisticsPage;

  @NonNull
  public final Button goWritePageBtn;

  /**
   * This and the other layer fields come from underscored ids such as R.id.layer_account_enable;
   * each must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layerAccountEnable;

  @NonNull
  public final RelativeLayout layerDecimalEnable;

  @NonNull
  public final RelativeLayout layerIncludeCardPayment;

  @NonNull
  public final RelativeLayout layerSmsManageReliableword;

  @NonNull
  public final RelativeLayout layerSmsManageSpamword;

  @NonNull
  public final RelativeLayout layerSmsReview;

  @NonNull
  public final RelativeLayout layerSmsSaveMethod;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutAllData;

  @NonNull
  public final TextView layoutAllDataComment;

  @NonNull
  public final RelativeLayout layoutAppInfo;

  @NonNull
  public final RelativeLayout layoutAppVersion;

  @NonNull
  public final TextView layoutAppVersionName;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutEnableLock;

  @NonNull
  public final RelativeLayout layoutFixedItem;

  @NonNull
  public final RelativeLayout layoutFreqItem;

  @NonNull
  public final RelativeLayout layoutHelp;

  @NonNull
  public final RelativeLayout layoutIncomeCat;

  @NonNull
  public final RelativeLayout layoutInitAllData;

  @NonNull
  public final RelativeLayout layoutInitIncomeAndExpense;

  @NonNull
  public final RelativeLayout layoutMbookWithdrawal;

  @NonNull
  public final RelativeLayout layoutMonthStartDay;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final TextView layoutNoticeTxt;

  @NonNull
  public final RelativeLayout layoutOnlyIncomeAndExpense;

  @NonNull
  public final TextView layoutOnlyIncomeAndExpenseComment;

  @NonNull
  public final RelativeLayout layoutOutgoCat;

  @NonNull
  public final RelativeLayout layoutQuestionAndReport;

  /**
   * Bound from R.id.ll_account_manage_function and typed LinearLayout; a RelativeLayout under that
   * id would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout llAccountManageFunction;

  @NonNull
  public final LinearLayout llSmsFunction;

  @NonNull
  public final RelativeLayout loginStatusInfo;

  @NonNull
  public final TextView naverUserId;

  @NonNull
  public final ImageView newNoticeIcon;

  @NonNull
  public final ImageView newNoticeIconForList;

  /**
   * Bound from R.id.settingMainView and typed ScrollView; since lookups search below the root,
   * this view must be a descendant of the root, not the root itself.
   */
  @NonNull
  public final ScrollView settingMainView;

  /**
   * Bound from R.id.tv_include_card_payment; the two comment fields that follow come from ids
   * ending in _comment_1 and _comment_2.
   */
  @NonNull
  public final TextView tvIncludeCardPayment;

  @NonNull
  public final TextView tvIncludeCardPaymentComment1;

  @NonNull
  public final TextView tvIncludeCardPaymentComment2;

  @NonNull
  public final TextView txtAccountSetting1;

  @NonNull
  public final TextView txtAccountSetting2;

  @NonNull
  public final TextView txtAllDataInfo;

  @NonNull
  public final TextView txtApplicationInfo;

  @NonNull
  public final TextView txtEnableLock;

  @NonNull
  public final TextView txtMonthStartDay;

  @NonNull
  public final TextView txtOnlyIncomeAndExpenseInfo;

  @NonNull
  public final TextView txtRegisterReliableword;

  @NonNull
  public final TextView txtRegisterSpamword;

  @NonNull
  public final TextView txtSmsReview;

  @NonNull
  public final TextView txtSmsSaveMethod;

  /**
   * Last field in both the declaration and lookup order; a layout lacking only this view still
   * runs every earlier lookup before failing.
   */
  @NonNull
  public final TextView txtSmsSaveMethodGuide;

  /**
   * Only stores references and performs no checks, since bind finishes all null checks before
   * calling it. Many parameters share a type, so swapping two of them at the call site still
   * compiles but binds the wrong views; the argument order in bind must match this list exactly.
   */
  private ConfigBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAccountEnable,
      @NonNull ImageButton btnDecimalEnable, @NonNull ImageView btnEnableLock,
      @NonNull ImageButton btnIncludeCardPayment, @NonNull ImageView btnLoginStatusInfo,
      @NonNull ImageButton btnRecommendByKakaotalk, @NonNull ImageButton btnRecommendByLine,
      @NonNull ImageButton btnRecommendByOtherways, @NonNull ImageView btnSetStartDay,
      @NonNull ImageButton btnSmsAutoSave, @NonNull ImageButton btnSmsSaveMethod,
      @NonNull RelativeLayout confSetTitle, @NonNull TextView configTitle,
      @NonNull Button goAnnualSummryPage, @NonNull ImageView goConfigPage,
      @NonNull RelativeLayout goHomeBtn, @NonNull Button goMonthlySmryPage,
      @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
      @NonNull RelativeLayout layerAccountEnable, @NonNull RelativeLayout layerDecimalEnable,
      @NonNull RelativeLayout layerIncludeCardPayment,
      @NonNull RelativeLayout layerSmsManageReliableword,
      @NonNull RelativeLayout layerSmsManageSpamword, @NonNull RelativeLayout layerSmsReview,
      @NonNull RelativeLayout layerSmsSaveMethod, @NonNull RelativeLayout layoutAccount,
      @NonNull RelativeLayout layoutAllData, @NonNull TextView layoutAllDataComment,
      @NonNull RelativeLayout layoutAppInfo, @NonNull RelativeLayout layoutAppVersion,
      @NonNull TextView layoutAppVersionName, @NonNull RelativeLayout layoutCard,
      @NonNull RelativeLayout layoutEnableLock, @NonNull RelativeLayout layoutFixedItem,
      @NonNull RelativeLayout layoutFreqItem, @NonNull RelativeLayout layoutHelp,
      @NonNull RelativeLayout layoutIncomeCat, @NonNull RelativeLayout layoutInitAllData,
      @NonNull RelativeLayout layoutInitIncomeAndExpense,
      @NonNull RelativeLayout layoutMbookWithdrawal, @NonNull RelativeLayout layoutMonthStartDay,
      @NonNull RelativeLayout layoutNotice, @NonNull TextView layoutNoticeTxt,
      @NonNull RelativeLayout layoutOnlyIncomeAndExpense,
      @NonNull TextView layoutOnlyIncomeAndExpenseComment, @NonNull RelativeLayout layoutOutgoCat,
      @NonNull RelativeLayout layoutQuestionAndReport, @NonNull LinearLayout llAccountManageFunction,
      @NonNull LinearLayout llSmsFunction, @NonNull RelativeLayout loginStatusInfo,
      @NonNull TextView naverUserId, @NonNull ImageView newNoticeIcon,
      @NonNull ImageView newNoticeIconForList, @NonNull ScrollView settingMainView,
      @NonNull TextView tvIncludeCardPayment, @NonNull TextView tvIncludeCardPaymentComment1,
      @NonNull TextView tvIncludeCardPaymentComment2, @NonNull TextView txtAccountSetting1,
      @NonNull TextView txtAccountSetting2, @NonNull TextView txtAllDataInfo,
      @NonNull TextView txtApplicationInfo, @NonNull TextView txtEnableLock,
      @NonNull TextView txtMonthStartDay, @NonNull TextView txtOnlyIncomeAndExpenseInfo,
      @NonNull TextView txtRegisterReliableword, @NonNull TextView txtRegisterSpamword,
      @NonNull TextView txtSmsReview, @NonNull TextView txtSmsSaveMethod,
      @NonNull TextView txtSmsSaveMethodGuide) {
    // Assignments need no null guards because each argument was checked non-null in bind.
    this.rootView = rootView;
    this.btnAccountEnable = btnAccountEnable;
    this.btnDecimalEnable = btnDecimalEnable;
    this.btnEnableLock = btnEnableLock;
    this.btnIncludeCardPayment = btnIncludeCardPayment;
    this.btnLoginStatusInfo = btnLoginStatusInfo;
    this.btnRecommendByKakaotalk = btnRecommendByKakaotalk;
    this.btnRecommendByLine = btnRecommendByLine;
    this.btnRecommendByOtherways = btnRecommendByOtherways;
    this.btnSetStartDay = btnSetStartDay;
    this.btnSmsAutoSave = btnSmsAutoSave;
    this.btnSmsSaveMethod = btnSmsSaveMethod;
    this.confSetTitle = confSetTitle;
    this.configTitle = configTitle;
    this.goAnnualSummryPage = goAnnualSummryPage;
    this.goConfigPage = goConfigPage;
    this.goHomeBtn = goHomeBtn;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.goStatisticsPage = goStatisticsPage;
    this.goWritePageBtn = goWritePageBtn;
    this.layerAccountEnable = layerAccountEnable;
    this.layerDecimalEnable = layerDecimalEnable;
    this.layerIncludeCardPayment = layerIncludeCardPayment;
    this.layerSmsManageReliableword = layerSmsManageReliableword;
    this.layerSmsManageSpamword = layerSmsManageSpamword;
    this.layerSmsReview = layerSmsReview;
    this.layerSmsSaveMethod = layerSmsSaveMethod;
    this.layoutAccount = layoutAccount;
    this.layoutAllData = layoutAllData;
    this.layoutAllDataComment = layoutAllDataComment;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutAppVersionName = layoutAppVersionName;
    this.layoutCard = layoutCard;
    this.layoutEnableLock = layoutEnableLock;
    this.layoutFixedItem = layoutFixedItem;
    this.layoutFreqItem = layoutFreqItem;
    this.layoutHelp = layoutHelp;
    this.layoutIncomeCat = layoutIncomeCat;
    this.layoutInitAllData = layoutInitAllData;
    this.layoutInitIncomeAndExpense = layoutInitIncomeAndExpense;
    this.layoutMbookWithdrawal = layoutMbookWithdrawal;
    this.layoutMonthStartDay = layoutMonthStartDay;
    this.layoutNotice = layoutNotice;
    this.layoutNoticeTxt = layoutNoticeTxt;
    this.layoutOnlyIncomeAndExpense = layoutOnlyIncomeAndExpense;
    this.layoutOnlyIncomeAndExpenseComment = layoutOnlyIncomeAndExpenseComment;
    this.layoutOutgoCat = layoutOutgoCat;
    this.layoutQuestionAndReport = layoutQuestionAndReport;
    this.llAccountManageFunction = llAccountManageFunction;
    this.llSmsFunction = llSmsFunction;
    this.loginStatusInfo = loginStatusInfo;
    this.naverUserId = naverUserId;
    this.newNoticeIcon = newNoticeIcon;
    this.newNoticeIconForList = newNoticeIconForList;
    this.settingMainView = settingMainView;
    this.tvIncludeCardPayment = tvIncludeCardPayment;
    this.tvIncludeCardPaymentComment1 = tvIncludeCardPaymentComment1;
    this.tvIncludeCardPaymentComment2 = tvIncludeCardPaymentComment2;
    this.txtAccountSetting1 = txtAccountSetting1;
    this.txtAccountSetting2 = txtAccountSetting2;
    this.txtAllDataInfo = txtAllDataInfo;
    this.txtApplicationInfo = txtApplicationInfo;
    this.txtEnableLock = txtEnableLock;
    this.txtMonthStartDay = txtMonthStartDay;
    this.txtOnlyIncomeAndExpenseInfo = txtOnlyIncomeAndExpenseInfo;
    this.txtRegisterReliableword = txtRegisterReliableword;
    this.txtRegisterSpamword = txtRegisterSpamword;
    this.txtSmsReview = txtSmsReview;
    this.txtSmsSaveMethod = txtSmsSaveMethod;
    this.txtSmsSaveMethodGuide = txtSmsSaveMethodGuide;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout type without
   * a cast. Each call returns the same instance stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root therefore gets no layout params
   * from a parent and is left detached; the caller must add getRoot() to a hierarchy or set it as
   * content.
   */
  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When parent is given, it supplies the
   * layout params for the inflated root whether or not the root is attached.
   */
  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false as attachToRoot even when attaching, so LayoutInflater returns the layout's own
    // root instead of parent. bind then receives the RelativeLayout root it expects, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.config, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this addView call throws NullPointerException
      // before any lookup runs.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception propagates while the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one inflated elsewhere with this layout. It
   * returns a complete binding or throws, and never returns a partial one. On success each field
   * holds the view found under its id, typed as declared.
   */
  @NonNull
  public static ConfigBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // still holds the id of the view that was not found, which the error path turns into a name.
    int id;
    // Every lookup is required: any null breaks out of this block, skipping the return and falling
    // through to the exception below. No view in this layout is treated as optional.
    missingId: {
      id = R.id.btnAccountEnable;
      // ViewBindings.findChildViewById calls findViewById on each direct child of rootView in
      // child order and returns the first match; it never matches rootView itself and returns null
      // if rootView is not a ViewGroup. For example, passing a bare TextView yields null here,
      // breaking with id set to R.id.btnAccountEnable.
      ImageButton btnAccountEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountEnable == null) {
        break missingId;
      }

      id = R.id.btnDecimalEnable;
      // The generic result is cast to the declared type on assignment, so a view that exists under
      // this id but has a different type throws ClassCastException here, not the missing-view
      // exception.
      ImageButton btnDecimalEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimalEnable == null) {
        break missingId;
      }

      id = R.id.btnEnableLock;
      // An ImageButton placed under R.id.btnEnableLock still passes, because the assignment only
      // needs an ImageView.
      ImageView btnEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLock == null) {
        break missingId;
      }

      id = R.id.btnIncludeCardPayment;
      ImageButton btnIncludeCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnIncludeCardPayment == null) {
        break missingId;
      }

      id = R.id.btnLoginStatusInfo;
      ImageView btnLoginStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginStatusInfo == null) {
        break missingId;
      }

      id = R.id.btnRecommendByKakaotalk;
      ImageButton btnRecommendByKakaotalk = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendByKakaotalk == null) {
        break missingId;
      }

      id = R.id.btnRecommendByLine;
      ImageButton btnRecommendByLine = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendByLine == null) {
        break missingId;
      }

      id = R.id.btnRecommendByOtherways;
      ImageButton btnRecommendByOtherways = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendByOtherways == null) {
        break missingId;
      }

      id = R.id.btnSetStartDay;
      ImageView btnSetStartDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStartDay == null) {
        break missingId;
      }

      id = R.id.btnSmsAutoSave;
      ImageButton btnSmsAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsAutoSave == null) {
        break missingId;
      }

      id = R.id.btnSmsSaveMethod;
      ImageButton btnSmsSaveMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsSaveMethod == null) {
        break missingId;
      }

      id = R.id.conf_set_title;
      // If two views share R.id.conf_set_title, the one reached first through the children in
      // order wins and the other is not bound.
      RelativeLayout confSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (confSetTitle == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.go_annual_summry_page;
      Button goAnnualSummryPage = ViewBindings.findChildViewById(rootView, id);
      if (goAnnualSummryPage == null) {
        break missingId;
      }

      id = R.id.go_config_page;
      ImageView goConfigPage = ViewBindings.findChildViewById(rootView, id);
      if (goConfigPage == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      // Looked up as RelativeLayout, so the layout must keep a RelativeLayout under
      // R.id.go_home_btn even though its name suggests a button.
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      Button goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.go_statistics_page;
      Button goStatisticsPage = ViewBindings.findChildViewById(rootView, id);
      if (goStatisticsPage == null) {
        break missingId;
      }

      id = R.id.goWritePageBtn;
      Button goWritePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (goWritePageBtn == null) {
        break missingId;
      }

      id = R.id.layer_account_enable;
      RelativeLayout layerAccountEnable = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountEnable == null) {
        break missingId;
      }

      id = R.id.layer_decimal_enable;
      RelativeLayout layerDecimalEnable = ViewBindings.findChildViewById(rootView, id);
      if (layerDecimalEnable == null) {
        break missingId;
      }

      id = R.id.layer_include_card_payment;
      RelativeLayout layerIncludeCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (layerIncludeCardPayment == null) {
        break missingId;
      }

      id = R.id.layer_sms_manage_reliableword;
      RelativeLayout layerSmsManageReliableword = ViewBindings.findChildViewById(rootView, id);
      if (layerSmsManageReliableword == null) {
        break missingId;
      }

      id = R.id.layer_sms_manage_spamword;
      RelativeLayout layerSmsManageSpamword = ViewBindings.findChildViewById(rootView, id);
      if (layerSmsManageSpamword == null) {
        break missingId;
      }

      id = R.id.layer_sms_review;
      RelativeLayout layerSmsReview = ViewBindings.findChildViewById(rootView, id);
      if (layerSmsReview == null) {
        break missingId;
      }

      id = R.id.layer_sms_save_method;
      RelativeLayout layerSmsSaveMethod = ViewBindings.findChildViewById(rootView, id);
      if (layerSmsSaveMethod == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      // The layout-prefixed ids from here on use camel case in the resource itself, unlike the
      // underscored layer and go ids above, so the id matches the field name.
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutAllData;
      RelativeLayout layoutAllData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllData == null) {
        break missingId;
      }

      id = R.id.layoutAllDataComment;
      TextView layoutAllDataComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllDataComment == null) {
        break missingId;
      }

      id = R.id.layoutAppInfo;
      RelativeLayout layoutAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layoutAppVersion;
      RelativeLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.layoutAppVersionName;
      TextView layoutAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersionName == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutEnableLock;
      RelativeLayout layoutEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableLock == null) {
        break missingId;
      }

      id = R.id.layoutFixedItem;
      RelativeLayout layoutFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixedItem == null) {
        break missingId;
      }

      id = R.id.layoutFreqItem;
      RelativeLayout layoutFreqItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreqItem == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      RelativeLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutIncomeCat;
      RelativeLayout layoutIncomeCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeCat == null) {
        break missingId;
      }

      id = R.id.layoutInitAllData;
      RelativeLayout layoutInitAllData = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitAllData == null) {
        break missingId;
      }

      id = R.id.layoutInitIncomeAndExpense;
      RelativeLayout layoutInitIncomeAndExpense = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitIncomeAndExpense == null) {
        break missingId;
      }

      id = R.id.layoutMbookWithdrawal;
      RelativeLayout layoutMbookWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMbookWithdrawal == null) {
        break missingId;
      }

      id = R.id.layoutMonthStartDay;
      RelativeLayout layoutMonthStartDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthStartDay == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      RelativeLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layoutNoticeTxt;
      TextView layoutNoticeTxt = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeTxt == null) {
        break missingId;
      }

      id = R.id.layoutOnlyIncomeAndExpense;
      RelativeLayout layoutOnlyIncomeAndExpense = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyIncomeAndExpense == null) {
        break missingId;
      }

      id = R.id.layoutOnlyIncomeAndExpenseComment;
      TextView layoutOnlyIncomeAndExpenseComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyIncomeAndExpenseComment == null) {
        break missingId;
      }

      id = R.id.layoutOutgoCat;
      RelativeLayout layoutOutgoCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutgoCat == null) {
        break missingId;
      }

      id = R.id.layoutQuestionAndReport;
      RelativeLayout layoutQuestionAndReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionAndReport == null) {
        break missingId;
      }

      id = R.id.ll_account_manage_function;
      // Looked up as LinearLayout; changing this container's type in the layout requires changing
      // the field and the constructor parameter.
      LinearLayout llAccountManageFunction = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManageFunction == null) {
        break missingId;
      }

      id = R.id.ll_sms_function;
      LinearLayout llSmsFunction = ViewBindings.findChildViewById(rootView, id);
      if (llSmsFunction == null) {
        break missingId;
      }

      id = R.id.loginStatusInfo;
      RelativeLayout loginStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusInfo == null) {
        break missingId;
      }

      id = R.id.naverUserId;
      TextView naverUserId = ViewBindings.findChildViewById(rootView, id);
      if (naverUserId == null) {
        break missingId;
      }

      id = R.id.new_notice_icon;
      ImageView newNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeIcon == null) {
        break missingId;
      }

      id = R.id.new_notice_icon_for_list;
      ImageView newNoticeIconForList = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeIconForList == null) {
        break missingId;
      }

      id = R.id.settingMainView;
      // Found by searching descendants, so the other views may sit inside this ScrollView and are
      // still found, because findViewById on a child searches its whole subtree.
      ScrollView settingMainView = ViewBindings.findChildViewById(rootView, id);
      if (settingMainView == null) {
        break missingId;
      }

      id = R.id.tv_include_card_payment;
      TextView tvIncludeCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeCardPayment == null) {
        break missingId;
      }

      id = R.id.tv_include_card_payment_comment_1;
      // The two comment TextViews are looked up separately, and either one missing stops binding
      // with its own id.
      TextView tvIncludeCardPaymentComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeCardPaymentComment1 == null) {
        break missingId;
      }

      id = R.id.tv_include_card_payment_comment_2;
      TextView tvIncludeCardPaymentComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeCardPaymentComment2 == null) {
        break missingId;
      }

      id = R.id.txtAccountSetting1;
      TextView txtAccountSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountSetting1 == null) {
        break missingId;
      }

      id = R.id.txtAccountSetting2;
      TextView txtAccountSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountSetting2 == null) {
        break missingId;
      }

      id = R.id.txtAllDataInfo;
      TextView txtAllDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAllDataInfo == null) {
        break missingId;
      }

      id = R.id.txtApplicationInfo;
      TextView txtApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationInfo == null) {
        break missingId;
      }

      id = R.id.txtEnableLock;
      TextView txtEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableLock == null) {
        break missingId;
      }

      id = R.id.txtMonthStartDay;
      TextView txtMonthStartDay = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthStartDay == null) {
        break missingId;
      }

      id = R.id.txtOnlyIncomeAndExpenseInfo;
      TextView txtOnlyIncomeAndExpenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlyIncomeAndExpenseInfo == null) {
        break missingId;
      }

      id = R.id.txtRegisterReliableword;
      TextView txtRegisterReliableword = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterReliableword == null) {
        break missingId;
      }

      id = R.id.txtRegisterSpamword;
      TextView txtRegisterSpamword = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterSpamword == null) {
        break missingId;
      }

      id = R.id.txtSmsReview;
      TextView txtSmsReview = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsReview == null) {
        break missingId;
      }

      id = R.id.txtSmsSaveMethod;
      TextView txtSmsSaveMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsSaveMethod == null) {
        break missingId;
      }

      id = R.id.txtSmsSaveMethodGuide;
      // Final lookup; reaching the return below means every required view exists with a compatible
      // type.
      TextView txtSmsSaveMethodGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsSaveMethodGuide == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of the wrong type with every
      // child present throws ClassCastException here instead of the missing-view exception.
      return new ConfigBinding((RelativeLayout) rootView, btnAccountEnable, btnDecimalEnable,
          btnEnableLock, btnIncludeCardPayment, btnLoginStatusInfo, btnRecommendByKakaotalk,
          btnRecommendByLine, btnRecommendByOtherways, btnSetStartDay, btnSmsAutoSave,
          btnSmsSaveMethod, confSetTitle, configTitle, goAnnualSummryPage, goConfigPage, goHomeBtn,
          goMonthlySmryPage, goStatisticsPage, goWritePageBtn, layerAccountEnable,
          layerDecimalEnable, layerIncludeCardPayment, layerSmsManageReliableword,
          layerSmsManageSpamword, layerSmsReview, layerSmsSaveMethod, layoutAccount, layoutAllData,
          layoutAllDataComment, layoutAppInfo, layoutAppVersion, layoutAppVersionName, layoutCard,
          layoutEnableLock, layoutFixedItem, layoutFreqItem, layoutHelp, layoutIncomeCat,
          layoutInitAllData, layoutInitIncomeAndExpense, layoutMbookWithdrawal, layoutMonthStartDay,
          layoutNotice, layoutNoticeTxt, layoutOnlyIncomeAndExpense,
          layoutOnlyIncomeAndExpenseComment, layoutOutgoCat, layoutQuestionAndReport,
          llAccountManageFunction, llSmsFunction, loginStatusInfo, naverUserId, newNoticeIcon,
          newNoticeIconForList, settingMainView, tvIncludeCardPayment,
          tvIncludeCardPaymentComment1, tvIncludeCardPaymentComment2, txtAccountSetting1,
          txtAccountSetting2, txtAllDataInfo, txtApplicationInfo, txtEnableLock, txtMonthStartDay,
          txtOnlyIncomeAndExpenseInfo, txtRegisterReliableword, txtRegisterSpamword, txtSmsReview,
          txtSmsSaveMethod, txtSmsSaveMethodGuide);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName gives the full resource name, so a missing txtSmsSaveMethodGuide yields a
    // message ending in id/txtSmsSaveMethodGuide.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, and the message
    // names just one missing view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
