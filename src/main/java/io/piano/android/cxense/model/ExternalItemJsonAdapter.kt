/*
 * Converts between ExternalItem and a JSON object with string keys "group" and "item", reading and
 * writing both through one shared String adapter. fromJson records each key in a single pass, then
 * reports every null or absent key together in one JsonDataException. toJson writes both keys in a
 * fixed order and rejects a null ExternalItem.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalItem>() {

    /**
     * Index order matters: selectName returns 0 for "group", 1 for "item" and -1 for any other
     * key, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group", "item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "group")

    override fun fromJson(reader: JsonReader): ExternalItem {
        // Problems are collected instead of thrown at once, so an object lacking both keys reports
        // both; as a set, identical messages appear only once.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var group: String? = null
        var item: String? = null
        // These flags stop a key that was present as JSON null from also being reported as missing
        // after the loop.
        var groupSetToNull = false
        var itemSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("group", "group", reader).message
                        groupSetToNull = true
                    } else {
                        group = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("item", "item", reader).message
                        itemSetToNull = true
                    } else {
                        item = result
                    }
                }
                -1 -> {
                    // Unknown keys and their values are consumed so the reader moves on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!groupSetToNull && group == null) {
            errors = errors + Util.missingProperty("group", "group", reader).message
        }
        if (!itemSetToNull && item == null) {
            errors = errors + Util.missingProperty("item", "item", reader).message
        }
        // Errors are empty only when each key was read with a non-null value, so the !! below
        // holds; a repeated key keeps its last non-null value, but a null in any occurrence still
        // fails the parse.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ExternalItem(
            group = group!!,
            item = item!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("group")
            stringAdapter.toJson(this, value.group)
            name("item")
            stringAdapter.toJson(this, value.item)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExternalItem)"
}
