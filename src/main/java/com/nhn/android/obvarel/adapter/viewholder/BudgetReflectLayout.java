/*
 * Groups the four views of one budget row: outgo text, budget text, a progress bar for outgo
 * against budget, and the row layout. Unlike the id-based holders it looks nothing up; callers
 * pass the views in and may swap any of them through the setters.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 예산 반영하는 레이아웃
 *
 * 실적을 넣는 TextView, 예산을 넣는 TextView, 프로그레스바, 예산 넣는 레이아웃을 가지고 있다.
 */
public class BudgetReflectLayout {
    /**
     * Fields are package-private, so code in this package can read or replace them without the
     * accessors.
     */
    TextView textViewOutgo;
    TextView textViewBudget;
    ProgressBar pBarOutgoRatioForBudget;
    RelativeLayout relativeLayoutRow;

    public BudgetReflectLayout(TextView textViewOutgo, TextView textViewBudget, ProgressBar pBarOutgoRatioForBudget, RelativeLayout relativeLayoutRow) {
        this.textViewOutgo = textViewOutgo;
        this.textViewBudget = textViewBudget;
        this.pBarOutgoRatioForBudget = pBarOutgoRatioForBudget;
        this.relativeLayoutRow = relativeLayoutRow;
    }

    public ProgressBar getPBarOutgoRatioForBudget() {
        return pBarOutgoRatioForBudget;
    }

    public RelativeLayout getRelativeLayoutRow() {
        return relativeLayoutRow;
    }

    public TextView getTextViewBudget() {
        return textViewBudget;
    }

    public TextView getTextViewOutgo() {
        return textViewOutgo;
    }

    /**
     * The parameter starts with a capital letter, so the assignment needs no this prefix to reach
     * the field.
     */
    public void setPBarOutgoRatioForBudget(ProgressBar PBarOutgoRatioForBudget) {
        pBarOutgoRatioForBudget = PBarOutgoRatioForBudget;
    }

    public void setRelativeLayoutRow(RelativeLayout relativeLayoutRow) {
        this.relativeLayoutRow = relativeLayoutRow;
    }

    public void setTextViewBudget(TextView textViewBudget) {
        this.textViewBudget = textViewBudget;
    }

    public void setTextViewOutgo(TextView textViewOutgo) {
        this.textViewOutgo = textViewOutgo;
    }
}
