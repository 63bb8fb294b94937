package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a response of getting user's segments
 *
 * @property [segments] user's segments
 */
@JsonClass(generateAdapter = true)
internal class TypedSegmentsResponse(
    @Json(name = "segments") val segments: List<Segment> = emptyList(),
)
