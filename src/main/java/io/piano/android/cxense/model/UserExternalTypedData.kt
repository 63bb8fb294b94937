/*
 * Holds a user's identity type and id, handed to UserIdentity, plus a list of ExternalTypedItem
 * entries that its adapter reads and writes under the JSON key "profile".
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the data of a user in Cxense system
 */
@JsonClass(generateAdapter = true)
class UserExternalTypedData(
    type: String,
    id: String,
    @Json(name = "profile") internal val items: List<ExternalTypedItem>,
) : UserIdentity(type, id) {
    private companion object {
        private const val MAX_PROFILE_ITEMS = 40
    }

    data class Builder(
        private var identity: UserIdentity,
        private var externalItems: List<ExternalTypedItem>,
    )
}
