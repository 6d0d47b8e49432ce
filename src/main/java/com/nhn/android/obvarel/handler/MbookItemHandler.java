/*
 * Passes creation, update and deletion of income and expense entries straight to MbookApi,
 * carrying the duplicate-check skip flag through unchanged, and decides whether an entry counts as
 * cash or card use.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.MbookItem;

import api.exception.WrappedException;

public class MbookItemHandler {

    public void addIncomeItem(MbookItem item, boolean mSkipDuplValidationOnOnSave) throws WrappedException {
        MbookApi.addIncomeItem(item, mSkipDuplValidationOnOnSave);
    }

    public void addOutgoItem(MbookItem item, boolean mSkipDuplValidationOnOnSave) throws WrappedException {
        MbookApi.addOutgoItem(item, mSkipDuplValidationOnOnSave);
    }

    public void deleteIncomeItem(long itemNo) throws WrappedException {
        MbookApi.deleteIncomeItem(itemNo);
    }

    public void deleteOutgoItem(long itemNo) throws WrappedException {
        MbookApi.deleteOutgoItem(itemNo);
    }

    public void modifyIncomeItem(MbookItem item, boolean mSkipDuplValidationOnOnSave) throws WrappedException {
        MbookApi.updateIncomeItem(item, mSkipDuplValidationOnOnSave);
    }

    /**
     * 아이템이 카드 사용, 현금 사용 둘중 어디인지를 판별해주는 메소드
     *
     * @param cashAmt
     * @param cardAmt
     * @param debitAccountNo
     * @param creditAccountNo
     * @return true: 현금 사용, false: 카드 사용
     */
    public boolean isCashAmtType(double cashAmt, double cardAmt, int debitAccountNo, int creditAccountNo) {
        // Any nonzero amount decides it: cash when the cash amount is nonzero, even if a card
        // amount is also set. For example, cash 0 and card 5000 gives false.
        if (cashAmt != 0.0 || cardAmt != 0.0) {
            return cashAmt != 0.0;
        }
        // With both amounts zero, it is card use only when there is no debit account and the
        // credit account is positive, e.g. (0, 0, 0, 12) gives false. Every other case, including
        // all zeros, counts as cash.
        if (debitAccountNo == 0 && creditAccountNo > 0) {
            return false;
        }

        return true;
    }

    public void modifyOutgoItem(MbookItem item, boolean mSkipDuplValidationOnOnSave) throws WrappedException {
        MbookApi.updateOutgoItem(item, mSkipDuplValidationOnOnSave);
    }

}
