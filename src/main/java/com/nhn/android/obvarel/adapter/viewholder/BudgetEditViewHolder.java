/*
 * Bundles an amount editor, a clear button and a row view that the caller finds and passes in,
 * rather than looking them up itself. Its setters let the caller replace any of the three later.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.nhn.android.obvarel.view.EditNumber;

public class BudgetEditViewHolder {

	View row;
	ImageView clearButton;
	EditNumber budgetAmtEdit;
	
	/**
	 * Parameters arrive as editor, button, row, an order that differs from the field order, so
	 * callers must pass them in that order.
	 */
	public BudgetEditViewHolder(EditNumber budgetAmtEdit,ImageView btnClear, View row) {
		super();
		this.row = row;
		this.clearButton = btnClear;
		this.budgetAmtEdit = budgetAmtEdit;
	}
	
	public ImageView getBtnClear() {
		return clearButton;
	}
	public EditNumber getEditNumBudgetAmt() {
		return budgetAmtEdit;
	}
	public View getRow() {
		return row;
	}
	/**
	 * Replaces the reference with no null check, so the getter returns whatever was set last.
	 */
	public void setBtnClear(ImageView btnClear) {
		this.clearButton = btnClear;
	}
	public void setEditNumBudgetAmt(EditNumber editNumBudgetAmt) {
		this.budgetAmtEdit = editNumBudgetAmt;
	}
	public void setRow(View row) {
		this.row = row;
	}
	
	
}
