/*
 * Wraps the balance dialog layout R.layout.config_account_balance_dialog. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and stores it in a
 * public final field. It either returns an instance with every field non-null or throws, so a
 * caller never sees a partly bound object. layoutCardUsePeriod is not looked up: it is the root
 * itself, so it and getRoot refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.EditNumber;

public final class AccountBalanceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bCancelBalance;

  @NonNull
  public final Button bSaveBalance;

  @NonNull
  public final EditNumber enBalanceAmt;

  @NonNull
  public final RelativeLayout layoutCardUsePeriod;

  private AccountBalanceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bCancelBalance, @NonNull Button bSaveBalance,
      @NonNull EditNumber enBalanceAmt, @NonNull RelativeLayout layoutCardUsePeriod) {
    this.rootView = rootView;
    this.bCancelBalance = bCancelBalance;
    this.bSaveBalance = bSaveBalance;
    this.enBalanceAmt = enBalanceAmt;
    this.layoutCardUsePeriod = layoutCardUsePeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it;
    // attaching is done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.config_account_balance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBalanceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_cancel_balance;
      // The variable's type fixes the cast, so a view with this id but of another class throws
      // ClassCastException here instead of taking the missing-view path.
      Button bCancelBalance = ViewBindings.findChildViewById(rootView, id);
      if (bCancelBalance == null) {
        break missingId;
      }

      id = R.id.b_save_balance;
      Button bSaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (bSaveBalance == null) {
        break missingId;
      }

      id = R.id.en_balance_amt;
      EditNumber enBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (enBalanceAmt == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still holds R.id.en_balance_amt; a root that is not
      // a RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout layoutCardUsePeriod = (RelativeLayout) rootView;

      return new AccountBalanceDialogBinding((RelativeLayout) rootView, bCancelBalance, bSaveBalance,
          enBalanceAmt, layoutCardUsePeriod);
    }
    // Reached only through a break. id then holds the first id, in lookup order, whose view was
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
