/*
 * Carries the user fields of a login response as raw strings and turns them into NidUserInfo. Both
 * toVO variants convert the yes-valued flags to booleans in the same way. The variant that takes
 * the typed id also works out effectiveId and naverFullId from that id and the server's id, while
 * the other variant leaves those two empty.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "id")
    val id: String?,
    @Json(name = "id_no")
    val idNo: String?,
    @Json(name = "id_type")
    val idType: String?,
    @Json(name = "junior")
    val junior: String?,
    @Json(name = "nbpterms")
    val nbpTerms: String?,
    @Json(name = "private_sign")
    val privateSign: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "adult")
    val adult: String?,
    @Json(name = "confidential_id")
    val confidentialId: String?,
    @Json(name = "realname")
    val realName: String?,
    @Json(name = "isgroup")
    val isGroup: String?,
    @Json(name = "same_login_env")
    val isSameLoginEnv: String?
) {
    fun toVO(): NidUserInfo {
        // Only the exact lowercase string yes gives true, so null, YES and Y all give false.
        val isMinority: Boolean = junior == "yes"
        val isProxyRegistration: Boolean = nbpTerms == "yes"
        val isAdult: Boolean = adult == "yes"
        val hasNameCheck: Boolean = realName == "yes"
        val isStayLoginConfirmed: Boolean = isSameLoginEnv == "yes"
        return NidUserInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            isJunior = isMinority,
            privateSign = privateSign,
            birthday = birthday,
            isAdult = isAdult,
            confidentialId = confidentialId,
            isRealName = hasNameCheck,
            isGroup = isGroup,
            isSameLoginEnv = isStayLoginConfirmed,
            effectiveId = "",
            naverFullId = "",
            isNbpTerms = isProxyRegistration,
        )
    }

    fun toVO(
        userInputId: String,
    ): NidUserInfo {
        val isMinority: Boolean = junior == "yes"
        val isProxyRegistration: Boolean = nbpTerms == "yes"
        val isAdult: Boolean = adult == "yes"
        val hasNameCheck: Boolean = realName == "yes"
        val isStayLoginConfirmed: Boolean = isSameLoginEnv == "yes"

        val idNo = this.idNo
        val idType = this.idType
        val privateSign = this.privateSign
        val birthday = this.birthday
        // A null or blank server id falls back to the typed id after it passes through
        // getRidOfNaverEmail. This local value only feeds effectiveId, because the id field below
        // takes the raw server value.
        val id: String = id.takeUnless { it.isNullOrBlank() } ?: NaverAccount.getRidOfNaverEmail(userInputId)
        // A group id is reduced with getEffectiveIdFromFullId for effectiveId, and any other id
        // passes through unchanged.
        val normalizedId = if (NaverAccount.isGroupId(id)) NaverAccount.getEffectiveIdFromFullId(id) else id
        // The server id replaces the input unless the input is a group id, or the server id is too short while the input is not empty
        val newUserInputToken = userInputId
            .takeIf { _userInputToken ->
                this@UserInfo.id?.run {
                    // For example, server id "abc" with input "u1" gives "abc", while server id
                    // "ab" with input "u1" fails both tests and keeps "u1". An empty input takes
                    // the server id whatever its length.
                    when {
                        !NaverAccount.isGroupId(_userInputToken) && length > 2 -> true
                        _userInputToken.isEmpty() -> true
                        else -> false
                    }
                } ?: true
            }
            ?.let { this@UserInfo.id } ?: userInputId

        return NidUserInfo(
            id = this.id,
            idNo = idNo,
            idType = idType,
            isJunior = isMinority,
            privateSign = privateSign,
            birthday = birthday,
            isAdult = isAdult,
            confidentialId = confidentialId,
            isRealName = hasNameCheck,
            isGroup = isGroup,
            isSameLoginEnv = isStayLoginConfirmed,
            effectiveId = normalizedId,
            naverFullId = newUserInputToken,
            isNbpTerms = isProxyRegistration,
        )
    }
}
