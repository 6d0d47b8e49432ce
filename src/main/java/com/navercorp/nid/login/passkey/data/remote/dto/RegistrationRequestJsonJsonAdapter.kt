/*
 * Converts RegistrationRequestJson to and from a JSON object holding a nested "result" options
 * object, a "status" string and a "success" boolean. fromJson reads the keys in any order into
 * local nullable variables and skips unknown keys. It then requires all three keys. The nested
 * object is parsed by whatever adapter Moshi resolves for RegistrationRequestJson.Options. toJson
 * writes the same three keys back in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RegistrationRequestJson].
 */
class RegistrationRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequestJson>() {
  /**
   * Case numbers in fromJson follow these positions: 0 is result, 1 is status and 2 is success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result",
      "status",
      "success")

  private val resultAdapter: JsonAdapter<RegistrationRequestJson.Options> =
      moshi.adapter(RegistrationRequestJson.Options::class.java,
          emptySet(), "result")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * javaPrimitiveType requests the adapter for a primitive boolean, matching the non-null success
   * property.
   */
  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJson)"

  /**
   * Reads the request object. All fields must be present and non-null.
   */
  override fun fromJson(reader: JsonReader): RegistrationRequestJson {
    reader.beginObject()
    var result: RegistrationRequestJson.Options? = null
    var status: String? = null
    var success: Boolean? = null
    while (reader.hasNext()) {
      // Any name outside the table yields -1 and is skipped together with its value, so extra
      // server fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> {
          result = resultAdapter.fromJson(reader)
          // An explicit null for any of the three keys stops parsing here with unexpectedNull.
          if (result == null) {
            throw Util.unexpectedNull("result", "result",
                reader)
          }
        }
        1 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status",
                reader)
          }
        }
        2 -> {
          success = successAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty only for a key that never appeared.
    // {"status":"ok","success":true} fails on "result".
    return RegistrationRequestJson(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  /**
   * Writes all fields of the request; a null value is rejected.
   */
  override fun toJson(writer: JsonWriter, value: RegistrationRequestJson?) {
    // A null RegistrationRequestJson cannot be written directly; the nullSafe() wrapper handles
    // that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, with result serialized through resultAdapter as a nested
    // object.
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
