/*
 * Keeps direct references to the root and seven child views of one inflated annual_smry_row
 * layout. Both inflate methods build the view tree and pass its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each child once, in a fixed order, and either
 * returns a binding whose fields are all non-null or throws NullPointerException naming the first
 * child it could not find.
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

public final class AnnualSmryRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout annualSmryItemBackground;

  @NonNull
  public final TextView balanceAmt;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final TextView incomeAmt;

  @NonNull
  public final TextView monthAlphabet;

  @NonNull
  public final TextView monthNumeric;

  @NonNull
  public final TextView outgoAmt;

  private AnnualSmryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout annualSmryItemBackground, @NonNull TextView balanceAmt,
      @NonNull ImageView faceIcon, @NonNull TextView incomeAmt, @NonNull TextView monthAlphabet,
      @NonNull TextView monthNumeric, @NonNull TextView outgoAmt) {
    this.rootView = rootView;
    this.annualSmryItemBackground = annualSmryItemBackground;
    this.balanceAmt = balanceAmt;
    this.faceIcon = faceIcon;
    this.incomeAmt = incomeAmt;
    this.monthAlphabet = monthAlphabet;
    this.monthNumeric = monthNumeric;
    this.outgoAmt = outgoAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnualSmryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; use the three-argument form when the row will sit in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnualSmryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the layout root rather than parent, while a
    // non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.annual_smry_row, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnualSmryRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the id last tried: if face_icon and outgo_amt are both absent, the break
    // happens at face_icon and outgo_amt is never checked.
    missingId: {
      id = R.id.annual_smry_item_background;
      RelativeLayout annualSmryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (annualSmryItemBackground == null) {
        break missingId;
      }

      id = R.id.balance_amt;
      TextView balanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmt == null) {
        break missingId;
      }

      id = R.id.face_icon;
      ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.income_amt;
      TextView incomeAmt = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmt == null) {
        break missingId;
      }

      id = R.id.month_alphabet;
      TextView monthAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (monthAlphabet == null) {
        break missingId;
      }

      id = R.id.month_numeric;
      TextView monthNumeric = ViewBindings.findChildViewById(rootView, id);
      if (monthNumeric == null) {
        break missingId;
      }

      id = R.id.outgo_amt;
      TextView outgoAmt = ViewBindings.findChildViewById(rootView, id);
      if (outgoAmt == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AnnualSmryRowBinding((RelativeLayout) rootView, annualSmryItemBackground,
          balanceAmt, faceIcon, incomeAmt, monthAlphabet, monthNumeric, outgoAmt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
