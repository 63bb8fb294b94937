/*
 * Reads and writes Segment as a JSON object with "id", "shortId" and "type". The two string fields
 * share one String adapter, and the type goes through a SegmentType adapter; both come from the
 * Moshi instance passed in. fromJson reads the keys in any order and skips unknown ones. Only
 * after the closing brace does it check each field, gathering explicit nulls and missing keys into
 * a single JsonDataException. toJson always writes the three keys in the fixed order id, shortId,
 * type.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Segment>() {

    /**
     * Positions here are the branch numbers below: 0 is id, 1 is shortId and 2 is type. Reordering
     * them without changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shortId",
        "type")

    /**
     * Shared by both the id and the shortId fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val segmentTypeAdapter: JsonAdapter<SegmentType> = moshi.adapter(SegmentType::class.java,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): Segment {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var shortId: String? = null
        var type: SegmentType? = null
        var idSetToNull = false
        var shortIdSetToNull = false
        // Each SetToNull flag records that its key appeared with null, so the later
        // missing-property check skips it and the field is reported only once.
        var typeSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idSetToNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("shortId", "shortId", reader).message
                        shortIdSetToNull = true
                    } else {
                        shortId = result
                    }
                }
                2 -> {
                    val result = segmentTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeSetToNull = true
                    } else {
                        type = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","type":null} yields two messages, one saying type was null and one
        // saying shortId is missing, and both are thrown together.
        if (!idSetToNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!shortIdSetToNull && shortId == null) {
            errors = errors + Util.missingProperty("shortId", "shortId", reader).message
        }
        if (!typeSetToNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when all three values are non-null, so the !! assertions hold.
        return Segment(
            id = id!!,
            shortId = shortId!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Segment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("shortId")
            stringAdapter.toJson(this, value.shortId)
            name("type")
            segmentTypeAdapter.toJson(this, value.type)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Segment)"
}
