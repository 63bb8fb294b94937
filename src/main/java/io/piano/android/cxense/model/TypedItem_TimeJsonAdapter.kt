/*
 * Maps TypedItem.Time to and from a JSON object holding a single "value" Date. Parsing reads keys
 * until the object ends and skips unknown ones. If "value" was null or absent, it throws a
 * JsonDataException listing the collected messages; otherwise it wraps the Date.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [TypedItem.Time].
 */
public class TypedItem_TimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypedItem.Time>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must already
   * have one registered or this lookup fails when the adapter is constructed. The date's JSON form
   * is whatever that registered adapter produces.
   */
  private val dateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): TypedItem.Time {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    var value: Date? = null
    var valueSetToNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = dateAdapter.fromJson(reader)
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
    return TypedItem.Time(value!!)
  }

  public override fun toJson(writer: JsonWriter, value: TypedItem.Time?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    dateAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * The text is 36 characters (21 + 14 + 1), within the initial capacity of 37.
   */
  public override fun toString(): kotlin.String = buildString(37) {
    append("GeneratedJsonAdapter(").append("TypedItem.Time").append(')')
  }
}
