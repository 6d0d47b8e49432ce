/*
 * Binds the views of the hope_goal_write layout to typed, final fields so callers can reach each
 * child without their own lookups. Either inflate overload builds the layout's view tree and hands
 * its root to bind. bind looks up all 29 child IDs under that root and, only when every one is
 * found, passes them with the root to the private constructor. A missing child stops binding with
 * a NullPointerException naming that ID, so a built instance holds a non-null reference in every
 * field. The fields are final and set once, so each binding describes exactly one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.EditNumber;
import com.nhn.android.obvarel.view.HorizontalListView;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The class is final
 * and has only a private constructor, so instances come only from the static inflate and bind
 * factories.
 */
public final class HopeGoalWriteBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. bind gets it by casting
   * the view it was given, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final EditNumber enHopeGoalAmt;

  @NonNull
  public final EditText etHopeGoalName;

  @NonNull
  public final EditText etHopeGoalTags;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final HorizontalListView hlvHopeGoalTags;

  @NonNull
  public final RelativeLayout hopeGoalWriteTitle;

  @NonNull
  public final ImageButton ibHopeGoalAmtClear;

  @NonNull
  public final ImageButton ibHopeGoalNameClear;

  @NonNull
  public final ImageButton ibHopeGoalTagsClear;

  @NonNull
  public final ImageView ivRequireHopeGoal1;

  @NonNull
  public final ImageView ivRequireHopeGoal2;

  @NonNull
  public final ImageView ivRequireHopeGoal3;

  @NonNull
  public final ImageView ivRequireHopeGoal4;

  @NonNull
  public final ImageView ivTagsMoveLeft;

  @NonNull
  public final ImageView ivTagsMoveRight;

  @NonNull
  public final RelativeLayout rlHopeGoalAmt;

  @NonNull
  public final RelativeLayout rlHopeGoalDelete;

  @NonNull
  public final Button rlHopeGoalDeleteBtn;

  @NonNull
  public final RelativeLayout rlHopeGoalName;

  @NonNull
  public final Button rlHopeGoalSave;

  @NonNull
  public final RelativeLayout rlHopeGoalTags;

  @NonNull
  public final RelativeLayout rlTagSelector;

  @NonNull
  public final TextView tvHopeGoalDurationSperator;

  @NonNull
  public final TextView tvHopeGoalEnd;

  @NonNull
  public final TextView tvHopeGoalItemYmd;

  @NonNull
  public final TextView tvHopeGoalStart;

  @NonNull
  public final TextView tvHopeGoalTitle;

  private HopeGoalWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentArea, @NonNull EditNumber enHopeGoalAmt,
      @NonNull EditText etHopeGoalName, @NonNull EditText etHopeGoalTags,
      @NonNull LinearLayout footer, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull HorizontalListView hlvHopeGoalTags, @NonNull RelativeLayout hopeGoalWriteTitle,
      @NonNull ImageButton ibHopeGoalAmtClear, @NonNull ImageButton ibHopeGoalNameClear,
      @NonNull ImageButton ibHopeGoalTagsClear, @NonNull ImageView ivRequireHopeGoal1,
      @NonNull ImageView ivRequireHopeGoal2, @NonNull ImageView ivRequireHopeGoal3,
      @NonNull ImageView ivRequireHopeGoal4, @NonNull ImageView ivTagsMoveLeft,
      @NonNull ImageView ivTagsMoveRight, @NonNull RelativeLayout rlHopeGoalAmt,
      @NonNull RelativeLayout rlHopeGoalDelete, @NonNull Button rlHopeGoalDeleteBtn,
      @NonNull RelativeLayout rlHopeGoalName, @NonNull Button rlHopeGoalSave,
      @NonNull RelativeLayout rlHopeGoalTags, @NonNull RelativeLayout rlTagSelector,
      @NonNull TextView tvHopeGoalDurationSperator, @NonNull TextView tvHopeGoalEnd,
      @NonNull TextView tvHopeGoalItemYmd, @NonNull TextView tvHopeGoalStart,
      @NonNull TextView tvHopeGoalTitle) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.enHopeGoalAmt = enHopeGoalAmt;
    this.etHopeGoalName = etHopeGoalName;
    this.etHopeGoalTags = etHopeGoalTags;
    this.footer = footer;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.hlvHopeGoalTags = hlvHopeGoalTags;
    this.hopeGoalWriteTitle = hopeGoalWriteTitle;
    this.ibHopeGoalAmtClear = ibHopeGoalAmtClear;
    this.ibHopeGoalNameClear = ibHopeGoalNameClear;
    this.ibHopeGoalTagsClear = ibHopeGoalTagsClear;
    this.ivRequireHopeGoal1 = ivRequireHopeGoal1;
    this.ivRequireHopeGoal2 = ivRequireHopeGoal2;
    this.ivRequireHopeGoal3 = ivRequireHopeGoal3;
    this.ivRequireHopeGoal4 = ivRequireHopeGoal4;
    this.ivTagsMoveLeft = ivTagsMoveLeft;
    this.ivTagsMoveRight = ivTagsMoveRight;
    this.rlHopeGoalAmt = rlHopeGoalAmt;
    this.rlHopeGoalDelete = rlHopeGoalDelete;
    this.rlHopeGoalDeleteBtn = rlHopeGoalDeleteBtn;
    this.rlHopeGoalName = rlHopeGoalName;
    this.rlHopeGoalSave = rlHopeGoalSave;
    this.rlHopeGoalTags = rlHopeGoalTags;
    this.rlTagSelector = rlTagSelector;
    this.tvHopeGoalDurationSperator = tvHopeGoalDurationSperator;
    this.tvHopeGoalEnd = tvHopeGoalEnd;
    this.tvHopeGoalItemYmd = tvHopeGoalItemYmd;
    this.tvHopeGoalStart = tvHopeGoalStart;
    this.tvHopeGoalTitle = tvHopeGoalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call: the view that was passed to bind.
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   * The caller must add getRoot() to a hierarchy itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static HopeGoalWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, addView is
   * called on parent, so a null parent fails there.
   */
  @NonNull
  public static HopeGoalWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. The call still returns the inflated root itself. With attach set to true,
    // LayoutInflater would return parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.hope_goal_write, parent, false);
    if (attachToParent) {
      // Attached after inflation so the returned binding still wraps the layout's own root.
      // addView without an index places it after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself and only reads IDs under rootView. It therefore also works on a tree
   * from hope_goal_write that was inflated elsewhere.
   */
  @NonNull
  public static HopeGoalWriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block works like a goto: any break skips the return and falls through to the
    // throw below, with id still holding the ID just looked up. For example, if en_hope_goal_amt
    // is absent, content_area has already been found, id equals R.id.en_hope_goal_amt, and the IDs
    // after it are never checked.
    missingId: {
      // id is assigned before each lookup so that a break right after it leaves the failing ID in
      // place for the error message.
      id = R.id.content_area;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the variable's declared type. A view of
      // another class under this ID therefore throws ClassCastException instead of taking the
      // missing-ID path.
      RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.en_hope_goal_amt;
      EditNumber enHopeGoalAmt = ViewBindings.findChildViewById(rootView, id);
      if (enHopeGoalAmt == null) {
        break missingId;
      }

      id = R.id.et_hope_goal_name;
      EditText etHopeGoalName = ViewBindings.findChildViewById(rootView, id);
      if (etHopeGoalName == null) {
        break missingId;
      }

      id = R.id.et_hope_goal_tags;
      EditText etHopeGoalTags = ViewBindings.findChildViewById(rootView, id);
      if (etHopeGoalTags == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.hlv_hope_goal_tags;
      // HorizontalListView comes from the app's own view package, so the layout must use that
      // exact class, or a subclass, for hlv_hope_goal_tags.
      HorizontalListView hlvHopeGoalTags = ViewBindings.findChildViewById(rootView, id);
      if (hlvHopeGoalTags == null) {
        break missingId;
      }

      id = R.id.hope_goal_write_title;
      RelativeLayout hopeGoalWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (hopeGoalWriteTitle == null) {
        break missingId;
      }

      id = R.id.ib_hope_goal_amt_clear;
      ImageButton ibHopeGoalAmtClear = ViewBindings.findChildViewById(rootView, id);
      if (ibHopeGoalAmtClear == null) {
        break missingId;
      }

      id = R.id.ib_hope_goal_name_clear;
      ImageButton ibHopeGoalNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ibHopeGoalNameClear == null) {
        break missingId;
      }

      id = R.id.ib_hope_goal_tags_clear;
      ImageButton ibHopeGoalTagsClear = ViewBindings.findChildViewById(rootView, id);
      if (ibHopeGoalTagsClear == null) {
        break missingId;
      }

      id = R.id.iv_require_hope_goal1;
      ImageView ivRequireHopeGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRequireHopeGoal1 == null) {
        break missingId;
      }

      id = R.id.iv_require_hope_goal2;
      ImageView ivRequireHopeGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRequireHopeGoal2 == null) {
        break missingId;
      }

      id = R.id.iv_require_hope_goal3;
      ImageView ivRequireHopeGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRequireHopeGoal3 == null) {
        break missingId;
      }

      id = R.id.iv_require_hope_goal4;
      ImageView ivRequireHopeGoal4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRequireHopeGoal4 == null) {
        break missingId;
      }

      id = R.id.iv_tags_move_left;
      ImageView ivTagsMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagsMoveLeft == null) {
        break missingId;
      }

      id = R.id.iv_tags_move_right;
      ImageView ivTagsMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagsMoveRight == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_amt;
      RelativeLayout rlHopeGoalAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalAmt == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_delete;
      RelativeLayout rlHopeGoalDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalDelete == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_delete_btn;
      // Bound as Button, like rl_hope_goal_save further down, so the layout must declare a Button
      // or a subclass of it for this ID.
      Button rlHopeGoalDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalDeleteBtn == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_name;
      RelativeLayout rlHopeGoalName = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalName == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_save;
      Button rlHopeGoalSave = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalSave == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_tags;
      RelativeLayout rlHopeGoalTags = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalTags == null) {
        break missingId;
      }

      id = R.id.rl_tag_selector;
      RelativeLayout rlTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlTagSelector == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_duration_sperator;
      TextView tvHopeGoalDurationSperator = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalDurationSperator == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_end;
      TextView tvHopeGoalEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalEnd == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_item_ymd;
      TextView tvHopeGoalItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalItemYmd == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_start;
      TextView tvHopeGoalStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalStart == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 29 IDs resolved.
      id = R.id.tv_hope_goal_title;
      TextView tvHopeGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; otherwise it throws
      // ClassCastException even after every child was found. Arguments follow the constructor's
      // parameter order, which matches the field order. Swapping two arguments of the same type
      // would compile and silently bind the wrong views.
      return new HopeGoalWriteBinding((RelativeLayout) rootView, contentArea, enHopeGoalAmt,
          etHopeGoalName, etHopeGoalTags, footer, goMonthlySmryPage, hlvHopeGoalTags,
          hopeGoalWriteTitle, ibHopeGoalAmtClear, ibHopeGoalNameClear, ibHopeGoalTagsClear,
          ivRequireHopeGoal1, ivRequireHopeGoal2, ivRequireHopeGoal3, ivRequireHopeGoal4,
          ivTagsMoveLeft, ivTagsMoveRight, rlHopeGoalAmt, rlHopeGoalDelete, rlHopeGoalDeleteBtn,
          rlHopeGoalName, rlHopeGoalSave, rlHopeGoalTags, rlTagSelector, tvHopeGoalDurationSperator,
          tvHopeGoalEnd, tvHopeGoalItemYmd, tvHopeGoalStart, tvHopeGoalTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, ending for example in id/en_hope_goal_amt, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch. A layout that lacks any one of these views
    // fails here at bind time, instead of failing later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
