/*
 * Converts PublicKeyCredentialDescriptor to and from a JSON object with the keys "type", "id" and
 * "transports". fromJson collects each matched key into a local nullable variable and skips
 * unknown keys. It then builds the descriptor only if all three keys were present. An explicit
 * null fails at the point it is read. toJson writes the three keys in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PublicKeyCredentialDescriptor].
 */
class PublicKeyCredentialDescriptorJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublicKeyCredentialDescriptor>() {
  /**
   * The index of each name here is its case number in fromJson, so the order must stay in step
   * with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "id",
      "transports")

  /**
   * This String adapter is shared by "type" and "id"; the field name passed in only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val transportsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "transports")

  override fun toString(): String = "GeneratedJsonAdapter(PublicKeyCredentialDescriptor)"

  /**
   * Reads the descriptor object. All fields must be present and non-null.
   */
  override fun fromJson(reader: JsonReader): PublicKeyCredentialDescriptor {
    reader.beginObject()
    var type: String? = null
    var id: String? = null
    var transports: List<String>? = null
    while (reader.hasNext()) {
      // For a matched key, selectName returns its index in options; otherwise it returns -1
      // without consuming the name.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // A present-but-null value throws unexpectedNull immediately. If a key repeats, the last
          // value is kept.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          transports = transportsAdapter.fromJson(reader)
          if (transports == null) {
            throw Util.unexpectedNull("transports", "transports", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key can be any JSON, including a nested object, and skipValue
          // consumes all of it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // At this point a null can only mean the key never appeared. For example,
    // {"type":"a","id":"b"} fails with missingProperty for "transports".
    return PublicKeyCredentialDescriptor(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        transports = transports ?: throw Util.missingProperty("transports", "transports", reader)
    )
  }

  /**
   * Writes all fields of the descriptor; a null value is rejected.
   */
  override fun toJson(writer: JsonWriter, value: PublicKeyCredentialDescriptor?) {
    // Writing a bare null is refused; nullable positions must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("transports")
    transportsAdapter.toJson(writer, value.transports)
    writer.endObject()
  }
}
