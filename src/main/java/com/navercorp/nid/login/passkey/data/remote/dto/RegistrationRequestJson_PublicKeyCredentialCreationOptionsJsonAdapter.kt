/*
 * Maps the credential creation options of a registration request between JSON and
 * RegistrationRequestJson.PublicKeyCredentialCreationOptions. Nested objects and lists go to
 * adapters for their own types; the lists use Types.newParameterizedType so Moshi sees List<T> and
 * not a raw List. fromJson gathers eleven keys into nullable locals, skipping unknown ones, then
 * constructs the result. hints and attestationFormats are the only optional fields; every other
 * field must be present and non-null. toJson emits all eleven keys in the order of the options
 * list.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RegistrationRequestJson_PublicKeyCredentialCreationOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationRequestJson.PublicKeyCredentialCreationOptions>() {
  /**
   * This order fixes the indices used in fromJson, from "rp" at 0 to "extensions" at 10; inserting
   * a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rp", "user", "challenge",
      "pubKeyCredParams", "timeout", "excludeCredentials", "authenticatorSelection", "hints",
      "attestation", "attestationFormats", "extensions")

  private val rpAdapter: JsonAdapter<RegistrationRequestJson.PublicKeyCredentialRpEntity> =
      moshi.adapter(RegistrationRequestJson.PublicKeyCredentialRpEntity::class.java, emptySet(), "rp")

  private val userAdapter: JsonAdapter<RegistrationRequestJson.PublicKeyCredentialUserEntity> =
      moshi.adapter(RegistrationRequestJson.PublicKeyCredentialUserEntity::class.java, emptySet(),
      "user")

  /**
   * Shared by challenge and attestation, both required non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challenge")

  /**
   * The parameterized type keeps the element type, so each list entry is decoded as a
   * PublicKeyCredentialParameters object.
   */
  private val pubKeyCredParamsAdapter: JsonAdapter<List<RegistrationRequestJson.PublicKeyCredentialParameters>> = moshi.adapter(Types.newParameterizedType(List::class.java, RegistrationRequestJson.PublicKeyCredentialParameters::class.java), emptySet(), "pubKeyCredParams")

  /**
   * Primitive long adapter; timeout is required, so an absent key throws instead of defaulting to
   * zero.
   */
  private val timeoutAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeout")

  private val excludeCredentialsAdapter: JsonAdapter<List<PublicKeyCredentialDescriptor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PublicKeyCredentialDescriptor::class.java), emptySet(), "excludeCredentials")

  private val authenticatorSelectionAdapter: JsonAdapter<RegistrationRequestJson.AuthenticatorSelectionCriteria> =
      moshi.adapter(RegistrationRequestJson.AuthenticatorSelectionCriteria::class.java, emptySet(),
      "authenticatorSelection")

  /**
   * Declared nullable and shared by hints and attestationFormats, which is why those two branches
   * store the result without a null check.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hints")

  private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputs> =
      moshi.adapter(AuthenticationExtensionsClientInputs::class.java, emptySet(), "extensions")

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("RegistrationRequestJson.PublicKeyCredentialCreationOptions").append(')') }

  public override fun fromJson(reader: JsonReader):
      RegistrationRequestJson.PublicKeyCredentialCreationOptions {
    var rp: RegistrationRequestJson.PublicKeyCredentialRpEntity? = null
    var user: RegistrationRequestJson.PublicKeyCredentialUserEntity? = null
    var challenge: String? = null
    var pubKeyCredParams: List<RegistrationRequestJson.PublicKeyCredentialParameters>? = null
    // Boxed so that null means the key was not seen yet; a real 0 from the input is kept and
    // passes the presence check.
    var timeout: Long? = null
    var excludeCredentials: List<PublicKeyCredentialDescriptor>? = null
    var authenticatorSelection: RegistrationRequestJson.AuthenticatorSelectionCriteria? = null
    var hints: List<String>? = null
    var attestation: String? = null
    var attestationFormats: List<String>? = null
    var extensions: AuthenticationExtensionsClientInputs? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rp = rpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rp", "rp", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge",
            "challenge", reader)
        3 -> pubKeyCredParams = pubKeyCredParamsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pubKeyCredParams", "pubKeyCredParams", reader)
        4 -> timeout = timeoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        5 -> excludeCredentials = excludeCredentialsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("excludeCredentials", "excludeCredentials", reader)
        6 -> authenticatorSelection = authenticatorSelectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authenticatorSelection", "authenticatorSelection", reader)
        // A JSON null for hints is stored and passed through as null, the same outcome as the key
        // being absent.
        7 -> hints = stringListAdapter.fromJson(reader)
        8 -> attestation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attestation", "attestation", reader)
        9 -> attestationFormats = stringListAdapter.fromJson(reader)
        10 -> extensions = extensionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extensions", "extensions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-property checks run in argument order, so with both rp and challenge absent the
    // error names rp.
    return RegistrationRequestJson.PublicKeyCredentialCreationOptions(
        rp = rp ?: throw Util.missingProperty("rp", "rp", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
        pubKeyCredParams = pubKeyCredParams ?: throw Util.missingProperty("pubKeyCredParams",
            "pubKeyCredParams", reader),
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
        excludeCredentials = excludeCredentials ?:
            throw Util.missingProperty("excludeCredentials", "excludeCredentials", reader),
        authenticatorSelection = authenticatorSelection ?:
            throw Util.missingProperty("authenticatorSelection", "authenticatorSelection", reader),
        hints = hints,
        attestation = attestation ?: throw Util.missingProperty("attestation", "attestation",
            reader),
        attestationFormats = attestationFormats,
        extensions = extensions ?: throw Util.missingProperty("extensions", "extensions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegistrationRequestJson.PublicKeyCredentialCreationOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rp")
    rpAdapter.toJson(writer, value_.rp)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("challenge")
    stringAdapter.toJson(writer, value_.challenge)
    writer.name("pubKeyCredParams")
    pubKeyCredParamsAdapter.toJson(writer, value_.pubKeyCredParams)
    writer.name("timeout")
    timeoutAdapter.toJson(writer, value_.timeout)
    writer.name("excludeCredentials")
    excludeCredentialsAdapter.toJson(writer, value_.excludeCredentials)
    writer.name("authenticatorSelection")
    authenticatorSelectionAdapter.toJson(writer, value_.authenticatorSelection)
    // hints and attestationFormats may be null; with Moshi's default writer settings a null value
    // drops the key rather than writing null.
    writer.name("hints")
    stringListAdapter.toJson(writer, value_.hints)
    writer.name("attestation")
    stringAdapter.toJson(writer, value_.attestation)
    writer.name("attestationFormats")
    stringListAdapter.toJson(writer, value_.attestationFormats)
    writer.name("extensions")
    extensionsAdapter.toJson(writer, value_.extensions)
    writer.endObject()
  }
}
