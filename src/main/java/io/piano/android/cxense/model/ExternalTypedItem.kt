package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One typed profile item of a user's external data, within its group
 */
@JsonClass(generateAdapter = true)
class ExternalTypedItem(
    @Json(name = "group") val group: String,
    @Json(name = "item") val item: TypedItem,
)
