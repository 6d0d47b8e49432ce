/*
 * Pretty-prints a JSON string by inserting line breaks and tab indentation around brackets and
 * commas that lie outside string literals. It scans one character at a time without parsing.
 * JsonFormatter exposes the same function as an object member.
 */
package com.naver.nelo.sdk.android.utils

fun addIndentBlank(sb: StringBuilder, number: Int) {
    try {
        // A zero or negative count appends nothing.
        for (i in 0 until number) {
            sb.append('\t')
        }
    } catch (error:Throwable) {
        SdkUtil.innerLogger.w("addIndentBlank error", error)
    }
}

fun formatJSON(jsonStr: String?): String? {
    var outText = ""
    try {
        // Null or empty input, or an error during the scan, yields an empty string rather than
        // null.
        if (jsonStr != null && "" != jsonStr) {
            val sb = StringBuilder()
            var last: Char = '\u0000'
            var current: Char = '\u0000'
            var indent: Int = 0
            var isInQuotationMarks: Boolean = false
            var isEscaped: Boolean = false
            // Non-empty output starts with a newline, so {"a":[1,2]} becomes
            // \n{\n\t"a":[\n\t\t1,\n\t\t2\n\t]\n}.
            sb.append('\n')
            for (i in 0 until jsonStr.length) {
                last = current
                current = jsonStr[i]
                val escapedByLast = isEscaped
                // A backslash escapes the next character only if it was not itself escaped, so a
                // quote after two backslashes still toggles string state.
                isEscaped = current == '\\' && !escapedByLast
                when (current) {
                    '"' -> {
                        // A quote after an unescaped backslash is escaped and does not toggle string state.
                        if (!escapedByLast) {
                            isInQuotationMarks = !isInQuotationMarks
                        }
                        sb.append(current)
                    }
                    '{', '[' -> {
                        sb.append(current)
                        if (!isInQuotationMarks) {
                            sb.append('\n')
                            indent++
                            addIndentBlank(sb, indent)
                        }
                    }
                    '}', ']' -> {
                        if (!isInQuotationMarks) {
                            sb.append('\n')
                            indent--
                            addIndentBlank(sb, indent)
                        }
                        sb.append(current)
                    }
                    ',' -> {
                        sb.append(current)
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n')
                            addIndentBlank(sb, indent)
                        }
                    }
                    else -> sb.append(current)
                }
            }
            outText = sb.toString()
        }
    } catch (error:Throwable) {
        SdkUtil.innerLogger.w("formatJSON error", error)
    }

    return outText
}

/**
 * The form Log2 calls it in.
 */
object JsonFormatter {
    /**
     * The fully qualified name is needed because a bare formatJSON here would call this member
     * itself and recurse.
     */
    fun formatJSON(jsonStr: String?): String? = com.naver.nelo.sdk.android.utils.formatJSON(jsonStr)
}
