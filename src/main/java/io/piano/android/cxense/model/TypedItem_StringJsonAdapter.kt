/*
 * Maps TypedItem.String to and from a JSON object with one key, "value", using Moshi's String
 * adapter. Reading collects errors instead of stopping at the first one, and builds the item only
 * when the set is empty. Writing emits {"value": ...} and rejects a null item.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TypedItem.String].
 */
public class TypedItem_StringJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypedItem.String>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): TypedItem.String {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    var value: kotlin.String? = null
    var valueSetToNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          // A null result is recorded and flagged. A later non-null "value" key does not clear
          // that error, so {"value":null,"value":"a"} still fails.
          if (result == null) {
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueSetToNull = true
          } else {
            value = result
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
    if (value == null && !valueSetToNull) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The assertion cannot fail here: every path that leaves value null has added an error and
    // thrown above.
    return TypedItem.String(value!!)
  }

  public override fun toJson(writer: JsonWriter, value: TypedItem.String?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(39) {
    append("GeneratedJsonAdapter(").append("TypedItem.String").append(')')
  }
}
