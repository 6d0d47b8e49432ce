/*
 * Wraps the lock layout: a RelativeLayout root with image views, ten digit keys plus cancel and
 * delete keys, four password_char images, and several text and layout areas, all exposed as typed,
 * non-null fields. inflate builds the tree and passes it to bind, which looks up twenty-nine views
 * one id at a time and constructs the holder only when every lookup succeeds. A single missing
 * view stops binding with a NullPointerException naming that id, so the layout and these fields
 * must be kept in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once bind returns, because bind throws before constructing a holder if any view is
   * missing; the same holds for every field below.
   */
  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTop;

  /**
   * keyCancel is the RelativeLayout area, while keyCancelStr is a separate TextView with its own
   * id; both must exist in the layout.
   */
  @NonNull
  public final RelativeLayout keyCancel;

  @NonNull
  public final TextView keyCancelStr;

  @NonNull
  public final RelativeLayout keyDelete;

  /**
   * The digit keys are declared and looked up in alphabetical order of their names (eight, five,
   * four, nine, one, seven, six, three, two, zero), not in numeric order.
   */
  @NonNull
  public final RelativeLayout keyEight;

  @NonNull
  public final RelativeLayout keyFive;

  @NonNull
  public final RelativeLayout keyFour;

  @NonNull
  public final RelativeLayout keyNine;

  @NonNull
  public final RelativeLayout keyOne;

  @NonNull
  public final RelativeLayout keySeven;

  @NonNull
  public final RelativeLayout keySix;

  @NonNull
  public final RelativeLayout keyThree;

  @NonNull
  public final RelativeLayout keyTwo;

  @NonNull
  public final RelativeLayout keyZero;

  /**
   * largeCopy is a TextView but smallCopy is a LinearLayout, so setText is not available on
   * smallCopy.
   */
  @NonNull
  public final TextView largeCopy;

  @NonNull
  public final RelativeLayout leftEmptyArea;

  @NonNull
  public final RelativeLayout lockStatus;

  /**
   * The double-line LinearLayout and its two TextViews have their own ids, and the single-line
   * TextView is separate; all four must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout middleCopyDoubleLine;

  @NonNull
  public final TextView middleCopyDoubleLineFirst;

  @NonNull
  public final TextView middleCopyDoubleLineSecond;

  @NonNull
  public final TextView middleCopySingleLine;

  @NonNull
  public final RelativeLayout numKeyPad;

  /**
   * Four separate ImageView fields, bound from password_char_1 through password_char_4 in that
   * order.
   */
  @NonNull
  public final ImageView passwordChar1;

  @NonNull
  public final ImageView passwordChar2;

  @NonNull
  public final ImageView passwordChar3;

  @NonNull
  public final ImageView passwordChar4;

  @NonNull
  public final RelativeLayout rightEmptyArea;

  @NonNull
  public final LinearLayout smallCopy;

  /**
   * Every parameter is positional, and seventeen of the thirty are RelativeLayout. The argument
   * list in bind must follow this order exactly, because a swap still compiles and wires the wrong
   * view to a field.
   */
  private LockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBottom,
      @NonNull ImageView imgTop, @NonNull RelativeLayout keyCancel,
      @NonNull TextView keyCancelStr, @NonNull RelativeLayout keyDelete,
      @NonNull RelativeLayout keyEight, @NonNull RelativeLayout keyFive,
      @NonNull RelativeLayout keyFour, @NonNull RelativeLayout keyNine,
      @NonNull RelativeLayout keyOne, @NonNull RelativeLayout keySeven,
      @NonNull RelativeLayout keySix, @NonNull RelativeLayout keyThree,
      @NonNull RelativeLayout keyTwo, @NonNull RelativeLayout keyZero,
      @NonNull TextView largeCopy, @NonNull RelativeLayout leftEmptyArea,
      @NonNull RelativeLayout lockStatus, @NonNull LinearLayout middleCopyDoubleLine,
      @NonNull TextView middleCopyDoubleLineFirst,
      @NonNull TextView middleCopyDoubleLineSecond, @NonNull TextView middleCopySingleLine,
      @NonNull RelativeLayout numKeyPad, @NonNull ImageView passwordChar1,
      @NonNull ImageView passwordChar2, @NonNull ImageView passwordChar3,
      @NonNull ImageView passwordChar4, @NonNull RelativeLayout rightEmptyArea,
      @NonNull LinearLayout smallCopy) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.keyCancel = keyCancel;
    this.keyCancelStr = keyCancelStr;
    this.keyDelete = keyDelete;
    this.keyEight = keyEight;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThree = keyThree;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
    this.largeCopy = largeCopy;
    this.leftEmptyArea = leftEmptyArea;
    this.lockStatus = lockStatus;
    this.middleCopyDoubleLine = middleCopyDoubleLine;
    this.middleCopyDoubleLineFirst = middleCopyDoubleLineFirst;
    this.middleCopyDoubleLineSecond = middleCopyDoubleLineSecond;
    this.middleCopySingleLine = middleCopySingleLine;
    this.numKeyPad = numKeyPad;
    this.passwordChar1 = passwordChar1;
    this.passwordChar2 = passwordChar2;
    this.passwordChar3 = passwordChar3;
    this.passwordChar4 = passwordChar4;
    this.rightEmptyArea = rightEmptyArea;
    this.smallCopy = smallCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind; it is the view to place in a container when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static LockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached, and its XML layout params have no
    // parent to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the lock root itself. Attaching
    // happens next through addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, starting with img_bottom. The exception therefore
      // reports whichever missing id comes first: with key_four and key_nine both absent, it names
      // key_four.
      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.key_cancel;
      RelativeLayout keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.key_cancel_str;
      TextView keyCancelStr = ViewBindings.findChildViewById(rootView, id);
      if (keyCancelStr == null) {
        break missingId;
      }

      id = R.id.key_delete;
      RelativeLayout keyDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.key_eight;
      RelativeLayout keyEight = ViewBindings.findChildViewById(rootView, id);
      if (keyEight == null) {
        break missingId;
      }

      id = R.id.key_five;
      RelativeLayout keyFive = ViewBindings.findChildViewById(rootView, id);
      if (keyFive == null) {
        break missingId;
      }

      id = R.id.key_four;
      RelativeLayout keyFour = ViewBindings.findChildViewById(rootView, id);
      if (keyFour == null) {
        break missingId;
      }

      id = R.id.key_nine;
      RelativeLayout keyNine = ViewBindings.findChildViewById(rootView, id);
      if (keyNine == null) {
        break missingId;
      }

      id = R.id.key_one;
      RelativeLayout keyOne = ViewBindings.findChildViewById(rootView, id);
      if (keyOne == null) {
        break missingId;
      }

      id = R.id.key_seven;
      RelativeLayout keySeven = ViewBindings.findChildViewById(rootView, id);
      if (keySeven == null) {
        break missingId;
      }

      id = R.id.key_six;
      RelativeLayout keySix = ViewBindings.findChildViewById(rootView, id);
      if (keySix == null) {
        break missingId;
      }

      id = R.id.key_three;
      RelativeLayout keyThree = ViewBindings.findChildViewById(rootView, id);
      if (keyThree == null) {
        break missingId;
      }

      id = R.id.key_two;
      RelativeLayout keyTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyTwo == null) {
        break missingId;
      }

      id = R.id.key_zero;
      RelativeLayout keyZero = ViewBindings.findChildViewById(rootView, id);
      if (keyZero == null) {
        break missingId;
      }

      id = R.id.large_copy;
      TextView largeCopy = ViewBindings.findChildViewById(rootView, id);
      if (largeCopy == null) {
        break missingId;
      }

      id = R.id.left_empty_area;
      RelativeLayout leftEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (leftEmptyArea == null) {
        break missingId;
      }

      id = R.id.lock_status;
      RelativeLayout lockStatus = ViewBindings.findChildViewById(rootView, id);
      if (lockStatus == null) {
        break missingId;
      }

      id = R.id.middle_copy_double_line;
      LinearLayout middleCopyDoubleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleCopyDoubleLine == null) {
        break missingId;
      }

      id = R.id.middle_copy_double_line_first;
      TextView middleCopyDoubleLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (middleCopyDoubleLineFirst == null) {
        break missingId;
      }

      id = R.id.middle_copy_double_line_second;
      TextView middleCopyDoubleLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (middleCopyDoubleLineSecond == null) {
        break missingId;
      }

      id = R.id.middle_copy_single_line;
      TextView middleCopySingleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleCopySingleLine == null) {
        break missingId;
      }

      // num_key_pad is bound as its own field; the twelve key views are still looked up from
      // rootView, not from this pad.
      id = R.id.num_key_pad;
      RelativeLayout numKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (numKeyPad == null) {
        break missingId;
      }

      id = R.id.password_char_1;
      ImageView passwordChar1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordChar1 == null) {
        break missingId;
      }

      id = R.id.password_char_2;
      ImageView passwordChar2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordChar2 == null) {
        break missingId;
      }

      id = R.id.password_char_3;
      ImageView passwordChar3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordChar3 == null) {
        break missingId;
      }

      id = R.id.password_char_4;
      ImageView passwordChar4 = ViewBindings.findChildViewById(rootView, id);
      if (passwordChar4 == null) {
        break missingId;
      }

      id = R.id.right_empty_area;
      RelativeLayout rightEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (rightEmptyArea == null) {
        break missingId;
      }

      id = R.id.small_copy;
      LinearLayout smallCopy = ViewBindings.findChildViewById(rootView, id);
      if (smallCopy == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the cast requires the layout root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new LockBinding((RelativeLayout) rootView, imgBottom, imgTop, keyCancel, keyCancelStr,
          keyDelete, keyEight, keyFive, keyFour, keyNine, keyOne, keySeven, keySix, keyThree,
          keyTwo, keyZero, largeCopy, leftEmptyArea, lockStatus, middleCopyDoubleLine,
          middleCopyDoubleLineFirst, middleCopyDoubleLineSecond, middleCopySingleLine, numKeyPad,
          passwordChar1, passwordChar2, passwordChar3, passwordChar4, rightEmptyArea, smallCopy);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
