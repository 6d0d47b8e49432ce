/*
 * Reads and writes the options object of a registration request: username, requestId and the
 * nested credential creation options. One non-null String adapter serves both string fields, and
 * the nested object is handed to the adapter Moshi supplies for
 * PublicKeyCredentialCreationOptions. All three fields are required. fromJson rejects a JSON null
 * at the key and a missing key when building the result, and it skips unknown keys.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegistrationRequestJson_OptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.Options>() {
  /**
   * selectName returns the index in this list, so "requestId" yields 1 to match the when branch
   * below; reordering names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "requestId",
      "publicKeyCredentialCreationOptions")

  /**
   * The "username" tag only labels the adapter; the same instance also reads and writes requestId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val publicKeyCredentialCreationOptionsAdapter:
      JsonAdapter<RegistrationRequestJson.PublicKeyCredentialCreationOptions> =
      moshi.adapter(RegistrationRequestJson.PublicKeyCredentialCreationOptions::class.java,
      emptySet(), "publicKeyCredentialCreationOptions")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RegistrationRequestJson.Options").append(')') }

  public override fun fromJson(reader: JsonReader): RegistrationRequestJson.Options {
    var username: String? = null
    var requestId: String? = null
    var publicKeyCredentialCreationOptions: RegistrationRequestJson.PublicKeyCredentialCreationOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        // The delegated adapter consumes the whole nested object, leaving the reader positioned at
        // the next key of this object.
        2 -> publicKeyCredentialCreationOptions =
            publicKeyCredentialCreationOptionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("publicKeyCredentialCreationOptions",
            "publicKeyCredentialCreationOptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order after the object is fully consumed, so if both
    // username and requestId are absent the error names username.
    return RegistrationRequestJson.Options(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        publicKeyCredentialCreationOptions =
            publicKeyCredentialCreationOptions ?: throw
            Util.missingProperty("publicKeyCredentialCreationOptions",
            "publicKeyCredentialCreationOptions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegistrationRequestJson.Options?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order follows these calls, not the order the keys had in any parsed input.
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("publicKeyCredentialCreationOptions")
    publicKeyCredentialCreationOptionsAdapter.toJson(writer,
        value_.publicKeyCredentialCreationOptions)
    writer.endObject()
  }
}
