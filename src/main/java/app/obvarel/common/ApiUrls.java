package app.obvarel.common;

import com.nhn.android.obvarel.BuildConfig;

/**
 * The app API's endpoints: BuildConfig.API_URL + the constant's name in lower camel case without
 * "_API" + BuildConfig.API_EXTENSION (SAVE_OUTGO_ITEM is .../saveOutgoItem.json), and the terms pages
 * the agreement and program-info screens open (.../terms/<name>.html).
 */
public class ApiUrls {
    public static final String ACCOUNT_INFO_LIST_API = api("accountInfoList");
    public static final String ACCOUNT_INFO_SAVE_API = api("accountInfoSave");
    public static final String ANNUAL_SMRY_WITH_ITEM_API = api("annualSmryWithItem");
    public static final String AUTOMATCH_API = api("automatch");
    public static final String CARD_INFO_LIST_API = api("cardInfoList");
    public static final String CARD_INFO_SAVE_API = api("cardInfoSave");
    public static final String FIXED_ITEM_LIST_API = api("fixedItemList");
    public static final String FIXED_ITEM_SAVE_API = api("fixedItemSave");
    public static final String GET_FINANCIAL_3RD_AGREEMENT_OPTIONAL_PROVISION_API = api("getFinancial3rdAgreementOptionalProvision");
    public static final String HOPEGOAL_LIST_API = api("hopegoalList");
    public static final String HOPEGOAL_SAVE_API = api("hopegoalSave");
    public static final String HOPEGOAL_VIEW_API = api("hopegoalView");
    public static final String INCOME_CAT_LIST_API = api("incomeCatList");
    public static final String MBOOK_USER_CHECK_API = api("mbookUserCheck");
    public static final String MBOOK_USER_CONFIG_SAVE_API = api("mbookUserConfigSave");
    public static final String MBOOK_USER_CONFIG_VIEW_API = api("mbookUserConfigView");
    public static final String MBOOK_USER_REGISTER_API = api("mbookUserRegister");
    public static final String MBOOK_USER_WITHDRAW_API = api("mbookUserWithdraw");
    public static final String MONTHLY_SMRY_WITH_ITEM_API = api("monthlySmryWithItem");
    public static final String OUTGO_CAT_LIST_API = api("outgoCatList");
    public static final String QUICK_WRITE = api("quickWrite");
    public static final String READ_CALCULATE_API = api("readCalculate");
    public static final String REPORT_ACCOUNT_ITEM_LIST_API = api("reportAccountItemList");
    public static final String REPORT_ACCOUNT_LIST_API = api("reportAccountList");
    public static final String REPORT_ASSET_DETAILED_STATUS_API = api("reportAssetDetailedStatus");
    public static final String REPORT_ASSET_STATUS_LIST_API = api("reportAssetStatusList");
    public static final String REPORT_INCOME_LCAT_API = api("reportIncomeLcat");
    public static final String REPORT_INCOME_SCAT_API = api("reportIncomeScat");
    public static final String REPORT_OUTGO_LCAT_API = api("reportOutgoLcat");
    public static final String REPORT_OUTGO_SCAT_API = api("reportOutgoScat");
    public static final String REPORT_TOTAL_ACCUMULATED_ASSET_LIST_API = api("reportTotalAccumulatedAssetList");
    public static final String REPORT_TOTAL_ASSET_DETAILED_STATUS_API = api("reportTotalAssetDetailedStatus");
    public static final String RESET_API = api("reset");
    public static final String SAVE_BUDGET_API = api("saveBudget");
    public static final String SAVE_CALCULATE_API = api("saveCalculate");
    public static final String SAVE_FINANCIAL_3RD_AGREEMENT_API = api("saveFinancial3rdAgreement");
    public static final String SAVE_INCOME_ITEM = api("saveIncomeItem");
    public static final String SAVE_INCOME_SCAT_API = api("saveIncomeScat");
    public static final String SAVE_MSG_WITH_RESULT = api("saveMsgWithResult");
    public static final String SAVE_OUTGO_ITEM = api("saveOutgoItem");
    public static final String SAVE_OUTGO_ITEM_BY_PARSING_MSG = api("saveOutgoItemByParsingMsg");
    public static final String SAVE_OUTGO_SCAT_API = api("saveOutgoScat");
    public static final String SEARCH_API = api("search");
    public static final String SMRY_DAILY_MBOOK_ITEM_LIST_API = api("smryDailyMbookItemList");
    public static final String TAG_LIST_API = api("tagList");
    public static final String VIEW_BUDGET_REFLECT_API = api("viewBudgetReflect");
    public static final String VIEW_EXCHANGE_INFO_LIST_API = api("viewExchangeInfoList");
    public static final String VIEW_EXCHANGE_ITEM_API = api("viewExchangeItem");
    public static final String VIEW_MONTHLY_BUDGET_API = api("viewMonthlyBudget");

    public static final String FINANCIAL_AGREEMENT_POLICY_1 = page("financialAgreementPolicy1");
    public static final String FINANCIAL_AGREEMENT_POLICY_2 = page("financialAgreementPolicy2");
    public static final String FINANCIAL_AGREEMENT_POLICY_3 = page("financialAgreementPolicy3");
    public static final String FINANCIAL_AGREEMENT_POLICY_4 = page("financialAgreementPolicy4");
    public static final String FINANCIAL_AGREEMENT_POLICY_5 = page("financialAgreementPolicy5");
    public static final String FINANCIAL_PRIVACY_INFORMATION_POLICY = page("financialPrivacyInformationPolicy");
    public static final String FINANCIAL_TERMS_AND_CONDITIONS = page("financialTermsAndConditions");

    protected static String api(String name) {
        return BuildConfig.API_URL + name + BuildConfig.API_EXTENSION;
    }

    static String page(String name) {
        return BuildConfig.API_URL + "terms/" + name + ".html";
    }
}
