/*
 * Binds the config_sms_spamword_list layout and exposes twelve child views: two Buttons, five
 * RelativeLayouts, an ImageView, a ListView and three TextViews. inflate builds the tree and calls
 * bind, which looks up each child by id in a fixed order. bind stops at the first absent child and
 * throws a NullPointerException naming it. Otherwise it returns a binding holding all twelve
 * children plus the RelativeLayout root.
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

public final class SpamwordListBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; it is separate from the five RelativeLayout fields,
   * which are children found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addSpamword;

  /**
   * The ids here are close but the types differ: delete_spamword is a Button, while
   * delete_spamword_btn in the next field is a RelativeLayout, so the names do not follow the
   * widget types.
   */
  @NonNull
  public final Button deleteSpamword;

  @NonNull
  public final RelativeLayout deleteSpamwordBtn;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgCardImage;

  /**
   * layerEmptySpamwordList and layerSpamwordList are distinct views, and both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layerEmptySpamwordList;

  @NonNull
  public final RelativeLayout layerSpamwordList;

  @NonNull
  public final ListView lstSpamwordList;

  @NonNull
  public final RelativeLayout spamwordListHeader;

  @NonNull
  public final TextView txtCardTitleTop1;

  @NonNull
  public final TextView txtCardTitleTop2;

  @NonNull
  public final TextView txtCardTitleTop3;

  /**
   * Private and reached only from bind, which passes the thirteen references in the order it
   * looked them up.
   */
  private SpamwordListBinding(@NonNull RelativeLayout rootView, @NonNull Button addSpamword,
      @NonNull Button deleteSpamword, @NonNull RelativeLayout deleteSpamwordBtn,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView imgCardImage,
      @NonNull RelativeLayout layerEmptySpamwordList, @NonNull RelativeLayout layerSpamwordList,
      @NonNull ListView lstSpamwordList, @NonNull RelativeLayout spamwordListHeader,
      @NonNull TextView txtCardTitleTop1, @NonNull TextView txtCardTitleTop2,
      @NonNull TextView txtCardTitleTop3) {
    this.rootView = rootView;
    this.addSpamword = addSpamword;
    this.deleteSpamword = deleteSpamword;
    this.deleteSpamwordBtn = deleteSpamwordBtn;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgCardImage = imgCardImage;
    this.layerEmptySpamwordList = layerEmptySpamwordList;
    this.layerSpamwordList = layerSpamwordList;
    this.lstSpamwordList = lstSpamwordList;
    this.spamwordListHeader = spamwordListHeader;
    this.txtCardTitleTop1 = txtCardTitleTop1;
    this.txtCardTitleTop2 = txtCardTitleTop2;
    this.txtCardTitleTop3 = txtCardTitleTop3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is returned detached, and its layout_ attributes are not
   * applied against a container.
   */
  @NonNull
  public static SpamwordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpamwordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.config_sms_spamword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpamwordListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The twelve lookups run in the order below, and the first null breaks out with id still set;
    // a layout missing both lstSpamwordList and txtCardTitleTop2 therefore reports
    // lstSpamwordList.
    missingId: {
      id = R.id.add_spamword;
      Button addSpamword = ViewBindings.findChildViewById(rootView, id);
      if (addSpamword == null) {
        break missingId;
      }

      id = R.id.delete_spamword;
      Button deleteSpamword = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpamword == null) {
        break missingId;
      }

      id = R.id.delete_spamword_btn;
      RelativeLayout deleteSpamwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpamwordBtn == null) {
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

      id = R.id.layerEmptySpamwordList;
      RelativeLayout layerEmptySpamwordList = ViewBindings.findChildViewById(rootView, id);
      if (layerEmptySpamwordList == null) {
        break missingId;
      }

      id = R.id.layerSpamwordList;
      RelativeLayout layerSpamwordList = ViewBindings.findChildViewById(rootView, id);
      if (layerSpamwordList == null) {
        break missingId;
      }

      id = R.id.lstSpamwordList;
      ListView lstSpamwordList = ViewBindings.findChildViewById(rootView, id);
      if (lstSpamwordList == null) {
        break missingId;
      }

      id = R.id.spamword_list_header;
      RelativeLayout spamwordListHeader = ViewBindings.findChildViewById(rootView, id);
      if (spamwordListHeader == null) {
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

      id = R.id.txtCardTitleTop3;
      TextView txtCardTitleTop3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitleTop3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast then requires the root
      // itself to be a RelativeLayout.
      return new SpamwordListBinding((RelativeLayout) rootView, addSpamword, deleteSpamword,
          deleteSpamwordBtn, goMonthlySmryPage, imgCardImage, layerEmptySpamwordList,
          layerSpamwordList, lstSpamwordList, spamwordListHeader, txtCardTitleTop1, txtCardTitleTop2,
          txtCardTitleTop3);
    }
    // The name comes from the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
