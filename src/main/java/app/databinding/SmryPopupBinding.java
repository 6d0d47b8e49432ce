/*
 * Binds the smry_popup layout and exposes thirteen of its children, plus the root, as typed
 * fields. inflate creates the view tree and calls bind, which looks up each child in a fixed
 * order. The smryPopup field is the root itself rather than a looked-up child, so the root appears
 * in two fields. If any lookup returns null, bind throws naming that id and no binding is made.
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

public final class SmryPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView cashableAssetAmt;

  @NonNull
  public final TextView isIncludeCardPayment;

  @NonNull
  public final RelativeLayout moveReportAssetStatus;

  @NonNull
  public final TextView notiForCashableAssetAmt;

  /**
   * Same object as rootView, so changes made through this field, such as visibility, apply to the
   * whole popup.
   */
  @NonNull
  public final RelativeLayout smryPopup;

  @NonNull
  public final TextView smryPopupCardPayment;

  @NonNull
  public final ImageView smryPopupClose;

  @NonNull
  public final ImageView smryPopupFaceIcon;

  @NonNull
  public final TextView smryPopupIncomeWithoutRemainder;

  @NonNull
  public final TextView smryPopupOutgoCard;

  @NonNull
  public final TextView smryPopupOutgoCash;

  @NonNull
  public final TextView smryPopupRemainder;

  @NonNull
  public final TextView titleCashableAssetAmt;

  /**
   * Receives the root twice, as rootView and as smryPopup; bind passes the same object for both.
   */
  private SmryPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView cashableAssetAmt, @NonNull TextView isIncludeCardPayment,
      @NonNull RelativeLayout moveReportAssetStatus, @NonNull TextView notiForCashableAssetAmt,
      @NonNull RelativeLayout smryPopup, @NonNull TextView smryPopupCardPayment,
      @NonNull ImageView smryPopupClose, @NonNull ImageView smryPopupFaceIcon,
      @NonNull TextView smryPopupIncomeWithoutRemainder, @NonNull TextView smryPopupOutgoCard,
      @NonNull TextView smryPopupOutgoCash, @NonNull TextView smryPopupRemainder,
      @NonNull TextView titleCashableAssetAmt) {
    this.rootView = rootView;
    this.balance = balance;
    this.cashableAssetAmt = cashableAssetAmt;
    this.isIncludeCardPayment = isIncludeCardPayment;
    this.moveReportAssetStatus = moveReportAssetStatus;
    this.notiForCashableAssetAmt = notiForCashableAssetAmt;
    this.smryPopup = smryPopup;
    this.smryPopupCardPayment = smryPopupCardPayment;
    this.smryPopupClose = smryPopupClose;
    this.smryPopupFaceIcon = smryPopupFaceIcon;
    this.smryPopupIncomeWithoutRemainder = smryPopupIncomeWithoutRemainder;
    this.smryPopupOutgoCard = smryPopupOutgoCard;
    this.smryPopupOutgoCash = smryPopupOutgoCash;
    this.smryPopupRemainder = smryPopupRemainder;
    this.titleCashableAssetAmt = titleCashableAssetAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation, not by the inflater, so a true
    // flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.smry_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmryPopupBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the throw after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.balance;
      // Each lookup searches the root's descendants. A child with the right id but a different
      // view type fails the assignment with ClassCastException rather than reaching the missing-id
      // path.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cashable_asset_amt;
      TextView cashableAssetAmt = ViewBindings.findChildViewById(rootView, id);
      if (cashableAssetAmt == null) {
        break missingId;
      }

      id = R.id.is_include_card_payment;
      TextView isIncludeCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (isIncludeCardPayment == null) {
        break missingId;
      }

      id = R.id.move_report_asset_status;
      RelativeLayout moveReportAssetStatus = ViewBindings.findChildViewById(rootView, id);
      if (moveReportAssetStatus == null) {
        break missingId;
      }

      id = R.id.noti_for_cashable_asset_amt;
      TextView notiForCashableAssetAmt = ViewBindings.findChildViewById(rootView, id);
      if (notiForCashableAssetAmt == null) {
        break missingId;
      }

      // The root layout itself is the popup container.
      RelativeLayout smryPopup = (RelativeLayout) rootView;

      // The root is taken above without a lookup because findChildViewById searches only the
      // children of rootView and would not match the root's own id. The cast there fails with
      // ClassCastException, like the one in the constructor call below, if the root is not a
      // RelativeLayout.
      id = R.id.smry_popup_card_payment;
      TextView smryPopupCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupCardPayment == null) {
        break missingId;
      }

      id = R.id.smry_popup_close;
      ImageView smryPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupClose == null) {
        break missingId;
      }

      id = R.id.smry_popup_face_icon;
      ImageView smryPopupFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupFaceIcon == null) {
        break missingId;
      }

      id = R.id.smry_popup_income_without_remainder;
      TextView smryPopupIncomeWithoutRemainder = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupIncomeWithoutRemainder == null) {
        break missingId;
      }

      id = R.id.smry_popup_outgo_card;
      TextView smryPopupOutgoCard = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupOutgoCard == null) {
        break missingId;
      }

      id = R.id.smry_popup_outgo_cash;
      TextView smryPopupOutgoCash = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupOutgoCash == null) {
        break missingId;
      }

      id = R.id.smry_popup_remainder;
      TextView smryPopupRemainder = ViewBindings.findChildViewById(rootView, id);
      if (smryPopupRemainder == null) {
        break missingId;
      }

      id = R.id.title_cashable_asset_amt;
      TextView titleCashableAssetAmt = ViewBindings.findChildViewById(rootView, id);
      if (titleCashableAssetAmt == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeeded, so every field of the binding is
      // non-null.
      return new SmryPopupBinding((RelativeLayout) rootView, balance, cashableAssetAmt,
          isIncludeCardPayment, moveReportAssetStatus, notiForCashableAssetAmt, smryPopup,
          smryPopupCardPayment, smryPopupClose, smryPopupFaceIcon, smryPopupIncomeWithoutRemainder,
          smryPopupOutgoCard, smryPopupOutgoCash, smryPopupRemainder, titleCashableAssetAmt);
    }
    // Only the first failing lookup is reported; a layout lacking both smry_popup_close and
    // smry_popup_remainder yields a message naming smry_popup_close alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
