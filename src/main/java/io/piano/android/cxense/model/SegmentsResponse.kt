/*
 * Response holding segment ids from the "segments" key, empty by default.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentsResponse(@Json(name = "segments") val ids: List<String> = emptyList())
