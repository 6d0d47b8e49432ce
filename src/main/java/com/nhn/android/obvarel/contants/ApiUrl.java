package com.nhn.android.obvarel.contants;

import app.obvarel.common.ApiUrls;

/**
 * The endpoints MbookApiGatewayHandler calls: the same as ApiUrls, plus the SNS recommend save.
 */
public class ApiUrl extends ApiUrls {
    public static final String SAVE_SNS_RECOMMEND_API = api("saveSnsRecommend");
}
