package io.piano.android.id.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of custom_field_values: a custom field's name and its value
 */
@JsonClass(generateAdapter = true)
class CustomField(
    @Json(name = "field_name")
    val fieldName: String,
    @Json(name = "value")
    val value: String
)
