/*
 * Reads and writes CandidateSegment as a JSON object with "id" and "type" fields, handing each
 * value to an adapter obtained from the Moshi instance at construction. fromJson walks the
 * object's keys once, storing each known field and skipping unknown ones. It then gathers every
 * explicit null and every missing field into one error set and throws a single JsonDataException,
 * so a caller sees all problems together. Only when no errors remain does it call the constructor,
 * and the constructor's own check can still reject an empty id.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CandidateSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CandidateSegment>() {

    /**
     * Positions here are the branch numbers in fromJson: 0 is "id" and 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val segmentTypeAdapter: JsonAdapter<SegmentType> = moshi.adapter(SegmentType::class.java,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): CandidateSegment {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var type: SegmentType? = null
        // These flags keep a field that arrived as an explicit null from being reported a second
        // time as missing.
        var idSetToNull = false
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
                    val result = segmentTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeSetToNull = true
                    } else {
                        type = result
                    }
                }
                -1 -> {
                    // -1 means the key is not in options, so the name and its value are both
                    // skipped and extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!idSetToNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!typeSetToNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CandidateSegment(
            id = id!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CandidateSegment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("type")
            segmentTypeAdapter.toJson(this, value.type)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CandidateSegment)"
}
