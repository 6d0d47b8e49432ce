/*
 * Converts AuthenticationRequestJsonFromWebResponse to and from JSON with Moshi. fromJson reads
 * each key into a local variable chosen by its index in the options table and builds the data
 * class once the object ends. toJson writes the five keys in a fixed order, each through the
 * adapter that matches its type. The nested result is handed to the Options adapter taken from the
 * same Moshi instance.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AuthenticationRequestJsonFromWebResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<AuthenticationRequestJsonFromWebResponse>() {
  /**
   * The when branches in fromJson rely on these indexes, 0 through 4, so this order and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success",
      "resultCode", "resultMsg")

  private val resultAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> =
      moshi.adapter<AuthenticationRequestJsonResponse.Options?>(AuthenticationRequestJsonResponse.Options::class.java,
      setOf(), "result")

  /**
   * This one String adapter reads and writes both status and resultMsg.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "status")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      setOf(), "success")

  /**
   * The boxed Int type lets a JSON null for resultCode become a Kotlin null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      setOf(), "resultCode")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonFromWebResponse")
          .append(')')
  }

  public override
      fun fromJson(reader: JsonReader): AuthenticationRequestJsonFromWebResponse {
    var result_: AuthenticationRequestJsonResponse.Options? = null
    var status_: String? = null
    var success_: Boolean? = null
    var resultCode_: Int? = null
    // This local takes the JSON key name resultMsg, but it is passed to the constructor as
    // resultMessage.
    var resultMsg_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognized key is skipped together with its whole value, nested content included,
          // so parsing continues at the next key.
          reader.skipValue()
        }
        0 -> result_ = this.resultAdapter.fromJson(reader)
        1 -> status_ = this.stringAdapter.fromJson(reader)
        2 -> success_ = this.booleanAdapter.fromJson(reader)
        3 -> resultCode_ = this.integerAdapter.fromJson(reader)
        4 -> resultMsg_ = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthenticationRequestJsonFromWebResponse(
        result = result_,
        status = status_,
        success = success_,
        resultCode = resultCode_,
        resultMessage = resultMsg_
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: AuthenticationRequestJsonFromWebResponse?) {
    // A null top-level value is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    this.resultAdapter.toJson(writer, value_.result)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("success")
    this.booleanAdapter.toJson(writer, value_.success)
    writer.name("resultCode")
    this.integerAdapter.toJson(writer, value_.resultCode)
    // The property resultMessage is written under the key resultMsg, matching what fromJson reads,
    // so a round trip keeps the value.
    writer.name("resultMsg")
    this.stringAdapter.toJson(writer, value_.resultMessage)
    writer.endObject()
  }
}
