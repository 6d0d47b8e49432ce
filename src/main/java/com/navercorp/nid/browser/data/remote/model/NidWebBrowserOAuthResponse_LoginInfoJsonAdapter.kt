/*
 * Converts the LoginInfo part of a browser OAuth response between JSON and its Kotlin type, using
 * Moshi's streaming reader and writer. fromJson walks the object's keys once and matches each one
 * against options. It routes each value through the string, nullable-string or long adapter into a
 * local variable, then builds LoginInfo once the object closes. Keys may arrive in any order,
 * while toJson always writes all seven in the fixed order of options.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NidWebBrowserOAuthResponse_LoginInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "code" sits at index 1 and its value lands in
     * code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issue_datetype",
        "code",
        "text",
        "title",
        "inapp_view",
        "redirect_url",
        "timestamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "issueDateType"
    )

    /**
     * Used only for inapp_view and redirect_url, the two keys whose values may be absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "inappView"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")

    public override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.LoginInfo {
        reader.beginObject()
        // Locals start null, so after the loop a null still means the key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var issueDateType: String? = null
        var code: String? = null
        var text: String? = null
        var title: String? = null
        var inappView: String? = null
        var redirectUrl: String? = null
        var timestamp: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON value that the string adapter turns into null fails right here with
                // unexpectedNull, rather than later as a missing property.
                0 -> issueDateType = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "issueDateType", "issue_datetype", reader
                )

                1 -> code = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("code", "code", reader)

                2 -> text = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("text", "text", reader)

                3 -> title = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("title", "title", reader)

                4 -> inappView = nullableStringAdapter.fromJson(reader)

                5 -> redirectUrl = nullableStringAdapter.fromJson(reader)

                6 -> timestamp = longAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp", reader
                )

                else -> {}
            }
        }
        reader.endObject()
        // A required value still null after the loop means its key was absent, which throws
        // missingProperty naming both the property and the JSON key; inappView and redirectUrl
        // simply stay null.
        return NidWebBrowserOAuthResponse.LoginInfo(
            issueDateType = issueDateType ?: throw Util.missingProperty(
                "issueDateType", "issue_datetype", reader
            ),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            inappView = inappView,
            redirectUrl = redirectUrl,
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp", "timestamp", reader
            )
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: NidWebBrowserOAuthResponse.LoginInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue_datetype")
        stringAdapter.toJson(writer, value_.issueDateType)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("inapp_view")
        nullableStringAdapter.toJson(writer, value_.inappView)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.LoginInfo)"
    }
}
