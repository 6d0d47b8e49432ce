/*
 * Connects the config_card_list layout to typed view references, so callers can reach its button,
 * list, image and text views without their own ID lookups. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. bind finds each required child by ID
 * and hands them all to the private constructor. The binding holds no state beyond these
 * references, all fixed at construction. If any required child is absent, bind throws instead of
 * returning a partial binding, so every public field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigCardListBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCard;

  @NonNull
  public final RelativeLayout cardListHeader;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final RelativeLayout layerCardList;

  @NonNull
  public final RelativeLayout layerEmptyCardList;

  @NonNull
  public final ListView lstCardList;

  @NonNull
  public final TextView txtCardBottomTitle1;

  @NonNull
  public final TextView txtCardBottomTitle2;

  @NonNull
  public final TextView txtCardBottomTitle3;

  @NonNull
  public final TextView txtCardBottomTitle4;

  @NonNull
  public final TextView txtCardTitleTop1;

  @NonNull
  public final TextView txtCardTitleTop2;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; every reference is stored once and never reassigned.
   */
  private ConfigCardListBinding(@NonNull RelativeLayout rootView, @NonNull Button addCard,
      @NonNull RelativeLayout cardListHeader, @NonNull TextView cardTitle,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView imgCardImage,
      @NonNull ImageView imgTip, @NonNull RelativeLayout layerCardList,
      @NonNull RelativeLayout layerEmptyCardList, @NonNull ListView lstCardList,
      @NonNull TextView txtCardBottomTitle1, @NonNull TextView txtCardBottomTitle2,
      @NonNull TextView txtCardBottomTitle3, @NonNull TextView txtCardBottomTitle4,
      @NonNull TextView txtCardTitleTop1, @NonNull TextView txtCardTitleTop2) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.cardListHeader = cardListHeader;
    this.cardTitle = cardTitle;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgCardImage = imgCardImage;
    this.imgTip = imgTip;
    this.layerCardList = layerCardList;
    this.layerEmptyCardList = layerEmptyCardList;
    this.lstCardList = lstCardList;
    this.txtCardBottomTitle1 = txtCardBottomTitle1;
    this.txtCardBottomTitle2 = txtCardBottomTitle2;
    this.txtCardBottomTitle3 = txtCardBottomTitle3;
    this.txtCardBottomTitle4 = txtCardBottomTitle4;
    this.txtCardTitleTop1 = txtCardTitleTop1;
    this.txtCardTitleTop2 = txtCardTitleTop2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ConfigCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.config_card_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCardListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break out of the block below it still names
    // the view that was not found, which the error message uses.
    int id;
    // Each lookup searches the descendants of rootView in a fixed order and breaks out at the
    // first null, skipping the rest. For example, if imgTip is absent, the five lookups before it
    // succeed, the break leaves id equal to R.id.imgTip, and the later lookups never run.
    missingId: {
      id = R.id.add_card;
      Button addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.card_list_header;
      RelativeLayout cardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardListHeader == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.imgCardImage;
      ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCardImage == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.layerCardList;
      RelativeLayout layerCardList = ViewBindings.findChildViewById(rootView, id);
      if (layerCardList == null) {
        break missingId;
      }

      id = R.id.layerEmptyCardList;
      RelativeLayout layerEmptyCardList = ViewBindings.findChildViewById(rootView, id);
      if (layerEmptyCardList == null) {
        break missingId;
      }

      id = R.id.lstCardList;
      ListView lstCardList = ViewBindings.findChildViewById(rootView, id);
      if (lstCardList == null) {
        break missingId;
      }

      id = R.id.txtCardBottomTitle1;
      TextView txtCardBottomTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBottomTitle1 == null) {
        break missingId;
      }

      id = R.id.txtCardBottomTitle2;
      TextView txtCardBottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBottomTitle2 == null) {
        break missingId;
      }

      id = R.id.txtCardBottomTitle3;
      TextView txtCardBottomTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBottomTitle3 == null) {
        break missingId;
      }

      id = R.id.txtCardBottomTitle4;
      TextView txtCardBottomTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBottomTitle4 == null) {
        break missingId;
      }

      id = R.id.txtCardTitleTop1;
      TextView txtCardTitleTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitleTop1 == null) {
        break missingId;
      }

      id = R.id.txtCardTitleTop2;
      TextView txtCardTitleTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitleTop2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView must itself be a RelativeLayout
      // or this cast throws ClassCastException.
      return new ConfigCardListBinding((RelativeLayout) rootView, addCard, cardListHeader,
          cardTitle, goMonthlySmryPage, imgCardImage, imgTip, layerCardList, layerEmptyCardList,
          lstCardList, txtCardBottomTitle1, txtCardBottomTitle2, txtCardBottomTitle3,
          txtCardBottomTitle4, txtCardTitleTop1, txtCardTitleTop2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the child by its resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
