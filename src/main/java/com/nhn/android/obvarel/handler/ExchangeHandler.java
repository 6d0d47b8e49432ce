/*
 * Converts amounts between Korean won and foreign currencies using a base rate the caller
 * supplies, and picks the rate entry for a currency out of a fetched list. For JPY, IDR and VND
 * the rate is applied per 100 units, so both conversions scale by 100 for those codes.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.ExchangeInfo;
import com.nhn.android.obvarel.model.ExchangeItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExchangeHandler {

    /**
     * Example: 1000 JPY at rate 950 gives 950000 / 100 = 9500 won, while 10 USD at rate 1300 gives
     * 13000.
     */
    public double convertForeignCurrencyAmtToKoreanWonAmt(double foreignCurrencyAmt,
                                                          String currencyCode,
                                                          double criteriaExchangeRate) {

        double amt = foreignCurrencyAmt * criteriaExchangeRate;



        if (StringUtils.equals(currencyCode, "JPY")
                || StringUtils.equals(currencyCode, "IDR")
                || StringUtils.equals(currencyCode, "VND")) {
            amt = amt / 100;
        }

        return amt;
    }

    /**
     * The inverse of the method above: 9500 won at rate 950 for JPY gives 10 * 100 = 1000. A zero
     * rate gives Infinity or NaN under double arithmetic, not an exception.
     */
    public double convertKoreanWonAmtToForeignCurrencyAmt(double koreanWonAmt,
                                                          String currencyCode,
                                                          double criteriaExchangeRate) {

        double amt = koreanWonAmt / criteriaExchangeRate;

        if (StringUtils.equals(currencyCode, "JPY")
                ||  StringUtils.equals(currencyCode, "IDR")
                ||StringUtils.equals(currencyCode, "VND")) {
            amt = amt * 100;
        }

        return amt;
    }

    public ExchangeInfo getExchangeInfo(Context context
                                      , String currencyCode
                                      , List<ExchangeInfo> exchangeInfoList) {
        if (StringUtils.isEmpty(currencyCode)) {
            currencyCode = PreferenceHandler.getInstance(context).getLastUsedCurrencyCode();
        }

        ExchangeInfo exchangeInfo = new ExchangeInfo();

        for (ExchangeInfo temp : exchangeInfoList) {
            if (StringUtils.equals(currencyCode, temp.getCurrencyCode())) {
                exchangeInfo = temp;
            }
        }
        if (StringUtils.isEmpty(exchangeInfo.getCurrencyCode())) {
            exchangeInfo = new ExchangeInfo(currencyCode, 1.0, "통화없음 " + currencyCode);
        }

        return exchangeInfo;
    }

    public List<ExchangeInfo> getExchangeInfoList() throws RemoteDataHandlingException {
        return MbookApiGatewayHandler.getExchangeInfoList();
    }

    /**
     * Zero means no item: an empty ExchangeItem comes back without any remote call.
     */
    public ExchangeItem getExchangeItem(int exchangeItemNo) throws RemoteDataHandlingException {
        ExchangeItem exchangeItem = new ExchangeItem();

        if (exchangeItemNo != 0) {
            exchangeItem = MbookApiGatewayHandler.getExchangeItem(exchangeItemNo);
        }

        return exchangeItem;
    }
}
