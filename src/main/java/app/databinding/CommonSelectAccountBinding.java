/*
 * Binds the views of the common_select_account layout into one object, so callers reach its
 * account grid, toggle button, icons, tab and empty-list notice as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind finds each required child by id and
 * either builds the binding or throws, naming the first id it could not find. The fields are set
 * once in the constructor and never change afterwards.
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

public final class CommonSelectAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountEnable;

  @NonNull
  public final RelativeLayout accountEnableBtn;

  @NonNull
  public final GridView accountGridview;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final LinearLayout notiEmptyAccountList;

  @NonNull
  public final RelativeLayout tabCard;

  @NonNull
  public final ImageView tipIcon;

  /**
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * returned non-null, so no field holds null.
   */
  private CommonSelectAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountEnable, @NonNull RelativeLayout accountEnableBtn,
      @NonNull GridView accountGridview, @NonNull ImageView accountIcon,
      @NonNull ImageView cardIcon, @NonNull LinearLayout notiEmptyAccountList,
      @NonNull RelativeLayout tabCard, @NonNull ImageView tipIcon) {
    this.rootView = rootView;
    this.accountEnable = accountEnable;
    this.accountEnableBtn = accountEnableBtn;
    this.accountGridview = accountGridview;
    this.accountIcon = accountIcon;
    this.cardIcon = cardIcon;
    this.notiEmptyAccountList = notiEmptyAccountList;
    this.tabCard = tabCard;
    this.tipIcon = tipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params from and
    // drops the root's own layout_ attributes; use the three-argument overload when the root
    // should be sized for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below; the parent is still
    // handed over so the inflater can build layout params for the root from it. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which is why each step assigns id before searching.
    int id;
    missingId: {
      id = R.id.account_enable;
      // findChildViewById searches only the descendants of rootView and returns null if rootView
      // is not a ViewGroup, in which case this first lookup already fails.
      LinearLayout accountEnable = ViewBindings.findChildViewById(rootView, id);
      if (accountEnable == null) {
        break missingId;
      }

      id = R.id.account_enable_btn;
      RelativeLayout accountEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountEnableBtn == null) {
        break missingId;
      }

      id = R.id.account_gridview;
      GridView accountGridview = ViewBindings.findChildViewById(rootView, id);
      if (accountGridview == null) {
        break missingId;
      }

      id = R.id.account_icon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.noti_empty_account_list;
      LinearLayout notiEmptyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (notiEmptyAccountList == null) {
        break missingId;
      }

      id = R.id.tab_card;
      RelativeLayout tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the layout root is not a
      // RelativeLayout.
      return new CommonSelectAccountBinding((RelativeLayout) rootView, accountEnable,
          accountEnableBtn, accountGridview, accountIcon, cardIcon, notiEmptyAccountList, tabCard,
          tipIcon);
    }
    // Reached only by a break, and only the first missing id in lookup order is reported; if both
    // tab_card and tip_icon are absent, the message names tab_card. getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
