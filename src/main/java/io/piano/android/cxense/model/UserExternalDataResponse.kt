package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a response with users' external data
 *
 * @property [items] collection of users' external data
 */
@JsonClass(generateAdapter = true)
internal class UserExternalDataResponse(
    @Json(name = "data") val items: List<UserExternalData> = emptyList(),
)
