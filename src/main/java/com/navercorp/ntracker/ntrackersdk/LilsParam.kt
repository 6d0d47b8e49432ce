package com.navercorp.ntracker.ntrackersdk

/**
 * LILS 로그 파라미터 정보입니다.
 *
 * @property key 로그 파라미터의 Key값을 나타냅니다.
 * @property state LILS 상태 (hit, start, end)
 * @property extra state와 함께 전달되는 추가 파라미터입니다.
 */
data class LilsParam(
    val state: LilsState,
    val extra: Map<String, Any>? = null,
) : KeyValue {
    enum class LilsState(val state: String) { HIT("h"), START("s"), END("e") }

    override val key: String = "lils"
    /**
     * Extra entries are added after "state", so an extra "state" key replaces it, e.g. extra
     * {"state":"x"} yields state "x". A null extra gives only the state.
     */
    override val value: Any
        get() = extra?.let { mapOf("state" to state.state) + it } ?: mapOf("state" to state.state)

    override fun toString(): String = "NLogParamLILS(state=$state, extra=$extra)"
}
