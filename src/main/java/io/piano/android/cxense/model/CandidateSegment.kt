/*
 * Segment candidate with an id and a type; construction rejects an empty id with
 * IllegalArgumentException.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CandidateSegment(val id: String, val type: SegmentType) {
    init {
        require(id.isNotEmpty()) { "Segment id can't be empty" }
    }
}
