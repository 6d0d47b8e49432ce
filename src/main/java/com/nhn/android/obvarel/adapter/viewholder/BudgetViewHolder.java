/*
 * Groups the outgo text, budget text, outgo ratio bar and row layout of one budget row, all
 * supplied by the caller. It performs no lookups, so it depends on no layout ids.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BudgetViewHolder {

	RelativeLayout rowLayout;
	TextView outgoText;
	TextView budgetText;
	ProgressBar outgoRatioBar;
	
	/**
	 * Arguments go in as outgo text, budget text, ratio bar, row layout; swapping the two
	 * TextViews would compile but bind the wrong labels.
	 */
	public BudgetViewHolder(TextView outgoText,TextView budgetTex,ProgressBar outgoRatioBar, RelativeLayout rowLayout) {
		super();
		this.rowLayout = rowLayout;
		this.outgoText = outgoText;
		this.budgetText = budgetTex;
		this.outgoRatioBar = outgoRatioBar;
	}
	
	public ProgressBar getPBarOutgoRatioForBudget() {
		return outgoRatioBar;
	}
	public RelativeLayout getRelativeLayoutRow() {
		return rowLayout;
	}
	public TextView getTextViewBudget() {
		return budgetText;
	}
	public TextView getTextViewOutgo() {
		return outgoText;
	}
	/**
	 * Setters overwrite a field without checks, so a null passed here is returned by the matching
	 * getter.
	 */
	public void setPBarOutgoRatioForBudget(ProgressBar outgoRatioBar) {
		this.outgoRatioBar = outgoRatioBar;
	}
	public void setRelativeLayoutRow(RelativeLayout rowLayout) {
		this.rowLayout = rowLayout;
	}
	public void setTextViewBudget(TextView budgetText) {
		this.budgetText = budgetText;
	}
	public void setTextViewOutgo(TextView outgoText) {
		this.outgoText = outgoText;
	}
	
	
}
