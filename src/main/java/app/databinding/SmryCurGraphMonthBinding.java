/*
 * Binds the smry_cur_graph_month layout, giving callers typed final references to its
 * RelativeLayout root and seventeen public view fields. bind finds sixteen of those as children by
 * id. smryCurGraph is the root view itself, so it and getRoot return the same object. inflate
 * creates the tree and hands it to bind, and bind resolves every child before the private
 * constructor runs, so any instance has all fields set. The smry_cur_graph_year binding has the
 * same graph, face-icon and amount views; this one adds the budget, calculate, menu and hope-goal
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SmryCurGraphMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout btnBudget;

  @NonNull
  public final RelativeLayout btnCalculate;

  @NonNull
  public final RelativeLayout btnHopegoal;

  @NonNull
  public final ImageView defaultFaceIcon;

  @NonNull
  public final RelativeLayout faceIcon;

  @NonNull
  public final ImageView finalFaceIcon;

  @NonNull
  public final TextView incomeTotalAmt;

  @NonNull
  public final TextView leftBalanceAmt;

  @NonNull
  public final TextView midBalanceAmt;

  @NonNull
  public final RelativeLayout outgoGraphBar;

  @NonNull
  public final TextView outgoTotalAmt;

  @NonNull
  public final LinearLayout repOutMenus;

  @NonNull
  public final TextView rightBalanceAmt;

  @NonNull
  public final RelativeLayout rlHopeGoal;

  /**
   * Not a child view: bind stores the root here, so this field and root refer to one view.
   */
  @NonNull
  public final RelativeLayout smryCurGraph;

  @NonNull
  public final TextView tvHopeGoal;

  @NonNull
  public final TextView tvHopeGoalCnt;

  /**
   * Takes views that bind has already resolved. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would compile without error.
   */
  private SmryCurGraphMonthBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout btnBudget, @NonNull RelativeLayout btnCalculate,
      @NonNull RelativeLayout btnHopegoal, @NonNull ImageView defaultFaceIcon,
      @NonNull RelativeLayout faceIcon, @NonNull ImageView finalFaceIcon,
      @NonNull TextView incomeTotalAmt, @NonNull TextView leftBalanceAmt,
      @NonNull TextView midBalanceAmt, @NonNull RelativeLayout outgoGraphBar,
      @NonNull TextView outgoTotalAmt, @NonNull LinearLayout repOutMenus,
      @NonNull TextView rightBalanceAmt, @NonNull RelativeLayout rlHopeGoal,
      @NonNull RelativeLayout smryCurGraph, @NonNull TextView tvHopeGoal,
      @NonNull TextView tvHopeGoalCnt) {
    this.root = root;
    this.btnBudget = btnBudget;
    this.btnCalculate = btnCalculate;
    this.btnHopegoal = btnHopegoal;
    this.defaultFaceIcon = defaultFaceIcon;
    this.faceIcon = faceIcon;
    this.finalFaceIcon = finalFaceIcon;
    this.incomeTotalAmt = incomeTotalAmt;
    this.leftBalanceAmt = leftBalanceAmt;
    this.midBalanceAmt = midBalanceAmt;
    this.outgoGraphBar = outgoGraphBar;
    this.outgoTotalAmt = outgoTotalAmt;
    this.repOutMenus = repOutMenus;
    this.rightBalanceAmt = rightBalanceAmt;
    this.rlHopeGoal = rlHopeGoal;
    this.smryCurGraph = smryCurGraph;
    this.tvHopeGoal = tvHopeGoal;
    this.tvHopeGoalCnt = tvHopeGoalCnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmryCurGraphMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root's layout attributes are not applied against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmryCurGraphMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.smry_cur_graph_month, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmryCurGraphMonthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // Lookups follow the constructor's field order. Whichever lookup fails first decides the id
      // in the exception, even if later children are missing too.
      id = R.id.btn_budget;
      RelativeLayout btnBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnBudget == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      RelativeLayout btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_hopegoal;
      RelativeLayout btnHopegoal = ViewBindings.findChildViewById(rootView, id);
      if (btnHopegoal == null) {
        break missingId;
      }

      id = R.id.default_face_icon;
      ImageView defaultFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultFaceIcon == null) {
        break missingId;
      }

      id = R.id.face_icon;
      RelativeLayout faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.final_face_icon;
      ImageView finalFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (finalFaceIcon == null) {
        break missingId;
      }

      id = R.id.income_total_amt;
      TextView incomeTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (incomeTotalAmt == null) {
        break missingId;
      }

      id = R.id.left_balance_amt;
      TextView leftBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (leftBalanceAmt == null) {
        break missingId;
      }

      id = R.id.mid_balance_amt;
      TextView midBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (midBalanceAmt == null) {
        break missingId;
      }

      id = R.id.outgo_graph_bar;
      RelativeLayout outgoGraphBar = ViewBindings.findChildViewById(rootView, id);
      if (outgoGraphBar == null) {
        break missingId;
      }

      id = R.id.outgo_total_amt;
      TextView outgoTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalAmt == null) {
        break missingId;
      }

      id = R.id.rep_out_menus;
      LinearLayout repOutMenus = ViewBindings.findChildViewById(rootView, id);
      if (repOutMenus == null) {
        break missingId;
      }

      id = R.id.right_balance_amt;
      TextView rightBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (rightBalanceAmt == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal;
      RelativeLayout rlHopeGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoal == null) {
        break missingId;
      }

      // smryCurGraph is taken from the root instead of being looked up. This step sets no id and
      // cannot send control to the error path.
      RelativeLayout smryCurGraph = (RelativeLayout) rootView;

      id = R.id.tv_hope_goal;
      TextView tvHopeGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoal == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_cnt;
      TextView tvHopeGoalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalCnt == null) {
        break missingId;
      }

      // All sixteen lookups passed. The first argument and smryCurGraph are the same view, cast
      // twice.
      return new SmryCurGraphMonthBinding((RelativeLayout) rootView, btnBudget, btnCalculate,
          btnHopegoal, defaultFaceIcon, faceIcon, finalFaceIcon, incomeTotalAmt, leftBalanceAmt,
          midBalanceAmt, outgoGraphBar, outgoTotalAmt, repOutMenus, rightBalanceAmt, rlHopeGoal,
          smryCurGraph, tvHopeGoal, tvHopeGoalCnt);
    }
    // id names the first lookup that returned null, for example tv_hope_goal_cnt when only that
    // last child is absent. getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
