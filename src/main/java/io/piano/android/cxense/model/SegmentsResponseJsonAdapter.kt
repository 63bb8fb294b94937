/*
 * Reads and writes SegmentsResponse as an object with one "segments" array of strings, parsed by a
 * List<String> adapter obtained from Moshi. Presence of the key is tracked with a bit mask instead
 * of a null flag. A missing key is not an error; it yields the constructor's empty default.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SegmentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("segments")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "ids")

    override fun fromJson(reader: JsonReader): SegmentsResponse {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var ids: List<String>? = null
        // Bit 0 stays set while "segments" has not been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfStringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("ids", "segments", reader).message
                    } else {
                        ids = result
                    }
                    // The bit is cleared even when the value was null. That case is already in
                    // errors and throws before the mask is checked.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Without "segments" the default list of the constructor is used
        return if (mask == -2) {
            // Example: mask starts at -1, with all bits set. Reading "segments" clears bit 0 and
            // gives -2, so this branch runs. With no such key the mask stays -1 and the default is
            // used.
            SegmentsResponse(
                ids = ids!!
            )
        } else {
            SegmentsResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: SegmentsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("segments")
            listOfStringAdapter.toJson(this, value.ids)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SegmentsResponse)"
}
