/*
 * Holds running totals for a summary graph: income with and without the carried-over remainder,
 * the outgoing total with its cash, card, saving and transfer parts, card payments, the balance
 * and a cashable asset amount. Values arrive either through the eleven-argument constructor or one
 * setter at a time. Nothing here derives one total from another, so the balance and the parts of
 * the outgoing total are whatever the caller computed.
 */
package com.nhn.android.obvarel.model;

/**
 * 월 요약 그래프 -> 일 요약 그래프 POJO.
 */
public class SmryGraph {

    /**
     * Every field is a double, so fractional amounts survive but sums can carry floating-point
     * rounding; compare totals with a tolerance rather than with ==.
     */
    private double balance;
    private double cardPaymentTotAmt;
    private double cashableAssetAmt;
    private double incomeTotAmt;
    private double incomeTotAmtWithoutRemainder;
    private double outgoCardTotAmt;
    private double outgoCashTotAmt;
    private double outgoSavingTotAmt;
    private double outgoTotAmt;
    private double outgoTransferTotAmt;
    private double remainderTotAmt;

    /**
     * Leaves every total at 0.0 for callers that fill it through setters.
     */
    public SmryGraph() {
    }

    /**
     * All eleven parameters are double, so swapped arguments compile silently and store values in
     * the wrong totals; keep the order shown, with cashableAssetAmt last.
     */
    public SmryGraph(
            // 수입 누계
            double incomeTotAmt,
            // 수입 누계(이월 제외)
            double incomeTotAmtWithoutRemainder,
            // 이전 이월 누계
            double remainderTotAmt,
            // 지출 누계(저축, 이체 포함)
            double outgoTotAmt,
            // 현금결제 누계(저축, 이체 포함)
            double outgoCashTotAmt,
            // 카드결제 누계
            double outgoCardTotAmt,
            // 카드대금 출금 누계
            double cardPaymentTotAmt,
            // 누적 저축 금액
            double outgoSavingTotAmt,
            // 누적 이체 금액
            double outgoTransferTotAmt,
            // 잔액
            double balance,
            // 현가 자산
            double cashableAssetAmt) {
        this.incomeTotAmt = incomeTotAmt;
        this.incomeTotAmtWithoutRemainder = incomeTotAmtWithoutRemainder;
        this.remainderTotAmt = remainderTotAmt;
        this.outgoTotAmt  = outgoTotAmt;
        this.outgoCashTotAmt = outgoCashTotAmt;
        this.outgoCardTotAmt = outgoCardTotAmt;
        this.cardPaymentTotAmt = cardPaymentTotAmt;
        this.outgoSavingTotAmt = outgoSavingTotAmt;
        this.outgoTransferTotAmt = outgoTransferTotAmt;
        this.balance = balance;
        this.cashableAssetAmt = cashableAssetAmt;
    }

    public double getBalance() {
        return this.balance;
    }

    public double getCardPaymentTotAmt() {
        return this.cardPaymentTotAmt;
    }

    public double getCashableAssetAmt() {
        return this.cashableAssetAmt;
    }

    public double getIncomeTotAmt() {
        return this.incomeTotAmt;
    }

    public double getIncomeTotAmtWithoutRemainder() {
        return this.incomeTotAmtWithoutRemainder;
    }

    public double getOutgoCardTotAmt() {
        return this.outgoCardTotAmt;
    }

    public double getOutgoCashTotAmt() {
        return this.outgoCashTotAmt;
    }

    public double getOutgoSavingTotAmt() {
        return this.outgoSavingTotAmt;
    }

    public double getOutgoTotAmt() {
        return this.outgoTotAmt;
    }

    public double getOutgoTransferTotAmt() {
        return this.outgoTransferTotAmt;
    }

    public double getRemainderTotAmt() {
        return this.remainderTotAmt;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCardPaymentTotAmt(double cardPaymentTotAmt) {
        this.cardPaymentTotAmt = cardPaymentTotAmt;
    }

    /**
     * Unlike the other setters, this takes a boxed Double that is unboxed on assignment, so
     * passing null throws NullPointerException.
     */
    public void setCashableAssetAmt(Double cashableAssetAmt) {
        this.cashableAssetAmt = cashableAssetAmt;
    }

    public void setIncomeTotAmt(double incomeTotAmt) {
        this.incomeTotAmt = incomeTotAmt;
    }

    public void setIncomeTotAmtWithoutRemainder(double incomeTotAmtWithoutRemainder) {
        this.incomeTotAmtWithoutRemainder = incomeTotAmtWithoutRemainder;
    }

    public void setOutgoCardTotAmt(double outgoCardTotAmt) {
        this.outgoCardTotAmt = outgoCardTotAmt;
    }

    public void setOutgoCashTotAmt(double outgoCashTotAmt) {
        this.outgoCashTotAmt = outgoCashTotAmt;
    }

    public void setOutgoSavingTotAmt(double outgoSavingTotAmt) {
        this.outgoSavingTotAmt = outgoSavingTotAmt;
    }

    public void setOutgoTotAmt(double outgoTotAmt) {
        this.outgoTotAmt = outgoTotAmt;
    }

    public void setOutgoTransferTotAmt(double outgoTransferTotAmt) {
        this.outgoTransferTotAmt = outgoTransferTotAmt;
    }

    public void setRemainderTotAmt(double remainderTotAmt) {
        this.remainderTotAmt = remainderTotAmt;
    }

}
