/*
 * Parses and writes UserExternalDataResponse, whose only field is a list of UserExternalData
 * stored under the JSON key "data". Each element is handled by the list adapter Moshi resolves for
 * List<UserExternalData>. A missing "data" key yields the constructor's empty-list default, while
 * "data":null is rejected with a JsonDataException.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UserExternalDataResponse].
 */
internal class UserExternalDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserExternalDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfUserExternalDataAdapter: JsonAdapter<kotlin.collections.List<io.piano.android.cxense.model.UserExternalData>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      io.piano.android.cxense.model.UserExternalData::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): UserExternalDataResponse {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    // Bit 0 of mask0 marks whether "data" was seen: -1 means not seen and -2 means seen. Only in
    // the -2 case is the parsed list passed to the constructor.
    var mask0: kotlin.Int = -1
    var items: kotlin.collections.List<io.piano.android.cxense.model.UserExternalData>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // items
          val result = listOfUserExternalDataAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("items", "data", reader).message
          }  else {
            items = result
          }
          mask0 = mask0 and 0x1.inv()
          continue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the error check, so the reader has consumed the whole object even when
    // parsing then fails.
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    if (mask0 == -2) {
      return UserExternalDataResponse(
          items = items!!,
      )
    }  else {
      // The property was absent, so the constructor default applies
      return UserExternalDataResponse()
    }
  }

  public override fun toJson(writer: JsonWriter, value: UserExternalDataResponse?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Writing always emits "data", so an empty list is written as "data":[] rather than omitted.
    listOfUserExternalDataAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(55) {
    append("GeneratedJsonAdapter(").append("UserExternalDataResponse").append(')')
  }
}
