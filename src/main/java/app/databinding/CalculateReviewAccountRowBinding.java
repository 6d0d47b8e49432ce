/*
 * Binds the calculate_review_account_row layout to typed fields: a CheckBox, a RelativeLayout and
 * a TextView, all required. inflate creates the views and delegates to bind. bind resolves the
 * children in a fixed order and either returns a fully populated binding or throws for the first
 * missing id. No field is ever null or reassigned after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CalculateReviewAccountRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkCalculate;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final TextView labelSpamword;

  private CalculateReviewAccountRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkCalculate, @NonNull RelativeLayout itemBackground,
      @NonNull TextView labelSpamword) {
    this.rootView = rootView;
    this.checkCalculate = checkCalculate;
    this.itemBackground = itemBackground;
    this.labelSpamword = labelSpamword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateReviewAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateReviewAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params. Passing false
    // keeps the returned view the row itself, not the parent.
    View root = inflater.inflate(R.layout.calculate_review_account_row, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so a null parent combined with attachToParent true fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateReviewAccountRowBinding bind(@NonNull View rootView) {
    // Because id is overwritten just before every lookup, the exception names only the first
    // absent view. Views later in the sequence are not checked once one is missing.
    int id;
    missingId: {
      id = R.id.check_calculate;
      CheckBox checkCalculate = ViewBindings.findChildViewById(rootView, id);
      if (checkCalculate == null) {
        break missingId;
      }

      id = R.id.item_background;
      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.label_spamword;
      TextView labelSpamword = ViewBindings.findChildViewById(rootView, id);
      if (labelSpamword == null) {
        break missingId;
      }

      // The three children must be passed in constructor order. Two of them are distinct types,
      // but itemBackground shares the RelativeLayout type with the root, so swapping those two
      // arguments would still compile.
      return new CalculateReviewAccountRowBinding((RelativeLayout) rootView, checkCalculate,
          itemBackground, labelSpamword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
