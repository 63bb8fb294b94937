/*
 * Parses IntString JSON strings with toInt, e.g. "42" → 42, and writes the Int back with toString.
 */
package io.piano.android.cxense

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object IntStringAdapter {

    @FromJson
    @IntString
    fun fromJson(value: String) = value.toInt()

    @ToJson
    fun toJson(@IntString number: Int) = number.toString()
}
