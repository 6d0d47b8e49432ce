/*
 * Converts the authenticator selection criteria of a registration request between JSON and
 * RegistrationRequestJson.AuthenticatorSelectionCriteria, using field adapters taken from the
 * Moshi instance at construction. fromJson collects each recognised key into a nullable local and
 * skips unknown keys. It builds the object only after the closing brace, so required fields are
 * checked for absence there. toJson writes the four fields in a fixed order.
 * authenticatorAttachment is the only field that may be null or missing.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegistrationRequestJson_AuthenticatorSelectionCriteriaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.AuthenticatorSelectionCriteria>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson depend on
   * this order; for example "requireResidentKey" maps to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment",
      "residentKey", "requireResidentKey", "userVerification")

  /**
   * Typed String? so a JSON null for authenticatorAttachment is accepted instead of raising an
   * error.
   */
  private val authenticatorAttachmentAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

  /**
   * Also used for userVerification in both directions, since both are required non-null strings.
   */
  private val residentKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "residentKey")

  private val requireResidentKeyAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requireResidentKey")

  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("RegistrationRequestJson.AuthenticatorSelectionCriteria").append(')') }

  public override fun fromJson(reader: JsonReader): RegistrationRequestJson.AuthenticatorSelectionCriteria {
    var authenticatorAttachment: String? = null
    var residentKey: String? = null
    var requireResidentKey: Boolean? = null
    var userVerification: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authenticatorAttachment = authenticatorAttachmentAdapter.fromJson(reader)
        // A key that is present with a JSON null fails here with unexpectedNull. An absent key
        // fails later with missingProperty. If a key repeats, the later value overwrites the
        // earlier one.
        1 -> residentKey = residentKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("residentKey",
            "residentKey", reader)
        2 -> requireResidentKey = requireResidentKeyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requireResidentKey", "requireResidentKey", reader)
        3 -> userVerification = residentKeyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userVerification", "userVerification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence checks run only after endObject, so the order of keys in the input does not matter.
    return RegistrationRequestJson.AuthenticatorSelectionCriteria(
        authenticatorAttachment = authenticatorAttachment,
        residentKey = residentKey ?: throw Util.missingProperty("residentKey", "residentKey",
            reader),
        requireResidentKey = requireResidentKey ?: throw Util.missingProperty("requireResidentKey",
            "requireResidentKey", reader),
        userVerification = userVerification ?: throw Util.missingProperty("userVerification",
            "userVerification", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegistrationRequestJson.AuthenticatorSelectionCriteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticatorAttachment")
    // authenticatorAttachment may be null; with Moshi's default writer settings a null value drops
    // the name rather than writing null.
    authenticatorAttachmentAdapter.toJson(writer, value_.authenticatorAttachment)
    writer.name("residentKey")
    residentKeyAdapter.toJson(writer, value_.residentKey)
    writer.name("requireResidentKey")
    requireResidentKeyAdapter.toJson(writer, value_.requireResidentKey)
    writer.name("userVerification")
    residentKeyAdapter.toJson(writer, value_.userVerification)
    writer.endObject()
  }
}
