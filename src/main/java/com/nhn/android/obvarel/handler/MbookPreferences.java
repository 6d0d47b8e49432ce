/*
 * Wraps a per-user SharedPreferences file that holds ledger settings, message auto-save state,
 * lock and salt values and last-used choices. getInstance keeps one shared instance and rebuilds
 * it whenever MbookApplication reports a different user id, so each user's values live in their
 * own file. Getters fall back to fixed defaults, and setters write through one shared editor and
 * commit at once. Four settings are also kept on the server: card payment inclusion, account use,
 * decimals and month start day. Their setters push a whole MbookUser before storing locally, and
 * selectMbookUserPreference copies them from the server the other way.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.model.MbookUser;

import api.exception.WrappedException;

import org.apache.commons.lang3.StringUtils;

public class MbookPreferences {
    private static final boolean DEBUG_ENABLED = false;

    /**
     * Both values are stored under sms_save_method; an unset method reads as MSG_SAVE_AUTO.
     */
    public static final String MSG_SAVE_AUTO = "SMS_SAVE_AUTO";
    public static final String MSG_SAVE_CONFIRM = "SMS_SAVE_CONFIRM";
    private static final String DEFAULT_TEXT = "";
    private static final int DEFAULT_INT = 0;
    /**
     * The shared instance and the user id its file was opened for. getInstance compares this id,
     * ignoring case, to decide when to rebuild.
     */
    private static MbookPreferences instance;
    private static String cachedNaverId;

    // 99 is accepted besides the days 1 to 31
    private boolean isInvalidMonthStartDay(int monthStartDay) {
        // So 0, 32 and any negative value are invalid, while 1, 31 and 99 are kept.
        if (monthStartDay != 99 && (monthStartDay < 1 || monthStartDay > 31)) {
            return true;
        }

        return false;
    }

    /**
     * Both belong to the file opened in the constructor. Every setter reuses this one editor, so a
     * put stays pending until the next commit.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private MbookPreferences(Context context) {
        cachedNaverId = MbookApplication.getNaverId();
        // Mode 0 is Context.MODE_PRIVATE, and the file name ends with the current user id.
        prefs = context.getSharedPreferences("mbook_pref_" + cachedNaverId, 0);
        prefsEditor = prefs.edit();
    }

    /**
     * Only the context passed to the call that creates the instance is used. Later calls for the
     * same user get the existing instance whatever context they pass.
     */
    public static MbookPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MbookPreferences(context);
        } else if (!StringUtils.equalsIgnoreCase(cachedNaverId, MbookApplication.getNaverId())) {
            // the preferences file is per user, so a changed user needs a new instance
            instance = new MbookPreferences(context);
        }
        return instance;
    }

    public int getAutoSavedMsgCount() {
        return prefs.getInt("auto_save_sms_count", DEFAULT_INT);
    }

    public String getHashedUnlockPassword() {
        return prefs.getString("hashedUnlockPassword", DEFAULT_TEXT);
    }

    public boolean getLastAccountIsCheckCard() {
        return prefs.getBoolean("last_account_is_check_card", false);
    }

    public int getLastIncomeAccountNo() {
        return prefs.getInt("last_income_account_no", DEFAULT_INT);
    }

    public int getLastOutgoAccountNo() {
        return prefs.getInt("last_outgo_account_no", DEFAULT_INT);
    }

    public String getLastOutgoAccountType() {
        return prefs.getString("last_outgo_account_type", DEFAULT_TEXT);
    }

    /**
     * Falls back to USD when no currency has been saved.
     */
    public String getLastUsedCurrencyCode() {
        return prefs.getString("lastUsedCurrencyCode", "USD");
    }

    public String getLcsTelvevel() {
        return prefs.getString("lcs_telvevel", DEFAULT_TEXT);
    }

    /**
     * Reads 1 when unset, and also reads any stored invalid value as 1 without rewriting it; 99 is
     * returned as is.
     */
    public int getMonthStartDay() {
        int monthStartDay = prefs.getInt("monthStartDay", 1);

        if (isInvalidMonthStartDay(monthStartDay)) {
            monthStartDay = 1;
        }
        return monthStartDay;
    }

    public String getMsgSaveMethod() {
        return prefs.getString("sms_save_method", MSG_SAVE_AUTO);
    }

    public String getNaverId() {
        return prefs.getString("naverId", DEFAULT_TEXT);
    }

    /**
     * Reads as a stable network until it is set otherwise.
     */
    public boolean getNetworkStatusForTest() {
        return prefs.getBoolean("isStableNetwork", true);
    }

    public String getSaltKey() {
        return prefs.getString("salt_key", DEFAULT_TEXT);
    }

    public boolean isAccountEnable() {
        return prefs.getBoolean("accountEnable", true);
    }

    public boolean isDecimalEnable() {
        return prefs.getBoolean("decimalEnable", false);
    }

    public boolean isIncludeCardPayment() {
        return prefs.getBoolean("includeCardPayment", false);
    }

    public boolean isLockEnable() {
        return prefs.getBoolean("lockEnable", false);
    }

    public boolean isMigrateFrequentryUsedItem() {
        return prefs.getBoolean("migrateFrequentryUsedItem", false);
    }

    /**
     * Reads through the shared instance rather than this. Returns true when the stored method
     * equals MSG_SAVE_AUTO, which also covers the unset case.
     */
    public boolean isMsgAutoSaveMode() {
        if (instance.getMsgSaveMethod().equals(MSG_SAVE_AUTO)) {
            return true;
        }
        return false;
    }

    public boolean isShowMsgAutoSaveConfigPage() {
        return prefs.getBoolean("showSmsAutoSaveConfigPage", true);
    }

    public boolean isShowNoticePopupForAssociatedAccount() {
        return prefs.getBoolean("showNoticePopupForAssociatedAccount", true);
    }

    public boolean isShowNoticePopupForTouchFaceIcon() {
        return prefs.getBoolean("showNoticePopupForTouchFaceIcon", true);
    }

    public boolean isUseMsgAutoSave() {
        return prefs.getBoolean("useSmsAutoSave", false);
    }

    public boolean isUsedSalt() {
        return prefs.getBoolean("use_salt", false);
    }

    /**
     * Copies the server's user settings into local preferences. A null user is replaced by a
     * default MbookUser, whose values are applied the same way. The values are written locally in
     * one commit, with no update sent back to the server.
     */
    public void selectMbookUserPreference() throws WrappedException {
        MbookUser mbookUser = MbookApi.getMbookUser();
        if (mbookUser == null) {
            mbookUser = new MbookUser();
        }
        prefsEditor.putBoolean("includeCardPayment", mbookUser.getIsIncludeCardPayment());
        prefsEditor.putBoolean("accountEnable", mbookUser.getIsAccountEnable());
        prefsEditor.putBoolean("decimalEnable", mbookUser.getIsDecimalEnable());
        // A server value outside the accepted range leaves the local start day as it was.
        if (!isInvalidMonthStartDay(mbookUser.getMonthStartDay())) {
            prefsEditor.putInt("monthStartDay", mbookUser.getMonthStartDay());
        }
        prefsEditor.commit();
    }

    /**
     * Acts only when the value changes. The server gets a full MbookUser built from the current
     * local values with accountEnable replaced. The local value is committed only after that call,
     * so if MbookApi throws, nothing is written locally. The other three server-backed setters
     * follow the same pattern.
     */
    public void setAccountEnable(boolean accountEnable) throws WrappedException {
        if (isAccountEnable() != accountEnable) {
            MbookUser mbookUser = new MbookUser();
            mbookUser.setMonthStartDay(getMonthStartDay());
            mbookUser.setIsAccountEnable(accountEnable);
            mbookUser.setIsIncludeCardPayment(isIncludeCardPayment());
            mbookUser.setIsDecimalEnable(isDecimalEnable());
            MbookApi.setMbookUser(mbookUser);

            prefsEditor.putBoolean("accountEnable", accountEnable);
            prefsEditor.commit();
        }
    }

    /**
     * Negative counts are stored as 0.
     */
    public void setAutoSaveMsgCount(int msgCount) {
        if (msgCount < 0) {
            msgCount = 0;
        }
        prefsEditor.putInt("auto_save_sms_count", msgCount);
        prefsEditor.commit();
    }

    public void setDecimalEnable(boolean decimalEnable) throws WrappedException {
        if (isDecimalEnable() != decimalEnable) {
            MbookUser mbookUser = new MbookUser();
            mbookUser.setMonthStartDay(getMonthStartDay());
            mbookUser.setIsAccountEnable(isAccountEnable());
            mbookUser.setIsIncludeCardPayment(isIncludeCardPayment());
            mbookUser.setIsDecimalEnable(decimalEnable);
            MbookApi.setMbookUser(mbookUser);
            prefsEditor.putBoolean("decimalEnable", decimalEnable);
            prefsEditor.commit();
        }
    }

    public void setHashedUnlockPassword(String hashedUnlockPassword) {
        prefsEditor.putString("hashedUnlockPassword", hashedUnlockPassword);
        prefsEditor.commit();
    }

    public void setHideMsgAutoSaveConfigPage() {
        prefsEditor.putBoolean("showSmsAutoSaveConfigPage", false);
        prefsEditor.commit();
    }

    public void setHideNoticePopupForAssociatedAccount() {
        prefsEditor.putBoolean("showNoticePopupForAssociatedAccount", false);
        prefsEditor.commit();
    }

    public void setHideNoticePopupForTouchFaceIcon() {
        prefsEditor.putBoolean("showNoticePopupForTouchFaceIcon", false);
        prefsEditor.commit();
    }

    public void setIncludeCardPayment(boolean includeCardPayment) throws WrappedException {
        if (isIncludeCardPayment() != includeCardPayment) {
            MbookUser mbookUser = new MbookUser();
            mbookUser.setMonthStartDay(getMonthStartDay());
            mbookUser.setIsAccountEnable(isAccountEnable());
            mbookUser.setIsIncludeCardPayment(includeCardPayment);
            mbookUser.setIsDecimalEnable(isDecimalEnable());
            MbookApi.setMbookUser(mbookUser);
            prefsEditor.putBoolean("includeCardPayment", includeCardPayment);
            prefsEditor.commit();
        }
    }

    /**
     * Skips the write when the stored value already matches; the other last-used setters do the
     * same.
     */
    public void setLastAccountIsCheckCard(boolean isCheckCard) {
        if (getLastAccountIsCheckCard() != isCheckCard) {
            prefsEditor.putBoolean("last_account_is_check_card", isCheckCard);
            prefsEditor.commit();
        }
    }

    public void setLastIncomeAccountNo(int accountNo) {
        if (getLastIncomeAccountNo() != accountNo) {
            prefsEditor.putInt("last_income_account_no", accountNo);
            prefsEditor.commit();
        }
    }

    public void setLastOutgoAccountNo(int accountNo) {
        if (getLastOutgoAccountNo() != accountNo) {
            prefsEditor.putInt("last_outgo_account_no", accountNo);
            prefsEditor.commit();
        }
    }

    public void setLastOutgoAccountType(String fatherCatCode) {
        if (!StringUtils.equals(getLastOutgoAccountType(), fatherCatCode)) {
            prefsEditor.putString("last_outgo_account_type", fatherCatCode);
            prefsEditor.commit();
        }
    }

    public void setLastUsedCurrencyCode(String lastUsedCurrencyCode) {
        prefsEditor.putString("lastUsedCurrencyCode", lastUsedCurrencyCode);
        prefsEditor.commit();
    }

    public void setLcsTelvevel(String telvevel) {
        if (!StringUtils.equals(getLcsTelvevel(), telvevel)) {
            prefsEditor.putString("lcs_telvevel", telvevel);
            prefsEditor.commit();
        }
    }

    public void setLockEnable(boolean lockEnable) {
        prefsEditor.putBoolean("lockEnable", lockEnable);
        prefsEditor.commit();
    }

    public void setMigrateFrequentryUsedItem(boolean migrateFrequentryUsedItem) {
        prefsEditor.putBoolean("migrateFrequentryUsedItem", migrateFrequentryUsedItem);
        prefsEditor.commit();
    }

    /**
     * The comparison uses the normalized stored day. An invalid new day returns silently, with no
     * server call and no local change.
     */
    public void setMonthStartDay(int monthStartDay) throws WrappedException {
        if (getMonthStartDay() != monthStartDay) {
            if (isInvalidMonthStartDay(monthStartDay)) {
                return;
            }
            MbookUser mbookUser = new MbookUser();
            mbookUser.setMonthStartDay(monthStartDay);
            mbookUser.setIsAccountEnable(isAccountEnable());
            mbookUser.setIsIncludeCardPayment(isIncludeCardPayment());
            mbookUser.setIsDecimalEnable(isDecimalEnable());
            MbookApi.setMbookUser(mbookUser);
            prefsEditor.putInt("monthStartDay", monthStartDay);
            prefsEditor.commit();
        }
    }

    public void setMsgAutoSaveOnOffSetting(boolean turnOn) {
        prefsEditor.putBoolean("useSmsAutoSave", turnOn);
        prefsEditor.commit();
    }

    /**
     * Any string is stored as given; it is not checked against MSG_SAVE_AUTO or MSG_SAVE_CONFIRM.
     */
    public void setMsgSaveMethod(String msgSaveMethod) {
        prefsEditor.putString("sms_save_method", msgSaveMethod);
        prefsEditor.commit();
    }

    /**
     * Writes the naverId key inside the current user's file. It does not change which file
     * getInstance opens, since that follows MbookApplication.getNaverId.
     */
    public void setNaverId(String naverId) {
        prefsEditor.putString("naverId", naverId);
        prefsEditor.commit();
    }

    public void setNetworkStatusForTest(boolean networkStatus) {
        if (networkStatus) {
            prefsEditor.putBoolean("isStableNetwork", true);
        } else {
            prefsEditor.putBoolean("isStableNetwork", false);
        }
        prefsEditor.commit();
    }

    public void setSaltKey(String saltKey) {
        prefsEditor.putString("salt_key", saltKey);
        prefsEditor.commit();
    }

    public void setUsedSalt(boolean isUsedSalt) {
        prefsEditor.putBoolean("use_salt", isUsedSalt);
        prefsEditor.commit();
    }

    /**
     * Adds to the stored count through the shared instance, and a negative addCount lowers it. A
     * result below zero is stored as 0, so 2 plus -5 gives -3, saved as 0.
     */
    public void updateAddedItemCount(int addCount) {
        MbookPreferences mbookPreferences = MbookPreferences.instance;
        mbookPreferences.setAutoSaveMsgCount(mbookPreferences.getAutoSavedMsgCount() + addCount);
    }

}
