package com.navercorp.ntracker.ntrackersdk

/**
 * 앱 버전 로그 파라미터 정보입니다.
 *
 * @property key 로그 파라미터의 Key값을 나타냅니다.
 * @property appVersions 로그에 담을 앱 버전 값입니다.
 */
data class AppVersionParam (
    val appVersions: String
): KeyValue {
    /**
     * The key is a body property, so it is not part of equals, hashCode or copy.
     */
    override val key: String = "app_ver"
    override val value: Any
        get() = appVersions

    override fun toString(): String = "NLogParamAppVersion(appVersions=$appVersions)"
}
