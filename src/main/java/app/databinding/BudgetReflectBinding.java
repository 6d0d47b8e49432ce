/*
 * Wraps the budget_reflect layout. It inflates that layout, or takes a root that was already
 * inflated, and looks up each required child by resource ID. The results are exposed as final
 * public fields, so callers can reach the views without their own findViewById calls. Both inflate
 * overloads lead into bind, which does the lookups in a fixed order inside a labeled block and
 * only then calls the private constructor. A missing child stops bind with a NullPointerException
 * that names that child's resource, so no instance is ever built with a null field. The root must
 * be a RelativeLayout, because bind casts it to that type just before constructing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * Implements ViewBinding, so code written against the androidx interface can fetch the root
 * through getRoot. The class is final and its only constructor is private, so bind is the one way
 * to get an instance. That path guarantees each field below refers to a view that was present
 * under the root when bind ran. The binding holds strong references to all these views for as long
 * as it lives, so whatever keeps the binding also keeps the whole view tree reachable.
 */
public final class BudgetReflectBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is typed RelativeLayout because bind casts the passed view to
   * that type. Unlike every other field it is never looked up by ID; it is the view handed to
   * bind, or the one inflate created. It is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The balance, budget and outgo totals each come as a name/value TextView pair, plus a second
   * pair whose names end in ForEmpty. bind requires both variants at once, so the layout must hold
   * all four views for each total. Removing either variant from the XML makes bind throw, even if
   * code only ever shows one set.
   */
  @NonNull
  public final TextView balanceTotalName;

  @NonNull
  public final TextView balanceTotalNameForEmpty;

  @NonNull
  public final TextView balanceTotalValue;

  @NonNull
  public final TextView balanceTotalValueForEmpty;

  /**
   * Fills the 007 slot of the icon series. The budgetOutgo...Icon fields further down run 001 to
   * 006 and then 008 to 014, so code that picks icons by number must reach 007 through this field.
   * bind finds it under the ID bbudget_outgo_007_icon, and the XML must keep that exact ID.
   */
  @NonNull
  public final ImageView bbudgetOutgo007Icon;

  /**
   * btnBudgetReflect and btnBudgetWrite are RelativeLayouts rather than Button views, so click
   * handling is set on the container itself. Their XML IDs are written in camelCase
   * (btnBudgetReflect, btnBudgetWrite), matching the field names exactly. Most other IDs in this
   * layout use underscores that the field names turn into camelCase.
   */
  @NonNull
  public final RelativeLayout btnBudgetReflect;

  @NonNull
  public final RelativeLayout btnBudgetWrite;

  /**
   * First of a numbered TextView series: budget001Value through budget013Value, then
   * budget999Value, with nothing between 013 and 999. The outgo...Value, pbBudgetReflectBar...,
   * rlBudgetReflectChart... and budgetOutgoLcat...Row series use the same numbers. Code that walks
   * one series by number can therefore use the same numbers for the others.
   */
  @NonNull
  public final TextView budget001Value;

  @NonNull
  public final TextView budget002Value;

  @NonNull
  public final TextView budget003Value;

  @NonNull
  public final TextView budget004Value;

  @NonNull
  public final TextView budget005Value;

  @NonNull
  public final TextView budget006Value;

  @NonNull
  public final TextView budget007Value;

  @NonNull
  public final TextView budget008Value;

  @NonNull
  public final TextView budget009Value;

  @NonNull
  public final TextView budget010Value;

  @NonNull
  public final TextView budget011Value;

  @NonNull
  public final TextView budget012Value;

  @NonNull
  public final TextView budget013Value;

  /**
   * Closes the budget series. Its number is 999, not 014, so a loop that counts 1 to 14 will not
   * reach it; it has to be named on its own.
   */
  @NonNull
  public final TextView budget999Value;

  /**
   * Another ForEmpty pair. bind looks up budgetDayNotice and budgetDayNoticeForEmpty separately
   * and fails if either one is absent.
   */
  @NonNull
  public final TextView budgetDayNotice;

  @NonNull
  public final TextView budgetDayNoticeForEmpty;

  /**
   * ImageViews of the icon series. There is no budgetOutgo007Icon field; the 007 entry is
   * bbudgetOutgo007Icon above. This series goes up to 014, one past the 013 reached by the value,
   * bar, chart and row series, and it has no 999 member.
   */
  @NonNull
  public final ImageView budgetOutgo001Icon;

  @NonNull
  public final ImageView budgetOutgo002Icon;

  @NonNull
  public final ImageView budgetOutgo003Icon;

  @NonNull
  public final ImageView budgetOutgo004Icon;

  @NonNull
  public final ImageView budgetOutgo005Icon;

  @NonNull
  public final ImageView budgetOutgo006Icon;

  @NonNull
  public final ImageView budgetOutgo008Icon;

  @NonNull
  public final ImageView budgetOutgo009Icon;

  @NonNull
  public final ImageView budgetOutgo010Icon;

  @NonNull
  public final ImageView budgetOutgo011Icon;

  @NonNull
  public final ImageView budgetOutgo012Icon;

  @NonNull
  public final ImageView budgetOutgo013Icon;

  /**
   * Only the icon series has a 014 member. The matching number in the other series does not exist,
   * so code pairing icons with rows by number has no row for this one.
   */
  @NonNull
  public final ImageView budgetOutgo014Icon;

  /**
   * Row containers numbered 001 to 013 and then 999, each a RelativeLayout. Changing a row's
   * visibility through this reference also affects every child the XML places inside it. The
   * binding itself never sets visibility on any view; each starts in the state the XML declares.
   */
  @NonNull
  public final RelativeLayout budgetOutgoLcat001Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat002Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat003Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat004Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat005Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat006Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat007Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat008Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat009Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat010Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat011Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat012Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat013Row;

  @NonNull
  public final RelativeLayout budgetOutgoLcat999Row;

  /**
   * A RelativeLayout with its own ID, separate from budgetOutgoLcat999Row, and bind requires both.
   * No other row number has a matching Background field.
   */
  @NonNull
  public final RelativeLayout budgetOutgoLcat999RowBackground;

  /**
   * Plain TextViews. Calling setText on them replaces the text the XML declares; the binding
   * writes no text into them.
   */
  @NonNull
  public final TextView budgetReflectHeaderCat;

  @NonNull
  public final TextView budgetReflectHeaderValue;

  /**
   * Typed LinearLayout, so code that reads its layout params gets LinearLayout-specific params
   * from its children, not RelativeLayout ones.
   */
  @NonNull
  public final LinearLayout budgetReflectMenus;

  /**
   * budgetReflectTopLayer and budgetReflectTopLayerEmpty are both held at the same time, as are
   * lnBudgetReflectExist and lnBudgetReflectEmpty below. The binding does not decide which of each
   * pair is visible.
   */
  @NonNull
  public final RelativeLayout budgetReflectTopLayer;

  @NonNull
  public final RelativeLayout budgetReflectTopLayerEmpty;

  @NonNull
  public final TextView budgetTotalName;

  @NonNull
  public final TextView budgetTotalNameForEmpty;

  @NonNull
  public final TextView budgetTotalValue;

  @NonNull
  public final TextView budgetTotalValueForEmpty;

  /**
   * Containers typed RelativeLayout. goHomeBtn is a layout rather than an ImageView, unlike
   * nextBtn and prevBtn below. Listeners work on any View, but code that casts goHomeBtn to
   * ImageView would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout contentsBottom;

  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final ImageView imgPencelImage;

  /**
   * Three LinearLayout containers. bind requires all three, including lnBudgetReflectEmpty and
   * lnBudgetReflectExist, whatever state the screen is in.
   */
  @NonNull
  public final LinearLayout lnBudgetReflectContents;

  @NonNull
  public final LinearLayout lnBudgetReflectEmpty;

  @NonNull
  public final LinearLayout lnBudgetReflectExist;

  /**
   * nextBtn and prevBtn are ImageViews whose XML IDs are spelled in camelCase, identical to the
   * field names.
   */
  @NonNull
  public final ImageView nextBtn;

  /**
   * Outgo value series, 001 to 013 and then 999, numbered like the budget value series above. The
   * two series are looked up and stored separately, and nothing in this class ties a budget value
   * to an outgo value.
   */
  @NonNull
  public final TextView outgo001Value;

  @NonNull
  public final TextView outgo002Value;

  @NonNull
  public final TextView outgo003Value;

  @NonNull
  public final TextView outgo004Value;

  @NonNull
  public final TextView outgo005Value;

  @NonNull
  public final TextView outgo006Value;

  @NonNull
  public final TextView outgo007Value;

  @NonNull
  public final TextView outgo008Value;

  @NonNull
  public final TextView outgo009Value;

  @NonNull
  public final TextView outgo010Value;

  @NonNull
  public final TextView outgo011Value;

  @NonNull
  public final TextView outgo012Value;

  @NonNull
  public final TextView outgo013Value;

  @NonNull
  public final TextView outgo999Value;

  @NonNull
  public final TextView outgoTotalName;

  @NonNull
  public final TextView outgoTotalNameForEmpty;

  @NonNull
  public final TextView outgoTotalValue;

  @NonNull
  public final TextView outgoTotalValueForEmpty;

  /**
   * ProgressBars numbered like the value series, plus Total and TotalForEmpty. The binding sets
   * neither max nor progress. Each bar keeps whatever the XML declares until code calls setMax or
   * setProgress on these references.
   */
  @NonNull
  public final ProgressBar pbBudgetReflectBar001;

  @NonNull
  public final ProgressBar pbBudgetReflectBar002;

  @NonNull
  public final ProgressBar pbBudgetReflectBar003;

  @NonNull
  public final ProgressBar pbBudgetReflectBar004;

  @NonNull
  public final ProgressBar pbBudgetReflectBar005;

  @NonNull
  public final ProgressBar pbBudgetReflectBar006;

  @NonNull
  public final ProgressBar pbBudgetReflectBar007;

  @NonNull
  public final ProgressBar pbBudgetReflectBar008;

  @NonNull
  public final ProgressBar pbBudgetReflectBar009;

  @NonNull
  public final ProgressBar pbBudgetReflectBar010;

  @NonNull
  public final ProgressBar pbBudgetReflectBar011;

  @NonNull
  public final ProgressBar pbBudgetReflectBar012;

  @NonNull
  public final ProgressBar pbBudgetReflectBar013;

  @NonNull
  public final ProgressBar pbBudgetReflectBar999;

  /**
   * Two total bars are held, one for each total view set. Updating only pbBudgetReflectBarTotal
   * leaves pbBudgetReflectBarTotalForEmpty at its XML state.
   */
  @NonNull
  public final ProgressBar pbBudgetReflectBarTotal;

  @NonNull
  public final ProgressBar pbBudgetReflectBarTotalForEmpty;

  @NonNull
  public final ImageView prevBtn;

  /**
   * repOutHeader, repOutText and reportTitle are all RelativeLayouts. RelativeLayout has no
   * setText, so any text shown inside repOutText has to go through a child view of it.
   */
  @NonNull
  public final RelativeLayout repOutHeader;

  @NonNull
  public final RelativeLayout repOutText;

  @NonNull
  public final RelativeLayout reportTitle;

  /**
   * Chart containers, numbered 001 to 013 and then 999, followed by Total and TotalForEmpty. They
   * are typed RelativeLayout, so children placed in them by code need RelativeLayout.LayoutParams
   * to be positioned by rules.
   */
  @NonNull
  public final RelativeLayout rlBudgetReflectChart001;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart002;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart003;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart004;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart005;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart006;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart007;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart008;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart009;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart010;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart011;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart012;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart013;

  @NonNull
  public final RelativeLayout rlBudgetReflectChart999;

  @NonNull
  public final RelativeLayout rlBudgetReflectChartTotal;

  @NonNull
  public final RelativeLayout rlBudgetReflectChartTotalForEmpty;

  /**
   * A standalone ForEmpty container that does not pair with a numbered series. bind still requires
   * it.
   */
  @NonNull
  public final RelativeLayout rlBudgetReflectForEmpty;

  /**
   * txtBudgetTitleTop1, txtBudgetTitleTop2, txtSelectPeriod and txtSelectYm have camelCase XML IDs
   * identical to their field names. A search of the layout XML for the field name finds the view
   * directly.
   */
  @NonNull
  public final TextView txtBudgetTitleTop1;

  @NonNull
  public final TextView txtBudgetTitleTop2;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  /**
   * Private, so only bind calls it, and only after each argument has been checked for null.
   * Parameters follow the field order, which is also the lookup order in bind and the argument
   * order of the constructor call there. Many parameters in a row share a type, so swapping two
   * TextView arguments would still compile; it would silently wire, say, budget002Value to the
   * budget_003_value view.
   */
  private BudgetReflectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTotalName, @NonNull TextView balanceTotalNameForEmpty,
      @NonNull TextView balanceTotalValue, @NonNull TextView balanceTotalValueForEmpty,
      @NonNull ImageView bbudgetOutgo007Icon, @NonNull RelativeLayout btnBudgetReflect,
      @NonNull RelativeLayout btnBudgetWrite, @NonNull TextView budget001Value,
      @NonNull TextView budget002Value, @NonNull TextView budget003Value,
      @NonNull TextView budget004Value, @NonNull TextView budget005Value,
      @NonNull TextView budget006Value, @NonNull TextView budget007Value,
      @NonNull TextView budget008Value, @NonNull TextView budget009Value,
      @NonNull TextView budget010Value, @NonNull TextView budget011Value,
      @NonNull TextView budget012Value, @NonNull TextView budget013Value,
      @NonNull TextView budget999Value, @NonNull TextView budgetDayNotice,
      @NonNull TextView budgetDayNoticeForEmpty, @NonNull ImageView budgetOutgo001Icon,
      @NonNull ImageView budgetOutgo002Icon, @NonNull ImageView budgetOutgo003Icon,
      @NonNull ImageView budgetOutgo004Icon, @NonNull ImageView budgetOutgo005Icon,
      @NonNull ImageView budgetOutgo006Icon, @NonNull ImageView budgetOutgo008Icon,
      @NonNull ImageView budgetOutgo009Icon, @NonNull ImageView budgetOutgo010Icon,
      @NonNull ImageView budgetOutgo011Icon, @NonNull ImageView budgetOutgo012Icon,
      @NonNull ImageView budgetOutgo013Icon, @NonNull ImageView budgetOutgo014Icon,
      @NonNull RelativeLayout budgetOutgoLcat001Row,
      @NonNull RelativeLayout budgetOutgoLcat002Row,
      @NonNull RelativeLayout budgetOutgoLcat003Row,
      @NonNull RelativeLayout budgetOutgoLcat004Row,
      @NonNull RelativeLayout budgetOutgoLcat005Row,
      @NonNull RelativeLayout budgetOutgoLcat006Row,
      @NonNull RelativeLayout budgetOutgoLcat007Row,
      @NonNull RelativeLayout budgetOutgoLcat008Row,
      @NonNull RelativeLayout budgetOutgoLcat009Row,
      @NonNull RelativeLayout budgetOutgoLcat010Row,
      @NonNull RelativeLayout budgetOutgoLcat011Row,
      @NonNull RelativeLayout budgetOutgoLcat012Row,
      @NonNull RelativeLayout budgetOutgoLcat013Row,
      @NonNull RelativeLayout budgetOutgoLcat999Row,
      @NonNull RelativeLayout budgetOutgoLcat999RowBackground,
      @NonNull TextView budgetReflectHeaderCat, @NonNull TextView budgetReflectHeaderValue,
      @NonNull LinearLayout budgetReflectMenus, @NonNull RelativeLayout budgetReflectTopLayer,
      @NonNull RelativeLayout budgetReflectTopLayerEmpty, @NonNull TextView budgetTotalName,
      @NonNull TextView budgetTotalNameForEmpty, @NonNull TextView budgetTotalValue,
      @NonNull TextView budgetTotalValueForEmpty, @NonNull RelativeLayout contentsBottom,
      @NonNull RelativeLayout goHomeBtn, @NonNull ImageView imgPencelImage,
      @NonNull LinearLayout lnBudgetReflectContents, @NonNull LinearLayout lnBudgetReflectEmpty,
      @NonNull LinearLayout lnBudgetReflectExist, @NonNull ImageView nextBtn,
      @NonNull TextView outgo001Value, @NonNull TextView outgo002Value,
      @NonNull TextView outgo003Value, @NonNull TextView outgo004Value,
      @NonNull TextView outgo005Value, @NonNull TextView outgo006Value,
      @NonNull TextView outgo007Value, @NonNull TextView outgo008Value,
      @NonNull TextView outgo009Value, @NonNull TextView outgo010Value,
      @NonNull TextView outgo011Value, @NonNull TextView outgo012Value,
      @NonNull TextView outgo013Value, @NonNull TextView outgo999Value,
      @NonNull TextView outgoTotalName, @NonNull TextView outgoTotalNameForEmpty,
      @NonNull TextView outgoTotalValue, @NonNull TextView outgoTotalValueForEmpty,
      @NonNull ProgressBar pbBudgetReflectBar001, @NonNull ProgressBar pbBudgetReflectBar002,
      @NonNull ProgressBar pbBudgetReflectBar003, @NonNull ProgressBar pbBudgetReflectBar004,
      @NonNull ProgressBar pbBudgetReflectBar005, @NonNull ProgressBar pbBudgetReflectBar006,
      @NonNull ProgressBar pbBudgetReflectBar007, @NonNull ProgressBar pbBudgetReflectBar008,
      @NonNull ProgressBar pbBudgetReflectBar009, @NonNull ProgressBar pbBudgetReflectBar010,
      @NonNull ProgressBar pbBudgetReflectBar011, @NonNull ProgressBar pbBudgetReflectBar012,
      @NonNull ProgressBar pbBudgetReflectBar013, @NonNull ProgressBar pbBudgetReflectBar999,
      @NonNull ProgressBar pbBudgetReflectBarTotal,
      @NonNull ProgressBar pbBudgetReflectBarTotalForEmpty, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repOutHeader, @NonNull RelativeLayout repOutText,
      @NonNull RelativeLayout reportTitle, @NonNull RelativeLayout rlBudgetReflectChart001,
      @NonNull RelativeLayout rlBudgetReflectChart002,
      @NonNull RelativeLayout rlBudgetReflectChart003,
      @NonNull RelativeLayout rlBudgetReflectChart004,
      @NonNull RelativeLayout rlBudgetReflectChart005,
      @NonNull RelativeLayout rlBudgetReflectChart006,
      @NonNull RelativeLayout rlBudgetReflectChart007,
      @NonNull RelativeLayout rlBudgetReflectChart008,
      @NonNull RelativeLayout rlBudgetReflectChart009,
      @NonNull RelativeLayout rlBudgetReflectChart010,
      @NonNull RelativeLayout rlBudgetReflectChart011,
      @NonNull RelativeLayout rlBudgetReflectChart012,
      @NonNull RelativeLayout rlBudgetReflectChart013,
      @NonNull RelativeLayout rlBudgetReflectChart999,
      @NonNull RelativeLayout rlBudgetReflectChartTotal,
      @NonNull RelativeLayout rlBudgetReflectChartTotalForEmpty,
      @NonNull RelativeLayout rlBudgetReflectForEmpty, @NonNull TextView txtBudgetTitleTop1,
      @NonNull TextView txtBudgetTitleTop2, @NonNull TextView txtSelectPeriod,
      @NonNull TextView txtSelectYm) {
    // Plain field stores with no checks and no side effects. The @NonNull annotations are not
    // enforced at run time, so the non-null guarantee rests entirely on the lookups in bind.
    this.rootView = rootView;
    this.balanceTotalName = balanceTotalName;
    this.balanceTotalNameForEmpty = balanceTotalNameForEmpty;
    this.balanceTotalValue = balanceTotalValue;
    this.balanceTotalValueForEmpty = balanceTotalValueForEmpty;
    this.bbudgetOutgo007Icon = bbudgetOutgo007Icon;
    this.btnBudgetReflect = btnBudgetReflect;
    this.btnBudgetWrite = btnBudgetWrite;
    this.budget001Value = budget001Value;
    this.budget002Value = budget002Value;
    this.budget003Value = budget003Value;
    this.budget004Value = budget004Value;
    this.budget005Value = budget005Value;
    this.budget006Value = budget006Value;
    this.budget007Value = budget007Value;
    this.budget008Value = budget008Value;
    this.budget009Value = budget009Value;
    this.budget010Value = budget010Value;
    this.budget011Value = budget011Value;
    this.budget012Value = budget012Value;
    this.budget013Value = budget013Value;
    this.budget999Value = budget999Value;
    this.budgetDayNotice = budgetDayNotice;
    this.budgetDayNoticeForEmpty = budgetDayNoticeForEmpty;
    this.budgetOutgo001Icon = budgetOutgo001Icon;
    this.budgetOutgo002Icon = budgetOutgo002Icon;
    this.budgetOutgo003Icon = budgetOutgo003Icon;
    this.budgetOutgo004Icon = budgetOutgo004Icon;
    this.budgetOutgo005Icon = budgetOutgo005Icon;
    this.budgetOutgo006Icon = budgetOutgo006Icon;
    this.budgetOutgo008Icon = budgetOutgo008Icon;
    this.budgetOutgo009Icon = budgetOutgo009Icon;
    this.budgetOutgo010Icon = budgetOutgo010Icon;
    this.budgetOutgo011Icon = budgetOutgo011Icon;
    this.budgetOutgo012Icon = budgetOutgo012Icon;
    this.budgetOutgo013Icon = budgetOutgo013Icon;
    this.budgetOutgo014Icon = budgetOutgo014Icon;
    this.budgetOutgoLcat001Row = budgetOutgoLcat001Row;
    this.budgetOutgoLcat002Row = budgetOutgoLcat002Row;
    this.budgetOutgoLcat003Row = budgetOutgoLcat003Row;
    this.budgetOutgoLcat004Row = budgetOutgoLcat004Row;
    this.budgetOutgoLcat005Row = budgetOutgoLcat005Row;
    this.budgetOutgoLcat006Row = budgetOutgoLcat006Row;
    this.budgetOutgoLcat007Row = budgetOutgoLcat007Row;
    this.budgetOutgoLcat008Row = budgetOutgoLcat008Row;
    this.budgetOutgoLcat009Row = budgetOutgoLcat009Row;
    this.budgetOutgoLcat010Row = budgetOutgoLcat010Row;
    this.budgetOutgoLcat011Row = budgetOutgoLcat011Row;
    this.budgetOutgoLcat012Row = budgetOutgoLcat012Row;
    this.budgetOutgoLcat013Row = budgetOutgoLcat013Row;
    this.budgetOutgoLcat999Row = budgetOutgoLcat999Row;
    this.budgetOutgoLcat999RowBackground = budgetOutgoLcat999RowBackground;
    this.budgetReflectHeaderCat = budgetReflectHeaderCat;
    this.budgetReflectHeaderValue = budgetReflectHeaderValue;
    this.budgetReflectMenus = budgetReflectMenus;
    this.budgetReflectTopLayer = budgetReflectTopLayer;
    this.budgetReflectTopLayerEmpty = budgetReflectTopLayerEmpty;
    this.budgetTotalName = budgetTotalName;
    this.budgetTotalNameForEmpty = budgetTotalNameForEmpty;
    this.budgetTotalValue = budgetTotalValue;
    this.budgetTotalValueForEmpty = budgetTotalValueForEmpty;
    this.contentsBottom = contentsBottom;
    this.goHomeBtn = goHomeBtn;
    this.imgPencelImage = imgPencelImage;
    this.lnBudgetReflectContents = lnBudgetReflectContents;
    this.lnBudgetReflectEmpty = lnBudgetReflectEmpty;
    this.lnBudgetReflectExist = lnBudgetReflectExist;
    this.nextBtn = nextBtn;
    this.outgo001Value = outgo001Value;
    this.outgo002Value = outgo002Value;
    this.outgo003Value = outgo003Value;
    this.outgo004Value = outgo004Value;
    this.outgo005Value = outgo005Value;
    this.outgo006Value = outgo006Value;
    this.outgo007Value = outgo007Value;
    this.outgo008Value = outgo008Value;
    this.outgo009Value = outgo009Value;
    this.outgo010Value = outgo010Value;
    this.outgo011Value = outgo011Value;
    this.outgo012Value = outgo012Value;
    this.outgo013Value = outgo013Value;
    this.outgo999Value = outgo999Value;
    this.outgoTotalName = outgoTotalName;
    this.outgoTotalNameForEmpty = outgoTotalNameForEmpty;
    this.outgoTotalValue = outgoTotalValue;
    this.outgoTotalValueForEmpty = outgoTotalValueForEmpty;
    this.pbBudgetReflectBar001 = pbBudgetReflectBar001;
    this.pbBudgetReflectBar002 = pbBudgetReflectBar002;
    this.pbBudgetReflectBar003 = pbBudgetReflectBar003;
    this.pbBudgetReflectBar004 = pbBudgetReflectBar004;
    this.pbBudgetReflectBar005 = pbBudgetReflectBar005;
    this.pbBudgetReflectBar006 = pbBudgetReflectBar006;
    this.pbBudgetReflectBar007 = pbBudgetReflectBar007;
    this.pbBudgetReflectBar008 = pbBudgetReflectBar008;
    this.pbBudgetReflectBar009 = pbBudgetReflectBar009;
    this.pbBudgetReflectBar010 = pbBudgetReflectBar010;
    this.pbBudgetReflectBar011 = pbBudgetReflectBar011;
    this.pbBudgetReflectBar012 = pbBudgetReflectBar012;
    this.pbBudgetReflectBar013 = pbBudgetReflectBar013;
    this.pbBudgetReflectBar999 = pbBudgetReflectBar999;
    this.pbBudgetReflectBarTotal = pbBudgetReflectBarTotal;
    this.pbBudgetReflectBarTotalForEmpty = pbBudgetReflectBarTotalForEmpty;
    this.prevBtn = prevBtn;
    this.repOutHeader = repOutHeader;
    this.repOutText = repOutText;
    this.reportTitle = reportTitle;
    this.rlBudgetReflectChart001 = rlBudgetReflectChart001;
    this.rlBudgetReflectChart002 = rlBudgetReflectChart002;
    this.rlBudgetReflectChart003 = rlBudgetReflectChart003;
    this.rlBudgetReflectChart004 = rlBudgetReflectChart004;
    this.rlBudgetReflectChart005 = rlBudgetReflectChart005;
    this.rlBudgetReflectChart006 = rlBudgetReflectChart006;
    this.rlBudgetReflectChart007 = rlBudgetReflectChart007;
    this.rlBudgetReflectChart008 = rlBudgetReflectChart008;
    this.rlBudgetReflectChart009 = rlBudgetReflectChart009;
    this.rlBudgetReflectChart010 = rlBudgetReflectChart010;
    this.rlBudgetReflectChart011 = rlBudgetReflectChart011;
    this.rlBudgetReflectChart012 = rlBudgetReflectChart012;
    this.rlBudgetReflectChart013 = rlBudgetReflectChart013;
    this.rlBudgetReflectChart999 = rlBudgetReflectChart999;
    this.rlBudgetReflectChartTotal = rlBudgetReflectChartTotal;
    this.rlBudgetReflectChartTotalForEmpty = rlBudgetReflectChartTotalForEmpty;
    this.rlBudgetReflectForEmpty = rlBudgetReflectForEmpty;
    this.txtBudgetTitleTop1 = txtBudgetTitleTop1;
    this.txtBudgetTitleTop2 = txtBudgetTitleTop2;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
  }

  /**
   * Returns the same object bind received, or the one inflate created. The return type is narrowed
   * to RelativeLayout through a covariant override of ViewBinding.getRoot, which declares View.
   * This is the view to pass to setContentView or to return from onCreateView; the child fields
   * all live beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater cannot turn the
   * root's layout_ attributes into layout params, so those attributes on the root element are not
   * applied. Use the three-argument form when the eventual container is known.
   */
  @NonNull
  public static BudgetReflectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates budget_reflect, optionally adds the result to parent, and then binds it. parent may
   * be null only when attachToParent is false. When attachToParent is true, parent.addView is
   * called without a null check, so a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static BudgetReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater.inflate returns the parent instead of the new root, and bind would then
    // search and cast the wrong view. Passing parent here still lets the inflater build the root's
    // layout params from its XML attributes.
    View root = inflater.inflate(R.layout.budget_reflect, parent, false);
    if (attachToParent) {
      // Adds the root after inflation and before bind. bind only searches below the root, so
      // attaching first does not change what it finds. If bind then throws, the root stays
      // attached to parent.
      parent.addView(root);
    }
    // Hands all lookups to bind, so the inflate overloads and a direct bind call share one success
    // path and one failure path.
    return bind(root);
  }

  /**
   * Binds a view that was inflated elsewhere. Each required child is looked up with
   * ViewBindings.findChildViewById, which searches the descendants of rootView and not rootView
   * itself. If rootView is not a ViewGroup, the very first lookup returns null, so the error names
   * balance_total_name instead of reporting a wrong root type. An instance is returned only when
   * every lookup succeeds.
   */
  @NonNull
  public static BudgetReflectBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // missingId labels a plain block, not a loop. break missingId skips the rest of the block,
    // including the return, and lands at the getResourceName call. Labels and local variables live
    // in separate namespaces in Java, so the String named missingId after the block does not clash
    // with this label.
    missingId: {
      // Trace: suppose the layout lacks balance_total_value. The first two lookups succeed, id is
      // set to R.id.balance_total_value, the lookup returns null, and the break leaves id at that
      // value. The message then names balance_total_value, even if later views are missing too.
      id = R.id.balance_total_name;
      // findChildViewById is generic in its return type, so the declared local type acts as the
      // cast. If the XML gives this ID to a view that is not a TextView, the failure here is a
      // ClassCastException rather than the missing-view exception.
      TextView balanceTotalName = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries the ID. A view present with visibility GONE is
      // still found, since the search goes by ID and not by what is on screen.
      if (balanceTotalName == null) {
        break missingId;
      }

      id = R.id.balance_total_name_for_empty;
      TextView balanceTotalNameForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalNameForEmpty == null) {
        break missingId;
      }

      id = R.id.balance_total_value;
      TextView balanceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalValue == null) {
        break missingId;
      }

      id = R.id.balance_total_value_for_empty;
      TextView balanceTotalValueForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalValueForEmpty == null) {
        break missingId;
      }

      // Looked up after the balance views and before btnBudgetReflect. When several views are
      // missing, the lookup order only decides which name appears in the error.
      id = R.id.bbudget_outgo_007_icon;
      ImageView bbudgetOutgo007Icon = ViewBindings.findChildViewById(rootView, id);
      if (bbudgetOutgo007Icon == null) {
        break missingId;
      }

      id = R.id.btnBudgetReflect;
      RelativeLayout btnBudgetReflect = ViewBindings.findChildViewById(rootView, id);
      if (btnBudgetReflect == null) {
        break missingId;
      }

      id = R.id.btnBudgetWrite;
      RelativeLayout btnBudgetWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnBudgetWrite == null) {
        break missingId;
      }

      // Thirteen numbered lookups, 001 through 013, then budget_999_value. Each finds at most one
      // view: if the XML gives the same ID to two views, the first match in the child-by-child
      // search is bound and the other is left out.
      id = R.id.budget_001_value;
      TextView budget001Value = ViewBindings.findChildViewById(rootView, id);
      if (budget001Value == null) {
        break missingId;
      }

      id = R.id.budget_002_value;
      TextView budget002Value = ViewBindings.findChildViewById(rootView, id);
      if (budget002Value == null) {
        break missingId;
      }

      id = R.id.budget_003_value;
      TextView budget003Value = ViewBindings.findChildViewById(rootView, id);
      if (budget003Value == null) {
        break missingId;
      }

      id = R.id.budget_004_value;
      TextView budget004Value = ViewBindings.findChildViewById(rootView, id);
      if (budget004Value == null) {
        break missingId;
      }

      id = R.id.budget_005_value;
      TextView budget005Value = ViewBindings.findChildViewById(rootView, id);
      if (budget005Value == null) {
        break missingId;
      }

      id = R.id.budget_006_value;
      TextView budget006Value = ViewBindings.findChildViewById(rootView, id);
      if (budget006Value == null) {
        break missingId;
      }

      id = R.id.budget_007_value;
      TextView budget007Value = ViewBindings.findChildViewById(rootView, id);
      if (budget007Value == null) {
        break missingId;
      }

      id = R.id.budget_008_value;
      TextView budget008Value = ViewBindings.findChildViewById(rootView, id);
      if (budget008Value == null) {
        break missingId;
      }

      id = R.id.budget_009_value;
      TextView budget009Value = ViewBindings.findChildViewById(rootView, id);
      if (budget009Value == null) {
        break missingId;
      }

      id = R.id.budget_010_value;
      TextView budget010Value = ViewBindings.findChildViewById(rootView, id);
      if (budget010Value == null) {
        break missingId;
      }

      id = R.id.budget_011_value;
      TextView budget011Value = ViewBindings.findChildViewById(rootView, id);
      if (budget011Value == null) {
        break missingId;
      }

      id = R.id.budget_012_value;
      TextView budget012Value = ViewBindings.findChildViewById(rootView, id);
      if (budget012Value == null) {
        break missingId;
      }

      id = R.id.budget_013_value;
      TextView budget013Value = ViewBindings.findChildViewById(rootView, id);
      if (budget013Value == null) {
        break missingId;
      }

      id = R.id.budget_999_value;
      TextView budget999Value = ViewBindings.findChildViewById(rootView, id);
      if (budget999Value == null) {
        break missingId;
      }

      // The notice and its ForEmpty twin are separate lookups with separate IDs. Dropping one from
      // the XML fails bind at that step, even though the other is present.
      id = R.id.budget_day_notice;
      TextView budgetDayNotice = ViewBindings.findChildViewById(rootView, id);
      if (budgetDayNotice == null) {
        break missingId;
      }

      id = R.id.budget_day_notice_for_empty;
      TextView budgetDayNoticeForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (budgetDayNoticeForEmpty == null) {
        break missingId;
      }

      // There is no lookup for budget_outgo_007_icon. The 007 icon was fetched earlier under
      // bbudget_outgo_007_icon, so an XML view with the ID budget_outgo_007_icon would not be
      // bound by this class.
      id = R.id.budget_outgo_001_icon;
      ImageView budgetOutgo001Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo001Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_002_icon;
      ImageView budgetOutgo002Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo002Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_003_icon;
      ImageView budgetOutgo003Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo003Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_004_icon;
      ImageView budgetOutgo004Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo004Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_005_icon;
      ImageView budgetOutgo005Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo005Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_006_icon;
      ImageView budgetOutgo006Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo006Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_008_icon;
      ImageView budgetOutgo008Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo008Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_009_icon;
      ImageView budgetOutgo009Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo009Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_010_icon;
      ImageView budgetOutgo010Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo010Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_011_icon;
      ImageView budgetOutgo011Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo011Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_012_icon;
      ImageView budgetOutgo012Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo012Icon == null) {
        break missingId;
      }

      id = R.id.budget_outgo_013_icon;
      ImageView budgetOutgo013Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo013Icon == null) {
        break missingId;
      }

      // The 014 icon is required like the rest, so a layout without it fails here. The other
      // numbered series stop at 013 plus 999.
      id = R.id.budget_outgo_014_icon;
      ImageView budgetOutgo014Icon = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgo014Icon == null) {
        break missingId;
      }

      // Row lookups, 001 to 013 and then 999. Each local is typed RelativeLayout, so a row rebuilt
      // in the XML as another container type fails with ClassCastException at its own line.
      id = R.id.budget_outgo_lcat001_row;
      RelativeLayout budgetOutgoLcat001Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat001Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat002_row;
      RelativeLayout budgetOutgoLcat002Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat002Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat003_row;
      RelativeLayout budgetOutgoLcat003Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat003Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat004_row;
      RelativeLayout budgetOutgoLcat004Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat004Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat005_row;
      RelativeLayout budgetOutgoLcat005Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat005Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat006_row;
      RelativeLayout budgetOutgoLcat006Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat006Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat007_row;
      RelativeLayout budgetOutgoLcat007Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat007Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat008_row;
      RelativeLayout budgetOutgoLcat008Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat008Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat009_row;
      RelativeLayout budgetOutgoLcat009Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat009Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat010_row;
      RelativeLayout budgetOutgoLcat010Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat010Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat011_row;
      RelativeLayout budgetOutgoLcat011Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat011Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat012_row;
      RelativeLayout budgetOutgoLcat012Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat012Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat013_row;
      RelativeLayout budgetOutgoLcat013Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat013Row == null) {
        break missingId;
      }

      id = R.id.budget_outgo_lcat999_row;
      RelativeLayout budgetOutgoLcat999Row = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat999Row == null) {
        break missingId;
      }

      // The background view needs its own ID, distinct from budget_outgo_lcat999_row. If both
      // shared one ID, the search would return the same first match for both lookups.
      id = R.id.budget_outgo_lcat999_row_background;
      RelativeLayout budgetOutgoLcat999RowBackground = ViewBindings.findChildViewById(rootView, id);
      if (budgetOutgoLcat999RowBackground == null) {
        break missingId;
      }

      id = R.id.budget_reflect_header_cat;
      TextView budgetReflectHeaderCat = ViewBindings.findChildViewById(rootView, id);
      if (budgetReflectHeaderCat == null) {
        break missingId;
      }

      id = R.id.budget_reflect_header_value;
      TextView budgetReflectHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetReflectHeaderValue == null) {
        break missingId;
      }

      // Typed LinearLayout here and in the field, so a change of container type in the XML must be
      // matched in both places and in the constructor parameter.
      id = R.id.budget_reflect_menus;
      LinearLayout budgetReflectMenus = ViewBindings.findChildViewById(rootView, id);
      if (budgetReflectMenus == null) {
        break missingId;
      }

      id = R.id.budget_reflect_top_layer;
      RelativeLayout budgetReflectTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (budgetReflectTopLayer == null) {
        break missingId;
      }

      id = R.id.budget_reflect_top_layer_empty;
      RelativeLayout budgetReflectTopLayerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (budgetReflectTopLayerEmpty == null) {
        break missingId;
      }

      // The three total sets follow the same order everywhere: balance first, then budget, then
      // outgo. Within each set the name comes before the value, and the plain form before the
      // ForEmpty form.
      id = R.id.budget_total_name;
      TextView budgetTotalName = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalName == null) {
        break missingId;
      }

      id = R.id.budget_total_name_for_empty;
      TextView budgetTotalNameForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalNameForEmpty == null) {
        break missingId;
      }

      id = R.id.budget_total_value;
      TextView budgetTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalValue == null) {
        break missingId;
      }

      id = R.id.budget_total_value_for_empty;
      TextView budgetTotalValueForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalValueForEmpty == null) {
        break missingId;
      }

      // contents_bottom and go_home_btn must resolve to RelativeLayouts; any other view type fails
      // the implicit cast on assignment.
      id = R.id.contents_bottom;
      RelativeLayout contentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentsBottom == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.imgPencelImage;
      ImageView imgPencelImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPencelImage == null) {
        break missingId;
      }

      id = R.id.ln_budget_reflect_contents;
      LinearLayout lnBudgetReflectContents = ViewBindings.findChildViewById(rootView, id);
      if (lnBudgetReflectContents == null) {
        break missingId;
      }

      id = R.id.ln_budget_reflect_empty;
      LinearLayout lnBudgetReflectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnBudgetReflectEmpty == null) {
        break missingId;
      }

      id = R.id.ln_budget_reflect_exist;
      LinearLayout lnBudgetReflectExist = ViewBindings.findChildViewById(rootView, id);
      if (lnBudgetReflectExist == null) {
        break missingId;
      }

      // Uses the camelCase ID nextBtn. The R.id constant is named exactly as in the XML, so the
      // field, the constant and the XML attribute all share one spelling.
      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Outgo value lookups, 001 to 013 and then 999, run after the budget values and icons. A
      // layout missing views from both series reports the budget one first.
      id = R.id.outgo_001_value;
      TextView outgo001Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo001Value == null) {
        break missingId;
      }

      id = R.id.outgo_002_value;
      TextView outgo002Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo002Value == null) {
        break missingId;
      }

      id = R.id.outgo_003_value;
      TextView outgo003Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo003Value == null) {
        break missingId;
      }

      id = R.id.outgo_004_value;
      TextView outgo004Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo004Value == null) {
        break missingId;
      }

      id = R.id.outgo_005_value;
      TextView outgo005Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo005Value == null) {
        break missingId;
      }

      id = R.id.outgo_006_value;
      TextView outgo006Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo006Value == null) {
        break missingId;
      }

      id = R.id.outgo_007_value;
      TextView outgo007Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo007Value == null) {
        break missingId;
      }

      id = R.id.outgo_008_value;
      TextView outgo008Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo008Value == null) {
        break missingId;
      }

      id = R.id.outgo_009_value;
      TextView outgo009Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo009Value == null) {
        break missingId;
      }

      id = R.id.outgo_010_value;
      TextView outgo010Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo010Value == null) {
        break missingId;
      }

      id = R.id.outgo_011_value;
      TextView outgo011Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo011Value == null) {
        break missingId;
      }

      id = R.id.outgo_012_value;
      TextView outgo012Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo012Value == null) {
        break missingId;
      }

      id = R.id.outgo_013_value;
      TextView outgo013Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo013Value == null) {
        break missingId;
      }

      // Closes the outgo series at 999. Like budget_999_value, it is looked up by its own constant
      // and is not part of any numeric range.
      id = R.id.outgo_999_value;
      TextView outgo999Value = ViewBindings.findChildViewById(rootView, id);
      if (outgo999Value == null) {
        break missingId;
      }

      id = R.id.outgo_total_name;
      TextView outgoTotalName = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalName == null) {
        break missingId;
      }

      id = R.id.outgo_total_name_for_empty;
      TextView outgoTotalNameForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalNameForEmpty == null) {
        break missingId;
      }

      id = R.id.outgo_total_value;
      TextView outgoTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalValue == null) {
        break missingId;
      }

      id = R.id.outgo_total_value_for_empty;
      TextView outgoTotalValueForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalValueForEmpty == null) {
        break missingId;
      }

      // ProgressBar lookups, 001 to 013 and then 999. Declaring the XML element as a subclass of
      // ProgressBar still passes, since the implicit cast accepts subclasses.
      id = R.id.pb_budget_reflect_bar_001;
      ProgressBar pbBudgetReflectBar001 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar001 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_002;
      ProgressBar pbBudgetReflectBar002 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar002 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_003;
      ProgressBar pbBudgetReflectBar003 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar003 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_004;
      ProgressBar pbBudgetReflectBar004 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar004 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_005;
      ProgressBar pbBudgetReflectBar005 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar005 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_006;
      ProgressBar pbBudgetReflectBar006 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar006 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_007;
      ProgressBar pbBudgetReflectBar007 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar007 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_008;
      ProgressBar pbBudgetReflectBar008 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar008 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_009;
      ProgressBar pbBudgetReflectBar009 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar009 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_010;
      ProgressBar pbBudgetReflectBar010 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar010 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_011;
      ProgressBar pbBudgetReflectBar011 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar011 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_012;
      ProgressBar pbBudgetReflectBar012 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar012 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_013;
      ProgressBar pbBudgetReflectBar013 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar013 == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_999;
      ProgressBar pbBudgetReflectBar999 = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBar999 == null) {
        break missingId;
      }

      // The total bars come after the numbered ones. pb_budget_reflect_bar_total_for_empty is a
      // distinct ID, and both bars must exist.
      id = R.id.pb_budget_reflect_bar_total;
      ProgressBar pbBudgetReflectBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBarTotal == null) {
        break missingId;
      }

      id = R.id.pb_budget_reflect_bar_total_for_empty;
      ProgressBar pbBudgetReflectBarTotalForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pbBudgetReflectBarTotalForEmpty == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      // Three RelativeLayout lookups. repOutText resolves to a layout, not a TextView, matching
      // its field type.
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

      // Chart containers, 001 to 013 and then 999, followed by total and total_for_empty at 1352
      // and 1358.
      id = R.id.rl_budget_reflect_chart_001;
      RelativeLayout rlBudgetReflectChart001 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart001 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_002;
      RelativeLayout rlBudgetReflectChart002 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart002 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_003;
      RelativeLayout rlBudgetReflectChart003 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart003 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_004;
      RelativeLayout rlBudgetReflectChart004 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart004 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_005;
      RelativeLayout rlBudgetReflectChart005 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart005 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_006;
      RelativeLayout rlBudgetReflectChart006 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart006 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_007;
      RelativeLayout rlBudgetReflectChart007 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart007 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_008;
      RelativeLayout rlBudgetReflectChart008 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart008 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_009;
      RelativeLayout rlBudgetReflectChart009 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart009 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_010;
      RelativeLayout rlBudgetReflectChart010 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart010 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_011;
      RelativeLayout rlBudgetReflectChart011 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart011 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_012;
      RelativeLayout rlBudgetReflectChart012 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart012 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_013;
      RelativeLayout rlBudgetReflectChart013 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart013 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_999;
      RelativeLayout rlBudgetReflectChart999 = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChart999 == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_total;
      RelativeLayout rlBudgetReflectChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChartTotal == null) {
        break missingId;
      }

      id = R.id.rl_budget_reflect_chart_total_for_empty;
      RelativeLayout rlBudgetReflectChartTotalForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectChartTotalForEmpty == null) {
        break missingId;
      }

      // A ForEmpty container with no numbered partner. It is still required, so it must stay in
      // the XML while this lookup remains.
      id = R.id.rl_budget_reflect_for_empty;
      RelativeLayout rlBudgetReflectForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlBudgetReflectForEmpty == null) {
        break missingId;
      }

      id = R.id.txtBudgetTitleTop1;
      TextView txtBudgetTitleTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBudgetTitleTop1 == null) {
        break missingId;
      }

      id = R.id.txtBudgetTitleTop2;
      TextView txtBudgetTitleTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBudgetTitleTop2 == null) {
        break missingId;
      }

      id = R.id.txtSelectPeriod;
      TextView txtSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPeriod == null) {
        break missingId;
      }

      // Last lookup. Once it passes, control falls through to the return and every local passed to
      // the constructor is non-null.
      id = R.id.txtSelectYm;
      TextView txtSelectYm = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectYm == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast to RelativeLayout is the final check: a root of
      // another ViewGroup type passes every lookup and fails only here, with ClassCastException.
      // Arguments are positional and must follow the constructor's parameter order exactly.
      return new BudgetReflectBinding((RelativeLayout) rootView, balanceTotalName,
          balanceTotalNameForEmpty, balanceTotalValue, balanceTotalValueForEmpty,
          bbudgetOutgo007Icon, btnBudgetReflect, btnBudgetWrite, budget001Value, budget002Value,
          budget003Value, budget004Value, budget005Value, budget006Value, budget007Value,
          budget008Value, budget009Value, budget010Value, budget011Value, budget012Value,
          budget013Value, budget999Value, budgetDayNotice, budgetDayNoticeForEmpty,
          budgetOutgo001Icon, budgetOutgo002Icon, budgetOutgo003Icon, budgetOutgo004Icon,
          budgetOutgo005Icon, budgetOutgo006Icon, budgetOutgo008Icon, budgetOutgo009Icon,
          budgetOutgo010Icon, budgetOutgo011Icon, budgetOutgo012Icon, budgetOutgo013Icon,
          budgetOutgo014Icon, budgetOutgoLcat001Row, budgetOutgoLcat002Row, budgetOutgoLcat003Row,
          budgetOutgoLcat004Row, budgetOutgoLcat005Row, budgetOutgoLcat006Row,
          budgetOutgoLcat007Row, budgetOutgoLcat008Row, budgetOutgoLcat009Row,
          budgetOutgoLcat010Row, budgetOutgoLcat011Row, budgetOutgoLcat012Row,
          budgetOutgoLcat013Row, budgetOutgoLcat999Row, budgetOutgoLcat999RowBackground,
          budgetReflectHeaderCat, budgetReflectHeaderValue, budgetReflectMenus,
          budgetReflectTopLayer, budgetReflectTopLayerEmpty, budgetTotalName,
          budgetTotalNameForEmpty, budgetTotalValue, budgetTotalValueForEmpty, contentsBottom,
          goHomeBtn, imgPencelImage, lnBudgetReflectContents, lnBudgetReflectEmpty,
          lnBudgetReflectExist, nextBtn, outgo001Value, outgo002Value, outgo003Value,
          outgo004Value, outgo005Value, outgo006Value, outgo007Value, outgo008Value, outgo009Value,
          outgo010Value, outgo011Value, outgo012Value, outgo013Value, outgo999Value,
          outgoTotalName, outgoTotalNameForEmpty, outgoTotalValue, outgoTotalValueForEmpty,
          pbBudgetReflectBar001, pbBudgetReflectBar002, pbBudgetReflectBar003,
          pbBudgetReflectBar004, pbBudgetReflectBar005, pbBudgetReflectBar006,
          pbBudgetReflectBar007, pbBudgetReflectBar008, pbBudgetReflectBar009,
          pbBudgetReflectBar010, pbBudgetReflectBar011, pbBudgetReflectBar012,
          pbBudgetReflectBar013, pbBudgetReflectBar999, pbBudgetReflectBarTotal,
          pbBudgetReflectBarTotalForEmpty, prevBtn, repOutHeader, repOutText, reportTitle,
          rlBudgetReflectChart001, rlBudgetReflectChart002, rlBudgetReflectChart003,
          rlBudgetReflectChart004, rlBudgetReflectChart005, rlBudgetReflectChart006,
          rlBudgetReflectChart007, rlBudgetReflectChart008, rlBudgetReflectChart009,
          rlBudgetReflectChart010, rlBudgetReflectChart011, rlBudgetReflectChart012,
          rlBudgetReflectChart013, rlBudgetReflectChart999, rlBudgetReflectChartTotal,
          rlBudgetReflectChartTotalForEmpty, rlBudgetReflectForEmpty, txtBudgetTitleTop1,
          txtBudgetTitleTop2, txtSelectPeriod, txtSelectYm);
    }
    // Runs only after a break. getResourceName returns the full name in package:type/entry form,
    // so the message carries the package and the id/ prefix. For example, it ends in
    // id/budget_003_value when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, which keeps the @NonNull contract of
    // bind and both inflate overloads. Callers that must survive a mismatched layout have to catch
    // it. Only the first missing ID is reported; any later ones surface one at a time on later
    // attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
