package com.navercorp.ntracker.ntrackersdk

/**
 * NDS 태그 로그 파라미터 정보입니다.
 *
 * @property key 로그 파라미터의 Key값을 나타냅니다.
 * @property tags 로그에 담을 태그 목록입니다.
 */
data class NdsTagsParam(
    val tags: List<String>
): KeyValue {
    override val key: String = "nds_tags"
    /**
     * Returns the tags list as given; an empty list is sent as-is.
     */
    override val value: Any
        get() = tags

    override fun toString(): String = "NLogParamNdsTags(tags=$tags)"
}
