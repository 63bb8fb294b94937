/*
 * Checks the JSON models through a Moshi instance configured with the string number adapters, an
 * RFC 3339 date adapter and TypedItem's subtype labels. The tests cover exact round trips, wire
 * names, typed profile items, how required, optional and list fields react to null or absence, and
 * value ranges. read and write are thin wrappers around moshi.adapter for the reified type, so
 * each test checks both directions against literal JSON.
 */
package io.piano.android

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.piano.android.cxense.DoubleStringAdapter
import io.piano.android.cxense.IntStringAdapter
import io.piano.android.cxense.model.CandidateSegment
import io.piano.android.cxense.model.ExternalItem
import io.piano.android.cxense.model.ExternalTypedItem
import io.piano.android.cxense.model.Segment
import io.piano.android.cxense.model.SegmentType
import io.piano.android.cxense.model.SegmentsResponse
import io.piano.android.cxense.model.TypedItem
import io.piano.android.cxense.model.TypedSegmentsResponse
import io.piano.android.cxense.model.UserExternalData
import io.piano.android.cxense.model.UserExternalDataResponse
import io.piano.android.cxense.model.UserExternalTypedData
import io.piano.android.id.models.CustomField
import io.piano.android.id.models.PianoUserProfile
import io.piano.android.id.models.ProfileUpdateRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class JsonModelsTest {
    // Built as the library's caller builds it
    private val moshi = Moshi.Builder()
        .add(IntStringAdapter)
        .add(DoubleStringAdapter)
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(TypedItem::class.java, "type")
                .withSubtype(TypedItem.String::class.java, "string")
                .withSubtype(TypedItem.Number::class.java, "number")
                .withSubtype(TypedItem.Time::class.java, "time")
                .withSubtype(TypedItem.Decimal::class.java, "decimal")
                .withDefaultValue(TypedItem.Unknown)
        )
        .build()

    /**
     * The !! turns a JSON null into a NullPointerException, so read cannot be used where a null
     * result is expected.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    private inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

    @Test
    fun segmentsAreReadWithTheirWireNames() {
        val json = """{"segments":[{"id":"s1","shortId":"a","type":"traffic"},{"id":"s2","shortId":"b","type":"lookalike"}]}"""
        val typed = read<TypedSegmentsResponse>(json)
        assertEquals(listOf(SegmentType.TRAFFIC, SegmentType.LOOKALIKE), typed.segments.map(Segment::type))
        // Writing back gives exactly the input string, so key order, key names and the lowercase
        // type labels must all survive the round trip.
        assertEquals(json, write(typed))

        // The wire key stays segments while the property is ids.
        assertEquals(listOf("s1", "s2"), read<SegmentsResponse>("""{"segments":["s1","s2"]}""").ids)
        assertEquals(SegmentType.EXTERNAL, read<CandidateSegment>("""{"id":"c1","type":"external"}""").type)
    }

    @Test
    fun typedProfileItemsAreReadAndWritten() {
        val json = """{"type":"cx","id":"u1","profile":[""" +
            """{"group":"g","item":{"type":"string","value":"blue"}},""" +
            """{"group":"g","item":{"type":"number","value":"42"}},""" +
            """{"group":"g","item":{"type":"time","value":"2026-12-15T10:00:00.000Z"}},""" +
            """{"group":"g","item":{"type":"decimal","value":"1.5"}}]}"""
        val data = read<UserExternalTypedData>(json)
        assertEquals("u1", data.id)
        // The number arrives as the JSON string "42" and is read as the Int 42.
        assertEquals(42, (read<ExternalTypedItem>("""{"group":"g","item":{"type":"number","value":"42"}}""").item as TypedItem.Number).value)
        // Decimals go out with two decimals
        assertEquals(json.replace("\"1.5\"", "\"1.50\""), write(data))
    }

    @Test
    fun externalUserDataIsReadAndWritten() {
        val json = """{"type":"cx","id":"u1","profile":[{"group":"g","item":"blue"}]}"""
        // The list arrives under the data key; writing its single element reproduces the inner
        // JSON exactly.
        val response = read<UserExternalDataResponse>("""{"data":[$json]}""")
        assertEquals("blue", read<ExternalItem>("""{"group":"g","item":"blue"}""").item)
        assertEquals(json, write(response.items.single()))
    }

    @Test
    fun userProfileIsReadAndWritten() {
        val json = """{"email":"a@b.c","uid":"u1","first_name":"Ann","last_name":null,"aid":"app","updated":"2026-12-15T10:00:00.000Z",""" +
            """"token":null,"linked_social_accounts":["x"],"password_available":true,""" +
            """"custom_field_values":[{"field_name":"color","value":"blue"}],"has_all_custom_field_values_filled":null,""" +
            """"need_resend_confirmation_email":false,"changed_email":false,"passwordless":true}"""
        val profile = read<PianoUserProfile>(json)
        assertEquals("Ann", profile.firstName)
        assertNull(profile.allCustomFieldsFilled)
        assertEquals("blue", profile.customFields!!.single().value)
        // The three null fields are dropped on writing, so the expected JSON is the input with
        // those pairs cut out. Everything else, including key order, is unchanged.
        assertEquals(json.replace("\"last_name\":null,", "").replace("\"token\":null,", "")
            .replace("\"has_all_custom_field_values_filled\":null,", ""), write(profile))
    }

    @Test
    fun profileUpdateRequestIsWrittenAndRead() {
        val json = """{"form_name":"form","custom_field_values":[{"field_name":"color","value":"blue"}]}"""
        assertEquals(json, write(ProfileUpdateRequest("form", listOf(CustomField("color", "blue")))))
        assertEquals("color", read<ProfileUpdateRequest>(json).customFields.single().fieldName)
    }

    /**
     * Each count is one null line plus one missing line per remaining required key. For
     * PianoUserProfile, email is null and first_name is nullable, so it adds nothing. uid, aid,
     * updated, password_available, need_resend_confirmation_email, changed_email and passwordless
     * are missing, giving 1 + 7 = 8.
     */
    @Test
    fun nullAndMissingRequiredValuesAreAllReportedInOneError() {
        // Each JSON has its first key null and every other required key missing
        val cases = mapOf(
            Segment::class.java to """{"id":null}""" to 3,
            CandidateSegment::class.java to """{"id":null}""" to 2,
            ExternalItem::class.java to """{"group":null}""" to 2,
            ExternalTypedItem::class.java to """{"group":null}""" to 2,
            UserExternalData::class.java to """{"type":null}""" to 3,
            UserExternalTypedData::class.java to """{"type":null}""" to 3,
            TypedItem.String::class.java to """{"value":null}""" to 1,
            TypedItem.Number::class.java to """{"value":null}""" to 1,
            TypedItem.Time::class.java to """{"value":null}""" to 1,
            TypedItem.Decimal::class.java to """{"value":null}""" to 1,
            PianoUserProfile::class.java to """{"email":null,"first_name":null}""" to 8,
            ProfileUpdateRequest::class.java to """{"form_name":null}""" to 2,
            CustomField::class.java to """{"field_name":null}""" to 2,
        )
        // Each key of cases is a type-and-JSON pair built by the inner to.
        for ((typeAndJson, count) in cases) {
            val (type, json) = typeAndJson
            val lines = assertThrows(JsonDataException::class.java) { moshi.adapter(type).fromJson(json) }.message!!.lines()
            // The type itself is the failure message, so a failing case names its model.
            assertEquals("$type", count, lines.size)
            // The expected path comes from the JSON itself. substring(2) drops the opening brace
            // and quote, and the key up to the next quote follows $., giving $.email for the
            // profile case.
            assertTrue(lines.first(), lines.first().endsWith("was null at $.${json.substring(2).substringBefore('"')}"))
            // Missing keys are reported at the object's own path, $.
            assertTrue(lines.drop(1).all { it.startsWith("Required value") && it.endsWith("missing at $") })
        }
    }

    @Test
    fun anAbsentListGivesTheEmptyDefaultWhileANullOneFails() {
        assertEquals(emptyList<String>(), read<SegmentsResponse>("{}").ids)
        assertEquals(emptyList<Segment>(), read<TypedSegmentsResponse>("{}").segments)
        assertEquals(emptyList<UserExternalData>(), read<UserExternalDataResponse>("{}").items)

        assertThrows(JsonDataException::class.java) { read<SegmentsResponse>("""{"segments":null}""") }
        assertThrows(JsonDataException::class.java) { read<TypedSegmentsResponse>("""{"segments":null}""") }
        assertThrows(JsonDataException::class.java) { read<UserExternalDataResponse>("""{"data":null}""") }
    }

    @Test
    fun numbersAndDecimalsOutOfRangeAndEmptySegmentIdsAreRejected() {
        // The upper bound is inclusive: 21474836.47 reads back exactly, while 0.01 more fails, as
        // do negative numbers and negative decimals.
        assertEquals(21474836.47, (read<TypedItem>("""{"type":"decimal","value":"21474836.47"}""") as TypedItem.Decimal).value, 0.0)
        for (json in listOf(
            """{"type":"number","value":"-1"}""",
            """{"type":"decimal","value":"-0.01"}""",
            """{"type":"decimal","value":"21474836.48"}""",
        )) {
            // Range failures surface as IllegalArgumentException, not JsonDataException; the JSON
            // doubles as the failure message.
            assertThrows(json, IllegalArgumentException::class.java) { read<TypedItem>(json) }
        }
        // An empty id is refused when reading a CandidateSegment, even with a valid type.
        assertThrows(IllegalArgumentException::class.java) { read<CandidateSegment>("""{"id":"","type":"traffic"}""") }
    }
}
