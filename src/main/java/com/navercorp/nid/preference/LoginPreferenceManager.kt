package com.navercorp.nid.preference

import android.content.Context
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager

/**
 * The login data an older SDK kept in the app's own preference file, read for the migration into
 * NidPreferenceManager. Fields the file lacks read as unset.
 */
class LoginPreferenceManager(context: Context) {
    private val preferences = context.getSharedPreferences("NaverLoginPreferenceData", Context.MODE_PRIVATE)

    private fun string(key: String): String? = preferences.getString(key, null)

    private fun flag(key: String): Boolean = preferences.getBoolean(key, false)

    val accountInfo: LoginResult.AccountInfo
        get() = LoginResult().mAccountInfo.apply {
            setResultId(string("ACCOUNT_INFO_RESULT_ID"))
            mEffectiveId = string("ACCOUNT_INFO_EFFECTIVE_ID")
            mNaverFullId = string("ACCOUNT_INFO_NAVER_FULL_ID")
            mIsJunior = flag("ACCOUNT_INFO_IS_JUNIOR")
            mIsAdult = flag("ACCOUNT_INFO_IS_ADULT")
            mIsRealname = flag("ACCOUNT_INFO_IS_REAL_NAME")
            setIsNbpTerms(flag("ACCOUNT_INFO_IS_NBP_TERMS"))
            mBirthday = string("ACCOUNT_INFO_BIRTHDAY")
            setMe2DayId(string("ACCOUNT_INFO_ME2DAY_ID"))
            mPrivateSign = string("ACCOUNT_INFO_PRIVATE_SIGN")
            mIdType = string("ACCOUNT_INFO_ID_TYPE")
            mIdNo = string("ACCOUNT_INFO_ID_NO")
        }

    val loginResultInfo: LoginResultInfo
        get() = LoginResultInfo().apply {
            setResultCode(LoginResult.LoginResultType.fromString(string("LOGIN_RESULT_INFO_RESULT_CODE")))
            mServerTimestamp = string("LOGIN_RESULT_INFO_SERVER_TIMESTAMP")
            mDeviceTimestamp = string("LOGIN_RESULT_INFO_DEVICE_TIMESTAMP")
        }

    val otn: OneTimeLoginNumber
        get() {
            val status = string("OTN_STATUS")
            if (status.isNullOrEmpty()) return OneTimeLoginNumber()
            return OneTimeLoginNumber().apply {
                setStatus(OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(status))
                setNumber(string("OTN_NUMBER"))
                setExpiredTimestamp(preferences.getLong("OTN_EXPIRED_TIMESTAMP", 0L))
                setMaxExpiresIn(preferences.getLong("OTN_MAX_EXPIRES_IN", 33L))
                setId(string("OTN_ID"))
                setDesc(string("OTN_DES"))
                setErrorCode(preferences.getInt("OTN_ERROR_CODE", -1))
            }
        }
}
