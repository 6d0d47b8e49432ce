/*
 * Exposes the two text views of the config_frequently_used_item_list_header layout,
 * txtCardCorpName and txtCardName, through a binding built by bind. Inflation and binding follow
 * the same two-step path as the other bindings. A missing child raises a NullPointerException that
 * names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class FrequentlyUsedItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCardCorpName;

  @NonNull
  public final TextView txtCardName;

  private FrequentlyUsedItemListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtCardCorpName, @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.txtCardCorpName = txtCardCorpName;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyUsedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyUsedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. The result is always the header's own root, so it
    // can be cast to RelativeLayout in bind.
    View root = inflater.inflate(R.layout.config_frequently_used_item_list_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyUsedItemListHeaderBinding bind(@NonNull View rootView) {
    // txtCardCorpName is checked first. If both views are absent, only txtCardCorpName is named in
    // the exception.
    int id;
    missingId: {
      id = R.id.txtCardCorpName;
      TextView txtCardCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCorpName == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // Both text views share the TextView type, so their argument positions must match the
      // constructor's parameter order.
      return new FrequentlyUsedItemListHeaderBinding((RelativeLayout) rootView, txtCardCorpName,
          txtCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
