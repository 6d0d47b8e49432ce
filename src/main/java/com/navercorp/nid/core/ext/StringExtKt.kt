@file:JvmName("StringExtKt")

package com.navercorp.nid.core.ext

import androidx.annotation.Keep

/**
 * 문자열에 포함된 blank를 제거해주는 함수
 */
@Keep
fun String.refine(): String {
    // \s matches spaces, tabs and line breaks, so "a b\n" becomes "ab".
    val blankRegex = "\\s".toRegex()
    return replace(blankRegex, "")
}
