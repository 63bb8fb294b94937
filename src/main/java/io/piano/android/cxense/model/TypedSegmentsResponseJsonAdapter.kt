/*
 * Reads and writes TypedSegmentsResponse as a JSON object with an optional "segments" array of
 * Segment. A bit mask records whether the key appeared. If the key is present with a list, that
 * list goes to the constructor; if absent, the constructor's default applies; an explicit null is
 * an error. All errors are thrown together after endObject.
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
 * [JsonAdapter] for [TypedSegmentsResponse].
 */
internal class TypedSegmentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypedSegmentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segments")

  private val listOfSegmentAdapter: JsonAdapter<kotlin.collections.List<io.piano.android.cxense.model.Segment>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      io.piano.android.cxense.model.Segment::class.java), emptySet(), "segments")

  public override fun fromJson(reader: JsonReader): TypedSegmentsResponse {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    // Starts with all bits set. Reading "segments" clears bit 0, e.g. -1 and 0x1.inv() =
    // 0xFFFFFFFF and 0xFFFFFFFE = -2, so -2 below means the key was seen.
    var mask0: kotlin.Int = -1
    var segments: kotlin.collections.List<io.piano.android.cxense.model.Segment>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // segments
          val result = listOfSegmentAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("segments", "segments", reader).message
          }  else {
            segments = result
          }
          // The bit is cleared even when the result was null. That case has already added an
          // error, so the throw below fires before the mask is checked and segments!! is never
          // reached with null.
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
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    if (mask0 == -2) {
      return TypedSegmentsResponse(
          segments = segments!!,
      )
    }  else {
      // The property was absent, so the constructor default applies
      return TypedSegmentsResponse()
    }
  }

  public override fun toJson(writer: JsonWriter, value: TypedSegmentsResponse?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segments")
    listOfSegmentAdapter.toJson(writer, value.segments)
    writer.endObject()
  }

  public override fun toString(): kotlin.String = buildString(47) {
    append("GeneratedJsonAdapter(").append("TypedSegmentsResponse").append(')')
  }
}
