/*
 * Holds one log record: the report server URL, the log type, the time and the attribute map. Its
 * JSON forms and its size estimate are built from the attributes alone.
 */
package com.naver.nelo.sdk.android.log

import com.naver.nelo.sdk.android.utils.JsonFormatter
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class Log2(
    internal var projectUrl: String,
    internal var logType : LogType,
    internal var time : Long,
    internal var attributes: ConcurrentHashMap<String, Any>
) : Serializable {

    /**
     * A new JSONObject is built on each access, so later changes to attributes show up.
     */
    val jsonObject: JSONObject
        get() = JSONObject(attributes)

    val jsonStr: String
        get() {
            return JSONObject(attributes).toString()
        }

    val lengthApproximate : Long
        get() {
            // Adds key length plus value text length; for example, "body" with "hello" adds 9.
            // JSON quotes, colons and braces are not counted.
            var len : Long = 0

            for ((k, v) in attributes) {
                len += k.length + v.toString().length
            }

            return len
        }

    override fun toString(): String {
        return ("Log(projectUrl='$projectUrl'"
                + ", logType=" + logType
                + ", time=" + time
                + ", attributes=" + JsonFormatter.formatJSON(jsonStr)
                + ")")
    }
}
