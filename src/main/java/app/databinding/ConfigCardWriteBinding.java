/*
 * Holds typed references to the views of the config_card_write layout, with one public final field
 * per view plus the private root. Either inflate overload builds the tree from that layout and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * 24 child views by id in a fixed order and uses the root itself for cardWriteMain. It builds the
 * holder only after every lookup has succeeded, so a returned instance never has a null field. A
 * missing view aborts with a NullPointerException naming its id rather than producing a partial
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfigCardWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAssociatedAccount;

  @NonNull
  public final ImageButton btnCardNameClear;

  @NonNull
  public final ImageButton btnIsCardUse;

  @NonNull
  public final ImageButton btnIsCheckCard;

  @NonNull
  public final ImageButton btnSettlementDay;

  @NonNull
  public final TextView cardTitle;

  /**
   * Same object as rootView and getRoot(), because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout cardWriteMain;

  @NonNull
  public final RelativeLayout cardWriteTitle;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final Button deleteCard;

  @NonNull
  public final RelativeLayout deleteCardItemBtn;

  @NonNull
  public final RelativeLayout disabledSelectAssociatedAccount;

  @NonNull
  public final EditText editCardName;

  @NonNull
  public final RelativeLayout enabledSelectAssociatedAccount;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgCardUseDuration;

  @NonNull
  public final RelativeLayout layerCardName;

  @NonNull
  public final ImageView requireCardCorp1;

  @NonNull
  public final ImageView requireCardCorp2;

  @NonNull
  public final Button saveCard;

  @NonNull
  public final Spinner spinnerCardCorp;

  @NonNull
  public final TextView txtAssociatedAccountName;

  @NonNull
  public final TextView txtCardCorpName;

  @NonNull
  public final TextView txtCardUseDuration;

  @NonNull
  public final TextView txtSettlementDay;

  /**
   * Arguments are positional, and several share a type (five ImageButtons, eight RelativeLayouts,
   * five TextViews), so swapping two of them in the call from bind still compiles but wires a
   * field to the wrong view. The order here, the field list and the call in bind must change
   * together.
   */
  private ConfigCardWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAssociatedAccount, @NonNull ImageButton btnCardNameClear,
      @NonNull ImageButton btnIsCardUse, @NonNull ImageButton btnIsCheckCard,
      @NonNull ImageButton btnSettlementDay, @NonNull TextView cardTitle,
      @NonNull RelativeLayout cardWriteMain, @NonNull RelativeLayout cardWriteTitle,
      @NonNull RelativeLayout contentArea, @NonNull Button deleteCard,
      @NonNull RelativeLayout deleteCardItemBtn,
      @NonNull RelativeLayout disabledSelectAssociatedAccount, @NonNull EditText editCardName,
      @NonNull RelativeLayout enabledSelectAssociatedAccount,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView imgCardUseDuration,
      @NonNull RelativeLayout layerCardName, @NonNull ImageView requireCardCorp1,
      @NonNull ImageView requireCardCorp2, @NonNull Button saveCard,
      @NonNull Spinner spinnerCardCorp, @NonNull TextView txtAssociatedAccountName,
      @NonNull TextView txtCardCorpName, @NonNull TextView txtCardUseDuration,
      @NonNull TextView txtSettlementDay) {
    this.rootView = rootView;
    this.btnAssociatedAccount = btnAssociatedAccount;
    this.btnCardNameClear = btnCardNameClear;
    this.btnIsCardUse = btnIsCardUse;
    this.btnIsCheckCard = btnIsCheckCard;
    this.btnSettlementDay = btnSettlementDay;
    this.cardTitle = cardTitle;
    this.cardWriteMain = cardWriteMain;
    this.cardWriteTitle = cardWriteTitle;
    this.contentArea = contentArea;
    this.deleteCard = deleteCard;
    this.deleteCardItemBtn = deleteCardItemBtn;
    this.disabledSelectAssociatedAccount = disabledSelectAssociatedAccount;
    this.editCardName = editCardName;
    this.enabledSelectAssociatedAccount = enabledSelectAssociatedAccount;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgCardUseDuration = imgCardUseDuration;
    this.layerCardName = layerCardName;
    this.requireCardCorp1 = requireCardCorp1;
    this.requireCardCorp2 = requireCardCorp2;
    this.saveCard = saveCard;
    this.spinnerCardCorp = spinnerCardCorp;
    this.txtAssociatedAccountName = txtAssociatedAccountName;
    this.txtCardCorpName = txtCardCorpName;
    this.txtCardUseDuration = txtCardUseDuration;
    this.txtSettlementDay = txtSettlementDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout that bind received, for use as the content view or list row;
    // it is the same object as cardWriteMain.
    return rootView;
  }

  @NonNull
  public static ConfigCardWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its own layout
    // attributes that depend on a parent are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCardWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; passing the parent only supplies layout params.
    // When attachToParent is true, the parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.config_card_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCardWriteBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break from inside this labeled block jumps past the constructor call to the error code
    // below, with id still holding the lookup that failed. If none fails, the block ends in a
    // return and the error code is never reached.
    missingId: {
      id = R.id.btnAssociatedAccount;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of returning null.
      ImageButton btnAssociatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociatedAccount == null) {
        break missingId;
      }

      id = R.id.btnCardNameClear;
      ImageButton btnCardNameClear = ViewBindings.findChildViewById(rootView, id);
      if (btnCardNameClear == null) {
        break missingId;
      }

      id = R.id.btnIsCardUse;
      ImageButton btnIsCardUse = ViewBindings.findChildViewById(rootView, id);
      if (btnIsCardUse == null) {
        break missingId;
      }

      id = R.id.btnIsCheckCard;
      ImageButton btnIsCheckCard = ViewBindings.findChildViewById(rootView, id);
      if (btnIsCheckCard == null) {
        break missingId;
      }

      id = R.id.btnSettlementDay;
      ImageButton btnSettlementDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlementDay == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it is the only field set without a null
      // check. Its cast succeeds or fails together with the cast in the final constructor call.
      RelativeLayout cardWriteMain = (RelativeLayout) rootView;

      id = R.id.card_write_title;
      RelativeLayout cardWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardWriteTitle == null) {
        break missingId;
      }

      id = R.id.content_area;
      RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.delete_card;
      Button deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.delete_card_item_btn;
      RelativeLayout deleteCardItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardItemBtn == null) {
        break missingId;
      }

      id = R.id.disabled_select_associated_account;
      // The enabled and disabled account-selection layouts are both required, so the layout must
      // always contain both, whichever one the screen shows.
      RelativeLayout disabledSelectAssociatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (disabledSelectAssociatedAccount == null) {
        break missingId;
      }

      id = R.id.editCardName;
      EditText editCardName = ViewBindings.findChildViewById(rootView, id);
      if (editCardName == null) {
        break missingId;
      }

      id = R.id.enabled_select_associated_account;
      RelativeLayout enabledSelectAssociatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (enabledSelectAssociatedAccount == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.imgCardUseDuration;
      ImageView imgCardUseDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgCardUseDuration == null) {
        break missingId;
      }

      id = R.id.layerCardName;
      RelativeLayout layerCardName = ViewBindings.findChildViewById(rootView, id);
      if (layerCardName == null) {
        break missingId;
      }

      id = R.id.requireCardCorp1;
      ImageView requireCardCorp1 = ViewBindings.findChildViewById(rootView, id);
      if (requireCardCorp1 == null) {
        break missingId;
      }

      id = R.id.requireCardCorp2;
      ImageView requireCardCorp2 = ViewBindings.findChildViewById(rootView, id);
      if (requireCardCorp2 == null) {
        break missingId;
      }

      id = R.id.save_card;
      Button saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.spinnerCardCorp;
      Spinner spinnerCardCorp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCardCorp == null) {
        break missingId;
      }

      id = R.id.txtAssociatedAccountName;
      TextView txtAssociatedAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAssociatedAccountName == null) {
        break missingId;
      }

      id = R.id.txtCardCorpName;
      TextView txtCardCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCorpName == null) {
        break missingId;
      }

      id = R.id.txtCardUseDuration;
      TextView txtCardUseDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtCardUseDuration == null) {
        break missingId;
      }

      id = R.id.txtSettlementDay;
      TextView txtSettlementDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSettlementDay == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views, which is what makes every
      // @NonNull field of the new instance hold.
      return new ConfigCardWriteBinding((RelativeLayout) rootView, btnAssociatedAccount,
          btnCardNameClear, btnIsCardUse, btnIsCheckCard, btnSettlementDay, cardTitle,
          cardWriteMain, cardWriteTitle, contentArea, deleteCard, deleteCardItemBtn,
          disabledSelectAssociatedAccount, editCardName, enabledSelectAssociatedAccount,
          goMonthlySmryPage, imgCardUseDuration, layerCardName, requireCardCorp1, requireCardCorp2,
          saveCard, spinnerCardCorp, txtAssociatedAccountName, txtCardCorpName, txtCardUseDuration,
          txtSettlementDay);
    }
    // id holds the first lookup that failed, because later lookups never ran. For example, if
    // save_card is missing, 18 lookups have succeeded, and getResourceName gives a name ending in
    // ":id/save_card". The error then stops at save_card even if a later view such as
    // txtSettlementDay is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
