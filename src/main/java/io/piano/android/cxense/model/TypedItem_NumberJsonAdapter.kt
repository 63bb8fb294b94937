/*
 * Converts a TypedItem.Number to and from a JSON object whose single key "value" holds an Int.
 * fromJson walks the keys and gathers every problem into a set. It throws one JsonDataException
 * only after endObject, so the reader always ends past the object. toJson writes the same one-key
 * shape back.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.piano.android.cxense.IntString

/**
 * [JsonAdapter] for [TypedItem.Number].
 */
@Suppress(
    "unused",
)
public class TypedItem_NumberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypedItem.Number>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The IntString annotation instance makes Moshi pick the adapter registered for that qualifier
   * rather than its plain Int adapter, and the same adapter serves reading and writing.
   */
  private val intAtIntStringAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, setOf(IntString()), "value")

  public override fun fromJson(reader: JsonReader): TypedItem.Number {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    var value: Int? = null
    // Tells an explicit null apart from an absent key, so that a null "value" is reported only as
    // an unexpected null and not also as a missing property.
    var valueSetToNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = intAtIntStringAdapter.fromJson(reader)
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
    return TypedItem.Number(value!!)
  }

  public override fun toJson(writer: JsonWriter, value: TypedItem.Number?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAtIntStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TypedItem.Number").append(')')
  }
}
