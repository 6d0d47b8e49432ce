package com.navercorp.nid.webkit

import android.net.Uri
import android.util.Pair
import java.util.LinkedList
import java.util.regex.Pattern
import urlmatch.UrlMatchCallback
import urlmatch.UrlPredicate

/**
 * URL 패턴이나 여러가지 조건들을 체크할 수 있는 필터를 접근하기 위한 클래스로 addUrlFilter를 통해 필터를 등록할 수 있다.
 *
 * UrlFilterSet
 *
 *
 */
class UrlFilterSet {
    private val urlFilters : LinkedList<Pair<UrlPattern, UrlMatchCallback>>
    private val predicateFilters : LinkedList<Pair<UrlPredicate, UrlMatchCallback>>
    private val patternFilters : LinkedList<Pair<String, UrlMatchCallback>>

    init {
        this.urlFilters = LinkedList()
        this.predicateFilters = LinkedList()
        this.patternFilters = LinkedList()
    }

    /**
     * Url Pattern과 Callback 등록
     */
    fun addUrlFilter(filter : UrlPattern, listener : UrlMatchCallback) {
        // Insertion order sets priority: earlier filters are checked first.
        urlFilters.add(Pair<UrlPattern, UrlMatchCallback>(filter, listener))
    }

    /**
     * Predicate와 Callback 등록
     */
    fun addUrlFilter(predicate : UrlPredicate, listener : UrlMatchCallback) {
        predicateFilters.add(Pair<UrlPredicate, UrlMatchCallback>(predicate, listener))
    }

    /**
     * UrlFilter를 등록하게 되면 checkFilters를 통해 기존에 등록되었던 필터를 체크
     *
     *
     * 필터에 조건과 같다면 [UrlMatchCallback]에 onMatchedUrl을 실행시킨다.
     *
     * @param url 텍스트 url
     */
    fun checkFilters(url : String) : Boolean {
        // Filters are checked in a fixed order: predicates first, then UrlPattern filters, then
        // regex patterns. The first match returns its callback's result, and later filters are
        // skipped even if that result is false.
        if (predicateFilters.size > 0) {
            for (filter in predicateFilters) {
                val predicate : UrlPredicate = filter.first
                if (predicate.predicate(url)) {
                    return filter.second.onMatchedUrl(url)
                }
            }
        }
        if (urlFilters.size > 0) {
            // The URL is parsed once, and only when UrlPattern filters exist.
            val uri : Uri = Uri.parse(url)
            urlFilters.forEach { filter ->
                if (filter.first.match(uri) != -1) {
                    return filter.second.onMatchedUrl(url)
                }
            }
        }
        if (patternFilters.size > 0) {
            for (filter in patternFilters) {
                // Pattern.matches requires the whole URL to match, not a substring, and it
                // compiles the regex on every call.
                if (Pattern.matches(filter.first, url)) {
                    return filter.second.onMatchedUrl(url)
                }
            }
        }
        // Also returned when no filters are registered.
        return false
    }
}
