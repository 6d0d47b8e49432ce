/*
 * Binds the common_select_card layout and holds its card grid, empty card list notice, account tab
 * and three icons as typed fields. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and either returns the binding or throws, naming the first
 * id it could not resolve.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CommonSelectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final GridView cardGridview;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final LinearLayout notiEmptyCardList;

  @NonNull
  public final RelativeLayout tabAccount;

  @NonNull
  public final ImageView tipIcon;

  /**
   * Only bind calls this private constructor, and only after all six lookups succeeded, so every
   * field is non-null.
   */
  private CommonSelectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountIcon, @NonNull GridView cardGridview, @NonNull ImageView cardIcon,
      @NonNull LinearLayout notiEmptyCardList, @NonNull RelativeLayout tabAccount,
      @NonNull ImageView tipIcon) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.cardGridview = cardGridview;
    this.cardIcon = cardIcon;
    this.notiEmptyCardList = notiEmptyCardList;
    this.tabAccount = tabAccount;
    this.tipIcon = tipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; a true flag with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the throw below can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.card_gridview;
      GridView cardGridview = ViewBindings.findChildViewById(rootView, id);
      if (cardGridview == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.noti_empty_card_list;
      LinearLayout notiEmptyCardList = ViewBindings.findChildViewById(rootView, id);
      if (notiEmptyCardList == null) {
        break missingId;
      }

      id = R.id.tab_account;
      RelativeLayout tabAccount = ViewBindings.findChildViewById(rootView, id);
      if (tabAccount == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      // rootView itself is never searched by the lookups and is only cast here, so a root that is
      // not a RelativeLayout fails with ClassCastException rather than the missing-id error.
      return new CommonSelectCardBinding((RelativeLayout) rootView, accountIcon, cardGridview,
          cardIcon, notiEmptyCardList, tabAccount, tipIcon);
    }
    // Only one id is reported even if several views are absent; a layout missing both card_icon
    // and tip_icon yields a message about card_icon alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
