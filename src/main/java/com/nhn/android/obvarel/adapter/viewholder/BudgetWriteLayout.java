/*
 * Bundles the three views of one budget input row as given by the caller: the amount editor, the
 * clear button and the row itself. No lookups happen here, and the setters replace any of them.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.nhn.android.obvarel.view.EditNumber;

/**
 * 예산 작성 레이아웃
 *
 * 예산에 넣는 EditNumber, "x"버튼, 실제 레이아웃을 가지고 있다.
 */
public class BudgetWriteLayout {
    /**
     * Package-private, so same-package code may access these directly as well as through the
     * getters.
     */
    EditNumber editNumBudgetAmt;
    ImageView btnClear;
    View row;

    public BudgetWriteLayout(EditNumber enBudgetAmt, ImageView btnBudgetClear, View vRow) {
        this.editNumBudgetAmt = enBudgetAmt;
        this.btnClear = btnBudgetClear;
        this.row = vRow;
    }

    public ImageView getBtnClear() {
        return btnClear;
    }

    public EditNumber getEditNumBudgetAmt() {
        return editNumBudgetAmt;
    }

    public View getRow() {
        return row;
    }

    public void setBtnClear(ImageView btnBudgetClear) {
        this.btnClear = btnBudgetClear;
    }

    public void setEditNumBudgetAmt(EditNumber enBudgetAmt) {
        this.editNumBudgetAmt = enBudgetAmt;
    }

    public void setRow(View viewRow) {
        this.row = viewRow;
    }
}
