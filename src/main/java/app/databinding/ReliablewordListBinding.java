/*
 * Binds R.layout.config_sms_reliableword_list. inflate creates the tree, and bind resolves
 * thirteen descendants by id in a fixed order: two Buttons, five RelativeLayouts, an ImageView, a
 * ListView and four TextViews. Each goes into a public final field. An instance is built only when
 * all thirteen are found. Otherwise bind throws an exception naming the first absent id in that
 * order, and no later lookups run. The root is kept separately and returned by getRoot.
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

public final class ReliablewordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addReliableword;

  @NonNull
  public final Button deleteReliableword;

  @NonNull
  public final RelativeLayout deleteReliablewordBtn;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final RelativeLayout layerEmptyReliablewordList;

  @NonNull
  public final RelativeLayout layerReliablewordList;

  @NonNull
  public final ListView lstReliablewordList;

  @NonNull
  public final RelativeLayout reliablewordListHeader;

  @NonNull
  public final TextView txtCardTitleTop1;

  @NonNull
  public final TextView txtCardTitleTop2;

  @NonNull
  public final TextView txtCardTitleTop3;

  @NonNull
  public final TextView txtCardTitleTop4;

  /**
   * Private, so every instance comes through bind's checks. The argument list in bind must stay in
   * this order: neighbouring parameters often share a type, such as the five RelativeLayouts or
   * the four TextViews, so a swap would still compile.
   */
  private ReliablewordListBinding(@NonNull RelativeLayout rootView, @NonNull Button addReliableword,
      @NonNull Button deleteReliableword, @NonNull RelativeLayout deleteReliablewordBtn,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView imgCardImage,
      @NonNull RelativeLayout layerEmptyReliablewordList,
      @NonNull RelativeLayout layerReliablewordList, @NonNull ListView lstReliablewordList,
      @NonNull RelativeLayout reliablewordListHeader, @NonNull TextView txtCardTitleTop1,
      @NonNull TextView txtCardTitleTop2, @NonNull TextView txtCardTitleTop3,
      @NonNull TextView txtCardTitleTop4) {
    this.rootView = rootView;
    this.addReliableword = addReliableword;
    this.deleteReliableword = deleteReliableword;
    this.deleteReliablewordBtn = deleteReliablewordBtn;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgCardImage = imgCardImage;
    this.layerEmptyReliablewordList = layerEmptyReliablewordList;
    this.layerReliablewordList = layerReliablewordList;
    this.lstReliablewordList = lstReliablewordList;
    this.reliablewordListHeader = reliablewordListHeader;
    this.txtCardTitleTop1 = txtCardTitleTop1;
    this.txtCardTitleTop2 = txtCardTitleTop2;
    this.txtCardTitleTop3 = txtCardTitleTop3;
    this.txtCardTitleTop4 = txtCardTitleTop4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReliablewordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReliablewordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it;
    // addView attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.config_sms_reliableword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReliablewordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_reliableword;
      // The variable's type drives the cast, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-id message.
      Button addReliableword = ViewBindings.findChildViewById(rootView, id);
      if (addReliableword == null) {
        break missingId;
      }

      id = R.id.delete_reliableword;
      Button deleteReliableword = ViewBindings.findChildViewById(rootView, id);
      if (deleteReliableword == null) {
        break missingId;
      }

      // This id differs from the previous one only by the _btn suffix and must name a
      // RelativeLayout, not a Button, or the assignment throws ClassCastException.
      id = R.id.delete_reliableword_btn;
      RelativeLayout deleteReliablewordBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteReliablewordBtn == null) {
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

      id = R.id.layerEmptyReliablewordList;
      RelativeLayout layerEmptyReliablewordList = ViewBindings.findChildViewById(rootView, id);
      if (layerEmptyReliablewordList == null) {
        break missingId;
      }

      id = R.id.layerReliablewordList;
      RelativeLayout layerReliablewordList = ViewBindings.findChildViewById(rootView, id);
      if (layerReliablewordList == null) {
        break missingId;
      }

      id = R.id.lstReliablewordList;
      // lstReliablewordList is the only ListView bound here; like every other field it is
      // required, so a tree without it cannot be bound.
      ListView lstReliablewordList = ViewBindings.findChildViewById(rootView, id);
      if (lstReliablewordList == null) {
        break missingId;
      }

      id = R.id.reliableword_list_header;
      RelativeLayout reliablewordListHeader = ViewBindings.findChildViewById(rootView, id);
      if (reliablewordListHeader == null) {
        break missingId;
      }

      // The four title TextViews are checked in numeric order. If txtCardTitleTop3 is absent, id
      // holds R.id.txtCardTitleTop3 at the break and txtCardTitleTop4 is never checked.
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

      id = R.id.txtCardTitleTop4;
      TextView txtCardTitleTop4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitleTop4 == null) {
        break missingId;
      }

      // All thirteen fields are non-null here; the only remaining failure is the root cast, which
      // throws ClassCastException if the root is not a RelativeLayout.
      return new ReliablewordListBinding((RelativeLayout) rootView, addReliableword,
          deleteReliableword, deleteReliablewordBtn, goMonthlySmryPage, imgCardImage,
          layerEmptyReliablewordList, layerReliablewordList, lstReliablewordList,
          reliablewordListHeader, txtCardTitleTop1, txtCardTitleTop2, txtCardTitleTop3,
          txtCardTitleTop4);
    }
    // Reached only through a break; getResourceName converts the last id recorded, the first
    // missing one, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
