/*
 * Converts DoubleString doubles from JSON strings, and writes them back as two-decimal US text,
 * e.g. 1.5 → "1.50".
 */
package io.piano.android.cxense

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Locale

object DoubleStringAdapter {

    @FromJson
    @DoubleString
    fun fromJson(value: String) = value.toDouble()

    @ToJson
    fun toJson(@DoubleString number: Double) = "%.2f".format(Locale.US, number)
}
