package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One profile item of a user's external data, within its group
 */
@JsonClass(generateAdapter = true)
class ExternalItem(
    @Json(name = "group") val group: String,
    @Json(name = "item") val item: String,
)
