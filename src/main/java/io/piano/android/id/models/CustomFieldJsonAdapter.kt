/*
 * Reads and writes CustomField as a JSON object with string keys "field_name" and "value", using
 * one String adapter for both. fromJson gathers every null or absent key into one
 * JsonDataException before building the result. toJson writes the two keys in a fixed order and
 * throws on a null CustomField.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CustomField>() {
    /**
     * selectName yields 0 for "field_name", 1 for "value" and -1 for anything else, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field_name", "value")

    private val fieldNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fieldName")

    override fun fromJson(reader: JsonReader): CustomField? {
        var fieldName: String? = null

        var value: String? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // Set when a key is present as JSON null, so the missing-property check after the loop
        // does not add a second message for it.
        var fieldNameSetToNull = false
        var valueSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Assigned directly, so a later null occurrence replaces an earlier string:
                    // {"field_name":"a","field_name":null} ends with an error even though a string
                    // was seen.
                    fieldName = fieldNameAdapter.fromJson(reader)
                    if (fieldName == null) {
                        errors += Util.unexpectedNull("fieldName", "field_name", reader).message!!
                        fieldNameSetToNull = true
                    }
                }

                1 -> {
                    value = fieldNameAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("value_", "value", reader).message!!
                        valueSetToNull = true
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
        if (fieldName == null && !fieldNameSetToNull) {
            errors += Util.missingProperty("fieldName", "field_name", reader).message!!
        }
        if (value == null && !valueSetToNull) {
            errors += Util.missingProperty("value_", "value", reader).message!!
        }
        // Non-empty only if some key was null or absent; otherwise both locals are non-null and
        // the !! below holds.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CustomField(
            fieldName = fieldName!!,
            value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomField?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field_name")
        fieldNameAdapter.toJson(writer, value.fieldName)
        writer.name("value")
        fieldNameAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The capacity of 39 only presizes the builder; the result is always the same fixed adapter
     * name.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CustomField").append(')')
    }
}
