package io.piano.android.id.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A user's profile, as read and written by [PianoUserProfileJsonAdapter]
 */
@JsonClass(generateAdapter = true)
class PianoUserProfile(
    @Json(name = "email")
    val email: String,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "aid")
    val aid: String,
    @Json(name = "updated")
    val updated: Date,
    @Json(name = "token")
    val token: String?,
    @Json(name = "linked_social_accounts")
    val linkedSocialAccounts: List<String>?,
    @Json(name = "password_available")
    val passwordAvailable: Boolean,
    @Json(name = "custom_field_values")
    val customFields: List<CustomField>?,
    @Json(name = "has_all_custom_field_values_filled")
    val allCustomFieldsFilled: Boolean?,
    @Json(name = "need_resend_confirmation_email")
    val needResendConfirmationEmail: Boolean,
    @Json(name = "changed_email")
    val changedEmail: Boolean,
    @Json(name = "passwordless")
    val passwordless: Boolean
)
