/*
 * Stores the signed-in user's app settings in a SharedPreferences file whose name includes the
 * current login id, with a getter and a setter for each key. One shared instance is kept, and
 * getInstance rebuilds it whenever the login id changes, so each account reads and writes its own
 * file. Setters write through one shared editor and commit at once; several skip the write when
 * the value is unchanged. The account, decimal, card-payment and month-start-day settings also
 * mirror a server-side user record: selectMbookUserPreference pulls that record into local
 * storage, and their setters push the full record to the server before saving locally.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.exception.NotRegisteredMBookUserException;
import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.MbookUser;

import org.apache.commons.lang3.StringUtils;

public class PreferenceHandler {
    public static final String MSG_SAVE_AUTO = "SMS_SAVE_AUTO";

    public static final String MSG_SAVE_CONFIRM = "SMS_SAVE_CONFIRM";

    /**
     * Fallback values handed to the SharedPreferences reads for keys that have never been stored.
     */
    private static final boolean flagOff = false;

    private static final String emptyText = "";

    private static final int zeroValue = 0;

    /**
     * The one shared handler; on a login change it is replaced rather than updated, so a reference
     * a caller kept from before keeps pointing at the previous account's file.
     */
    private static PreferenceHandler instance;

    SharedPreferences prefs;

    /**
     * One editor reused by every setter; each setter commits right after its put, so no write is
     * left pending between calls.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Static, so it records the id the current instance was built for, and getInstance compares it
     * with the live login id on each call.
     */
    private static String cachedNaverId;

    private PreferenceHandler(Context context) {
        cachedNaverId = MbookApplication.getNaverId();
        // The login id is part of the file name, which gives each account its own settings file;
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences("mbook_pref_" + cachedNaverId, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public static PreferenceHandler getInstance(Context context) {
        // 로그인 아이디가 바뀌면 해당 아이디의 설정 파일로 다시 생성
        if (instance == null || !StringUtils.equalsIgnoreCase(cachedNaverId, MbookApplication.getNaverId())) {
            // The ids are compared ignoring case, so "User" and "user" share one instance and one
            // file.
            instance = new PreferenceHandler(context);
        }

        return instance;
    }

    public int getAutoSavedMsgCount() {
        return prefs.getInt("auto_save_sms_count", zeroValue);
    }

    public String getHashedUnlockPassword() {
        return prefs.getString("hashedUnlockPassword", emptyText);
    }

    public boolean getLastAccountIsCheckCard() {
        return prefs.getBoolean("last_account_is_check_card", flagOff);
    }

    public int getLastIncomeAccountNo() {
        return prefs.getInt("last_income_account_no", zeroValue);
    }

    public int getLastOutgoAccountNo() {
        return prefs.getInt("last_outgo_account_no", zeroValue);
    }

    public String getLastOutgoAccountType() {
        return prefs.getString("last_outgo_account_type", emptyText);
    }

    public String getLastUsedCurrencyCode() {
        return prefs.getString("lastUsedCurrencyCode", "USD");
    }

    public String getLcsTelvevel() {
        return prefs.getString("lcs_telvevel", emptyText);
    }

    /**
     * The stored value is not rewritten: a stored 40 or 0 keeps being read as 1 until a valid day
     * is saved.
     */
    public int getMonthStartDay() {
        int monthStartDay = prefs.getInt("monthStartDay", 1);
        // 범위를 벗어난 값이면 1일로 처리
        if (isInvalidMonthStartDay(monthStartDay)) {
            monthStartDay = 1;
        }
        return monthStartDay;
    }

    public String getMsgSaveMethod() {
        // The default is MSG_SAVE_AUTO, so isMsgAutoSaveMode returns true for a user who never
        // chose a method.
        return prefs.getString("sms_save_method", MSG_SAVE_AUTO);
    }

    public String getNaverId() {
        return prefs.getString("naverId", emptyText);
    }

    public boolean getNetworkStatusForTest() {
        // The default is true, so the network counts as stable until this flag is set otherwise.
        return prefs.getBoolean("isStableNetwork", true);
    }

    public String getSaltKey() {
        return prefs.getString("salt_key", emptyText);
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

    public boolean isMsgAutoSaveMode() {
        if (instance.getMsgSaveMethod().equals(MSG_SAVE_AUTO)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isShowEventPopupByNaverNotice() {
        return prefs.getBoolean("showEventPopup", true);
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
     * A null server response is replaced by a default MbookUser. The received values are written
     * to local storage in a single commit, with no update sent back to the server.
     */
    public void selectMbookUserPreference() throws NotRegisteredMBookUserException, RemoteDataHandlingException {
        // 초기 데이터 조회
        MbookUser mbookUserResponse = MbookApiGatewayHandler.getMbookUser();

        if (mbookUserResponse == null) {
            mbookUserResponse = new MbookUser();
        }

        // 초기 데이터 set
        prefsEditor.putBoolean("includeCardPayment", mbookUserResponse.getIsIncludeCardPayment());
        prefsEditor.putBoolean("accountEnable", mbookUserResponse.getIsAccountEnable());
        prefsEditor.putBoolean("decimalEnable", mbookUserResponse.getIsDecimalEnable());
        // A month start day from the server that is outside 1..31 and is not 99 is not written, so
        // the previously stored day stays in effect.
        if (!isInvalidMonthStartDay(mbookUserResponse.getMonthStartDay())) {
            prefsEditor.putInt("monthStartDay", mbookUserResponse.getMonthStartDay());
        }
        prefsEditor.commit();
    }

    public void setAccountEnable(boolean isEnable) throws RemoteDataHandlingException {
        // Does nothing when the value is unchanged. Otherwise it sends the server the full user
        // record, built from the current local values with only this field replaced. If
        // setMbookUser throws, the exception propagates before the local put, so local storage
        // keeps the old value.
        if (isAccountEnable() != isEnable) {
            MbookUser updateValue = new MbookUser();
            updateValue.setMonthStartDay(this.getMonthStartDay());
            updateValue.setIsAccountEnable(isEnable);
            updateValue.setIsIncludeCardPayment(this.isIncludeCardPayment());
            updateValue.setIsDecimalEnable(this.isDecimalEnable());
            MbookApiGatewayHandler.setMbookUser(updateValue);

            // 설정 값 저장
            prefsEditor.putBoolean("accountEnable", isEnable);
            prefsEditor.commit();
        }
    }

    public void setAutoSaveMsgCount(int totCount) {
        // Negative totals are clamped, so -4 is stored as 0.
        if (totCount < 0) {
            totCount = 0;
        }
        prefsEditor.putInt("auto_save_sms_count", totCount);
        prefsEditor.commit();
    }

    public void setDecimalEnable(boolean isEnable) throws RemoteDataHandlingException {
        // Follows the same order as setAccountEnable, server first and then local; only
        // decimalEnable takes the new value.
        if (isDecimalEnable() != isEnable) {
            MbookUser updateValue = new MbookUser();
            updateValue.setMonthStartDay(this.getMonthStartDay());
            updateValue.setIsAccountEnable(this.isAccountEnable());
            updateValue.setIsIncludeCardPayment(this.isIncludeCardPayment());
            updateValue.setIsDecimalEnable(isEnable);
            MbookApiGatewayHandler.setMbookUser(updateValue);

            // 설정 값 저장
            prefsEditor.putBoolean("decimalEnable", isEnable);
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

    public void setIncludeCardPayment(boolean isEnable) throws RemoteDataHandlingException {
        // Follows the same server-first order; only includeCardPayment takes the new value.
        if (isIncludeCardPayment() != isEnable) {
            MbookUser updateValue = new MbookUser();
            updateValue.setMonthStartDay(this.getMonthStartDay());
            updateValue.setIsAccountEnable(this.isAccountEnable());
            updateValue.setIsIncludeCardPayment(isEnable);
            updateValue.setIsDecimalEnable(this.isDecimalEnable());
            MbookApiGatewayHandler.setMbookUser(updateValue);

            // 설정 값 저장
            prefsEditor.putBoolean("includeCardPayment", isEnable);
            prefsEditor.commit();
        }
    }

    public void setLastAccountIsCheckCard(boolean lastAccountIsCheckCard) {
        // The commit is skipped when the stored flag already matches.
        if (getLastAccountIsCheckCard() != lastAccountIsCheckCard) {
            prefsEditor.putBoolean("last_account_is_check_card", lastAccountIsCheckCard);
            prefsEditor.commit();
        }
    }

    public void setLastIncomeAccountNo(int lastIncomeAccountNo) {
        if (getLastIncomeAccountNo() != lastIncomeAccountNo) {
            prefsEditor.putInt("last_income_account_no", lastIncomeAccountNo);
            prefsEditor.commit();
        }
    }

    public void setLastOutgoAccountNo(int lastOutgoAccountNo) {
        if (getLastOutgoAccountNo() != lastOutgoAccountNo) {
            prefsEditor.putInt("last_outgo_account_no", lastOutgoAccountNo);
            prefsEditor.commit();
        }
    }

    public void setLastOutgoAccountType(String lastOutgoAccountType) {
        // StringUtils.equals accepts null, so a null argument compares unequal to the stored
        // default "" and is passed on to the editor.
        if (!StringUtils.equals(getLastOutgoAccountType(), lastOutgoAccountType)) {
            prefsEditor.putString("last_outgo_account_type", lastOutgoAccountType);
            prefsEditor.commit();
        }
    }

    public void setLastUsedCurrencyCode(String currencyCode) {
        prefsEditor.putString("lastUsedCurrencyCode", currencyCode);
        prefsEditor.commit();
    }

    public void setLcsTelvevel(String telveVel) {
        if (!StringUtils.equals(getLcsTelvevel(), telveVel)) {
            prefsEditor.putString("lcs_telvevel", telveVel);
            prefsEditor.commit();
        }
    }

    public void setLockEnable(boolean isEnable) {
        prefsEditor.putBoolean("lockEnable", isEnable);
        prefsEditor.commit();
    }

    public void setMigrateFrequentryUsedItem(boolean flag) {
        prefsEditor.putBoolean("migrateFrequentryUsedItem", flag);
        prefsEditor.commit();
    }

    public void setMonthStartDay(int monthStartDay) throws RemoteDataHandlingException {
        // The comparison uses the normalizing getter: if the stored day is invalid and reads as 1,
        // passing 1 returns without saving anything.
        if (getMonthStartDay() != monthStartDay) {
            // Invalid days such as 0 or 32 return silently, with no server call and no local
            // change.
            if (isInvalidMonthStartDay(monthStartDay)) {
                return;
            }
            // REQUEST
            MbookUser setMbookUserRequest = new MbookUser();
            setMbookUserRequest.setMonthStartDay(monthStartDay);
            setMbookUserRequest.setIsAccountEnable(this.isAccountEnable());
            setMbookUserRequest.setIsIncludeCardPayment(this.isIncludeCardPayment());
            setMbookUserRequest.setIsDecimalEnable(this.isDecimalEnable());
            MbookApiGatewayHandler.setMbookUser(setMbookUserRequest);

            // 설정 값 저장
            prefsEditor.putInt("monthStartDay", monthStartDay);
            prefsEditor.commit();
        }
    }

    public void setMsgAutoSaveOnOffSetting(boolean setting) {
        prefsEditor.putBoolean("useSmsAutoSave", setting);
        prefsEditor.commit();
    }

    public void setMsgSaveMethod(String msgSaveMethod) {
        prefsEditor.putString("sms_save_method", msgSaveMethod);
        prefsEditor.commit();
    }

    public void setNaverId(String naverId) {
        prefsEditor.putString("naverId", naverId);
        prefsEditor.commit();
    }

    public void setNetworkStatusForTest(boolean isStableNetwork) {
        if (isStableNetwork) {
            prefsEditor.putBoolean("isStableNetwork", true);
        } else {
            prefsEditor.putBoolean("isStableNetwork", false);
        }
        prefsEditor.commit();
    }

    public void setSaltKey(String salt) {
        prefsEditor.putString("salt_key", salt);
        prefsEditor.commit();
    }

    public void setShowEventPopupByNaverNotice(boolean isOk) {
        prefsEditor.putBoolean("showEventPopup", isOk);
        prefsEditor.commit();
    }

    public void setUsedSalt(boolean isUsed) {
        prefsEditor.putBoolean("use_salt", isUsed);
        prefsEditor.commit();
    }

    public void updateAddedItemCount(int addedNewItemSize) {
        // Goes through setAutoSaveMsgCount, so a sum below zero is clamped: a stored 3 plus -5 is
        // saved as 0.
        instance.setAutoSaveMsgCount(instance.getAutoSavedMsgCount() + addedNewItemSize);
    }

    // 99 이외에 1~31 범위를 벗어난 값이면 true
    private boolean isInvalidMonthStartDay(int monthStartDay) {
        // For example, 0 and 32 return true, while 1, 31 and 99 return false.
        if (monthStartDay != 99 && (monthStartDay < 1 || monthStartDay > 31)) {
            return true;
        }

        return false;
    }
}
