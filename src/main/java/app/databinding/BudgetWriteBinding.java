/*
 * Gives typed access to the views of the budget_write layout. The two inflate overloads inflate
 * R.layout.budget_write and pass the result to bind. bind looks up each required view by id under
 * the given root, checking them one at a time in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find. When every view is found, it passes them all to a private
 * constructor that stores them in final fields. Thirteen numbered category groups, 001 to 013,
 * each have an amount field, a title, a row layout and a clear image.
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
import com.nhn.android.obvarel.view.EditNumber;

/**
 * Instances are created only through bind, because the constructor is private. Every field is
 * final and is set once, so the views that a binding refers to never change after construction.
 */
public final class BudgetWriteBinding implements ViewBinding {
  /**
   * Holds the same View that was passed to bind, cast to RelativeLayout. getRoot returns it, and
   * it is the only field without a public accessor of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three button layouts are bound from the ids btnBudgetReflect, btnBudgetWrite and
   * btn_preMonthCopy. Field names are the camel-case form of those ids.
   */
  @NonNull
  public final RelativeLayout btnBudgetReflect;

  @NonNull
  public final RelativeLayout btnBudgetWrite;

  @NonNull
  public final RelativeLayout btnPreMonthCopy;

  /**
   * Each category number NNN from 001 to 013 has an EditNumber bound from budget_lcatNNN_amt and a
   * TextView bound from budget_lcatNNN_title. The same NNN also picks out catNNNRow and
   * clearBudgetLcatNNN, so one category can be handled as a group by number.
   */
  @NonNull
  public final EditNumber budgetLcat001Amt;

  @NonNull
  public final TextView budgetLcat001Title;

  @NonNull
  public final EditNumber budgetLcat002Amt;

  @NonNull
  public final TextView budgetLcat002Title;

  @NonNull
  public final EditNumber budgetLcat003Amt;

  @NonNull
  public final TextView budgetLcat003Title;

  @NonNull
  public final EditNumber budgetLcat004Amt;

  @NonNull
  public final TextView budgetLcat004Title;

  @NonNull
  public final EditNumber budgetLcat005Amt;

  @NonNull
  public final TextView budgetLcat005Title;

  @NonNull
  public final EditNumber budgetLcat006Amt;

  @NonNull
  public final TextView budgetLcat006Title;

  @NonNull
  public final EditNumber budgetLcat007Amt;

  @NonNull
  public final TextView budgetLcat007Title;

  @NonNull
  public final EditNumber budgetLcat008Amt;

  @NonNull
  public final TextView budgetLcat008Title;

  @NonNull
  public final EditNumber budgetLcat009Amt;

  @NonNull
  public final TextView budgetLcat009Title;

  @NonNull
  public final EditNumber budgetLcat010Amt;

  @NonNull
  public final TextView budgetLcat010Title;

  @NonNull
  public final EditNumber budgetLcat011Amt;

  @NonNull
  public final TextView budgetLcat011Title;

  @NonNull
  public final EditNumber budgetLcat012Amt;

  @NonNull
  public final TextView budgetLcat012Title;

  @NonNull
  public final EditNumber budgetLcat013Amt;

  @NonNull
  public final TextView budgetLcat013Title;

  /**
   * budgetSumAmt and budgetTotalAmt use the same EditNumber type as the per-category amounts. They
   * are bound from budget_sum_amt and budget_total_amt, and clearBudgetSum and clearBudgetTotalAmt
   * are paired with them by name.
   */
  @NonNull
  public final EditNumber budgetSumAmt;

  @NonNull
  public final EditNumber budgetTotalAmt;

  /**
   * The row, header, menu and top-layer containers come from budget_total_amt_row,
   * budget_write_header, budget_write_menus and budget_write_top_layer. budgetWriteMenus is the
   * only one of these that is a LinearLayout, and budgetWriteHeader is a TextView.
   */
  @NonNull
  public final RelativeLayout budgetTotalAmtRow;

  @NonNull
  public final TextView budgetWriteHeader;

  @NonNull
  public final LinearLayout budgetWriteMenus;

  @NonNull
  public final RelativeLayout budgetWriteTopLayer;

  /**
   * catNNNRow fields are RelativeLayouts bound from cat_NNN_row. For example, cat005Row comes from
   * cat_005_row and belongs with budgetLcat005Amt, budgetLcat005Title and clearBudgetLcat005.
   */
  @NonNull
  public final RelativeLayout cat001Row;

  @NonNull
  public final RelativeLayout cat002Row;

  @NonNull
  public final RelativeLayout cat003Row;

  @NonNull
  public final RelativeLayout cat004Row;

  @NonNull
  public final RelativeLayout cat005Row;

  @NonNull
  public final RelativeLayout cat006Row;

  @NonNull
  public final RelativeLayout cat007Row;

  @NonNull
  public final RelativeLayout cat008Row;

  @NonNull
  public final RelativeLayout cat009Row;

  @NonNull
  public final RelativeLayout cat010Row;

  @NonNull
  public final RelativeLayout cat011Row;

  @NonNull
  public final RelativeLayout cat012Row;

  @NonNull
  public final RelativeLayout cat013Row;

  /**
   * clearBudgetLcatNNN fields are ImageViews bound from clear_budget_lcatNNN, one for each of the
   * thirteen numbered amount fields.
   */
  @NonNull
  public final ImageView clearBudgetLcat001;

  @NonNull
  public final ImageView clearBudgetLcat002;

  @NonNull
  public final ImageView clearBudgetLcat003;

  @NonNull
  public final ImageView clearBudgetLcat004;

  @NonNull
  public final ImageView clearBudgetLcat005;

  @NonNull
  public final ImageView clearBudgetLcat006;

  @NonNull
  public final ImageView clearBudgetLcat007;

  @NonNull
  public final ImageView clearBudgetLcat008;

  @NonNull
  public final ImageView clearBudgetLcat009;

  @NonNull
  public final ImageView clearBudgetLcat010;

  @NonNull
  public final ImageView clearBudgetLcat011;

  @NonNull
  public final ImageView clearBudgetLcat012;

  @NonNull
  public final ImageView clearBudgetLcat013;

  @NonNull
  public final ImageView clearBudgetSum;

  @NonNull
  public final ImageView clearBudgetTotalAmt;

  /**
   * The remaining fields cover navigation and header views. They include goHomeBtn, the ImageViews
   * prevBtn and nextBtn, layerBudgetWriteList (a LinearLayout), and the TextViews txtSelectPeriod
   * and txtSelectYm. Their ids are written as in the layout, some in snake case and some in camel
   * case.
   */
  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final LinearLayout layerBudgetWriteList;

  @NonNull
  public final RelativeLayout layerpreMonthBtn;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final RelativeLayout repOutHeader;

  @NonNull
  public final RelativeLayout repOutText;

  @NonNull
  public final RelativeLayout reportTitle;

  @NonNull
  public final RelativeLayout saveBudget;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  /**
   * The constructor is private and only bind calls it. Many parameters share a type: there are
   * dozens of RelativeLayouts, ImageViews and EditNumbers. Swapping two arguments of the same type
   * at the call site would still compile but would store the wrong view in a field, so the order
   * here and in bind's call must be kept aligned.
   */
  private BudgetWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBudgetReflect, @NonNull RelativeLayout btnBudgetWrite,
      @NonNull RelativeLayout btnPreMonthCopy, @NonNull EditNumber budgetLcat001Amt,
      @NonNull TextView budgetLcat001Title, @NonNull EditNumber budgetLcat002Amt,
      @NonNull TextView budgetLcat002Title, @NonNull EditNumber budgetLcat003Amt,
      @NonNull TextView budgetLcat003Title, @NonNull EditNumber budgetLcat004Amt,
      @NonNull TextView budgetLcat004Title, @NonNull EditNumber budgetLcat005Amt,
      @NonNull TextView budgetLcat005Title, @NonNull EditNumber budgetLcat006Amt,
      @NonNull TextView budgetLcat006Title, @NonNull EditNumber budgetLcat007Amt,
      @NonNull TextView budgetLcat007Title, @NonNull EditNumber budgetLcat008Amt,
      @NonNull TextView budgetLcat008Title, @NonNull EditNumber budgetLcat009Amt,
      @NonNull TextView budgetLcat009Title, @NonNull EditNumber budgetLcat010Amt,
      @NonNull TextView budgetLcat010Title, @NonNull EditNumber budgetLcat011Amt,
      @NonNull TextView budgetLcat011Title, @NonNull EditNumber budgetLcat012Amt,
      @NonNull TextView budgetLcat012Title, @NonNull EditNumber budgetLcat013Amt,
      @NonNull TextView budgetLcat013Title, @NonNull EditNumber budgetSumAmt,
      @NonNull EditNumber budgetTotalAmt, @NonNull RelativeLayout budgetTotalAmtRow,
      @NonNull TextView budgetWriteHeader, @NonNull LinearLayout budgetWriteMenus,
      @NonNull RelativeLayout budgetWriteTopLayer, @NonNull RelativeLayout cat001Row,
      @NonNull RelativeLayout cat002Row, @NonNull RelativeLayout cat003Row,
      @NonNull RelativeLayout cat004Row, @NonNull RelativeLayout cat005Row,
      @NonNull RelativeLayout cat006Row, @NonNull RelativeLayout cat007Row,
      @NonNull RelativeLayout cat008Row, @NonNull RelativeLayout cat009Row,
      @NonNull RelativeLayout cat010Row, @NonNull RelativeLayout cat011Row,
      @NonNull RelativeLayout cat012Row, @NonNull RelativeLayout cat013Row,
      @NonNull ImageView clearBudgetLcat001, @NonNull ImageView clearBudgetLcat002,
      @NonNull ImageView clearBudgetLcat003, @NonNull ImageView clearBudgetLcat004,
      @NonNull ImageView clearBudgetLcat005, @NonNull ImageView clearBudgetLcat006,
      @NonNull ImageView clearBudgetLcat007, @NonNull ImageView clearBudgetLcat008,
      @NonNull ImageView clearBudgetLcat009, @NonNull ImageView clearBudgetLcat010,
      @NonNull ImageView clearBudgetLcat011, @NonNull ImageView clearBudgetLcat012,
      @NonNull ImageView clearBudgetLcat013, @NonNull ImageView clearBudgetSum,
      @NonNull ImageView clearBudgetTotalAmt, @NonNull RelativeLayout goHomeBtn,
      @NonNull LinearLayout layerBudgetWriteList, @NonNull RelativeLayout layerpreMonthBtn,
      @NonNull ImageView nextBtn, @NonNull ImageView prevBtn, @NonNull RelativeLayout repOutHeader,
      @NonNull RelativeLayout repOutText, @NonNull RelativeLayout reportTitle,
      @NonNull RelativeLayout saveBudget, @NonNull TextView txtSelectPeriod,
      @NonNull TextView txtSelectYm) {
    // The constructor only assigns the fields and does no lookups or checks. The non-null
    // guarantee on every field comes entirely from the checks bind makes before calling it.
    this.rootView = rootView;
    this.btnBudgetReflect = btnBudgetReflect;
    this.btnBudgetWrite = btnBudgetWrite;
    this.btnPreMonthCopy = btnPreMonthCopy;
    this.budgetLcat001Amt = budgetLcat001Amt;
    this.budgetLcat001Title = budgetLcat001Title;
    this.budgetLcat002Amt = budgetLcat002Amt;
    this.budgetLcat002Title = budgetLcat002Title;
    this.budgetLcat003Amt = budgetLcat003Amt;
    this.budgetLcat003Title = budgetLcat003Title;
    this.budgetLcat004Amt = budgetLcat004Amt;
    this.budgetLcat004Title = budgetLcat004Title;
    this.budgetLcat005Amt = budgetLcat005Amt;
    this.budgetLcat005Title = budgetLcat005Title;
    this.budgetLcat006Amt = budgetLcat006Amt;
    this.budgetLcat006Title = budgetLcat006Title;
    this.budgetLcat007Amt = budgetLcat007Amt;
    this.budgetLcat007Title = budgetLcat007Title;
    this.budgetLcat008Amt = budgetLcat008Amt;
    this.budgetLcat008Title = budgetLcat008Title;
    this.budgetLcat009Amt = budgetLcat009Amt;
    this.budgetLcat009Title = budgetLcat009Title;
    this.budgetLcat010Amt = budgetLcat010Amt;
    this.budgetLcat010Title = budgetLcat010Title;
    this.budgetLcat011Amt = budgetLcat011Amt;
    this.budgetLcat011Title = budgetLcat011Title;
    this.budgetLcat012Amt = budgetLcat012Amt;
    this.budgetLcat012Title = budgetLcat012Title;
    this.budgetLcat013Amt = budgetLcat013Amt;
    this.budgetLcat013Title = budgetLcat013Title;
    this.budgetSumAmt = budgetSumAmt;
    this.budgetTotalAmt = budgetTotalAmt;
    this.budgetTotalAmtRow = budgetTotalAmtRow;
    this.budgetWriteHeader = budgetWriteHeader;
    this.budgetWriteMenus = budgetWriteMenus;
    this.budgetWriteTopLayer = budgetWriteTopLayer;
    this.cat001Row = cat001Row;
    this.cat002Row = cat002Row;
    this.cat003Row = cat003Row;
    this.cat004Row = cat004Row;
    this.cat005Row = cat005Row;
    this.cat006Row = cat006Row;
    this.cat007Row = cat007Row;
    this.cat008Row = cat008Row;
    this.cat009Row = cat009Row;
    this.cat010Row = cat010Row;
    this.cat011Row = cat011Row;
    this.cat012Row = cat012Row;
    this.cat013Row = cat013Row;
    this.clearBudgetLcat001 = clearBudgetLcat001;
    this.clearBudgetLcat002 = clearBudgetLcat002;
    this.clearBudgetLcat003 = clearBudgetLcat003;
    this.clearBudgetLcat004 = clearBudgetLcat004;
    this.clearBudgetLcat005 = clearBudgetLcat005;
    this.clearBudgetLcat006 = clearBudgetLcat006;
    this.clearBudgetLcat007 = clearBudgetLcat007;
    this.clearBudgetLcat008 = clearBudgetLcat008;
    this.clearBudgetLcat009 = clearBudgetLcat009;
    this.clearBudgetLcat010 = clearBudgetLcat010;
    this.clearBudgetLcat011 = clearBudgetLcat011;
    this.clearBudgetLcat012 = clearBudgetLcat012;
    this.clearBudgetLcat013 = clearBudgetLcat013;
    this.clearBudgetSum = clearBudgetSum;
    this.clearBudgetTotalAmt = clearBudgetTotalAmt;
    this.goHomeBtn = goHomeBtn;
    this.layerBudgetWriteList = layerBudgetWriteList;
    this.layerpreMonthBtn = layerpreMonthBtn;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.repOutHeader = repOutHeader;
    this.repOutText = repOutText;
    this.reportTitle = reportTitle;
    this.saveBudget = saveBudget;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
  }

  /**
   * Returns the layout's root as a RelativeLayout, narrowing the View return type of
   * ViewBinding.getRoot. Callers can pass it to a setContentView-style call or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is not in any hierarchy yet.
   * With a null parent, LayoutInflater does not build layout params from the root's layout_
   * attributes, so those attributes have no effect until the view is added somewhere that supplies
   * params.
   */
  @NonNull
  public static BudgetWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The addView call dereferences it with no
   * check, so a null parent in that case ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static BudgetWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked to attach. The
    // parent is still used so the root gets layout params suited to it. Attachment is then done
    // explicitly below, so root is always the inflated layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.budget_write, parent, false);
    // addView runs before bind, so if bind then throws for a missing view, the inflated root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view rules in bind apply equally to views
    // inflated by this class and to views inflated elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the root of a budget_write layout, or of any hierarchy holding views with
   * every required id and matching type. The cast to RelativeLayout at the end throws
   * ClassCastException if the root is some other kind of view, even when all children are found.
   */
  @NonNull
  public static BudgetWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This labeled block is the only route to the constructor. Any failed lookup breaks out of it,
    // skips the return, and falls through to the throw below with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in a fixed order that mostly follows the field names alphabetically. When
      // several views are missing, only the first one in this order is reported. For example, if
      // both budget_lcat003_amt and cat_003_row are absent, the message names budget_lcat003_amt.
      id = R.id.btnBudgetReflect;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when nothing matches. The assignment to the declared type relies on the found view
      // actually being that type.
      RelativeLayout btnBudgetReflect = ViewBindings.findChildViewById(rootView, id);
      if (btnBudgetReflect == null) {
        break missingId;
      }

      id = R.id.btnBudgetWrite;
      RelativeLayout btnBudgetWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnBudgetWrite == null) {
        break missingId;
      }

      id = R.id.btn_preMonthCopy;
      RelativeLayout btnPreMonthCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnPreMonthCopy == null) {
        break missingId;
      }

      // The category lookups go amount then title for 001 through 013, making 26 checks before the
      // sum and total fields. Adding a fourteenth category would need a lookup here, a field, a
      // constructor parameter and an argument at the call below, all in matching positions.
      id = R.id.budget_lcat001_amt;
      EditNumber budgetLcat001Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat001Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat001_title;
      TextView budgetLcat001Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat001Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat002_amt;
      EditNumber budgetLcat002Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat002Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat002_title;
      TextView budgetLcat002Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat002Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat003_amt;
      EditNumber budgetLcat003Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat003Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat003_title;
      TextView budgetLcat003Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat003Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat004_amt;
      EditNumber budgetLcat004Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat004Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat004_title;
      TextView budgetLcat004Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat004Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat005_amt;
      EditNumber budgetLcat005Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat005Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat005_title;
      TextView budgetLcat005Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat005Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat006_amt;
      EditNumber budgetLcat006Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat006Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat006_title;
      TextView budgetLcat006Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat006Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat007_amt;
      EditNumber budgetLcat007Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat007Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat007_title;
      TextView budgetLcat007Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat007Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat008_amt;
      EditNumber budgetLcat008Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat008Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat008_title;
      TextView budgetLcat008Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat008Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat009_amt;
      EditNumber budgetLcat009Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat009Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat009_title;
      TextView budgetLcat009Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat009Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat010_amt;
      EditNumber budgetLcat010Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat010Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat010_title;
      TextView budgetLcat010Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat010Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat011_amt;
      EditNumber budgetLcat011Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat011Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat011_title;
      TextView budgetLcat011Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat011Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat012_amt;
      EditNumber budgetLcat012Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat012Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat012_title;
      TextView budgetLcat012Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat012Title == null) {
        break missingId;
      }

      id = R.id.budget_lcat013_amt;
      EditNumber budgetLcat013Amt = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat013Amt == null) {
        break missingId;
      }

      id = R.id.budget_lcat013_title;
      TextView budgetLcat013Title = ViewBindings.findChildViewById(rootView, id);
      if (budgetLcat013Title == null) {
        break missingId;
      }

      // Sum and total amounts are looked up after the thirteen numbered categories and before the
      // container layouts. A layout missing several views reports whichever of them comes first
      // here.
      id = R.id.budget_sum_amt;
      EditNumber budgetSumAmt = ViewBindings.findChildViewById(rootView, id);
      if (budgetSumAmt == null) {
        break missingId;
      }

      id = R.id.budget_total_amt;
      EditNumber budgetTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalAmt == null) {
        break missingId;
      }

      id = R.id.budget_total_amt_row;
      RelativeLayout budgetTotalAmtRow = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalAmtRow == null) {
        break missingId;
      }

      id = R.id.budget_write_header;
      TextView budgetWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (budgetWriteHeader == null) {
        break missingId;
      }

      id = R.id.budget_write_menus;
      LinearLayout budgetWriteMenus = ViewBindings.findChildViewById(rootView, id);
      if (budgetWriteMenus == null) {
        break missingId;
      }

      id = R.id.budget_write_top_layer;
      RelativeLayout budgetWriteTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (budgetWriteTopLayer == null) {
        break missingId;
      }

      // The thirteen row layouts are checked as one run after the header containers, then the
      // fifteen clear images follow. Keeping each group together keeps the numbered ids easy to
      // compare against the layout.
      id = R.id.cat_001_row;
      RelativeLayout cat001Row = ViewBindings.findChildViewById(rootView, id);
      if (cat001Row == null) {
        break missingId;
      }

      id = R.id.cat_002_row;
      RelativeLayout cat002Row = ViewBindings.findChildViewById(rootView, id);
      if (cat002Row == null) {
        break missingId;
      }

      id = R.id.cat_003_row;
      RelativeLayout cat003Row = ViewBindings.findChildViewById(rootView, id);
      if (cat003Row == null) {
        break missingId;
      }

      id = R.id.cat_004_row;
      RelativeLayout cat004Row = ViewBindings.findChildViewById(rootView, id);
      if (cat004Row == null) {
        break missingId;
      }

      id = R.id.cat_005_row;
      RelativeLayout cat005Row = ViewBindings.findChildViewById(rootView, id);
      if (cat005Row == null) {
        break missingId;
      }

      id = R.id.cat_006_row;
      RelativeLayout cat006Row = ViewBindings.findChildViewById(rootView, id);
      if (cat006Row == null) {
        break missingId;
      }

      id = R.id.cat_007_row;
      RelativeLayout cat007Row = ViewBindings.findChildViewById(rootView, id);
      if (cat007Row == null) {
        break missingId;
      }

      id = R.id.cat_008_row;
      RelativeLayout cat008Row = ViewBindings.findChildViewById(rootView, id);
      if (cat008Row == null) {
        break missingId;
      }

      id = R.id.cat_009_row;
      RelativeLayout cat009Row = ViewBindings.findChildViewById(rootView, id);
      if (cat009Row == null) {
        break missingId;
      }

      id = R.id.cat_010_row;
      RelativeLayout cat010Row = ViewBindings.findChildViewById(rootView, id);
      if (cat010Row == null) {
        break missingId;
      }

      id = R.id.cat_011_row;
      RelativeLayout cat011Row = ViewBindings.findChildViewById(rootView, id);
      if (cat011Row == null) {
        break missingId;
      }

      id = R.id.cat_012_row;
      RelativeLayout cat012Row = ViewBindings.findChildViewById(rootView, id);
      if (cat012Row == null) {
        break missingId;
      }

      id = R.id.cat_013_row;
      RelativeLayout cat013Row = ViewBindings.findChildViewById(rootView, id);
      if (cat013Row == null) {
        break missingId;
      }

      // There are thirteen numbered clear images followed by clearBudgetSum and
      // clearBudgetTotalAmt, making fifteen ImageView lookups in a row. Each failure reports its
      // own clear_budget id.
      id = R.id.clear_budget_lcat001;
      ImageView clearBudgetLcat001 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat001 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat002;
      ImageView clearBudgetLcat002 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat002 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat003;
      ImageView clearBudgetLcat003 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat003 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat004;
      ImageView clearBudgetLcat004 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat004 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat005;
      ImageView clearBudgetLcat005 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat005 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat006;
      ImageView clearBudgetLcat006 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat006 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat007;
      ImageView clearBudgetLcat007 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat007 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat008;
      ImageView clearBudgetLcat008 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat008 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat009;
      ImageView clearBudgetLcat009 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat009 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat010;
      ImageView clearBudgetLcat010 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat010 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat011;
      ImageView clearBudgetLcat011 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat011 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat012;
      ImageView clearBudgetLcat012 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat012 == null) {
        break missingId;
      }

      id = R.id.clear_budget_lcat013;
      ImageView clearBudgetLcat013 = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetLcat013 == null) {
        break missingId;
      }

      id = R.id.clear_budget_sum;
      ImageView clearBudgetSum = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetSum == null) {
        break missingId;
      }

      id = R.id.clear_budget_total_amt;
      ImageView clearBudgetTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (clearBudgetTotalAmt == null) {
        break missingId;
      }

      // From here on the ids are the navigation and header views. Several of them use camel-case
      // ids such as layerBudgetWriteList, nextBtn and txtSelectYm, so the R.id names must match
      // the layout exactly as written.
      id = R.id.go_home_btn;
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.layerBudgetWriteList;
      LinearLayout layerBudgetWriteList = ViewBindings.findChildViewById(rootView, id);
      if (layerBudgetWriteList == null) {
        break missingId;
      }

      id = R.id.layerpreMonthBtn;
      RelativeLayout layerpreMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (layerpreMonthBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.rep_out_header;
      RelativeLayout repOutHeader = ViewBindings.findChildViewById(rootView, id);
      if (repOutHeader == null) {
        break missingId;
      }

      id = R.id.rep_out_text;
      RelativeLayout repOutText = ViewBindings.findChildViewById(rootView, id);
      if (repOutText == null) {
        break missingId;
      }

      id = R.id.report_title;
      RelativeLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.save_budget;
      RelativeLayout saveBudget = ViewBindings.findChildViewById(rootView, id);
      if (saveBudget == null) {
        break missingId;
      }

      id = R.id.txtSelectPeriod;
      TextView txtSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPeriod == null) {
        break missingId;
      }

      // txtSelectYm is the last check. Reaching the return below means every one of the lookups
      // above returned a non-null view.
      id = R.id.txtSelectYm;
      TextView txtSelectYm = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectYm == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches children,
      // not the root itself. The argument list follows the constructor's parameter order exactly;
      // any change to one must be made to the other in the same position.
      return new BudgetWriteBinding((RelativeLayout) rootView, btnBudgetReflect, btnBudgetWrite,
          btnPreMonthCopy, budgetLcat001Amt, budgetLcat001Title, budgetLcat002Amt,
          budgetLcat002Title, budgetLcat003Amt, budgetLcat003Title, budgetLcat004Amt,
          budgetLcat004Title, budgetLcat005Amt, budgetLcat005Title, budgetLcat006Amt,
          budgetLcat006Title, budgetLcat007Amt, budgetLcat007Title, budgetLcat008Amt,
          budgetLcat008Title, budgetLcat009Amt, budgetLcat009Title, budgetLcat010Amt,
          budgetLcat010Title, budgetLcat011Amt, budgetLcat011Title, budgetLcat012Amt,
          budgetLcat012Title, budgetLcat013Amt, budgetLcat013Title, budgetSumAmt, budgetTotalAmt,
          budgetTotalAmtRow, budgetWriteHeader, budgetWriteMenus, budgetWriteTopLayer, cat001Row,
          cat002Row, cat003Row, cat004Row, cat005Row, cat006Row, cat007Row, cat008Row, cat009Row,
          cat010Row, cat011Row, cat012Row, cat013Row, clearBudgetLcat001, clearBudgetLcat002,
          clearBudgetLcat003, clearBudgetLcat004, clearBudgetLcat005, clearBudgetLcat006,
          clearBudgetLcat007, clearBudgetLcat008, clearBudgetLcat009, clearBudgetLcat010,
          clearBudgetLcat011, clearBudgetLcat012, clearBudgetLcat013, clearBudgetSum,
          clearBudgetTotalAmt, goHomeBtn, layerBudgetWriteList, layerpreMonthBtn, nextBtn, prevBtn,
          repOutHeader, repOutText, reportTitle, saveBudget, txtSelectPeriod, txtSelectYm);
    }
    // This line is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns it into the package:type/entry form. For example, a missing
    // budget_sum_amt gives a name ending in id/budget_sum_amt.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resolved id name appended to
    // a fixed prefix. A caller that wants to handle an incomplete layout must catch that exception
    // type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
