/*
 * Reads and writes ExternalTypedItem as a JSON object with a string "group" and a TypedItem
 * "item", using adapters looked up from Moshi when this adapter is built. Parsing passes over the
 * keys once. A null value or an absent key for either field is added to an error set, and all the
 * messages are thrown together as one JsonDataException joined by newlines. The item adapter is
 * requested for the sealed TypedItem type, so how a concrete item subtype is chosen depends on how
 * that Moshi instance was set up.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalTypedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalTypedItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("group", "item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "group")

    private val typedItemAdapter: JsonAdapter<TypedItem> = moshi.adapter(TypedItem::class.java,
        emptySet(), "item")

    override fun fromJson(reader: JsonReader): ExternalTypedItem {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var group: String? = null
        var item: TypedItem? = null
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
                    val result = typedItemAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("item", "item", reader).message
                        itemSetToNull = true
                    } else {
                        item = result
                    }
                }
                -1 -> {
                    // Keys other than group and item are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was present with null has already set groupSetToNull, so this check fires
        // only when "group" never appeared.
        if (!groupSetToNull && group == null) {
            errors = errors + Util.missingProperty("group", "group", reader).message
        }
        if (!itemSetToNull && item == null) {
            errors = errors + Util.missingProperty("item", "item", reader).message
        }
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions cannot fail here, because an empty error set means both fields were
        // read as non-null.
        return ExternalTypedItem(
            group = group!!,
            item = item!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalTypedItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("group")
            stringAdapter.toJson(this, value.group)
            name("item")
            typedItemAdapter.toJson(this, value.item)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExternalTypedItem)"
}
