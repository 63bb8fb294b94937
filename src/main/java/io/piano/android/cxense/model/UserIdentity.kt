package io.piano.android.cxense.model

/**
 * Identifies a user in Cxense system by the id and its type
 */
open class UserIdentity(
    val type: String,
    val id: String,
)
