/*
 * Reads and writes LoginInfo as a JSON object with Moshi. fromJson walks the object's keys and
 * matches each against the options table, which picks the field and one of three delegate
 * adapters; it builds LoginInfo once the object closes. toJson writes the seven keys back in a
 * fixed order. Both directions depend on the options order, the adapter fields and the LoginInfo
 * constructor all agreeing on the same seven properties.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED. DO NOT MODIFY.
 */
internal class LoginInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginInfo>() {
  /**
   * The key order here sets the indices 0 to 6 used by the when branches in fromJson. Reordering
   * one without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issue_datetype", "code", "text",
      "title", "inapp_view", "redirect_url", "timestamp")

  /**
   * issueDateType and code share this adapter because both are required strings. A JSON null for
   * either one is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "issueDateType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun toString(): String = "GeneratedJsonAdapter(LoginInfo)"

  override fun fromJson(reader: JsonReader): LoginInfo {
    // Each field starts as null, so a null after the loop means the key never appeared. If a key
    // repeats, the later value overwrites the earlier one.
    var issueDateType: String? = null
    var code: String? = null
    var text: String? = null
    var title: String? = null
    var inAppView: String? = null
    var redirectUrl: String? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null issue_datetype throws unexpectedNull here. An absent one throws
        // missingProperty after the loop instead.
        0 -> issueDateType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("issueDateType", "issue_datetype", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> inAppView = nullableStringAdapter.fromJson(reader)
        5 -> redirectUrl = nullableStringAdapter.fromJson(reader)
        6 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginInfo(
        issueDateType = issueDateType ?: throw Util.missingProperty("issueDateType",
            "issue_datetype", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        text = text,
        title = title,
        inAppView = inAppView,
        redirectUrl = redirectUrl,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue_datetype")
    stringAdapter.toJson(writer, value_.issueDateType)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("inapp_view")
    nullableStringAdapter.toJson(writer, value_.inAppView)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
