/*
 * Converts Piano user profile JSON objects to PianoUserProfile and back with Moshi, mapping
 * snake_case keys to properties through one delegate adapter per value type. Reading walks the
 * object once, matching each key against the options table by index, holding values in local
 * variables and skipping unknown keys. After the object closes, it checks that every required
 * property was present and non-null. Null and missing required values are gathered and thrown
 * together as one JsonDataException, so a caller sees every such field at once. Writing emits all
 * fourteen keys in a fixed order, using the same spellings the reader matches, so written output
 * reads back.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class PianoUserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<PianoUserProfile>() {
    /**
     * The position of each key here is the number selectName returns, so this order must match the
     * when branches in fromJson (0 for email up to 13 for passwordless). Inserting or reordering a
     * key without renumbering the branches would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "uid", "first_name",
        "last_name", "aid", "updated", "token", "linked_social_accounts", "password_available",
        "custom_field_values", "has_all_custom_field_values_filled", "need_resend_confirmation_email",
        "changed_email", "passwordless")

    /**
     * Shared by the required string properties email, uid and aid, on both read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Used for first_name, last_name and token, whose null values are stored as they are with no
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * The date format comes from whichever Date adapter the supplied Moshi instance provides.
     */
    private val updatedAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "updated")

    private val linkedSocialAccountsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "linkedSocialAccounts")

    /**
     * One adapter serves all four required boolean properties; fromJson records any null it yields
     * as an error instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "passwordAvailable")

    private val customFieldsAdapter: JsonAdapter<List<CustomField>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CustomField::class.java),
        emptySet(), "customFields")

    /**
     * Uses the boxed Boolean type so has_all_custom_field_values_filled may be read as null,
     * unlike the properties that share booleanAdapter.
     */
    private val allCustomFieldsFilledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "allCustomFieldsFilled")

    /**
     * Each property starts as null and is assigned only if its key appears. Each required property
     * has a paired SetToNull flag that separates an explicit JSON null from an absent key, so the
     * error names the right cause. For example, {"email":"a@b","uid":null} adds one
     * unexpected-null message for uid. It then adds six missing-property messages for aid,
     * updated, password_available, need_resend_confirmation_email, changed_email and passwordless,
     * and throws with those seven lines.
     */
    override fun fromJson(reader: JsonReader): PianoUserProfile? {
        var email: String? = null

        var uid: String? = null

        var firstName: String? = null

        var lastName: String? = null

        var aid: String? = null

        var updated: Date? = null

        var token: String? = null

        var linkedSocialAccounts: List<String>? = null

        var passwordAvailable: Boolean? = null

        var customFields: List<CustomField>? = null

        var allCustomFieldsFilled: Boolean? = null

        var needResendConfirmationEmail: Boolean? = null

        var changedEmail: Boolean? = null

        var passwordless: Boolean? = null
        // A Set, so identical messages are kept once; += builds a new set each time, which is why
        // this is a var.
        var errors = emptySet<String>()
        reader.beginObject()
        var emailSetToNull = false
        var uidSetToNull = false
        var aidSetToNull = false
        var updatedSetToNull = false
        var passwordAvailableSetToNull = false
        var needResendConfirmationEmailSetToNull = false
        var changedEmailSetToNull = false
        var passwordlessSetToNull = false
        // If a key repeats, the later value overwrites the earlier one, but a SetToNull flag once
        // raised stays raised and its message stays recorded.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        // Only the message is kept, not the exception, so reading continues and
                        // later problems are still gathered.
                        errors += Util.unexpectedNull("email", "email", reader).message!!
                        emailSetToNull = true
                    }
                }

                1 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        errors += Util.unexpectedNull("uid", "uid", reader).message!!
                        uidSetToNull = true
                    }
                }

                // Optional, so a JSON null and a missing key both leave firstName null without
                // error.
                2 -> firstName = nullableStringAdapter.fromJson(reader)

                3 -> lastName = nullableStringAdapter.fromJson(reader)

                4 -> {
                    aid = stringAdapter.fromJson(reader)
                    if (aid == null) {
                        errors += Util.unexpectedNull("aid", "aid", reader).message!!
                        aidSetToNull = true
                    }
                }

                5 -> {
                    updated = updatedAdapter.fromJson(reader)
                    if (updated == null) {
                        errors += Util.unexpectedNull("updated", "updated", reader).message!!
                        updatedSetToNull = true
                    }
                }

                6 -> token = nullableStringAdapter.fromJson(reader)

                7 -> linkedSocialAccounts = linkedSocialAccountsAdapter.fromJson(reader)

                8 -> {
                    passwordAvailable = booleanAdapter.fromJson(reader)
                    if (passwordAvailable == null) {
                        errors += Util.unexpectedNull("passwordAvailable",
                            "password_available", reader).message!!
                        passwordAvailableSetToNull = true
                    }
                }

                // custom_field_values is optional here: null or absence both leave customFields
                // null with no error.
                9 -> customFields = customFieldsAdapter.fromJson(reader)

                10 -> allCustomFieldsFilled = allCustomFieldsFilledAdapter.fromJson(reader)

                11 -> {
                    needResendConfirmationEmail = booleanAdapter.fromJson(reader)
                    if (needResendConfirmationEmail == null) {
                        errors += Util.unexpectedNull("needResendConfirmationEmail",
                            "need_resend_confirmation_email", reader).message!!
                        needResendConfirmationEmailSetToNull = true
                    }
                }

                12 -> {
                    changedEmail = booleanAdapter.fromJson(reader)
                    if (changedEmail == null) {
                        errors += Util.unexpectedNull("changedEmail", "changed_email", reader).message!!
                        changedEmailSetToNull = true
                    }
                }

                13 -> {
                    passwordless = booleanAdapter.fromJson(reader)
                    if (passwordless == null) {
                        errors += Util.unexpectedNull("passwordless", "passwordless", reader).message!!
                        passwordlessSetToNull = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName and this call
                    // together consume the key and its whole value, nested objects or arrays
                    // included, before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        // The required-property checks wait until the object is closed, because a key may appear
        // anywhere in it.
        reader.endObject()
        // Reached with an error only when email never appeared; an explicit null has already
        // raised the flag and recorded a different message.
        if (!emailSetToNull && email == null) {
            errors += Util.missingProperty("email", "email", reader).message!!
        }
        if (uid == null && !uidSetToNull) {
            errors += Util.missingProperty("uid", "uid", reader).message!!
        }
        if (aid == null && !aidSetToNull) {
            errors += Util.missingProperty("aid", "aid", reader).message!!
        }
        if (updated == null && !updatedSetToNull) {
            errors += Util.missingProperty("updated", "updated", reader).message!!
        }
        if (passwordAvailable == null && !passwordAvailableSetToNull) {
            errors += Util.missingProperty("passwordAvailable", "password_available", reader).message!!
        }
        if (needResendConfirmationEmail == null && !needResendConfirmationEmailSetToNull) {
            errors += Util.missingProperty("needResendConfirmationEmail",
                "need_resend_confirmation_email", reader).message!!
        }
        if (changedEmail == null && !changedEmailSetToNull) {
            errors += Util.missingProperty("changedEmail", "changed_email", reader).message!!
        }
        if (passwordless == null && !passwordlessSetToNull) {
            errors += Util.missingProperty("passwordless", "passwordless", reader).message!!
        }
        // Any message means some required property is null or a key was rejected, so nothing is
        // built.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! is on a property whose null case was turned into an error above, so none of them
        // can throw here.
        return PianoUserProfile(
            email = email!!,
            uid = uid!!,
            firstName = firstName,
            lastName = lastName,
            aid = aid!!,
            updated = updated!!,
            token = token,
            linkedSocialAccounts = linkedSocialAccounts,
            passwordAvailable = passwordAvailable!!,
            customFields = customFields,
            allCustomFieldsFilled = allCustomFieldsFilled,
            needResendConfirmationEmail = needResendConfirmationEmail!!,
            changedEmail = changedEmail!!,
            passwordless = passwordless!!
        )
    }

    /**
     * Every key name is written, optional ones included, in the same spellings as options, so the
     * output reads back through fromJson. A null profile is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: PianoUserProfile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("aid")
        stringAdapter.toJson(writer, value.aid)
        writer.name("updated")
        updatedAdapter.toJson(writer, value.updated)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("linked_social_accounts")
        linkedSocialAccountsAdapter.toJson(writer, value.linkedSocialAccounts)
        writer.name("password_available")
        booleanAdapter.toJson(writer, value.passwordAvailable)
        writer.name("custom_field_values")
        customFieldsAdapter.toJson(writer, value.customFields)
        writer.name("has_all_custom_field_values_filled")
        allCustomFieldsFilledAdapter.toJson(writer, value.allCustomFieldsFilled)
        writer.name("need_resend_confirmation_email")
        booleanAdapter.toJson(writer, value.needResendConfirmationEmail)
        writer.name("changed_email")
        booleanAdapter.toJson(writer, value.changedEmail)
        writer.name("passwordless")
        booleanAdapter.toJson(writer, value.passwordless)
        writer.endObject()
    }

    /**
     * 42 is only the builder's starting capacity; the text is
     * GeneratedJsonAdapter(PianoUserProfile).
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("PianoUserProfile").append(')')
        }
}
