/*
 * Reads and writes one small JSON document of each model through Moshi, encodes a bid request and
 * decodes a bid response through kotlinx.serialization, and prints the results. The Moshi instance
 * uses the same adapters and the same TypedItem subtype labels as the models' tests, so what
 * prints here matches what those tests assert.
 */
package example

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.piano.android.cxense.DoubleStringAdapter
import io.piano.android.cxense.IntStringAdapter
import io.piano.android.cxense.model.CandidateSegment
import io.piano.android.cxense.model.SegmentsResponse
import io.piano.android.cxense.model.TypedItem
import io.piano.android.cxense.model.TypedSegmentsResponse
import io.piano.android.cxense.model.UserExternalDataResponse
import io.piano.android.cxense.model.UserExternalTypedData
import io.piano.android.id.models.CustomField
import io.piano.android.id.models.PianoUserProfile
import io.piano.android.id.models.ProfileUpdateRequest
import kotlinx.serialization.json.Json
import org.junit.Test
import tech.jalvalor.cracklertbsdk.bidmanager.data.impressions.BannerImpression
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.App
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Device
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.Regulation
import tech.jalvalor.cracklertbsdk.bidmanager.data.info.User
import tech.jalvalor.cracklertbsdk.bidmanager.data.request.BannerBidRequest
import tech.jalvalor.cracklertbsdk.bidmanager.data.response.BidResponse
import java.util.Date

/**
 * Plays the caller of the JSON models and of the bid bodies: reads and writes a small JSON of
 * each and prints what came out. It asserts nothing.
 */
class ModelsExample {
    /**
     * The string adapters let numbers and decimals travel as JSON strings such as "42". The
     * polymorphic factory picks a TypedItem subtype from the "type" label and falls back to
     * TypedItem.Unknown for any other label.
     */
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
     * The !! throws if the JSON is the literal null; the reified type picks the adapter.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    private inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

    @Test
    fun run() {
        // The list is read from the "segments" key but exposed as ids.
        println("segment ids: " + read<SegmentsResponse>("""{"segments":["s1","s2"]}""").ids)
        val segments = read<TypedSegmentsResponse>("""{"segments":[{"id":"s1","shortId":"a","type":"traffic"}]}""")
        // Type labels such as "traffic" print as their enum constant.
        println("segments: " + segments.segments.map { "${it.id}/${it.shortId} ${it.type}" })
        val candidate = read<CandidateSegment>("""{"id":"c1","type":"lookalike"}""")
        println("candidate segment: ${candidate.id} ${candidate.type}")

        val typed = read<UserExternalTypedData>(
            """{"type":"cx","id":"u1","profile":[{"group":"g","item":{"type":"number","value":"42"}},""" +
                """{"group":"g","item":{"type":"decimal","value":"3.1"}}]}"""
        )
        // Prints the subtype chosen from each item's type label, here Number then Decimal.
        println("typed items: " + typed.items.map { it.item.javaClass.simpleName })
        // Decimals go back out with two decimals, so 3.1 is written as "3.10".
        println("typed data written back: " + write(typed))

        // Untyped profile items are plain strings, and the list sits under the "data" key.
        val external = read<UserExternalDataResponse>("""{"data":[{"type":"cx","id":"u1","profile":[{"group":"g","item":"blue"}]}]}""")
        println("external data: " + external.items.map { data -> "${data.type}:${data.id} " + data.items.map { "${it.group}=${it.item}" } })

        val profile = read<PianoUserProfile>(
            """{"email":"a@example.com","uid":"u1","aid":"app","updated":"2026-12-15T10:00:00Z","password_available":true,""" +
                """"custom_field_values":[{"field_name":"color","value":"blue"}],"need_resend_confirmation_email":false,""" +
                """"changed_email":false,"passwordless":true}"""
        )
        // updated is parsed as RFC 3339 into a Date; customFields is nullable, hence the safe
        // call.
        println("profile: ${profile.email}, updated ${profile.updated.toInstant()}, fields " + profile.customFields?.map { it.fieldName })
        // Keys whose value is null, such as first_name here, are left out of the written JSON.
        println("profile written back: " + write(profile))
        println("profile update: " + write(ProfileUpdateRequest("settings", listOf(CustomField("color", "green")))))

        // Every part except the timeout and the currency is empty and encodes as {}.
        val request = BannerBidRequest(Device(), User(), BannerImpression(), App(), 500, "USD", Regulation())
        println("bid request: " + Json.encodeToString(request))
        // All eight keys must be present; if one is missing, decoding throws.
        val response = Json.decodeFromString<BidResponse>(
            """{"price":1.25,"adm":"<div/>","cur":"USD","demandPartner":"dsp","creativeWidth":320,"creativeHeight":50,""" +
                """"clickTracker":"https://click.example","impressionTracker":"https://impression.example"}"""
        )
        println("bid response: $response")
    }
}
