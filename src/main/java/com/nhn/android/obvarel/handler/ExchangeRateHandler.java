/*
 * Converts amounts between a foreign currency and won using a rate the caller supplies, picks the
 * rate entry for a currency out of a list, and passes exchange list and item fetches through to
 * MbookApi.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;

import com.nhn.android.obvarel.model.ExchangeInfo;
import com.nhn.android.obvarel.model.ExchangeItem;

import java.util.List;

import api.exception.WrappedException;

import org.apache.commons.lang3.StringUtils;

public class ExchangeRateHandler {

    /**
     * For JPY, IDR and VND the rate counts per 100 units: 1000 JPY at rate 900 gives 1000 × 900 /
     * 100 = 9000 won.
     */
    public double convertForeignCurrencyAmtToKoreanWonAmt(double foreignCurrencyAmt, String currencyCode, double manualExchangeRate) {
        //외화 -> 원화
        double result = foreignCurrencyAmt * manualExchangeRate;

        if (StringUtils.equals(currencyCode, "JPY") || StringUtils.equals(currencyCode, "IDR") || StringUtils.equals(currencyCode, "VND")) {
            result = result / 100;
        }

        return result;
    }

    /**
     * The inverse of the method above: 9000 won at rate 900 gives 9000 / 900 × 100 = 1000 JPY.
     */
    public double convertKoreanWonAmtToForeignCurrencyAmt(double koreanWon, String currencyCode, double manualExchangeRate) {
        //원화 -> 외화

        double result = koreanWon / manualExchangeRate;

        if (StringUtils.equals(currencyCode, "JPY") || StringUtils.equals(currencyCode, "IDR") || StringUtils.equals(currencyCode, "VND")) {
            result = result * 100;
        }

        return result;
    }

    /**
     * An empty code falls back to the last used currency from preferences. The loop does not stop
     * at a match, so the last matching entry wins. If none matches, a new entry with rate 1.0 and
     * the label "통화없음 " plus the code is returned.
     */
    public ExchangeInfo getExchangeInfo(Context context, String currencyCode, List<ExchangeInfo> exchangeInfoList) {

        if (StringUtils.isEmpty(currencyCode)) {
            currencyCode = MbookPreferences.getInstance(context).getLastUsedCurrencyCode();
        }

        ExchangeInfo info = new ExchangeInfo();

        for (ExchangeInfo exchangeInfo : exchangeInfoList) {
            if (StringUtils.equals(currencyCode, exchangeInfo.getCurrencyCode())) {
                info = exchangeInfo;
            }
        }

        if (StringUtils.isEmpty(info.getCurrencyCode())) {
            //해당 환율 정보가 없을경우, 화폐 코드로 생성
            info = new ExchangeInfo(currencyCode, 1.0, "통화없음 " + currencyCode);
        }

        return info;
    }

    public List<ExchangeInfo> getExchangeInfoList() throws WrappedException {

        return MbookApi.getExchangeInfoList();
    }

    /**
     * Item number 0 yields a blank ExchangeItem without a server call.
     */
    public ExchangeItem getExchangeItem(int exchangeItemNo) throws WrappedException {

        ExchangeItem item = new ExchangeItem();

        if (exchangeItemNo != 0) {
            item = MbookApi.getExchangeItem(exchangeItemNo);
        }

        return item;
    }
}
