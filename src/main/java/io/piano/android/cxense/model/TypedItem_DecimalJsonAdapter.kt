/*
 * Reads and writes TypedItem.Decimal as an object with one "value" key whose number travels as a
 * string. The value adapter is requested from Moshi with the DoubleString qualifier, so the
 * DoubleStringAdapter conversions apply when that adapter is registered: "12.5" parses to 12.5,
 * and 12.5 is written back as "12.50". A missing or null value raises JsonDataException, and a
 * parsed value outside the Decimal range then fails in the constructor.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.piano.android.cxense.DoubleString

internal class TypedItem_DecimalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypedItem.Decimal>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val doubleAtDoubleStringAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, setOf(DoubleString()), "value")

    override fun fromJson(reader: JsonReader): TypedItem.Decimal {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var value: Double? = null
        var valueSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = doubleAtDoubleStringAdapter.fromJson(reader)
                    if (result == null) {
                        // Errors name the property value_ alongside the JSON key value.
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                        valueSetToNull = true
                    } else {
                        value = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!valueSetToNull && value == null) {
            errors = errors + Util.missingProperty("value_", "value", reader).message
        }
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A negative value, or one whose hundredfold exceeds Int.MAX_VALUE, passes parsing but
        // throws IllegalArgumentException here, outside the collected errors.
        return TypedItem.Decimal(
            value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Decimal?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("value")
            doubleAtDoubleStringAdapter.toJson(this, value.value)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Decimal)"
}
