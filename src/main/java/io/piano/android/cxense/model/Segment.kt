/*
 * Segment with an id, a short id and a type, mapped to same-named JSON keys.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Segment(
    @Json(name = "id") val id: String,
    @Json(name = "shortId") val shortId: String,
    @Json(name = "type") val type: SegmentType
)
