/*
 * Reads and writes ProfileUpdateRequest as a JSON object with the keys form_name and
 * custom_field_values, both required. Reading matches keys by index and skips unknown ones. After
 * the object closes, it reports explicit nulls and absent keys together in one JsonDataException.
 * Writing emits both keys in the same spellings, so the output reads back.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProfileUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileUpdateRequest>() {
    /**
     * Positions 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("form_name",
        "custom_field_values")

    private val formNameAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        kotlin.collections.emptySet(), "formName")

    private val customFieldsAdapter: JsonAdapter<List<CustomField>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CustomField::class.java),
        kotlin.collections.emptySet(), "customFields")

    /**
     * For example, {"form_name":"f"} gives one missing-property message for customFields and
     * throws. {"form_name":"f","custom_field_values":[]} returns a request with an empty list,
     * since only null counts as absent.
     */
    override fun fromJson(reader: JsonReader): ProfileUpdateRequest? {
        var formName: String? = null

        var customFields: List<CustomField>? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // These flags keep an explicit null from also being reported as missing after the loop.
        var formNameSetToNull = false
        var customFieldsSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formName = formNameAdapter.fromJson(reader)
                    if (formName == null) {
                        errors += Util.unexpectedNull("formName", "form_name", reader).message!!
                        formNameSetToNull = true
                    }
                }

                1 -> {
                    customFields = customFieldsAdapter.fromJson(reader)
                    if (customFields == null) {
                        errors += Util.unexpectedNull("customFields", "custom_field_values", reader).message!!
                        customFieldsSetToNull = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name was left unread by selectName, so skipName and skipValue
                    // together consume the whole entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, because form_name may appear anywhere in the object.
        if (!formNameSetToNull && formName == null) {
            errors += Util.missingProperty("formName", "form_name", reader).message!!
        }
        if (customFields == null && !customFieldsSetToNull) {
            errors += Util.missingProperty("customFields", "custom_field_values", reader).message!!
        }
        // A field can be null here only after a message was added, which keeps the !! calls below
        // from throwing.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ProfileUpdateRequest(
            formName = formName!!,
            customFields = customFields!!
        )
    }

    /**
     * A null request is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProfileUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("form_name")
        formNameAdapter.toJson(writer, value.formName)
        writer.name("custom_field_values")
        customFieldsAdapter.toJson(writer, value.customFields)
        writer.endObject()
    }

    /**
     * 48 is only the builder's starting capacity for the label text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProfileUpdateRequest").append(')')
    }
}
